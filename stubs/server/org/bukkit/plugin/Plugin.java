/* Host stand-in: org.bukkit.plugin.Plugin of the Spigot 1.11 server. */
package org.bukkit.plugin;

import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
	String getName();

	Logger getLogger();

	FileConfiguration getConfig();

	void saveDefaultConfig();

	void onEnable();

	void onDisable();
}
