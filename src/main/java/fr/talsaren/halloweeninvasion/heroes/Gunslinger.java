/*
 * Gunslinger hero: a blaze-rod gun whose stack size is its ammo, a dragon's-breath grenade on a
 * cooldown, and a timed ultimate that charges damage on marked mobs. Three boss bars (reload,
 * grenade cooldown, ultimate) are created hidden for this player and shown while each timer runs.
 * The event handlers act only on this hero's player. Firing lowers the rod stack to one, then
 * reload() blocks firing and refills it to 7 after a delay. The ultimate runs ulting() once per
 * tick through the scheduler until the player clicks or the timer ends, sharing state through
 * isUlting, hasClicked and per-mob metadata.
 */
package fr.talsaren.halloweeninvasion.heroes;

import fr.talsaren.halloweeninvasion.Halloween;
import fr.talsaren.halloweeninvasion.Heroes;
import fr.talsaren.halloweeninvasion.entities.HalloweenEntity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftEntity;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;
import org.inventivetalent.glow.GlowAPI;

public class Gunslinger extends Hero {

	/**
	 * Cleared when a shot or burst starts, and set again by the left-click cooldown task or at the
	 * end of reload(); both fire paths also require reloading to be false.
	 */
	public boolean canFire = true;
	public boolean reloading = false;
	/**
	 * Damage added to each visible target's charge per tick of the ultimate; set by start() from
	 * the difficulty.
	 */
	public double ultDamagePerTick;
	/**
	 * Ticks left in the ultimate, counted down by ulting().
	 */
	public int ultTimer;
	/**
	 * Set by a main-hand interaction while ulting; the next ulting() call then fires at every
	 * target.
	 */
	public boolean hasClicked;
	public BossBar reloadBar = Bukkit.createBossBar("§6§o"+Halloween.language.getTranslation("gunslinger.reloading")+"...", BarColor.YELLOW, BarStyle.SEGMENTED_6);
	/**
	 * Countdown in ticks lowered by 2 on each reloadBarUpdate(); reload() reads it as the delay of
	 * the refill task.
	 */
	public int barTimer;
	/**
	 * Reload length in ticks, 30 or 15 when alchemist boosted; it also sets the reload bar's step
	 * size.
	 */
	public int reloadTime;
	public BossBar grenadeBar;
	/**
	 * Ticks left on the grenade cooldown; grenadeBarUpdate() lowers it once per tick and stops at
	 * 0.
	 */
	public int grenadeTimer;
	/**
	 * Grenade cooldown length in ticks; the refill delay and the bar step both use it.
	 */
	public int grenadeCD;
	public BossBar ultBar;

	/**
	 * Each bar starts full and hidden and is shown to this player; the methods that start a timer
	 * only reset the progress and make the bar visible.
	 */
	public Gunslinger(Player player) {
		super(player);
		this.reloadBar.setVisible(false);
		this.reloadBar.setProgress(1);
		this.reloadBar.addPlayer(this.player);
		this.reloadTime = 30;
		this.barTimer = reloadTime;
		this.grenadeBar = Bukkit.createBossBar("§d§o"+Halloween.language.getTranslation("gunslinger.grenade.cooldown"), BarColor.PINK, BarStyle.SEGMENTED_6);
		this.grenadeBar.setVisible(false);
		this.grenadeBar.setProgress(1);
		this.grenadeBar.addPlayer(this.player);
		this.grenadeCD = 300; // 15s
		this.grenadeTimer = grenadeCD;
		this.ultBar = Bukkit.createBossBar("§c§l"+Halloween.language.getTranslation("gunslinger.ult.help"), BarColor.RED, BarStyle.SEGMENTED_20);
		this.ultBar.setVisible(false);
		this.ultBar.setProgress(1);
		this.ultBar.addPlayer(this.player);
	}
	
	@Override
	public void start() {
		// Per-tick charge rate; e.g. on NORMAL a mob kept in sight for 50 ticks builds up 50 × 1.2
		// = 60 damage.
		switch (Halloween.difficulty) {
			case EASY:
				this.ultDamagePerTick = 0.7;
				break;
			case NORMAL:
				this.ultDamagePerTick = 1.2;
				break;
			case HARD:
				this.ultDamagePerTick = 1.7;
				break;
		}
	}

