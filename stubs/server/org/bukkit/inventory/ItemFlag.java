/* Host stand-in: org.bukkit.inventory.ItemFlag of the Spigot 1.11 server. */
package org.bukkit.inventory;

public enum ItemFlag {
	HIDE_ENCHANTS, HIDE_UNBREAKABLE, HIDE_POTION_EFFECTS;
}
