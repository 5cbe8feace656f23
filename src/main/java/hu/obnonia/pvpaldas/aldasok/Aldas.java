/*
 * Keeps a fixed registry of blessings that players toggle by name, each lasting one hour.
 * startStopAldas starts a stopped blessing and schedules a one-hour end task whose id is kept in
 * taskmap, or stops a running one and cancels that task. Either path rebuilds the shared boss-bar
 * text, then adds, updates or removes bars through BarAPI depending on whether any blessing is
 * still active. startAldasSystem must run before any other static method, since it creates the
 * list and the map.
 */
package hu.obnonia.pvpaldas.aldasok;

import hu.obnonia.pvpaldas.BarAPI;
import hu.obnonia.pvpaldas.Main;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.Listener;

public abstract class Aldas implements Listener {

	protected abstract void stop();

	protected abstract void start(String sender);

	public abstract boolean isRuning();

	public abstract String getName();

	public abstract String getStarter();

	public abstract String getText();

	private static ArrayList<Aldas> aldases;
	private static String bosstext;
	private static HashMap<Aldas, Integer> taskmap;

	public static void stopAll() {
		for (Aldas a : aldases) {
			if (a.isRuning())
				a.stop();
		}
	}

	/**
	 * Unknown names are ignored, and name matching ignores case.
	 */
	public static void startStopAldas(String aldasname, String sender) {
		Aldas a = getAldas(aldasname);
		if (a == null)
			return;
		if (anyAldasRuning()) {
			if (a.isRuning()) {
				a.stop();
				// Its end timer is cancelled; when it was the last running blessing, the bars are
				// removed too.
				Bukkit.getScheduler().cancelTask(taskmap.get(a));
				taskmap.remove(a);
				if (!anyAldasRuning()) {
					BarAPI.removeAll();
				} else {
					recalculateBossText();
					BarAPI.updateAll();
				}
			} else {
				// 72000 ticks = 1 hour
				taskmap.put(a, Bukkit.getScheduler().runTaskLater(Main.instance,
						getAldasEnd(a), 72000).getTaskId());
				a.start(sender);
				printAldas(sender, a);
				recalculateBossText();
				BarAPI.updateAll();
			}
		} else {
			// With nothing running yet, the bars are added before their text is set.
			taskmap.put(a, Bukkit.getScheduler().runTaskLater(Main.instance,
					getAldasEnd(a), 72000).getTaskId());
			a.start(sender);
			printAldas(sender, a);
			BarAPI.addAll();
			recalculateBossText();
			BarAPI.updateAll();
		}
	}

	/**
	 * The end task stops the blessing, then tidies the bars the same way a manual stop does and
	 * drops its own entry from taskmap.
	 */
	private static Runnable getAldasEnd(Aldas a) {
		return new Runnable() {
			public void run() {
				a.stop();
				if (!anyAldasRuning())
					BarAPI.removeAll();
				else {
					recalculateBossText();
					BarAPI.updateAll();
				}
				if (taskmap.containsKey(a))
					taskmap.remove(a);
			}
		};
	}

	public static void startAldasSystem() {
		taskmap = new HashMap<>();
		aldases = new ArrayList<Aldas>();
		aldases.add(new Emerald());
		aldases.add(new Kit());
		aldases.add(new Repair());
		aldases.add(new Mento());
		aldases.add(new Fejpenz());

		recalculateBossText();
	}

	/**
	 * Joins each running blessing as its name plus its starter in brackets, each followed by a
	 * separator that is cut off after the last one.
	 */
	private static String recalculateBossText() {
		String text = "§bAktív áldások: ";
		for (Aldas a : aldases) {
			if (a.isRuning())
				text = text + "§3" + a.getName() + " §7(" + a.getStarter() + ")§f, ";
		}
		// strip the trailing "§f, " separator
		text = text.substring(0, text.length() - 4);
		bosstext = text;
		return text;
	}

	public static String getBossText() {
		return bosstext;
	}

	public static boolean anyAldasRuning() {
		for (Aldas a : aldases) {
			if (a.isRuning())
				return true;
		}
		return false;
	}

	public static ArrayList<Aldas> getAldases() {
		return aldases;
	}

	public static Aldas getAldas(String name) {
		for (Aldas a : aldases) {
			if (a.getName().equalsIgnoreCase(name))
				return a;
		}
		return null;
	}

	private static void printAldas(String sender, Aldas a) {
		Bukkit.broadcastMessage("§3" + sender + " §7aktivált egy §b" + a.getName() + " §7áldást!");
		Bukkit.broadcastMessage("§bEgy áldás 1 óráig tart!");
		if (a.getText() != null) {
			Bukkit.broadcastMessage(ChatColor.GRAY + a.getText());
		}
	}

}
