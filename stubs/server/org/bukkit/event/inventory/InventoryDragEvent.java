/* Host stand-in: org.bukkit.event.inventory.InventoryDragEvent of the Spigot 1.11 server. */
package org.bukkit.event.inventory;

import org.bukkit.event.Event;

public class InventoryDragEvent extends Event {
}
