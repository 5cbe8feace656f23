package hu.obnonia.pvpaldas.jelentes;

import java.util.ArrayList;

//Egy játékos jelentéseinek listázására szolgál
public class ReportedPlayer {
	
	private String player;
	private ArrayList<Report> reports;
	
	public ReportedPlayer(String name) {
		player = name;
		reports = new ArrayList<Report>();
	}
	
	//Jelentés ennek a játékosnak
	public boolean report(Report r) {
		for(Report re : reports) {
			// One report per reporter, compared case-insensitively; a repeat returns false and is
			// not stored.
			if(re.getReporterName().equalsIgnoreCase(r.getReporterName())) return false;
		}
		reports.add(r);
		return true;
	}
	
	//Jelentések alaphelyzetbe állítása, vagyis ennek a játékosnak már nincs
	//jelentése
	public void clear() {
		reports.clear();
	}
	
	//Visszaadja ennek a játékosnak a nevét
	public String getCheaterName() {
		return player;
	}
	
	//Visszaadja ennek a játékosnak a jelentéseinek a számát
	public int getReportAmount() {
		return reports.size();
	}
	
	//Visszaadja a jelentéseket, amiket a játékos begyűjtött 
	public Report[] getReports() {
		// Returns a new array, so changing it leaves the stored list untouched.
		return reports.toArray(new Report[reports.size()]);
	}
	
}
