/*
 * Runs ManifestCreator.main with the flags its command line takes and reads the MANIFEST.MF it
 * writes into the -m directory. For WAS, the Ignore-Scanning-Archives header lists the jar files
 * in the -j directory except the -s stub. For WLS that header is absent. Any other -w value throws
 * and writes nothing. Each test gets a fresh temporary directory.
 */
package com.oracle.ouaf.ws.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashSet;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The manifest tool run as its command line does: -j jar dir, -m manifest dir, -w web type,
 * -s stub jar name.
 */
class ManifestCreatorTest {

    @TempDir
    Path dir;

    @Test
    void webSphereManifestListsTheJarsToSkipButNotTheStub() throws Exception {
        Path jars = Files.createDirectories(dir.resolve("lib"));
        // notes.txt and a directory named sub.jar (below) check that only jar files are listed,
        // and iws-stub.jar is left out because it is the -s name.
        for (String name : new String[] { "a.jar", "b.jar", "iws-stub.jar", "notes.txt" }) {
            Files.createFile(jars.resolve(name));
        }
        Files.createDirectories(jars.resolve("sub.jar"));
        Path out = dir.resolve("META-INF");

        ManifestCreator.main(new String[] { "-j", jars.toString(), "-m", out.toString(), "-w", "WAS", "-s", "iws-stub.jar" });

        Attributes main;
        try (InputStream in = Files.newInputStream(out.resolve("MANIFEST.MF"))) {
            main = new Manifest(in).getMainAttributes();
        }
        assertEquals("1.0", main.getValue("Manifest-Version"));
        assertEquals("Inbound Webservices", main.getValue("Implementation-Title"));
        // The names may be separated by commas or spaces and come in any order, so both are split
        // on and the result is compared as a set.
        String[] names = main.getValue("Ignore-Scanning-Archives").replace(",", " ").trim().split("\\s+");
        assertEquals(new HashSet<>(Arrays.asList("a.jar", "b.jar")), new HashSet<>(Arrays.asList(names)));
    }

    @Test
    void webLogicManifestHasOnlyTheStandardHeadersAndOtherTypesAreRejected() throws Exception {
        Path out = dir.resolve("wls");
        // The -j directory does not exist, yet the WLS manifest is still written.
        ManifestCreator.main(new String[] { "-j", dir.resolve("none").toString(), "-m", out.toString(), "-w", "WLS", "-s", "x.jar" });
        String manifest = new String(Files.readAllBytes(out.resolve("MANIFEST.MF")), StandardCharsets.UTF_8);
        assertFalse(manifest.contains("Ignore-Scanning-Archives"));
        assertTrue(manifest.startsWith("Manifest-Version: 1.0\n"));

        // The JBOSS run throws and leaves no -m directory behind, so the web type is checked
        // before any output is made.
        assertThrows(RuntimeException.class, () -> ManifestCreator.main(
                new String[] { "-j", dir.toString(), "-m", dir.resolve("jboss").toString(), "-w", "JBOSS", "-s", "x.jar" }));
        assertFalse(Files.exists(dir.resolve("jboss")));
    }
}
