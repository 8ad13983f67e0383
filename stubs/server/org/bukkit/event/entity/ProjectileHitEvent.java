/* Host stand-in: org.bukkit.event.entity.ProjectileHitEvent of the Spigot 1.11 server. */
package org.bukkit.event.entity;

import org.bukkit.entity.Projectile;

public class ProjectileHitEvent extends EntityEvent {
	public ProjectileHitEvent(Projectile projectile) {
		super(projectile);
	}

	@Override
	public Projectile getEntity() {
		return (Projectile) entity;
	}
}
