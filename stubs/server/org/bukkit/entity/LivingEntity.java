/* Host stand-in: org.bukkit.entity.LivingEntity of the Spigot 1.11 server. */
package org.bukkit.entity;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public interface LivingEntity extends Entity {
	double getHealth();

	/** Throws outside 0..max health. */
	void setHealth(double health);

	double getMaxHealth();

	void setNoDamageTicks(int ticks);

	AttributeInstance getAttribute(Attribute attribute);

	EntityEquipment getEquipment();

	boolean addPotionEffect(PotionEffect effect);

	boolean hasPotionEffect(PotionEffectType type);

	/** No terrain in the stand-in, so always true. */
	boolean hasLineOfSight(Entity other);

	<T extends Projectile> T launchProjectile(Class<? extends T> projectile, Vector velocity);
}
