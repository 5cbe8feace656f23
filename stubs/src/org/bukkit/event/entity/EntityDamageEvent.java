// Part of the stand-in for the Spigot 1.8 server.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {
	public enum DamageCause {
		ENTITY_ATTACK, FALL
	}

	private final Player entity;
	private final DamageCause cause;
	/**
	 * Fixed at construction; Bukkit lets handlers change the damage through setDamage.
	 */
	private final double damage;

	public EntityDamageEvent(Player entity, DamageCause cause, double damage) {
		this.entity = entity;
		this.cause = cause;
		this.damage = damage;
	}

	public Player getEntity() {
		return entity;
	}

	public DamageCause getCause() {
		return cause;
	}

	public double getDamage() {
		return damage;
	}
}
