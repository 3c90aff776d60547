/*
 * Runs the fail command through the stub server's main loop: each test feeds typed lines on
 * standard input and compares the whole printed transcript, where every message is prefixed with
 * its recipient in brackets.
 */
package com.meldelix.kingpyro;

import static org.junit.Assert.assertEquals;

import java.io.*;
import org.bukkit.Server;
import org.junit.Test;

public class FailureMainTest {
    private static final String USAGE = "/fail {PlayerName}\n";

    /**
     * Swaps JVM-wide standard input and output on each call, so a test reads only what its own run
     * printed.
     */
    private static String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
        System.setOut(new PrintStream(out));
        Server.main(null);
        return out.toString();
    }

    @Test
    public void failReachesEveryone() throws Exception {
        // The target name is echoed as typed, and the broadcast reaches players in join order
        // before the console.
        assertEquals("[Steve] §6alex Has Failed!\n[Alex] §6alex Has Failed!\n[console] §6alex Has Failed!\n",
                run("join Steve failure.fail", "join Alex", "Steve /fail alex"));
    }

    @Test
    public void failAloneShowsTheBanner() throws Exception {
        assertEquals("[Steve] §4[§6Failure§4] §6v1.1§9 Made By EmberSmith\n[Steve] §cUsage: /Fail {PlayerName}\n[Steve] " + USAGE,
                run("join Steve failure.fail", "Steve /fail"));
    }

    @Test
    public void refusals() throws Exception {
        // Each refusal is followed by the usage line, and the console gets only the usage line.
        assertEquals("[Steve] §cYou cannot fail Boss\n[Steve] " + USAGE + "[Steve] §cBob Is Not Online!\n[Steve] " + USAGE
                + "[Steve] §cToo Many Arguments\n[Steve] " + USAGE
                + "[Alex] §cYou do not have permission for this command\n[Alex] " + USAGE + "[console] " + USAGE,
                run("join Steve failure.fail", "join Alex", "join Boss failure.fail.exempt", "Steve /fail Boss",
                        "Steve /fail Bob", "Steve /fail a b", "Alex /fail Steve", "console /fail Steve"));
    }
}