	@Override
	public void setInventory(Player player) {
		// The stack size of 7 is the ammo count; firing lowers it and reload() sets it back to 7.
		ItemStack mainWeapon = new ItemStack(Material.BLAZE_ROD, 7);
		ItemMeta mainWeaponMeta = mainWeapon.getItemMeta();
		mainWeaponMeta.setDisplayName("§6§l"+Halloween.language.getTranslation("gunslinger.weapon.name"));
		List<String> lore = new ArrayList<>();
		lore.add("§6§l"+Halloween.language.getTranslation("gunslinger.weapon.help"));
		lore.add("");
		lore.add("§9§l"+Halloween.language.getTranslation("gunslinger.weapon.help2"));
		lore.add("§b§l"+Halloween.language.getTranslation("gunslinger.weapon.help3"));
		mainWeaponMeta.setLore(lore);
		mainWeapon.setItemMeta(mainWeaponMeta);
		player.getInventory().addItem(mainWeapon);
		// Removed from the inventory on use and given back by grenade() when the cooldown ends.
		ItemStack grenade = new ItemStack(Material.DRAGONS_BREATH, 1);
		ItemMeta grenadeMeta = grenade.getItemMeta();
		grenadeMeta.setDisplayName("§6§l"+Halloween.language.getTranslation("gunslinger.grenade.name"));
		List<String> grenadeLore = new ArrayList<>();
		grenadeLore.add("§9§l"+Halloween.language.getTranslation("gunslinger.grenade.help"));
		grenadeLore.add("§b§o"+Halloween.language.getTranslation("gunslinger.grenade.help2"));
		grenadeMeta.setLore(grenadeLore);
		grenade.setItemMeta(grenadeMeta);
		player.getInventory().addItem(grenade);
	}

	@Override
	public void ult() {
		// While isUlting is set, onInteract does not fire the gun and instead turns a main-hand
		// click into hasClicked.
		this.isUlting = true;
		this.hasClicked = false;
		this.ultBar.setProgress(1F);
		this.ultBar.setVisible(true);
		// 120 ticks of charging; ulting() lowers the bar by 1/120 per tick so it empties in step
		// with the timer.
		this.ultTimer = 120;
		this.player.getWorld().playSound(this.player.getLocation(), Sound.ENTITY_WITHER_DEATH, 2F, 0.4F);
		List<Entity> entities = this.player.getNearbyEntities(50, 50, 50);
		List<LivingEntity> validEntities = new ArrayList<>();
		for(Entity entity : entities) {
			// Only mobs whose server handle is a HalloweenEntity and that the player can see at
			// cast time are marked.
			if(((CraftEntity)entity).getHandle() instanceof HalloweenEntity && this.player.hasLineOfSight(entity)) {
				validEntities.add((LivingEntity) entity);
			}
		}
		for(LivingEntity entity : validEntities) {
			// The charge is stored as metadata under the player's UUID, starting at 0.0, so each
			// Gunslinger keeps its own charge on a shared mob.
			entity.setMetadata(this.player.getUniqueId().toString(), new FixedMetadataValue(Halloween.halloween, 0.0));
			// The glow is sent to this player only.
			GlowAPI.setGlowing(entity, GlowAPI.Color.WHITE, player);
		}
		
		// The first charging tick runs at once; later ones reschedule themselves one tick apart.
		ulting(validEntities);
	}
	
