// Part of the stand-in for the Spigot 1.8 server.
package org.bukkit.craftbukkit;

import com.earth2me.essentials.api.Economy;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Skull;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.ItemStack;

/**
 * The server console: loads plugins/*.jar, then reads one line at a time from standard input.
 */
public class Console implements CommandSender {
	public final Server server = new Server(this);

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Console console = new Console();
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars)
			console.server.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Console.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		while ((line = in.readLine()) != null)
			if (!console.line(line))
				return;
		console.server.disable();
	}

	/**
	 * Runs one console line, then one tick (tick N: N ticks); false after stop.
	 */
	public boolean line(String line) {
		String[] a = line.trim().split(" +");
		int ticks = 1;
		try {
			if (a[0].startsWith("/"))
				server.dispatchCommand(this, line.trim().substring(1));
			else if (a.length > 1 && a[1].startsWith("/"))
				server.dispatchCommand(server.getPlayer(a[0]), line.substring(line.indexOf('/') + 1));
			else if (a[0].equals("stop")) {
				server.disable();
				return false;
			} else if (a[0].equals("tick"))
				ticks = a.length > 1 ? Integer.parseInt(a[1]) : 1;
			else if (a[0].equals("rain"))
				server.out.println("raining: " + !call(new WeatherChangeEvent()).isCancelled());
			else if (a[0].equals("money")) {
				if (a.length > 2)
					Economy.setMoney(a[1], new BigDecimal(a[2]));
				server.out.println(a[1] + " balance: " + Economy.getMoneyExact(a[1]));
			} else if (a.length < 2)
				server.out.println("Unknown console line: " + line);
			else
				playerLine(a, (CraftPlayer) server.getPlayer(a[1]), line);
		} catch (Exception e) {
			e.printStackTrace(server.out);
		}
		for (int i = 0; i < ticks; i++)
			server.scheduler.tick();
		return true;
	}

	private void playerLine(String[] a, CraftPlayer p, String line) {
		switch (a[0]) {
		case "join":
			p.played = true;
			server.online.add(p);
			PlayerJoinEvent join = call(new PlayerJoinEvent(p, p.getName() + " joined the game"));
			if (!join.getJoinMessage().isEmpty())
				server.out.println(join.getJoinMessage());
			break;
		case "quit":
			PlayerQuitEvent quit = call(new PlayerQuitEvent(p, p.getName() + " left the game"));
			server.online.remove(p);
			if (!quit.getQuitMessage().isEmpty())
				server.out.println(quit.getQuitMessage());
			break;
		case "op":
			p.op = true;
			break;
		case "perm":
			p.permissions.add(a[2]);
			break;
		case "chat":
			String text = line.trim().split(" +", 3)[2];
			if (!call(new AsyncPlayerChatEvent(p, text)).isCancelled())
				server.broadcastMessage("<" + p.getName() + "> " + text);
			break;
		case "give":
			p.getInventory().addItem(new ItemStack(Material.valueOf(a[2].toUpperCase()), a.length > 3 ? Integer.parseInt(a[3]) : 1,
					a.length > 4 ? Short.parseShort(a[4]) : 0));
			break;
		case "info":
			server.out.println(p.getName() + " at " + p.location + ", health " + p.health + ", food " + p.food + ", fire ticks "
					+ p.fireTicks + ", list name " + p.listName + ", hidden " + p.hidden + ", balance " + Economy.getMoneyExact(p.getName()));
			p.getInventory().print(server.out);
			for (String bar : p.getHandle().playerConnection.entities.values())
				server.out.println("  boss bar: " + bar);
			break;
		case "move":
			Location before = p.location;
			Location to = new Location(server.world, Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
			// a teleport during the event wins over the move
			if (!call(new PlayerMoveEvent(p, to)).isCancelled() && p.location == before)
				p.location = to;
			break;
		case "hit":
			damage(new EntityDamageByEntityEvent(p, server.getPlayer(a[2]), 1));
			break;
		case "fall":
			damage(new EntityDamageEvent(p, EntityDamageEvent.DamageCause.FALL, Double.parseDouble(a[2])));
			break;
		case "kill":
			p.killer = a.length > 2 ? server.getPlayer(a[2]) : null;
			// Without keepInventory this stub empties the inventory and drops nothing, where the
			// server drops the event's drops in the world.
			if (!call(new PlayerDeathEvent(p)).getKeepInventory())
				for (int i = 0; i < p.getInventory().getSize(); i++)
					p.getInventory().setItem(i, null);
			p.spigot().respawn();
			break;
		case "break":
			server.out.println("block broken: " + !call(new BlockBreakEvent(p)).isCancelled());
			break;
		case "click":
			ItemStack hand = p.getItemInHand().getType() == Material.AIR ? null : p.getItemInHand();
			Block block = a[2].equals("air") ? null : new Block(a[2].equals("skull") ? new Skull(a[3]) : new BlockState());
			call(new PlayerInteractEvent(p, block == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK, hand, block));
			break;
		default:
			server.out.println("Unknown console line: " + line);
		}
	}

	private <E extends Event> E call(E event) {
		Bukkit.getPluginManager().callEvent(event);
		return event;
	}

	private void damage(EntityDamageEvent e) {
		if (!call(e).isCancelled())
			e.getEntity().health -= e.getDamage();
	}

	public void sendMessage(String message) {
		server.out.println("[CONSOLE] " + message);
	}

	public String getName() {
		return "CONSOLE";
	}

	public boolean hasPermission(String permission) {
		// Always true here, while Bukkit's console, though op, gets false for a permission whose
		// default is false.
		return true;
	}

	public boolean isOp() {
		return true;
	}
}
