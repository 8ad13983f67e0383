/*
 * Follows a match through the lobby countdown, the hero menu, the difficulty vote, the timeline of
 * spawns and bosses, the door's damage and the match's end, moving the game only with tick(),
 * where 20 ticks make a second. Most tests reach a started match through match() or
 * InvasionAPI.resetMatch with a forced difficulty; the timeline tests stop tTimer and set
 * Halloween.timer themselves to reach a mark.
 */
package fr.talsaren.halloweeninvasion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.talsaren.halloweeninvasion.api.InvasionAPI;
import fr.talsaren.halloweeninvasion.entities.HalloweenEntities;
import fr.talsaren.halloweeninvasion.entities.HalloweenWheel;
import fr.talsaren.halloweeninvasion.heroes.Gunslinger;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.attribute.Attribute;
import org.bukkit.boss.BarColor;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

/** A match from the lobby to its end. */
class MatchTest extends PluginTest {

	@Test
	void joiningPlayersWaitInTheSpawnRoomAndFourStartTheHeroChoice() throws Exception {
		enable();
		CraftPlayer a = join("A");
		a.getInventory().addItem(new ItemStack(Material.STONE));
		a.setHealth(5);
		// Joining again as A clears the inventory and heals the player back to 20 in the spawn
		// room.
		a = join("A");
		assertTrue(at(a, Halloween.SPAWN_ROOM));
		assertTrue(Halloween.doorBar.getPlayers().contains(a));
		assertNull(a.getInventory().getItem(0));
		assertEquals(20, a.getHealth());

		CraftPlayer b = join("B"), c = join("C"), d = join("D");
		// The fourth player, the default count, starts a 5 s countdown: 99 ticks open nothing, the
		// 100th opens the menu for all four.
		assertTrue(saw(a, "Starting in 5s") && saw(d, "Starting in 5s"));
		tick(99);
		assertNull(d.getOpenInventory());
		tick(1);
		for (CraftPlayer player : new CraftPlayer[] { a, b, c, d })
			assertSame(Halloween.invHero, player.getOpenInventory());
	}

	@Test
	void aClickOnTheMenuGivesThatHeroAndTheMenuStaysUntilThen() throws Exception {
		enable();
		CraftPlayer a = join("A"), b = join("B");
		Halloween.startMatch();
		// The click is cancelled, yet it gives the Alchemist, its bow and full knockback
		// resistance, tells the other players and closes the menu.
		assertTrue(a.click(13).isCancelled());
		assertEquals(Heroes.ALCHEMIST, Halloween.heroes.get(a.getUniqueId()).getHero());
		assertEquals(Material.BOW, a.getInventory().getItem(0).getType());
		assertEquals(1.0, a.getAttribute(Attribute.GENERIC_KNOCKBACK_RESISTANCE).getBaseValue());
		assertTrue(saw(b, "§bA§6switched to Alchemist"));
		assertNull(a.getOpenInventory());

		// B hasn't picked, so closing the menu reopens it on the next tick.
		b.closeInventory();
		tick(1);
		assertSame(Halloween.invHero, b.getOpenInventory());
	}

	@Test
	void theLastPickOpensTheVoteAndTheMajorityWins() throws Exception {
		enable();
		// Three players are needed, so D, the fourth, never picks and ends as a spectator.
		InvasionAPI.resetMatch(false, false, 3);
		CraftPlayer a = join("A"), b = join("B"), c = join("C"), d = join("D");
		Halloween.startMatch();
		a.click(11);
		b.click(13);
		// A vote before the last pick is refused.
		Bukkit.dispatchCommand(a, "vd hard");
		assertTrue(saw(a, "Votes are not open"));
		c.click(15);
		assertTrue(saw(d, "Votes close in 15s"));

		// A's second vote replaces the first: HARD 2, EASY 1 (counted twice, it would be a tie).
		Bukkit.dispatchCommand(a, "vd easy");
		Bukkit.dispatchCommand(a, "vd HARD");
		Bukkit.dispatchCommand(b, "vd hard");
		Bukkit.dispatchCommand(c, "vd easy");
		assertTrue(saw(d, "A voted for HARD"));
		// A difficulty outside EASY, NORMAL and HARD gets the usage.
		Bukkit.dispatchCommand(c, "vd impossible");
		assertTrue(saw(c, "/vd <EASY|NORMAL|HARD>"));
		// The vote lasts 300 ticks (15 s): at 299 the match hasn't started.
		tick(299);
		assertFalse(Halloween.hasMatchStarted);
		tick(1);
		assertTrue(saw(a, " - The voted Difficulty is HARD"));
		assertEquals(Difficulty.HARD, Halloween.difficulty);
		assertEquals(GameMode.SPECTATOR, d.getGameMode());
	}

