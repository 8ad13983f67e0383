/*
 * Checks what enabling the plugin sets up, namely the hero menu, the world's game rules, the
 * Health sidebar and the door bar, and that stopping the server removes the objective, the bosses
 * and the boss bars again.
 */
package fr.talsaren.halloweeninvasion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.talsaren.halloweeninvasion.heroes.Gunslinger;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Scoreboard;
import org.junit.jupiter.api.Test;

/** What enabling sets up and disabling takes down. */
class EnableTest extends PluginTest {

	@Test
	void enableSetsUpTheArenaAndAServerStopClearsIt() throws Exception {
		enable();
		// Slots 11, 13 and 15 are the Gunslinger, Alchemist and Soldier picks used across the
		// tests.
		assertEquals(Material.BLAZE_ROD, Halloween.invHero.getItem(11).getType());
		assertEquals(Material.LINGERING_POTION, Halloween.invHero.getItem(13).getType());
		assertEquals(Material.FLINT, Halloween.invHero.getItem(15).getType());
		World world = Bukkit.getWorld("world");
		assertEquals("false", world.getGameRuleValue("doMobSpawning"));
		assertEquals("true", world.getGameRuleValue("keepInventory"));
		Scoreboard scoreboard = Bukkit.getScoreboardManager().getMainScoreboard();
		assertEquals(DisplaySlot.SIDEBAR, scoreboard.getObjective("Health").getDisplaySlot());
		// The title starts with the full 5:00 of the match clock and an intact door.
		assertEquals(" 5:00 - §d§lDoor Status : §f§oIntact", Halloween.doorBar.getTitle());

		CraftPlayer a = join("A");
		assertTrue(at(a, Halloween.SPAWN_ROOM));
		Bukkit.dispatchCommand(a, "switchhero gunslinger");
		Bukkit.dispatchCommand(a, "spawnboss golem");
		Gunslinger hero = (Gunslinger) Halloween.heroes.get(a.getUniqueId());
		assertEquals(1, named("Super Golem").size());

		server.stop();
		// Cleared so that the @AfterEach hook doesn't stop the server a second time.
		server = null;
		assertNull(scoreboard.getObjective("Health"));
		assertTrue(named("Super Golem").isEmpty());
		assertFalse(Halloween.doorBar.isVisible());
		// The hero's own reload bar loses its players too, not just the door bar.
		assertTrue(hero.reloadBar.getPlayers().isEmpty());
		assertTrue(Bukkit.getServer().getBossBars(a).isEmpty());
	}
}
