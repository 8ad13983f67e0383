/*
 * Read-only snapshot of a finished match: participants, difficulty, outcome and door health, all
 * fixed at construction with no setters.
 */
package fr.talsaren.halloweeninvasion.api;

import fr.talsaren.halloweeninvasion.Difficulty;

import java.util.List;

public class MatchEndEvent {

	private List<IPlayer> players;
	private Difficulty difficulty;
	private Result result;
	private int doorHealth;
	
	/**
	 * Keeps the players list as the same reference passed in, without copying it.
	 */
	public MatchEndEvent(List<IPlayer> players, Difficulty difficulty, Result result, int doorHealth) {
		super();
		this.players = players;
		this.difficulty = difficulty;
		this.result = result;
		this.doorHealth = doorHealth;
	}

	public List<IPlayer> getPlayers() {
		return players;
	}

	public Difficulty getDifficulty() {
		return difficulty;
	}
	
	public Result getResult() {
		return result;
	}

	public int getDoorHealth() {
		return doorHealth;
	}
	
}
