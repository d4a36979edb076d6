/*
 * Runs a cluster daemon thread that first runs the subclass preloop, retrying after each failure
 * until it succeeds, and then loops forever: it runs one wrapped iteration and then sleeps
 * sleepTimeSec seconds. Each iteration records success or error through a per-daemon DaemonHelper,
 * which also supplies the iteration number and decides whether the start is logged. An
 * OutOfMemoryError goes to systemExit. If the thread is interrupted, the loop ends and the daemon
 * re-puts this member's id under its cache key while holding a lock on that key.
 */
package com.norritec.base.support.cluster;

import com.norritec.base.api.batch.ThreadWorkerExecuteUnitWrapper;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.tangosol.net.CacheFactory;
import com.tangosol.net.NamedCache;

import java.util.concurrent.TimeUnit;

public abstract class AbstractDaemon extends Thread {
	private static final Logger logger = LoggerFactory.getLogger(AbstractDaemon.class);
	/**
	 * When true, this suppresses both the start and the finish log of every iteration.
	 */
	private static final boolean DISABLED_DAEMON_LOGS =
			ApplicationProperties.getNullableBooleanProperty("com.oracle.ouaf.batch.disabledDaemonLogs");

	private final String name;
	private final int sleepTimeSec;
	private final String cacheName;
	private final int cacheKey;
	private final int memberId;
	private final ClusteredNode node;
	private final DaemonHelper daemonHelper;

	protected AbstractDaemon(String name, ClusteredNode node, int sleepTimeSec, String cacheName, int cacheKey) {
		this.name = name;
		this.sleepTimeSec = sleepTimeSec;
		this.cacheName = cacheName;
		this.cacheKey = cacheKey;
		// Read once at construction; ensureCluster joins the cluster if needed. This id is the
		// value written back into the cache after an interruption.
		memberId = CacheFactory.ensureCluster().getLocalMember().getId();
		this.node = node;
		this.daemonHelper = DaemonHelper.newInstance(name);

		setName(name);
		// As a daemon thread, it does not keep the JVM alive at shutdown.
		setDaemon(true);
		setUncaughtExceptionHandler((final Thread thread, final Throwable throwable) -> {
			// Last-resort logging for anything escaping the daemon thread.
			logger.error("Encountered an uncaught exception in " + name, throwable);
		});
	}

	protected int getMemberId() {
		return memberId;
	}

	protected ClusteredNode getNode() {
		return node;
	}

	protected DaemonHelper getDaemonHelper() {
		return daemonHelper;
	}

	@Override
	public final void run() {
		logger.info(name + "is started - polling every " + sleepTimeSec + " seconds");
		try {
			// Once, prior to the execution loop.
			ThreadWorkerExecuteUnitWrapper.executeWrappedBatchProcess(getName() + "-preloop", () -> {
				executeGuaranteedPreloop();
				return null;
			});

			while (true) {
				// The number comes from the helper before each iteration; 0 marks the first
				// iteration.
				final long currentIterationNum = getDaemonHelper().getIteration();
				ThreadWorkerExecuteUnitWrapper.executeWrappedBatchDaemonIteration(getName(),() -> privateRunIteration(currentIterationNum),currentIterationNum);
				sleepBetweenIterations();
			}
		} catch (InterruptedException e) {
			// Reached, for example, when a preloop retry sleep or a sleep between iterations is
			// interrupted; run then returns and the thread ends.
			logger.error(name + " was interrupted, will try to restart via re-insert myself into the coherence cache: "
					+ e.getMessage(), e);
			NamedCache cache = CacheFactory.getCache(cacheName);
			// A timeout of -1 waits for the lock without limit, so remove and put happen as one
			// step under the key lock.
			cache.lock(cacheKey, -1);
			try {
				cache.remove(cacheKey);
				// The remove runs first, so the put always creates a fresh entry; an expiry of -1
				// means the entry never expires.
				cache.put(cacheKey, getMemberId(), -1);
			} finally {
				// The unlock is in finally so that a failed remove or put still releases the key.
				cache.unlock(cacheKey);
			}
		}
	}

	private void privateRunIteration(final long currentIterationNum) {
		final long nanoStart = System.nanoTime();
		boolean shouldLog = false;
		try {
			if (getDaemonHelper().shouldLogIterationStart() && !DISABLED_DAEMON_LOGS) {
				logger.info("Executing " + name + " iteration " + currentIterationNum + ", threadIsAlive="
						+ isAlive() + ", isInterrupted=" + isInterrupted());
				shouldLog = true;
			}
			// Iteration 0 runs only executeIteration; iteration 1 and later run
			// allButFirstPreIteration first.
			if (currentIterationNum > 0) {
				allButFirstPreIteration();
			}
			executeIteration();
			getDaemonHelper().markIterationSuccess();
		} catch (OutOfMemoryError e) {
			logger.error("Out of memory error encountered, exiting system", e);
			systemExit();
		} catch (Throwable e) {
			// A failure forces the finish log even when the start log was skipped.
			shouldLog = true;
			handleIterationThrowable(e);
		}

		if (shouldLog && !DISABLED_DAEMON_LOGS) {
			logger.info("Finished " + name + " iteration " + currentIterationNum + ", taking " + TimeUnit.NANOSECONDS
					.toMillis(System.nanoTime() - nanoStart) + " ms, will sleep " + sleepTimeSec
					+ " seconds before next iteration");
		}
	}

	/**
	 * Subclasses can override this; the default hands the error to the helper, which logs it and
	 * marks the iteration as failed.
	 */
	protected void handleIterationThrowable(Throwable e) {
		getDaemonHelper().logAndMarkIterationError(e);
	}

	protected void systemExit() {
		System.exit(-1);
	}

	/**
	 * Attempts are numbered from 1. Only a normal return ends the loop, unless an interrupted
	 * sleep propagates InterruptedException.
	 */
	private void executeGuaranteedPreloop() throws InterruptedException {
		for (int attemptNum = 1; ; attemptNum++) {
			try {
				executePreloop();
				return;
			} catch (OutOfMemoryError e) {
				logger.error("Out of memory error encountered, exiting system", e);
				systemExit();
			} catch (Throwable e) {
				logger.error("Failed executing preloop logic for " + name + " attempt#" + attemptNum +
						", waiting " + sleepTimeSec + " and trying again", e);
			}
			sleepBetweenIterations();
		}
	}

	protected void sleepBetweenIterations() throws InterruptedException {
		TimeUnit.SECONDS.sleep(sleepTimeSec);
	}

	///////////////////////////////////////////////////////////////////////////////
	// subclasses should override these but not call them directly
	///////////////////////////////////////////////////////////////////////////////
	protected abstract void executeIteration();

	/**
	 * Empty by default, so without an override the preloop succeeds on its first attempt.
	 */
	protected void executePreloop() {}

	protected void allButFirstPreIteration() {}

	///////////////////////////////////////////////////////////////////////////////
	// for debugging
	///////////////////////////////////////////////////////////////////////////////
	// Thread.destroy() no longer exists in the platform; the hook is kept for callers that still use it.
	@Deprecated
	public void destroy() {
		// Only logs; it neither stops nor changes the thread.
		logger.error("Daemon " + getName() + " had destroyed called, this is suspect.");
	}

	@Override
	protected void finalize() throws Throwable {
		logger.error("Daemon " + getName() + " had finalize.");
		super.finalize();
	}
}
