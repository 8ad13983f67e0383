/*
 * Fires Bukkit events and player actions at an enabled plugin and checks how its arena listeners
 * answer: whether each event is cancelled, which lists are emptied, and the health, food level,
 * game mode and position that result. Each test calls enable first, then sets up players with
 * match, team or join, and only then fires events, so the listeners are registered and players
 * exist when the events arrive. Events go through call, which hands back the same object so its
 * result can be read.
 */
package fr.talsaren.halloweeninvasion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.talsaren.halloweeninvasion.entities.HalloweenBear;
import fr.talsaren.halloweeninvasion.entities.HalloweenGolem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftLivingEntity;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.WitherSkull;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityCombustEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent.RegainReason;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.hanging.HangingBreakEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/** The arena's protections, as the host fires their events. */
class RulesTest extends PluginTest {

	/**
	 * Dispatches the event to the registered listeners and returns that same instance, so a test
	 * can read isCancelled or the changed fields in one expression; the type parameter keeps the
	 * event's concrete type.
	 */
	private static <E extends Event> E call(E event) {
		Bukkit.getPluginManager().callEvent(event);
		return event;
	}

	/**
	 * Floors each coordinate instead of casting, because a plain cast truncates toward zero: x =
	 * -0.5 must map to block -1, not block 0.
	 */
	private static Block block(Location location, Material type) {
		Block block = location.getWorld().getBlockAt((int) Math.floor(location.getX()), (int) Math.floor(location.getY()),
				(int) Math.floor(location.getZ()));
		// The type is set in place, so a later lookup at the same coordinates sees this block.
		block.setType(type);
		return block;
	}

	@Test
	void blocksStayAndExplosionsHurtOnlyPlayers() throws Exception {
		enable();
		CraftPlayer a = match(Difficulty.EASY);
		quiet();
		Block stone = block(west(1), Material.STONE);
		// Breaking and placing are both refused.
		assertTrue(call(new BlockBreakEvent()).isCancelled());
		assertTrue(call(new BlockPlaceEvent()).isCancelled());
		LivingEntity zombie = spawn(Halloween.getHalloweenZombie(null), 2);
		Location at = west(1);
		// Power 2, no fire, block breaking allowed; the stone still stands, the player ends at 16
		// and the zombie at 8.5.
		a.getWorld().createExplosion(at.getX(), at.getY(), at.getZ(), 2, false, true);
		assertEquals(Material.STONE, stone.getType());
		assertEquals(16, a.getHealth());
		assertEquals(8.5, zombie.getHealth());
		// Copied into an ArrayList because the listener empties the list, and the fixed-size list
		// from Arrays.asList would throw UnsupportedOperationException on clear.
		List<Block> blocks = new ArrayList<>(Arrays.asList(stone));
		assertTrue(call(new EntityExplodeEvent(zombie, blocks)).blockList().isEmpty());
	}

	@Test
	void nothingIsDroppedAndItemFramesStay() throws Exception {
		enable();
		CraftPlayer a = join("A");
		// The soldier hero puts flint in slot 0; the refused drop leaves it there.
		Bukkit.dispatchCommand(a, "switchhero soldier");
		assertTrue(a.drop().isCancelled());
		assertEquals(Material.FLINT, a.getInventory().getItem(0).getType());
		// A mutable list again, holding one arrow and 7 experience, so the test can see both
		// zeroed.
		EntityDeathEvent death = call(new EntityDeathEvent(a, new ArrayList<>(Arrays.asList(new ItemStack(Material.ARROW))), 7));
		assertTrue(death.getDrops().isEmpty());
		assertEquals(0, death.getDroppedExp());

		// An item frame resists right-clicks, attack damage and being broken off its wall.
		Entity frame = a.getWorld().spawnEntity(a.getLocation(), EntityType.ITEM_FRAME);
		assertTrue(call(new PlayerInteractEntityEvent(a, frame)).isCancelled());
		assertTrue(call(new EntityDamageEvent(frame, DamageCause.ENTITY_ATTACK, 1)).isCancelled());
		assertTrue(call(new HangingBreakEvent(frame)).isCancelled());
		// && short-circuits: if the drag is not cancelled, the move event is never fired and the
		// assertion fails at once.
		assertTrue(call(new InventoryDragEvent()).isCancelled() && call(new InventoryMoveItemEvent()).isCancelled());
	}

