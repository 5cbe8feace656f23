package hu.obnonia.pvpaldas.aldasok;

import hu.obnonia.pvpaldas.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * The name returned by getName is the key that getAldas matches, ignoring case.
 */
public class Repair extends Aldas {
	/**
	 * Stopping also cancels the scheduler task whose id is held in taskID.
	 */
	protected void stop() {
		runing = false;
		Bukkit.getScheduler().cancelTask(taskID);
	}

	private boolean runing = false;
	private String starter;
	private int taskID;

	@Override
	protected void start(String name) {
		starter = name;
		runing = true;
		// Once a second every online player's worn tools and armour are mended.
		taskID = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.instance, new Runnable() {
			public void run() {
				for (Player p : Bukkit.getOnlinePlayers()) {
					repair(p.getInventory().getContents());
					repair(p.getInventory().getArmorContents());
				}
			}
		}, 20, 20);
	}

	/**
	 * Only items whose material wears out are touched, so potions keep their data values.
	 */
	private void repair(ItemStack[] items) {
		for (ItemStack s : items) {
			if (s != null && s.getType().getMaxDurability() > 0)
				s.setDurability((short) 0);
		}
	}

	@Override
	public boolean isRuning() {
		return runing;
	}

	@Override
	public String getName() {
		return "Törhetetlenség";
	}

	@Override
	public String getStarter() {
		return starter;
	}

	@Override
	public String getText() {
		return "§3A cuccaid, nem fognak elkopni mostmár!";
	}
}
