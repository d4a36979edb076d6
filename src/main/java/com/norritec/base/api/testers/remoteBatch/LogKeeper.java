package com.norritec.base.api.testers.remoteBatch;

import com.norritec.shared.logging.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the output of a batch JVM started by a test, on a thread of its own, so that the process
 * never blocks on a full pipe. It keeps every line for the test to search, passes them to the
 * test's log unless hidden, and for a thread pool worker follows its start: the worker is about to
 * create its cluster member when it logs that a clustered node is starting up (the cluster's port
 * must then be free), and ready when it logs that the node has been initialized. The process id is
 * taken from the first "pid@host" runtime name the JVM writes.
 */
public class LogKeeper implements Runnable {

  static final String CLUSTER_STARTING_MESSAGE = "Starting up a clustered node";

  static final String CLUSTER_READY_MESSAGE = "has been initialized on cluster";

  private static final Pattern RUNTIME_NAME = Pattern.compile("\\b(\\d+)@[\\w.-]+");

  private final Logger logger;

  private final InputStream input;

  private final boolean hideLog;

  private final boolean isTPW;

  private final List<String> loglines = Collections.synchronizedList(new ArrayList<String>());

  private volatile boolean readyToCreateCluster;

  private volatile boolean tpwReady;

  private volatile int pid;

  public LogKeeper(Logger logger, InputStream input, boolean hideLog, boolean isTPW) {
    this.logger = logger;
    this.input = input;
    this.hideLog = hideLog;
    this.isTPW = isTPW;
  }

  @Override
  public void run() {
    try (BufferedReader reader = new BufferedReader(new InputStreamReader(input))) {
      String line;
      while ((line = reader.readLine()) != null) {
        keep(line);
      }
    } catch (IOException e) {
      // The stream closes when the process is destroyed.
      logger.debug("Batch JVM output ended: " + e.getMessage());
    }
  }

  void keep(String line) {
    loglines.add(line);
    if (!hideLog) {
      logger.info(line);
    }
    if (pid == 0) {
      Matcher matcher = RUNTIME_NAME.matcher(line);
      if (matcher.find()) {
        try {
          pid = Integer.parseInt(matcher.group(1));
        } catch (NumberFormatException e) {
          // not a process id after all
        }
      }
    }
    if (isTPW) {
      if (line.contains(CLUSTER_STARTING_MESSAGE)) {
        readyToCreateCluster = true;
      }
      if (line.contains(CLUSTER_READY_MESSAGE)) {
        tpwReady = true;
      }
    }
  }

  /**
   * @return the lines read so far; the list grows while the JVM runs
   */
  public List<String> getLoglines() {
    return loglines;
  }

  public boolean isReadyToCreateCluster() {
    return readyToCreateCluster;
  }

  public void setReadyToCreateCluster(boolean readyToCreateCluster) {
    this.readyToCreateCluster = readyToCreateCluster;
  }

  public boolean isTPWReady() {
    return tpwReady;
  }

  /**
   * @return the JVM's process id; 0 until it has written it
   */
  public int getPid() {
    return pid;
  }
}
