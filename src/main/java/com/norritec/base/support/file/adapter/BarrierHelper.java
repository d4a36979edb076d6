package com.norritec.base.support.file.adapter;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.TimeUnit;

import javax.annotation.concurrent.GuardedBy;

/**
 * Helper class to deal with Barriers and Latches being used to co-ordinate multiple threads dealing with a single
 * file-load. See referring code in OracleCloudInfrastructureReader.
 *
 * Keeps the waiting code in one place and periodically logs barriers and latches that are still being waited on.
 */
//@formatter:off
public final class BarrierHelper {


  /**
   * NOTE: package-level access.
   */
  static int BARRIER_LOG_PERIOD_MS = 120000; // every 2 minutes
  static int LATCH_LOG_PERIOD_MS = 60000; // every minute
  private static final Logger theLogger = LoggerFactory.getLogger(BarrierHelper.class);
  /**
   * A concurrent set, so the logging thread can copy it while waiters register. Registration and
   * the logger's empty-check-then-exit still run under the class lock, so a new entry never goes
   * unlogged.
   */
  private static final Set<BarrierInfo> barriersTolog = ConcurrentHashMap.newKeySet();

  /**
   * Read and written only while holding the BarrierHelper class lock.
   */
  @GuardedBy("BarrierHelper")
  static Thread loggingThread;

  /**
   * Keeps {@link CyclicBarrier} and minimum info about when it was put under wait
   */
  private static class BarrierInfo {
    final CyclicBarrier barrier;

    // context string so we know on what condition we have been waiting.
    final String context;
    /**
     * The value returned by logger.infoStart, handed back to infoTime so elapsed time is reported.
     */
    final long startSystemNs;
    final Logger logger;
    final String threadIdName;
    final int initialLogDelayMs;

    public BarrierInfo(Logger loggerInstance, CyclicBarrier barrierInstance, String ctxt, long nStartSystemNs, String sThreadIdName, int nInitialLogDelayMs) {
      this.barrier = barrierInstance;
      this.context = ctxt;
      this.startSystemNs = nStartSystemNs;
      this.logger = loggerInstance;
      this.threadIdName = sThreadIdName;
      this.initialLogDelayMs = nInitialLogDelayMs;
    }
  }


  /**
   * Little util function that hides some of the ceremony required for keeping the logging thread going/finishing-off.
   *
   * @param info   Info object describing the barrier
   * @param runnable Functional interface with the actual stuff to do while keep the logger thread going.
   * @throws InterruptedException
   * @throws BrokenBarrierException
   */
  private static void dowithPeriodicLogging(BarrierInfo info, LoggedRunnable runnable) throws InterruptedException, BrokenBarrierException {

    // under class lock, register the barrier and start the logging thread if needed
    synchronized (BarrierHelper.class) {
      // Registering and checking the thread under one lock means either the running logger will
      // see this entry, or a new thread is started. isAlive also catches a logger that died by
      // exception.
      barriersTolog.add(info);

      // the logging thread may not exist yet or may have finished, so we (re)create it.
      if (null == loggingThread || !loggingThread.isAlive()) {
        theLogger.info("Creating periodic lock logging thread");
        loggingThread = new Thread(new PeriodicLogger(), "PeriodicLockLogger");
        loggingThread.start();
      }
    }
    // The entry is removed in finally, so a broken barrier or an interrupt also stops its logging.
    // The logger exits on its next wake once the set is empty.
    try {
      // now do the actual work that needs to be done.
      runnable.run();
    } finally {

      // stop logging for this barrier once its done.
      synchronized (BarrierHelper.class) {
        barriersTolog.remove(info);
      }
    }
  }

  /**
   * Runnable that knows how to log barriers every couple minutes and, also, how to exit when there is nothing more to log.
   */
  private static class PeriodicLogger implements Runnable {

