/*
 * Gives the Soldier hero its flint weapon: right-click fires arrows, and left-click fires a
 * fireball on an 8-second cooldown shown in a boss bar. onInteract launches the projectiles and
 * fireBallCD counts the cooldown down. The damage listeners replace vanilla damage from this
 * player's arrows and fireballs with fixed amounts that also fill the ult meter. While the
 * inherited isUlting flag is set, right-click aims at visible mobs instead of along the look
 * direction, and isAlchemistBoosted() raises speeds and damage.
 */
package fr.talsaren.halloweeninvasion.heroes;

import fr.talsaren.halloweeninvasion.Halloween;
import fr.talsaren.halloweeninvasion.Heroes;
import fr.talsaren.halloweeninvasion.entities.HalloweenEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftEntity;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.util.Vector;

public class Soldier extends Hero {

	/**
	 * Seconds left before the next fireball, where 0 means ready; onInteract sets it to 8 on
	 * launch and each step of fireBallCD() lowers it by 0.1.
	 */
	public double fireBallCD = 0;
	/**
	 * Cooldown bar for the latest fireball, shown only to this player; every launch creates a new
	 * bar and replaces this reference.
	 */
	public BossBar fireBallBar;

	public Soldier(Player player) {
		super(player);
	}

	@Override
	public void start() {

	}

	@Override
	public void remove() {
		if (fireBallBar != null)
			fireBallBar.removeAll();
	}

	@Override
	public void ult() {
		// The flag stays set for 100 ticks, about 5 seconds, until the scheduled task clears it;
		// while it is set, right-clicks fire volleys and hits add no ult charge.
		isUlting = true;
		Bukkit.getScheduler().scheduleSyncDelayedTask(Halloween.halloween, new Runnable() {
			public void run() {
				isUlting = false;
			}
		}, 100);
	}

	@Override
	public void setInventory(Player player) {
		ItemStack weapon = new ItemStack(Material.FLINT, 1);
		ItemMeta weaponMeta = weapon.getItemMeta();
		weaponMeta.setDisplayName("§3§l" + Halloween.language.getTranslation("soldier.weapon.name"));
		List<String> lore = new ArrayList<>();
		lore.add("§9§l" + Halloween.language.getTranslation("soldier.weapon.help") + " :");
		lore.add("§b" + Halloween.language.getTranslation("soldier.weapon.help2"));
		lore.add("§9§l" + Halloween.language.getTranslation("soldier.weapon.help3") + " :");
		lore.add("§b" + Halloween.language.getTranslation("soldier.weapon.help4") + " ("
				+ Halloween.language.getTranslation("generic.cooldown") + " : 8s)");
		weaponMeta.setLore(lore);
		weapon.setItemMeta(weaponMeta);
		player.getInventory().addItem(weapon);
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent event) {
		// The interact event can fire once per hand, so only the main-hand call is handled;
		// otherwise one click could shoot twice.
		if (event.getHand() == EquipmentSlot.HAND) {
			if ((event.getPlayer() == player)
					&& ((event.getAction() == Action.RIGHT_CLICK_AIR) || (event.getAction() == Action.RIGHT_CLICK_BLOCK))) {
				if (event.getPlayer().getInventory().getItemInMainHand().getType() == Material.FLINT) {
					if (this.isUlting) {
						List<Entity> entities = this.player.getWorld().getEntities();
						for (int i = 0; i < entities.size(); i++) {
							if ((entities.get(i) instanceof LivingEntity)
									&& (entities.get(i).getType() != EntityType.PLAYER)) {
								// Each eligible entity gets its own coin flip, so on average half
								// of the non-player living entities in sight are shot at per
								// click.
								boolean shoot = ThreadLocalRandom.current().nextBoolean();
								if (this.player.hasLineOfSight(entities.get(i)) && shoot) {
									Vector direction = entities.get(i).getLocation().toVector()
											.subtract(this.player.getLocation().toVector());
									direction.normalize();
									if (isAlchemistBoosted())
										direction.multiply(8);
									else
										direction.multiply(6);
									player.launchProjectile(Arrow.class, direction);
								}
							}
						}
					} else {
						Vector direction = this.player.getLocation().getDirection();
						direction.normalize();
						if (isAlchemistBoosted())
							direction.multiply(8);
						else
							direction.multiply(6);
						player.launchProjectile(Arrow.class, direction);
					}
					for (Player iplayer : Bukkit.getOnlinePlayers())

						iplayer.playSound(player.getLocation(), Sound.ENTITY_ARROW_SHOOT, 0.4f, 1.8f);
				}
			}
			if ((event.getPlayer() == player)
					&& ((event.getAction() == Action.LEFT_CLICK_AIR) || (event.getAction() == Action.LEFT_CLICK_BLOCK))) {
				if (event.getPlayer().getInventory().getItemInMainHand().getType() == Material.FLINT) {
					// The exact comparison with 0 relies on fireBallCD() resetting the counter to
					// 0 when the countdown ends.
					if (fireBallCD == 0) {
						fireBallCD = 8;
						Vector direction = player.getLocation().getDirection();
						direction.normalize();
						if (this.isAlchemistBoosted())
							direction.multiply(6);
						else
							direction.multiply(4);
						Fireball fireball = player.launchProjectile(Fireball.class, direction);
						fireball.setIsIncendiary(false);
						if (this.isAlchemistBoosted())
							fireball.setYield(4f);
						else
							fireball.setYield(2.5f);
						Bukkit.getScheduler().scheduleSyncDelayedTask(Halloween.halloween, () -> {
							fireball.remove();
						}, 100);
						// The title shows the seconds rounded up, 8 at launch, and the progress is
						// remaining/8, so the bar starts full at 1.0.
						fireBallBar = Bukkit.createBossBar(
								Halloween.language.getTranslation("soldier.fireball.cooldown") + " - "
										+ (int) Math.ceil(fireBallCD) + "s",
								BarColor.BLUE, BarStyle.SEGMENTED_6);
						fireBallBar.setProgress(fireBallCD / 8);
						fireBallBar.setVisible(true);
						fireBallBar.addPlayer(player);
						fireBallCD();
						for (Player iplayer : Bukkit.getOnlinePlayers()) {
							iplayer.playSound(player.getLocation(), Sound.ENTITY_BLAZE_SHOOT, 0.6f, 1.4f);
						}
					}
				}
			}
		}
	}

