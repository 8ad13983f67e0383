/* Host stand-in: org.bukkit.scoreboard.ScoreboardManager of the Spigot 1.11 server. */
package org.bukkit.scoreboard;

public class ScoreboardManager {
	private final Scoreboard main = new Scoreboard();

	public Scoreboard getMainScoreboard() {
		return main;
	}
}
