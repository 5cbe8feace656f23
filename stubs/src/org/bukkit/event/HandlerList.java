// Part of the stand-in for the Spigot 1.8 server.
package org.bukkit.event;

import org.bukkit.Bukkit;

/**
 * The handlers of one event class, kept by the plugin manager.
 */
public class HandlerList {
	private final Class<? extends Event> type;

	public HandlerList(Class<? extends Event> type) {
		this.type = type;
	}

	public void unregister(Listener listener) {
		Bukkit.getPluginManager().unregister(listener, type);
	}
}
