/* Host stand-in: org.bukkit.GameMode of the Spigot 1.11 server. */
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;
}
