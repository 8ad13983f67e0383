/* Host stand-in: org.bukkit.attribute.Attribute of the Spigot 1.11 server. */
package org.bukkit.attribute;

public enum Attribute {
	GENERIC_MAX_HEALTH, GENERIC_KNOCKBACK_RESISTANCE;
}