	// Damage charged on each target is kept in metadata keyed by this player's UUID
	public void ulting(List<LivingEntity> livingEntities) {
		// Each call takes one of three paths: a click releases the charges, a running timer
		// charges one more tick, otherwise the ultimate ends with no damage.
		if(hasClicked) {
			// Zeroing the timer keeps the charging branch from running again.
			this.ultTimer = 0;
			ultBar.setVisible(false);
			for(int i = 0; i < livingEntities.size(); i++) {
				final int currentLoop = i;
				// The charge is read at click time, but each shot is delayed by 3 ticks per index,
				// so the fifth target (index 4) is shot 12 ticks later.
				final double damage = livingEntities.get(i).getMetadata(player.getUniqueId().toString()).get(0).asDouble();
				Bukkit.getScheduler().scheduleSyncDelayedTask(Halloween.halloween, new Runnable() {
					@Override
					public void run() {
						Vector direction = livingEntities.get(currentLoop).getLocation().toVector().subtract(player.getLocation().toVector());
						direction.normalize();
						direction.multiply(10);
						player.launchProjectile(Arrow.class, direction);
						// The arrow is launched either way; the charge is dealt directly, and only
						// if the target is still in sight when its turn comes.
						if(player.hasLineOfSight(livingEntities.get(currentLoop))) {
							Halloween.damage(livingEntities.get(currentLoop), damage);
						}
						player.getWorld().playSound(player.getLocation(), Sound.ENTITY_GENERIC_EXPLODE, 0.7F, 1.8F);
						livingEntities.get(currentLoop).removeMetadata(player.getUniqueId().toString(), Halloween.halloween);
						GlowAPI.setGlowing(livingEntities.get(currentLoop), false, player);
						// Refreshes the name-plate health bar from the mob's healthColor metadata.
						livingEntities.get(currentLoop).setCustomName(Halloween.getHealthBar(livingEntities.get(currentLoop).getHealth(), livingEntities.get(currentLoop).getMaxHealth(), livingEntities.get(currentLoop).getMetadata("healthColor").get(0).asString()));
					}
				}, 3 * currentLoop);
			}
			// isUlting stays true until 3 ticks per target have passed, so normal firing stays
			// blocked during the volley.
			Bukkit.getScheduler().scheduleSyncDelayedTask(Halloween.halloween, new Runnable() {
				@Override
				public void run() {
					isUlting = false;
				}
			}, 3 * livingEntities.size());
		} else if(this.ultTimer > 0 && isUlting) {
			this.ultTimer--;
			// The bar drops by 1/120 per tick and is clamped at 0.
			double newProgress = this.ultBar.getProgress() - 1D/120D;
			if(newProgress > 0) {
				this.ultBar.setProgress(newProgress);
			} else {
				this.ultBar.setProgress(0);
			}
			// Mobs that come into sight during the ultimate join the list with a zero charge.
			List<Entity> entities = this.player.getNearbyEntities(50, 50, 50);
			for(Entity entity : entities) {
				if(((CraftEntity)entity).getHandle() instanceof HalloweenEntity && this.player.hasLineOfSight(entity) && !livingEntities.contains(entity)) {
					entity.setMetadata(this.player.getUniqueId().toString(), new FixedMetadataValue(Halloween.halloween, 0.0));
					GlowAPI.setGlowing(entity, GlowAPI.Color.WHITE, player);
					livingEntities.add((LivingEntity) entity);
				}
			}
			for(LivingEntity entity : livingEntities) {
				// In sight the charge grows by ultDamagePerTick; out of sight it shrinks by the
				// same amount, floored at 0, and the glow is hidden. E.g. on EASY, 10 ticks seen
				// then 4 hidden leaves 7.0 − 2.8 = 4.2.
				if(this.player.hasLineOfSight(entity)) {
					double damage = entity.getMetadata(this.player.getUniqueId().toString()).get(0).asDouble();
					damage = damage + ultDamagePerTick;
					entity.setMetadata(this.player.getUniqueId().toString(), new FixedMetadataValue(Halloween.halloween, damage));
					// The glow colour previews what releasing now would leave; see
					// getGlowingColor.
					GlowAPI.setGlowing(entity, getGlowingColor(entity, damage), player);
				} else {
					double damage = entity.getMetadata(this.player.getUniqueId().toString()).get(0).asDouble();
					damage = damage - ultDamagePerTick;
					if(damage < 0) {
						damage = 0;
					}
					entity.setMetadata(this.player.getUniqueId().toString(), new FixedMetadataValue(Halloween.halloween, damage));
					GlowAPI.setGlowing(entity, false, player);
				}
			}
			// Reschedules with the same list one tick later, so charges and targets carry over.
			Bukkit.getScheduler().scheduleSyncDelayedTask(Halloween.halloween, new Runnable() {
				@Override
				public void run() {
					ulting(livingEntities);
				}
			}, 1);
		} else {
			// Reached when the timer runs out without a click: metadata and glow are cleared and
			// no damage is dealt.
			isUlting = false;
			ultBar.setVisible(false);
			for(LivingEntity entity : livingEntities) {
				entity.removeMetadata(this.player.getUniqueId().toString(), Halloween.halloween);
				GlowAPI.setGlowing(entity, false, player);
			}
		}
	}
	
