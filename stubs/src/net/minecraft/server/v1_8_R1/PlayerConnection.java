// Part of the stand-in for the Spigot 1.8 server.
package net.minecraft.server.v1_8_R1;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The client's side: the entities spawned and not yet destroyed, by id, with the custom name each
 * had when its packet was made.
 */
public class PlayerConnection {
	public final Map<Integer, String> entities = new LinkedHashMap<Integer, String>();

	public void sendPacket(PacketPlayOutSpawnEntityLiving packet) {
		entities.put(packet.id, packet.customName);
	}

	public void sendPacket(PacketPlayOutEntityDestroy packet) {
		for (int id : packet.ids)
			entities.remove(id);
	}
}
