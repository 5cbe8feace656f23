/*
 * Shows boss-bar text to players by sending each one a spawn packet for an invisible wither that
 * exists only on that client. The server world never holds the entity. A static map from player to
 * wither holds the state, and startSystem must run before any other call because it creates that
 * map. An update destroys the client's old wither and spawns a fresh one at the player's current
 * view, which also picks up the latest Aldas.getBossText.
 */
package hu.obnonia.pvpaldas;

import hu.obnonia.pvpaldas.aldasok.Aldas;

import java.util.ArrayList;
import java.util.HashMap;

import net.minecraft.server.v1_8_R1.EntityWither;
import net.minecraft.server.v1_8_R1.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_8_R1.PacketPlayOutSpawnEntityLiving;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class BarAPI {

	private static HashMap<Player,EntityWither> map;
	public static void addAll(){
		for(Player p : Bukkit.getOnlinePlayers()){
			add(p);
		}
	}
	public static void startSystem(){
		map = new HashMap<Player, EntityWither>();
	}
	public static void updateAll(){
		for(Player p : map.keySet()){
			update(p);
		}
	}
	// Invisible wither placed in front of the player so its boss bar shows the text
	public static EntityWither newWither(Player p){
		// The point is 20 blocks ahead along the look direction, but setLocation takes the
		// player's own Y, so looking up or down does not move the wither vertically.
		Location l = p.getLocation().add(p.getLocation().getDirection().multiply(20));
		EntityWither wither = new EntityWither(((CraftWorld)l.getWorld()).getHandle());
		wither.setLocation(l.getX(), p.getLocation().getY(), l.getZ(), l.getYaw(), l.getPitch());
		wither.setCustomName(Aldas.getBossText());
		wither.setInvisible(true);
		return wither;
	}
	public static void add(Player p){
		EntityWither wither = newWither(p);
		PacketPlayOutSpawnEntityLiving packet = new PacketPlayOutSpawnEntityLiving(wither);
		((CraftPlayer)p).getHandle().playerConnection.sendPacket(packet);
		map.put(p, wither);
	}
	public static void update(Player p){
		// The entry is kept in the map here because add overwrites it straight after.
		remove(p, false);
		add(p);
	}
	public static void disconnectEvent(Player p){
		map.remove(p);
	}
	public static void remove(Player p, boolean alsoFromMap){
		PacketPlayOutEntityDestroy packet = new PacketPlayOutEntityDestroy(map.get(p).getId());
		if(alsoFromMap)map.remove(p);
		((CraftPlayer)p).getHandle().playerConnection.sendPacket(packet);
	}
	public static void removeAll(){
		// Keys are copied first because remove(p, true) deletes from the map, and doing that while
		// iterating keySet would throw a ConcurrentModificationException.
		ArrayList<Player> list = new ArrayList<Player>();
		for(Player p : map.keySet()){
			list.add(p);
		}
		for(Player p : list){
			remove(p, true);
		}
	}

}
