/*
 * Handles the switchhero command: for a player sender, the first argument, upper-cased, picks a
 * Heroes constant, and Halloween.switchHero swaps in a new HeroInstance built for that player.
 */
package fr.talsaren.halloweeninvasion.commands;

import fr.talsaren.halloweeninvasion.Halloween;
import fr.talsaren.halloweeninvasion.Heroes;
import fr.talsaren.halloweeninvasion.heroes.HeroInstance;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandSwitchHero implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		// Console senders, calls without an argument and unknown heroes return false.
		if (sender instanceof Player && args.length > 0) {
			try {
				Player player = (Player) sender;
				// Upper-casing lets "soldier" match SOLDIER; a name outside the enum, such as
				// "wizard", makes valueOf throw the exception caught below.
				Halloween.switchHero(player, HeroInstance.getHeroInstance(player, Heroes.valueOf(args[0].toUpperCase())));
				return true;
			} catch (IllegalArgumentException e) {
				return false;
			}
		}
		return false;
	}

}
