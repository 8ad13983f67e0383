/* Host stand-in: org.bukkit.scoreboard.Objective of the Spigot 1.11 server. */
package org.bukkit.scoreboard;

public class Objective {
	private final Scoreboard scoreboard;
	private final String name;
	private DisplaySlot displaySlot;

	Objective(Scoreboard scoreboard, String name) {
		this.scoreboard = scoreboard;
		this.name = name;
	}

	public DisplaySlot getDisplaySlot() {
		return displaySlot;
	}

	/**
	 * Other objectives keep this slot here, while Bukkit's takes it from the objective shown there
	 * before.
	 */
	public void setDisplaySlot(DisplaySlot slot) {
		displaySlot = slot;
	}

	public void unregister() {
		scoreboard.objectives.remove(name);
	}
}
