package com.norritec.base.support.cobol.host;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps track of the threads of a COBOL host JVM that are serving requests, so that a shutdown can
 * wait for them to finish.
 */
public final class ThreadUsageMonitor {

  private static final Map<ThreadUsageMonitor, Boolean> ACTIVE = new ConcurrentHashMap<ThreadUsageMonitor, Boolean>();

  private final Thread thread;

  private final long startMillis;

  private ThreadUsageMonitor(Thread thread) {
    this.thread = thread;
    this.startMillis = System.currentTimeMillis();
  }

  /**
   * Starts monitoring the thread; it counts as active until {@link #doneWithThread}.
   */
  public static ThreadUsageMonitor createThreadUsageMonitor(Thread thread) {
    ThreadUsageMonitor monitor = new ThreadUsageMonitor(thread);
    ACTIVE.put(monitor, Boolean.TRUE);
    return monitor;
  }

  public void doneWithThread() {
    ACTIVE.remove(this);
  }

  public static int countActiveMonitors() {
    return ACTIVE.size();
  }

  /**
   * Describes the threads still active and for how long they have been.
   */
  public static String describeActiveMonitors() {
    StringBuilder result = new StringBuilder();
    long now = System.currentTimeMillis();
    for (ThreadUsageMonitor each : ACTIVE.keySet()) {
      result.append("  ").append(each.thread.getName()).append(" active for ").append(now - each.startMillis)
          .append("ms\n");
    }
    return result.toString();
  }
}
