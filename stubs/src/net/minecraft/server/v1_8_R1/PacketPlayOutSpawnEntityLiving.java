// Part of the stand-in for the Spigot 1.8 server.
package net.minecraft.server.v1_8_R1;

public class PacketPlayOutSpawnEntityLiving {
	final int id;
	final String customName;

	public PacketPlayOutSpawnEntityLiving(EntityWither entity) {
		id = entity.getId();
		customName = entity.customName;
	}
}