	/**
	 * Maps the health left after the charge to a colour, checking the lowest band first: ≤0
	 * DARK_RED, ≤ half max GOLD, ≤ two thirds YELLOW, else WHITE. E.g. max 20, health 20: charge
	 * 12 leaves 8 → GOLD, charge 8 leaves 12 → YELLOW, charge 5 leaves 15 → WHITE.
	 */
	public static GlowAPI.Color getGlowingColor(LivingEntity entity, double damage) {
		double finalHealth = entity.getHealth()-damage;
		if(finalHealth <= 0D) {
			return GlowAPI.Color.DARK_RED;
		} else if(finalHealth <= entity.getMaxHealth()/2D) {
			return GlowAPI.Color.GOLD;
		} else if(finalHealth <= entity.getMaxHealth()/3D*2D) {
			return GlowAPI.Color.YELLOW;
		} else {
			return GlowAPI.Color.WHITE;
		}
	}

	@Override
	public void remove() {
		// Detaches all three bars from every viewer.
		this.reloadBar.removeAll();
		this.grenadeBar.removeAll();
		this.ultBar.removeAll();
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent event) {
		// Counts only this hero's main-hand interactions outside the ultimate; the else branch
		// below turns such an interaction into the ultimate's trigger.
		if(event.getPlayer() == player && event.getHand() == EquipmentSlot.HAND && !isUlting) {
			if(event.getItem() != null) {
				if(event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) {
					// Right-click fires a burst: with 7 rods it schedules 6 shots 5 ticks apart (3
					// when boosted), keeping one rod, and the last shot starts reload(). The burst
					// does not set canFire back; reload() does.
					if(event.getItem().getType() == Material.BLAZE_ROD && canFire && event.getItem().getAmount() > 1 && !reloading) {
						canFire = false;
						int itemAmount = event.getItem().getAmount();
						for(int i = 0; i < itemAmount-1; i++) {
							final int currentLoop = i;
							int attackSpeed = 5;
							if(isAlchemistBoosted()) {
								attackSpeed = 3;
							}
							Bukkit.getScheduler().scheduleSyncDelayedTask(Halloween.halloween, new Runnable() {
								@Override
								public void run() {
									// A reload started meanwhile, e.g. by dropping the rod, skips
									// the remaining shots.
									if(!reloading) {
										// Each shot lowers the held stack by one through the
										// event's item.
										event.getItem().setAmount(event.getItem().getAmount()-1);
										Vector direction = player.getLocation().getDirection();
										direction.normalize();
										direction.multiply(10);
										player.launchProjectile(Arrow.class, direction);
										player.getWorld().playSound(player.getLocation(), Sound.ENTITY_GENERIC_EXPLODE, 0.7F, 1.8F);
										if(currentLoop == itemAmount-2) {
											reload();
										}
									}
								}
							}, attackSpeed*i);
						}
					} 
					if(event.getItem().getType() == Material.DRAGONS_BREATH) {
						
						// The grenade is removed at once, and mobs within 2 blocks get Slowness at
						// amplifier 10 for 40 ticks.
						player.getInventory().remove(event.getItem());
						List<Entity> entities = player.getNearbyEntities(2, 2, 2);
						for(Entity entity : entities) {
							if(((CraftEntity)entity).getHandle() instanceof HalloweenEntity) {
								PotionEffect slowEffect = new PotionEffect(PotionEffectType.SLOW, 40, 10, false, false, Color.YELLOW);
								((LivingEntity) entity).addPotionEffect(slowEffect);
							}
						}
						grenade();
					}
				}
				// Left-click fires one shot, then sets canFire back after 10 ticks (5 when
				// boosted) unless a reload has begun.
				if((event.getAction() == Action.LEFT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_BLOCK)) {
					if(event.getItem().getType() == Material.BLAZE_ROD && canFire && event.getItem().getAmount() > 1 && !reloading) {
						canFire = false;
						event.getItem().setAmount(event.getItem().getAmount()-1);
						Vector direction = player.getLocation().getDirection();
						direction.normalize();
						direction.multiply(10);
						player.launchProjectile(Arrow.class, direction);
						player.getWorld().playSound(player.getLocation(), Sound.ENTITY_GENERIC_EXPLODE, 0.8F, 1.7F);
						int attackSpeed = 10;
						if(isAlchemistBoosted()) {
							attackSpeed = 5;
						}
						Bukkit.getScheduler().scheduleSyncDelayedTask(Halloween.halloween, new Runnable() {
							@Override
							public void run() {
								if(!reloading) {
									canFire = true;
								}
							}
						}, attackSpeed);
						// A reload starts when one rod is left, so this path keeps the stack at 1
						// or more.
						if(event.getItem().getAmount() <= 1) {
							reload();
						}
					}
				}
			}
		} else if(event.getPlayer() == player && event.getHand() == EquipmentSlot.HAND && isUlting) {
			// A main-hand interaction during the ultimate releases it on the next ulting() tick.
			hasClicked = true;
		}
	}
	
