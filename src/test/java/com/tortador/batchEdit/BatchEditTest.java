/*
 * Each test runs BatchEdit in a fresh JVM through run(). run builds the java command from the
 * tool's own code location and system properties naming the temporary, template, config and cm
 * directories. It sets SPLEBASE to the test's temporary base, feeds the given text to standard
 * input and closes it. It then waits up to 60 seconds and returns the exit code and all printed
 * output. setUp prepares the base before every test.
 */
package com.tortador.batchEdit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs BatchEdit as its command line does, in a JVM of its own (it reads SPLEBASE and ends with
 * System.exit), on the templates shipped with it, and feeds the interactive sessions through
 * standard input.
 */
class BatchEditTest {

    /**
     * A fresh directory per test: it is SPLEBASE, java.io.tmpdir and the home of the captured
     * output.
     */
    @TempDir
    Path base;

    private Path configDir;
    private Path cmDir;

    @BeforeEach
    void setUp() throws IOException {
        Files.createDirectories(base.resolve("etc"));
        // Written under etc in the directory the child sees as SPLEBASE, before every run.
        Files.write(base.resolve("etc/ENVIRON.INI"), "BATCHEDIT_ENABLED=true\n".getBytes(StandardCharsets.UTF_8));
        configDir = Files.createDirectories(base.resolve("config"));
        // cm is only named here, not created; files appear in it after the generate runs, so
        // BatchEdit makes it itself.
        cmDir = base.resolve("config/cm");
    }

    @Test
    void generateWritesThePropertyFileFromItsTemplate() throws Exception {
        // No input is given; -w selects the threadpoolworker file and -g writes it from its
        // template.
        Result r = run("", "-g", "-w");

        assertEquals(0, r.exitCode, r.output);
        String file = read(cmDir.resolve("threadpoolworker.properties"));
        // The header line comes first, then the template's defaults: RMI port 9999 and 5 threads
        // for the DEFAULT pool.
        assertTrue(file.startsWith("# Created by BatchEdit\n"), file);
        assertTrue(file.contains("\nspl.runtime.management.rmi.port=9999\n"), file);
        assertTrue(file.contains("\ncom.norritec.grid.distThreadPool.threads.DEFAULT=5\n"), file);
        assertFalse(file.contains("be.var."), file);
    }

    @Test
    void generateAllWritesEachFileOfArgsForAll() throws Exception {
        // -A writes every file: the property files and the coherence override XML, whose
        // socket-address block is checked down to its indentation.
        Result r = run("", "-A");

        assertEquals(0, r.exitCode, r.output);
        assertTrue(Files.exists(cmDir.resolve("threadpoolworker.properties")), r.output);
        assertTrue(read(cmDir.resolve("submitbatch.properties")).contains("\ncom.norritec.batch.submitter.threadCount=1\n"));
        String xml = read(cmDir.resolve("tangosol-coherence-override.xml"));
        assertTrue(xml.contains("\n                <socket-address id=\"1\">\n                    <address>127.0.0.1</address>\n"), xml);
    }

    @Test
    void interactiveSetIsSavedAndKeepsTheFilesOtherValues() throws Exception {
        Path prop = configDir.resolve("threadpoolworker.properties");
        // pool.2 names the second pool in the file's order: DEFAULT is first and BIG second.
        // Setting its threads to 9 must change only BIG's line, keeping port 7777 and the line
        // order.
        Files.write(prop, ("spl.runtime.management.rmi.port=7777\n"
                + "com.norritec.grid.distThreadPool.threads.DEFAULT=5\n"
                + "com.norritec.grid.distThreadPool.threads.BIG=20\n").getBytes(StandardCharsets.UTF_8));

        // One command per line: set changes the value, save writes the file and prints "Changes
        // saved.", and exit ends the session.
        Result r = run("set pool.2 threads 9\nsave\nexit\n", "-w");

        assertEquals(0, r.exitCode, r.output);
        assertTrue(r.output.contains("Changes saved."), r.output);
        String file = read(prop);
        assertTrue(file.contains("\nspl.runtime.management.rmi.port=7777\n"), file);
        assertTrue(file.contains("\ncom.norritec.grid.distThreadPool.threads.DEFAULT=5\n"
                + "com.norritec.grid.distThreadPool.threads.BIG=9\n"), file);
    }

    @Test
    void invalidValueIsRejectedWithTheValidatorsMessage() throws Exception {
        Path prop = configDir.resolve("threadpoolworker.properties");
        String before = "spl.runtime.management.rmi.port=7777\n";
        Files.write(prop, before.getBytes(StandardCharsets.UTF_8));

        // Nothing changed, so exit asks no question.
        Result r = run("set rmiPort 70000\nexit\n", "-w");

        assertEquals(0, r.exitCode, r.output);
        // 70000 lies outside 1 to 65535, so the validator's message is printed and the file stays
        // byte for byte as it was.
        assertTrue(r.output.contains("rmiPort must be a port number from 1 to 65535."), r.output);
        assertEquals(before, read(prop));
    }

    private static String read(Path file) throws IOException {
        return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
    }

    private Result run(String input, String... args) throws Exception {
        // Paths.get on this URI needs the templates to be a directory on disk, not an entry inside
        // a jar.
        Path templates = Paths.get(BatchEditTest.class.getClassLoader().getResource("templates").toURI());
        List<String> cmd = new ArrayList<String>();
        // The child runs on the same Java installation as the tests.
        cmd.add(Paths.get(System.getProperty("java.home"), "bin", "java").toString());
        cmd.add("-cp");
        // BatchEdit uses the JDK alone: its classes and resources are all it needs.
        cmd.add(Paths.get(BatchEdit.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toString());
        // Temporary files the child makes land in the test's own directory.
        cmd.add("-Djava.io.tmpdir=" + base);
        cmd.add("-Douaf.batchedit.template.dir=" + templates);
        cmd.add("-Douaf.batchedit.config.dir=" + configDir);
        cmd.add("-Douaf.batchedit.config.cm.dir=" + cmDir);
        cmd.add(BatchEdit.class.getName());
        cmd.addAll(Arrays.asList(args));

        // Standard error is merged into standard output and both go to a file. The child cannot
        // block on an unread pipe, and the output is read once it has ended.
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        pb.environment().put("SPLEBASE", base.toString());
        File out = base.resolve("out.txt").toFile();
        pb.redirectOutput(out);
        Process p = pb.start();
        // Closing standard input after writing gives the child end of input; with empty input it
        // sees the end at once.
        try (OutputStream stdin = p.getOutputStream()) {
            stdin.write(input.getBytes(StandardCharsets.UTF_8));
        }
        // A child still running after 60 seconds is killed and the test fails with whatever it had
        // printed.
        if (!p.waitFor(60, TimeUnit.SECONDS)) {
            p.destroyForcibly();
            throw new AssertionError("BatchEdit did not end: " + read(out.toPath()));
        }
        return new Result(p.exitValue(), read(out.toPath()));
    }

    /**
     * Exit code and combined output of one child run; the output doubles as the message of failed
     * assertions.
     */
    private static final class Result {
        final int exitCode;
        final String output;

        Result(int exitCode, String output) {
            this.exitCode = exitCode;
            this.output = output;
        }
    }
}
