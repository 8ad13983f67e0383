/*
 * Enforces the rules of a hero-versus-monster minigame by reacting to server events, with all
 * shared state kept in static fields of Halloween and in the "herochosen" player metadata. A click
 * in the hero menu registers a hero through Halloween.switchHero. The click that fills the last
 * hero slot opens a difficulty vote, or skips it when the difficulty is forced, and schedules a
 * task that tallies the votes and calls Halloween.start. Join, respawn and sneak handlers place
 * players and trigger ultimates. The remaining handlers lock the map against building, dropping,
 * hunger and fire, tune combat damage, and keep the health-bar names of Halloween entities
 * current.
 */
package fr.talsaren.halloweeninvasion.events;

import fr.talsaren.halloweeninvasion.Difficulty;
import fr.talsaren.halloweeninvasion.DifficultyVote;
import fr.talsaren.halloweeninvasion.Halloween;
import fr.talsaren.halloweeninvasion.Heroes;
import fr.talsaren.halloweeninvasion.Util;
import fr.talsaren.halloweeninvasion.entities.HalloweenBear;
import fr.talsaren.halloweeninvasion.entities.HalloweenEntities;
import fr.talsaren.halloweeninvasion.entities.HalloweenEntity;
import fr.talsaren.halloweeninvasion.entities.HalloweenGolem;
import fr.talsaren.halloweeninvasion.entities.HalloweenReaper;
import fr.talsaren.halloweeninvasion.entities.HalloweenZombie;
import fr.talsaren.halloweeninvasion.heroes.Hero;
import fr.talsaren.halloweeninvasion.heroes.HeroInstance;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftEntity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockExplodeEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityCombustEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.hanging.HangingBreakEvent;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.metadata.FixedMetadataValue;

/**
 * Holds no fields of its own, so every handler reads and writes the static state in Halloween and
 * can run in any order the server delivers events.
 */
public class PluginListener implements Listener {

