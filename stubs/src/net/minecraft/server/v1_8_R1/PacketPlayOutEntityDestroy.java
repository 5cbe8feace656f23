// Part of the stand-in for the Spigot 1.8 server.
package net.minecraft.server.v1_8_R1;

public class PacketPlayOutEntityDestroy {
	final int[] ids;

	public PacketPlayOutEntityDestroy(int... ids) {
		this.ids = ids;
	}
}
