/* Host stand-in: org.bukkit.event.entity.EntitySpawnEvent of the Spigot 1.11 server. */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntitySpawnEvent extends EntityEvent {
	public EntitySpawnEvent(Entity entity) {
		super(entity);
	}
}
