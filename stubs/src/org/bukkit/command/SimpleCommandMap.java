// Part of the stand-in for the Spigot 1.8 server.
package org.bukkit.command;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class SimpleCommandMap {
	private final Map<String, Command> knownCommands = new TreeMap<String, Command>();

	public void register(String label, Command command) {
		knownCommands.put(label.toLowerCase(), command);
	}

	public Command getCommand(String label) {
		return knownCommands.get(label.toLowerCase());
	}

	public Set<String> getNames() {
		return knownCommands.keySet();
	}

	/**
	 * Runs "label args..." and tells whether the label is known.
	 */
	public boolean dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		Command command = getCommand(words[0]);
		if (command == null)
			return false;
		command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		return true;
	}
}
