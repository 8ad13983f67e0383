package fr.talsaren.halloweeninvasion.commands;

import fr.talsaren.halloweeninvasion.Halloween;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandStart implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		Halloween.disable();
		Halloween.reset(Halloween.DEFAULT_PLAYERS_NEEDED_TO_START);
		// Set after reset so the players online now are enough to start. With nobody online
		// this is zero.
		Halloween.playersNeededToStart = Bukkit.getOnlinePlayers().size();
		Halloween.startMatch();
		return true;
	}
}