	@EventHandler
	// Prevents player from taking items out of heroes inventory
	public void onInventoryInteract(InventoryClickEvent e) {
		// Cancelled before anything else, so every click in any inventory, the player's own
		// included, moves no item even when it does pick a hero.
		e.setCancelled(true);
		if (e.getClickedInventory() == null) {
			return;
		}
		// Set only inside the hero branch, so the start logic below runs just on the click that
		// added a hero, not on later clicks once the roster is full.
		boolean heroPicked = false;
		// If player click on hero
		if (e.getClickedInventory().getTitle().equals(Halloween.invHero.getTitle())
				&& e.getAction() == InventoryAction.PICKUP_ALL && !Halloween.hasMatchStarted
				&& Halloween.heroes.size() < Halloween.playersNeededToStart) {
			heroPicked = true;
			// Marked before the hero is applied; the close handler reads this flag to stop
			// reopening the menu, and the start task reads it to keep this player out of spectator
			// mode.
			e.getWhoClicked().setMetadata("herochosen", new FixedMetadataValue(Halloween.halloween, true));

			// If player choosed gunslinger
			if (e.getCurrentItem().equals(Halloween.invHero.getItem(11))) {
				Hero eHero = HeroInstance.getHeroInstance((Player) e.getWhoClicked(), Heroes.GUNSLINGER);
				// Adds him in Heroes object & apply player Hero properties
				Halloween.switchHero((Player) e.getWhoClicked(), eHero);

				for (Player player : Bukkit.getOnlinePlayers()) {
					player.sendMessage(
							"§b" + e.getWhoClicked().getName() + "§6" + Halloween.language.getTranslation("hero.select.gunslinger.switch"));
				}
			}
			// If player choosed alchemist
			if (e.getCurrentItem().equals(Halloween.invHero.getItem(13))) {
				Hero eHero = HeroInstance.getHeroInstance((Player) e.getWhoClicked(), Heroes.ALCHEMIST);
				Halloween.switchHero((Player) e.getWhoClicked(), eHero);
				for (Player player : Bukkit.getOnlinePlayers()) {
					player.sendMessage("§b" + e.getWhoClicked().getName() + "§6" + Halloween.language.getTranslation("hero.select.alchemist.switch"));
				}
			}
			// If player choosed soldier
			if (e.getCurrentItem().equals(Halloween.invHero.getItem(15))) {
				Hero eHero = HeroInstance.getHeroInstance((Player) e.getWhoClicked(), Heroes.SOLDIER);
				Halloween.switchHero((Player) e.getWhoClicked(), eHero);
				for (Player player : Bukkit.getOnlinePlayers()) {
					player.sendMessage("§b" + e.getWhoClicked().getName() + "§6" + Halloween.language.getTranslation("hero.select.soldier.switch"));
				}
			}
			// Closes inventory
			e.getWhoClicked().closeInventory();

		}
		// Runs on the click that picks the last hero, once the hero count equals
		// playersNeededToStart. It then opens the vote, or skips it when the difficulty is forced.
		if (heroPicked && Halloween.heroes.size() == Halloween.playersNeededToStart) {
			// Delay in seconds, turned into ticks at 20 per second when scheduling: 15 s gives 300
			// ticks with a vote, and 5 s gives 100 ticks when the difficulty is forced.
			int timeToStart = 15;
			if (!Halloween.forceDifficulty) {
				Halloween.votesOpen = true;
				for (Player player : Bukkit.getOnlinePlayers()) {
					player.sendMessage("§b§o" + Halloween.language.getTranslation("vote.call.1"));
					player.sendMessage("§b§o" + Halloween.language.getTranslation("vote.call.2"));
					player.sendMessage("§b§o" + Halloween.language.getTranslation("vote.call.3") + " " + timeToStart + "s");
				}
			} else {
				timeToStart = 5;
			}
			Bukkit.getScheduler().scheduleSyncDelayedTask(Halloween.halloween, new Runnable() {

				@Override
				public void run() {
					if (!Halloween.forceDifficulty) {
						// Closing the vote first means no ballot can be added while the tally
						// below is being counted.
						Halloween.votesOpen = false;
						DifficultyVote votesEasy = new DifficultyVote(Difficulty.EASY, 0);
						DifficultyVote votesNormal = new DifficultyVote(Difficulty.NORMAL, 0);
						DifficultyVote votesHard = new DifficultyVote(Difficulty.HARD, 0);
						// Votes are keyed by player UUID, so each player counts at most once, with
						// their last choice.
						for (UUID playerUUID : Halloween.votedDifficulty.keySet()) {
							switch (Halloween.votedDifficulty.get(playerUUID)) {
							case EASY:
								votesEasy.votes++;
								break;
							case NORMAL:
								votesNormal.votes++;
								break;
							case HARD:
								votesHard.votes++;
								break;
							default:
								break;

							}
						}
						List<DifficultyVote> difficultyVotes = Arrays.asList(votesEasy, votesNormal, votesHard);
						// Sorts the fixed-size list in place by descending vote count.
						Collections.sort(difficultyVotes, new Comparator<DifficultyVote>() {

							@Override
							public int compare(DifficultyVote o1, DifficultyVote o2) {
								if (o1.votes < o2.votes) {
									return 1;
								} else if (o1.votes > o2.votes) {
									return -1;
								}
								return 0;
							}

						});
						// A winner needs strictly more votes than the runner-up; for example 3, 1
						// and 0 gives the top difficulty, while 2, 2 and 1, or no votes at all,
						// falls through to a random difficulty.
						if (difficultyVotes.get(0).votes > difficultyVotes.get(1).votes) {
							Halloween.wantedDifficulty = difficultyVotes.get(0).difficulty;
							for (Player player : Bukkit.getOnlinePlayers()) {
								player.sendMessage("§b§o" + Halloween.language.getTranslation("vote.difficulty.call") + " "
										+ Halloween.wantedDifficulty.toString());
							}
						} else {
							Halloween.wantedDifficulty = Util.getRandomDifficulty();
							for (Player player : Bukkit.getOnlinePlayers()) {
								player.sendMessage("§b§o" + Halloween.language.getTranslation("vote.difficulty.random") + " "
										+ Halloween.wantedDifficulty.toString());
							}
						}
					} else {
						for (Player player : Bukkit.getOnlinePlayers()) {
							player.sendMessage(
									"§b§o" + Halloween.language.getTranslation("difficulty.call") + " " + Halloween.wantedDifficulty.toString());
						}
					}
					// Players who never picked a hero become spectators, and then everyone is
					// flagged so the close that follows does not make the close handler reopen the
					// hero menu.
					for (Player player : Bukkit.getOnlinePlayers()) {
						if (!player.hasMetadata("herochosen")) {
							System.out.println(player.getName() + " " + Halloween.language.getTranslation("player.spectatorswitch"));
							player.setGameMode(GameMode.SPECTATOR);
						}
						player.setMetadata("herochosen", new FixedMetadataValue(Halloween.halloween, true));
						player.closeInventory();
					}
					// Starts the match with either the voted, random or forced difficulty chosen
					// above.
					Halloween.start(Halloween.wantedDifficulty);
				}
			}, timeToStart * 20);
		}
	}

