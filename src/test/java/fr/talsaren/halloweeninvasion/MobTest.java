/*
 * Spawns single bosses beside one match player after quiet() and checks their name-bar health
 * display and their attacks; where an attack is random, a loop ticks until each outcome has been
 * seen or a bound runs out.
 */
package fr.talsaren.halloweeninvasion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.talsaren.halloweeninvasion.entities.HalloweenBear;
import fr.talsaren.halloweeninvasion.entities.HalloweenGolem;
import fr.talsaren.halloweeninvasion.entities.HalloweenReaper;

import org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer;
import org.bukkit.entity.LivingEntity;
import org.junit.jupiter.api.Test;

/** The mobs' health bars and the golem's, the bear's and the reaper's attacks. */
class MobTest extends PluginTest {

	@Test
	void mobsShowTheirHealthAndTheGolemFiresWitherSkulls() throws Exception {
		enable();
		CraftPlayer a = match(Difficulty.EASY);
		quiet();
		LivingEntity zombie = spawn(Halloween.getHalloweenZombie(null), 5);
		// The name shows ten hearts: red ones (§c) for the health left, grey ones (§8) for the
		// health lost.
		assertEquals("§c❤❤❤❤❤❤❤❤❤❤§8", zombie.getCustomName());
		aim(a, zombie);
		a.interact(false, null);
		tick(2);
		// One Gunslinger shot leaves 4 of the 10 red.
		assertEquals("§c❤❤❤❤§8❤❤❤❤❤❤", zombie.getCustomName());

		spawn(new HalloweenGolem(a.getWorld()), 10);
		tick(50);
		assertEquals(20, a.getHealth());
		// The skull itself is harmless; its explosion takes 4.
		tick(15);
		assertEquals(16, a.getHealth());
	}

	@Test
	void theBearFiresVolleysSwapsPlacesOrHealsInYellow() throws Exception {
		enable();
		CraftPlayer a = match(Difficulty.EASY);
		quiet();
		LivingEntity bear = spawn(new HalloweenBear(a.getWorld()), 10);
		// At 30 health the bear has room to heal, which turns its name yellow (§e).
		bear.setHealth(30);
		boolean volley = false, swap = false, heal = false;
		// Its ranged goal casts every 50 ticks.
		for (int cast = 0; cast < 100 && !(volley && swap && heal); cast++) {
			a.setHealth(20);
			tick(50);
			swap |= saw(a, "The Super Bear has switched position with A !");
			heal |= bear.getCustomName().startsWith("§e");
			// 1 to 5 arrows, each a fixed 1 on EASY.
			volley |= a.getHealth() < 20;
			// At most 5 arrows of 1 each: health never drops below 20 - 5 = 15.
			assertTrue(a.getHealth() >= 15);
		}
		assertTrue(volley && swap && heal);
	}

	@Test
	void theReaperHitsTurnsSpectralPulsesOnHardAndFollowsItsTarget() throws Exception {
		enable();
		CraftPlayer a = match(Difficulty.HARD);
		quiet();
		HalloweenReaper reaper = new HalloweenReaper(a.getWorld());
		LivingEntity bukkitReaper = spawn(reaper, 10);
		assertTrue(bukkitReaper.getCustomName().startsWith("§5"));
		tick(1);
		// One tick on, the reaper has teleported onto its target.
		assertTrue(at(bukkitReaper, a.getLocation()));

		boolean hit = false, spectral = false, pulse = false;
		for (int ticks = 0; ticks < 30000 && !(hit && spectral && pulse); ticks++) {
			a.setHealth(20);
			tick(1);
			// A melee hit takes 6 on HARD, 20 down to 14; damage while ulting counts as the pulse.
			hit |= a.getHealth() == 14 && !reaper.isUlting;
			pulse |= a.getHealth() < 20 && reaper.isUlting;
			// The first time the reaper is spectral, a shot from 3 blocks east of the spawn point
			// leaves its health unchanged.
			if (reaper.isInSpectralForm && !spectral) {
				spectral = true;
				double health = bukkitReaper.getHealth();
				a.teleport(west(-3));
				aim(a, bukkitReaper);
				a.interact(false, null);
				tick(1);
				assertEquals(health, bukkitReaper.getHealth());
			}
		}
		assertTrue(hit && spectral && pulse);

		// Far from its target, it teleports to it once its spectral form and its last teleport are over.
		a.teleport(west(-20));
		// Up to 100 ticks for the spectral form and the last teleport's wait to end.
		for (int ticks = 0; ticks < 100 && !at(bukkitReaper, a.getLocation()); ticks++) {
			a.setHealth(20);
			tick(1);
		}
		assertTrue(at(bukkitReaper, a.getLocation()));
	}
}
