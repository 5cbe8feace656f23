// Part of the stand-in for the Spigot 1.8 server.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
	private final World world;
	private double x, y, z;
	private float yaw, pitch;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public float getYaw() {
		return yaw;
	}

	public float getPitch() {
		return pitch;
	}

	/**
	 * The unit vector of the look: yaw 0 faces +z, pitch 90 faces down.
	 */
	public Vector getDirection() {
		double yawRad = Math.toRadians(yaw), pitchRad = Math.toRadians(pitch);
		return new Vector(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
	}

	public Location add(Vector v) {
		x += v.x;
		y += v.y;
		z += v.z;
		return this;
	}

	public Location clone() {
		Location l = new Location(world, x, y, z);
		l.yaw = yaw;
		l.pitch = pitch;
		return l;
	}

	/**
	 * Prints only the coordinates; Bukkit's Location also names world, yaw and pitch.
	 */
	public String toString() {
		return x + " " + y + " " + z;
	}
}
