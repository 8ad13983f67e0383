/* Host stand-in: org.bukkit.plugin.java.JavaPlugin of the Spigot 1.11 server. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_11_R1.CraftServer;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
	private CraftServer server;
	private String name;
	private File dataFolder;
	private Logger logger;
	private Map<String, PluginCommand> commands;
	private FileConfiguration config;

	/** Called by the server that loads the plugin, before onEnable. */
	public final void init(CraftServer server, String name, File dataFolder, Map<String, PluginCommand> commands) {
		this.server = server;
		this.name = name;
		this.dataFolder = dataFolder;
		this.commands = commands;
		// A plain named Logger, while Bukkit's PluginLogger puts the plugin name in front of each
		// message.
		this.logger = Logger.getLogger(name);
	}

	public Server getServer() {
		return server;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Logger getLogger() {
		return logger;
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	/** Copies the jar's config.yml to the data folder unless one is already there. */
	@Override
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists())
			return;
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			dataFolder.mkdirs();
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public FileConfiguration getConfig() {
		// Reads only the data folder's file, while Bukkit's also sets the jar's config.yml as
		// defaults.
		if (config == null) {
			try (InputStream in = new FileInputStream(new File(dataFolder, "config.yml"))) {
				Map<String, Object> values = new Yaml().load(in);
				config = new FileConfiguration(values == null ? new HashMap<>() : values);
			} catch (IOException e) {
				config = new FileConfiguration(new HashMap<>());
			}
		}
		return config;
	}

	@Override
	public void onEnable() {
	}

	@Override
	public void onDisable() {
	}
}
