/* Host stand-in: the Spigot 1.11 server itself (CraftServer): one world, the players, the plugin of plugin.yml. */
package org.bukkit.craftbukkit.v1_11_R1;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements Server {
	private final Logger logger = Logger.getLogger("Minecraft");
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginManager pluginManager = new PluginManager();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final List<World> worlds = new ArrayList<>();
	private final List<CraftPlayer> players = new ArrayList<>();
	private final List<BossBar> bossBars = new ArrayList<>();
	private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
	private final List<String> consoleMessages = new ArrayList<>();
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			show("CONSOLE", message, consoleMessages);
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}
	};
	private JavaPlugin plugin;

	/** The world "world" exists before any plugin loads. */
	public CraftServer() {
		worlds.add(new CraftWorld("world"));
		Bukkit.setServer(this);
	}

	/** Loads the plugin that plugin.yml on the classpath names, its data folder under pluginsFolder, and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin loadPlugin(File pluginsFolder) throws ReflectiveOperationException {
		Map<String, Object> description;
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
		String name = (String) description.get("name");
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> command : declared.entrySet())
			commands.put(command.getKey(), new PluginCommand((String) command.getValue().get("usage")));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, name, new File(pluginsFolder, name), commands);
		logger.info("Enabling " + name + " v" + description.get("version"));
		plugin.onEnable();
		return plugin;
	}

	/** Disables the plugin and forgets every task. */
	public void stop() {
		try {
			if (plugin != null) {
				logger.info("Disabling " + plugin.getName());
				plugin.onDisable();
			}
		} catch (RuntimeException e) {
			logger.log(Level.SEVERE, "Error while disabling " + plugin.getName(), e);
		}
		scheduler.cancelAllTasks();
	}

	/** One server tick: due tasks, then every entity. */
	public void tick() {
		scheduler.tick();
		for (World world : worlds)
			((CraftWorld) world).tick();
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			tick();
	}

	/** NAME connects; a name already online is a rejoin, which replaces that player. */
	public CraftPlayer join(String name) {
		CraftPlayer online = getPlayer(name);
		if (online != null)
			disconnect(online);
		CraftWorld world = (CraftWorld) worlds.get(0);
		CraftPlayer player = new CraftPlayer(world, name);
		if (online != null)
			player.load(online);
		players.add(player);
		world.add(player);
		logger.info(name + " joined the game");
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	/**
	 * No PlayerQuitEvent fires here, unlike a real player leaving, and the rejoin in join uses
	 * this too.
	 */
	public void disconnect(CraftPlayer player) {
		players.remove(player);
		((CraftWorld) player.getWorld()).remove(player);
	}

	public CraftPlayer getPlayer(String name) {
		// Only a whole name matches, ignoring case; Bukkit's getPlayer also falls back to an
		// online name that starts with the given text.
		for (CraftPlayer player : players)
			if (player.getName().equalsIgnoreCase(name))
				return player;
		return null;
	}

	public List<CraftPlayer> getOnlinePlayers() {
		// A copy, where CraftServer hands out a live read-only view.
		return new ArrayList<>(players);
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().replaceFirst("^/", "").split("\\s+");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		String[] args = new String[words.length - 1];
		System.arraycopy(words, 1, args, 0, args.length);
		return command.execute(sender, words[0], args);
	}

	/** Prints what a player (or the console) is shown, as [NAME] text, and keeps it. */
	public static void show(String name, String text, List<String> kept) {
		kept.add(text);
		System.out.println("[" + name + "] " + text);
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public List<String> getConsoleMessages() {
		return consoleMessages;
	}

	/**
	 * Bukkit's createBossBar also takes BarFlag arguments; bars are kept here so that getBossBars
	 * can find them.
	 */
	public BossBar createBossBar(String title, BarColor color, BarStyle style) {
		BossBar bar = new BossBar(title, color, style);
		bossBars.add(bar);
		return bar;
	}

	/** The visible bars that show to this player. */
	public List<BossBar> getBossBars(CraftPlayer player) {
		List<BossBar> seen = new ArrayList<>();
		for (BossBar bar : bossBars)
			if (bar.isVisible() && bar.getPlayers().contains(player))
				seen.add(bar);
		return seen;
	}

	public World getWorld(String name) {
		for (World world : worlds)
			if (world.getName().equals(name))
				return world;
		return null;
	}

	public List<World> getWorlds() {
		return new ArrayList<>(worlds);
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public Logger getLogger() {
		return logger;
	}
}
