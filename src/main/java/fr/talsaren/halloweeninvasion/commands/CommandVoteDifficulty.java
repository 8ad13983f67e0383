/*
 * Handles a player's difficulty vote: the argument is checked against Difficulty, announced to
 * everyone online, and recorded while Halloween.votesOpen is true.
 */
package fr.talsaren.halloweeninvasion.commands;

import fr.talsaren.halloweeninvasion.Difficulty;
import fr.talsaren.halloweeninvasion.Halloween;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandVoteDifficulty implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if (sender instanceof Player && args.length > 0) {
			try {
				// valueOf throws IllegalArgumentException for an unknown name such as insane, and
				// the catch turns that into false and a usage message; the name is checked before
				// votesOpen.
				if (Difficulty.valueOf(args[0].toUpperCase()) == null)
					return false;
				
				if (Halloween.votesOpen) {
					for (Player p : Bukkit.getOnlinePlayers()) {
						p.sendMessage("\u00A72\u00A7o" + sender.getName() + " " + Halloween.language.getTranslation("vote.votedfor") + " " + Difficulty.valueOf(args[0].toUpperCase()).toString());
					}
					// Keyed by the voter's UUID, so a player who votes again is put under the same
					// key.
					Halloween.votedDifficulty.put(((Player) sender).getUniqueId(), Difficulty.valueOf(args[0].toUpperCase()));
				} else {
					sender.sendMessage("\u00A7c" + Halloween.language.getTranslation("vote.closed"));
				}
				return true;
			} catch (IllegalArgumentException e) {
				return false;
			}
		}
		return false;
	}

}
