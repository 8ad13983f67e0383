/*
 * Runs a timed wave-defence match on a Bukkit server: players pick heroes, then defend a door from
 * spawned monsters until the scripted bosses are all dead or the door's health reaches zero.
 * onEnable wires up commands, listeners and the hero menu, then calls reset, which clears leftover
 * entities, sets world rules and rebuilds the shared static state: door health, boss bar, timer,
 * and the vote and hero maps. startMatch opens the hero menu, and start then picks the difficulty
 * and timeline, prepares players and schedules repeating tasks for spawns, door damage, timeline
 * events and the victory check. Both end paths capture the final door percentage and player list,
 * call disable and then reset, and only then notify the registered API listeners.
 */
package fr.talsaren.halloweeninvasion;

import fr.talsaren.halloweeninvasion.api.IPlayer;
import fr.talsaren.halloweeninvasion.api.InvasionMatchListener;
import fr.talsaren.halloweeninvasion.api.MatchEndEvent;
import fr.talsaren.halloweeninvasion.api.MatchStartEvent;
import fr.talsaren.halloweeninvasion.api.Result;
import fr.talsaren.halloweeninvasion.commands.CommandReset;
import fr.talsaren.halloweeninvasion.commands.CommandSpawnBoss;
import fr.talsaren.halloweeninvasion.commands.CommandStart;
import fr.talsaren.halloweeninvasion.commands.CommandSwitchHero;
import fr.talsaren.halloweeninvasion.commands.CommandVoteDifficulty;
import fr.talsaren.halloweeninvasion.entities.HalloweenBear;
import fr.talsaren.halloweeninvasion.entities.HalloweenEntities;
import fr.talsaren.halloweeninvasion.entities.HalloweenEntity;
import fr.talsaren.halloweeninvasion.entities.HalloweenGolem;
import fr.talsaren.halloweeninvasion.entities.HalloweenReaper;
import fr.talsaren.halloweeninvasion.entities.HalloweenWheel;
import fr.talsaren.halloweeninvasion.entities.HalloweenZombie;
import fr.talsaren.halloweeninvasion.events.PluginListener;
import fr.talsaren.halloweeninvasion.heroes.Hero;
import fr.talsaren.halloweeninvasion.timeline.Timeline;
import fr.talsaren.halloweeninvasion.timeline.TimelineEvent;
import fr.talsaren.halloweeninvasion.timeline.TimelineEventBearBoss;
import fr.talsaren.halloweeninvasion.timeline.TimelineEventReaperBoss;
import fr.talsaren.halloweeninvasion.timeline.TimelineEventWheel;
import fr.talsaren.halloweeninvasion.translation.Language;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.logging.Level;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.TextComponent;
import net.minecraft.server.v1_11_R1.EntityInsentient;
import net.minecraft.server.v1_11_R1.PathEntity;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.attribute.Attribute;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftEntity;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;

/**
 * Bukkit creates this plugin class and calls onEnable and onDisable, while commands, listeners and
 * scheduled tasks reach the match through its public static fields.
 */
public class Halloween extends JavaPlugin {
	public static final int VERSION = 6;
	public static final String PLUGIN_NAME = "Monster Invasion";
	public static volatile int webVersion = 0;
	public static volatile String webURL = "https://www.google.com/";
	/**
	 * Every match location, spawn and entity sweep resolves the world by this name, so it must
	 * name a loaded world by the time onEnable builds the locations.
	 */
	public static String worldName = "world";
	public static Language language = Language.ENGLISH;

	// Game vars
	public static final int DEFAULT_PLAYERS_NEEDED_TO_START = 4;
	/**
	 * Overwritten by every reset call with the value passed in, so a custom threshold lasts only
	 * until the next reset.
	 */
	public static int playersNeededToStart = DEFAULT_PLAYERS_NEEDED_TO_START;
	public static Difficulty wantedDifficulty;
	public static boolean forceDifficulty;
	/**
	 * Holds one vote per player UUID; reset replaces the map, so votes never carry over into the
	 * next match.
	 */
	public static HashMap<UUID, Difficulty> votedDifficulty;
	public static boolean votesOpen;
	public static boolean autoStart = true;
	public static boolean kickOtherPlayers = false;
	public static boolean inHeroSelect = false;
	/**
	 * Holds one hero per player UUID. switchHero replaces an entry, start calls start on each
	 * value, and disable removes them and unregisters their listeners before reset swaps in an
	 * empty map.
	 */
	public static HashMap<UUID, Hero> heroes;
	public static boolean hasMatchStarted;
	public static Plugin halloween;
	/**
	 * doorHealth is kept between 0 and this value; the boss bar and the status texts use the ratio
	 * of the two, so 100 makes one point of damage equal one percent.
	 */
	public static double doorMaxHealth = 100;
	public static double doorHealth;
	public static BossBar doorBar;
	public static List<Player> players;
	/**
	 * Set to 300 by reset; the door title formats it, and the timeline task passes it to getEvents
	 * to find the events due at that moment.
	 */
	public static volatile int timer;
	public static ThreadTimer tTimer;
	public static Difficulty difficulty;
	public static Timeline timeline;
	public static Inventory invHero;
	public static List<UUID> bosses; // Bosses are used to check if all bosses are dead, which is one of the victory
										// conditions
	public static List<InvasionMatchListener> apiListeners;

