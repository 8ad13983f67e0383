/* Host stand-in: org.bukkit.event.HandlerList of the Spigot 1.11 server. */
package org.bukkit.event;

import org.bukkit.Bukkit;

public class HandlerList {
	public static void unregisterAll(Listener listener) {
		Bukkit.getPluginManager().unregisterAll(listener);
	}
}
