/*
 * Keeps one ReportedPlayer per reported name, plus a cached array ordered by report count
 * descending and then by name ascending. getPlayer finds names case-insensitively or creates and
 * appends a new entry. report rebuilds the cache only when the player accepts the report. clear
 * removes the entry from the list but does not rebuild the cache.
 */
package hu.obnonia.pvpaldas.jelentes;

import java.util.ArrayList;

//Lista, melyben tartja az eddig beadott jelentéseket.
public class ReportMap {
	
	/**
	 * Starts empty so getPlayersSorted returns an empty array, not null, before any report.
	 */
	private ReportedPlayer[] reportlist = new ReportedPlayer[0];
	private ArrayList<ReportedPlayer> players;
	
	public ReportMap() {
		players = new ArrayList<ReportedPlayer>();
	}
	
	//Játékos jelentése
	public boolean report(String reported, Report r) {
		if(getPlayer(reported).report(r)) {
			updateReports();
			return true;
		} else {
			return false;
		}
	}
	
	//Jelentések sorbarendezése
	private void updateReports() {
		// Sorts a fresh copy, so the list keeps insertion order.
		ReportedPlayer[] players = getPlayers();
		for(int i = 0; i < players.length; i++) {
			// Selection sort. Example: [A:1, C:3, B:3] picks C, then B for its smaller name,
			// giving [B:3, C:3, A:1].
			int mostReported = i;
			for(int j = i; j < players.length; j++) {
				if(players[j].getReportAmount() > players[mostReported].getReportAmount()) {
					mostReported = j;
				} else if (players[j].getReportAmount() == players[mostReported].getReportAmount() &&
						players[j].getCheaterName().compareTo(players[mostReported].getCheaterName()) < 0)
					mostReported = j;
			}
			ReportedPlayer placeholder = players[i];
			players[i] = players[mostReported];
			players[mostReported] = placeholder;
		}
		reportlist = players;
	}
	
	//Játékos jelentéseinek alaphelyzetbe állítása
	public void clear(String reported) {
		// An unknown name is created here only to be removed at once.
		ReportedPlayer p = getPlayer(reported);
		p.clear();
		players.remove(p);
	}
	
	//Kilistázza az összes jelentett játékost
	public ReportedPlayer[] getPlayers() {
		return players.toArray(new ReportedPlayer[players.size()]);
	}
	
	//Visszaadja egy adott játékos jelentéseit
	public ReportedPlayer getPlayer(String name) {
		for(ReportedPlayer player : players) {
			// The stored name keeps the spelling of its first report.
			if(player.getCheaterName().equalsIgnoreCase(name)) return player;
		}
		ReportedPlayer p = new ReportedPlayer(name);
		players.add(p);
		return p;
	}
	
	//Kilistázza az összes jelentett játékost, a jelentések amennyisége szerint rendezve
	public ReportedPlayer[] getPlayersSorted() {
		return reportlist;
	}
	
}
