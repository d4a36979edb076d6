/*
 * Runs a batch worker with its scheduler daemon on an executor thread, against a fresh in-memory
 * H2 database seeded with batch, worker and sleep-job rows. It first waits until the queued
 * SLEEPJOB is marked started. It then starts the JMX REST HTTP server on a free port and posts
 * JSON operations that name the worker's JMX connector URL, checking the shape of each answer. The
 * test shares static state with the code it drives: application properties, the H2 settings, the
 * HTTP server singleton and the grid node. The finally block stops or resets each of these so that
 * later tests in the same JVM start clean.
 */
package com.norritec.base.api.batch;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.support.cluster.ClusteredNode;
import com.norritec.base.support.context.FlushAllCachesHelper;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.environ.H2Settings;
import com.oracle.jmx.restserver.AmpJMXHttpServiceServer;
import com.oracle.jmx.restserver.HttpServerMain;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.h2.tools.RunScript;
import org.junit.jupiter.api.Test;

/**
 * The JMX REST server, started as its command line starts it, asked about a running batch worker
 * (README "Batch worker", monitoring) over the JMX connector the worker's settings name, while the
 * worker runs a job of the queue that takes a while (a shell script that sleeps).
 */
class ThreadPoolWorkerJmxTest {

    private final HttpClient client = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();

    @Test
    void answersWithTheWorkersJvmValuesThreadPoolsAndRunningJob() throws Exception {
        // A temporary folder stands in for both the script directory and the SPLEBASE home that
        // the worker is pointed at below.
        Path folder = Files.createTempDirectory("workerJmx");
        Path script = Files.createDirectories(folder.resolve("scripts").resolve("F1")).resolve("sleep.sh");
        // The shell default makes the job sleep for X_seconds when that is set, else 30 seconds,
        // which keeps SLEEPJOB running while the JMX queries are made.
        Files.write(script, Arrays.asList("#!/bin/sh", "sleep ${X_seconds:-30}"), StandardCharsets.ISO_8859_1);
        Files.setPosixFilePermissions(script, PosixFilePermissions.fromString("rwxr-xr-x"));
        Files.write(Files.createDirectories(folder.resolve("splebase").resolve("etc")).resolve("ENVIRON.INI"),
            Arrays.asList("COHERENCE_CLUSTER_NAME=vm-cluster"), StandardCharsets.ISO_8859_1);

        // The nanoTime suffix gives each run its own in-memory database, and DB_CLOSE_DELAY=-1
        // keeps it alive after the seeding connection closes, so the worker and later queries
        // still see the rows.
        String url = "jdbc:h2:mem:threadPoolWorkerJmx" + System.nanoTime() + ";MODE=Oracle;DB_CLOSE_DELAY=-1"
            + ";INIT=RUNSCRIPT FROM 'classpath:sql/schema.sql'\\;RUNSCRIPT FROM 'classpath:sql/start-rows.sql'";
        try (Connection connection = DriverManager.getConnection(url)) {
            runScript(connection, "batch/batch-rows.sql");
            runScript(connection, "batch/worker-rows.sql");
            runScript(connection, "batch/sleep-job-rows.sql");
        }
        H2Settings.use(url);
        int rmiPort;
        // Port 0 asks the system for a free port; the socket is closed again so the worker's RMI
        // registry can bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            rmiPort = socket.getLocalPort();
        }
        String jmxURL = "service:jmx:rmi:///jndi/rmi://localhost:" + rmiPort + "/oracle/ouaf/batchConnector";
        // These properties must be in place before the worker is built and run, since the worker's
        // settings name the connector.
        ApplicationProperties.putProperty("spl.runtime.management.rmi.port", String.valueOf(rmiPort));
        ApplicationProperties.putProperty("spl.runtime.management.connector.url.1", jmxURL);
        ApplicationProperties.putProperty("com.oracle.ouaf.batch.scriptDir", folder.resolve("scripts").toString());
        ApplicationProperties.putProperty("spl.runtime.environ.SPLEBASE", folder.resolve("splebase").toString());

