/*
 * Base class for a hero bound to one player and used as an event listener; subclasses supply the
 * inventory, start, ultimate, cleanup and Heroes type.
 */
package fr.talsaren.halloweeninvasion.heroes;

import fr.talsaren.halloweeninvasion.Heroes;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public abstract class Hero implements Listener {
	
	public Player player;
	public boolean isUlting;
	
	public Hero(Player player) {
		this.player = player;
		this.isUlting = false;
	}
	
	public abstract void setInventory(Player player);
	
	public abstract void start();
	
	public abstract void ult();
	
	public abstract void remove();
	
	public abstract Heroes getHero();
	
	/**
	 * Ult charge lives in the XP bar: exp holds the fraction and level mirrors the percent. Past
	 * full both clamp, e.g. exp 0.99 plus 3 gives level 100, exp 1.
	 */
	public void addUltPercent(float percent) {
		if(player.getExp() + percent/100F > 1F) {
			player.setLevel(100);
			player.setExp(1F);
		} else {
			player.setLevel(player.getLevel() + (int) percent);
			player.setExp(player.getExp() + percent/100F);
		}
	}
	
	public boolean isAlchemistBoosted() {
		if(player.hasMetadata("alchemistboost")) {
			return true;
		} else {
			return false;
		}
	}
	
	public void setPlayer(Player player) {
		this.player = player;
	}
}
