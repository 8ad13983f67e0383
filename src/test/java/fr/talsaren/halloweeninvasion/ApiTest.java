/*
 * Drives a match only through InvasionAPI, as another plugin would, and checks what each
 * resetMatch overload leaves in Halloween's static flags.
 */
package fr.talsaren.halloweeninvasion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.talsaren.halloweeninvasion.api.InvasionAPI;

import java.util.List;

import org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

/** Another plugin follows and drives the matches. */
class ApiTest extends PluginTest {

	@Test
	void anotherPluginResetsStartsAndFollowsMatches() throws Exception {
		enable();
		List<String> events = listen();
		InvasionAPI.resetMatch(false, true, Difficulty.HARD, 2);
		CraftPlayer a = join("A"), b = join("B");
		InvasionAPI.startMatch();
		a.click(11);
		b.click(15);
		// A forced difficulty skips the vote, so the two picks open no vote countdown.
		assertFalse(saw(a, "Votes close in"));
		tick(100);
		// Menu slots 11 and 15 gave the Gunslinger and the Soldier.
		assertEquals("[start HARD [A GUNSLINGER, B SOLDIER]]", events.toString());
		assertEquals("[A GUNSLINGER, B SOLDIER]", players(InvasionAPI.getIPlayers()));
		assertTrue(Halloween.kickOtherPlayers);

		InvasionAPI.resetMatch(false, false, 1);
		assertFalse(Halloween.hasMatchStarted || Halloween.forceDifficulty || Halloween.kickOtherPlayers);
		assertEquals(1, Halloween.playersNeededToStart);
		// The no-argument reset brings back autoStart and the default count of four players.
		InvasionAPI.resetMatch();
		assertTrue(Halloween.autoStart);
		assertEquals(4, Halloween.playersNeededToStart);
	}
}