	@EventHandler
	// Prevents player from taking items out of heroes inventory
	public void onInventoryInteract(InventoryDragEvent e) {
		// Dragging across slots is blocked just like clicking.
		e.setCancelled(true);
	}

	@EventHandler
	// Prevents player from taking items out of heroes inventory
	public void onInventoryInteract(InventoryMoveItemEvent e) {
		// Also blocks automated transfers between inventories, such as hoppers.
		e.setCancelled(true);
	}

	@EventHandler
	public void onInventoryInteract(InventoryCloseEvent e) {
		// A player still without a hero cannot dismiss the hero menu; it is reopened one tick
		// later, so the reopen happens after this close has finished.
		if (e.getInventory().getTitle().equals(Halloween.invHero.getTitle())
				&& !e.getPlayer().hasMetadata("herochosen")) {
			Bukkit.getScheduler().scheduleSyncDelayedTask(Halloween.halloween, new Runnable() {

				@Override
				public void run() {
					e.getPlayer().openInventory(Halloween.invHero);
				}
			}, 1);
		}
	}

	@EventHandler
	// Basic join handler
	public void onPlayerJoin(PlayerJoinEvent e) {
		if (Halloween.hasMatchStarted) {
			// Three cases follow: a returning hero during a match, a stranger during a match, and
			// a join before the match has started.
			boolean playerFound = false;
			// Decides whether the match is a rejoin by looking for the joining player, with a hero,
			// among Halloween.players.
			for (Player player : Halloween.players) {
				// Matched by UUID and only counted if a hero is still stored for that UUID; the
				// loop keeps scanning after a match.
				if (player.getUniqueId().equals(e.getPlayer().getUniqueId()) && Halloween.heroes.containsKey(player.getUniqueId())) {
					playerFound = true;
				}
			}
			if (playerFound) {
				e.getPlayer().setGameMode(GameMode.SURVIVAL);
				e.getPlayer().teleport(Halloween.SPAWN_POINT);
				Halloween.doorBar.addPlayer(e.getPlayer());
				
				// Builds a new hero instance of the stored hero type, bound to the Player object
				// of this session.
				Halloween.switchHero(e.getPlayer(), HeroInstance.getHeroInstance(e.getPlayer(), Halloween.heroes.get(e.getPlayer().getUniqueId()).getHero()));
				return;
			}
			if (Halloween.kickOtherPlayers) {
				e.getPlayer().kickPlayer(Halloween.language.getTranslation("match.kick.playing"));
			} else {
				e.getPlayer().sendMessage(Halloween.language.getTranslation("player.spectatorswitch.self"));
				e.getPlayer().teleport(Halloween.SPAWN_POINT);
				e.getPlayer().setGameMode(GameMode.SPECTATOR);
			}
			return;
		}
		e.getPlayer().setGameMode(GameMode.SURVIVAL);
		Halloween.doorBar.addPlayer(e.getPlayer());
		e.getPlayer().teleport(Halloween.SPAWN_ROOM);
		// Exact equality, so auto-start fires only on the join that brings the count to
		// playersNeededToStart; 100 ticks are the 5 seconds shown in the title.
		if (Bukkit.getOnlinePlayers().size() == Halloween.playersNeededToStart && Halloween.autoStart) {
			for (Player p : Bukkit.getOnlinePlayers()) {
				p.sendTitle("", Halloween.language.getTranslation("match.start.soon") + " 5s");
			}
			Bukkit.getScheduler().scheduleSyncDelayedTask(Halloween.halloween, Halloween::startMatch, 100);
		} else if (Halloween.inHeroSelect) {
			if (Halloween.kickOtherPlayers) {
				e.getPlayer().kickPlayer(Halloween.language.getTranslation("match.kick.playing"));
			} else {
				e.getPlayer().sendMessage(Halloween.language.getTranslation("player.spectatorswitch.self"));
				e.getPlayer().teleport(Halloween.SPAWN_POINT);
				e.getPlayer().setGameMode(GameMode.SPECTATOR);
			}
		} else {
			// A lobby join before enough players arrive resets the inventory and health.
			e.getPlayer().getInventory().clear();
			e.getPlayer().setHealth(e.getPlayer().getMaxHealth());
		}
	}

