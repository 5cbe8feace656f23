// Part of the stand-in for the Spigot 1.8 server.
package org.bukkit.scheduler;

public class BukkitTask {
	private final int id;
	final Runnable runnable;
	final long period;
	long next;

	BukkitTask(int id, Runnable runnable, long next, long period) {
		this.id = id;
		this.runnable = runnable;
		this.next = next;
		this.period = period;
	}

	public int getTaskId() {
		return id;
	}
}
