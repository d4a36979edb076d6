package com.norritec.base.support.batch;

import com.norritec.base.support.cobol.host.CobolThread;
import com.norritec.base.support.cobol.host.CommandRunnerHolder;
import com.norritec.base.support.context.ThreadlocalStorage;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs COBOL calls on COBOL threads: COBOL that runs in this JVM must be called from a thread the
 * COBOL runtime knows (a {@link CobolThread}), so a call made from any other thread is handed to
 * one, sharing the caller's thread storage (and so its session), and waited for.
 */
public final class NewCobolThreadExecuter {

    private static final Logger logger = LoggerFactory.getLogger(NewCobolThreadExecuter.class);

    private static ExecutorService executor = null;

    private NewCobolThreadExecuter() {
    }

    /**
     * @return whether the current thread must hand its COBOL calls to a COBOL thread: COBOL runs
     *         in this JVM and the thread is not a COBOL thread
     */
    public static boolean shouldRunCobolServiceInOtherThread() {
        return !CommandRunnerHolder.isRemoteRunner() && !(Thread.currentThread() instanceof CobolThread);
    }

    /**
     * Runs the work on a COBOL thread with the caller's thread storage, and waits for it; what it
     * throws is thrown here.
     */
    public static void executeInOtherCobolThread(final Runnable work) {
        final String storageId = ThreadlocalStorage.getLinkedStorage().getThreadLocalStorageId();
        Future<?> result = executor().submit(new Runnable() {
            public void run() {
                ThreadlocalStorage.linkThreadToStorage(storageId);
                try {
                    work.run();
                } finally {
                    ThreadlocalStorage.clearThreadStorage();
                }
            }
        });
        try {
            result.get();
        } catch (InterruptedException e) {
            result.cancel(true);
            Thread.currentThread().interrupt();
            throw LoggedException.wrap(logger, "Interrupted while waiting for a COBOL thread", e);
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw LoggedException.wrap(logger, "Error running COBOL on a COBOL thread", e);
        }
    }

    /**
     * Ends the COBOL threads once their work is done.
     */
    public static synchronized void shutdown() {
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
    }

    private static synchronized ExecutorService executor() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool(runnable -> {
                CobolThread thread = new CobolThread(runnable);
                thread.setDaemon(true);
                return thread;
            });
        }
        return executor;
    }
}