	@EventHandler
	// Removes combustion effect from all entity
	public void onEntityCombust(EntityCombustEvent e) {
		e.setCancelled(true);
		// The duration is also zeroed, so no burn time is left over even if a later handler
		// uncancels the event.
		e.setDuration(0);
	}

	@EventHandler
	// Removes item frame interact
	public void onPlayerInteractEntity(PlayerInteractEntityEvent e) {
		if (e.getRightClicked().getType() == EntityType.ITEM_FRAME) {
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onSneak(PlayerToggleSneakEvent e) {
		// Only pressing sneak acts; releasing it is ignored, and the toggle itself is cancelled.
		if (e.isSneaking()) {
			e.setCancelled(true);
			// If player is hero & xp bar is full
			if (Halloween.heroes.containsKey(e.getPlayer().getUniqueId()) && e.getPlayer().getExp() >= 1
					&& !Halloween.heroes.get(e.getPlayer().getUniqueId()).isUlting) {
				// The charge is spent before ult() runs.
				e.getPlayer().setExp(0);
				e.getPlayer().setLevel(0);
				// We make player ult
				Halloween.heroes.get(e.getPlayer().getUniqueId()).ult();
			}
		}

	}

	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		// Dead players wait 8 seconds (160 ticks) as spectators at the spawn point before
		// returning in survival mode.
		e.setRespawnLocation(Halloween.SPAWN_POINT);
		e.getPlayer().setGameMode(GameMode.SPECTATOR);
		e.getPlayer().sendTitle("", Halloween.language.getTranslation("player.respawning.soon") + " 8s");
		Bukkit.getScheduler().scheduleSyncDelayedTask(Halloween.halloween, new Runnable() {

			@Override
			public void run() {
				e.getPlayer().teleport(Halloween.SPAWN_POINT);
				e.getPlayer().setGameMode(GameMode.SURVIVAL);
			}
		}, 8 * 20);
	}

	@EventHandler
	// Prevents people from putting fire on minecraft blocks & from using some blocks
	public void onPlayerInteract(PlayerInteractEvent e) {
		if (e.getAction() == Action.LEFT_CLICK_BLOCK) {
			// Left-clicking the face next to fire would put that fire out, so the click is
			// cancelled.
			if (e.getClickedBlock().getRelative(e.getBlockFace()).getType() == Material.FIRE) {
				e.setCancelled(true);
			}
		}
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if (e.getHand() == EquipmentSlot.HAND) {
				if (e.getPlayer().getInventory().getItemInMainHand().getType() == Material.FLINT_AND_STEEL) {
					e.setCancelled(true);
					// Resends the inventory so the client shows the lighter unchanged after the
					// cancelled use.
					e.getPlayer().updateInventory();
					Location spawnLocation = e.getClickedBlock().getLocation();
					// The block location is its corner, so +0.5 on X and Z and +1 on Y give the
					// centre of the top face; for example a block at 10, 64, -3 spawns the zombie
					// at 10.5, 65, -2.5.
					spawnLocation.setX(spawnLocation.getX() + .5);
					spawnLocation.setY(spawnLocation.getY() + 1);
					spawnLocation.setZ(spawnLocation.getZ() + .5);
					HalloweenEntities.spawnEntity(new HalloweenZombie(e.getPlayer().getWorld()), spawnLocation);
				}
			} else if (e.getHand() == EquipmentSlot.OFF_HAND) {
				if (e.getPlayer().getInventory().getItemInOffHand().getType() == Material.FLINT_AND_STEEL) {
					e.setCancelled(true);
					e.getPlayer().updateInventory();
				}
			}
		}
		// Air clicks have no block, so they stop here before the block type is read.
		if (e.getClickedBlock() == null) {
			return;
		}
		switch (e.getClickedBlock().getType()) {
		case CHEST:
			e.setCancelled(true);
			break;
		case STONE_BUTTON:
			e.setCancelled(true);
			break;
		case TRAP_DOOR:
			e.setCancelled(true);
			break;
		case TRAPPED_CHEST:
			e.setCancelled(true);
			break;
		case DARK_OAK_DOOR:
			e.setCancelled(true);
			break;
		default:
			break;
		}
	}

