// Part of the stand-in for the Spigot 1.8 server.
package org.bukkit.craftbukkit.v1_8_R1;

import net.minecraft.server.v1_8_R1.WorldServer;

import org.bukkit.World;

public class CraftWorld extends World {
	private final WorldServer handle = new WorldServer();

	public WorldServer getHandle() {
		return handle;
	}
}
