// Part of the stand-in for the Spigot 1.8 server.
package org.bukkit.inventory;

import java.io.PrintStream;
import java.util.HashMap;

import org.bukkit.Material;

public class Inventory {
	protected final ItemStack[] items;

	public Inventory(int size) {
		items = new ItemStack[size];
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item == null || item.getType() == Material.AIR ? null : item;
	}

	public ItemStack[] getContents() {
		return items.clone();
	}

	/**
	 * Tops up similar stacks to the material's stack size, then fills empty slots with up to 64;
	 * returns what did not fit, by argument index.
	 */
	public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int n = 0; n < stacks.length; n++) {
			int amount = stacks[n].getAmount(), max = stacks[n].getType().getMaxStackSize();
			for (int i = 0; i < items.length && amount > 0; i++) {
				if (stacks[n].isSimilar(items[i]) && items[i].getAmount() < max) {
					int add = Math.min(amount, max - items[i].getAmount());
					items[i].setAmount(items[i].getAmount() + add);
					amount -= add;
				}
			}
			for (int i = 0; i < items.length && amount > 0; i++) {
				if (items[i] == null) {
					items[i] = stacks[n].clone();
					// New stacks are capped at 64 whatever the material's stack size, unlike
					// Bukkit, which uses the smaller of that size and the inventory's limit.
					items[i].setAmount(Math.min(amount, 64));
					amount -= items[i].getAmount();
				}
			}
			if (amount > 0) {
				ItemStack rest = stacks[n].clone();
				rest.setAmount(amount);
				left.put(n, rest);
			}
		}
		return left;
	}

	public boolean containsAtLeast(ItemStack item, int amount) {
		for (ItemStack s : items)
			if (item.isSimilar(s))
				amount -= s.getAmount();
		return amount <= 0;
	}

	public boolean contains(Material type) {
		for (ItemStack s : items)
			if (s != null && s.getType() == type)
				return true;
		return false;
	}

	public void remove(ItemStack item) {
		for (int i = 0; i < items.length; i++)
			if (item.equals(items[i]))
				items[i] = null;
	}

	public void print(PrintStream out) {
		for (int i = 0; i < items.length; i++)
			if (items[i] != null)
				out.println("  slot " + i + ": " + items[i]);
	}
}
