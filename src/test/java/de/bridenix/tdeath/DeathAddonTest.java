/*
 * Runs the plug-in end to end: each test deletes Config.yml, boots a Server that enables the class
 * named in plugin.yml, feeds it console lines such as join, adduser, kill or as, and compares the
 * printed text or the YAML re-read from disk. State is shared through the static config.ConfigFile
 * and config.Config, which freshConfig resets before start, and through one output buffer that run
 * clears before each batch, so every assertion sees only the lines of its own call. The Varo test
 * reads the buffer without clearing it, so that it can catch a kick printed later by the
 * scheduler.
 */
package de.bridenix.tdeath;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** What the plug-in does, through the stand-in server that enables Main from plugin.yml. */
class DeathAddonTest {

    /**
     * The server prints into this buffer through an auto-flushing UTF-8 stream, so text is
     * readable as soon as a line has run.
     */
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private Server server;

    /** Each test starts from a missing Config.yml, loaded through the plug-in's own config class. */
    @BeforeEach
    void freshConfig() {
        // Deleting first makes loadConfiguration below return an empty configuration, so no team,
        // life count or mode carries over from an earlier test.
        config.ConfigFile.delete();
        // The plug-in reads and writes through this static field, so it has to be replaced as well
        // as the file.
        config.Config = YamlConfiguration.loadConfiguration(config.ConfigFile);
    }

    /**
     * Stopping shuts down the server's scheduler, so a pending task such as the Varo kick cannot
     * print into a later test.
     */
    @AfterEach
    void stopServer() {
        server.stop();
    }

    private void start(String... lines) throws Exception {
        // A new server for each test, so the commands, online players and join places start empty.
        server = new Server(new PrintStream(output, true, StandardCharsets.UTF_8));
        server.start();
        // The startup line is dropped, because run clears the buffer before these lines run.
        run(lines);
    }

    /** Runs console lines and returns what the server printed for them. */
    private String run(String... lines) {
        // Clearing first makes the result hold only what these lines printed.
        output.reset();
        for (String line : lines) {
            server.console(line);
        }
        return output.toString(StandardCharsets.UTF_8);
    }

    /**
     * Re-reads the file from disk, so assertions check what the plug-in saved and not only what it
     * holds in memory.
     */
    private static FileConfiguration stored() {
        return YamlConfiguration.loadConfiguration(config.ConfigFile);
    }

    /**
     * Config keys are built from this UUID, for example "<uuid> Team"; it is derived from the name
     * alone, so it matches the player who later joins.
     */
    private static String uuid(String name) {
        return Bukkit.getOfflinePlayer(name).getUniqueId().toString();
    }

    @Test
    void startStoresModeAndPrefixTitan() throws Exception {
        start();
        // The keys end in a space, exactly as the plug-in writes them.
        assertEquals("Titan", stored().getString("PluginMode "));
        assertEquals("Titan", stored().getString("PrefixName "));
    }

    @Test
    void restartKeepsEditedModeAndPrefix() throws Exception {
        config.ConfigFile.getParentFile().mkdirs();
        // The keys are quoted because of their trailing space; the config is reloaded before start
        // so the plug-in sees the edited values.
        Files.writeString(config.ConfigFile.toPath(), "'PluginMode ': Varo\n'PrefixName ': Projekt\n");
        config.Config = YamlConfiguration.loadConfiguration(config.ConfigFile);
        start();
        // From the console, si prints the mode and then the usage, which means the executor
        // returned false.
        assertEquals("Mode ist auf: Varo\n/si\n", run("si"));
        assertTrue(run("adduser Alice Bob Rot").startsWith("[Projekt] Das Team:Rot mit den Spielern:Alice,Bob wurde registriert!"));
        assertEquals("Varo", stored().getString("PluginMode "));
        // In Varo mode a new team starts with 0.0 lives, where Titan gives 1.0.
        assertEquals("0.0", stored().getString("Rot Leben"));
    }

    @Test
    void adduserRegistersTeamWithOneLife() throws Exception {
        start();
        assertEquals("[Titan] Das Team:Rot mit den Spielern:Alice,Bob wurde registriert!\n", run("adduser Alice Bob Rot"));
        FileConfiguration stored = stored();
        assertEquals("Rot", stored.getString(uuid("Alice") + " Team"));
        assertEquals("Rot", stored.getString(uuid("Bob") + " Team"));
        // Lives are stored as a double, so one life reads back as "1.0".
        assertEquals("1.0", stored.getString("Rot Leben"));
        assertTrue(stored.getBoolean(uuid("Alice") + " Living") && stored.getBoolean(uuid("Bob") + " Living"));
    }

    @Test
    void adduserRefusesTooFewArgumentsAndPlayersWithoutPermission() throws Exception {
        start("adduser Alice Bob Rot", "join Alice");
        // With two arguments the console gets the error text and then the usage.
        assertEquals("Argumentfehler!\n/adduser <Player1> <Player2> <TeamName>\n", run("adduser Carl Dave"));
        // A player has no permission, so only the usage comes back, addressed to that player.
        assertEquals("[to Alice] /adduser <Player1> <Player2> <TeamName>\n", run("as Alice adduser Carl Dave Blau"));
        assertNull(stored().getString(uuid("Carl") + " Team"));
    }

