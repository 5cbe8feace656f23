/*
 * Tracks cheating reports through two chat commands and advertises the report command to everyone
 * on a timer. The constructor must run once the plugin instance exists: it registers this object
 * for "checkreports", creates the shared ReportMap and starts a repeating broadcast. The "report"
 * branch checks the target has played before, joins the remaining arguments into a reason and
 * stores a Report under the target's name. The "checkreports" branch needs a permission and lists
 * the map's sorted array.
 */
package hu.obnonia.pvpaldas.jelentes;

import hu.obnonia.pvpaldas.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

//Jelentéseket kezel
public class ReportHandler implements CommandExecutor {
	
	private ReportMap map;
	
	public ReportHandler() {
		Main.instance.getCommand("checkreports").setExecutor(this);
		map = new ReportMap();
		Runnable r = new Runnable() {

			@Override
			public void run() {
				Bukkit.broadcastMessage("\u00A7bCsal\u00F3t jelenten\u00E9l? Haszn\u00E1ld a \u00A73\u00A7l/report \u00A7bparancsot!");
			}
			
		};
		// First run after 2400 ticks, then every 2400 ticks, which is about two minutes at 20
		// ticks per second.
		Bukkit.getScheduler().runTaskTimerAsynchronously(Main.instance, r, 2400L, 2400L);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(label.equalsIgnoreCase("report")) {
			if(args.length == 0) {
				sender.sendMessage("\u00A73\u00CDgy haszn\u00E1ld a parancsot:\n\u00A7b\u00A7l/report \u00A77<n\u00E9v> [indok]");
				return false;
			}
			// Rejects unseen names before anything is stored, so the map only gets names known to
			// the server.
			if(!Bukkit.getOfflinePlayer(args[0]).hasPlayedBefore()) {
				sender.sendMessage("\u00A73Ez a j\u00E1t\u00E9kos m\u00E9g nem volt fent a szerveren.\n\u00A73Biztos hogy j\u00F3 nevet \u00EDrt\u00E1l be?");
				return false;
			}
			String reason = "";
			if(args.length > 1) {
				// Example: args ["Bob","fly","hack"] builds " fly hack", and substring(1) drops
				// the leading space to give "fly hack".
				for(int i = 1; i < args.length; i++) {
					reason += " " + args[i];
				}
				reason = reason.substring(1);
			} else {
				// Null makes Report store its own default reason.
				reason = null;
			}
			// The boolean from report, false when this sender already reported the target, is not
			// checked, so the confirmation below is sent in both cases.
			map.report(args[0], new Report(sender.getName(), reason));
			sender.sendMessage("\u00A7b " + args[0] + " \u00A73J\u00E1t\u00E9kos feljelentve!");
			return true;
		}
		if(label.equalsIgnoreCase("checkreports")) {
			if(!sender.hasPermission("reportcsalo.admin")) {
				sender.sendMessage("\u00A73\u00CDgy haszn\u00E1ld a parancsot:\n\u00A7b\u00A7l/report \u00A77<n\u00E9v> [indok]");
				return false;
			}
			// With any argument nothing is listed, yet the command still returns true.
			if(args.length == 0) {
				sender.sendMessage("\u00A73Feljelentett csal\u00F3k:");
				for(ReportedPlayer p : map.getPlayersSorted()) {
					sender.sendMessage(" \u00A77- \u00A73" + p.getCheaterName() + " \u00A7b(" + p.getReportAmount() + " feljelent\u00E9se van)");
				}
			}
			return true;
		}
		return true;
	}
	
}
