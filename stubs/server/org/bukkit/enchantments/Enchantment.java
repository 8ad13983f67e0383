/* Host stand-in: org.bukkit.enchantments.Enchantment of the Spigot 1.11 server. */
package org.bukkit.enchantments;

public enum Enchantment {
	ARROW_INFINITE, DEPTH_STRIDER;
}
