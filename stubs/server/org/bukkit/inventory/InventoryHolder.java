/* Host stand-in: org.bukkit.inventory.InventoryHolder of the Spigot 1.11 server. */
package org.bukkit.inventory;

public interface InventoryHolder {
}
