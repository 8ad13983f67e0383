/* Host stand-in: org.bukkit.Material of the Spigot 1.11 server, the materials the plugin and its arena name. */
package org.bukkit;

public enum Material {
	AIR, STONE, DIRT, FIRE, CHEST, TRAPPED_CHEST, STONE_BUTTON, TRAP_DOOR, DARK_OAK_DOOR, ITEM_FRAME, ARROW, BOW,
	BLAZE_ROD, DRAGONS_BREATH, FLINT, FLINT_AND_STEEL, SPLASH_POTION, LINGERING_POTION, LEATHER_CHESTPLATE,
	LEATHER_LEGGINGS, LEATHER_BOOTS;
}
