package hu.obnonia.pvpaldas.potion;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class PotionCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The console has no inventory to sort.
		if(!(sender instanceof Player)) {
			sender.sendMessage("§cCsak játékos hasznalhatja ezt a parancsot.");
			return false;
		}
		HashMap<ItemStack, Integer> map = new HashMap<ItemStack, Integer>();
		PlayerInventory inv = ((Player) sender).getInventory();
		for(int i = 0; i < inv.getContents().length; i++) {
			ItemStack item;
			if((item = inv.getItem(i)) != null && item.getType() == Material.POTION) {
				// The damage value and the item data tell potion kinds apart, so only identical
				// kinds are merged.
				ItemStack s = item.clone();
				s.setAmount(1);
				if(map.containsKey(s)) {
					map.put(s, map.get(s) + item.getAmount());
				} else {
					map.put(s, item.getAmount());
				}
				// The slot is emptied after its count is added, and the potions are given back
				// below.
				inv.setItem(i, new ItemStack(Material.AIR));
			}
		}
		for(ItemStack s : map.keySet()) {
			// Each kind comes back with its item data. Leftovers returned by addItem are ignored.
			ItemStack stack = s.clone();
			stack.setAmount(map.get(s));
			inv.addItem(stack);
		}
		sender.sendMessage("§bPotik meglettek stackelve.");
		return true;
	}

}
