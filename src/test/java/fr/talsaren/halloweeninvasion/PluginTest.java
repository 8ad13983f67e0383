package fr.talsaren.halloweeninvasion;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import fr.talsaren.halloweeninvasion.api.IPlayer;
import fr.talsaren.halloweeninvasion.api.InvasionAPI;
import fr.talsaren.halloweeninvasion.api.InvasionMatchListener;
import fr.talsaren.halloweeninvasion.api.MatchEndEvent;
import fr.talsaren.halloweeninvasion.api.MatchStartEvent;
import fr.talsaren.halloweeninvasion.entities.HalloweenEntities;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_11_R1.CraftServer;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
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
	/** The log's messages since the plugin was enabled. */
	protected final List<String> logged = Collections.synchronizedList(new ArrayList<>());
	private final Handler logHandler = new Handler() {
		@Override
		public void publish(LogRecord record) {
			logged.add(record.getMessage());
		}

		@Override
		public void flush() {
		}

		@Override
		public void close() {
		}
	};

	/** Enables the plugin with config.yml's settings, some replaced ("language: FRENCH"). */
	protected void enable(String... settings) throws Exception {
		Map<String, String> config = new LinkedHashMap<>();
		config.put("world", "world");
		config.put("language", "ENGLISH");
		// No update server here unless a test writes one.
		config.put("update-address", folder.toUri() + "updates/");
		for (String setting : settings)
			config.put(setting.substring(0, setting.indexOf(':')), setting.substring(setting.indexOf(':') + 1).trim());
		StringBuilder yaml = new StringBuilder();
		config.forEach((key, value) -> yaml.append(key).append(": \"").append(value).append("\"\n"));
		Path dataFolder = Files.createDirectories(folder.resolve("plugins").resolve("MonsterInvasion"));
		Files.write(dataFolder.resolve("config.yml"), yaml.toString().getBytes(StandardCharsets.UTF_8));
		Logger.getLogger("").addHandler(logHandler);
		server = new CraftServer();
		server.loadPlugin(folder.resolve("plugins").toFile());
	}

	@AfterEach
	void stop() {
		if (server != null)
			server.stop();
		Logger.getLogger("").removeHandler(logHandler);
		// As a fresh server has them; the API changes them for good.
		Halloween.autoStart = true;
		Halloween.kickOtherPlayers = false;
	}

	/** A match of one Gunslinger (slot 11) at a forced difficulty, through the API. */
	protected CraftPlayer match(Difficulty difficulty) {
		return team(difficulty, 11)[0];
	}

	/** A match at a forced difficulty, through the API: A, B... pick the heroes of these menu slots. */
	protected CraftPlayer[] team(Difficulty difficulty, int... slots) {
		InvasionAPI.resetMatch(false, false, difficulty, slots.length);
		CraftPlayer[] players = new CraftPlayer[slots.length];
		for (int i = 0; i < slots.length; i++)
			players[i] = join(String.valueOf((char) ('A' + i)));
		InvasionAPI.startMatch();
		for (int i = 0; i < slots.length; i++)
			players[i].click(slots[i]);
		tick(100);
		return players;
	}

	/** Stops the match's loops (spawns, door, timeline), so that only the test's mobs are about. */
	protected static void quiet() {
		Bukkit.getScheduler().cancelAllTasks();
	}

	/** Puts a plugin mob in the world, x blocks west of the spawn point where the match's players stand. */
	protected static LivingEntity spawn(net.minecraft.server.v1_11_R1.Entity mob, double x) {
		return (LivingEntity) HalloweenEntities.spawnEntity(mob, west(x)).getBukkitEntity();
	}

	protected static Location west(double x) {
		Location location = Halloween.SPAWN_POINT.clone();
		location.setX(location.getX() - x);
		return location;
	}

	protected static void aim(CraftPlayer player, Entity target) {
		Location at = target.getLocation();
		player.look(at.getX(), at.getY(), at.getZ());
	}

	protected static boolean at(Entity entity, Location location) {
		return entity.getLocation().distance(location) < 1e-6;
	}

	protected static long count(CraftPlayer player, String part) {
		return player.getShown().stream().filter(text -> text.contains(part)).count();
	}

	protected static List<Entity> named(String name) {
		List<Entity> found = new ArrayList<>();
		for (Entity entity : Bukkit.getWorld("world").getEntities())
			if (entity.getName().equals(name))
				found.add(entity);
		return found;
	}

	/** Records the API's events as "start DIFFICULTY [A GUNSLINGER]" and "end RESULT door [A GUNSLINGER]". */
	protected static List<String> listen() {
		List<String> events = new ArrayList<>();
		InvasionAPI.registerListener(new InvasionMatchListener() {
			@Override
			public void onMatchStart(MatchStartEvent e) {
				events.add("start " + e.getDifficulty() + " " + players(e.getPlayers()));
			}

			@Override
			public void onMatchEnd(MatchEndEvent e) {
				events.add("end " + e.getResult() + " " + e.getDoorHealth() + " " + players(e.getPlayers()));
			}
		});
		return events;
	}

	protected static String players(List<IPlayer> players) {
		List<String> names = new ArrayList<>();
		for (IPlayer player : players)
			names.add(player.getPlayer().getName() + " " + player.getHero());
		return names.toString();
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
