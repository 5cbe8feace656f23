/*
 * Copies kill and death counts from per-player stat YAML files in one plugin folder into new files
 * in another plugin's users folder. The command acts only for one exact sender name. The file loop
 * runs as an async scheduler task so the server thread is not blocked during disk work. Progress,
 * the final count and any IO errors go back to the sender as messages.
 */
package hu.obnonia.pvpaldas;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

public class Converter implements CommandExecutor{

	private Main m;
	public Converter(Main m){
		this.m = m;
	}
	private File oldf = new File(System.getProperty("user.dir")+File.separator+"plugins"+File.separator+"PVPStatsScoreboard"+File.separator+"stats");
	public boolean onCommand(final CommandSender sender, Command cmd, String label,
			String[] args) {
		if(sender.getName().equals("ExampleDev")){
			sender.sendMessage("§aStarting converting...");
			Runnable r = new Runnable(){
				public void run(){
					int i = 0;
					new File(System.getProperty("user.dir")+File.separator+"plugins"+File.separator+"SkypvpSystem"+File.separator+"users").mkdirs();
					// A missing or non-directory source gives an empty array, so the reported
					// count is 0.
					for(File f : oldf.isDirectory() ? oldf.listFiles() : new File[0]){
						++i;
						convert(sender, f);
					}
					sender.sendMessage("§a finitshed, "+i+" files created");
				}
			};
			Bukkit.getScheduler().runTaskAsynchronously(m, r);
		}
		return false;
	}
		public void convert(CommandSender sender, File f){
			YamlConfiguration oldyml = YamlConfiguration.loadConfiguration(f);
			// getInt returns 0 for a missing key, so a file without stats converts as 0 kills and
			// 0 deaths.
			int kills = oldyml.getInt("kills");
			int deaths = oldyml.getInt("deaths");
			File newf = new File(System.getProperty("user.dir")+File.separator+"plugins"+File.separator+
					"SkypvpSystem"+File.separator+"users"+File.separator+
					f.getName().substring(0, (f.getName().length()-4)));
			try {
				newf.createNewFile();
			} catch (IOException e1) {
				sender.sendMessage(e1.toString());
				return;
			}
			YamlConfiguration newyml = YamlConfiguration.loadConfiguration(newf);
			newyml.set("kills", kills);
			newyml.set("deaths", deaths);
			try {
				newyml.save(newf);
			} catch (IOException e) {
				sender.sendMessage(e.toString());
			}
	}

}
