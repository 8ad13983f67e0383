/* Host stand-in: org.bukkit.potion.PotionEffectType of the Spigot 1.11 server. */
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED, SLOW, REGENERATION, HEALTH_BOOST, NIGHT_VISION, GLOWING, INVISIBILITY;
}