    @Test
    void siOpensOneChestPerTeam() throws Exception {
        start("adduser Alice Bob Rot", "adduser Carl Dave Blau", "join Alice", "join Bob", "join Carl");
        String alice = run("as Alice si");
        assertTrue(alice.startsWith("Alice opens CHEST #") && alice.contains("\"SaveInventory\""), alice);
        // Bob's line is Alice's with the name swapped, so both opened the same chest number:
        // teammates share one chest.
        assertEquals(alice.replace("Alice", "Bob"), run("as Bob si"));
        String carl = run("as Carl si");
        assertTrue(carl.contains("\"SaveInventory\""));
        // Carl's team gets its own chest, so the number differs.
        assertNotEquals(alice.replace("Alice", "Carl"), carl);
        // The console has no team and gets only the usage.
        assertEquals("/si\n", run("si"));
        // Players without a team, online before the plug-in started, get no chest and share none.
        for (String name : new String[] {"Eve", "Mallory"}) {
            output.reset();
            // These players are built directly and never joined, so they are missing from the
            // online map and have no team entry; the command is executed without going through
            // console parsing.
            server.commands.get("si").execute(new Player(server, name, null), "si", new String[0]);
            assertEquals("[to " + name + "] /si\n", output.toString(StandardCharsets.UTF_8));
        }
    }

    @Test
    void loginRefusesNonParticipant() throws Exception {
        start("adduser Alice Bob Rot");
        // The login is refused with the plug-in's message, and Eve never goes online.
        assertEquals("Eve could not log in: Du bist kein Teilnehmer dieses Projektes!\n", run("join Eve"));
    }

    /** The team was registered while both players were away. */
    @Test
    void joinShowsTeam() throws Exception {
        start("adduser Alice Bob Rot");
        assertEquals("Rot | Alice hat den Server betreten!\n", run("join Alice"));
    }

    @Test
    void quitShowsTeam() throws Exception {
        start("adduser Alice Bob Rot", "join Alice");
        assertEquals("Rot | Alice hat den Server verlassen!\n", run("quit Alice"));
    }

    @Test
    void chatShowsTeamAndKeepsPercent() throws Exception {
        start("adduser Alice Bob Rot", "join Alice");
        // The message is passed as a format argument, so its "%" is printed as typed.
        assertEquals("Rot | Alice: Hallo 100%\n", run("chat Alice Hallo 100%"));
    }

    @Test
    void hitIsCancelledOnlyWithinTeam() throws Exception {
        start("adduser Alice Bob Rot", "adduser Carl Dave Blau", "join Alice", "join Bob", "join Carl");
        // Alice and Bob are both in Rot, so the hit is cancelled.
        assertEquals("Alice hits Bob: cancelled\n", run("hit Alice Bob"));
        assertEquals("Alice hits Carl: damage dealt\n", run("hit Alice Carl"));
        // A victim without a team, online before the plug-in started, is hurt like anyone else.
        EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(new Player(server, "Alice", null), new Player(server, "Eve", null));
        // The listener is called directly, because Eve is not online and cannot be named on a
        // console line.
        new Hit_E().onHit(hit);
        assertFalse(hit.cancelled);
    }

    @Test
    void titanDeathCostsTheTeamALifeAndAKillGivesHalf() throws Exception {
        start("adduser Alice Bob Rot", "adduser Carl Dave Blau", "join Alice", "join Bob", "join Carl");
        // "kill Carl Bob" means Carl kills Bob.
        assertEquals("Rot | Bob wurde von Blau | Carl\n", run("kill Carl Bob"));
        assertEquals("Blau | Carl ist gestorben!\n", run("die Carl"));
        // Rot goes from 1.0 to 0.0 for Bob's death; Blau goes from 1.0 to 1.5 for the kill, then
        // to 0.5 when Carl dies.
        assertEquals("0.0", stored().getString("Rot Leben"));
        assertEquals("0.5", stored().getString("Blau Leben"));
    }

    @Test
    void titanDeathWithoutLifeKicksUntilTwoKillsReviveForOneLife() throws Exception {
        start("adduser Alice Bob Rot", "adduser Carl Dave Blau", "join Alice", "join Bob", "join Carl", "die Bob");
        // The setup's first death took Rot from 1.0 to 0.0, so this second death finds no life
        // left and Bob is kicked.
        assertTrue(run("die Bob").startsWith("Bob is kicked: Du bist gestorben und deine Leben reichen nicht aus!\n"));
        assertEquals("Bob could not log in: Du bist gestorben! Dein Teampartner kann dich wiederbeleben!\n", run("join Bob"));
        // Two kills give Rot 0.5 + 0.5 = 1.0 lives, and the assertions below show that Bob's
        // revival spent that life.
        run("kill Alice Carl", "kill Alice Carl");
        assertEquals("Rot | Bob hat den Server betreten!\n", run("join Bob"));
        assertEquals("0.0", stored().getString("Rot Leben"));
        assertTrue(stored().getBoolean(uuid("Bob") + " Living"));
    }

    @Test
    void varoDeathMakesSpectatorKickedAfter600TicksAndRefused() throws Exception {
        // The mode is set before start, so the plug-in enables in Varo mode.
        config.setMode("Varo");
        start("adduser Alice Bob Rot", "join Alice", "join Bob");
        String died = run("kill Alice Bob");
        // Bob is sent to x=16, Alice's join spot, because the first join gets 16 × 1 and Bob's own
        // spot is 32.
        assertTrue(died.startsWith("Bob is now in game mode SPECTATOR\nBob is teleported to x=16.0 y=64.0 z=0.0\n"), died);
        assertFalse(stored().getBoolean(uuid("Bob") + " Living"));
        String kick = "Bob is kicked: Du bist Gestorben und somit ausgeschieden!";
        // 600 ticks × 50 ms is 30 s, so the kick is still pending after 29 s and has happened
        // after 31 s.
        Thread.sleep(29_000);
        assertFalse(output.toString(StandardCharsets.UTF_8).contains(kick));
        Thread.sleep(2_000);
        assertTrue(output.toString(StandardCharsets.UTF_8).contains(kick));
        assertEquals("Bob could not log in: Du bist gestorben! Und somit aus Titan ausgeschieden!\n", run("join Bob"));
    }
}