	@Test
	void damageRules() throws Exception {
		enable();
		CraftPlayer[] team = team(Difficulty.NORMAL, 11, 15);
		CraftPlayer a = team[0], b = team[1];
		quiet();
		// damage returns false when the event is cancelled; fall, fire and burning damage of 5 are
		// all refused.
		for (DamageCause cause : new DamageCause[] { DamageCause.FALL, DamageCause.FIRE, DamageCause.FIRE_TICK })
			assertFalse(a.damage(new EntityDamageEvent(a, cause, 5)));
		// A teammate's hit is refused too, so health is still 20 below.
		assertFalse(a.damage(new EntityDamageByEntityEvent(b, a, DamageCause.ENTITY_ATTACK, 5)));
		assertEquals(20, a.getHealth());
		LivingEntity zombie = spawn(Halloween.getHalloweenZombie(null), 5);
		// Mobs are kept from catching fire.
		assertTrue(call(new EntityCombustEvent(zombie, 8)).isCancelled());

		// Projectiles: never on their shooter nor from mob to mob; a golem's skull only by its
		// explosion; a bear's arrow 2 on NORMAL.
		Arrow own = a.launchProjectile(Arrow.class, new org.bukkit.util.Vector(0, 0, 0));
		// A zero-velocity arrow hitting its own shooter is refused.
		assertFalse(a.damage(new EntityDamageByEntityEvent(own, a, DamageCause.PROJECTILE, 5)));
		LivingEntity golem = spawn(new HalloweenGolem(a.getWorld()), 10);
		WitherSkull skull = golem.launchProjectile(WitherSkull.class, new org.bukkit.util.Vector(0, 0, 0));
		// The skull's explosion still spares a mob, since mob-to-mob damage is refused.
		assertFalse(((CraftLivingEntity) zombie).damage(new EntityDamageByEntityEvent(skull, zombie, DamageCause.ENTITY_EXPLOSION, 5)));
		assertFalse(b.damage(new EntityDamageByEntityEvent(skull, b, DamageCause.PROJECTILE, 5)));
		LivingEntity bear = spawn(new HalloweenBear(a.getWorld()), 10);
		Arrow arrow = bear.launchProjectile(Arrow.class, new org.bukkit.util.Vector(0, 0, 0));
		// Accepted, but b ends at 18, so the damage dealt is not the event's 5.
		assertTrue(b.damage(new EntityDamageByEntityEvent(arrow, b, DamageCause.PROJECTILE, 5)));
		assertEquals(18, b.getHealth());

		// Saturation does not heal; magic does.
		assertTrue(call(new EntityRegainHealthEvent(b, 1, RegainReason.SATIATED)).isCancelled());
		assertFalse(call(new EntityRegainHealthEvent(b, 1, RegainReason.MAGIC_REGEN)).isCancelled());
		// Hunger changes are refused, so the food level stays 20.
		FoodLevelChangeEvent hunger = call(new FoodLevelChangeEvent(a));
		assertTrue(hunger.isCancelled());
		assertEquals(20, a.getFoodLevel());
	}

	@Test
	void containersAreLockedAndFlintAndSteelCallsAZombie() throws Exception {
		enable();
		CraftPlayer a = join("A");
		World world = a.getWorld();
		// Each material is set in turn on the block at the player's feet, overwriting the last;
		// right-clicks on all of them are refused.
		for (Material locked : new Material[] { Material.CHEST, Material.TRAPPED_CHEST, Material.STONE_BUTTON,
				Material.TRAP_DOOR, Material.DARK_OAK_DOOR })
			assertTrue(a.interact(true, block(a.getLocation(), locked)).isCancelled());
		// A stone block is still usable, so the lock depends on the material.
		assertFalse(a.interact(true, block(a.getLocation(), Material.STONE)).isCancelled());
		// With fire set just above this stone, the false interaction with the stone is refused.
		Block stone = world.getBlockAt(10, 64, -3);
		block(new Location(world, 10, 65, -3), Material.FIRE);
		assertTrue(a.interact(false, stone).isCancelled());

		a.getInventory().addItem(new ItemStack(Material.FLINT_AND_STEEL));
		// The right-click is refused, yet one Super Zombie appears centred on the block above the
		// clicked one: 10 + 0.5, 64 + 1, -3 + 0.5.
		assertTrue(a.interact(true, stone).isCancelled());
		assertTrue(at(named("Super Zombie").get(0), new Location(world, 10.5, 65, -2.5)));
		a.getInventory().clear();
		// Off-hand flint and steel gives a cancelled event but no second zombie, so the count
		// stays 1.
		a.getInventory().setItemInOffHand(new ItemStack(Material.FLINT_AND_STEEL));
		assertTrue(call(new PlayerInteractEvent(a, Action.RIGHT_CLICK_BLOCK, null, stone, BlockFace.UP, EquipmentSlot.OFF_HAND))
				.isCancelled());
		assertEquals(1, named("Super Zombie").size());
	}

	@Test
	void theDeadRespawnAsSpectatorsForEightSeconds() throws Exception {
		enable();
		CraftPlayer a = match(Difficulty.EASY);
		quiet();
		a.teleport(west(20));
		// Zero health kills the player, who turns spectator at the spawn point at once.
		a.setHealth(0);
		assertEquals(GameMode.SPECTATOR, a.getGameMode());
		assertTrue(at(a, Halloween.SPAWN_POINT));
		assertTrue(saw(a, "Respawning in 8s"));
		// Moved away again, so the spawn point check after respawning proves a second teleport.
		a.teleport(west(20));
		// Eight seconds are 160 ticks at 20 a second: after 159 the player is still a spectator,
		// and the 160th restores survival.
		tick(159);
		assertEquals(GameMode.SPECTATOR, a.getGameMode());
		tick(1);
		assertEquals(GameMode.SURVIVAL, a.getGameMode());
		assertTrue(at(a, Halloween.SPAWN_POINT));
	}
}
