/* Host stand-in: org.bukkit.boss.BarStyle of the Spigot 1.11 server. */
package org.bukkit.boss;

public enum BarStyle {
	SOLID, SEGMENTED_6, SEGMENTED_10, SEGMENTED_12, SEGMENTED_20;
}
