/*
 * Runs tasks on threads prepared for COBOL and keeps a live count of them, so the COBOL runtime
 * can be finalised after they finish. Each thread first touches COBOL, then increments a shared
 * counter and runs its task. In a finally block it calls cobthreadtidy and decrements the counter.
 * cobTidy, called separately, polls that counter until it reaches zero or a configurable wait
 * elapses, then calls cobtidy unless cobtidy is disabled.
 */
package com.norritec.base.support.cobol.host;

import com.microfocus.cobol.RuntimeSystem;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class CobolThread extends Thread {

  public static final String REMOTE_COBOL_RELEASE_THREAD_MEM_EACH_CALL = "spl.runtime.cobol.remote.releaseThreadMemoryAfterEachCall";
  private static final Logger logger = LoggerFactory.getLogger(CobolThread.class);
  private static final String PROP_COBTIDY_DISABLED = "spl.runtime.cobol.cobtidyDisabled";
  private static final String PROP_MAX_TIDY_WAIT_MS = "spl.runtime.cobol.maxTidyWaitMs";

  private static final int DEF_MAX_TIDY_WAIT_MS = 5000;

  /**
   * Read once at class load: the property value if it parses, else 5000. Integer.parseInt(null)
   * throws NumberFormatException, so an absent property falls back silently, while text such as
   * "abc" also falls back but logs a warning.
   */
  private final static int MAX_TIDY_WAIT_MS;

  private static final long SPIN_DELAY = 100L;
  
  /**
   * Counts threads between their increment in run and the decrement in callCobThreadTidy; cobTidy
   * waits for it to reach zero.
   */
  private static final AtomicInteger ALIVE_THREADS;
  
  static {
    
    // Read cobol tidy timeout from system properties, if it exists. Log a warning if it exists but does not hold a valid int value.
    String prop = ApplicationProperties.getNullableProperty(PROP_MAX_TIDY_WAIT_MS);
    int value = DEF_MAX_TIDY_WAIT_MS;
    try {
      value = Integer.parseInt(prop);
    } catch (NumberFormatException e) {
      if (prop != null) {
        logger.warn(new StringBuilder()
            .append("Property ")
            .append(PROP_MAX_TIDY_WAIT_MS)
            .append(" was specified with an invalid number (")
            .append(prop)
            .append(") - defaulting to ")
            .append(DEF_MAX_TIDY_WAIT_MS)
            .toString());
      }
    }
    MAX_TIDY_WAIT_MS = value;
    ALIVE_THREADS = new AtomicInteger();
  }
  
  public CobolThread(Runnable runnable) {
    super(runnable);
  }
  
  @Override
  public void run() {
    // Touch COBOL from this thread before running the task.
    CIPZMEMJ placeholder = new CIPZMEMJ();
    placeholder.touchToCobol();
    
    logger.debug("Starting COBOL thread");
    
    // The thread is counted only after the COBOL touch succeeds, so a failure in the touch neither
    // counts the thread nor triggers the tidy.
    CobolThread.ALIVE_THREADS.incrementAndGet();
    
    try {
      super.run();
    }
    finally {
      // Runs in finally so the thread is tidied and uncounted even when the task throws.
      callCobThreadTidy();
    }
  }

  public void callCobThreadTidy() {
    logger.debug("Tidying COBOL thread");
    
    int threadTidyResult = 0;
    try {
      threadTidyResult = RuntimeSystem.cobthreadtidy();
    } catch (Exception e) {
      logger.error("Unable to call cobthreadtidy", e);
    } finally {
      // The decrement sits in finally so the count falls even if cobthreadtidy throws; it runs on
      // every call, so this method must run exactly once per counted thread to keep the count
      // right.
      CobolThread.ALIVE_THREADS.decrementAndGet();
    }
    
    if (threadTidyResult != 0)
      logger.error("Invalid return code called from call to cobthreadtidy: " + threadTidyResult);
  }

  
  /**
   * Call cobtidy to finalise cobol, after waiting (up to a timeout) for all COBOL threads to end.
   */
  public static void cobTidy() {
    if (isCobTidyDisabled()) {
      logger.debug("cobtidy not invoked because it is disabled (this is Windows or " + PROP_COBTIDY_DISABLED + "=true)");
      return;
    }

    logger.debug("Waiting for all COBOL threads to end or timeout of "+MAX_TIDY_WAIT_MS + "ms");
    long toTarget = System.currentTimeMillis() + MAX_TIDY_WAIT_MS;
    // With the default 5000 ms and 100 ms sleeps this checks about 50 times; an interrupt is
    // logged and the loop keeps waiting until the deadline.
    while (ALIVE_THREADS.get() > 0 && System.currentTimeMillis() <= toTarget) {
      try {
        Thread.sleep(SPIN_DELAY);
      }
      catch(InterruptedException e) {
        logger.warn("Unexpected interrupt waiting for COBOL threads to end", e);
      }
    }
    
    if (ALIVE_THREADS.get() > 0) {
      logger.warn(new StringBuilder()
                    .append("Wait timed out (exceeded ")
                    .append(MAX_TIDY_WAIT_MS)
                    .append("ms) with ")
                    .append(ALIVE_THREADS.get())
                    .append(" threads still alive - consider increasing ")
                    .append(PROP_MAX_TIDY_WAIT_MS).toString());
    }
    logger.debug("Calling cobtidy");
    try {
      // Runs even after a timeout, when threads may still be alive; the warning above is the only
      // sign of that.
      RuntimeSystem.cobtidy();
    }
    catch (Exception e) {
      logger.error("cobtidy failed", e);
    }
  }

  private static boolean isCobTidyDisabled() {
    // os.name is upper-cased with a fixed locale, so any name containing "Windows" disables
    // cobtidy whatever the property says.
    return System.getProperty("os.name").toUpperCase(Locale.ENGLISH).indexOf(
        "WINDOWS") > -1
        || ApplicationProperties.getNullableBooleanProperty(PROP_COBTIDY_DISABLED);
  }
}
