/*
 * Seeds a fresh database from batch-rows.sql, writes a job property file and runs
 * StandaloneExecuter in a child JVM. It then checks the exit code and the run and thread rows. The
 * run's folder is both the child's working directory and, through conf, its first classpath entry.
 */
package com.norritec.base.api.batch;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.norritec.base.domain.ThinBatchRun;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/**
 * The batch executer started as the README starts it, {@code StandaloneExecuter -PROPERTY_FILE
 * job.properties}, in a JVM of its own, with a THIN submission of FLUSHALL in its property file.
 */
class StandaloneExecuterTest {

    @Test
    void runsTheJobOfItsPropertyFile() throws Exception {
        ThinBatchRun run = new ThinBatchRun("standaloneExecuter");
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("batch/batch-rows.sql")) {
            run.runScript(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        Path job = Files.write(run.folder().resolve("job.properties"), Arrays.asList(
            "com.norritec.grid.executionMode=THIN",
            "com.norritec.batch.submitter=true",
            "com.norritec.batch.submitter.batchCd=FLUSHALL",
            "com.norritec.batch.submitter.threadCount=2",
            "com.norritec.batch.submitter.languageCd=ENG"), StandardCharsets.ISO_8859_1);

        Path log = run.folder().resolve("executer.log");
        // The child uses the test's own java executable and classpath, with the run's conf folder
        // first so its files are found before others of the same name.
        Process process = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator
            + "java", "-cp", run.folder().resolve("conf") + File.pathSeparator + System.getProperty("java.class.path"),
            StandaloneExecuter.class.getName(), "-PROPERTY_FILE", job.toString())
            .directory(run.folder().toFile()).redirectErrorStream(true).redirectOutput(log.toFile()).start();
        // Waits at most five minutes and kills a child that is still running.
        if (!process.waitFor(5, TimeUnit.MINUTES)) {
            process.destroyForcibly();
        }
        String output = new String(Files.readAllBytes(log), StandardCharsets.UTF_8);

        // The captured log is the failure message, so a failing exit code shows the child's
        // output.
        assertEquals(0, process.exitValue(), output);
        assertEquals(Arrays.asList("1|40"), run.query("SELECT BATCH_NBR, RUN_STATUS FROM CI_BATCH_RUN"));
        // One run with number 1 and two thread rows, 1 and 2, matching threadCount=2, all with
        // status 40.
        assertEquals(Arrays.asList("1|40", "2|40"),
            run.query("SELECT BATCH_THREAD_NBR, THREAD_STATUS FROM CI_BATCH_THD ORDER BY BATCH_THREAD_NBR"));
    }
}
