// Part of the stand-in for the Spigot 1.8 server.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender, OfflinePlayer {
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	public final Set<String> permissions = new HashSet<String>();
	public boolean op, played, hidden;
	public Location location;
	public double health = 20;
	public int food = 20, fireTicks;
	public String listName;
	public Player killer;

	public class Spigot {
		public void respawn() {
			health = 20;
			location = getWorld().getSpawnLocation();
		}
	}

	protected Player(String name, World world) {
		this.name = name;
		listName = name;
		location = world.getSpawnLocation();
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		Bukkit.getServer().out.println("[" + name + "] " + message);
	}

	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission);
	}

	public boolean isOp() {
		return op;
	}

	public boolean hasPlayedBefore() {
		return played;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public void setItemInHand(ItemStack item) {
		// Always writes slot 0, unlike Bukkit, which writes the player's currently held hotbar
		// slot.
		inventory.setItem(0, item);
	}

	/**
	 * Empty body here; in Bukkit this resends the inventory to the client.
	 */
	public void updateInventory() {
	}

	public void openInventory(Inventory inv) {
		sendMessage("opened an inventory:");
		inv.print(Bukkit.getServer().out);
	}

	public void setPlayerListName(String name) {
		listName = name;
	}

	public Location getLocation() {
		return location.clone();
	}

	public boolean teleport(Location to) {
		location = to.clone();
		// Always reports success, unlike Bukkit, which can return false, for example when the
		// teleport is cancelled.
		return true;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public void setFireTicks(int ticks) {
		fireTicks = ticks;
	}

	public void setHealth(double health) {
		// No range check here; Bukkit throws IllegalArgumentException for health outside zero to
		// the maximum.
		this.health = health;
	}

	public void setFoodLevel(int food) {
		this.food = food;
	}

	public Player getKiller() {
		return killer;
	}

	public Spigot spigot() {
		return new Spigot();
	}
}
