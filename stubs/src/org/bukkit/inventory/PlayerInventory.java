// Part of the stand-in for the Spigot 1.8 server.
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * 36 slots, the held item in slot 0, and 4 armour slots.
 */
public class PlayerInventory extends Inventory {
	private final ItemStack[] armor = new ItemStack[4];

	public PlayerInventory() {
		super(36);
	}

	public ItemStack getItemInHand() {
		return items[0] == null ? new ItemStack(Material.AIR) : items[0];
	}

	public ItemStack[] getArmorContents() {
		return armor.clone();
	}
}
