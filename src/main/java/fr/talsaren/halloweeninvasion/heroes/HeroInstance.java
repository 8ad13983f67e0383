/*
 * Builds a new hero bound to the given player from a Heroes value; ALCHEMIST, GUNSLINGER and
 * SOLDIER have cases, and any other value yields null.
 */
package fr.talsaren.halloweeninvasion.heroes;

import fr.talsaren.halloweeninvasion.Heroes;

import org.bukkit.entity.Player;

public class HeroInstance {

	public static Hero getHeroInstance(Player player, Heroes hero) {
		switch (hero) {
			case ALCHEMIST:
				return new Alchemist(player);
			case GUNSLINGER:
				return new Gunslinger(player);
			case SOLDIER:
				return new Soldier(player);
			default:
				return null;
		}
	}

}
