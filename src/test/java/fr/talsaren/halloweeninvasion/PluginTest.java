package fr.talsaren.halloweeninvasion;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.craftbukkit.v1_11_R1.CraftServer;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in server with the plugin of plugin.yml, as the host does, and stops it after
 * each test.
 */
public abstract class PluginTest {
	@TempDir
	protected Path folder;
	protected CraftServer server;

	/** Enables the plugin with config.yml's settings, some replaced ("language: FRENCH"). */
	protected void enable(String... settings) throws Exception {
		Map<String, String> config = new LinkedHashMap<>();
		config.put("world", "world");
		config.put("language", "ENGLISH");
		// No update server here unless a test writes one.
		config.put("update-address", folder.resolve("updates").toUri() + "");
		for (String setting : settings)
			config.put(setting.substring(0, setting.indexOf(':')), setting.substring(setting.indexOf(':') + 1).trim());
		StringBuilder yaml = new StringBuilder();
		config.forEach((key, value) -> yaml.append(key).append(": \"").append(value).append("\"\n"));
		Path dataFolder = Files.createDirectories(folder.resolve("plugins").resolve("MonsterInvasion"));
		Files.write(dataFolder.resolve("config.yml"), yaml.toString().getBytes(StandardCharsets.UTF_8));
		server = new CraftServer();
		server.loadPlugin(folder.resolve("plugins").toFile());
	}

	@AfterEach
	void stop() {
		if (server != null)
			server.stop();
	}

	protected CraftPlayer join(String name) {
		return server.join(name);
	}

	protected void tick(int ticks) {
		server.tick(ticks);
	}

	/** Whether the player was shown a text holding the part. */
	protected static boolean saw(CraftPlayer player, String part) {
		return player.getShown().stream().anyMatch(text -> text.contains(part));
	}

	protected static void write(File file, String text) throws IOException {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	protected static List<String> lore(org.bukkit.inventory.ItemStack item) {
		return item.getItemMeta().getLore();
	}
}
