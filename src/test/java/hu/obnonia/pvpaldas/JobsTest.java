package hu.obnonia.pvpaldas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.craftbukkit.Console;
import org.junit.Before;
import org.junit.Test;

/**
 * Each job of the plugin, driven through the server stand-in's console as a server owner would.
 */
public class JobsTest {
	/**
	 * Rebuilt before each test; its Server constructor also makes itself the server that Bukkit's
	 * static calls reach.
	 */
	private Console console;
	/**
	 * Takes all server output; run empties it first, so each run returns only the text of its own
	 * lines.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@Before
	public void load() throws Exception {
		console = new Console();
		// Autoflush and UTF-8 keep the accented messages whole by the time run decodes the buffer.
		console.server.out = new PrintStream(out, true, "UTF-8");
		// Reads plugin.yml from the test class path, registers its commands and calls onEnable.
		console.server.load(getClass().getClassLoader());
		// Bob is never op, so permission checks can be tried on him.
		run("join Alice", "join Bob", "op Alice");
	}

	private String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines)
			console.line(line);
		return out.toString("UTF-8");
	}

	@Test
	public void startHidesServerCommandsAndStopRemovesBars() throws Exception {
		// Server registers these built-in commands under bare and bukkit: or minecraft: names, yet
		// once the plugin is loaded the console must get each one as unknown.
		for (String c : new String[] { "?", "pl", "ver", "version", "help", "me hi", "plugins", "bukkit:plugins", "bukkit:help", "minecraft:me hi" })
			assertEquals("[CONSOLE] Unknown command. Type \"/help\" for help.\n", run("/" + c));
		run("Alice /pvpaldas Emeráld");
		assertTrue(run("info Alice").contains("boss bar"));
		// stop calls onDisable, which must take Alice's boss bar away; the console still takes
		// lines afterwards.
		run("stop");
		assertFalse(run("info Alice").contains("boss bar"));
		// After stop, Emeráld is listed in §3, the colour it has before any start.
		assertTrue(run("Alice /pvpaldas").contains("§3Emeráld"));
	}

	@Test
	public void figyelTogglesVanish() throws Exception {
		run("perm Bob figyel", "Bob /figyel on");
		assertTrue(run("info Bob").contains("hidden true"));
		run("Bob /figyel off");
		assertTrue(run("info Bob").contains("hidden false"));
	}

	@Test
	public void invspyAxeOpensInventoryAndBreaksNothing() throws Exception {
		// Bob keeps health 20.0, so the hit does no damage, and Alice is shown Bob's five dirt in
		// slot 0.
		String hit = run("Alice /invspy", "give Bob DIRT 5", "hit Alice Bob", "info Bob");
		assertTrue(hit.contains("[Alice] opened an inventory:\n  slot 0: DIRT x5"));
		assertTrue(hit.contains("health 20.0"));
		assertEquals("block broken: false\n", run("break Alice"));
	}

	@Test
	public void chipsGivesNamedPotato() throws Exception {
		assertTrue(run("perm Bob chips", "Bob /chips", "info Bob").contains("slot 0: BAKED_POTATO x1 damage 0 name §6Chio Chips"));
	}

	@Test
	public void banitemRemovesHeldStackFromOthers() throws Exception {
		run("join Carol", "give Alice DIRT 5", "give Bob DIRT 3", "give Carol DIRT 64");
		assertTrue(run("Alice /banitem").contains("§a2 item törölve"));
		assertFalse(run("info Bob", "info Carol").contains("DIRT"));
		// Alice's own stack of five stays; only other players' stacks go.
		assertTrue(run("info Alice").contains("DIRT x5"));
	}

	@Test
	public void pvpaldasStartsBlessingWithBossBarForAnHour() throws Exception {
		assertTrue(run("Alice /pvpaldas").contains("[Alice] §b- §3Emeráld"));
		// Bob is online, so he gets the broadcast naming Alice as the starter.
		assertTrue(run("Alice /pvpaldas Emeráld").contains("[Bob] §3Alice §7aktivált egy §bEmeráld §7áldást!"));
		String bar = "  boss bar: §bAktív áldások: §3Emeráld §7(Alice)\n";
		// The bar must survive a move, and it must reach a player who joins later.
		assertTrue(run("move Alice 3 64 3", "info Alice").endsWith(bar));
		assertTrue(run("join Carol", "info Carol").endsWith(bar));
		// 72000 ticks is an hour at 20 ticks a second; after it the bar is gone and Emeráld is
		// shown in §3 again.
		run("tick 72000");
		assertFalse(run("info Alice").contains("boss bar"));
		assertTrue(run("Alice /pvpaldas").contains("§3Emeráld"));
	}

	@Test
	public void emeraldPaysKillerWhileRunning() throws Exception {
		run("Alice /pvpaldas Emeráld", "kill Bob Alice", "Alice /pvpaldas Emeráld", "kill Bob Alice");
		assertTrue(run("info Alice").contains("slot 0: EMERALD x2 damage 0\n"));
	}

	@Test
	public void kitaldasGivesKitOncePerName() throws Exception {
		// With no kit blessing running, /kitaldas refuses.
		assertTrue(run("Bob /kitaldas").contains("§cJelenleg nincs kit áldás."));
		run("Alice /pvpaldas KitAldas");
		assertTrue(run("Bob /kitaldas").contains("§3Megkaptad az áldás kitet."));
		assertTrue(run("Bob /kitaldas").contains("§cMár lehívtad ezt a kitet."));
		String inv = run("info Bob");
		assertTrue(inv.contains("slot 1: DIAMOND_CHESTPLATE x1 damage 0 name §3Áldás Mellvért"));
		assertTrue(inv.contains("slot 6: POTION x3 damage 8233"));
	}

	@Test
	public void mentorudaldasGivesRodsOncePerName() throws Exception {
		run("Alice /pvpaldas Mentorud");
		assertTrue(run("Bob /mentorudaldas").contains("§bMegkaptad a mentőrudat"));
		assertTrue(run("Bob /mentorudaldas").contains("§cMár lehívtad a mentőrudat."));
		assertTrue(run("info Bob").contains("slot 0: BLAZE_ROD x5 damage 0 name §3Mentőrúd"));
	}

	@Test
	public void repairKeepsGearFromWearingWhileRunning() throws Exception {
		// The sword starts with damage 100 and the potion with data value 8233; 40 ticks of
		// Törhetetlenség bring the sword to 0 and leave the potion's value alone.
		run("give Alice DIAMOND_SWORD 1 100", "give Alice POTION 1 8233", "Alice /pvpaldas Törhetetlenség", "tick 40");
		String info = run("info Alice");
		assertTrue(info.contains("DIAMOND_SWORD x1 damage 0\n"));
		assertTrue(info.contains("POTION x1 damage 8233"));
		assertTrue(info.contains("boss bar: §bAktív áldások: §3Törhetetlenség §7(Alice)"));
		// Repeating the command stops the blessing, so a new sword with damage 50 is still at 50
		// after 40 ticks.
		run("Alice /pvpaldas Törhetetlenség", "give Alice DIAMOND_SWORD 1 50", "tick 40");
		assertTrue(run("info Alice").contains("DIAMOND_SWORD x1 damage 50"));
	}

	@Test
	public void fejpenzMovesATenthTripledWhileRunning() throws Exception {
		// Both balances are set first because they persist across tests. With no blessing running,
		// a kill moves a tenth: Bob 250 - 25 = 225, Alice 0 + 25 = 25.
		run("money Bob 250", "money Alice 0", "kill Bob Alice");
		assertEquals("Bob balance: 225.0\nAlice balance: 25.0\n", run("money Bob", "money Alice"));
		// With FejPénz running, Bob still loses a tenth, 22.5 of 225, leaving 202.5, and Alice
		// gets three times that, 67.5, reaching 92.5.
		run("Alice /pvpaldas FejPénz", "kill Bob Alice");
		assertEquals("Bob balance: 202.5\nAlice balance: 92.5\n", run("money Bob", "money Alice"));
	}

	@Test
	public void prefixSetsAndResetsListName() throws Exception {
		assertTrue(run("Alice /prefix &aVIP", "info Alice").contains("list name §aVIP,"));
		// reset brings back the player's own name, and the extra word x makes no difference.
		assertTrue(run("Alice /prefix reset x", "info Alice").contains("list name Alice,"));
	}

	@Test
	public void renameNamesHeldItem() throws Exception {
		// The words after the command become the name, with &b turned into §b.
		assertTrue(run("give Alice DIAMOND_SWORD", "Alice /rename &bBig Sword", "info Alice").contains("DIAMOND_SWORD x1 damage 0 name §bBig Sword \n"));
	}

	@Test
	public void potionStacksEachKind() throws Exception {
		// Three potions of value 8233, the first renamed Gyors, and one of 8197, each given as its
		// own stack of one.
		run("give Alice POTION 1 8233", "Alice /rename &bGyors", "give Alice POTION 1 8233", "give Alice POTION 1 8233",
				"give Alice POTION 1 8197", "Alice /potion");
		String info = run("info Alice");
		// The two unnamed 8233 potions merge, while the named one and the 8197 one stay alone.
		assertTrue(info.contains("POTION x2 damage 8233\n"));
		assertTrue(info.contains("POTION x1 damage 8233 name §bGyors"));
		assertTrue(info.contains("POTION x1 damage 8197"));
	}

	@Test
	public void analyzeListsSerializedKeys() throws Exception {
		String shown = run("give Alice DIAMOND_SWORD 1 5", "Alice /analyze");
		assertTrue(shown.contains("[Alice] §3type§rDIAMOND_SWORD\n[Alice] §3damage§r5\n[Alice] opened an inventory:"));
		// Each paper is named after a serialized key and carries that key's value as lore, here
		// damage and 5.
		assertTrue(shown.contains("slot 1: PAPER x1 damage 0 name damage lore [5]"));
	}

	@Test
	public void reportsAreListedMostReportedFirstWithHint() throws Exception {
		// Alice reports Carol twice and Bob reports her once, yet Carol's count is 2, so repeat
		// reports from one reporter count once. Alice and Bob have one report each.
		run("join Carol", "Alice /report Carol fly hack", "Bob /report Carol", "Alice /report Bob", "Bob /report Alice", "Alice /report Carol again", "perm Bob reportcsalo.admin");
		assertTrue(run("Bob /checkreports").endsWith("[Bob]  §7- §3Carol §b(2 feljelentése van)\n[Bob]  §7- §3Alice §b(1 feljelentése van)\n[Bob]  §7- §3Bob §b(1 feljelentése van)\n"));
		// Nobody never joined, so that player has not played before and the report is refused.
		assertTrue(run("Bob /report Nobody").contains("még nem volt fent"));
		// Within 2400 ticks, two minutes, a hint reaches online players such as Bob.
		assertTrue(run("tick 2400").contains("[Bob] §bCsalót jelentenél?"));
	}

	@Test
	public void saverodRescuesOnClickAndDeath() throws Exception {
		run("perm Bob mentorudaldas.use", "Bob /saverod", "Bob /saverod", "give Bob DIRT 3");
		// Two /saverod calls gave Bob two rods in slot 0; a right click in the air uses one.
		assertTrue(run("click Bob air", "info Bob").contains("slot 0: BLAZE_ROD x1"));
		String death = run("kill Bob", "info Bob");
		// The death spends the last rod and keeps the rest of the inventory.
		assertTrue(death.contains("megmentette a cuccaidat"));
		assertFalse(death.contains("BLAZE_ROD"));
		assertTrue(death.contains("DIRT x3"));
		// A second death, with no rod left, clears the inventory.
		assertFalse(run("kill Bob", "info Bob").contains("DIRT"));
	}

	@Test
	public void convertCopiesKillsAndDeaths() throws Exception {
		File dir = Files.createTempDirectory("convert").toFile(), stats = new File(dir, "plugins/PVPStatsScoreboard/stats");
		stats.mkdirs();
		Files.write(new File(stats, "a.yml").toPath(), "kills: 3\ndeaths: 1\n".getBytes());
		Files.write(new File(stats, "b.yml").toPath(), "kills: 7\n".getBytes());
		System.setProperty("user.dir", dir.getPath());
		// The plugin is loaded again after user.dir points at the temporary folder.
		load();
		// Bob is refused with no output at all.
		assertEquals("", run("Bob /convert"));
		assertTrue(run("join ExampleDev", "ExampleDev /convert").contains("2 files created"));
		File users = new File(dir, "plugins/SkypvpSystem/users");
		assertEquals("kills: 3\ndeaths: 1\n", new String(Files.readAllBytes(new File(users, "a").toPath())));
		// A missing deaths key is written as 0, and the output file has no .yml ending.
		assertEquals("kills: 7\ndeaths: 0\n", new String(Files.readAllBytes(new File(users, "b").toPath())));
	}

	@Test
	public void serverRules() throws Exception {
		assertEquals("raining: false\n", run("rain"));
		// The fall damage of 5 is cancelled, and a move to y -5 sends Bob back to the spawn at 0.5
		// 64 0.5.
		assertTrue(run("fall Bob 5", "move Bob 4 -5 4", "info Bob").contains("Bob at 0.5 64.0 0.5, health 20.0"));
		// Join and quit messages are emptied, so nothing is printed.
		assertEquals("", run("quit Bob", "join Bob"));
		assertEquals("[Bob] §3Ez itt §bNotch §3feje\n", run("click Bob skull Notch"));
		// The chat line is answered with ExampleDev's plugins and is never broadcast as chat.
		assertEquals("[Bob] §bExampleDev §3pluginjai a szerveren:\n[Bob] §7 - §9PvPÁldás\n", run("chat Bob !ExampleDev"));
	}

	// The rules the jobs rest on

	@Test
	public void stoppedBlessingLosesItsEndTimer() throws Exception {
		// The repeated Emeráld stops the first run. The restart comes at about tick 36004, and the
		// 36010 ticks after it pass the 72000-tick mark of the first start, so the first run's end
		// timer must no longer fire.
		run("Alice /pvpaldas Emeráld", "Alice /pvpaldas KitAldas", "Alice /pvpaldas Emeráld", "tick 36000", "Alice /pvpaldas Emeráld", "tick 36010");
		// About 107995 ticks in, short of the restart's hour at about 108004, so Emeráld is still
		// in §9.
		assertTrue(run("tick 35980", "Alice /pvpaldas").contains("§9Emeráld"));
		// Ten more ticks pass that end, and Emeráld shows §3 again.
		assertTrue(run("tick 10", "Alice /pvpaldas").contains("§3Emeráld"));
	}

	@Test
	public void kitAndRodCanBeClaimedAgainAfterRestart() throws Exception {
		run("Alice /pvpaldas KitAldas", "Alice /pvpaldas Mentorud", "Bob /kitaldas", "Bob /mentorudaldas");
		// Each blessing is stopped and started again, and the new runs let Bob claim once more.
		run("Alice /pvpaldas KitAldas", "Alice /pvpaldas Mentorud", "Alice /pvpaldas KitAldas", "Alice /pvpaldas Mentorud");
		assertTrue(run("Bob /kitaldas").contains("§3Megkaptad az áldás kitet."));
		assertTrue(run("Bob /mentorudaldas").contains("§bMegkaptad a mentőrudat"));
	}

	@Test
	public void bossBarNamesEachRunningBlessingAndStarter() throws Exception {
		// The console starts KitAldas, and the words after the blessing name become the starter's
		// name.
		String info = run("Alice /pvpaldas Emeráld", "/pvpaldas KitAldas Nagy Admin", "info Bob");
		assertTrue(info.endsWith("boss bar: §bAktív áldások: §3Emeráld §7(Alice)§f, §3KitAldas §7(Nagy Admin)\n"));
		// Exactly one bar line, so both blessings share one bar.
		assertEquals(2, info.split("boss bar").length);
	}

	@Test
	public void commandsRefuseWithoutPermissionOrPlayer() throws Exception {
		for (String c : new String[] { "figyel on", "invspy", "banitem", "pvpaldas", "prefix x", "rename x", "analyze", "saverod" })
			assertTrue(c, run("Bob /" + c).contains("Nincs jogod"));
		assertTrue(run("Bob /chips").contains("§cNeked nem jár chips!"));
		assertTrue(run("Bob /checkreports").contains("§3Így használd a parancsot:"));
		// The console is not a player, so these commands refuse with a message starting with Csak.
		for (String c : new String[] { "figyel on", "invspy", "banitem", "kitaldas", "mentorudaldas", "prefix x", "rename x", "analyze", "saverod", "potion" })
			assertTrue(c, run("/" + c).contains("Csak "));
		assertTrue(run("/chips").contains("§cnincs kéz, nincs chips :D"));
		// Essentials' vanish permission is enough for figyel.
		assertTrue(run("perm Bob essentials.vanish", "Bob /figyel on", "info Bob").contains("hidden true"));
	}
}
