// Part of the stand-in for the Spigot 1.8 server.
package org.bukkit;

public enum Material {
	AIR, DIRT, PAPER, EMERALD, BAKED_POTATO, BLAZE_ROD, GOLDEN_APPLE, POTION(0), GOLD_AXE(32), DIAMOND_SWORD(1561),
	DIAMOND_HELMET(363), DIAMOND_CHESTPLATE(528), DIAMOND_LEGGINGS(495), DIAMOND_BOOTS(429);

	private final int maxStackSize;
	private final short maxDurability;

	Material() {
		maxStackSize = 64;
		maxDurability = 0;
	}

	/**
	 * Potions, tools and armour: one to a stack.
	 */
	Material(int maxDurability) {
		maxStackSize = 1;
		this.maxDurability = (short) maxDurability;
	}

	public int getMaxStackSize() {
		return maxStackSize;
	}

	public short getMaxDurability() {
		return maxDurability;
	}
}
