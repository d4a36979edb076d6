package com.norritec.base.api.batch;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.support.cluster.ClusteredNode;
import com.norritec.base.support.context.FlushAllCachesHelper;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.environ.H2Settings;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/**
 * The batch worker started as its main method starts it, with the settings it ships with, against
 * an H2 database holding the tables of sql/schema.sql and the rows of sql/start-rows.sql.
 */
class ThreadPoolWorkerTest {

    @Test
    void joinsTheClusterAndWaitsForWorkUntilItsNodeIsStopped() throws Exception {
        H2Settings.use("jdbc:h2:mem:threadPoolWorker" + System.nanoTime() + ";MODE=Oracle;DB_CLOSE_DELAY=-1"
            + ";INIT=RUNSCRIPT FROM 'classpath:sql/schema.sql'\\;RUNSCRIPT FROM 'classpath:sql/start-rows.sql'");
        ThreadPoolWorker worker = new ThreadPoolWorker(new String[0]);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            Future<Boolean> run = executor.submit(() -> worker.run());
            long deadline = System.currentTimeMillis() + 60000;
            while (StandaloneExecuter.getGridNode() == null && !run.isDone() && System.currentTimeMillis() < deadline) {
                Thread.sleep(50);
            }
            ClusteredNode node = assertInstanceOf(ClusteredNode.class, StandaloneExecuter.getGridNode());
            assertFalse(run.isDone());

            // the field metadata the worker read from its own database is not kept for later tests
            FlushAllCachesHelper.flushAll();
            node.stop();
            assertTrue(run.get(20, TimeUnit.SECONDS));
        } finally {
            executor.shutdownNow();
            worker.shutdown();
            ApplicationProperties.initialize();
        }
    }
}
