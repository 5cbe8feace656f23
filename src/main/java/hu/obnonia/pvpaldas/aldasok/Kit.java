/*
 * A blessing that only tracks state: while it runs it records, by name, the players granted the
 * kit. Stopping clears that record, so a later run starts empty.
 */
package hu.obnonia.pvpaldas.aldasok;

import java.util.ArrayList;

public class Kit extends Aldas {

	public String getText() {
		return "§bHasználd a §3§l/kitaldas §bparancsot, és akkor megkapod a kitet!";
	}

	public void grantKit(String name) {
		lehivva.add(name);
	}

	private boolean runing = false;
	public ArrayList<String> lehivva = new ArrayList<String>();
	private String starter;

	/**
	 * Matching is by exact, case-sensitive name.
	 */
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
		return "KitAldas";
	}

	@Override
	public String getStarter() {
		return starter;
	}

}
