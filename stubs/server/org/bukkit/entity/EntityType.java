/* Host stand-in: org.bukkit.entity.EntityType of the Spigot 1.11 server. */
package org.bukkit.entity;

public enum EntityType {
	PLAYER, ZOMBIE, PIG_ZOMBIE, IRON_GOLEM, POLAR_BEAR, ENDERMITE, ARROW, FIREBALL, WITHER_SKULL, SPLASH_POTION,
	DROPPED_ITEM, ITEM_FRAME, UNKNOWN;

	/** The types that fly as projectiles. */
	public boolean isProjectile() {
		return this == ARROW || this == FIREBALL || this == WITHER_SKULL || this == SPLASH_POTION;
	}
}