	/**
	 * LOWEST priority runs before other handlers, including onEntityDamaged, which receives this
	 * same event as an EntityDamageEvent and skips its refresh when the event has been cancelled
	 * here.
	 */
	@EventHandler(priority = EventPriority.LOWEST)
	// Handles Heroes damage done by players & prevents entities from hitting
	// themselves
	public void onEntityDamagedByEntity(EntityDamageByEntityEvent e) {
		// Players cannot hurt each other by direct hits.
		if (e.getDamager().getType() == EntityType.PLAYER && e.getEntity().getType() == EntityType.PLAYER) {
			e.setCancelled(true);
		}
		if (e.getDamager() instanceof Projectile) {
			Projectile proj = (Projectile) e.getDamager();
			if (proj.getShooter() == e.getEntity()) {
				e.setCancelled(true);
			}
			// Halloween entities never hurt each other with projectiles.
			if (((CraftEntity) proj.getShooter()).getHandle() instanceof HalloweenEntity
					&& ((CraftEntity) e.getEntity()).getHandle() instanceof HalloweenEntity) {
				e.setCancelled(true);
			}
			// Projectile-cause hits from the golem's wither skulls are cancelled.
			if ((proj.getType() == EntityType.WITHER_SKULL && ((CraftEntity) proj.getShooter())
					.getHandle() instanceof HalloweenGolem && e.getCause() == EntityDamageEvent.DamageCause.PROJECTILE)) {
				e.setCancelled(true);
			}
			// Bear arrows deal fixed damage by difficulty: 1 on easy, 2 on normal and hard.
			if (proj.getType() == EntityType.ARROW
					&& ((CraftEntity) proj.getShooter()).getHandle() instanceof HalloweenBear) {
				switch (Halloween.difficulty) {
				case EASY:
					e.setDamage(1);
					break;
				case HARD:
					e.setDamage(2);
					break;
				case NORMAL:
					e.setDamage(2);
					break;
				}
			}
			// A reaper in spectral form ignores projectile hits; melee hits reach it through the
			// other branch.
			if (((CraftEntity) e.getEntity()).getHandle() instanceof HalloweenReaper) {
				if (((HalloweenReaper) ((CraftEntity) e.getEntity()).getHandle()).isInSpectralForm) {
					e.setCancelled(true);
				}
			}

		} else if (e.getDamager() == e.getEntity()) {
			e.setCancelled(true);
		}

	}

	@EventHandler
	// Cancels fall & fire damage, fixes explosion damage & refreshes health bars
	public void onEntityDamaged(EntityDamageEvent e) {
		switch (e.getCause()) {
		case FALL:
			e.setCancelled(true);
			break;
		case FIRE:
			e.setCancelled(true);
			break;
		case FIRE_TICK:
			e.setCancelled(true);
			break;
		case BLOCK_EXPLOSION:
			// Block explosions hit players for a flat 4 and spare all other entities, while entity
			// explosions hit everything for a flat 4.
			if (e.getEntityType() == EntityType.PLAYER) {
				e.setDamage(4);
			} else {
				e.setCancelled(true);
			}
			break;
		case ENTITY_EXPLOSION:
			e.setDamage(4);
			break;
		default:
			break;
		}
		if (e.getEntityType() == EntityType.ITEM_FRAME) {
			e.setCancelled(true);
		}
		// Deferred to the next tick because the damage is not yet applied while the event runs, so
		// getHealth then returns the value after the hit.
		if (e.getEntity() instanceof LivingEntity && !e.isCancelled()) {
			LivingEntity entity = (LivingEntity) e.getEntity();
			Bukkit.getScheduler().scheduleSyncDelayedTask(Halloween.halloween, new Runnable() {

				@Override
				public void run() {
					if (((CraftEntity) e.getEntity()).getHandle() instanceof HalloweenEntity) {
						// Halloween entities are expected to carry "healthColor" metadata, and its
						// first value picks the bar colour.
						entity.setCustomName(Halloween.getHealthBar(entity.getHealth(), entity.getMaxHealth(),
								entity.getMetadata("healthColor").get(0).asString()));
					}
					// Clearing the invulnerability window lets rapid hits each land instead of
					// being absorbed.
					entity.setNoDamageTicks(0);
				}
			});

		}

	}

