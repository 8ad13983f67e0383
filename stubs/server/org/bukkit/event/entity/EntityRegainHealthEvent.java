/* Host stand-in: org.bukkit.event.entity.EntityRegainHealthEvent of the Spigot 1.11 server. */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityRegainHealthEvent extends EntityEvent {
	/**
	 * Final here; Bukkit lets handlers change it.
	 */
	private final double amount;
	private final RegainReason reason;

	public EntityRegainHealthEvent(Entity entity, double amount, RegainReason reason) {
		super(entity);
		this.amount = amount;
		this.reason = reason;
	}

	public double getAmount() {
		return amount;
	}

	public RegainReason getRegainReason() {
		return reason;
	}

	public enum RegainReason {
		REGEN, SATIATED, MAGIC, MAGIC_REGEN, CUSTOM;
	}
}
