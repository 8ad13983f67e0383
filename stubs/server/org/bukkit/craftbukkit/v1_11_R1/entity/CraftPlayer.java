/* Host stand-in: CraftPlayer of the Spigot 1.11 server, with the actions a connected player can take. */
package org.bukkit.craftbukkit.v1_11_R1.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import net.minecraft.server.v1_11_R1.EntityHuman;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.boss.BossBar;
import org.bukkit.craftbukkit.v1_11_R1.CraftServer;
import org.bukkit.craftbukkit.v1_11_R1.CraftWorld;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

public class CraftPlayer extends CraftLivingEntity implements Player {
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private final List<String> shown = new ArrayList<>();
	private Inventory openInventory;
	private GameMode gameMode = GameMode.SURVIVAL;
	private int level;
	private float exp;
	private int foodLevel = 20;

	/** An offline-mode server: the UUID comes from the name. */
	public CraftPlayer(CraftWorld world, String name) {
		super(new EntityHuman(world.getHandle(),
				UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8))), EntityType.PLAYER);
		this.name = name;
		teleport(world.getSpawnLocation());
	}

	/** A rejoin: the saved player data of the previous connection (place, health, mode, exp, inventory). */
	public void load(CraftPlayer previous) {
		teleport(previous.getLocation());
		setHealth(previous.getHealth());
		gameMode = previous.gameMode;
		level = previous.level;
		exp = previous.exp;
		foodLevel = previous.foodLevel;
		for (int slot = 0; slot < inventory.getSize(); slot++)
			inventory.setItem(slot, previous.inventory.getItem(slot));
		inventory.setHeldItemSlot(previous.inventory.getHeldItemSlot());
	}

	@Override
	public String getName() {
		return name;
	}

	/** What this player was shown: chat, titles, action bar, kick reason, opened inventories. */
	public List<String> getShown() {
		return shown;
	}

	private void show(String text) {
		CraftServer.show(name, text, shown);
	}

	@Override
	public void sendMessage(String message) {
		show(message);
	}

	@Override
	public void sendTitle(String title, String subtitle) {
		show("Title: " + title + " | " + subtitle);
	}

	@Override
	public Spigot spigot() {
		return new Spigot() {
			@Override
			public void sendMessage(ChatMessageType position, BaseComponent component) {
				show((position == ChatMessageType.ACTION_BAR ? "Action bar: " : "") + component.toLegacyText());
			}
		};
	}

	@Override
	public void kickPlayer(String reason) {
		show("Kicked: " + reason);
		Bukkit.getServer().disconnect(this);
	}

	/**
	 * Plays nothing here; the server sends the sound to this player's client.
	 */
	@Override
	public void playSound(Location location, Sound sound, float volume, float pitch) {
	}

	/**
	 * Does nothing here; the server resends the inventory contents to the client.
	 */
	@Override
	public void updateInventory() {
	}

	/** Keeps its inventory (keepInventory) and respawns at once where PlayerRespawnEvent says. */
	@Override
	protected void die() {
		// Respawns at once with every item kept and no death screen, whereas the server drops the
		// inventory unless keepInventory is on and waits for the client to ask to respawn.
		Bukkit.getPluginManager().callEvent(new EntityDeathEvent(this, new ArrayList<>(), 0));
		PlayerRespawnEvent respawn = new PlayerRespawnEvent(this, ((CraftWorld) getWorld()).getSpawnLocation());
		Bukkit.getPluginManager().callEvent(respawn);
		clearPotionEffects();
		setHealth(getMaxHealth());
		teleport(respawn.getRespawnLocation());
	}

	@Override
	public GameMode getGameMode() {
		return gameMode;
	}

	@Override
	public void setGameMode(GameMode mode) {
		// Fires no PlayerGameModeChangeEvent here, unlike the server.
		gameMode = mode;
	}

	@Override
	public int getLevel() {
		return level;
	}

	@Override
	public void setLevel(int level) {
		this.level = level;
	}

	@Override
	public float getExp() {
		return exp;
	}

	@Override
	public void setExp(float exp) {
		this.exp = exp;
	}

	@Override
	public int getFoodLevel() {
		return foodLevel;
	}

	@Override
	public void setFoodLevel(int food) {
		foodLevel = food;
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	@Override
	public void openInventory(Inventory inventory) {
		closeInventory();
		openInventory = inventory;
		show("Inventory opened: " + inventory.getTitle());
	}

	@Override
	public void closeInventory() {
		if (openInventory == null)
			return;
		Inventory closed = openInventory;
		openInventory = null;
		Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this, closed));
	}

	// The actions of a connected player, as the client sends them.

	/** Clicks a slot of the open inventory, or of its own when none is open. */
	public Event click(int slot) {
		Inventory clicked = openInventory != null ? openInventory : inventory;
		InventoryClickEvent event = new InventoryClickEvent(this, clicked, slot,
				clicked.getItem(slot) == null ? InventoryAction.NOTHING : InventoryAction.PICKUP_ALL);
		Bukkit.getPluginManager().callEvent(event);
		return event;
	}

	public void hold(int slot) {
		inventory.setHeldItemSlot(slot);
	}

	/** A click with the main hand, on the block or in the air (block null). */
	public PlayerInteractEvent interact(boolean right, Block block) {
		ItemStack held = inventory.getItem(inventory.getHeldItemSlot());
		Action action = right ? (block == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK)
				: (block == null ? Action.LEFT_CLICK_AIR : Action.LEFT_CLICK_BLOCK);
		PlayerInteractEvent event = new PlayerInteractEvent(this, action, held, block, block == null ? null : BlockFace.UP,
				EquipmentSlot.HAND);
		Bukkit.getPluginManager().callEvent(event);
		if (event.isCancelled() || !right || held == null)
			return event;
		// Vanilla item use: a bow shoots, a splash potion is thrown.
		Vector facing = getLocation().getDirection();
		// A bow shoots at once and uses no arrow here, whereas on the server it must be drawn and
		// needs an arrow outside creative mode.
		if (held.getType() == Material.BOW)
			launchProjectile(Arrow.class, facing.multiply(3));
		if (held.getType() == Material.SPLASH_POTION) {
			held.setAmount(held.getAmount() - 1);
			if (held.getAmount() <= 0)
				inventory.setItem(inventory.getHeldItemSlot(), null);
			CraftProjectile potion = new CraftProjectile((CraftWorld) getWorld(), EntityType.SPLASH_POTION, getLocation(), this);
			potion.setVelocity(facing);
			potion.launch();
		}
		return event;
	}

	public Event sneak() {
		PlayerToggleSneakEvent event = new PlayerToggleSneakEvent(this, true);
		Bukkit.getPluginManager().callEvent(event);
		return event;
	}

	/** The drop key: the held stack falls to the ground unless the event is cancelled. */
	public Event drop() {
		// The whole held stack drops here, whereas the server's drop key throws a single item
		// unless the stack-drop modifier is held.
		ItemStack held = inventory.getItem(inventory.getHeldItemSlot());
		if (held == null)
			return null;
		CraftItem item = new CraftItem((CraftWorld) getWorld(), getLocation(), held);
		PlayerDropItemEvent event = new PlayerDropItemEvent(this, item);
		Bukkit.getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			inventory.setItem(inventory.getHeldItemSlot(), null);
			((CraftWorld) getWorld()).add(item);
		}
		return event;
	}

	/** Turns to face the point. */
	public void look(double x, double y, double z) {
		Location at = getLocation();
		teleport(at.clone().setDirection(new Vector(x, y, z).subtract(at.toVector())));
	}

	@Override
	public String describe() {
		ItemStack held = inventory.getItem(inventory.getHeldItemSlot());
		List<String> bars = new ArrayList<>();
		for (BossBar bar : Bukkit.getServer().getBossBars(this))
			bars.add(bar.getTitle());
		return super.describe() + String.format(java.util.Locale.ROOT, " %s level %d exp %.2f holding %s bars %s",
				gameMode, level, exp, held, bars);
	}
}
