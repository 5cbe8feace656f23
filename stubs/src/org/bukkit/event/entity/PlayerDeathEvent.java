// Part of the stand-in for the Spigot 1.8 server.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PlayerDeathEvent extends Event {
	private final Player player;
	private boolean keepInventory;

	public PlayerDeathEvent(Player player) {
		this.player = player;
	}

	public static HandlerList getHandlerList() {
		return new HandlerList(PlayerDeathEvent.class);
	}

	public Player getEntity() {
		return player;
	}

	public boolean getKeepInventory() {
		return keepInventory;
	}

	public void setKeepInventory(boolean keepInventory) {
		this.keepInventory = keepInventory;
	}

	/**
	 * Ignores its argument here; Bukkit's event stores the flag.
	 */
	public void setKeepLevel(boolean keepLevel) {
	}
}
