/* Host stand-in: org.bukkit.Color of the Spigot 1.11 server, the colours the plugin names. */
package org.bukkit;

public enum Color {
	BLUE, YELLOW;
}
