/* Host stand-in: org.bukkit.boss.BarColor of the Spigot 1.11 server. */
package org.bukkit.boss;

public enum BarColor {
	PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE;
}
