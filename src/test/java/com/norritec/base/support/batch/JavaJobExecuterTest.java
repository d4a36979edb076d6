/*
 * Runs a JavaJobExecuter for the FLUSHALL batch control inside a new session of a default
 * application context, then reads the run's status straight from the database. The H2 database is
 * filled over one connection, used by the context under the same url, and read over a third
 * connection, so the in-memory database must outlive each of them. The context is built only after
 * the rows exist and is shut down before the final read.
 */
package com.norritec.base.support.batch;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.domain.common.utilities.batch.FlushAllCaches;
import com.norritec.base.support.context.ApplicationContext;
import com.norritec.base.support.context.ContextFactory;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.environ.H2Settings;

import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.h2.tools.RunScript;
import org.junit.jupiter.api.Test;

/**
 * The validation and getJobWork step of a Java batch job, as a restart of the run runs it, against an H2
 * database holding the rows of batch/batch-rows.sql and run 1 of FLUSHALL in progress.
 */
class JavaJobExecuterTest {

    @Test
    void aRunWhoseValidationSucceedsStaysInProgress() throws Exception {
        String url = "jdbc:h2:mem:javaJobExecuter;MODE=Oracle;DB_CLOSE_DELAY=-1";
        // The escaped semicolon lets INIT run both scripts, the schema first and then the start
        // rows; batch-rows.sql is then run on the same connection.
        try (Connection con = DriverManager.getConnection(url + ";INIT=RUNSCRIPT FROM 'classpath:sql/schema.sql'"
            + "\\;RUNSCRIPT FROM 'classpath:sql/start-rows.sql'", "sa", "")) {
            RunScript.execute(con, new InputStreamReader(
                getClass().getClassLoader().getResourceAsStream("batch/batch-rows.sql"), StandardCharsets.UTF_8));
            // Run 1, rerun 0 of FLUSHALL with status '20' is the run the executer is given below;
            // the test expects that status back unchanged.
            con.createStatement().execute("INSERT INTO CI_BATCH_RUN (BATCH_CD, BATCH_NBR, BATCH_RERUN_NBR, RUN_STATUS,"
                + " DO_NOT_RESTART_SW, VERSION) VALUES ('FLUSHALL', 1, 0, '20', 'N', 1)");
            con.createStatement().execute("INSERT INTO CI_BATCH_THD (BATCH_CD, BATCH_NBR, BATCH_RERUN_NBR,"
                + " BATCH_THREAD_NBR, THREAD_STATUS, VERSION) VALUES ('FLUSHALL', 1, 0, 1, '10', 1)");
        }
        // Later connections use the url without INIT, so the scripts do not run again on the
        // filled database.
        H2Settings.use(url);
        ApplicationProperties.putProperty("hibernate.connection.username", "sa");
        // The context is shut down and the properties reset in finally so that neither outlives
        // the test.
        ApplicationContext context = new ContextFactory().createDefaultContext();
        try {
            // Rerun 0 and thread count 1 match the seeded run and its single thread row.
            SubmissionParameters parameters = new SubmissionParameters();
            parameters.setBatchControlId(new BatchControl_Id("FLUSHALL"));
            parameters.setBatchRerunNumber(BigInteger.ZERO);
            parameters.setBatchThreadNumber(BigInteger.ZERO);
            parameters.setThreadCount(BigInteger.ONE);
            // The executer runs inside a new session opened with the system request context.
            new SessionExecutable<Void>() {
                @Override
                public Void execute() {
                    new JavaJobExecuter(parameters, FlushAllCaches.class.getName()).invokeBatchJobInNewSE(
                        new BatchRun_Id(new BatchControl_Id("FLUSHALL"), BigInteger.ONE, BigInteger.ZERO), false, null);
                    return null;
                }
            }.doInNewSession(RequestContext.buildSystemRequestContext());
        } finally {
            context.shutdown();
            ApplicationProperties.initialize();
        }
        // A fresh connection sees what the executer left; '20' is the value inserted above, so the
        // run was not moved to another status.
        try (Connection con = DriverManager.getConnection(url, "sa", "");
            ResultSet result = con.createStatement().executeQuery("SELECT RUN_STATUS FROM CI_BATCH_RUN")) {
            result.next();
            assertEquals("20", result.getString(1));
        }
    }
}
