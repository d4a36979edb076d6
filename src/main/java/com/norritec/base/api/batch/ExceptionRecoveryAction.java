package com.norritec.base.api.batch;

import com.norritec.base.support.grid.GridWorkAbortedException;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.hibernate.HibernateException;

/**
 * Static implementation of Exception recovery strategies.
 */
public final class ExceptionRecoveryAction {
    
    private final static Logger logger = LoggerFactory.getLogger(ExceptionRecoveryAction.class);
    
    private static final int REPLAY_DELAY = ApplicationProperties.getNumericPropertyValue(
            "ouaf.batch.worker.errorRecovery.transactionReplayDelayMs",
            "Milliseconds to suspend thread before attempting to replay database transaction", 100);
    
    private ExceptionRecoveryAction() {
    }
    
    /**
     * Examine the Exception to determine an appropriate course of action for a Run.
     * @param e an Exception to examine.
     * @return the recommended {@link RecoveryAction} for this Exception type.
     */
    public static RecoveryAction examine(Exception e) {
        // Abort exceptions are matched anywhere in the cause chain and force STOP before the
        // database strategy is consulted, so a wrapped abort is never replayed.
        if (getThrowableIfExceptionHasInstanceOf(e, ThreadAbortedException.class) != null
                || getThrowableIfExceptionHasInstanceOf(e, RunAbortedException.class) != null
                || getThrowableIfExceptionHasInstanceOf(e, GridWorkAbortedException.class) != null) {
            return RecoveryAction.STOP;
        }
        final RecoveryAction result = DbExceptionRecoveryStrategy.Factory.getInstance().examine(e);
        if (result.equals(RecoveryAction.REPLAY)) {
            // The replay delay is taken here, so any caller that receives REPLAY from this method
            // has already waited.
            waitForDelayMs();
        }
        return result;
    }
    
    /**
     * Finalize the recommended {@link RecoveryAction} based on the Exception and details of the ThreadWorker.
     * @param e an Exception to examine.
     * @param worker the ThreadWorker running the Run
     * @return the recommended {@link RecoveryAction} for this Exception type and ThreadWorker.
     */
    public static RecoveryAction examine(Exception e, ThreadWorker worker) {
        final RecoveryAction result = examine(e);
        // Only SKIP can be upgraded to REPLAY here. A REPLAY from examine(e) is not SKIP, so each
        // path waits at most once.
        if (result.equals(RecoveryAction.SKIP)) {
            if (worker.isReplayableException(e)) {
                waitForDelayMs();
                return RecoveryAction.REPLAY;
            }
        }
        return result;
    }
    
    /**
     * Determine an appropriate course of action for an Exception that occurs onCommit or programCommit.
     * @param e an Exception to examine.
     * @param worker the ThreadWorker running the Run
     * @return the recommended {@link RecoveryAction} for this Exception type and ThreadWorker.
     */
    public static RecoveryAction examineOnCommit(Exception e, ThreadWorker worker) {
        RecoveryAction result = examine(e, worker);
        // The delay has already happened for this REPLAY; waiting again would double it.
        if (result.equals(RecoveryAction.REPLAY)) {
            return result;
        }
        if (isReplayableOnCommit(e)) {
            waitForDelayMs();
            return RecoveryAction.REPLAY;
        }
        // On commit, every non-replayable result, including SKIP and IGNORE, becomes STOP.
        return RecoveryAction.STOP;
    }
    
    /**
     * Determine an appropriate course of action for an Exception that occurs onRollback or programRollback.
     * @param e an Exception to examine.
     * @return the recommended {@link RecoveryAction} for this Exception type.
     */
    public static RecoveryAction examineOnRollback(Exception e) {
        final RecoveryAction result = examine(e);
        // Rollback failures are never replayed or skipped: anything other than STOP becomes
        // IGNORE.
        return result.equals(RecoveryAction.STOP) ? RecoveryAction.STOP : RecoveryAction.IGNORE;
    }
    
    private static boolean isReplayableOnCommit(Exception e) {
        // Any HibernateException at any depth of the cause chain makes a commit failure
        // replayable.
        if (getThrowableIfExceptionHasInstanceOf(e, HibernateException.class) != null) {
            return true;
        }
        return false;
    }
    
    private static void waitForDelayMs() {
        logger.debug("Waiting for " + REPLAY_DELAY + "ms before replay");
        try {
            // REPLAY_DELAY comes from the errorRecovery property and defaults to 100 ms.
            Thread.sleep(REPLAY_DELAY);
        } catch (InterruptedException e1) {
            // An interrupt only ends the wait early; the caller still receives its recovery
            // action.
            logger.warn("Unexpected InterruptedException during replay delay - ignoring exception", e1);
        }
    }
    
    /**
     * Check if the Exception has an instance of the provided Class, either at top level or nested as a cause
     * of the top Exception.
     * @param e an Exception
     * @param clazz a Class to find as the Class of the top Exception, or as the Class of a cause
     * @return the matching Throwable nested in the Exception, or null if the provided Class does not match the
     * Class of the top Exception, nor the Class of any causes.
     */
    public static Throwable getThrowableIfExceptionHasInstanceOf(Exception e, Class clazz) {
        if (clazz.isInstance(e)) {
            return e;
        }
        Throwable e2 = e;
        // Causes are checked outermost first, so the first matching cause is returned.
        while ((e2 = e2.getCause()) != null) {
            if (clazz.isInstance(e2)) {
                return e2;
            }
        }
        return null;
    }
    
}
