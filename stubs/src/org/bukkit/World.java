// Part of the stand-in for the Spigot 1.8 server.
package org.bukkit;

public class World {
	public Location getSpawnLocation() {
		return new Location(this, 0.5, 64, 0.5);
	}
}