	// Locations
	public static Location SPAWN_ROOM;
	/**
	 * Players are teleported here when a match starts; SPAWN_ROOM is where reset and both match
	 * endings send them.
	 */
	public static Location SPAWN_POINT;
	/**
	 * Zombies and wheels keep re-pathing toward this point, and the door-damage task scans a small
	 * box around it for monsters that reached the door.
	 */
	public static Location EXPLOSION_POINT;

	@Override
	public void onEnable() {
		// Set first because the static methods below schedule tasks and register listeners against
		// this instance.
		halloween = this;

		// Config is registered and read before the locations and the hero menu title below, which
		// read the static worldName and language.
		Config.registerConfig(this);
		Config.readConfig(this);

		// Each name must be declared in the plugin's command list or getCommand returns null and
		// this line throws.
		getCommand("switchhero").setExecutor(new CommandSwitchHero());
		getCommand("start").setExecutor(new CommandStart());
		getCommand("reset").setExecutor(new CommandReset());
		getCommand("spawnboss").setExecutor(new CommandSpawnBoss());
		getCommand("vd").setExecutor(new CommandVoteDifficulty());

		getServer().getPluginManager().registerEvents(new PluginListener(), this);
		// Created once here rather than in reset, so API listeners stay registered across every
		// match.
		apiListeners = new ArrayList<>();

		// Adding HalloweenEntities
		SPAWN_ROOM = new Location(Bukkit.getWorld(worldName), -1269.5, 64.5, 709.5, 90.0f, 0.0f);
		SPAWN_POINT = new Location(Bukkit.getWorld(worldName), -1276.5, 62.5, 707.5, 90.0f, 0.0f);
		EXPLOSION_POINT = new Location(Bukkit.getWorld(worldName), -1275.5, 62.0, 710.5);
		// Each custom entity class is registered with HalloweenEntities here, before any match can
		// spawn one.
		HalloweenEntities.addToMaps(HalloweenZombie.class, "Super Zombie", 54);
		HalloweenEntities.addToMaps(HalloweenGolem.class, "Super Golem", 99);
		HalloweenEntities.addToMaps(HalloweenWheel.class, "Super Wheel", 67);
		HalloweenEntities.addToMaps(HalloweenBear.class, "Super Bear", 102);
		HalloweenEntities.addToMaps(HalloweenReaper.class, "Super Enderman", 57);

		// Creating the hero inventory
		invHero = Bukkit.createInventory(null, 27, "§0§l" + language.getTranslation("hero.select"));
		invHero.setItem(11, Util.getGunslingerButton());
		invHero.setItem(13, Util.getAlchemistButton());
		invHero.setItem(15, Util.getSoldierButton());

		try {
			// A Metrics failure is only logged, so the plugin still enables without it.
			Metrics metrics = new Metrics(this);
			Metrics.Graph versionGraph = metrics.createGraph("Monster Invasion Version");
			versionGraph.addPlotter(new Metrics.Plotter() {
				@Override
				public int getValue() {
					return VERSION;
				}
			});
			metrics.start();
		} catch (IOException e) {
			e.printStackTrace();
			Bukkit.getLogger().log(Level.WARNING, "Monster Invasion couldn't connect to Metrics (mcstats)");
		}

		// Periodic update check
		Bukkit.getScheduler().runTaskTimerAsynchronously(this, new ThreadCheckUpdate(), 5L, 56000L);
		// Called last, once the world, locations and hero menu exist, to put the server into its
		// lobby state.
		reset(DEFAULT_PLAYERS_NEEDED_TO_START);
	}

