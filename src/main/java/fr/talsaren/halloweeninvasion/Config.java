package fr.talsaren.halloweeninvasion;

import fr.talsaren.halloweeninvasion.translation.Language;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * config.yml ships in the jar and is copied to the data folder the first time, where admins edit
 * it.
 */
public class Config {

	public static void registerConfig(Plugin plugin) {
		plugin.saveDefaultConfig();
	}

	public static void readConfig(Plugin plugin) {
		FileConfiguration config = plugin.getConfig();
		Halloween.worldName = config.getString("world");
		Halloween.language = Language.valueOf(config.getString("language").toUpperCase());
		Requests.updateAddress = config.getString("update-address");
	}
}
