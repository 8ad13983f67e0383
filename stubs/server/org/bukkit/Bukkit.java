/* Host stand-in: org.bukkit.Bukkit of the Spigot 1.11 server, the static door to the running server. */
package org.bukkit;

import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarFlag;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_11_R1.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
	private static CraftServer server;

	public static void setServer(CraftServer server) {
		Bukkit.server = server;
	}

	public static CraftServer getServer() {
		return server;
	}

	public static World getWorld(String name) {
		return server.getWorld(name);
	}

	public static List<World> getWorlds() {
		return server.getWorlds();
	}

	/** A copy, so a loop may kick players. */
	public static Collection<? extends Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static ScoreboardManager getScoreboardManager() {
		return server.getScoreboardManager();
	}

	public static Logger getLogger() {
		return server.getLogger();
	}

	/**
	 * The flags are dropped here, unlike Bukkit, which passes them to the server.
	 */
	public static BossBar createBossBar(String title, BarColor color, BarStyle style, BarFlag... flags) {
		return server.createBossBar(title, color, style);
	}

	/**
	 * The owner is ignored here, unlike Bukkit, where it becomes the inventory's holder.
	 */
	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(size, title);
	}

	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		return server.dispatchCommand(sender, commandLine);
	}
}
