// Part of the stand-in for the Spigot 1.8 server.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

public class EntityDamageByEntityEvent extends EntityDamageEvent {
	private final Player damager;

	public EntityDamageByEntityEvent(Player damager, Player entity, double damage) {
		super(entity, DamageCause.ENTITY_ATTACK, damage);
		this.damager = damager;
	}

	public Player getDamager() {
		return damager;
	}
}
