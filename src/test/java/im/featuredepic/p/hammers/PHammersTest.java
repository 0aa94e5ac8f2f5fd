/*
 * Runs the plugin against a console-driven Server and checks what it prints. start redirects
 * standard output, builds a Server with the named plugins, enables pHammers and returns the
 * startup text. run feeds console lines and returns only what they printed, and says and broken
 * read that text.
 */
package im.featuredepic.p.hammers;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

// The stand-in server loads the plugin from target/classes by its plugin.yml
public class PHammersTest {

    static {
        System.setProperty("phammers.versionUrl", "file:stubs/versions.json");
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private Server server;

    private String start(String... standIns) throws Exception {
        // Output is captured from before the server exists, so lines printed while it is built,
        // such as Steve's starting balance when Vault is named, are returned as well.
        System.setOut(new PrintStream(output, true));
        server = new Server(folder.getRoot(), Arrays.asList(standIns));
        server.getPluginManager().enablePlugin(server.getPluginManager().loadPlugin(new File("target/classes")));
        return run();
    }

    private String run(String... lines) {
        for (String line : lines) {
            server.handle(line);
        }
        String printed = output.toString();
        output.reset();
        return printed;
    }

    private static void says(String printed, String... parts) {
        for (String part : parts) {
            assertTrue(printed, printed.contains(part));
        }
    }

    private static int broken(String printed) {
        // Each Broke adds one piece to the split, so the number of pieces minus one is the count;
        // with no Broke the text stays one piece and the count is 0.
        return printed.split("Broke").length - 1;
    }

    @Test
    public void startNeedsCoreAndUsesVault() throws Exception {
        // At the default yaw 0 and pitch 0, the bought hammer's square from 0 10 0 spans x -1 to 1
        // and y 9 to 11, which reaches 1 11 0.
        says(start("pCore", "Vault") + run("/phammers", "click 11", "break 0 10 0"), "update is v 1.1.0", "Cost", "at 1 11 0");
        says(start("Vault") + run("/phammers"), "Disabling pHammers", "Unknown command");
        says(start("pCore"), "Vault not installed");
    }

    @Test
    public void updaterComparesTheLastListedVersion() throws Exception {
        Path list = folder.newFile().toPath();
        System.setProperty("phammers.versionUrl", list.toUri().toString());
        start("pCore");
        for (String[] listed : new String[][] {{"1.1.0", "RELEASE"}, {"1.0.1-alpha", "ALPHA"}, {"2.0.0-beta", "BETA"}, {"1.0.0", "null"}}) {
            Files.write(list, ("[{\"name\":\"0.9.0\"},{\"name\":\"" + listed[0] + "\"}]").getBytes());
            assertEquals(listed[1], String.valueOf(Updater.isNewUpdate()));
            assertEquals(listed[0], Updater.getLatest());
        }
        Files.write(list, "[]".getBytes());
        assertNull(Updater.isNewUpdate());
        Files.delete(list);
        assertNull(Updater.isNewUpdate());
        System.setProperty("phammers.versionUrl", "file:stubs/versions.json");
    }

    @Test
    public void selectorSellsPermittedPlayersWhatTheyAfford() throws Exception {
        start("pCore", "Vault");
        // The console line is refused as not a player. perm then toggles off the phammers.gui that
        // the Server granted Steve, so /phammers is denied, and the next test line turns it back
        // on.
        says(run("phammers", "perm phammers.gui", "/phammers"), "must be a player", "You do not have permission");
        // Steve starts with 100, so buying slot 11 at 10.0 leaves 90.0.
        says(run("perm phammers.gui", "/phammers", "click 11"), "11: 1 WOOD \"Wooden Hammer\" [Cost: 10.0Coins]", "250.0Coins",
                "Steve: 90.0", "gets 1 WOOD_PICKAXE \"Wooden Hammer\" [pHammer]");
        String refused = run("/phammers", "click 23");
        assertTrue(refused.contains("cannot afford") && !refused.contains("gets") && !refused.contains("Steve:"));
    }

    @Test
    public void withoutVaultHammersAreFreeAndOtherClicksGiveNothing() throws Exception {
        start("pCore");
        says(run("/phammers", "click 23"), "gets 1 DIAMOND_PICKAXE");
        // Filler, outside the window, and Steve's own inventory
        for (String slot : new String[] {"0", "-999", "36"}) {
            String other = run("/phammers", "click " + slot);
            assertTrue(other.contains("closes") && !other.contains("gets") && !other.contains("takes"));
        }
    }

    @Test
    public void settingsWrittenOnFirstUseAndEditedPriceCharged() throws Exception {
        Path settings = folder.getRoot().toPath().resolve("plugins/pHammers/settings.yml");
        start("pCore", "Vault");
        assertFalse(Files.exists(settings));
        run("/phammers");
        // Every 10.0 in the file becomes 4.5, and the second start reads the edited file, so slot
        // 11 costs 4.5 and leaves 95.5 of 100.
        Files.write(settings, new String(Files.readAllBytes(settings)).replace("10.0", "4.5").getBytes());
        start("pCore", "Vault");
        says(run("/phammers", "click 11"), "Cost: 4.5Coins", "Steve: 95.5");
    }

    @Test
    public void hammerBreaksTheFacingSquareButNotBedrock() throws Exception {
        start("pCore");
        assertEquals(1, broken(run("break 0 10 0")));
        String ahead = run("/phammers", "click 11", "break 0 10 5");
        // At yaw 0 and pitch 0 the square stands across x and y, so all nine stone blocks around 0
        // 10 5 break.
        assertEquals(9, broken(ahead));
        says(ahead + run("look 90 0", "break 5 10 0", "look 0 90", "break 9 9 9"), "at 1 11 5", "at 5 11 1", "at 10 9 10");
        // Breaking at y 1 puts the lower row on bedrock at y 0, so three of the nine are spared
        // and six break.
        assertEquals(6, broken(run("look 0 0", "break 20 1 20")));
    }

    @Test
    public void hammerSparesForeignResidenceAndFactionLand() throws Exception {
        start("pCore", "Residence", "Factions");
        // Alex's residence covers only x 1, z 0, and claim -1 0 marks chunk -1 0, which is x -16
        // to -1. From 0 10 0 the x 1 and x -1 columns are spared, leaving the centre, 0 9 0 and 0
        // 11 0.
        assertEquals(3, broken(run("/phammers", "click 11", "residence 1 0 1 0", "claim -1 0", "break 0 10 0")));
    }
}
