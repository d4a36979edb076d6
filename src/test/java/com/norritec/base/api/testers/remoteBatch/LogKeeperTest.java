/*
 * Feeds fixed console output to a LogKeeper and checks what it gathers from it: the process id,
 * whether a thread pool worker is ready to create its cluster or fully started, and the lines
 * read.
 */
package com.norritec.base.api.testers.remoteBatch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.shared.logging.LoggerFactory;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class LogKeeperTest {

  /**
   * run is called on the test thread, so it has read the whole stream before returning.
   */
  private static LogKeeper keep(String output, boolean isTPW) {
    LogKeeper keeper = new LogKeeper(LoggerFactory.getLogger(LogKeeperTest.class),
        new ByteArrayInputStream(output.getBytes(StandardCharsets.UTF_8)), true, isTPW);
    keeper.run();
    return keeper;
  }

  @Test
  void followsTheStartOfAThreadPoolWorker() {
    // The pid is read from "JVM <pid>@<host> started", and the start-up line marks the worker as
    // ready to create its cluster.
    LogKeeper keeper = keep("JVM 4711@buildhost started\n"
        + "INFO (support.cluster.ClusteredNode) Starting up a clustered node\n", true);
    assertTrue(keeper.isReadyToCreateCluster());
    // Fully ready only after the line saying the node has been initialized.
    assertFalse(keeper.isTPWReady());
    assertEquals(4711, keeper.getPid());

    keeper = keep("Starting up a clustered node\n"
        + "Clustered node with member id=1 has been initialized on cluster: junit_host_4000\n", true);
    assertTrue(keeper.isTPWReady());
    // Every line read is kept.
    assertEquals(2, keeper.getLoglines().size());
  }

  @Test
  void aSubmitterIsNeverReportedReady() {
    // With isTPW false the same line sets no flag, and the pid stays 0 without a "started" line.
    LogKeeper keeper = keep("Clustered node with member id=2 has been initialized on cluster: c\n", false);
    assertFalse(keeper.isTPWReady());
    assertFalse(keeper.isReadyToCreateCluster());
    assertEquals(0, keeper.getPid());
  }
}
