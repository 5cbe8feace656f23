/*
 * The rescue-rod blessing, which tracks claims the same way as Kit: names of players who already
 * got a rod are recorded while it runs and cleared when it stops.
 */
package hu.obnonia.pvpaldas.aldasok;

import java.util.ArrayList;

public class Mento extends Aldas {

	public String getText() {
		return "§bHasználd a §3/mentorudaldas §bparancsot, és kapni fogol mentőrudat!";
	}

	/**
	 * Adding a name twice stores it twice, and lookups only check whether it is present.
	 */
	public void grantKit(String name) {
		lehivva.add(name);
	}

	private boolean runing = false;
	public ArrayList<String> lehivva = new ArrayList<String>();
	private String starter;

	public boolean isKitGranted(String name) {
		return lehivva.contains(name);
	}

	protected void start(String name) {
		starter = name;
		runing = true;
	}

	protected void stop() {
		runing = false;
		lehivva.clear();
	}

	public boolean isRuning() {
		return runing;
	}

	public String getName() {
		return "Mentorud";
	}

	@Override
	public String getStarter() {
		return starter;
	}

}
