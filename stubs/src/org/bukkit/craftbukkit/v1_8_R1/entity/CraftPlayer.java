// Part of the stand-in for the Spigot 1.8 server.
package org.bukkit.craftbukkit.v1_8_R1.entity;

import net.minecraft.server.v1_8_R1.EntityPlayer;

import org.bukkit.World;
import org.bukkit.entity.Player;

public class CraftPlayer extends Player {
	private final EntityPlayer handle = new EntityPlayer();

	public CraftPlayer(String name, World world) {
		super(name, world);
	}

	public EntityPlayer getHandle() {
		return handle;
	}
}