	@EventHandler 
	public void onDamage(EntityDamageByEntityEvent event) {
		// This player's arrows replace vanilla damage: the event is cancelled and a fixed 5.5 (9
		// when boosted) is dealt through Halloween.damage instead; each hit on a non-player adds
		// 3% ult when not ulting.
		if(event.getDamager().getType() == EntityType.ARROW) {
			Projectile projectile = (Projectile) event.getDamager();
			if(projectile.getShooter() == player && event.getEntity() instanceof LivingEntity && !event.isCancelled()) {
				event.setCancelled(true);
				if(event.getEntityType() != EntityType.PLAYER) {
					LivingEntity entity = (LivingEntity) event.getEntity();
					if(isAlchemistBoosted()) {
						Halloween.damage(entity, 9);
					} else {
						Halloween.damage(entity, 5.5);
					}
					// Only the plugin's mobs carry a health bar colour.
					if(entity.hasMetadata("healthColor"))
						entity.setCustomName(Halloween.getHealthBar(entity.getHealth(), entity.getMaxHealth(), entity.getMetadata("healthColor").get(0).asString()));
					if(!isUlting)
						addUltPercent(3);
				}
			}
		}
	}
	
	@EventHandler
	public void onItemDropped(PlayerDropItemEvent event) {
		// The rod drop is cancelled and used as a manual reload key.
		if(event.getPlayer() == player && event.getItemDrop().getItemStack().getType() == Material.BLAZE_ROD && !reloading) {
			event.setCancelled(true);
			reload();
		}
	}
	
	@EventHandler
	public void onProjectileHit(ProjectileHitEvent event) {
		// This player's arrows are removed on impact instead of staying in the world.
		if(event.getEntity().getShooter() == player && event.getEntityType() == EntityType.ARROW) {
			event.getEntity().remove();
		}
	}