	@EventHandler
	// Deletes arrows after a delay
	public void onArrowHit(ProjectileHitEvent e) {
		if (e.getEntityType() == EntityType.ARROW) {
			if (e.getEntity() == null) {
				return;
			}
			// Arrows that hit anything vanish 30 ticks (1.5 seconds) later.
			Bukkit.getScheduler().scheduleSyncDelayedTask(Halloween.halloween, () -> e.getEntity().remove(), 30);
		}
	}

	@EventHandler
	// Prevents entities from healing through saturation
	public void onHealthRegained(EntityRegainHealthEvent e) {
		switch (e.getRegainReason()) {
		case SATIATED:
			e.setCancelled(true);
			break;
		default:
			break;
		}
		if (e.getEntity() instanceof LivingEntity && !e.isCancelled()) {
			if (((CraftEntity) e.getEntity()).getHandle() instanceof HalloweenEntity) {
				LivingEntity entity = (LivingEntity) e.getEntity();
				// The regain is not yet applied, so the bar is drawn for the health after healing;
				// 10 health plus 2 is drawn as 12.
				entity.setCustomName(Halloween.getHealthBar(entity.getHealth() + e.getAmount(), entity.getMaxHealth(),
						entity.getMetadata("healthColor").get(0).asString()));
			}
		}

	}

	@EventHandler(priority = EventPriority.LOWEST)
	// Cancel drops on entity death
	public void onEntityDeath(EntityDeathEvent e) {
		// Runs at LOWEST priority, so handlers at later priorities see an empty drop list and no
		// experience.
		e.getDrops().clear();
		e.setDroppedExp(0);
	}

	@EventHandler
	// Prevents from dropping items
	public void onItemDropped(PlayerDropItemEvent e) {
		e.setCancelled(true);
	}

	@EventHandler
	// Prevents blocks from being destroyed by explosion
	public void onBlockExplode(BlockExplodeEvent e) {
		// The explosion still happens but breaks no blocks.
		e.blockList().clear();
	}

	@EventHandler
	// Prevents blocks from being destroyed by explosion
	public void onEntityExplode(EntityExplodeEvent e) {
		// Same as for block explosions: entity explosions still damage entities but leave every
		// block standing.
		e.blockList().clear();
	}

	@EventHandler
	// Cancels item frame breaking
	public void onHangingBreak(HangingBreakEvent e) {
		e.setCancelled(true);
	}

	@EventHandler
	// Prevents from breaking blocks
	public void onBlockBreak(BlockBreakEvent e) {
		e.setCancelled(true);
	}

	@EventHandler
	// Prevents from loosing food
	public void onFood(FoodLevelChangeEvent e) {
		((Player) e.getEntity()).setFoodLevel(20);
		// Food is refilled to the maximum of 20 and the change is cancelled, so hunger never
		// drops.
		e.setCancelled(true);
	}

	@EventHandler
	// Prevents from placing block
	public void onBlockPlaced(BlockPlaceEvent e) {
		e.setCancelled(true);
	}

	@EventHandler
	// Changes title of Hallowen entity
	public void onEntitySpawn(EntitySpawnEvent e) {
		if (e.getEntity() instanceof LivingEntity) {
			if (((CraftEntity) e.getEntity()).getHandle() instanceof HalloweenEntity) {
				LivingEntity entity = (LivingEntity) e.getEntity();
				// At spawn the bar shows the starting health, and the name is made visible so the
				// bar shows above the entity.
				entity.setCustomName(Halloween.getHealthBar(entity.getHealth(), entity.getMaxHealth(),
						entity.getMetadata("healthColor").get(0).asString()));
				entity.setCustomNameVisible(true);
			}
		}
	}

}