	/**
	 * Puts the server back into the lobby state; it is called from onEnable and, right after
	 * disable, from both match endings. registerNewObjective rejects a name that already exists,
	 * so any reset after a match depends on disable having unregistered the Health objective.
	 */
	public static void reset(int playersNeededToStart) {
		inHeroSelect = false;
		hasMatchStarted = false;
		forceDifficulty = false;
		wantedDifficulty = null;
		Halloween.playersNeededToStart = playersNeededToStart;
		votesOpen = false;

		// Removing entities
		List<Entity> entities = Bukkit.getWorld(worldName).getEntities();
		// The sweep removes splash potions, dropped items and any entity whose server handle is a
		// HalloweenEntity, which covers every monster the match spawned.
		for (int a = 0; a < entities.size(); a++) {
			if (entities.get(a).getType() == EntityType.SPLASH_POTION
					|| entities.get(a).getType() == EntityType.DROPPED_ITEM
					|| ((CraftEntity) entities.get(a)).getHandle() instanceof HalloweenEntity) {
				entities.get(a).remove();
			}
		}

		// Fresh collections, so nothing from the previous match's votes, bosses or heroes is left
		// over.
		votedDifficulty = new HashMap<UUID, Difficulty>();

		bosses = new ArrayList<UUID>();
		heroes = new HashMap<UUID, Hero>();

		// The rules are applied to every loaded world, not only the one named by worldName.
		List<World> worlds = Bukkit.getWorlds();
		for (int a = 0; a < worlds.size(); a++) {
			// A zero animal limit together with doMobSpawning set to false means only the plugin's
			// own spawns add mobs.
			worlds.get(a).setAnimalSpawnLimit(0);
			worlds.get(a).setPVP(true);

			worlds.get(a).setGameRuleValue("doDaylightCycle", "false");
			worlds.get(a).setGameRuleValue("doFireTick", "false");
			worlds.get(a).setGameRuleValue("keepInventory", "true");
			worlds.get(a).setGameRuleValue("randomTickSpeed", "0");
			worlds.get(a).setGameRuleValue("reducedDebugInfo", "true");
			worlds.get(a).setGameRuleValue("showDeathMessage", "false");
			worlds.get(a).setGameRuleValue("doMobSpawning", "false");
			worlds.get(a).setGameRuleValue("spectatorsGenerateChunks", "false");
		}

		// Shows each entry's health on the sidebar.
		Bukkit.getScoreboardManager().getMainScoreboard().registerNewObjective("Health", "health")
				.setDisplaySlot(DisplaySlot.SIDEBAR);

		// Creating the timer
		tTimer = new ThreadTimer();
		// 300 seconds, shown by formatTime as " 5:00".
		timer = 300;

		// Door Bar
		doorHealth = doorMaxHealth;
		// A new bar is made on every reset; disable hid and emptied the previous one. Full health
		// makes it white and titled intact.
		doorBar = Bukkit.createBossBar(getDoorStatus(), getDoorColor(), BarStyle.SEGMENTED_20);
		doorBar.setVisible(true);
		doorBar.setProgress(getDoorHealth());

		// Only players online at this moment get the bar and are moved to the lobby.
		for (Player online : Bukkit.getOnlinePlayers()) {
			doorBar.addPlayer(online);
			online.teleport(SPAWN_ROOM);
		}
	}

	/**
	 * Opens the first stage only: it sets inHeroSelect and shows every online player the shared
	 * hero menu. The match itself begins when start is called.
	 */
	public static void startMatch() {
		inHeroSelect = true;
		for (Player player : Bukkit.getOnlinePlayers()) {
			player.sendMessage("§6§l - " + language.getTranslation("hero.select") + " !");
			player.playSound(player.getLocation(), Sound.ENTITY_ENDERDRAGON_GROWL, 1.2f, 0.2f);
			player.openInventory(invHero);
		}
	}

