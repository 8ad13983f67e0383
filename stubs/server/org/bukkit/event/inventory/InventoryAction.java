/* Host stand-in: org.bukkit.event.inventory.InventoryAction of the Spigot 1.11 server. */
package org.bukkit.event.inventory;

public enum InventoryAction {
	NOTHING, PICKUP_ALL;
}
