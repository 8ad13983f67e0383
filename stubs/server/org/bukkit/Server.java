/* Host stand-in: org.bukkit.Server of the Spigot 1.11 server. */
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public interface Server {
	PluginManager getPluginManager();
}
