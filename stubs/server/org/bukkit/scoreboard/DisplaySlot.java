/* Host stand-in: org.bukkit.scoreboard.DisplaySlot of the Spigot 1.11 server. */
package org.bukkit.scoreboard;

public enum DisplaySlot {
	BELOW_NAME, PLAYER_LIST, SIDEBAR;
}
