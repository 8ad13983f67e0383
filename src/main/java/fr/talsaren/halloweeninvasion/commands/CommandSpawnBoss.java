/*
 * Handles an in-game command that spawns one of the custom boss mobs at the calling player's
 * position, chosen by the first argument.
 */
package fr.talsaren.halloweeninvasion.commands;

import fr.talsaren.halloweeninvasion.Halloween;
import fr.talsaren.halloweeninvasion.entities.HalloweenBear;
import fr.talsaren.halloweeninvasion.entities.HalloweenEntities;
import fr.talsaren.halloweeninvasion.entities.HalloweenGolem;
import fr.talsaren.halloweeninvasion.entities.HalloweenReaper;
import fr.talsaren.halloweeninvasion.entities.HalloweenWheel;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandSpawnBoss implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Non-player senders are refused, since the spawn needs the sender's world and location;
		// returning false makes Bukkit show usage.
		if (!(sender instanceof Player))
			return false;
		Player p = (Player) sender;
		
		if (args.length < 1) return false;

		// Matching is case-insensitive, so Reaper and REAPER both spawn the reaper; the zombie
		// comes from Halloween's factory while the others are built here.
		switch(args[0].toLowerCase()) {
		case "zombie":
			HalloweenEntities.spawnEntity(Halloween.getHalloweenZombie(p.getWorld()), p.getLocation());
			break;
		case "reaper":
			HalloweenEntities.spawnEntity(new HalloweenReaper(p.getWorld()), p.getLocation());
			break;
		case "wheel":
			HalloweenEntities.spawnEntity(new HalloweenWheel(p.getWorld()), p.getLocation());
			break;
		case "golem":
			HalloweenEntities.spawnEntity(new HalloweenGolem(p.getWorld()), p.getLocation());
			break;
		case "bear":
			HalloweenEntities.spawnEntity(new HalloweenBear(p.getWorld()), p.getLocation());
			break;
		}

		// An unknown name matches no case and still returns true, so nothing spawns and no usage
		// text appears.
		return true;
	}

}
