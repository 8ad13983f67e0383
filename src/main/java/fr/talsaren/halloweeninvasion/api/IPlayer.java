/*
 * Pairs a match participant's Bukkit Player with its Heroes value.
 */
package fr.talsaren.halloweeninvasion.api;

import fr.talsaren.halloweeninvasion.Heroes;

import org.bukkit.entity.Player;

public interface IPlayer {
	public Player getPlayer();
	public Heroes getHero();
}