	/**
	 * A null difficulty picks a random one, and changeDifficulty builds the matching timeline
	 * before any task that reads it is scheduled.
	 */
	public static void start(Difficulty diff) {
		if (diff == null)
			changeDifficulty(Util.getRandomDifficulty());
		else
			changeDifficulty(diff);
		// A snapshot of the players online when the match starts.
		players = new ArrayList<Player>(Bukkit.getOnlinePlayers());
		for (int a = 0; a < players.size(); a++) {
			// Players without a hero stay the spectators the vote made them.
			if (heroes.containsKey(players.get(a).getUniqueId()))
				players.get(a).setGameMode(GameMode.SURVIVAL);
			players.get(a).setLevel(0);
			players.get(a).setExp(0f);
			players.get(a).setHealth(players.get(a).getMaxHealth());
			players.get(a).setFoodLevel(40);
			players.get(a).teleport(SPAWN_POINT);
		}

		// Heroes are started only after their players have been reset and teleported.
		for (UUID uuid : heroes.keySet()) {
			heroes.get(uuid).start();
		}

		// Triggers the onMatchStart API event
		MatchStartEvent matchStartEvent = new MatchStartEvent(Util.getIPlayers(), difficulty);
		for (InvasionMatchListener listener : apiListeners) {
			listener.onMatchStart(matchStartEvent);
		}
		// End of the API

		for (Player player : Bukkit.getOnlinePlayers()) {
			player.sendMessage("§a§o" + language.getTranslation("match.started"));
			player.sendMessage("§c§l" + language.getTranslation("match.defenddoor"));
		}

		// tTimer is the ThreadTimer that reset created, started here once the match begins.
		tTimer.start();

		// Refreshes the door bar every second, even without damage, so the timer in its title
		// keeps updating.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(halloween, Halloween::updateDoor, 0, 20L);

		// One repeating task per SpawnPoint, firing every getSpawnRate(difficulty) seconds: a rate
		// of 5 gives a period of 100 ticks.
		for (int a = 0; a < SpawnPoint.values().length; a++) {
			final SpawnPoint spawnPoint = SpawnPoint.values()[a];
			Bukkit.getScheduler().scheduleSyncRepeatingTask(halloween, new Runnable() {
				@Override
				public void run() {
					// nextInt(0, 100) returns 0 to 99, and the check uses less-or-equal, so a
					// chanceToSpawn of 30 passes for 31 of the 100 values, which is 31 percent.
					int shouldSpawn = ThreadLocalRandom.current().nextInt(0, 100);
					if (shouldSpawn <= spawnPoint.chanceToSpawn) {
						switch (spawnPoint.monsterType) {
						case ZOMBIE:
							final net.minecraft.server.v1_11_R1.Entity zombie = HalloweenEntities
									.spawnEntity(getHalloweenZombie(Bukkit.getWorld(worldName)), new Location(Bukkit.getWorld(worldName), spawnPoint.x, spawnPoint.y, spawnPoint.z, spawnPoint.yaw, spawnPoint.pitch));
							// Re-issues the path to the door every 10 ticks after a one-second
							// delay, so the zombie keeps heading for it until it is dead or removed.
							final int[] zombieTask = new int[1];
							// The one-element array lets the anonymous task read its own id, which
							// is only known once scheduling returns, so it can cancel itself after
							// the zombie dies.
							zombieTask[0] = Bukkit.getScheduler().scheduleSyncRepeatingTask(halloween, new Runnable() {
								@Override
								public void run() {
									if (zombie.getBukkitEntity().isDead())
										Bukkit.getScheduler().cancelTask(zombieTask[0]);
									else
										moveTo(zombie, EXPLOSION_POINT, 1.5f);
								}
							}, 20L, 10L);
							break;
						case GOLEM:
							// A second coin flip halves the golem rate, so a chanceToSpawn of 30
							// gives 15.5 percent per run.
							boolean spawn = ThreadLocalRandom.current().nextBoolean();
							if (spawn)
								HalloweenEntities.spawnEntity(new HalloweenGolem(Bukkit.getWorld(worldName)), new Location(Bukkit.getWorld(worldName), spawnPoint.x, spawnPoint.y, spawnPoint.z, spawnPoint.yaw, spawnPoint.pitch));
							break;
						case WHEEL:
							// Every online player hears and reads the warning before the wheel
							// appears.
							for (Player player : Bukkit.getOnlinePlayers()) {
								player.playSound(player.getLocation(), Sound.ENTITY_WITHER_SPAWN, 1f, 1.2f);
								TextComponent message = new TextComponent();
								message.setText(language.getTranslation("boss.call.endermite"));
								message.setColor(ChatColor.RED);
								message.setBold(true);

								player.spigot().sendMessage(message);
							}
							// Depth Strider boots, the same as the zombies wear.
							ItemStack boots = new ItemStack(Material.LEATHER_BOOTS);
							boots.addEnchantment(Enchantment.DEPTH_STRIDER, 1);

							final net.minecraft.server.v1_11_R1.Entity wheel = HalloweenEntities.spawnEntity(new HalloweenWheel(Bukkit.getWorld(worldName)),
									new Location(Bukkit.getWorld(worldName), spawnPoint.x, spawnPoint.y, spawnPoint.z, spawnPoint.yaw, spawnPoint.pitch));
							((LivingEntity) wheel.getBukkitEntity()).getEquipment().setBoots(boots);
							((LivingEntity) wheel.getBukkitEntity()).setGlowing(true);
							// Same self-cancelling pattern as the zombie task, but it re-paths
							// every 5 ticks at speed 1.3 instead of every 10 ticks at 1.5.
							final int[] wheelTask = new int[1];
							wheelTask[0] = Bukkit.getScheduler().scheduleSyncRepeatingTask(halloween, new Runnable() {
								@Override
								public void run() {
									if (wheel.getBukkitEntity().isDead())
										Bukkit.getScheduler().cancelTask(wheelTask[0]);
									else
										moveTo(wheel, EXPLOSION_POINT, 1.3f);
								}
							}, 20L, 5L);
							break;
						default:
							break;
						}
					}
				}
			}, 0L, spawnPoint.getSpawnRate(difficulty) * 20L);
		}

		// Door-breaking task, starting 100 ticks after the match and running every second. It
		// looks in a box with half-sizes 0.4, 2.0 and 0.4 around EXPLOSION_POINT for living
		// zombies and wheels.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(halloween, new Runnable() {
			@Override
			public void run() {
				Collection<Entity> zombiesBreakingDoor = Bukkit.getWorld(worldName)
						.getNearbyEntities(
								EXPLOSION_POINT, 0.4, 2.0, 0.4);
				boolean explode = false;
				for (Entity entity : zombiesBreakingDoor) {
					if (entity instanceof LivingEntity) {
						LivingEntity livingEntity = (LivingEntity) entity;
						if (((CraftEntity) entity).getHandle() instanceof HalloweenZombie
								&& !livingEntity.isDead()) {
							// Removing the monster makes it damage the door only once.
							entity.remove();
							explode = true;
							// A zombie deals 1, 4 or 8 and a wheel 5, 10 or 20 on easy, normal and
							// hard. For example, on hard two zombies and a wheel in one pass deal
							// 8 + 8 + 20 = 36, taking the door from 100 to 64.
							switch (difficulty) {
							case EASY:
								damageDoor(1.0);
								break;
							case NORMAL:
								damageDoor(4.0);
								break;
							case HARD:
								damageDoor(8.0);
								break;
							default:
								break;
							}
						}
						if (((CraftEntity) entity).getHandle() instanceof HalloweenWheel
							&& !livingEntity.isDead()) {
							entity.remove();
							explode = true;
							switch (difficulty) {
							case EASY:
								damageDoor(5.0);
								break;
							case NORMAL:
								damageDoor(10.0);
								break;
							case HARD:
								damageDoor(20.0);
								break;
							default:
								break;
							}
						}
					}
				}

				// One explosion per pass however many monsters arrived, at fixed coordinates with
				// power 2, no fire and no block damage.
				if (explode)
					Bukkit.getWorld(worldName).createExplosion(-1275.5, 64, 710.5, 2f, false, false);
				// Runs after the damage so a door that just hit zero ends the match in the same
				// pass.
				updateDoor();
			}
		}, 100L, 20L);

		// Polls the timeline twice per second, so the same timer value is seen more than once.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(halloween, new Runnable() {
			@Override
			public void run() {
				List<TimelineEvent> events = timeline.getEvents(timer);
				for (int a = 0; a < events.size(); a++) {
					// The done flag makes each event fire only once, and it is set before runEvent
					// so an event that throws is not retried.
					if (!events.get(a).isDone()) {
						events.get(a).setDone(true);
						events.get(a).runEvent();
					}
				}
			}
		}, 0, 10L);
		// Victory check, every second.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(halloween, new Runnable() {
			@Override
			public void run() {
				// Nothing is checked until at least five boss UUIDs are recorded; each timeline
				// built by changeDifficulty holds five boss events, two bear and three reaper.
				if (bosses.size() >= 5) {
					boolean isFinished = true;
					for (UUID uuid : bosses) {
						// Only a boss that is found in the world and still alive clears
						// isFinished, so a boss whose entity is gone counts as beaten.
						List<Entity> entities = Bukkit.getWorld(worldName).getEntities();
						for (Entity entity : entities) {
							if (entity.getUniqueId().compareTo(uuid) == 0) {
								LivingEntity lEntity = (LivingEntity) entity;
								if (!lEntity.isDead())
									isFinished = false;
							}
						}
					}
					if (isFinished) {
						for (Player player : Bukkit.getOnlinePlayers()) {
							player.teleport(SPAWN_ROOM);
							// The victory title is sent only while the door still has health.
							if (doorHealth > 0)
								player.sendTitle("§a§l" + language.getTranslation("generic.victory") + " !",
										language.getTranslation("generic.door.health") + " : "
												+ (Math.ceil((doorHealth / doorMaxHealth) * 100)) + "%");
						}
						// The door health and the heroes are reset below, so keep the final values
						int doorPercentage = (int) Math.ceil((doorHealth / doorMaxHealth) * 100);
						List<IPlayer> matchPlayers = Util.getIPlayers();
						// disable cancels every task of this plugin, this one included, before
						// reset starts the lobby again.
						disable();
						reset(DEFAULT_PLAYERS_NEEDED_TO_START);

						// The victory event fires only when the captured door percentage is above
						// zero.
						if (doorPercentage > 0) {
							// Triggers the onMatchEnd API event
							MatchEndEvent matchEndEvent = new MatchEndEvent(matchPlayers, difficulty,
									Result.VICTORY, doorPercentage);
							for (InvasionMatchListener listener : apiListeners) {
								listener.onMatchEnd(matchEndEvent);
							}
							// End of the API
						}
					}
				}
			}
		}, 0L, 20L);
		// Set last; from now on switchHero starts a newly chosen hero at once.
		hasMatchStarted = true;
	}

	@Override
	public void onDisable() {
		disable();
	}

	/**
	 * Stops the match; it is called from onDisable and from both match endings, each time before
	 * reset.
	 */
	public static void disable() {
		// Cancels every task of this plugin: the spawn, door, timeline and victory tasks, each
		// monster's path task, and also the periodic update check started in onEnable.
		Bukkit.getScheduler().cancelTasks(halloween);
		if (heroes != null) {
			// Iterates over a copy of the values, removing each hero and unregistering it as a
			// listener.
			List<Hero> heroList = new ArrayList<Hero>(heroes.values());
			for (int a = 0; a < heroList.size(); a++) {
				heroList.get(a).remove();
				HandlerList.unregisterAll(heroList.get(a));
			}
		}

		// Removing entities
		List<Entity> entities = Bukkit.getWorld(worldName).getEntities();
		for (int a = 0; a < entities.size(); a++) {
			if (entities.get(a).getType() == EntityType.SPLASH_POTION
					|| entities.get(a).getType() == EntityType.DROPPED_ITEM
					|| ((CraftEntity) entities.get(a)).getHandle() instanceof HalloweenEntity) {
				entities.get(a).remove();
			}
		}

		for (Player player : Bukkit.getOnlinePlayers()) {
			// Removes the herochosen metadata so every player has to pick again next match.
			player.removeMetadata("herochosen", halloween);
		}

		// Unregistered so that the next reset can register the objective again.
		Bukkit.getScoreboardManager().getMainScoreboard().getObjective("Health").unregister();

		doorBar.setVisible(false);
		doorBar.removeAll();
		tTimer.stop();
	}

	/**
	 * Builds the same schedule for every difficulty: nine wheel events every 30 seconds from 270
	 * down to 30, cycling over three locations; bear bosses at 180 and 0; and reaper bosses at
	 * 240, 75 and 35. Only the float passed to each wheel event differs: 0.9, 1.4 or 1.7. The
	 * default case leaves the timeline empty.
	 */
	public static void changeDifficulty(Difficulty newDifficulty) {
		difficulty = newDifficulty;
		final Timeline newTimeline = new Timeline();
		switch (difficulty) {
		case EASY:
			newTimeline.addEvent(new TimelineEventWheel(270, new Location(Bukkit.getWorld(worldName), -1308.5, 66.5, 696.5), 0.9f));
			newTimeline.addEvent(new TimelineEventWheel(240, new Location(Bukkit.getWorld(worldName), -1314.5, 67.5, 721.5), 0.9f));
			newTimeline.addEvent(new TimelineEventWheel(210, new Location(Bukkit.getWorld(worldName), -1308.5, 62.5, 706.5), 0.9f));
			newTimeline.addEvent(new TimelineEventWheel(180, new Location(Bukkit.getWorld(worldName), -1308.5, 66.5, 696.5), 0.9f));
			newTimeline.addEvent(new TimelineEventWheel(150, new Location(Bukkit.getWorld(worldName), -1314.5, 67.5, 721.5), 0.9f));
			newTimeline.addEvent(new TimelineEventWheel(120, new Location(Bukkit.getWorld(worldName), -1308.5, 62.5, 706.5), 0.9f));
			newTimeline.addEvent(new TimelineEventWheel(90, new Location(Bukkit.getWorld(worldName), -1308.5, 66.5, 696.5), 0.9f));
			newTimeline.addEvent(new TimelineEventWheel(60, new Location(Bukkit.getWorld(worldName), -1314.5, 67.5, 721.5), 0.9f));
			newTimeline.addEvent(new TimelineEventWheel(30, new Location(Bukkit.getWorld(worldName), -1308.5, 62.5, 706.5), 0.9f));
			
			newTimeline.addEvent(new TimelineEventBearBoss(180, new Location(Bukkit.getWorld(worldName), -1301.5, 62.5, 705.5)));
			newTimeline.addEvent(new TimelineEventBearBoss(0, new Location(Bukkit.getWorld(worldName), -1301.5, 62.5, 705.5)));
			
			newTimeline.addEvent(new TimelineEventReaperBoss(240, new Location(Bukkit.getWorld(worldName), -1282.5, 62.5, 708.5)));
			newTimeline.addEvent(new TimelineEventReaperBoss(75, new Location(Bukkit.getWorld(worldName), -1282.5, 62.5, 708.5)));
			newTimeline.addEvent(new TimelineEventReaperBoss(35, new Location(Bukkit.getWorld(worldName), -1282.5, 62.5, 708.5)));
			break;
		case NORMAL:
			newTimeline.addEvent(new TimelineEventWheel(270, new Location(Bukkit.getWorld(worldName), -1308.5, 66.5, 696.5), 1.4f));
			newTimeline.addEvent(new TimelineEventWheel(240, new Location(Bukkit.getWorld(worldName), -1314.5, 67.5, 721.5), 1.4f));
			newTimeline.addEvent(new TimelineEventWheel(210, new Location(Bukkit.getWorld(worldName), -1308.5, 62.5, 706.5), 1.4f));
			newTimeline.addEvent(new TimelineEventWheel(180, new Location(Bukkit.getWorld(worldName), -1308.5, 66.5, 696.5), 1.4f));
			newTimeline.addEvent(new TimelineEventWheel(150, new Location(Bukkit.getWorld(worldName), -1314.5, 67.5, 721.5), 1.4f));
			newTimeline.addEvent(new TimelineEventWheel(120, new Location(Bukkit.getWorld(worldName), -1308.5, 62.5, 706.5), 1.4f));
			newTimeline.addEvent(new TimelineEventWheel(90, new Location(Bukkit.getWorld(worldName), -1308.5, 66.5, 696.5), 1.4f));
			newTimeline.addEvent(new TimelineEventWheel(60, new Location(Bukkit.getWorld(worldName), -1314.5, 67.5, 721.5), 1.4f));
			newTimeline.addEvent(new TimelineEventWheel(30, new Location(Bukkit.getWorld(worldName), -1308.5, 62.5, 706.5), 1.4f));
			
			newTimeline.addEvent(new TimelineEventBearBoss(180, new Location(Bukkit.getWorld(worldName), -1301.5, 62.5, 705.5)));
			newTimeline.addEvent(new TimelineEventBearBoss(0, new Location(Bukkit.getWorld(worldName), -1301.5, 62.5, 705.5)));
			
			newTimeline.addEvent(new TimelineEventReaperBoss(240, new Location(Bukkit.getWorld(worldName), -1282.5, 62.5, 708.5)));
			newTimeline.addEvent(new TimelineEventReaperBoss(75, new Location(Bukkit.getWorld(worldName), -1282.5, 62.5, 708.5)));
			newTimeline.addEvent(new TimelineEventReaperBoss(35, new Location(Bukkit.getWorld(worldName), -1282.5, 62.5, 708.5)));
			
			break;
		case HARD:
			newTimeline.addEvent(new TimelineEventWheel(270, new Location(Bukkit.getWorld(worldName), -1308.5, 66.5, 696.5), 1.7f));
			newTimeline.addEvent(new TimelineEventWheel(240, new Location(Bukkit.getWorld(worldName), -1314.5, 67.5, 721.5), 1.7f));
			newTimeline.addEvent(new TimelineEventWheel(210, new Location(Bukkit.getWorld(worldName), -1308.5, 62.5, 706.5), 1.7f));
			newTimeline.addEvent(new TimelineEventWheel(180, new Location(Bukkit.getWorld(worldName), -1308.5, 66.5, 696.5), 1.7f));
			newTimeline.addEvent(new TimelineEventWheel(150, new Location(Bukkit.getWorld(worldName), -1314.5, 67.5, 721.5), 1.7f));
			newTimeline.addEvent(new TimelineEventWheel(120, new Location(Bukkit.getWorld(worldName), -1308.5, 62.5, 706.5), 1.7f));
			newTimeline.addEvent(new TimelineEventWheel(90, new Location(Bukkit.getWorld(worldName), -1308.5, 66.5, 696.5), 1.7f));
			newTimeline.addEvent(new TimelineEventWheel(60, new Location(Bukkit.getWorld(worldName), -1314.5, 67.5, 721.5), 1.7f));
			newTimeline.addEvent(new TimelineEventWheel(30, new Location(Bukkit.getWorld(worldName), -1308.5, 62.5, 706.5), 1.7f));
			
			newTimeline.addEvent(new TimelineEventBearBoss(180, new Location(Bukkit.getWorld(worldName), -1301.5, 62.5, 705.5)));
			newTimeline.addEvent(new TimelineEventBearBoss(0, new Location(Bukkit.getWorld(worldName), -1301.5, 62.5, 705.5)));
			
			newTimeline.addEvent(new TimelineEventReaperBoss(240, new Location(Bukkit.getWorld(worldName), -1282.5, 62.5, 708.5)));
			newTimeline.addEvent(new TimelineEventReaperBoss(75, new Location(Bukkit.getWorld(worldName), -1282.5, 62.5, 708.5)));
			newTimeline.addEvent(new TimelineEventReaperBoss(35, new Location(Bukkit.getWorld(worldName), -1282.5, 62.5, 708.5)));
			break;
		default:
			break;
		}
		// The shared timeline is replaced only once the new one is complete.
		timeline = newTimeline;
	}

	/**
	 * The old hero's listeners are removed before the new hero is registered, so one player never
	 * has two heroes reacting to events.
	 */
	public static void switchHero(Player player, Hero hero) {
		// Unregistering listeners from old hero and register new ones to the new hero
		if (heroes.containsKey(player.getUniqueId()))
			HandlerList.unregisterAll(heroes.get(player.getUniqueId()));
		Bukkit.getServer().getPluginManager().registerEvents(hero, halloween);

		heroes.put(player.getUniqueId(), hero);
		player.getInventory().clear();
		// A base knockback resistance of 1.0 is the attribute's full value.
		player.getAttribute(Attribute.GENERIC_KNOCKBACK_RESISTANCE).setBaseValue(1.0);
		hero.setInventory(player);
		// During hero select the hero is only equipped; start later starts every stored hero.
		if (hasMatchStarted)
			hero.start();
	}

	/**
	 * Clamps at zero: a door at 3 hit for 8 becomes 0, not -5. updateDoor then handles a defeat.
	 */
	public static void damageDoor(double damage) {
		if (doorHealth - damage > 0)
			doorHealth -= damage;
		else
			doorHealth = 0;
		updateDoor();
	}

	/**
	 * Runs every second and after every hit. When health reaches zero it ends the match, and
	 * because disable cancels the tasks and reset refills the door, the defeat is handled only
	 * once.
	 */
	public static void updateDoor() {
		doorBar.setTitle(getDoorStatus());
		doorBar.setColor(getDoorColor());
		doorBar.setProgress(getDoorHealth());
		if (doorHealth <= 0) {
			for (Player player : Bukkit.getOnlinePlayers()) {
				player.teleport(SPAWN_ROOM);
				player.sendTitle("§c§l" + language.getTranslation("generic.defeat") + " !",
						language.getTranslation("generic.protectdoor"));
			}
			// The door health and the heroes are reset below, so keep the final values
			int doorPercentage = (int) Math.ceil((doorHealth / doorMaxHealth) * 100);
			List<IPlayer> matchPlayers = Util.getIPlayers();
			disable();
			reset(DEFAULT_PLAYERS_NEEDED_TO_START);

			// Triggers the onMatchEnd API event
			MatchEndEvent matchEndEvent = new MatchEndEvent(matchPlayers, difficulty, Result.DEFEAT,
					doorPercentage);
			for (InvasionMatchListener listener : apiListeners) {
				listener.onMatchEnd(matchEndEvent);
			}
			// End of the API
		}
	}

	public static String getHealthBar(double currentHealth, double maxHealth) {
		return getHealthBar(currentHealth, maxHealth, "§c");
	}

	/**
	 * Draws ten hearts, lit ones in hpColor and the rest in dark grey.
	 */
	public static String getHealthBar(double currentHealth, double maxHealth, String hpColor) {
		// Rounded up: 13 of 20 gives 6.5, so 7 lit hearts and 3 grey.
		int hp = (int) Math.ceil((currentHealth / maxHealth) * 10);
		String hpBar = hpColor;
		for (double a = 0; a < hp; a++)
			hpBar += "\u2764";
		hpBar += "§8";
		for (double a = 0; a < (10 - hp); a++)
			hpBar += "\u2764";
		return hpBar;
	}

	/**
	 * Returns a ratio from 0.0 to 1.0, which the boss bar's progress needs.
	 */
	public static double getDoorHealth() {
		return doorHealth / doorMaxHealth;
	}

	/**
	 * Builds the bar title: the formatted timer, then a colored status word picked from the health
	 * ratio.
	 */
	public static String getDoorStatus() {
		double doorStatus = getDoorHealth();
		String statusPrefix = formatTime(timer) + " - " + "§d" + "§l" + language.getTranslation("door.status") + " : ";
		// The thresholds are exactly 1.0, above 0.9, above 0.4 and above 0.1. For example, 95
		// health reads little damaged, while exactly 40 fails the above-0.4 test and reads very
		// damaged.
		if (doorStatus == 1.0)
			return statusPrefix + "§f" + "§o" + language.getTranslation("door.intact");
		else if (doorStatus > 0.9)
			return statusPrefix + "§b" + "§o" + language.getTranslation("door.littledamaged");
		else if (doorStatus > 0.4)
			return statusPrefix + "§6" + "§o" + language.getTranslation("door.cracked");
		else if (doorStatus > 0.1)
			return statusPrefix + "§c" + "§o" + language.getTranslation("door.verydamaged");
		else
			return statusPrefix + "§4" + "§o" + language.getTranslation("door.almostbroken");
	}

	/**
	 * Uses the same thresholds as getDoorStatus, so the bar's color and title always change
	 * together.
	 */
	public static BarColor getDoorColor() {
		double doorStatus = getDoorHealth();
		if (doorStatus == 1.0)
			return BarColor.WHITE;
		else if (doorStatus > 0.9)
			return BarColor.BLUE;
		else if (doorStatus > 0.4)
			return BarColor.YELLOW;
		else if (doorStatus > 0.1)
			return BarColor.RED;
		else
			return BarColor.PURPLE;
	}

	/**
	 * Formats as minutes and seconds, with the minutes padded to width two: 300 gives " 5:00".
	 */
	public static String formatTime(int iseconds) {
		// Hours are dropped: 3725 becomes 125 after the modulo, which gives " 2:05".
		final int minutes = iseconds % 3600 / 60;
		final int seconds = iseconds % 60;
		return String.format("%2d:%02d", minutes, seconds);
	}

	/**
	 * Clamps at the maximum because Bukkit's setHealth rejects values above getMaxHealth.
	 */
	public static void heal(LivingEntity entity, double amount) {
		if (entity.getHealth() + amount > entity.getMaxHealth())
			entity.setHealth(entity.getMaxHealth());
		else
			entity.setHealth(entity.getHealth() + amount);
	}

	/**
	 * Clamps at zero because setHealth rejects negative values.
	 */
	public static void damage(LivingEntity entity, double amount) {
		if (entity.getHealth() - amount < 0.0)
			entity.setHealth(0);
		else
			entity.setHealth(entity.getHealth() - amount);
	}
	
	/**
	 * The cast throws for any entity that is not an EntityInsentient.
	 */
	public static void moveTo(net.minecraft.server.v1_11_R1.Entity entity, Location moveTo, float speed) {
		EntityInsentient nmsEntity = (EntityInsentient) entity;
		// The a overload taking coordinates returns a PathEntity, which the second a overload
		// receives together with the speed.
		PathEntity path = nmsEntity.getNavigation().a(moveTo.getX(), moveTo.getY(), moveTo.getZ());
		nmsEntity.getNavigation().a(path, speed);
	}
	
	/**
	 * Builds, but does not spawn, a zombie in the world named by worldName, wearing leather armor
	 * and Depth Strider boots; HalloweenEntities.spawnEntity places it.
	 */
	public static net.minecraft.server.v1_11_R1.Entity getHalloweenZombie(World world) {
		HalloweenZombie zombie = new HalloweenZombie(Bukkit.getWorld(worldName));
		ItemStack chestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
		ItemStack leggings = new ItemStack(Material.LEATHER_LEGGINGS);
		ItemStack boots = new ItemStack(Material.LEATHER_BOOTS);
		boots.addEnchantment(Enchantment.DEPTH_STRIDER, 1);
		((LivingEntity) zombie.getBukkitEntity()).getEquipment().setChestplate(chestplate);
		((LivingEntity) zombie.getBukkitEntity()).getEquipment().setLeggings(leggings);
		((LivingEntity) zombie.getBukkitEntity()).getEquipment().setBoots(boots);
		return zombie;
	}
}
