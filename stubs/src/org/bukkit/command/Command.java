// Part of the stand-in for the Spigot 1.8 server.
package org.bukkit.command;

public class Command {
	private final String name;
	protected CommandExecutor executor;

	public Command(String name, CommandExecutor executor) {
		this.name = name;
		this.executor = executor;
	}

	public String getName() {
		return name;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		// A false result sends no usage message here, unlike Bukkit's PluginCommand.
		return executor.onCommand(sender, this, label, args);
	}
}
