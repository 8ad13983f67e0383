/* Host stand-in: org.bukkit.event.EventPriority of the Spigot 1.11 server; handlers run in this order. */
package org.bukkit.event;

public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR;
}
