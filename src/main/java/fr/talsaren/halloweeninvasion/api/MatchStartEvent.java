/*
 * Read-only snapshot of a match start, holding the participants and difficulty; the list is stored
 * as passed, not copied.
 */
package fr.talsaren.halloweeninvasion.api;

import fr.talsaren.halloweeninvasion.Difficulty;

import java.util.List;

public class MatchStartEvent {

	private List<IPlayer> players;
	private Difficulty difficulty;
	
	public MatchStartEvent(List<IPlayer> players, Difficulty difficulty) {
		super();
		this.players = players;
		this.difficulty = difficulty;
	}

	public List<IPlayer> getPlayers() {
		return players;
	}

	public Difficulty getDifficulty() {
		return difficulty;
	}
	
}