        ThreadPoolWorker worker = new ThreadPoolWorker(new String[] {"-d", "Y"});
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            // run() blocks until the node is stopped, so it runs on the executor thread and its
            // Future tells whether it ended early.
            Future<Boolean> run = executor.submit(() -> worker.run());
            long deadline = System.currentTimeMillis() + 90000;
            // Polls every 500 ms until SLEEPJOB's status is ST, the worker has ended, or the
            // 90-second deadline passes; the deadline is shared with the next loop.
            while (!"ST".equals(query(url, "SELECT BATCH_JOB_STAT_FLG FROM CI_BATCH_JOB WHERE BATCH_CD = 'SLEEPJOB'"))
                && !run.isDone() && System.currentTimeMillis() < deadline) {
                Thread.sleep(500);
            }
            // The server binds port 0, so the real port is read back from the server singleton.
            HttpServerMain.main(new String[] {"-h", "localhost", "-p", "0", "-c", "jmx", "-sf", "false"});
            int port = AmpJMXHttpServiceServer.getInstance().getHttpServer().getAddress().getPort();

            String activeJobs = "";
            // Asks again until the answer names SLEEPJOB or the shared deadline passes; the last
            // answer is what gets asserted.
            while (!activeJobs.contains("SLEEPJOB") && System.currentTimeMillis() < deadline) {
                activeJobs = post(port, jmxURL, "getActiveBatchJobs");
                Thread.sleep(500);
            }
            assertTrue(activeJobs.startsWith("{\"result\":\"SUCCESS\"") && activeJobs.contains("SLEEPJOB"), activeJobs);
            String classLoading = post(port, jmxURL, "getClassLoadingInfo");
            // resultData is a string holding a list of three integers, for example "[1234, 5,
            // 1239]".
            assertTrue(classLoading.matches("\\{\"result\":\"SUCCESS\",\"resultData\":\"\\[\\d+, \\d+, \\d+\\]\"\\}"),
                classLoading);
            String threads = post(port, jmxURL, "getThreadInfo");
            assertTrue(threads.matches("\\{\"result\":\"SUCCESS\",\"resultData\":\"\\[\\d+(, \\d+){4}\\]\"\\}"), threads);
            String heap = post(port, jmxURL, "getHeapInfo");
            // The heap answer has seven numbers, and a leading minus is allowed on each of them.
            assertTrue(heap.matches("\\{\"result\":\"SUCCESS\",\"resultData\":\"\\[-?\\d+(, -?\\d+){6}\\]\"\\}"), heap);
            String pools = post(port, jmxURL, "queryMBeans");
            // The quotes appear escaped because the pool data sits as JSON text inside the
            // resultData string.
            assertTrue(pools.contains("\\\"poolName\\\":\\\"DEFAULT\\\""), pools);

            // Shutdown goes in this order: stop the HTTP server, flush caches, then stop the grid
            // node so that run() returns within the 60-second wait.
            new HttpServerMain().stopServer();
            FlushAllCachesHelper.flushAll();
            ((ClusteredNode) StandaloneExecuter.getGridNode()).stop();
            run.get(60, TimeUnit.SECONDS);
        } finally {
            // Stops the server here only if it is still up, for example when an assertion failed
            // before the stop above.
            if (AmpJMXHttpServiceServer.getInstance().getHttpServer() != null) {
                new HttpServerMain().stopServer();
            }
            executor.shutdownNow();
            worker.shutdown();
            // Resets the ports and paths put into the application properties so later tests do not
            // inherit them.
            ApplicationProperties.initialize();
        }
    }

    private String post(int port, String jmxURL, String operation) throws Exception {
        String body = "{\"jmxURL\":\"" + jmxURL + "\",\"username\":\"monitor\",\"secret\":\"\",\"operation\":\"" + operation + "\"}";
        return client.send(HttpRequest.newBuilder(URI.create("http://localhost:" + port + "/jmx"))
            .timeout(Duration.ofSeconds(20)).header("Content-type", "application/json")
            .POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    private static void runScript(Connection connection, String resource) throws Exception {
        try (InputStream in = ThreadPoolWorkerJmxTest.class.getClassLoader().getResourceAsStream(resource)) {
            RunScript.execute(connection, new InputStreamReader(in, StandardCharsets.UTF_8));
        }
    }

    private static String query(String url, String sql) throws Exception {
        try (Connection connection = DriverManager.getConnection(url);
            Statement statement = connection.createStatement();
            ResultSet result = statement.executeQuery(sql)) {
            // Gives the first column of the first row, trimmed so the equality checks ignore
            // surrounding blanks, or null when there is no row or the value is null.
            return result.next() && result.getString(1) != null ? result.getString(1).trim() : null;
        }
    }
}
