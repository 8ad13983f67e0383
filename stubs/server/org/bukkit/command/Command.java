/* Host stand-in: org.bukkit.command.Command of the Spigot 1.11 server. */
package org.bukkit.command;

public class Command {
	private final String name;
	private final String usage;

	public Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}

	public String getName() {
		return name;
	}

	public String getUsage() {
		return usage;
	}
}
