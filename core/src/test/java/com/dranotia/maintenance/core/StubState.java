package com.dranotia.maintenance.core;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Properties;

/**
 * The simulated printer state the stand-ins in stubs/ work from, at PRNSTUB_STATE (set by the build).
 */
public class StubState {
    public static final Path FILE = Paths.get(System.getenv("PRNSTUB_STATE"));

    /**
     * Writes the default state of stubs/printer.state with the given key=value lines on top.
     */
    public static void write(String... lines) throws IOException {
        Path stubs = Paths.get("../stubs/printer.state");
        String state = new String(Files.readAllBytes(stubs), StandardCharsets.UTF_8);
        for (String line : lines) {
            state = state.replaceAll("(?m)^" + line.split("=")[0].replace(".", "\\.") + "=.*\n", "") + line + "\n";
        }
        Files.createDirectories(FILE.getParent());
        Path next = Paths.get(FILE + ".next");
        Files.write(next, state.getBytes(StandardCharsets.UTF_8));
        Files.move(next, FILE, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    public static String get(String key) throws IOException {
        Properties p = new Properties();
        p.load(Files.newBufferedReader(FILE));
        return p.getProperty(key, "");
    }

    /**
     * Waits up to ten seconds for a key to take a value.
     */
    public static boolean await(String key, String value) throws Exception {
        for (int i = 0; i < 100; i++) {
            if (get(key).equals(value)) {
                return true;
            }
            Thread.sleep(100);
        }
        return false;
    }
}
