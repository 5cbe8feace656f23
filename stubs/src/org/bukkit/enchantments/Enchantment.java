// Part of the stand-in for the Spigot 1.8 server.
package org.bukkit.enchantments;

public enum Enchantment {
	PROTECTION_ENVIRONMENTAL, DURABILITY, DAMAGE_ALL, DAMAGE_UNDEAD
}
