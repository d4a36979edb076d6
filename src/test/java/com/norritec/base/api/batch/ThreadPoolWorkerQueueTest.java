package com.norritec.base.api.batch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.support.cluster.ClusteredNode;
import com.norritec.base.support.context.FlushAllCachesHelper;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.environ.H2Settings;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.h2.tools.RunScript;
import org.junit.jupiter.api.Test;

/**
 * The batch worker with its scheduler daemon, started as its main method starts it (README "Batch
 * worker"), on an H2 database holding the tables of sql/schema.sql, the rows of sql/start-rows.sql and
 * the batch rows of the README. A JVM of its own (surefire): the worker's node lives in static fields.
 */
class ThreadPoolWorkerQueueTest {

    /**
     * With the scheduler daemon (-d Y) the worker takes the pending job of the queue, marks it
     * started, runs it in its own cluster and marks it ended; it queues and runs the job of the timed
     * batch control whose timer came, not of the one whose timer comes later; the workflow process
     * schedule that came due is processed.
     */
    @Test
    void runsThePendingJobOfTheQueueAndTheTimedBatchControlWhoseTimerCame() throws Exception {
        String url = database("threadPoolWorkerQueue");
        try (Connection connection = DriverManager.getConnection(url)) {
            runScript(connection, "batch/batch-rows.sql");
            runScript(connection, "batch/worker-rows.sql");
            runScript(connection, "batch/queued-job-rows.sql");
            try (Statement statement = connection.createStatement()) {
                statement.executeUpdate("INSERT INTO CI_WF_PROC_SCHED (WF_PROC_ID, SEQ_NUM, SCHED_DTTM, WFP_SCHED_STAT_FLG,"
                    + " VERSION) VALUES ('0000000001', 1, TIMESTAMP '2020-01-01 00:00:00', 'P', 1)");
            }
        }
        H2Settings.use(url);
        ThreadPoolWorker worker = new ThreadPoolWorker(new String[] {"-d", "Y"});
        ExecutorService executor = Executors.newSingleThreadExecutor();
        String timedJob = "SELECT BATCH_JOB_STAT_FLG FROM CI_BATCH_JOB WHERE BATCH_CD = 'TIMEDFLS' AND SUBMIT_METH_FLG = 'F1TD'"
            + " AND BATCH_START_DTTM > TIMESTAMP '2021-01-01 00:00:00'";
        try {
            Future<Boolean> run = executor.submit(() -> worker.run());
            long deadline = System.currentTimeMillis() + 90000;
            while (!("ED".equals(query(url, "SELECT BATCH_JOB_STAT_FLG FROM CI_BATCH_JOB WHERE BATCH_CD = 'FLUSHALL'"))
                    && "ED".equals(query(url, timedJob)))
                && !run.isDone() && System.currentTimeMillis() < deadline) {
                Thread.sleep(500);
            }

            assertEquals("ED", query(url, "SELECT BATCH_JOB_STAT_FLG FROM CI_BATCH_JOB WHERE BATCH_CD = 'FLUSHALL'"));
            assertEquals("1", query(url, "SELECT BATCH_NBR FROM CI_BATCH_JOB WHERE BATCH_CD = 'FLUSHALL'"));
            assertEquals("40", query(url, "SELECT RUN_STATUS FROM CI_BATCH_RUN WHERE BATCH_CD = 'FLUSHALL' AND BATCH_NBR = 1"));
            assertEquals("2", query(url, "SELECT COUNT(*) FROM CI_BATCH_THD WHERE BATCH_CD = 'FLUSHALL' AND THREAD_STATUS = '40'"));
            assertEquals("ED", query(url, timedJob));
            assertEquals("40", query(url, "SELECT RUN_STATUS FROM CI_BATCH_RUN WHERE BATCH_CD = 'TIMEDFLS' AND BATCH_NBR = 1"));
            assertEquals("1", query(url, "SELECT COUNT(*) FROM CI_BATCH_JOB WHERE BATCH_CD = 'TIMEDLTR'"));
            assertEquals("C", query(url, "SELECT WFP_SCHED_STAT_FLG FROM CI_WF_PROC_SCHED"));

            FlushAllCachesHelper.flushAll();
            ((ClusteredNode) StandaloneExecuter.getGridNode()).stop();
            assertTrue(run.get(20, TimeUnit.SECONDS));
        } finally {
            executor.shutdownNow();
            worker.shutdown();
            ApplicationProperties.initialize();
        }
    }

    private static String database(String name) {
        return "jdbc:h2:mem:" + name + System.nanoTime() + ";MODE=Oracle;DB_CLOSE_DELAY=-1"
            + ";INIT=RUNSCRIPT FROM 'classpath:sql/schema.sql'\\;RUNSCRIPT FROM 'classpath:sql/start-rows.sql'";
    }

    private static void runScript(Connection connection, String resource) throws Exception {
        try (InputStream in = ThreadPoolWorkerQueueTest.class.getClassLoader().getResourceAsStream(resource)) {
            RunScript.execute(connection, new InputStreamReader(in, StandardCharsets.UTF_8));
        }
    }

    private static String query(String url, String sql) throws Exception {
        try (Connection connection = DriverManager.getConnection(url);
            Statement statement = connection.createStatement();
            ResultSet result = statement.executeQuery(sql)) {
            return result.next() && result.getString(1) != null ? result.getString(1).trim() : null;
        }
    }
}
