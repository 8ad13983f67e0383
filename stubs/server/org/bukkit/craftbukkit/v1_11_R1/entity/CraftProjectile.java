/* Host stand-in: the projectiles of the Spigot 1.11 server (arrow, fireball, wither skull, splash potion): straight flight, first hit. */
package org.bukkit.craftbukkit.v1_11_R1.entity;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_11_R1.CraftWorld;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.WitherSkull;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PotionSplashEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.util.Vector;

/**
 * Every kind, splash potion included, is an Arrow and a WitherSkull here, unlike the server's
 * separate classes, so instanceof cannot tell them apart; getType can.
 */
public class CraftProjectile extends CraftEntity implements Arrow, WitherSkull {
	/** Damage of a direct hit; splash potions deal none. */
	public static final double HIT_DAMAGE = 2;
	private LivingEntity shooter;
	private float yield = 1;
	private int age;

	public CraftProjectile(CraftWorld world, EntityType type, Location location, LivingEntity shooter) {
		super(new net.minecraft.server.v1_11_R1.Entity(world.getHandle()), type);
		this.shooter = shooter;
		teleport(location);
	}

	/** Puts it in the world and fires ProjectileLaunchEvent. */
	public CraftProjectile launch() {
		((CraftWorld) getWorld()).add(this);
		ProjectileLaunchEvent event = new ProjectileLaunchEvent(this);
		Bukkit.getPluginManager().callEvent(event);
		if (event.isCancelled())
			remove();
		return this;
	}

	@Override
	public LivingEntity getShooter() {
		return shooter;
	}

	@Override
	public void setShooter(LivingEntity shooter) {
		this.shooter = shooter;
	}

	/**
	 * The flag is ignored here, unlike the server's fireball, which keeps it for its explosion.
	 */
	@Override
	public void setIsIncendiary(boolean incendiary) {
	}

	@Override
	public void setYield(float yield) {
		this.yield = yield;
	}

	/**
	 * Moves by its velocity; the first living entity other than the shooter within 1 block of that
	 * step is hit. One that hits nothing is gone after 200 ticks.
	 */
	@Override
	public void tick() {
		if (++age > 200) {
			remove();
			return;
		}
		Vector from = getLocation().toVector(), step = getVelocity();
		double length = step.length();
		CraftLivingEntity hit = null;
		double hitAt = 0;
		for (CraftLivingEntity entity : ((CraftWorld) getWorld()).getLiving()) {
			if (entity == shooter)
				continue;
			Vector to = entity.getLocation().toVector().subtract(from);
			double along = length == 0 ? 0 : Math.max(0, Math.min(length, (to.getX() * step.getX()
					+ to.getY() * step.getY() + to.getZ() * step.getZ()) / length));
			Vector closest = length == 0 ? new Vector(0, 0, 0) : step.clone().multiply(along / length);
			if (closest.subtract(to).length() <= 1 && (hit == null || along < hitAt)) {
				hit = entity;
				hitAt = along;
			}
		}
		Vector moved = length == 0 ? step : step.clone().multiply((hit == null ? length : hitAt) / length);
		Location at = getLocation();
		teleport(new Location(getWorld(), at.getX() + moved.getX(), at.getY() + moved.getY(), at.getZ() + moved.getZ(),
				at.getYaw(), at.getPitch()));
		if (hit != null)
			hit(hit);
	}

	private void hit(CraftLivingEntity entity) {
		if (getType() != EntityType.SPLASH_POTION)
			entity.damage(new EntityDamageByEntityEvent(this, entity, DamageCause.PROJECTILE, HIT_DAMAGE));
		Bukkit.getPluginManager().callEvent(new ProjectileHitEvent(this));
		remove();
		Location at = getLocation();
		if (getType() == EntityType.FIREBALL || getType() == EntityType.WITHER_SKULL)
			((CraftWorld) getWorld()).explode(this, at, yield, true);
		if (getType() == EntityType.SPLASH_POTION) {
			Collection<LivingEntity> affected = new ArrayList<>();
			for (CraftLivingEntity near : ((CraftWorld) getWorld()).getLiving())
				if (near.getLocation().distance(at) <= 4)
					affected.add(near);
			Bukkit.getPluginManager().callEvent(new PotionSplashEvent(this, affected));
		}
	}
}
