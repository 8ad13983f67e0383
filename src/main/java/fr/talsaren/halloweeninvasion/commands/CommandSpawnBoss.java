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
		// The console gets false, because the boss spawns at the sender's location.
		if (!(sender instanceof Player))
			return false;
		Player p = (Player) sender;
		
		if (args.length < 1) return false;

		// Matching ignores case. An unknown name spawns nothing but still returns true, so no
		// usage text appears.
		switch(args[0].toLowerCase()) {
		case "zombie":
			// The zombie comes from Halloween's factory method; the other bosses are built
			// directly.
			HalloweenEntities
			.spawnEntity(Halloween.getHalloweenZombie(p.getWorld()), p.getLocation())
			.getBukkitEntity();
			break;
		case "reaper":
			HalloweenReaper hR = new HalloweenReaper(p.getWorld());
			HalloweenEntities.spawnEntity(hR, p.getLocation()).getBukkitEntity();
			break;
		case "wheel":
			HalloweenWheel hW = new HalloweenWheel(p.getWorld());
			HalloweenEntities.spawnEntity(hW, p.getLocation()).getBukkitEntity();
			break;
		case "golem":
			HalloweenGolem hG = new HalloweenGolem(p.getWorld());
			HalloweenEntities.spawnEntity(hG, p.getLocation()).getBukkitEntity();
			break;
		case "bear":
			HalloweenBear hB = new HalloweenBear(p.getWorld());
			HalloweenEntities.spawnEntity(hB, p.getLocation()).getBukkitEntity();
			break;
		}

		return true;
	}

}
