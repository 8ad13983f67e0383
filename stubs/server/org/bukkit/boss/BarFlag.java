/* Host stand-in: org.bukkit.boss.BarFlag of the Spigot 1.11 server. */
package org.bukkit.boss;

public enum BarFlag {
	DARKEN_SKY, PLAY_BOSS_MUSIC, CREATE_FOG;
}
