/*
 * Plays each hero against plugin mobs spawned west of the spawn point, after quiet() has cancelled
 * the match's tasks so only these mobs are about. Left and right clicks fire the weapons, hits
 * raise the player's level, and sneaking with the exp bar full starts an ult; spent grenades come
 * back as items once their boss bar's cooldown ends.
 */
package fr.talsaren.halloweeninvasion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.talsaren.halloweeninvasion.entities.HalloweenGolem;
import fr.talsaren.halloweeninvasion.heroes.Alchemist;
import fr.talsaren.halloweeninvasion.heroes.Gunslinger;
import fr.talsaren.halloweeninvasion.heroes.Soldier;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer;
import org.bukkit.entity.LivingEntity;
import org.bukkit.potion.PotionEffectType;
import org.inventivetalent.glow.GlowAPI;
import org.junit.jupiter.api.Test;

/** The heroes' weapons, cooldowns and ults. */
class HeroTest extends PluginTest {

	@Test
	void theGunslingerShootsReloadsAndSlows() throws Exception {
		enable();
		CraftPlayer a = match(Difficulty.EASY);
		quiet();
		Gunslinger hero = (Gunslinger) Halloween.heroes.get(a.getUniqueId());
		LivingEntity zombie = spawn(Halloween.getHalloweenZombie(null), 5);
		aim(a, zombie);
		a.interact(false, null);
		tick(1);
		assertEquals(3, zombie.getHealth());
		assertEquals(3, a.getLevel());
		// Each shot uses one of the seven rods: 7 - 1 = 6.
		assertEquals(6, a.getInventory().getItem(0).getAmount());

		// The magazine: five shots, 5 ticks apart, then the reload bar and 7 rods.
		tick(10);
		a.interact(true, null);
		// The right click fires the rest of the magazine: shots at 0, 5, 10, 15 and 20 ticks leave
		// 6 - 5 = 1 rod.
		tick(21);
		assertTrue(zombie.isDead());
		assertEquals(1, a.getInventory().getItem(0).getAmount());
		assertTrue(hero.reloading && hero.reloadBar.isVisible());
		// The reload takes 28 ticks and refills all seven rods.
		tick(28);
		assertEquals(7, a.getInventory().getItem(0).getAmount());
		assertFalse(hero.reloadBar.isVisible());
		// Dropping the weapon starts a reload too.
		a.drop();
		assertTrue(hero.reloading);

		LivingEntity golem = spawn(new HalloweenGolem(a.getWorld()), 1.5);
		a.hold(1);
		// The grenade in slot 1 slows the golem 1.5 blocks away and leaves the slot empty until
		// its 300-tick (15 s) cooldown gives it back.
		a.interact(true, null);
		assertTrue(golem.hasPotionEffect(PotionEffectType.SLOW));
		assertNull(a.getInventory().getItem(1));
		assertTrue(hero.grenadeBar.isVisible());
		tick(300);
		assertEquals(Material.DRAGONS_BREATH, a.getInventory().getItem(1).getType());
		assertFalse(hero.grenadeBar.isVisible());
	}

	@Test
	void theGunslingersUltChargesTaggedMobsAndAClickReleasesIt() throws Exception {
		enable();
		CraftPlayer a = match(Difficulty.EASY);
		quiet();
		LivingEntity zombie = spawn(Halloween.getHalloweenZombie(null), 5);
		a.setLevel(100);
		a.setExp(1);
		// The sneak is cancelled and spends the full bar, level 100 down to 0.
		assertTrue(a.sneak().isCancelled());
		assertEquals(0, a.getLevel());
		assertEquals(GlowAPI.Color.WHITE, GlowAPI.getGlowColor(zombie, a));
		// A tagged mob glows white, then dark red once the ult has charged for 12 ticks; a left
		// click then kills it and removes the glow.
		tick(12);
		assertEquals(GlowAPI.Color.DARK_RED, GlowAPI.getGlowColor(zombie, a));
		a.interact(false, null);
		tick(2);
		assertTrue(zombie.isDead());
		assertNull(GlowAPI.getGlowColor(zombie, a));
	}

	@Test
	void aRejoinedGunslingersUltReleasesItsCharge() throws Exception {
		// The match's A joins again as a new player object, and the ult still has to work for it.
		enable();
		match(Difficulty.EASY);
		CraftPlayer a = join("A");
		quiet();
		LivingEntity zombie = spawn(Halloween.getHalloweenZombie(null), 5);
		a.setLevel(100);
		a.setExp(1);
		a.sneak();
		tick(12);
		a.interact(false, null);
		tick(2);
		assertTrue(zombie.isDead());
	}

