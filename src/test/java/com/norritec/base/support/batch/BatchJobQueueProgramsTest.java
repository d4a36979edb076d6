/*
 * Runs the three job queue programs, AreThereBatchJobsToRun, BatchJobStart and BatchJobEnd,
 * through their main methods and checks both their printed output and the job's status flag in
 * CI_BATCH_JOB. setUp seeds one batch control, one job of that control and two job parameters, one
 * of them blank. run swaps standard input and output around each call, and tearDown undoes what
 * the programs leave behind: their open session, caches, application context, thread-local storage
 * and properties. The steps depend on order: the job is started before it is ended, and a second
 * start finds nothing.
 */
package com.norritec.base.support.batch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.support.context.ApplicationContext;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.FlushAllCachesHelper;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.context.ThreadlocalStorage;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.environ.H2Settings;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.function.Consumer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The job queue programs run one after the other as their main methods run them, with the README's
 * settings, against an H2 database holding the tables of sql/schema.sql and one pending job.
 */
class BatchJobQueueProgramsTest {

    /**
     * The same id is used to seed the job, to read its status and as the input BatchJobEnd reads.
     */
    private static final String JOB_ID = "20240101000001";

    private Connection con;

    @BeforeEach
    void setUp() throws Exception {
        // nanoTime gives each test its own database name; DB_CLOSE_DELAY=-1 keeps the database
        // alive between connections, and INIT creates the tables on the first connect.
        String url = "jdbc:h2:mem:batchJobQueue" + System.nanoTime()
            + ";MODE=Oracle;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:sql/schema.sql'";
        // H2Settings and the username property get the same url and user as the test's own
        // connection below.
        H2Settings.use(url);
        ApplicationProperties.putProperty("hibernate.connection.username", "sa");
        con = DriverManager.getConnection(url, "sa", "");
        update("INSERT INTO CI_BATCH_CTRL (BATCH_CD, PROGRAM_NAME) VALUES (?, ?)", "BILLING", "com.example.BillingJob");
        // Thread count 4 and flag PD are what BatchJobStart later prints as PARAM003 and changes
        // to ST.
        update("INSERT INTO CI_BATCH_JOB (BATCH_JOB_ID, BATCH_CD, USER_ID, BATCH_START_DTTM, BATCH_THREAD_CNT,"
            + " BATCH_JOB_STAT_FLG) VALUES (?, ?, ?, ?, ?, ?)", JOB_ID, "BILLING", "SYSUSER",
            Timestamp.valueOf("2000-01-01 00:00:00"), 4, "PD");
        update("INSERT INTO CI_BATCH_JOB_PRM (BATCH_JOB_ID, SEQ_NUM, BATCH_PARM_NAME, BATCH_PARM_VAL) VALUES (?, ?, ?, ?)",
            JOB_ID, 1, "MODE", "FULL");
        // SEQ_NUM 2 holds a single space, yet the start output must still end with the SEQ_NUM 1
        // parameter.
        update("INSERT INTO CI_BATCH_JOB_PRM (BATCH_JOB_ID, SEQ_NUM, BATCH_PARM_NAME, BATCH_PARM_VAL) VALUES (?, ?, ?, ?)",
            JOB_ID, 2, "UNSET", " ");
    }

    @AfterEach
    void tearDown() throws Exception {
        // The test's connection is closed first; the database itself stays because of
        // DB_CLOSE_DELAY=-1.
        con.close();
        // the programs' session, left open by them as the process ends, gives back its connection
        Session session = SessionHolder.getSession();
        if (session != null) {
            session.rollback();
        }
        // Caches are flushed and the context shut down after the session has rolled back, and the
        // properties are reset last so no setting from this test carries into the next one.
        FlushAllCachesHelper.flushAll();
        ApplicationContext context = ContextHolder.getContext();
        if (context != null) {
            context.shutdown();
        }
        ThreadlocalStorage.clearThreadStorage();
        ApplicationProperties.initialize();
    }

    @Test
    void aPendingJobIsReportedThenStartedWithItsProgramAndParametersThenEnded() throws Exception {
        // AreThereBatchJobsToRun gets empty input.
        String pending = run(AreThereBatchJobsToRun::main, "");
        assertTrue(pending.contains("YES there are some batch jobs to run"), pending);
        assertTrue(pending.contains("CCB is not installed."), pending);

        String started = run(BatchJobStart::main, "");
        // Each KEY=value line ends in \n after run has replaced the platform separator.
        assertTrue(started.contains("JOBID=" + JOB_ID + "\n"), started);
        assertTrue(started.contains("PROGRAMNAME=com.example.BillingJob\n"), started);
        assertTrue(started.contains("PARAM001=BILLING"), started);
        // PARAM001 holds the batch code and PARAM003 the thread count 4 from the job row.
        assertTrue(started.contains("PARAM003=4\n"), started);
        // the blank parameter is left out
        assertTrue(started.endsWith("PARAM015=MODE=FULL\n"), started);
        // Starting the job moves its flag in the database from PD to ST.
        assertEquals("ST", status());

        // the started job is no longer pending
        assertTrue(run(AreThereBatchJobsToRun::main, "").contains("NO there are not any batch jobs to run"));
        assertTrue(run(BatchJobStart::main, "").contains("JOBID=NOJOBIDSFOUND"));

        // BatchJobEnd reads the job id as one line of standard input; afterwards the flag is ED.
        run(BatchJobEnd::main, JOB_ID + "\n");
        assertEquals("ED", status());
    }

    /**
     * Replaces System.out and System.in for one main call and restores both in finally, so a
     * failing program still leaves the streams as they were; the output comes back with every
     * platform line separator turned into \n.
     */
    private String run(Consumer<String[]> main, String input) {
        PrintStream out = System.out;
        InputStream in = System.in;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true, StandardCharsets.UTF_8));
        System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
        try {
            main.accept(new String[0]);
        } finally {
            System.setOut(out);
            System.setIn(in);
        }
        return bytes.toString(StandardCharsets.UTF_8).replace(System.lineSeparator(), "\n");
    }

    private void update(String sql, Object... values) throws Exception {
        // Binds the values in order to parameters 1, 2, and so on, and runs one insert;
        // try-with-resources closes the statement even when it fails.
        try (PreparedStatement statement = con.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                statement.setObject(i + 1, values[i]);
            }
            statement.executeUpdate();
        }
    }

    private String status() throws Exception {
        try (PreparedStatement statement = con.prepareStatement(
                "SELECT BATCH_JOB_STAT_FLG FROM CI_BATCH_JOB WHERE BATCH_JOB_ID = ?")) {
            statement.setString(1, JOB_ID);
            try (ResultSet rows = statement.executeQuery()) {
                // The seeded row is expected to exist, so the result of next is not checked.
                rows.next();
                return rows.getString(1);
            }
        }
    }
}
