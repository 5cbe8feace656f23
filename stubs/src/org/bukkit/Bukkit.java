// Part of the stand-in for the Spigot 1.8 server.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}

	public static List<Player> getOnlinePlayers() {
		return server.online;
	}

	public static void broadcastMessage(String message) {
		server.broadcastMessage(message);
	}

	public static BukkitScheduler getScheduler() {
		return server.scheduler;
	}

	/**
	 * The holder is ignored here; Bukkit's inventory keeps it.
	 */
	public static Inventory createInventory(Object holder, int size) {
		return new Inventory(size);
	}

	public static OfflinePlayer getOfflinePlayer(String name) {
		return server.getPlayer(name);
	}
}
