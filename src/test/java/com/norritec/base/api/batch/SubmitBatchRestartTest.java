package com.norritec.base.api.batch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.domain.ThinBatchRun;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * A run that ended in error is restarted by the next submission of its batch code
 * ({@code SubmitBatch -e THIN -b FLUSHALL}, README "Batch jobs").
 */
class SubmitBatchRestartTest {

    private ThinBatchRun run;

    @BeforeEach
    void setUp() throws Exception {
        run = new ThinBatchRun("submitBatchRestart");
        try (InputStream in = SubmitBatchRestartTest.class.getClassLoader().getResourceAsStream("batch/batch-rows.sql")) {
            run.runScript(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // the run in error: FLUSHALL 1 in one thread, refused for a soft parameter the job does not declare
        assertEquals(2, run.submit("FLUSHALL", "foo=bar"), run.output());
    }

    @Test
    void theNextSubmissionRestartsTheRunInErrorUnderItsNumber() throws Exception {
        assertEquals(0, run.submit("FLUSHALL"), run.output());

        assertEquals(Arrays.asList("1|0|40"), run.query("SELECT BATCH_NBR, BATCH_RERUN_NBR, RUN_STATUS FROM CI_BATCH_RUN"));
        assertEquals(Arrays.asList("1|40"), run.query("SELECT BATCH_THREAD_NBR, THREAD_STATUS FROM CI_BATCH_THD"));
        // the second instance of the thread logged its restart and its normal end
        assertEquals(Arrays.asList("90001", "1309", "90004", "90002", "90003"),
            run.query("SELECT MESSAGE_NBR FROM CI_MSG_LOG ORDER BY SCHEDULER_ID, MESSAGE_SEQ"));
        assertEquals(Arrays.asList("2"), run.query("SELECT NEXT_BATCH_NBR FROM CI_BATCH_CTRL WHERE BATCH_CD = 'FLUSHALL'"));
    }

    @Test
    void aRestartWithAnotherThreadCountIsRefused() throws Exception {
        Files.write(run.folder().resolve("conf").resolve("job.FLUSHALL.properties"),
            Arrays.asList("com.norritec.batch.submitter.threadCount=2"), StandardCharsets.ISO_8859_1);
        assertEquals(2, run.submit("FLUSHALL"), run.output());

        assertTrue(run.output().contains("A restart takes the thread count of the run it restarts (1), not 2."), run.output());
        assertEquals(Arrays.asList("1|30"), run.query("SELECT BATCH_NBR, RUN_STATUS FROM CI_BATCH_RUN"));
    }
}
