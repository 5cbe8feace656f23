package hu.obnonia.pvpaldas.aldasok;

import org.bukkit.Bukkit;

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
