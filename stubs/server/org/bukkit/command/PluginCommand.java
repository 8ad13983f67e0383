/* Host stand-in: org.bukkit.command.PluginCommand of the Spigot 1.11 server: a plugin.yml command. */
package org.bukkit.command;

public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String usage) {
		super(usage);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** An executor answering false shows the usage line to the sender. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		if (executor != null && executor.onCommand(sender, this, label, args))
			return true;
		sender.sendMessage(getUsage());
		return false;
	}
}
