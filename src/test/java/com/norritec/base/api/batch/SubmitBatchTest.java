package com.norritec.base.api.batch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.domain.ThinBatchRun;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Batch jobs submitted as the README submits them, {@code SubmitBatch -e THIN -b CODE}, in a JVM of
 * their own, on a database holding the rows of {@code batch/batch-rows.sql}.
 */
class SubmitBatchTest {

    private ThinBatchRun run;

    @BeforeEach
    void setUp() throws Exception {
        run = new ThinBatchRun("submitBatch");
        run.runScript(resource("batch/batch-rows.sql"));
        // the batch code's own property file, found on the class path, submits two threads
        Files.write(run.folder().resolve("conf").resolve("job.FLUSHALL.properties"),
            Arrays.asList("com.norritec.batch.submitter.threadCount=2"), StandardCharsets.ISO_8859_1);
    }

    @Test
    void flushAllCachesRunsToItsEndInTwoThreadsAndTheNextRunTakesTheNextNumber() throws Exception {
        assertEquals(0, run.submit("FLUSHALL"), run.output());

        assertEquals(Arrays.asList("1|40"), run.query("SELECT BATCH_NBR, RUN_STATUS FROM CI_BATCH_RUN"));
        assertEquals(Arrays.asList("1|40", "2|40"),
            run.query("SELECT BATCH_THREAD_NBR, THREAD_STATUS FROM CI_BATCH_THD ORDER BY BATCH_THREAD_NBR"));
        List<String> instances = run.query("SELECT BATCH_THREAD_NBR, SCHEDULER_ID FROM CI_BATCH_INST ORDER BY 1");
        assertEquals(2, instances.size(), instances.toString());
        // each thread instance logged its start and its normal end
        assertEquals(Arrays.asList("11002|90001|2", "11002|90003|2"), run.query("SELECT MESSAGE_CAT_NBR, MESSAGE_NBR,"
            + " COUNT(*) FROM CI_MSG_LOG GROUP BY MESSAGE_CAT_NBR, MESSAGE_NBR ORDER BY MESSAGE_NBR"));

        assertEquals(0, run.submit("FLUSHALL"), run.output());
        assertEquals(Arrays.asList("1|40", "2|40"),
            run.query("SELECT BATCH_NBR, RUN_STATUS FROM CI_BATCH_RUN ORDER BY BATCH_NBR"));
        assertEquals(Arrays.asList("3"), run.query("SELECT NEXT_BATCH_NBR FROM CI_BATCH_CTRL WHERE BATCH_CD = 'FLUSHALL'"));
    }

    @Test
    void aSoftParameterThatTheJobDoesNotDeclareIsRefused() throws Exception {
        assertEquals(2, run.submit("FLUSHALL", "foo=bar"), run.output());

        assertTrue(run.output().contains("The batch job has no soft parameter foo."), run.output());
        assertEquals(Arrays.asList("1|30"), run.query("SELECT BATCH_NBR, RUN_STATUS FROM CI_BATCH_RUN"));
        // logged on each thread, between the start and the abnormal end of the thread
        assertEquals(Arrays.asList("foo"), run.query("SELECT DISTINCT P.MESSAGE_PARM FROM CI_MSG_LOG L, CI_MSG_LOGPARM P"
            + " WHERE L.MESSAGE_NBR = 1309 AND P.SCHEDULER_ID = L.SCHEDULER_ID AND P.MESSAGE_SEQ = L.MESSAGE_SEQ"));
    }

    @Test
    void aRequiredSoftParameterWithoutValueStopsTheRun() throws Exception {
        // UPGINSDT (UpgradeBatchThreadInstanceDateTime) requires selectionStartDate, which its batch
        // control leaves blank
        assertEquals(2, run.submit("UPGINSDT", "selectionEndDate=2020-01-31"), run.output());

        assertTrue(run.output().contains("The soft parameter selectionStartDate is required."), run.output());
        assertEquals(Arrays.asList("1|30"), run.query("SELECT BATCH_NBR, RUN_STATUS FROM CI_BATCH_RUN"));
    }

    private static String resource(String name) throws Exception {
        try (InputStream in = SubmitBatchTest.class.getClassLoader().getResourceAsStream(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
