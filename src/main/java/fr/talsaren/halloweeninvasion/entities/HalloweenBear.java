/*
 * Polar bear boss built on the server's internal entity classes; it targets humans and has its
 * attack damage attribute zeroed. Health, speed and knockback resistance follow
 * Halloween.difficulty when attributes initialise. Each ranged attack randomly picks an arrow
 * volley, a position swap with the target, or a regeneration heal. The lastHeal counter, kept
 * across calls, decides whether low health biases that pick toward healing. A heal switches the
 * healthColor metadata, and a scheduled task restores it.
 */
package fr.talsaren.halloweeninvasion.entities;

import fr.talsaren.halloweeninvasion.Halloween;

import java.util.concurrent.ThreadLocalRandom;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.TextComponent;
import net.minecraft.server.v1_11_R1.EntityHuman;
import net.minecraft.server.v1_11_R1.EntityLiving;
import net.minecraft.server.v1_11_R1.EntityPolarBear;
import net.minecraft.server.v1_11_R1.GenericAttributes;
import net.minecraft.server.v1_11_R1.IRangedEntity;
import net.minecraft.server.v1_11_R1.PathfinderGoalArrowAttack;
import net.minecraft.server.v1_11_R1.PathfinderGoalFloat;
import net.minecraft.server.v1_11_R1.PathfinderGoalHurtByTarget;
import net.minecraft.server.v1_11_R1.PathfinderGoalLookAtPlayer;
import net.minecraft.server.v1_11_R1.PathfinderGoalMoveTowardsRestriction;
import net.minecraft.server.v1_11_R1.PathfinderGoalNearestAttackableTarget;
import net.minecraft.server.v1_11_R1.PathfinderGoalRandomLookaround;
import net.minecraft.server.v1_11_R1.PathfinderGoalRandomStroll;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_11_R1.CraftWorld;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class HalloweenBear extends EntityPolarBear implements IRangedEntity, HalloweenEntity {

	/**
	 * Decremented on every ranged attack and reset to 6, 5 or 4 by a heal. While it is above zero,
	 * low health does not bias the attack choice.
	 */
	private int lastHeal;

	public HalloweenBear(World world) {
		super(((CraftWorld) world).getHandle());
		setSilent(true);
		// Starts at 1 so the first attack sees a positive counter and rolls without the low-health
		// bias.
		lastHeal = 1;
		
		LivingEntity livingEntity = (LivingEntity) getBukkitEntity();
		// Initial healthColor value; the heal path swaps it, and its scheduled task puts this same
		// value back.
		livingEntity.setMetadata("healthColor", new FixedMetadataValue(Halloween.halloween, "\u00A7c"));
	}

	/**
	 * Replaces the inherited goals. PathfinderGoalArrowAttack is given this entity as its
	 * IRangedEntity, so attacks go through the a(EntityLiving, float) override below.
	 */
	@Override
	public void r() {
		goalSelector.a(0, new PathfinderGoalFloat(this));
		goalSelector.a(1, new PathfinderGoalMoveTowardsRestriction(this, 1D));
		goalSelector.a(2, new PathfinderGoalArrowAttack(this, 1D, 50, 300F));
		goalSelector.a(4, new PathfinderGoalRandomStroll(this, 1D));
		goalSelector.a(6, new PathfinderGoalLookAtPlayer(this, EntityHuman.class, 6F));
		goalSelector.a(7, new PathfinderGoalRandomLookaround(this));
		targetSelector.a(0, new PathfinderGoalNearestAttackableTarget<>(this, EntityHuman.class, false));
		targetSelector.a(1, new PathfinderGoalHurtByTarget(this, true, HalloweenGolem.class));
	}

	/**
	 * Reads Halloween.difficulty as it stands when this runs: EASY gives 75 health and 0.1 speed,
	 * NORMAL 150 and 0.15, HARD 300 and 0.2. Any other value keeps the inherited health, speed and
	 * knockback resistance.
	 */
	@Override
	protected void initAttributes() {
		// Called first so the values set below replace the inherited ones.
		super.initAttributes();
		// MAX Health
		switch (Halloween.difficulty) {
		case EASY:
			getAttributeInstance(GenericAttributes.maxHealth).setValue(75D);
			// Move Speed
			getAttributeInstance(GenericAttributes.MOVEMENT_SPEED).setValue(0.1D);
			// Knockback resistance
			getAttributeInstance(GenericAttributes.c).setValue(0.3D);
			break;
		case NORMAL:
			getAttributeInstance(GenericAttributes.maxHealth).setValue(150D);
			// Move Speed
			getAttributeInstance(GenericAttributes.MOVEMENT_SPEED).setValue(0.15D);
			// Knockback resistance
			getAttributeInstance(GenericAttributes.c).setValue(0.65D);
			break;
		case HARD:
			getAttributeInstance(GenericAttributes.maxHealth).setValue(300D);
			// Move Speed
			getAttributeInstance(GenericAttributes.MOVEMENT_SPEED).setValue(0.2D);
			// Knockback resistance
			getAttributeInstance(GenericAttributes.c).setValue(1D);
			break;
		default:
			break;
		}
		// Follow Range
		getAttributeInstance(GenericAttributes.FOLLOW_RANGE).setValue(300D);
		// Damages
		getAttributeInstance(GenericAttributes.ATTACK_DAMAGE).setValue(0D);
		getAttributeInstance(GenericAttributes.g).setValue(0D);

	}

	// Ranged attack: arrow volley, place swap with the target, or self-heal
	@Override
	public void a(EntityLiving target, float speed) {
		LivingEntity targetEntity = (LivingEntity) target.getBukkitEntity();
		LivingEntity thisEntity = (LivingEntity) getBukkitEntity();

		// Rolls 0 to 100 inclusive. A roll over 40 fires a volley, except that once lastHeal is
		// spent and health is under half it needs over 75. Example: at 30 of 150 health with
		// lastHeal 0, a roll of 60 falls through to swap-or-heal; with lastHeal 2 the same roll
		// fires.
		int i = ThreadLocalRandom.current().nextInt(0, 101);
		
		if (i > 40 && (lastHeal > 0 || i > 75 || !(thisEntity.getHealth()/thisEntity.getMaxHealth() <0.5))) {
			
			int projectiles = 0;
			int timeBetweenArrows = 0;

			// nextInt's upper bound is exclusive, so EASY fires 1 to 5 arrows, NORMAL 3 to 8 and
			// HARD 4 to 16, spaced 1, 2 or 3 ticks apart; any other difficulty leaves 0 arrows.
			switch(Halloween.difficulty) {
			case EASY:
				projectiles = ThreadLocalRandom.current().nextInt(1, 6);
				timeBetweenArrows = 1;
				break;
			case HARD:
				projectiles = ThreadLocalRandom.current().nextInt(4, 17);
				timeBetweenArrows = 3;
				break;
			case NORMAL:
				projectiles = ThreadLocalRandom.current().nextInt(3, 9);
				timeBetweenArrows = 2;
				break;
			}

			// Aim is computed once and scaled to length 5, so later arrows fly toward where the
			// target stood, not where it moved.
			Vector direction = targetEntity.getLocation().toVector().subtract(
					thisEntity.getLocation().toVector()); 
			direction.normalize();
			direction.multiply(5F);

			// Arrow x is scheduled timeBetweenArrows * x ticks ahead; a HARD volley of 16 spans 0
			// to 45 ticks.
			for (int x = 0; x < projectiles; x++) {
				Bukkit.getScheduler().scheduleSyncDelayedTask(Halloween.halloween, new Runnable () {
					@Override
					public void run() {
						Arrow a = thisEntity.launchProjectile(Arrow.class, direction);
						a.setShooter(thisEntity);
						a.setVelocity(direction);
					}
				}, timeBetweenArrows * x);
			}

		} else {
			
			// Fresh roll: over 35 swaps places, or over 85 once lastHeal is spent and health is
			// under half; anything else heals.
			i = ThreadLocalRandom.current().nextInt(0, 101);
			
			if (i > 35 && (lastHeal > 0 || i > 85 || !(thisEntity.getHealth()/thisEntity.getMaxHealth() <0.5))) {
				
				
				// The target's location is saved before either teleport, so the bear lands where
				// the target was instead of on itself.
				Location l = targetEntity.getLocation();
				targetEntity.teleport(thisEntity.getLocation());
				thisEntity.teleport(l);
				for (Player p : Bukkit.getOnlinePlayers()) {
					p.playSound(p.getLocation(), Sound.ENTITY_WITHER_BREAK_BLOCK, 0.6F, 1.8F);
					TextComponent message = new TextComponent();
					message.setText(Halloween.language.getTranslation("boss.bear.teleport") + " " + targetEntity.getName() + " !");
					message.setColor(ChatColor.GOLD);
					message.setBold(true);
					p.spigot().sendMessage(message);
				}
				
			} else {
				
				
				// Regeneration lasts 80, 90 or 130 ticks at amplifier 4, 5 or 5, and lastHeal is
				// set to 6, 5 or 4.
				PotionEffect pe = null;
				int animDuration = 60;
				switch(Halloween.difficulty) {
				case EASY:
					lastHeal = 6;
					pe = new PotionEffect(PotionEffectType.REGENERATION, 80, 4, false, true, Color.YELLOW); 
					animDuration = 90;
					break;
				case NORMAL:
					lastHeal = 5;
					pe = new PotionEffect(PotionEffectType.REGENERATION, 90, 5, false, true, Color.YELLOW);
					animDuration = 100;
					break;
				case HARD:
					lastHeal = 4;
					pe = new PotionEffect(PotionEffectType.REGENERATION, 130, 5, false, true, Color.YELLOW); 
					animDuration = 140;
					break;
				}

				thisEntity.addPotionEffect(pe);
				// The bar and healthColor switch to the heal colour while regeneration runs.
				thisEntity.setCustomName(Halloween.getHealthBar(thisEntity.getHealth(), thisEntity.getMaxHealth(), "\u00A7e"));
				thisEntity.setMetadata("healthColor", new FixedMetadataValue(Halloween.halloween, "\u00A7e"));
				
				// Restores the constructor colour animDuration + 10 ticks later, at 100, 110 or
				// 150 ticks, each 20 past the end of the regeneration.
				Bukkit.getScheduler().scheduleSyncDelayedTask(Halloween.halloween, new Runnable () {
					@Override
					public void run() {
						thisEntity.setMetadata("healthColor", new FixedMetadataValue(Halloween.halloween, "\u00A7c"));
						thisEntity.setCustomName(Halloween.getHealthBar(thisEntity.getHealth(), thisEntity.getMaxHealth()));
					}
				}, animDuration + 10);
			}
		}
		// Runs after every branch, so after an EASY heal's 6, the next 5 calls see lastHeal above
		// zero before the low-health bias returns.
		lastHeal--;
	}
}
