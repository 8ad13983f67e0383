/* Host stand-in: org.bukkit.event.entity.EntityCombustEvent of the Spigot 1.11 server. */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityCombustEvent extends EntityEvent {
	private int duration;

	public EntityCombustEvent(Entity entity, int duration) {
		super(entity);
		this.duration = duration;
	}

	/**
	 * No getDuration here, unlike Bukkit.
	 */
	public void setDuration(int duration) {
		this.duration = duration;
	}
}
