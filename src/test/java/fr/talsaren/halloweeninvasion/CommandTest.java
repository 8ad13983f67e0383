/*
 * Runs start, reset, spawnboss and switchhero through Bukkit.dispatchCommand, whose boolean is the
 * executor's, and checks the match state and messages each leaves, including the usage line shown
 * when a command returns false.
 */
package fr.talsaren.halloweeninvasion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer;
import org.bukkit.entity.LivingEntity;
import org.junit.jupiter.api.Test;

/** The admins' commands, from a player and from the console. */
class CommandTest extends PluginTest {

	/**
	 * The console is no Player, so player-only commands return false from here.
	 */
	private boolean console(String command) {
		return Bukkit.dispatchCommand(server.getConsoleSender(), command);
	}

	@Test
	void startResetsThenOpensTheHeroChoiceForThePlayersOnline() throws Exception {
		enable();
		CraftPlayer a = join("A"), b = join("B");
		assertTrue(console("start"));
		// start resets the match to need as many players as are online, here two.
		assertEquals(2, Halloween.playersNeededToStart);
		assertSame(Halloween.invHero, b.getOpenInventory());
		a.click(11);
		b.click(13);
		// Once both online players have picked, the difficulty vote opens with its 15 s countdown.
		assertTrue(saw(a, "Votes close in 15s"));
	}

	@Test
	void resetEndsTheMatchAndResetsTheArena() throws Exception {
		enable();
		CraftPlayer a = match(Difficulty.EASY);
		tick(1);
		// The door loses 10 of its 100 so that the reset has something to restore.
		Halloween.damageDoor(10);
		Bukkit.dispatchCommand(a, "reset");
		assertFalse(Halloween.hasMatchStarted);
		assertTrue(named("Super Zombie").isEmpty());
		assertEquals(100, Halloween.doorHealth);
		assertTrue(at(a, Halloween.SPAWN_ROOM));
		// reset also brings the needed players back to the default four.
		assertEquals(4, Halloween.playersNeededToStart);
	}

	@Test
	void spawnbossSpawnsAtThePlayerAndTheConsoleGetsTheUsage() throws Exception {
		enable();
		CraftPlayer a = match(Difficulty.NORMAL);
		quiet();
		assertTrue(Bukkit.dispatchCommand(a, "spawnboss golem"));
		assertTrue(at(named("Super Golem").get(0), a.getLocation()));
		// Boss names are upper-cased, so BEAR and golem both match.
		Bukkit.dispatchCommand(a, "spawnboss BEAR");
		assertEquals(150, ((LivingEntity) named("Super Bear").get(0)).getMaxHealth());
		assertTrue(Bukkit.dispatchCommand(a, "spawnboss dragon"));
		assertFalse(Bukkit.dispatchCommand(a, "spawnboss"));
		assertTrue(saw(a, "/spawnboss <zombie|reaper|wheel|golem|bear>"));
		// From the console spawnboss returns false, and the usage goes to the console's messages.
		assertFalse(console("spawnboss golem"));
		assertTrue(server.getConsoleMessages().contains("/spawnboss <zombie|reaper|wheel|golem|bear>"));
	}

	@Test
	void switchheroSwitchesTheSendersHero() throws Exception {
		enable();
		CraftPlayer a = join("A");
		assertTrue(Bukkit.dispatchCommand(a, "switchhero soldier"));
		assertEquals(Heroes.SOLDIER, Halloween.heroes.get(a.getUniqueId()).getHero());
		assertEquals(Material.FLINT, a.getInventory().getItem(0).getType());
		assertTrue(Bukkit.dispatchCommand(a, "switchhero ALCHEMIST"));
		assertEquals(Material.BOW, a.getInventory().getItem(0).getType());
		assertFalse(Bukkit.dispatchCommand(a, "switchhero wizard"));
		assertFalse(Bukkit.dispatchCommand(a, "switchhero"));
		assertFalse(console("switchhero soldier"));
		assertTrue(server.getConsoleMessages().contains("/switchhero <ALCHEMIST|GUNSLINGER|SOLDIER>"));
		// Neither failed call nor the console's changed A's hero.
		assertEquals(Heroes.ALCHEMIST, Halloween.heroes.get(a.getUniqueId()).getHero());
	}
}
