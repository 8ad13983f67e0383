/* Host stand-in: CraftLivingEntity of the Spigot 1.11 server: health, death, potion effects, mob AI. */
package org.bukkit.craftbukkit.v1_11_R1.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

import net.minecraft.server.v1_11_R1.EntityInsentient;
import net.minecraft.server.v1_11_R1.EntityLiving;
import net.minecraft.server.v1_11_R1.GenericAttributes;

import org.bukkit.Bukkit;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.craftbukkit.v1_11_R1.CraftWorld;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.WitherSkull;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent.RegainReason;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class CraftLivingEntity extends CraftEntity implements LivingEntity {
	private final EntityEquipment equipment = new EntityEquipment();
	/** Each effect with the ticks it has left. */
	private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);
	private final Map<PotionEffectType, Integer> ticksLeft = new EnumMap<>(PotionEffectType.class);
	private int noDamageTicks;

	public CraftLivingEntity(EntityLiving handle, EntityType type) {
		super(handle, type);
	}

	@Override
	public EntityLiving getHandle() {
		return (EntityLiving) handle;
	}

	@Override
	public double getHealth() {
		return getHandle().getHealth();
	}

	@Override
	public void setHealth(double health) {
		if (health < 0 || health > getMaxHealth())
			throw new IllegalArgumentException("Health must be between 0 and " + getMaxHealth() + "(" + health + ")");
		getHandle().setHealth((float) health);
		if (health <= 0 && !isDead())
			die();
	}

	@Override
	public double getMaxHealth() {
		return getHandle().getMaxHealth();
	}

	/** Fires EntityDeathEvent and takes the entity out of the world. */
	protected void die() {
		// The drops list is empty and the dropped exp is 0 here, whereas the server fills both
		// from the entity's loot and experience.
		Bukkit.getPluginManager().callEvent(new EntityDeathEvent(this, new ArrayList<>(), 0));
		remove();
	}

	/** Fires the damage event and takes its damage unless it was cancelled. */
	public boolean damage(EntityDamageEvent event) {
		Bukkit.getPluginManager().callEvent(event);
		if (event.isCancelled() || isDead())
			return false;
		setHealth(Math.max(0, getHealth() - event.getDamage()));
		return true;
	}

	/** Fires the regain event and heals unless it was cancelled. */
	public void heal(double amount, RegainReason reason) {
		EntityRegainHealthEvent event = new EntityRegainHealthEvent(this, amount, reason);
		Bukkit.getPluginManager().callEvent(event);
		if (!event.isCancelled() && !isDead())
			setHealth(Math.min(getMaxHealth(), getHealth() + amount));
	}

	@Override
	public void setNoDamageTicks(int ticks) {
		// Only stored here: damage never reads it, whereas on the server these ticks shield the
		// entity from repeated hits.
		noDamageTicks = ticks;
	}

	@Override
	public AttributeInstance getAttribute(Attribute attribute) {
		// Every attribute but GENERIC_MAX_HEALTH maps to one and the same handle attribute here,
		// whereas the server gives each attribute its own instance.
		net.minecraft.server.v1_11_R1.AttributeInstance instance = getHandle().getAttributeInstance(
				attribute == Attribute.GENERIC_MAX_HEALTH ? GenericAttributes.maxHealth : GenericAttributes.c);
		return new AttributeInstance() {
			@Override
			public double getBaseValue() {
				return instance.getValue();
			}

			@Override
			public void setBaseValue(double value) {
				instance.setValue(value);
			}
		};
	}

	@Override
	public EntityEquipment getEquipment() {
		return equipment;
	}

	@Override
	public boolean addPotionEffect(PotionEffect effect) {
		// Replaces any effect of that type and returns true, whereas the server keeps an existing
		// one and returns false.
		effects.put(effect.getType(), effect);
		ticksLeft.put(effect.getType(), effect.getDuration());
		return true;
	}

	@Override
	public boolean hasPotionEffect(PotionEffectType type) {
		return effects.containsKey(type);
	}

	public void clearPotionEffects() {
		effects.clear();
		ticksLeft.clear();
	}

	@Override
	public boolean hasLineOfSight(Entity other) {
		return true;
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends Projectile> T launchProjectile(Class<? extends T> projectile, Vector velocity) {
		EntityType type = WitherSkull.class.isAssignableFrom(projectile) ? EntityType.WITHER_SKULL
				: Arrow.class.isAssignableFrom(projectile) ? EntityType.ARROW : EntityType.FIREBALL;
		CraftProjectile launched = new CraftProjectile((CraftWorld) getWorld(), type, getLocation(), this);
		launched.setVelocity(velocity);
		return (T) launched.launch();
	}

	/** Effects wear off, REGENERATION heals 1 below max health every max(1, 50 >> amplifier) ticks, a mob thinks and walks. */
	@Override
	public void tick() {
		for (PotionEffect effect : new ArrayList<>(effects.values())) {
			int left = ticksLeft.get(effect.getType()) - 1;
			ticksLeft.put(effect.getType(), left);
			if (effect.getType() == PotionEffectType.REGENERATION && getHealth() < getMaxHealth()
					&& (effect.getDuration() - left) % Math.max(1, 50 >> effect.getAmplifier()) == 0)
				heal(1, RegainReason.MAGIC_REGEN);
			if (left <= 0) {
				effects.remove(effect.getType());
				ticksLeft.remove(effect.getType());
			}
		}
		if (handle instanceof EntityInsentient && !isDead())
			((EntityInsentient) handle).tickAI();
	}

	@Override
	public String describe() {
		return super.describe() + String.format(java.util.Locale.ROOT, " health %.1f/%.1f", getHealth(), getMaxHealth())
				+ (effects.isEmpty() ? "" : " effects " + effects.keySet());
	}
}