	@Test
	void theSoldiersRifleAndFireball() throws Exception {
		enable();
		CraftPlayer a = match(Difficulty.EASY);
		quiet();
		Bukkit.dispatchCommand(a, "switchhero soldier");
		Soldier hero = (Soldier) Halloween.heroes.get(a.getUniqueId());
		LivingEntity zombie = spawn(Halloween.getHalloweenZombie(null), 5);
		aim(a, zombie);
		a.interact(true, null);
		tick(1);
		assertEquals(6.5, zombie.getHealth());
		assertEquals(2, a.getLevel());

		a.interact(false, null);
		// The fireball's cooldown is 8 s; 100 ticks later the bar reads 8 - 5 = 3 s, and 60 more
		// end it and hide the bar.
		assertEquals("Fireball Cooldown - 8s", hero.fireBallBar.getTitle());
		tick(2);
		assertTrue(zombie.isDead());
		assertEquals(20, a.getHealth());
		assertEquals(5, a.getLevel());
		tick(100);
		assertEquals("Fireball Cooldown - 3s", hero.fireBallBar.getTitle());
		tick(60);
		assertEquals(0, hero.fireBallCD);
		assertTrue(hero.fireBallBar.getPlayers().isEmpty());
	}

	@Test
	void theAlchemistHealsAlliesHurtsMobsAndEmpowersAnAlly() throws Exception {
		enable();
		// Menu slots 13 and 11: A is the Alchemist and B the Gunslinger.
		CraftPlayer[] team = team(Difficulty.EASY, 13, 11);
		quiet();
		CraftPlayer a = team[0], b = team[1];
		Alchemist hero = (Alchemist) Halloween.heroes.get(a.getUniqueId());
		LivingEntity zombie = spawn(Halloween.getHalloweenZombie(null), 5);
		// B stands 4 blocks east at 10 health, so the heal of 5 shows as 15.
		b.teleport(west(-4));
		b.setHealth(10);
		aim(a, b);
		a.interact(true, null);
		tick(2);
		assertEquals(15, b.getHealth());
		aim(a, zombie);
		a.interact(true, null);
		tick(2);
		assertEquals(5, zombie.getHealth());
		assertEquals(3, a.getLevel());

		// The grenade bursts on the zombie, beside B: 8 health to B, 6 damage to the zombie, 10% each.
		zombie.teleport(west(8));
		b.teleport(west(9));
		a.hold(2);
		a.interact(true, null);
		tick(4);
		assertTrue(zombie.isDead());
		// B's 15 + 8 is capped at the maximum of 20.
		assertEquals(20, b.getHealth());
		assertEquals(23, a.getLevel());
		assertTrue(hero.grenadeBar.isVisible());
		assertNull(a.getInventory().getItem(2));
		tick(160);
		assertEquals(Material.SPLASH_POTION, a.getInventory().getItem(2).getType());

		// Setting the exp bar full is enough to ult here, though the level still reads 23.
		a.setExp(1);
		a.sneak();
		a.hold(0);
		aim(a, b);
		a.interact(true, null);
		tick(3);
		assertTrue(b.hasMetadata("alchemistboost") && b.hasPotionEffect(PotionEffectType.SPEED));
		// Empowered, the Gunslinger's shot deals 9 instead of 5.5.
		LivingEntity golem = spawn(new HalloweenGolem(a.getWorld()), 5);
		b.teleport(west(2));
		aim(b, golem);
		b.interact(false, null);
		tick(1);
		assertEquals(4, golem.getHealth());
		tick(160);
		// After 160 ticks (8 s) the ult ends and the boost metadata is gone.
		assertFalse(b.hasMetadata("alchemistboost") || hero.isUlting);
	}

	@Test
	void onlyAFullBarSpentBySneakingUlts() throws Exception {
		enable();
		CraftPlayer a = match(Difficulty.EASY);
		quiet();
		Bukkit.dispatchCommand(a, "switchhero soldier");
		a.setLevel(99);
		a.setExp(0.99f);
		// At 99 and 0.99 the sneak is still cancelled but starts no ult.
		assertTrue(a.sneak().isCancelled());
		assertFalse(Halloween.heroes.get(a.getUniqueId()).isUlting);
		LivingEntity zombie = spawn(Halloween.getHalloweenZombie(null), 5);
		aim(a, zombie);
		a.interact(true, null);
		tick(1);
		// A rifle hit, 2 levels in the Soldier test, takes 99 to 100, not 101, and fills the bar
		// to 1.
		assertEquals(100, a.getLevel());
		assertEquals(1, a.getExp());

		a.sneak();
		assertEquals(0, a.getLevel());
		assertTrue(Halloween.heroes.get(a.getUniqueId()).isUlting);
		// Soldier's ult: every right click aims arrows at the mobs around, each by a coin flip.
		a.look(a.getLocation().getX() + 1, a.getLocation().getY(), a.getLocation().getZ());
		// Up to 30 clicks, since each arrow's aim is a coin flip; the player looks east, away from
		// the zombie to the west, so the arrows aim themselves.
		for (int click = 0; click < 30 && !zombie.isDead(); click++) {
			a.interact(true, null);
			tick(1);
		}
		assertTrue(zombie.isDead());
		tick(100);
		assertFalse(Halloween.heroes.get(a.getUniqueId()).isUlting);
	}
}
