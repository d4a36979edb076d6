package com.norritec.base.support.api;

import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.ThreadlocalStorage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Writes the start-to-end time of profiled calls (services, SQL, COBOL calls) to the log while
 * the request asks for time tracing. Each thread has one logger, kept in its storage.
 */
public class ProfilingLogger {

  private static final Logger logger = LoggerFactory.getLogger(ProfilingLogger.class);

  private static final double NANOS_PER_MILLISECOND = 1000000.0;

  /**
   * A profiled call in progress.
   */
  public static final class ProfilingTimer {
    private final ProfilingLogger owner;
    private final String correlator;
    private final String description;
    private final String additionalMessage;
    private final long startNanos = System.nanoTime();

    ProfilingTimer(ProfilingLogger owner, String correlator, String description, String additionalMessage) {
      this.owner = owner;
      this.correlator = correlator;
      this.description = description;
      this.additionalMessage = additionalMessage;
    }

    public String getCorrelator() {
      return correlator;
    }
  }

  private ProfilingCorrelator correlator;

  /**
   * Starts numbering the calls of the request with the given id; a request already started keeps
   * its numbering.
   */
  public void initializeCorrelator(String requestId) {
    if (correlator == null || !correlator.getRootId().equals(requestId)) {
      correlator = new ProfilingCorrelator(requestId);
    }
  }

  public ProfilingCorrelator getProfilingCorrelator() {
    return correlator;
  }

  /**
   * True when the thread's session traces time.
   */
  public static boolean isProfilingEnabled(ThreadlocalStorage storage) {
    Session session = storage.getSession();
    return session instanceof FrameworkSession && ((FrameworkSession) session).shouldProfile();
  }

  public static ProfilingTimer logMethodStart(String description) {
    return logMethodStart(description, null);
  }

  /**
   * Starts timing a call; returns null when profiling is off.
   *
   * @param detail described in the log line, e.g. the statement run
   */
  public static ProfilingTimer logMethodStart(String description, Object detail) {
    ThreadlocalStorage storage = ThreadlocalStorage.getLinkedStorage();
    if (!isProfilingEnabled(storage)) {
      return null;
    }
    ProfilingLogger profilingLogger = storage.getProfilingLogger();
    String callCorrelator = profilingLogger.correlator.startCall();
    return new ProfilingTimer(profilingLogger, callCorrelator, description, detail == null ? null : String.valueOf(detail));
  }

  /**
   * Ends the timed call and writes its profiling line; a null timer is ignored.
   */
  public static void logMethodEnd(ProfilingTimer timer) {
    if (timer == null) {
      return;
    }
    double elapse = (System.nanoTime() - timer.startNanos) / NANOS_PER_MILLISECOND;
    ProfilingCorrelator correlator = timer.owner.correlator;
    if (correlator != null) {
      correlator.endCall();
    }
    ProfilingEntry entry = new ProfilingEntry(timer.correlator, ProfilingCorrelator.getParentCorrelator(timer.correlator),
        elapse, timer.description, timer.additionalMessage == null ? null : timer.additionalMessage.replace('\n', ' '));
    logger.info(entry.toLogLine());
  }

  /**
   * Forgets the current thread's numbering.
   */
  public static void reset() {
    ThreadlocalStorage.getLinkedStorage().getProfilingLogger().correlator = null;
  }
}
