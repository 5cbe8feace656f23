/*
 * A blessing that, while active, gives each killer two emeralds for every player kill. The death
 * listener is registered when it starts and removed from PlayerDeathEvent's handlers when it
 * stops.
 */
package hu.obnonia.pvpaldas.aldasok;

import hu.obnonia.pvpaldas.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;

public class Emerald extends Aldas implements Listener {

	@Override
	public boolean isRuning() {
		return runing;
	}

	@Override
	public String getText() {
		return "§3Mostmár minden gyilkosságért 2 db emeráld jár.";
	}

	private boolean runing = false;
	private String starter;

	@Override
	protected void start(String sender) {
		// Registering again on a later start is needed because stop unregisters this listener.
		Bukkit.getPluginManager().registerEvents(this, Main.instance);
		runing = true;
		starter = sender;
	}

	@Override
	protected void stop() {
		PlayerDeathEvent.getHandlerList().unregister(this);
		runing = false;
	}

	@EventHandler
	public void onKill(PlayerDeathEvent e) {
		// Deaths without a player killer give nothing.
		if (runing)
			if (e.getEntity().getKiller() != null)
				e.getEntity().getKiller().getInventory()
						.addItem(new ItemStack(Material.EMERALD, 2));
	}

	@Override
	public String getName() {
		return "Emeráld";
	}

	@Override
	public String getStarter() {
		return starter;
	}
}