	public void fireBallCD() {
		// Each call schedules a single step 2 ticks later, and that step calls fireBallCD() again
		// while time remains, so the steps form a chain of one-shot tasks.
		Bukkit.getScheduler().scheduleSyncDelayedTask(Halloween.halloween, new Runnable() {
			public void run() {
				fireBallCD -= 0.1;
				fireBallBar.setTitle(Halloween.language.getTranslation("soldier.fireball.cooldown") + " - "
						+ (int) Math.ceil(fireBallCD) + "s");
				// Example: going from 8 down by 0.1 takes about 80 steps, which is 160 ticks or
				// roughly 8 seconds; at 7.9 the title shows 8s and the progress is about 0.99.
				if (fireBallCD > 0) {
					fireBallBar.setProgress(fireBallCD / 8);
					fireBallCD();
				} else {
					// Repeated 0.1 subtractions rarely land exactly on zero, so the value is reset
					// to 0 to let the cooldown check in onInteract pass again.
					fireBallCD = 0;
					fireBallBar.removeAll();
				}
			}
		}, 2);
	}

	/**
	 * Runs at the lowest priority and removes this soldier's arrows as soon as they hit, so none
	 * stay stuck in blocks or entities.
	 */
	@EventHandler(priority = EventPriority.LOWEST)
	public void onProjectileHit(ProjectileHitEvent event) {
		if ((event.getEntity().getShooter() == this.player) && (event.getEntityType() == EntityType.ARROW)) {
			event.getEntity().remove();
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onArrowHitEntity(EntityDamageByEntityEvent event) {
		if ((event.getDamager() instanceof Projectile)) {
			Projectile projectile = (Projectile) event.getDamager();
			if ((projectile.getType() == EntityType.ARROW) && (projectile.getShooter() == player)) {
				// Custom damage applies only to living entities whose server-side handle is a
				// HalloweenEntity, and only when no earlier listener has cancelled the event.
				if ((event.getEntity() instanceof LivingEntity)
						&& (((CraftEntity) event.getEntity()).getHandle() instanceof HalloweenEntity)
						&& (!event.isCancelled())) {
					LivingEntity entity = (LivingEntity) event.getEntity();
					if (isAlchemistBoosted()) {
						Halloween.damage(entity, 3.5);
					} else
						Halloween.damage(entity, 2);
					if (!this.isUlting)
						addUltPercent(2f);
					// Refreshes the name-plate health bar; the entity must carry at least one
					// healthColor metadata value, or get(0) throws.
					entity.setCustomName(
							Halloween.getHealthBar(entity.getHealth(), entity.getMaxHealth(),
									entity.getMetadata("healthColor").get(0).asString()));
				}
				// This soldier's arrows always have their event cancelled, so vanilla arrow damage
				// never applies, not even to players or to non-Halloween mobs.
				event.setCancelled(true);
			}
			if (projectile.getType() == EntityType.FIREBALL && projectile.getShooter() == player) {
				if (event.getEntity().getType() == EntityType.PLAYER)
					event.setCancelled(true);
				else if (event.getEntity() instanceof LivingEntity) {
					// Only the explosion deals damage, fixed at 7.5 or at 15 when boosted; the
					// direct impact of the fireball is cancelled, and players are never hurt.
					if (event.getCause() == EntityDamageEvent.DamageCause.ENTITY_EXPLOSION) {
						if (this.isAlchemistBoosted())
							event.setDamage(15);
						else
							event.setDamage(7.5);
						if (!this.isUlting)
							addUltPercent(3f);
					} else
						event.setCancelled(true);
				}
			}
		}
	}

	@Override
	public Heroes getHero() {
		return Heroes.SOLDIER;
	}
}
