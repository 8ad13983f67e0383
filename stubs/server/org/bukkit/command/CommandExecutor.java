/* Host stand-in: org.bukkit.command.CommandExecutor of the Spigot 1.11 server. */
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
