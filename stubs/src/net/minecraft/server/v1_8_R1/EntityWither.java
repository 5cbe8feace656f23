// Part of the stand-in for the Spigot 1.8 server.
package net.minecraft.server.v1_8_R1;

public class EntityWither {
	private static int lastId;
	private final int id = ++lastId;
	String customName;

	public EntityWither(WorldServer world) {
	}

	/**
	 * The position is ignored here, unlike the server's entity.
	 */
	public void setLocation(double x, double y, double z, float yaw, float pitch) {
	}

	public void setCustomName(String name) {
		customName = name;
	}

	public void setInvisible(boolean invisible) {
	}

	public int getId() {
		return id;
	}
}