	@Test
	void aTieGivesARandomDifficulty() throws Exception {
		enable();
		InvasionAPI.resetMatch(false, false, 2);
		CraftPlayer a = join("A"), b = join("B");
		Halloween.startMatch();
		a.click(11);
		b.click(15);
		Bukkit.dispatchCommand(a, "vd easy");
		Bukkit.dispatchCommand(b, "vd hard");
		tick(300);
		// One vote each is a tie; the message names whatever difficulty was drawn.
		assertTrue(saw(a, "Can't agree on a Difficulty ? Alright it's now " + Halloween.difficulty));
	}

	@Test
	void aClickAfterTheLastPickStartsNothingMore() throws Exception {
		enable();
		InvasionAPI.resetMatch(false, false, 1);
		CraftPlayer a = join("A");
		Halloween.startMatch();
		a.click(11);
		// Clicks after A's last pick, even after the match has started, open no second vote and
		// start nothing more.
		a.click(0);
		tick(300);
		a.click(0);
		tick(300);
		assertEquals(1, count(a, "Votes close in"));
		assertEquals(1, count(a, "The Match has started !"));
	}

	@Test
	void theMatchStartsWithItsTimelineHeroesTimerAndSpawns() throws Exception {
		enable();
		List<String> events = listen();
		CraftPlayer a = match(Difficulty.NORMAL);
		assertEquals(GameMode.SURVIVAL, a.getGameMode());
		assertTrue(at(a, Halloween.SPAWN_POINT));
		assertEquals(20, a.getHealth());
		assertEquals(1.2, ((Gunslinger) Halloween.heroes.get(a.getUniqueId())).ultDamagePerTick);
		assertEquals("[start NORMAL [A GUNSLINGER]]", events.toString());
		assertTrue(saw(a, "The Match has started !") && saw(a, "Defend the Door at ALL costs !"));
		assertTrue(Halloween.tTimer.isAlive());
		assertEquals(14, Halloween.timeline.getTimelineEvents().size());

		// The zombie points spawn at once, then the bridge and the tower every 6 s on NORMAL.
		tick(1);
		// From 4 to 6: 120 ticks are 6 s, one spawn each from the bridge and the tower.
		assertEquals(4, named("Super Zombie").size());
		tick(120);
		assertEquals(6, named("Super Zombie").size());
		String title = Halloween.doorBar.getTitle();
		// The match clock counts down apart from tick(), so the title may still show the previous
		// second, timer + 1.
		assertTrue(title.startsWith(Halloween.formatTime(Halloween.timer))
				|| title.startsWith(Halloween.formatTime(Halloween.timer + 1)), title);
	}

	@Test
	void zombiesAndWheelsWalkToTheDoorAndBreakItUntilDefeat() throws Exception {
		enable();
		List<String> events = listen();
		CraftPlayer a = match(Difficulty.NORMAL);
		tick(400);
		// 400 ticks of a normal match let the mobs reach and damage the door.
		assertTrue(Halloween.doorHealth < 100);

		InvasionAPI.resetMatch(false, false, Difficulty.NORMAL, 1);
		Halloween.startMatch();
		a.click(11);
		tick(101);
		// A wheel of the match's first, rare spawns could reach the door before the check.
		named("Super Wheel").forEach(Entity::remove);
		// At the door at once: a zombie takes 4 and a wheel 10 on NORMAL.
		HalloweenEntities.spawnEntity(Halloween.getHalloweenZombie(null), Halloween.EXPLOSION_POINT);
		HalloweenEntities.spawnEntity(new HalloweenWheel(Halloween.EXPLOSION_POINT.getWorld()), Halloween.EXPLOSION_POINT);
		tick(99);
		// 100 - 4 - 10 = 86, so the new reset and start brought the door back to 100 first.
		assertEquals(86, Halloween.doorHealth);
		assertEquals(BarColor.YELLOW, Halloween.doorBar.getColor());
		assertTrue(Halloween.doorBar.getTitle().endsWith("Cracked"));

		// Another plugin's task outlives the match.
		int[] runs = new int[1];
		// This other plugin's task runs every tick, 20 times in the 20 ticks, while the match ends
		// around it.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(new JavaPlugin() { }, () -> runs[0]++, 0L, 1L);
		// 22 zombies at 4 each take 88, more than the 86 left, so the door falls.
		for (int zombie = 0; zombie < 22; zombie++)
			HalloweenEntities.spawnEntity(Halloween.getHalloweenZombie(null), Halloween.EXPLOSION_POINT);
		tick(20);
		assertEquals(20, runs[0]);
		assertTrue(saw(a, "Title: §c§lDefeat ! | Protect the door !"));
		assertTrue(at(a, Halloween.SPAWN_ROOM));
		// The end event reports a door health of 0, and the door is back to 100 afterwards.
		assertEquals("end DEFEAT 0 [A GUNSLINGER]", events.get(events.size() - 1));
		assertFalse(Halloween.hasMatchStarted);
		assertEquals(100, Halloween.doorHealth);
	}

