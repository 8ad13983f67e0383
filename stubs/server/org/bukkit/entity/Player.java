/* Host stand-in: org.bukkit.entity.Player of the Spigot 1.11 server. */
package org.bukkit.entity;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender {
	GameMode getGameMode();

	void setGameMode(GameMode mode);

	int getLevel();

	void setLevel(int level);

	float getExp();

	void setExp(float exp);

	int getFoodLevel();

	void setFoodLevel(int food);

	void sendTitle(String title, String subtitle);

	void kickPlayer(String reason);

	void updateInventory();

	void playSound(Location location, Sound sound, float volume, float pitch);

	Spigot spigot();

	class Spigot {
		public void sendMessage(BaseComponent component) {
			sendMessage(ChatMessageType.CHAT, component);
		}

		/**
		 * Does nothing here, where Bukkit's base class throws UnsupportedOperationException.
		 */
		public void sendMessage(ChatMessageType position, BaseComponent component) {
		}
	}
}
