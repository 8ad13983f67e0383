/* Host stand-in: org.bukkit.command.CommandSender of the Spigot 1.11 server. */
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	String getName();
}
