// Part of the stand-in for the Spigot 1.8 server.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {
	private final Material type;
	private int amount;
	private short durability;
	private ItemMeta meta;
	private Map<Enchantment, Integer> enchantments = new HashMap<Enchantment, Integer>();

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		durability = damage;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	/**
	 * A copy: changing it changes the item only through setItemMeta.
	 */
	public ItemMeta getItemMeta() {
		// Gives an empty meta even for AIR, where Bukkit returns null.
		return meta == null ? new ItemMeta() : meta.clone();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : meta.clone();
		// Always true here; Bukkit returns false when the meta cannot apply to the item's type.
		return true;
	}

	public void addUnsafeEnchantment(Enchantment enchantment, int level) {
		enchantments.put(enchantment, level);
	}

	public void addUnsafeEnchantments(Map<Enchantment, Integer> enchantments) {
		this.enchantments.putAll(enchantments);
	}

	public Map<String, Object> serialize() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("type", type.name());
		if (durability != 0)
			map.put("damage", durability);
		if (amount != 1)
			map.put("amount", amount);
		if (meta != null)
			map.put("meta", meta);
		return map;
	}

	/**
	 * Equal in all but the amount.
	 */
	public boolean isSimilar(ItemStack o) {
		return o != null && type == o.type && durability == o.durability && getItemMeta().equals(o.getItemMeta())
				&& enchantments.equals(o.enchantments);
	}

	public boolean equals(Object o) {
		return o instanceof ItemStack && isSimilar((ItemStack) o) && amount == ((ItemStack) o).amount;
	}

	public int hashCode() {
		return Objects.hash(type, amount, durability);
	}

	public ItemStack clone() {
		ItemStack s = new ItemStack(type, amount, durability);
		s.setItemMeta(meta);
		s.enchantments.putAll(enchantments);
		return s;
	}

	public String toString() {
		ItemMeta m = getItemMeta();
		return type + " x" + amount + " damage " + durability + (m.getDisplayName() == null ? "" : " name " + m.getDisplayName())
				+ (m.getLore() == null ? "" : " lore " + m.getLore()) + (enchantments.isEmpty() ? "" : " " + enchantments);
	}
}
