/*
 * Lets a blaze rod act as a one-use rescue item. Right-clicking with it, or dying while carrying
 * one, heals and feeds the player, sends them to the world spawn and uses up one rod; on death the
 * inventory and level are also kept. The constructor binds the saverod command to this object,
 * whose handler gives a named rod with lore to permitted players.
 */
package hu.obnonia.pvpaldas;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Saverod implements CommandExecutor, Listener {

	public Saverod(JavaPlugin plugin) {
		plugin.getServer().getPluginCommand("saverod").setExecutor(this);
	}

	@EventHandler
	public void interactEvent(PlayerInteractEvent e) {
		// Any blaze rod counts, whether it is named or not.
		if (e.getItem() != null && e.getItem().getType() == Material.BLAZE_ROD) {
			if (e.getAction() == Action.RIGHT_CLICK_AIR
					|| e.getAction() == Action.RIGHT_CLICK_BLOCK) {
				save(e.getPlayer());
				takerod(e.getPlayer());
			}
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void deathEvent(PlayerDeathEvent e) {
		// A blaze rod anywhere in the inventory is enough; without one the death goes ahead
		// normally.
		if (!e.getEntity().getInventory().contains(Material.BLAZE_ROD)) {
			return;
		} else {
			e.setKeepInventory(true);
			e.setKeepLevel(true);
			e.getEntity().spigot().respawn();
			takerod(e.getEntity());
			save(e.getEntity());
		}
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("Csak player hasznalhatja ezt a parancsot");
			return false;
		}

		if (sender.hasPermission("mentorudaldas.use")) {
			ItemStack stack = new ItemStack(Material.BLAZE_ROD, 1);
			ItemMeta meta = stack.getItemMeta();
			meta.setDisplayName("§bMentőrúd");
			meta.setLore(Arrays.asList("§fHa van mentőrudad,", "§fakkor nem fogod elveszíteni a cuccaidat!"));
			stack.setItemMeta(meta);
			((Player) sender).getInventory().addItem(stack);
			sender.sendMessage("§3Kaptál egy mentőrudat.");
			return true;
		}
		sender.sendMessage("§cNincs jogod ehhez a parancshoz.");
		return false;
	}

	private void save(Player p) {
		p.sendMessage("§bA mentőrúd megmentette a cuccaidat, mert meghaltál vagy lezuhantál!");
		p.setFireTicks(0);
		p.setHealth(20);
		// This is the spawn of the world the player is currently in.
		p.teleport(p.getLocation().getWorld().getSpawnLocation());
		p.setFoodLevel(20);
	}

	/**
	 * Removes exactly one rod from the first slot that holds any. A stack of 3 drops to 2, and a
	 * single rod empties the slot; with no rod nothing changes.
	 */
	private void takerod(Player p) {
		PlayerInventory inv = p.getInventory();
		for (int i = 0; i < inv.getSize(); i++) {
			ItemStack s = inv.getItem(i);
			if (s == null || s.getType() != Material.BLAZE_ROD)
				continue;
			if (s.getAmount() > 1) {
				s.setAmount(s.getAmount() - 1);
				inv.setItem(i, s);
				return;
			} else {
				inv.setItem(i, null);
				return;
			}
		}
	}
}
