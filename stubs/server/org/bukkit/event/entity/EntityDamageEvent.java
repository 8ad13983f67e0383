/* Host stand-in: org.bukkit.event.entity.EntityDamageEvent of the Spigot 1.11 server. */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageEvent extends EntityEvent {
	private final DamageCause cause;
	private double damage;

	public EntityDamageEvent(Entity entity, DamageCause cause, double damage) {
		super(entity);
		this.cause = cause;
		this.damage = damage;
	}

	public DamageCause getCause() {
		return cause;
	}

	public double getDamage() {
		return damage;
	}

	public void setDamage(double damage) {
		this.damage = damage;
	}

	public enum DamageCause {
		/**
		 * Only some of Bukkit's causes exist here.
		 */
		ENTITY_ATTACK, PROJECTILE, FALL, FIRE, FIRE_TICK, BLOCK_EXPLOSION, ENTITY_EXPLOSION, VOID, CUSTOM;
	}
}
