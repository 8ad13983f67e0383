/*
 * Spawns a HalloweenWheel at its second and drives it toward Halloween.EXPLOSION_POINT. runEvent
 * plays a wither spawn sound and sends a bold red message to every online player. It then equips
 * the entity with enchanted leather boots, makes it glow and starts a repeating task that moves it
 * until it dies.
 */
package fr.talsaren.halloweeninvasion.timeline;

import fr.talsaren.halloweeninvasion.Halloween;
import fr.talsaren.halloweeninvasion.entities.HalloweenEntities;
import fr.talsaren.halloweeninvasion.entities.HalloweenWheel;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.TextComponent;
import net.minecraft.server.v1_11_R1.Entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class TimelineEventWheel extends TimelineEvent {

	protected Location spawnLocation;
	/**
	 * Passed unchanged to Halloween.moveTo on every step of the movement task.
	 */
	protected float speed;

	public TimelineEventWheel(int secondsMark, Location spawnLocation, float speed) {
		super(secondsMark);
		this.spawnLocation = spawnLocation;
		this.speed = speed;
	}

	@Override
	public void runEvent() {
		for (Player player : Bukkit.getOnlinePlayers()) {
			player.playSound(player.getLocation(), Sound.ENTITY_WITHER_SPAWN, 1.0f, 1.2f);
			TextComponent message = new TextComponent();
			message.setText(Halloween.language.getTranslation("boss.call.endermite"));
			message.setColor(ChatColor.RED);
			message.setBold(true);
			player.spigot().sendMessage(message);
		}
		ItemStack boots = new ItemStack(Material.LEATHER_BOOTS);
		boots.addEnchantment(Enchantment.DEPTH_STRIDER, 1);
		Entity entity = HalloweenEntities.spawnEntity(new HalloweenWheel(spawnLocation.getWorld()), spawnLocation);
		((LivingEntity) entity.getBukkitEntity()).getEquipment().setBoots(boots);
		((LivingEntity) entity.getBukkitEntity()).setGlowing(true);
		// After a 20 tick (1 second) delay, the wheel is moved toward Halloween.EXPLOSION_POINT at
		// the given speed every 5 ticks, until it is dead or removed.
		final int[] task = new int[1];
		// The anonymous Runnable can only capture effectively final locals, so the task id sits in
		// a one-element array that is filled after scheduling and read when the task cancels
		// itself.
		task[0] = Bukkit.getScheduler().scheduleSyncRepeatingTask(Halloween.halloween, new Runnable() {

			@Override
			public void run() {
				if (entity.getBukkitEntity().isDead())
					Bukkit.getScheduler().cancelTask(task[0]);
				else
					Halloween.moveTo(entity, Halloween.EXPLOSION_POINT, speed);
			}
		}, 20L, 5L);
	}

}
