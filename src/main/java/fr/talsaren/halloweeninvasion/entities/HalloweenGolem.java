/*
 * Iron golem variant with low health and long follow range that targets humans and attacks by
 * launching glowing wither skulls from above its head. A scheduled task removes each skull after a
 * fixed delay.
 */
package fr.talsaren.halloweeninvasion.entities;

import fr.talsaren.halloweeninvasion.Halloween;

import net.minecraft.server.v1_11_R1.EntityHuman;
import net.minecraft.server.v1_11_R1.EntityIronGolem;
import net.minecraft.server.v1_11_R1.EntityLiving;
import net.minecraft.server.v1_11_R1.GenericAttributes;
import net.minecraft.server.v1_11_R1.IRangedEntity;
import net.minecraft.server.v1_11_R1.PathfinderGoalArrowAttack;
import net.minecraft.server.v1_11_R1.PathfinderGoalLookAtPlayer;
import net.minecraft.server.v1_11_R1.PathfinderGoalMoveTowardsRestriction;
import net.minecraft.server.v1_11_R1.PathfinderGoalNearestAttackableTarget;
import net.minecraft.server.v1_11_R1.PathfinderGoalRandomLookaround;
import net.minecraft.server.v1_11_R1.PathfinderGoalRandomStroll;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_11_R1.CraftWorld;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.WitherSkull;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.util.Vector;

public class HalloweenGolem extends EntityIronGolem implements IRangedEntity, HalloweenEntity {

	/**
	 * Silent, and tagged with the same initial healthColor metadata as the bear.
	 */
	public HalloweenGolem(World world) {
		super(((CraftWorld) world).getHandle());
		setSilent(true);
		
		LivingEntity livingEntity = (LivingEntity) getBukkitEntity();
		livingEntity.setMetadata("healthColor", new FixedMetadataValue(Halloween.halloween, "\u00A7c"));
	}
	
	/**
	 * Replaces the inherited goals; unlike the bear's list, there is no PathfinderGoalFloat.
	 */
	@Override
	public void r() {
		goalSelector.a(0, new PathfinderGoalMoveTowardsRestriction(this, 1D));
		goalSelector.a(2, new PathfinderGoalArrowAttack(this, 1D, 50, 300F));
        goalSelector.a(4, new PathfinderGoalRandomStroll(this, 1D));
        goalSelector.a(6, new PathfinderGoalLookAtPlayer(this, EntityHuman.class, 8F));
        goalSelector.a(7, new PathfinderGoalRandomLookaround(this));
		targetSelector.a(0, new PathfinderGoalNearestAttackableTarget<>(this, EntityHuman.class, true));
	}
	
	/**
	 * Stats are fixed whatever the difficulty: 13 health, 300 follow range, 0.25 speed and
	 * knockback resistance 1.
	 */
	@Override
    protected void initAttributes() {
        super.initAttributes();
        
		// MAX Health
		getAttributeInstance(GenericAttributes.maxHealth).setValue(13D);
        // Follow Range
        getAttributeInstance(GenericAttributes.FOLLOW_RANGE).setValue(300D);
        // Move Speed
        getAttributeInstance(GenericAttributes.MOVEMENT_SPEED).setValue(0.25D);
        // Knockback resistance
        getAttributeInstance(GenericAttributes.c).setValue(1D);
    }

	@Override
	public void a(EntityLiving target, float speed) {
		// The spawn point is 3 blocks above the golem. The aim vector runs from that raised point
		// to the target's location and is normalised, so the skull starts with velocity of length
		// 1.
		Location l = getBukkitEntity().getLocation();
		l.setY(l.getY() + 3);
		Vector vector = target.getBukkitEntity().getLocation().toVector().subtract(l.toVector())
				.normalize();
		// Setting the direction on the location makes the skull face the target as it spawns.
		l.setDirection(vector);
		final WitherSkull witherSkull = (WitherSkull) getBukkitEntity().getWorld().spawnEntity(l,
				EntityType.WITHER_SKULL);
		witherSkull.setShooter((LivingEntity) getBukkitEntity());
		witherSkull.setVelocity(vector);
		witherSkull.setGlowing(true);
		// Removes the skull 200 ticks later, capping its life at about ten seconds at the normal
		// 20 ticks per second.
		Bukkit.getScheduler().scheduleSyncDelayedTask(Halloween.halloween, () -> {
			witherSkull.remove();
		}, 200L);
	}
}
