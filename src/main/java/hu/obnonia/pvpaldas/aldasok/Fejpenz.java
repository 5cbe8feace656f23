/*
 * Runs a bounty on every player kill from construction on: the victim loses a tenth of their
 * balance and the killer gains it, tripled while this blessing is active. The running flag is
 * static, so the static runing() reads the same state as isRuning.
 */
package hu.obnonia.pvpaldas.aldasok;

import com.earth2me.essentials.api.Economy;

import hu.obnonia.pvpaldas.Main;

import java.math.BigDecimal;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Fejpenz extends Aldas implements Listener {

	private static boolean runing;
	private String starter;

	public Fejpenz() {
		Bukkit.getPluginManager().registerEvents(this, Main.instance);
		starter = null;
		runing = false;
	}

	@Override
	protected void stop() {
		runing = false;
	}

	@Override
	protected void start(String name) {
		runing = true;
		starter = name;
	}

	public static boolean runing() {
		return runing;
	}

	@Override
	public boolean isRuning() {
		return runing;
	}

	@Override
	public String getName() {
		return "FejPénz";
	}

	@Override
	public String getStarter() {
		return starter;
	}

	@Override
	public String getText() {
		return "§bHa megölsz egy játékost, akkor 3x-os fejpénzt kapsz! §7(tripla)";
	}

	@EventHandler
	public void deathEvent(PlayerDeathEvent e) {
		Player killer = e.getEntity().getKiller();
		Player victim = e.getEntity();

		if (killer == null)
			return;

		// Any exception from the economy calls ends the handler with nothing reported.
		try {
			// A balance of 505 gives 50.5. The messages show it cast to int, 50, while the full
			// value moves, so the killer gets 50.5, or 151.5 when tripled.
			double amount = Economy.getMoneyExact(victim.getName()).doubleValue() / 10;

			victim.sendMessage("§8[§bFejpénz§8]§3 Meghaltál §7" + killer.getName() + ", §3ezért vesztettél §9" + (int) amount
					+ " §3dollárt!");
			Economy.substract(victim.getName(), BigDecimal.valueOf(amount));

			if (runing())
				amount *= 3;

			Economy.add(killer.getName(), BigDecimal.valueOf(amount));

			killer.sendMessage("§8[§bFejpénz§8]§3 Megölted §7" + victim.getName() + "§3-t, ezért kaptál §9" + (int) amount
					+ " §3dollárt!");
		} catch (Exception e1) {
		}
	}

}
