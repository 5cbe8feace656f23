/*
 * Renames the item an operator holds: the arguments are joined, with each & turned into a § colour
 * code, and set as the display name of the held stack. The stack is then put back in hand and the
 * inventory is resent.
 */
package hu.obnonia.pvpaldas;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Rename implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender.isOp()) {
			if (!(sender instanceof Player)) {
				sender.sendMessage("§cCsak játékos hasznalhatja ezt a parancsot.");
				return false;
			}
			Player p = (Player) sender;
			
			// An empty hand reports AIR, and then no name is applied.
			if (p.getInventory().getItemInHand().getType() == Material.AIR) {
				sender.sendMessage("§cLegyen a kezedben, egy item!");
				return false;
			}
			
			ItemStack s = p.getInventory().getItemInHand();
			ItemMeta meta = s.getItemMeta();
			String t = "";
			for (int i = 0; i < args.length; i++) {
				// Each word keeps a trailing space, so the arguments a and b give the name "a b "
				// with a space at the end.
				t = t + args[i].replaceAll("&", "§") + " ";
			}

			if (args.length == 0)
				return false;
			meta.setDisplayName(t);
			s.setItemMeta(meta);
			p.setItemInHand(s);
			p.updateInventory();
			return true;
		} else {
			sender.sendMessage("§cNincs jogod ehhez a parancshoz.");
			return false;
		}
	}

}