    @Override
    public void run() {

      // will keep logging barrier info every BARRIER_LOG_PERIOD_MS until all barriers are done, then it exits.
      while (true) {
        try {
          // Sleeping first means nothing is logged before one full period has passed.
          Thread.sleep(BARRIER_LOG_PERIOD_MS);
        } catch (InterruptedException e) {

          // An interrupt with nothing registered ends the thread quietly. With entries left, it
          // dies by exception, and the next registration starts a new one.
          synchronized (BarrierHelper.class) {

            // if nothing more to log, exit the logger nicely
            if (barriersTolog.isEmpty()) {
              theLogger.info("Periodic lock logger thread shutting down after interrupted, no more barriers/locks at the moment.");

              loggingThread = null;
              break;
            }
          }

          // not sure this is really recoverable, so we throw this upward.
          throw LoggedException.wrap(theLogger, "Barrier logging thread sleep unexpectedly interrupted", e);
        }
        Set<BarrierInfo> barriers = null;
        synchronized (BarrierHelper.class) {
          if (barriersTolog.isEmpty()) {
            loggingThread = null;
            theLogger.info("Periodic lock logger thread shutting down, no more barriers/locks at the moment.");
            break;
          }

          // copy the barriers locked, so we can use without holding onto the locks
          barriers = new HashSet<>(barriersTolog);
        }

        // now log the barriers that have been waited on longer than their initial log delay.
        long currentNanos = System.nanoTime();
        for (BarrierInfo each : barriers) {
          if (each.startSystemNs + each.initialLogDelayMs < currentNanos)
            each.logger.infoTime("Still waiting on barrier (" + each.barrier + ") for " + each.context + " with counter ("
                + each.barrier.getNumberWaiting() + "/" + each.barrier.getParties() + "), in thread " + each.threadIdName, each.startSystemNs);
        }
      } // while true
    } // method
  } // class


  /**
   * Uses LATCH_LOG_PERIOD_MS as the log period.
   */
  public static void waitOnLatch(Logger logger, OracleCloudInfrastructureReader.FileChunk chunk, OracleCloudInfrastructureReader reader, String context)
      throws InterruptedException {
    int logPeriodMs = LATCH_LOG_PERIOD_MS;
    waitOnLatch(logger, chunk, reader, context, logPeriodMs);
  }

  /**
   * @param logger
   * @param chunk
   * @param reader
   * @param context
   * @param logPeriodMs period between "still waiting" log entries
   * @throws InterruptedException
   */
  public static void waitOnLatch(Logger logger, OracleCloudInfrastructureReader.FileChunk chunk, OracleCloudInfrastructureReader reader, String context
      , int logPeriodMs)
      throws InterruptedException {
  // Pause until the latch is open or the reader is aborted.
    CountDownLatch latch = chunk.latch;
    // Wall-clock time spaces the messages, and the nanoTime start is what infoTime reports from.
    long logTime = System.currentTimeMillis();
    long stTime = System.nanoTime();
    // Polling every 250 ms notices an abort within about that long, even if the latch never opens.
    // An abort returns normally, just like an open latch.
    while (!reader.isAborted() && !latch.await(250, TimeUnit.MILLISECONDS)) {
      // With a 60000 ms period, the first message comes after more than 60 s of waiting, then at
      // most one per period.
      if (System.currentTimeMillis() > logTime+ logPeriodMs) {
        logger.infoTime("Still waiting on latch for chunk (" + chunk + ") for " + context
            , stTime);
        logTime = System.currentTimeMillis();
      }
    }
  }

  private static String getThreadNameAndId() {
    return "Thread id='" + Thread.currentThread().getId() + "'/name='" + Thread.currentThread().getName() + "'";
    }

  /**
   * Uses BARRIER_LOG_PERIOD_MS as the initial log delay.
   */
  public static void wait( Logger logger, CyclicBarrier lock, String context) throws InterruptedException, BrokenBarrierException
  {
    // default delay.
    int initialLogDelayMs = BARRIER_LOG_PERIOD_MS;
    wait( logger, lock, context, initialLogDelayMs);
    }

  /**
   * @param logger
   * @param lock
   * @param context
   * @param initialLogDelayMs delay before the wait is first logged periodically
   * @throws InterruptedException
   * @throws BrokenBarrierException
   */
  public static void wait( Logger logger, CyclicBarrier lock, String context, int initialLogDelayMs) throws InterruptedException, BrokenBarrierException {
      // A null barrier is logged and skipped, with no wait.
      if(null == lock) {
        logger.info("Barrier is null for " + context);
        return;
      }
            // The counter is read before await, so it may already be stale when the wait starts.
            long infoStart = logger.infoStart("Waiting on Barrier (" + lock + ") for " + context + " with counter ("
                + lock.getNumberWaiting() + "/" + lock.getParties() + ")");

    // Captured here because the logging thread would otherwise report its own name.
    String threadIdName = getThreadNameAndId();
    dowithPeriodicLogging(new BarrierInfo(logger, lock, context, infoStart, threadIdName, initialLogDelayMs) , () -> {
            lock.await();
            logger.infoTime("Barrier (" + lock + ") released for " + context + " with counter ("
                + lock.getNumberWaiting() + "/" + lock.getParties() + ")" , infoStart);

      });
  }



  /**
   * Like Runnable, but allowed to throw the checked exceptions of CyclicBarrier.await.
   */
  interface LoggedRunnable {
    void run() throws InterruptedException, BrokenBarrierException;
  }
}
