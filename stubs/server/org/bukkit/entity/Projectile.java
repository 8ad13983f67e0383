/* Host stand-in: org.bukkit.entity.Projectile of the Spigot 1.11 server. */
package org.bukkit.entity;

public interface Projectile extends Entity {
	LivingEntity getShooter();

	void setShooter(LivingEntity shooter);
}
