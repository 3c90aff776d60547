/*
 * Runs the fail command through the stub server with a config file under plugins/Failure: each run
 * deletes that file first so the plugin starts from its bundled defaults, then compares the
 * printed transcript. The reload test rewrites the saved file after enable and before any command,
 * checking that the reload subcommand rereads it.
 */
package com.meldelix.kingpyro;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.junit.Test;

public class FailureMainTest {
    private static final Path CONFIG = Paths.get("plugins/Failure/config.yml");
    private static final String USAGE = "/fail {PlayerName}\n";

    private static InputStream lines(String... lines) {
        return new ByteArrayInputStream(String.join("\n", lines).getBytes());
    }

    private static String run(InputStream in) throws Exception {
        // Without this delete, the reload test's edited message would carry into later tests.
        Files.deleteIfExists(CONFIG);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setIn(in);
        System.setOut(new PrintStream(out));
        Server.main(null);
        return out.toString();
    }

    @Test
    public void failReachesEveryone() throws Exception {
        assertEquals("[Steve] §6steve Has Failed!\n[console] §6steve Has Failed!\n", run(lines("join Steve failure.fail", "Steve /fail steve")));
        // The run must leave a saved config behind.
        assertTrue(Files.exists(CONFIG));
    }

    @Test
    public void failAloneShowsTheVersion() throws Exception {
        assertTrue(run(lines("join Steve failure.fail", "Steve /fail")).contains("v1.2"));
    }

    @Test
    public void reloadReadsTheEditedConfig() throws Exception {
        // Read once the plugin is enabled, it edits config.yml.
        InputStream in = new SequenceInputStream(new InputStream() {
            @Override
            public int read() throws IOException {
                // By then the file holds "Flopped" in place of "Has Failed!"; returning -1 ends
                // this stream, so SequenceInputStream goes on to the command lines.
                Files.writeString(CONFIG, Files.readString(CONFIG).replace("Has Failed!", "Flopped"));
                return -1;
            }
        }, lines("join Steve failure.fail failure.reload", "Steve /fail reload", "Steve /fail steve"));
        assertEquals("[Steve] §aConfig reloaded\n[Steve] §6steve Flopped\n[console] §6steve Flopped\n", run(in));
    }

    @Test
    public void refusals() throws Exception {
        // Steve holds failure.fail but not failure.reload, so his reload is refused, and the
        // console is told it cannot run the command before its usage line.
        assertEquals("[Steve] §cYou cannot fail Boss\n[Steve] " + USAGE + "[Steve] §cBob Is Not Online!\n[Steve] " + USAGE
                + "[Alex] §cYou do not have permission for this command\n[Alex] " + USAGE
                + "[Steve] §cYou do not have permission for this command\n[Steve] §cToo Many Arguments\n[Steve] " + USAGE
                + "[console] You Cannot Run This Command From The Console\n[console] " + USAGE,
                run(lines("join Steve failure.fail", "join Alex", "join Boss failure.fail.exempt", "Steve /fail Boss", "Steve /fail Bob",
                        "Alex /fail Steve", "Steve /fail reload", "Steve /fail a b", "console /fail Steve")));
    }
}
