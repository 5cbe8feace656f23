/*
 * Bukkit listener for server-wide gameplay rules and staff tools. Weather changes and fall damage
 * are cancelled. Players are sent to world spawn when they join or move below y 0, and join and
 * quit messages are blanked. A right-clicked skull reports its owner. A gold axe with one exact
 * display name, held by someone with the invspy permission, opens the inventory of a player it
 * hits and blocks block breaking. While any Aldas runs, BarAPI's per-player wither is kept in step
 * on join, move and quit. Two chat handlers at different priorities share one trigger phrase.
 */
package hu.obnonia.pvpaldas;

import hu.obnonia.pvpaldas.aldasok.Aldas;

import org.bukkit.Material;
import org.bukkit.block.BlockState;
import org.bukkit.block.Skull;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.ItemStack;

public class EventUtils implements Listener {
	// Un-cancels the trigger message so the MONITOR handler can print the header
	@EventHandler(priority = EventPriority.HIGHEST)
	public void allowPluginListTrigger(AsyncPlayerChatEvent e){
		if(e.getMessage().equalsIgnoreCase("!ExampleDev"))e.setCancelled(false);
	}
	/**
	 * The type is checked before getItemMeta is read, so the display name is only looked at on a
	 * gold axe. The name must equal the one the invspy command gives.
	 */
	private boolean invspy(Player p){
		ItemStack s = p.getItemInHand();
		return s != null && s.getType() == Material.GOLD_AXE &&
				p.hasPermission("invspy") && "§4§linvspy".equals(s.getItemMeta().getDisplayName());
	}

	/**
	 * At MONITOR with ignoreCancelled, this runs after other plugins and only on breaks still
	 * allowed at that point.
	 */
	@EventHandler(ignoreCancelled = true, priority = EventPriority.MONITOR)
	public void axe(BlockBreakEvent e){
		if(invspy(e.getPlayer())){
			e.setCancelled(true);
		}
	}
	@EventHandler
	public void rain(WeatherChangeEvent e){
		e.setCancelled(true);
	}
	@EventHandler
	public void axe(EntityDamageByEntityEvent e){
		if(!(e.getDamager() instanceof Player) || !(e.getEntity() instanceof Player))return;
		if(invspy((Player)e.getDamager())){
			((Player)e.getDamager()).openInventory(((Player)e.getEntity()).getInventory());
			e.setCancelled(true);
		}
	}

	@EventHandler(priority = EventPriority.MONITOR)
	public void sendPluginList(AsyncPlayerChatEvent e){
		if(e.getMessage().equalsIgnoreCase("!ExampleDev")){
			// The HIGHEST handler has un-cancelled the message, so the header normally shows and
			// cancelling here keeps the trigger out of public chat. If something re-cancelled it,
			// only the list line below is sent.
			if(!e.isCancelled()){
				e.getPlayer().sendMessage("§bExampleDev §3pluginjai a szerveren:");
				e.setCancelled(true);
			}
			e.getPlayer().sendMessage("§7 - §9PvPÁldás");
		}
	}
	@EventHandler
	public void onSkullClick(PlayerInteractEvent e){
		if(e.getAction() != Action.RIGHT_CLICK_BLOCK)return;
		BlockState state = e.getClickedBlock().getState();
		if(!(state instanceof Skull))return;
		Skull s = (Skull)state;
		// Both a null owner and the literal text "null" are treated as no owner.
		if(s.getOwner() == null || s.getOwner().equals("null"))return;
		e.getPlayer().sendMessage("§3Ez itt §b"+s.getOwner()+" §3feje");
	}
	@EventHandler(ignoreCancelled = true, priority = EventPriority.HIGHEST)
	public void onMove(PlayerMoveEvent e){
		// Every move while an Aldas runs destroys and respawns the client wither, so the bar
		// follows the player's view.
		if(Aldas.anyAldasRuning()) BarAPI.update(e.getPlayer());
		// Only the destination's Y is tested, so stepping to y -0.1 already teleports.
		if(e.getTo().getY() < 0)e.getPlayer().teleport(e.getTo().getWorld().getSpawnLocation());
	}
	@EventHandler
	public void onFall(EntityDamageEvent e){
		if(e.getCause() == EntityDamageEvent.DamageCause.FALL)e.setCancelled(true);
	}
	@EventHandler(priority = EventPriority.LOWEST)
	public void onJoin(PlayerJoinEvent e){
		e.setJoinMessage("");
		e.getPlayer().teleport(e.getPlayer().getWorld().getSpawnLocation());
		if(Aldas.anyAldasRuning())BarAPI.add(e.getPlayer());
	}
	@EventHandler
	public void onDisconnect(PlayerQuitEvent e){
		if(Aldas.anyAldasRuning())BarAPI.disconnectEvent(e.getPlayer());
		e.setQuitMessage("");
	}
}
