// Part of the stand-in for the Spigot 1.8 server.
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.craftbukkit.v1_8_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * The server: one world, the players by name, one command map, the plugins, the scheduler.
 */
public class Server {
	private final SimpleCommandMap commandMap = new SimpleCommandMap();
	final PluginManager pluginManager = new PluginManager(commandMap);
	public final BukkitScheduler scheduler = new BukkitScheduler();
	public final List<Player> online = new ArrayList<Player>();
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<String, JavaPlugin>();
	public final World world = new CraftWorld();
	private final CommandSender console;
	public PrintStream out = System.out;

	public Server(CommandSender console) {
		Bukkit.server = this;
		this.console = console;
		builtin("bukkit", (s, c, l, a) -> {
			s.sendMessage("This server is running the Spigot 1.8 (v1_8_R1) stand-in");
			return true;
		}, "version", "ver");
		builtin("bukkit", (s, c, l, a) -> {
			s.sendMessage("Plugins (" + plugins.size() + "): " + String.join(", ", plugins.keySet()));
			return true;
		}, "plugins", "pl");
		builtin("bukkit", (s, c, l, a) -> {
			s.sendMessage("Commands: " + commandMap.getNames());
			return true;
		}, "help", "?");
		builtin("minecraft", (s, c, l, a) -> {
			broadcastMessage("* " + s.getName() + " " + String.join(" ", a));
			return true;
		}, "me");
		// Essentials' vanish command
		builtin("essentials", (s, c, l, a) -> {
			((Player) s).hidden = a.length > 0 && a[0].equalsIgnoreCase("on");
			// Here no argument, or any argument but on, turns vanish off, where Essentials' vanish
			// toggles when given none.
			s.sendMessage("Vanish " + (((Player) s).hidden ? "on" : "off"));
			return true;
		}, "vanish");
	}

	private void builtin(String prefix, CommandExecutor executor, String... names) {
		Command command = new Command(names[0], executor);
		for (String name : names) {
			commandMap.register(name, command);
			commandMap.register(prefix + ":" + name, command);
		}
	}

	/**
	 * Loads a plugin as a server does: plugin.yml from the class loader, its main class, a
	 * PluginCommand for each command, then onEnable.
	 */
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance();
		String name = (String) yml.get("name");
		Map<?, ?> commands = (Map<?, ?>) yml.get("commands");
		if (commands != null) {
			for (Object command : commands.keySet()) {
				PluginCommand pluginCommand = new PluginCommand((String) command, plugin);
				commandMap.register((String) command, pluginCommand);
				commandMap.register(name.toLowerCase() + ":" + command, pluginCommand);
			}
		}
		plugins.put(name, plugin);
		// Only onEnable is called; Bukkit calls onLoad before it.
		plugin.onEnable();
	}

	public void disable() {
		for (JavaPlugin plugin : plugins.values())
			plugin.onDisable();
	}

	public Player getPlayer(String name) {
		// Any name gives a player, made on first use and then kept, where Bukkit returns null for
		// a name that is not online.
		return players.computeIfAbsent(name, n -> new CraftPlayer(n, world));
	}

	public void broadcastMessage(String message) {
		for (Player p : online)
			p.sendMessage(message);
		console.sendMessage(message);
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		if (commandMap.dispatch(sender, line))
			return true;
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
		return false;
	}

	public PluginCommand getPluginCommand(String name) {
		Command command = commandMap.getCommand(name);
		return command instanceof PluginCommand ? (PluginCommand) command : null;
	}
}
