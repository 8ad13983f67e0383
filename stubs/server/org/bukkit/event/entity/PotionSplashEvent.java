/* Host stand-in: org.bukkit.event.entity.PotionSplashEvent of the Spigot 1.11 server. */
package org.bukkit.event.entity;

import java.util.Collection;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Projectile;

public class PotionSplashEvent extends EntityEvent {
	private final Collection<LivingEntity> affected;

	public PotionSplashEvent(Projectile potion, Collection<LivingEntity> affected) {
		super(potion);
		this.affected = affected;
	}

	@Override
	public Projectile getEntity() {
		return (Projectile) entity;
	}

	/**
	 * No per-entity intensity here, unlike Bukkit's getIntensity.
	 */
	public Collection<LivingEntity> getAffectedEntities() {
		return affected;
	}
}
