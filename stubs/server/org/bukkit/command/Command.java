/* Host stand-in: org.bukkit.command.Command of the Spigot 1.11 server. */
package org.bukkit.command;

public class Command {
	private final String usage;

	public Command(String usage) {
		this.usage = usage;
	}

	public String getUsage() {
		return usage;
	}
}