	/**
	 * The refill delay reads barTimer after the first reloadBarUpdate() call has already taken 2
	 * off, so with reloadTime 30 the refill comes after 28 ticks while the bar drops 1/15 every 2
	 * ticks.
	 */
	public void reload() {
		this.reloadBar.setProgress(1F);
		this.reloadBar.setVisible(true);
		this.reloadTime = 30;
		if(isAlchemistBoosted()) {
			this.reloadTime = 15;
		}
		this.barTimer = reloadTime;
		this.reloading = true;
		reloadBarUpdate();
		player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ARMORSTAND_BREAK, 1.8F, 0.2F);
		Bukkit.getScheduler().scheduleSyncDelayedTask(Halloween.halloween, new Runnable() {
			@Override
			public void run() {
				player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ARMORSTAND_BREAK, 1.8F, 1.4F);
				reloading = false;
				canFire = true;
				// Only a blaze rod in the main hand is refilled to 7.
				if(player.getInventory().getItemInMainHand() != null) {
					if(player.getInventory().getItemInMainHand().getType() == Material.BLAZE_ROD) {
						player.getInventory().getItemInMainHand().setAmount(7);
					}
				}
				reloadBar.setVisible(false);
			}
		}, barTimer);
	}
	
	public void reloadBarUpdate() {
		// Repeats every 2 ticks while reloading; the refill task clears reloading, which ends the
		// loop.
		if(this.reloading) {
			this.barTimer = this.barTimer - 2;
			// The step is 1/(reloadTime/2): 30 ticks gives 1/15 per 2-tick update, clamped at 0.
			double newProgress = this.reloadBar.getProgress()-(1/(this.reloadTime/2D));
			if(newProgress >= 0)
				this.reloadBar.setProgress(newProgress);
			else{
				this.reloadBar.setProgress(0);
			}
			Bukkit.getScheduler().scheduleSyncDelayedTask(Halloween.halloween, this::reloadBarUpdate, 2);	
		}
	}
	
	/**
	 * The cooldown is 300 ticks, or 200 when boosted; when it ends the player gets a new grenade
	 * built like the one in setInventory.
	 */
	public void grenade() {
		grenadeBar.setProgress(1F);
		grenadeBar.setVisible(true);
		this.grenadeCD = 300; // 15s
		if(isAlchemistBoosted()) {
			this.grenadeCD = 200;
		}
		this.grenadeTimer = grenadeCD;
		grenadeBarUpdate();
		player.getWorld().playSound(player.getLocation(), Sound.ENTITY_SPLASH_POTION_BREAK, 1.4F, 1.5F);
		Bukkit.getScheduler().scheduleSyncDelayedTask(Halloween.halloween, new Runnable() {
			@Override
			public void run() {
				ItemStack grenade = new ItemStack(Material.DRAGONS_BREATH, 1);
				ItemMeta grenadeMeta = grenade.getItemMeta();
				grenadeMeta.setDisplayName("§6§l"+Halloween.language.getTranslation("gunslinger.grenade.name"));
				List<String> grenadeLore = new ArrayList<>();
				grenadeLore.add("§9§l"+Halloween.language.getTranslation("gunslinger.grenade.help"));
				grenadeLore.add("§b§o"+Halloween.language.getTranslation("gunslinger.grenade.help2"));
				grenadeMeta.setLore(grenadeLore);
				grenade.setItemMeta(grenadeMeta);
				player.getInventory().addItem(grenade);
				grenadeBar.setVisible(false);
			}
		}, grenadeCD);
	}
	
	public void grenadeBarUpdate() {
		if(this.grenadeTimer > 0) {
			this.grenadeTimer--;
			// The bar loses 1/grenadeCD per tick, and the title shows whole seconds rounded up,
			// e.g. 299 ticks left → 15s, 20 → 1s.
			double newProgress = this.grenadeBar.getProgress()-(1D/this.grenadeCD);
			if(newProgress >= 0)
				this.grenadeBar.setProgress(newProgress);
			else
				this.grenadeBar.setProgress(0);
			int seconds = (int) Math.ceil(this.grenadeTimer/20D);
			this.grenadeBar.setTitle("§d§o"+Halloween.language.getTranslation("gunslinger.grenade.cooldown")+" : "+seconds+"s");
			Bukkit.getScheduler().scheduleSyncDelayedTask(Halloween.halloween, this::grenadeBarUpdate, 1);	
		}
	}

	@Override
	public Heroes getHero() {
		return Heroes.GUNSLINGER;
	}
}
