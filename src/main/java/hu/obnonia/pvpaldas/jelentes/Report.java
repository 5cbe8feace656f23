package hu.obnonia.pvpaldas.jelentes;

//Egy jelentés leírása. Nem sokat tartalmaz.
public class Report {
	
	private String player;
	private String reason;
	private long time;
	
	public Report(String reporter, String reason) {
		player = reporter;
		// A null reason is stored as "undefined", so getReportReason never returns null.
		if(reason == null) {
			reason = "undefined";
		}
		this.reason = reason;
		// Creation time in epoch milliseconds, taken when the report is made.
		time = System.currentTimeMillis();
	}
	
	//Visszaadja a jelentést beadó játékos nevét
	public String getReporterName() {
		return player;
	}
	
	//Visszaadja a jelentés indokát
	public String getReportReason() {
		return reason;
	}
	
	//Visszaadja a jelentés időpontját
	public long getReportTime() {
		return time;
	}
	
}
