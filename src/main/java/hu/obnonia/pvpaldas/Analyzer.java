/*
 * Lets an operator inspect the item they hold. The stack's serialized key/value map is sent to
 * chat one line per key. Each key also becomes a paper item, named after the key with the value as
 * lore, in a 54-slot chest view that is then opened for them.
 */
package hu.obnonia.pvpaldas;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Analyzer implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if(!sender.isOp()){
			sender.sendMessage("§cNincs jogod ehhez a parancshoz.");
			return false;
		}
		if(!(sender instanceof Player)){
			sender.sendMessage("§cCsak player hasznalhatja ezt a parancsot.");
			return false;
		}
		if(((Player)sender).getItemInHand() == null){
			sender.sendMessage("§cVegyél valamit a kezedbe!");
			return false;
		}
		// 54 slots is six rows. Keys past the 54th are left out of the view, because addItem's
		// leftover result is ignored, but they still reach chat.
		Inventory inv = Bukkit.createInventory(null, 54);
		Map<String, Object> map = ((Player)sender).getItemInHand().serialize();
		for(String s : map.keySet()){
			ItemStack stack = new ItemStack(Material.PAPER);
			ItemMeta meta = stack.getItemMeta();
			meta.setDisplayName(s);
			List<String> lore = new ArrayList<String>();
			// Each value is shown through String.valueOf, so nested maps and lists appear in their
			// toString form.
			lore.add(String.valueOf(map.get(s)));
			sender.sendMessage("§3"+s + "§r"+map.get(s));
			meta.setLore(lore);
			stack.setItemMeta(meta);
			inv.addItem(stack);
		}
		((Player)sender).openInventory(inv);
		return false;
	}
	

}
