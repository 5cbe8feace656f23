// Part of the stand-in for the Spigot 1.8 server.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * A command of a plugin; its executor is the plugin until setExecutor.
 */
public class PluginCommand extends Command {
	public PluginCommand(String name, JavaPlugin owner) {
		super(name, owner);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
