/*
 * Plugin entry point. onEnable wires listeners and command executors, sets the static instance,
 * then strips several built-in commands from the server's command map. onCommand handles the
 * commands that have no executor of their own, switching on cmd.getName(). These cover a
 * watch-mode toggle that dispatches vanish, the invspy axe, a named food item, clearing a held
 * item type from other players, listing and toggling Aldas, once-per-name claims for two Aldas
 * kits, and a tab-list prefix. onDisable removes every client wither before stopping all Aldas.
 */
package hu.obnonia.pvpaldas;

import hu.obnonia.pvpaldas.aldasok.Aldas;
import hu.obnonia.pvpaldas.aldasok.Kit;
import hu.obnonia.pvpaldas.aldasok.Mento;
import hu.obnonia.pvpaldas.jelentes.ReportHandler;
import hu.obnonia.pvpaldas.potion.PotionCommand;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * Set in start before the Aldas and BarAPI systems start, and used there to look up the report
	 * command.
	 */
	public static Main instance;
	
	public void onEnable(){
		start();
		removeCommands();
	}
	// Unregisters built-in commands through reflection on the server's command map
	private void removeCommands() {
		try{
			// Reads the private commandMap field of the plugin manager's class, then knownCommands
			// of SimpleCommandMap. If either lookup fails, the empty catch leaves every command
			// registered.
			final Field commandMapField = Bukkit.getPluginManager().getClass().getDeclaredField("commandMap");
			commandMapField.setAccessible(true);
			final SimpleCommandMap commandMap = (SimpleCommandMap) commandMapField.get(Bukkit.getPluginManager());
			final Field knownCommandsField = SimpleCommandMap.class.getDeclaredField("knownCommands");
			knownCommandsField.setAccessible(true);
			final  Map<String, Command> knownCommands = (Map<String, Command>) knownCommandsField.get(commandMap);

			// Each name is removed both bare and with its namespace prefix, since the map holds
			// both keys.
			knownCommands.remove("?");
			knownCommands.remove("bukkit:?");

			knownCommands.remove("pl");
			knownCommands.remove("bukkit:pl");

			knownCommands.remove("ver");
			knownCommands.remove("bukkit:ver");

			knownCommands.remove("version");
			knownCommands.remove("bukkit:version");
			
			knownCommands.remove("help");
			knownCommands.remove("bukkit:help");
			
			knownCommands.remove("me");
			knownCommands.remove("minecraft:me");
			
			knownCommands.remove("plugins");
			knownCommands.remove("bukkit:plugins");
		}catch(Exception e){}
	}
	private void start(){
		Bukkit.getPluginManager().registerEvents(new EventUtils(), this);
		instance = this;
		Aldas.startAldasSystem();
		// Creates the map that the EventUtils handlers registered above use once an Aldas is
		// running.
		BarAPI.startSystem();
		this.getCommand("rename").setExecutor(new Rename());
		this.getCommand("potion").setExecutor(new PotionCommand());
		this.getCommand("analyze").setExecutor(new Analyzer());
		this.getCommand("convert").setExecutor(new Converter(this));
		instance.getCommand("report").setExecutor(new ReportHandler());
		Bukkit.getPluginManager().registerEvents(new Saverod(this), this);
	}
	public void onDisable(){
		BarAPI.removeAll();
		Aldas.stopAll();
	}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			if(cmd.getName().equalsIgnoreCase("figyel")){
				if(!(sender instanceof Player)){
					sender.sendMessage("Csak player hasznalhatja ezt a parancsot");
					return false;
				}
				// Either permission is enough.
				if(!sender.hasPermission("figyel") && !sender.hasPermission("essentials.vanish")){
					sender.sendMessage("§cHiba: §4Nincs jogod ehhez a parancshoz.");
					return false;
				}
				if(args.length == 0){
					sender.sendMessage("/figyel on|off");
					return false;
				}
				if(args[0].equalsIgnoreCase("on")){
					sender.sendMessage("§afigyelő mód bekapcsolva");
					Bukkit.broadcastMessage("");
					// The sender runs "vanish on" as an ordinary command, so the effect depends on
					// whatever command is registered as vanish and on the sender's rights to it.
					getServer().dispatchCommand(sender, "vanish on");
					return true;
				}else if(args[0].equalsIgnoreCase("off")){
					sender.sendMessage("§afigyelő mód kikapcsolva");
					Bukkit.broadcastMessage("");
					getServer().dispatchCommand(sender, "vanish off");
					return true;
				}else{
					sender.sendMessage("/figyel on|off");
					return false;
				}
			}else if(cmd.getName().equalsIgnoreCase("invspy")){
				if(!(sender instanceof Player)){
					sender.sendMessage("§cCsak playereknek");
					return false;
				}
				if(!sender.hasPermission("invspy")){
					sender.sendMessage("§cHiba: §4Nincs jogod ehhez a parancshoz.");
					return false;
				}
				ItemStack s = new ItemStack(Material.GOLD_AXE, 1);
				ItemMeta m = s.getItemMeta();
				// This name must match the check in EventUtils exactly, or the axe does nothing.
				m.setDisplayName("§4§linvspy");
				s.setItemMeta(m);
				((Player)sender).getInventory().addItem(s);
				return true;
			}else if(cmd.getName().equalsIgnoreCase("chips")){
				if(!(sender instanceof Player)){
					sender.sendMessage("§cnincs kéz, nincs chips :D");
					return false;
				}
				if(!sender.hasPermission("chips")){
					sender.sendMessage("§cNeked nem jár chips!");
					return false;
				}
				sender.sendMessage("§6Jó étvágyat! :)");
				ItemStack chips = new ItemStack(Material.BAKED_POTATO);
				ItemMeta meta = chips.getItemMeta();
				meta.setDisplayName("§6Chio Chips");
				chips.setItemMeta(meta);
				((Player)sender).getInventory().addItem(chips);
				return true;
			}else if(cmd.getName().equalsIgnoreCase("banitem")){
		 		// Here permission is checked before the sender type, so a console without op or
		 		// the permission gets the permission message.
		 		if(!sender.isOp() && !sender.hasPermission("banitem.admin")){
					sender.sendMessage("§4Nincs jogod ehhez a parancshoz."); 
					return false;
				}
				if(!(sender instanceof Player)){
					sender.sendMessage("§cCsak player hasznalhatja ezt a parancsot.");
					return false;
				}
				Player sen = (Player)sender;
				ItemStack i = sen.getItemInHand();
				if(i == null || i.getType() == Material.AIR){
					sen.sendMessage("§cVegyél itemet a kezedbe!");
					return false;
				}
				int affected = 0;
				for(Player p : Bukkit.getOnlinePlayers()){
					// The sender's own inventory is skipped. affected counts players, not items removed.
					if(p != sen && p.getInventory().containsAtLeast(i, 1)){
						// Every stack like the held one goes, whatever its size.
						for(ItemStack s : p.getInventory().getContents())
							if(i.isSimilar(s))
								p.getInventory().remove(s);
						++affected;
					}
				}
				sender.sendMessage("§a"+affected+" item törölve");
				return true;
			}else if(cmd.getName().equalsIgnoreCase("pvpaldas")){
				if(!sender.isOp() && !sender.hasPermission("pvpaldas.use")){
					sender.sendMessage("§cNincs jogod ehhez a parancshoz.");
					return false;
				}
				if(args.length == 0){
					sender.sendMessage("§bElérhető áldások:");
					for(Aldas a : Aldas.getAldases()){
						// Running Aldas are listed in one color and idle ones in another.
						sender.sendMessage("§b- "+(a.isRuning()? "§9" : "§3")+a.getName());
					}
				}else{
					Aldas a = Aldas.getAldas(args[0]);
					if(a == null){
						sender.sendMessage("§cNincs ilyen áldás.");
					}else{
						String name = sender.getName();
						// Without pvpaldas.aldasok, extra arguments are ignored and the sender's
						// own name is used.
						if(args.length > 1 && sender.hasPermission("pvpaldas.aldasok")){
							name = "";
							for(int i = 1; i < args.length; ++i)name +=" "+args[i];
							// substring(1) drops the leading space the loop adds, e.g. args "X",
							// "a", "b" give "a b".
							name = name.substring(1);
						}
						// a.getName() is passed instead of args[0], so the registered spelling of
						// the name is used.
						Aldas.startStopAldas(a.getName(), name);
					}
				}
				return true;
			}else if(cmd.getName().equalsIgnoreCase("kitaldas")){
				if(!(sender instanceof Player)){
					sender.sendMessage("§cCsak player hasznalhatja ezt a parancsot.");
					return false;
				}
				if(!Aldas.getAldas("KitAldas").isRuning()){
					sender.sendMessage("§cJelenleg nincs kit áldás.");
					return false;
				}else if(((Kit)Aldas.getAldas("KitAldas")).isKitGranted(sender.getName())){
					sender.sendMessage("§cMár lehívtad ezt a kitet.");
					return false;
				}
				((Kit)Aldas.getAldas("KitAldas")).grantKit(sender.getName());
				addKit(((Player) sender).getInventory());
				sender.sendMessage("§3Megkaptad az áldás kitet.");
				return true;
			}else if(cmd.getName().equalsIgnoreCase("mentorudaldas")){
				if(!(sender instanceof Player)){
					sender.sendMessage("§cCsak player hasznalhatja ezt a parancsot.");
					return false;
				}
				if(!Aldas.getAldas("Mentorud").isRuning()){
					sender.sendMessage("§cJelenleg nincs mentőrúd áldás.");
					return false;
				}else if(((Mento)Aldas.getAldas("Mentorud")).isKitGranted(sender.getName())){
					sender.sendMessage("§cMár lehívtad a mentőrudat.");
					return false;
				}
				((Mento)Aldas.getAldas("Mentorud")).grantKit(sender.getName());
 				// Five rods in a single stack.
 				ItemStack stack = new ItemStack(Material.BLAZE_ROD, 5);
				ItemMeta meta = stack.getItemMeta();
				meta.setDisplayName("§3Mentőrúd");
				meta.setLore(Arrays.asList("§fHa van mentőrudad,", "§fakkor nem fogod elveszíteni a cuccaidat!"));
				stack.setItemMeta(meta);
				((Player) sender).getInventory().addItem(stack);
				sender.sendMessage("§bMegkaptad a mentőrudat, mostantól a cuccod meglesz mentve.");
				return true;
			}else if(cmd.getName().equalsIgnoreCase("prefix")){
				if(!sender.isOp()){
					sender.sendMessage("§cNincs jogod ehhez a parancshoz.");
					return false;
				}
				if(!(sender instanceof Player)){
					sender.sendMessage("§cCsak player hasznalhatja ezt a parancsot.");
					return false;
				}
				if(args.length < 1){
					sender.sendMessage("§cTúl kevés adatot adtál meg. Így használd: /prefix <szöveg>");
					return false;
				}
				// "reset" as the first argument restores the real name. Otherwise all arguments
				// are joined with spaces and & becomes the § color marker, e.g. "&cAdmin x"
				// becomes "§cAdmin x".
				if(args[0].equalsIgnoreCase("reset")) {
					((Player) sender).setPlayerListName(sender.getName());
					sender.sendMessage("§aprefix visszaállítva az eredeti értékre");
					return true;
				}
				String r = "";
				for(String s : args) r+=" "+s;
				((Player) sender).setPlayerListName(r.substring(1).replaceAll("&", "§"));
				sender.sendMessage("§aprefix átállítva");
				return true;
			}else return false;
	}

	public void addKit(PlayerInventory inv){
		// One enchantment map is shared by all four armor pieces. addUnsafeEnchantments allows
		// these levels, which are above the normal maximum.
		Map<Enchantment, Integer> ench = new HashMap<Enchantment, Integer>();
		ench.put(Enchantment.PROTECTION_ENVIRONMENTAL, 25);
		ench.put(Enchantment.DURABILITY, 20);
		ItemStack sisak = new ItemStack(Material.DIAMOND_HELMET);
		ItemMeta meta = sisak.getItemMeta();
		meta.setDisplayName("§bÁldás Kalap");
		sisak.setItemMeta(meta);
		sisak.addUnsafeEnchantments(ench);
		ItemStack plate = new ItemStack(Material.DIAMOND_CHESTPLATE);
		// The helmet's meta object is renamed and reused for each armor piece rather than read
		// from the new stack.
		meta.setDisplayName("§3Áldás Mellvért");
		plate.setItemMeta(meta);
		plate.addUnsafeEnchantments(ench);
		ItemStack leggings = new ItemStack(Material.DIAMOND_LEGGINGS);
		meta.setDisplayName("§bÁldás Nadrág");
		leggings.setItemMeta(meta);
		leggings.addUnsafeEnchantments(ench);
		ItemStack boots = new ItemStack(Material.DIAMOND_BOOTS);
		meta.setDisplayName("§3Áldás Cipő");
		boots.setItemMeta(meta);
		boots.addUnsafeEnchantments(ench);
		ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
		sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 26);
		sword.addUnsafeEnchantment(Enchantment.DAMAGE_UNDEAD, 26);
		ItemMeta s = sword.getItemMeta();
		s.setDisplayName("§bÁldás §3Kard");
		List<String> lore = new ArrayList<String>();
		lore.add("§fLegyőzhetetlen leszel, ha ez a kard nálad van!");
		s.setLore(lore);
		sword.setItemMeta(s);
		// All seven stacks go in a single addItem call.
		inv.addItem(sisak,plate,leggings,boots,sword,new ItemStack(Material.GOLDEN_APPLE, 64, (short)1),new ItemStack(Material.POTION,3,(short)8233));
	}
}
