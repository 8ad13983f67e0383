/* Host stand-in: org.bukkit.inventory.EquipmentSlot of the Spigot 1.11 server. */
package org.bukkit.inventory;

public enum EquipmentSlot {
	HAND, OFF_HAND, FEET, LEGS, CHEST, HEAD;
}
