// Part of the stand-in for the Spigot 1.8 server.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Runs every task, async ones too, on the tick it is due.
 */
public class BukkitScheduler {
	private final List<BukkitTask> tasks = new ArrayList<BukkitTask>();
	private long now;
	private int lastId;

	/**
	 * The plugin argument is ignored by each method here, unlike Bukkit, which rejects a null or
	 * disabled plugin.
	 */
	public BukkitTask runTaskAsynchronously(JavaPlugin plugin, Runnable task) {
		return schedule(task, 0, 0);
	}

	public BukkitTask runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
		return schedule(task, delay, 0);
	}

	public BukkitTask runTaskTimerAsynchronously(JavaPlugin plugin, Runnable task, long delay, long period) {
		return schedule(task, delay, period);
	}

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		return schedule(task, delay, period).getTaskId();
	}

	public void cancelTask(int id) {
		tasks.removeIf(t -> t.getTaskId() == id);
	}

	private BukkitTask schedule(Runnable task, long delay, long period) {
		BukkitTask t = new BukkitTask(++lastId, task, now + Math.max(delay, 1), period);
		tasks.add(t);
		return t;
	}

	public void tick() {
		now++;
		for (BukkitTask t : new ArrayList<BukkitTask>(tasks)) {
			if (t.next > now || !tasks.contains(t))
				continue;
			if (t.period > 0)
				t.next += t.period;
			else
				tasks.remove(t);
			t.runnable.run();
		}
	}
}
