/*
 * Handles a command that disables the match and resets it to the default start threshold; any
 * sender may use it, and arguments are ignored.
 */
package fr.talsaren.halloweeninvasion.commands;

import fr.talsaren.halloweeninvasion.Halloween;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandReset implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		Halloween.disable();
		Halloween.reset(Halloween.DEFAULT_PLAYERS_NEEDED_TO_START);
		
		// Always true, so Bukkit never shows usage text.
		return true;
	}

}
