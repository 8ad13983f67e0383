/*
 * Gives a player a bow and a splash-potion grenade that heal players and damage HalloweenEntity
 * mobs. Each listener acts only on projectiles whose shooter is this hero's player, and each enemy
 * hit refreshes the mob's health-bar name. Hits add ult percent until ult() sets isUlting and
 * ultActivated. The next arrow that hits another player consumes ultActivated and calls empower,
 * whose delayed task clears isUlting after 160 ticks. Throwing a grenade doubles its speed,
 * returns a new grenade after 160 ticks and runs a boss-bar countdown.
 */
package fr.talsaren.halloweeninvasion.heroes;

import fr.talsaren.halloweeninvasion.Halloween;
import fr.talsaren.halloweeninvasion.Heroes;
import fr.talsaren.halloweeninvasion.entities.HalloweenEntity;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftEntity;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PotionSplashEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class Alchemist extends Hero{

	/**
	 * Seconds left on the grenade cooldown. It starts at 8 on each throw and drops 0.1 every 2
	 * ticks in grenadeCD().
	 */
	public double grenadeCD;
	/**
	 * Stays null until the first throw, and a new bar replaces the old one on each throw.
	 */
	public BossBar grenadeBar;
	
	/**
	 * Consumed by the first arrow that hits another player after ult(). isUlting, by contrast,
	 * stays true until empower's task ends.
	 */
	public boolean ultActivated = false;
	
	public Alchemist(Player player) {
		super(player);
	}

	@Override
	public void start() {
		
	}

	@Override
	public void remove() {
		if(grenadeBar!=null)
			grenadeBar.removeAll();
	}

	@Override
	public void ult() {
		// While isUlting is true, neither hit handler adds ult percent.
		isUlting = true;
		ultActivated = true;
		
		TextComponent tc = new TextComponent(Halloween.language.getTranslation("alchemist.ult.help") + " ");
		tc.setColor(ChatColor.YELLOW);
		tc.setItalic(true);
		
		TextComponent tc2 = new TextComponent(Halloween.language.getTranslation("alchemist.ult.help2") + " ");
		tc2.setColor(ChatColor.AQUA);
		tc2.setBold(true);
		
		TextComponent tc3 = new TextComponent(Halloween.language.getTranslation("alchemist.ult.help3"));
		tc3.setColor(ChatColor.YELLOW);
		tc3.setItalic(true);
		
		// Nesting tc3 in tc2 and tc2 in tc sends all three parts as one message, each part keeping
		// its own style.
		tc2.addExtra(tc3);
		tc.addExtra(tc2);
		
		player.spigot().sendMessage(ChatMessageType.ACTION_BAR, tc);
		player.spigot().sendMessage(ChatMessageType.CHAT, tc);
	}

	@Override
	public void setInventory(Player player) {
		
		//WEAPON
		ItemStack weapon = new ItemStack(Material.BOW, 1);
		ItemMeta weaponMeta = weapon.getItemMeta();
		weaponMeta.setDisplayName("§3§l" + Halloween.language.getTranslation("alchemist.weapon.name"));
		weaponMeta.spigot().setUnbreakable(true);
		List<String> lore = new ArrayList<String>();
		lore.add("§aHeals Allies");
		lore.add("§cDamages Enemies");
		weaponMeta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
		weaponMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		// Infinity plus the single arrow given below lets the bow fire without using up arrows.
		// HIDE_ENCHANTS keeps the enchant out of the tooltip.
		weaponMeta.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
		weaponMeta.setLore(lore);
		weapon.setItemMeta(weaponMeta);
		player.getInventory().addItem(weapon);
		
		//Arrows
		player.getInventory().addItem(new ItemStack(Material.ARROW, 1));
		
		//Grenades
		
		ItemStack grenade = new ItemStack(Material.SPLASH_POTION, 1);
		ItemMeta grenadeMeta = grenade.getItemMeta();
		grenadeMeta.setDisplayName("§3§l" + Halloween.language.getTranslation("alchemist.grenade.name"));
		grenadeMeta.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
		lore = new ArrayList<String>();
		lore.add("§a" + Halloween.language.getTranslation("generic.heals.allies"));
		lore.add("§c" + Halloween.language.getTranslation("generic.damages.enemies"));
		grenadeMeta.setLore(lore);
		grenade.setItemMeta(grenadeMeta);
		player.getInventory().addItem(grenade);
	}
	
	@EventHandler
	public void onGrenadeHit(PotionSplashEvent event){
		// Splashes from other throwers pass through untouched.
		if(event.getEntity().getShooter()!=player || event.getEntityType() != EntityType.SPLASH_POTION)
			return;
		
		for(Entity e : event.getAffectedEntities()){
			if(!(e instanceof LivingEntity))
				continue;
			LivingEntity lv = (LivingEntity) e;
			// Any player in the splash is healed, the thrower included: 8, or 16 when boosted.
			// Non-player mobs are only damaged when their handle is a HalloweenEntity.
			if(e.getType() == EntityType.PLAYER){
				if(isAlchemistBoosted()){
					Halloween.heal(lv, 16);
				}else{
					Halloween.heal(lv, 8);
				}
			}else{
				if(((CraftEntity)lv).getHandle() instanceof HalloweenEntity){
					if(isAlchemistBoosted()){
						Halloween.damage(lv, 20);
					}else{
						Halloween.damage(lv, 6);
					}
					// Reads the "healthColor" metadata, so every HalloweenEntity hit here must
					// carry it, or get(0) fails.
					lv.setCustomName(Halloween.getHealthBar(lv.getHealth(), lv.getMaxHealth(), lv.getMetadata("healthColor").get(0).asString()));
				}
			}
			// Adds 10 for each living entity caught, whatever its type. For example, three
			// entities in one splash add 30.
			if(!isUlting)
				addUltPercent(10);
		}
		for(Player p : Bukkit.getOnlinePlayers())
			p.playSound(event.getEntity().getLocation(), Sound.BLOCK_BREWING_STAND_BREW, 1f, 1.3f);
	}
	
	@EventHandler
	public void onArrowHit(ProjectileHitEvent event){
		if(event.getEntity().getShooter()!=player || event.getEntityType() != EntityType.ARROW)
			return;
		// Removes this player's arrows once they land.
		event.getEntity().remove();
	}
	
	@EventHandler
	public void onArrowHitEntity(EntityDamageByEntityEvent event){
		// The type is checked before the cast to Projectile.
		if(event.getDamager().getType() != EntityType.ARROW)
			return;
		Projectile p = (Projectile) event.getDamager();
		if(p.getShooter() != player)
			return;
		// Shooting yourself returns before the event is cancelled, so that hit keeps its normal
		// outcome.
		if(event.getEntity() == player)
			return;
		
		if(event.getEntity().getType() == EntityType.PLAYER){
			Player hit = (Player) event.getEntity();
			
			if(isAlchemistBoosted()){
				Halloween.heal(hit, 10);
			}else{
				Halloween.heal(hit, 5);
			}
			
			if(ultActivated){
				ultActivated = false;
				empower(hit);
			}
		}else if((event.getEntity() instanceof LivingEntity) && ((CraftEntity)event.getEntity()).getHandle() instanceof HalloweenEntity && !event.isCancelled()){
			LivingEntity lv = (LivingEntity) event.getEntity();
			if(!isUlting)
				addUltPercent(3);
			
			if(isAlchemistBoosted()){
				Halloween.damage(lv, 7);
			}else{
				Halloween.damage(lv, 3.5);
			}
			lv.setCustomName(Halloween.getHealthBar(lv.getHealth(), lv.getMaxHealth(), lv.getMetadata("healthColor").get(0).asString()));
		}
		
		// Every hit that passes the filters is cancelled, so the arrow's own damage never applies.
		// Allies take no damage, and enemies take only Halloween.damage.
		event.setCancelled(true);
	}
	
	@EventHandler
	public void onEntityShoot(ProjectileLaunchEvent event){
		// Every projectile this player launches glows, arrows included, before the grenade-only
		// filter below.
		if(event.getEntity().getShooter() == player)
			event.getEntity().setGlowing(true);
		if(event.getEntity().getShooter() != player || event.getEntityType() != EntityType.SPLASH_POTION)
			return;
		
		// Doubling each component doubles the speed and keeps the direction, e.g. (0.5, 0.3, -0.2)
		// becomes (1.0, 0.6, -0.4).
		Vector motion = event.getEntity().getVelocity();
		motion.setX(motion.getX()*2);
		motion.setY(motion.getY()*2);
		motion.setZ(motion.getZ()*2);
		
		event.getEntity().setVelocity(motion);
		
		// 160 ticks is 8 seconds at 20 ticks per second, which matches grenadeCD = 8 on the bar.
		Bukkit.getScheduler().scheduleSyncDelayedTask(Halloween.halloween, new Runnable() {
			@Override
			public void run() {
				ItemStack grenade = new ItemStack(Material.SPLASH_POTION, 1);
				ItemMeta grenadeMeta = grenade.getItemMeta();
				grenadeMeta.setDisplayName("§3§l" + Halloween.language.getTranslation("alchemist.grenade.name"));
				grenadeMeta.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
				List<String> lore = new ArrayList<String>();
				lore.add("§a" + Halloween.language.getTranslation("generic.heals.allies"));
				lore.add("§c" + Halloween.language.getTranslation("generic.damages.enemies"));
				grenadeMeta.setLore(lore);
				grenade.setItemMeta(grenadeMeta);
				player.getInventory().addItem(grenade);
			}
		}, 160);
		
		
		this.grenadeCD = 8;
		// Clears the previous bar's viewers before a new bar takes its place.
		if(grenadeBar!=null)
			grenadeBar.removeAll();
		grenadeBar = Bukkit.createBossBar(Halloween.language.getTranslation("alchemist.grenade.cooldown") + " - " + (int)(Math.ceil(grenadeCD))  + "s", BarColor.YELLOW, BarStyle.SEGMENTED_6);
		// Starts at 8/8 = 1.0, a full bar.
		grenadeBar.setProgress(grenadeCD/8);
		grenadeBar.setVisible(true);
		grenadeBar.addPlayer(player);
		grenadeCD();
	}
	
	/**
	 * Re-schedules itself every 2 ticks (0.1 s), subtracting 0.1 each time, so 8 s takes about 80
	 * steps. The title rounds up, e.g. 7.3 shows "8s". The else branch pins the value to 0 and
	 * hides the bar.
	 */
	public void grenadeCD(){
		Bukkit.getScheduler().scheduleSyncDelayedTask(Halloween.halloween, new Runnable() {
			@Override
			public void run() {
				grenadeCD -= 0.1;
				grenadeBar.setTitle(Halloween.language.getTranslation("alchemist.grenade.cooldown") + " - " + (int)(Math.ceil(grenadeCD))  + "s");
				if(grenadeCD>0){
					// Progress is updated only while grenadeCD is positive, which keeps it in the
					// 0 to 1 range setProgress accepts.
					grenadeBar.setProgress(grenadeCD/8);
					grenadeCD();
				}else{
					grenadeCD = 0;
					grenadeBar.removeAll();
				}
			}
		}, 2);
	}
	
	
	/**
	 * The parameter shadows the hero's player field and refers to the ally being empowered. For
	 * 160 ticks that ally gets Health Boost V, Speed III, Night Vision and Glowing, plus 20 ticks
	 * of Regeneration X. The ally also gets the "alchemistboost" metadata. Every online player
	 * hears a brewing sound at the ally's location, and the ally also hears the wither-spawn
	 * sound.
	 */
	public void empower(Player player){
		PotionEffect hpboost = new PotionEffect(PotionEffectType.HEALTH_BOOST, 160, 4, false, true, Color.YELLOW);
		PotionEffect regen = new PotionEffect(PotionEffectType.REGENERATION, 20, 9, false, true, Color.YELLOW);
		PotionEffect speedboost = new PotionEffect(PotionEffectType.SPEED, 160, 2, false, true, Color.YELLOW);
		PotionEffect visionBoost = new PotionEffect(PotionEffectType.NIGHT_VISION, 160, 0, false, true, Color.YELLOW);
		PotionEffect glowBoost = new PotionEffect(PotionEffectType.GLOWING, 160, 0, false, true, Color.YELLOW);
		
		player.setMetadata("alchemistboost", new FixedMetadataValue(Halloween.halloween, true));
		player.addPotionEffect(hpboost);
		player.addPotionEffect(regen);
		player.addPotionEffect(speedboost);
		player.addPotionEffect(visionBoost);
		player.addPotionEffect(glowBoost);
		
		for(Player p : Bukkit.getOnlinePlayers())
			p.playSound(player.getLocation(), Sound.BLOCK_BREWING_STAND_BREW, 1.1f, 1.4f);
		player.playSound(player.getLocation(), Sound.ENTITY_WITHER_SPAWN, 1.2f, 0);
		Bukkit.getScheduler().scheduleSyncDelayedTask(Halloween.halloween, new Runnable() {
			@Override
			public void run() {
				// Removes the metadata from the empowered ally. Only this step ends the ult, by
				// setting isUlting back to false.
				player.removeMetadata("alchemistboost", Halloween.halloween);
				isUlting = false;
			}
		}, 160);
	}

	@Override
	public Heroes getHero() {
		return Heroes.ALCHEMIST;
	}
	
	
	
}