	@Test
	void theTimelineSendsWheelsAndAnnouncedGlowingBosses() throws Exception {
		enable();
		CraftPlayer a = match(Difficulty.EASY);
		// The test moves the clock itself.
		Halloween.tTimer.stop();
		Halloween.timer = 270;
		tick(10);
		assertTrue(saw(a, "A new Endermite is arriving !"));
		assertTrue(((LivingEntity) named("Super Wheel").get(0)).isGlowing());
		Halloween.timer = 240;
		tick(10);
		assertTrue(saw(a, "The Super Pigman has spawned !"));
		Halloween.timer = 180;
		tick(10);
		assertTrue(saw(a, "The Super Bear has spawned !"));
		Entity reaper = named("Super Enderman").get(0), bear = named("Super Bear").get(0);
		assertTrue(((LivingEntity) bear).isGlowing());
		// Halloween.bosses holds the bosses' UUIDs, here the reaper and the bear in that order.
		assertEquals(java.util.Arrays.asList(reaper.getUniqueId(), bear.getUniqueId()), Halloween.bosses);
	}

	@Test
	void theFifthBossDeadIsAVictory() throws Exception {
		enable();
		List<String> events = listen();
		CraftPlayer a = match(Difficulty.EASY);
		Halloween.tTimer.stop();
		// Four marks spawn four bosses; killing them all is not yet a victory.
		for (int mark : new int[] { 240, 180, 75, 35 }) {
			Halloween.timer = mark;
			tick(10);
		}
		for (Entity boss : Bukkit.getWorld("world").getEntities())
			if (Halloween.bosses.contains(boss.getUniqueId()))
				((LivingEntity) boss).setHealth(0);
		tick(20);
		assertFalse(saw(a, "Victory"));
		// Timer 0 spawns the last Super Bear, the fifth boss; its death ends the match in victory
		// with the door at 100%.
		Halloween.timer = 0;
		tick(10);
		((LivingEntity) named("Super Bear").get(0)).setHealth(0);
		tick(20);
		assertTrue(saw(a, "Title: §a§lVictory ! | Door Health : 100.0%"));
		assertEquals("end VICTORY 100 [A GUNSLINGER]", events.get(events.size() - 1));
		assertFalse(Halloween.hasMatchStarted);
	}

	@Test
	void aPlayerOfTheMatchComesBackWithTheirHeroOthersAreKickedOrSpectate() throws Exception {
		enable();
		CraftPlayer a = match(Difficulty.NORMAL);
		CraftPlayer e = join("E");
		// Joining a started match as a newcomer makes E a spectator at the spawn point; with
		// kickOtherPlayers set, F is kicked instead.
		assertTrue(saw(e, "You've been switched to Spectator Mode"));
		assertTrue(Bukkit.getOnlinePlayers().contains(e));
		assertEquals(GameMode.SPECTATOR, e.getGameMode());
		assertTrue(at(e, Halloween.SPAWN_POINT));
		Halloween.kickOtherPlayers = true;
		CraftPlayer f = join("F");
		assertTrue(saw(f, "Kicked: Please wait for the match to end"));
		assertFalse(Bukkit.getOnlinePlayers().contains(f));

		a.getInventory().clear();
		a.setGameMode(GameMode.SPECTATOR);
		// A, of the match, comes back as a survival player with the Gunslinger's blaze rod and the
		// door bar, and the hero instance now points to the new player object.
		a = join("A");
		assertEquals(GameMode.SURVIVAL, a.getGameMode());
		assertTrue(at(a, Halloween.SPAWN_POINT));
		assertSame(a, Halloween.heroes.get(a.getUniqueId()).player);
		assertEquals(Material.BLAZE_ROD, a.getInventory().getItem(0).getType());
		assertTrue(Halloween.doorBar.getPlayers().contains(a));
	}
}
