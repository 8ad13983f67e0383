/*
 * Static entry points that let other plugins register match listeners, list players, and reset or
 * start a match by writing Halloween's shared static state directly.
 */
package fr.talsaren.halloweeninvasion.api;

import fr.talsaren.halloweeninvasion.Difficulty;
import fr.talsaren.halloweeninvasion.Halloween;
import fr.talsaren.halloweeninvasion.Util;

import java.util.List;

public class InvasionAPI {

	public static void registerListener(InvasionMatchListener ml) {
		Halloween.apiListeners.add(ml);
	}

	public static List<IPlayer> getIPlayers() {
		return Util.getIPlayers();
	}

	public static void resetMatch() {
		resetMatch(true, false, Halloween.DEFAULT_PLAYERS_NEEDED_TO_START);
	}

	/**
	 * Forces the given difficulty. The flags are assigned after reset, so these values are the
	 * ones left in place.
	 */
	public static void resetMatch(boolean autoStart, boolean kickOtherPlayers, Difficulty difficulty, int playersNeededToStart) {
		Halloween.disable();
		Halloween.reset(playersNeededToStart);
		Halloween.autoStart = autoStart;
		Halloween.forceDifficulty = true;
		Halloween.wantedDifficulty  = difficulty;
		Halloween.kickOtherPlayers = kickOtherPlayers;
	}

	/**
	 * Unlike the four-argument form, this leaves forceDifficulty and wantedDifficulty as reset
	 * left them.
	 */
	public static void resetMatch(boolean autoStart, boolean kickOtherPlayers, int playersNeededToStart) {
		Halloween.disable();
		Halloween.reset(playersNeededToStart);
		Halloween.autoStart = autoStart;
		Halloween.kickOtherPlayers = kickOtherPlayers;
	}

	public static void startMatch() {
		Halloween.startMatch();
	}

}
