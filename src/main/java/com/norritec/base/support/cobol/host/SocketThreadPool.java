/*
 * Runs tasks on pooled threads for communication with other JVMs, choosing among three kinds of
 * pool. An instance built without COBOL threads sends work to one lazily created pool shared by
 * the whole process. A COBOL-thread instance uses its own pool, unless thread affinity is on and
 * the current session has a batch instance id; then the task goes to a pool kept per id in a
 * static map. A background task every 30 seconds removes per-id pools idle and threadless for five
 * minutes, and the first shutdown() stops that cleaner and force-stops every per-id pool.
 */
package com.norritec.base.support.cobol.host;

import EDU.oswego.cs.dl.util.concurrent.PooledExecutor;
import EDU.oswego.cs.dl.util.concurrent.ThreadFactory;

import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class SocketThreadPool {

	public static final String JVM_DESCR_PREFIX = "Remote JVM:";

	/** 2min */
	private static final int BESPOKE_COBOL_THREAD_KEEPALIVE_MINS = 2;

	/** 30sec */
	private static final int CLEANER_INTERVAL_SECS = 30;

	/** 5min */
	private static final int EXECUTOR_MAX_IDLE_LIFETIME_MINUTES = 5;

	private static final Logger logger = LoggerFactory.getLogger(SocketThreadPool.class);

	private static final long MAX_WAIT_FOR_THREAD_POOL_TERM_MILLIS = 60 * 1000;

	private static final long MILLIS_PER_MINUTE = 60 * 1000;

	private static final String DISABLE_COBOL_THREAD_AFFINITY = "spl.runtime.cobol.disableThreadAffinity";

	/**
	 * Affinity is on unless spl.runtime.cobol.disableThreadAffinity is true; when off, the map and
	 * cleaner below stay null and every path using them is skipped.
	 */
	private static final boolean ENABLE_THREAD_AFFINITY = !ApplicationProperties
			.getNullableBooleanProperty(DISABLE_COBOL_THREAD_AFFINITY);

	/**
	 * Static and shared by every instance: the first shutdown() on any instance clears it, later
	 * shutdown() calls only stop their own pool, and the cleaner stops removing pools.
	 */
	private static AtomicBoolean isActive = new AtomicBoolean(true);

	/**
	 * Created on the first execute() by a non-COBOL instance and shared by all such instances;
	 * creation is guarded by the logger monitor.
	 */
	private static PooledExecutor parentJvmPool = null;

	private static final ConcurrentMap<BigInteger, TrackedExecutor> BATCH_THREAD_POOLS = ENABLE_THREAD_AFFINITY
			? new ConcurrentHashMap<BigInteger, TrackedExecutor>() : null;

	private static final ScheduledExecutorService CLEANER_EXECUTOR = ENABLE_THREAD_AFFINITY
			? Executors.newSingleThreadScheduledExecutor() : null;

	static {

		if (ENABLE_THREAD_AFFINITY) {

			Runnable cleaner = new Runnable() {

				public void run() {

					if (!isActive.get()) {

						return;

					}

					Iterator<TrackedExecutor> iter = BATCH_THREAD_POOLS.values().iterator();

					while (iter.hasNext()) {

						TrackedExecutor each = iter.next();

						// A pool qualifies only if untouched for five whole minutes and holding no
						// threads; per-id pools have no minimum size and a two-minute keep-alive,
						// so an unused pool can empty before this. The isActive recheck stops
						// removals once shutdown has begun.
						if (isActive.get() && (each.minutesSinceLastAccessed() >= EXECUTOR_MAX_IDLE_LIFETIME_MINUTES
								&& each.isEmpty())) {

							// Removed before cleanup so a later request for this id builds a fresh
							// pool rather than getting one that is shutting down.
							iter.remove();

							each.cleanup();

						}

					}

				}

			};

			CLEANER_EXECUTOR.scheduleWithFixedDelay(cleaner, CLEANER_INTERVAL_SECS, CLEANER_INTERVAL_SECS,
					TimeUnit.SECONDS);

		}

	}

	private final PooledExecutor cobolPool;

	private final boolean cobolThreads;

	private String batchJvmDescriptionPrefix = "";

	/**
	 * With jvmNumber 3, threads are named like Remote JVM:3 Thread 7; with cobolThreads false no
	 * pool is built and execute() uses the shared parent pool.
	 */
	public SocketThreadPool(boolean cobolThreads, int jvmNumber) {

		if (cobolThreads) {

			cobolPool = buildCobolPool(jvmNumber, JVM_DESCR_PREFIX, true);

			cobolPool.abortWhenBlocked();

		} else {

			cobolPool = null;

		}

		this.cobolThreads = cobolThreads;

	}

	/**
	 * Batch form: always COBOL threads, named from the given prefix and a counter, without the JVM
	 * number.
	 */
	public SocketThreadPool(String jvmDescriptionPrefix) {

		this.batchJvmDescriptionPrefix = jvmDescriptionPrefix;

		cobolPool = buildCobolPool(0, jvmDescriptionPrefix, false);

		cobolThreads = true;

	}

	public static void shutdownGlobalThreadpool() {

		PooledExecutor parentJvmPoolToShutdown = null;

		synchronized (logger) {

			parentJvmPoolToShutdown = parentJvmPool;

		}

		// Skipped when no non-COBOL instance has run a task or the pool has already terminated;
		// otherwise running threads are interrupted and the caller waits up to 60 seconds.
		if (parentJvmPoolToShutdown != null && !parentJvmPoolToShutdown.isTerminatedAfterShutdown()) {

			parentJvmPoolToShutdown.shutdownNow();

			try {

				boolean successfullyTerminated = parentJvmPool
						.awaitTerminationAfterShutdown(MAX_WAIT_FOR_THREAD_POOL_TERM_MILLIS);

				if (!successfullyTerminated) {

					logger.warn("All thread pool threads did not terminate after waiting "
							+ MAX_WAIT_FOR_THREAD_POOL_TERM_MILLIS + "ms");
				}

			} catch (InterruptedException e) {

				Thread.interrupted();

				logger.warn("All thread pool threads did not terminate because the waiting thread was interrupted");

			}

		}

	}

	public void shutdown() {

		// Only the caller that flips the flag from true to false releases the per-id pools.
		boolean wasActive = isActive.compareAndSet(true, false);

		if (logger.isDebugEnabled()) {

			logger.debug("Shutdown called.");

		}

		if (cobolPool != null) {

			cobolPool.shutdownNow();

		}

		if (wasActive) {

			releaseBespokeCOBOLThreads();

		}

	}

	public void execute(Runnable command) {

		try {

			if (cobolThreads) {

				getAppropriateCobolPool().execute(command);

			} else {

				synchronized (logger) {

					if (parentJvmPool == null) {

						parentJvmPool = new PooledExecutor();

						parentJvmPool.abortWhenBlocked();

					}

				}

				parentJvmPool.execute(new WrappingParentRunnable(command));

			}

		} catch (InterruptedException e) {

			// Thread.interrupted() clears the interrupt flag, so an interrupted submission is
			// reported only by this info line.
			Thread.interrupted();

			logger.info("Thread interrupted.");

		}

	}

	private static class CobolThreadFactory implements ThreadFactory {

		private static final AtomicInteger THREAD_NUMBER = new AtomicInteger(0);

		private final int jvmNumber;

		private final String jvmDescriptionPrefix;

		private final boolean useJvmNumberInThreadDescription;

		CobolThreadFactory(int jvmNumber, String jvmDescriptionPrefix, boolean useJvmNumberInThreadDescription) {

			this.jvmNumber = jvmNumber;

			this.jvmDescriptionPrefix = jvmDescriptionPrefix;

			this.useJvmNumberInThreadDescription = useJvmNumberInThreadDescription;

		}

		public Thread newThread(Runnable command) {

			Thread newThread = new CobolThread(command);

			String name = jvmDescriptionPrefix;

			if (useJvmNumberInThreadDescription) {

				name += jvmNumber + " Thread";

			}

			// The counter is static, so numbers keep rising across all pools in the process and
			// names stay distinct.
			name += " " + THREAD_NUMBER.incrementAndGet();

			newThread.setName(name);

			return newThread;

		}

	}

	private static class WrappingParentRunnable implements Runnable {

		private final Runnable wrapped;

		WrappingParentRunnable(Runnable wrapped) {

			this.wrapped = wrapped;

		}

		public void run() {

			Thread currentThread = Thread.currentThread();

			String existingName = currentThread.getName();

			// The prefix lasts only for this task; finally restores the name even if the task
			// throws, so the next task on that pooled thread sees the plain name.
			currentThread.setName("Parent Reader:" + existingName);

			try {

				wrapped.run();

			} finally {

				currentThread.setName(existingName);

			}

		}

	}

	public boolean isCobolThreads() {

		return cobolThreads;

	}

	private PooledExecutor getAppropriateCobolPool() {

		if (!ENABLE_THREAD_AFFINITY) {

			return cobolPool;

		}

		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();

		if (session == null) {

			return cobolPool;

		}

		final BigInteger key = session.getBatchInstanceId();

		if (key == null) {

			return cobolPool;

		}

		TrackedExecutor trackedExecutor = BATCH_THREAD_POOLS.get(key);

		if (trackedExecutor == null) {

			Callable<PooledExecutor> callable = new Callable<PooledExecutor>() {

				public PooledExecutor call() throws Exception {

					logger.info("Registered bespoke COBOL thread pool for batch instance id " + key);

					PooledExecutor pool = buildCobolPool(0, batchJvmDescriptionPrefix, false);

					pool.setMinimumPoolSize(0);

					pool.setKeepAliveTime(BESPOKE_COBOL_THREAD_KEEPALIVE_MINS * MILLIS_PER_MINUTE);

					return pool;

				}

			};

			FutureTask<PooledExecutor> future = new FutureTask<PooledExecutor>(callable);

			// Runs the factory at once on this thread, so the future is already complete when
			// stored and get() does not block.
			future.run();

			trackedExecutor = new TrackedExecutor(key, future);

			// If another thread registered this id in the meantime, its entry wins and the pool
			// just built is dropped unused.
			TrackedExecutor oldValue = BATCH_THREAD_POOLS.putIfAbsent(key, trackedExecutor);

			if (oldValue != null) {

				trackedExecutor = oldValue;

			}

		}

		try {

			// Touching on every lookup keeps a busy id from being judged idle by the cleaner.
			trackedExecutor.touch();

			return trackedExecutor.getExecutor();

		} catch (Exception e) {

			throw LoggedException.wrap(logger, "Unexpected Exception", e);

		}

	}

	private PooledExecutor buildCobolPool(int jvmNumber, String jvmDescriptionPrefix,
			boolean useJvmNumberInThreadDescription) {

		PooledExecutor executor = new PooledExecutor();

		executor.setThreadFactory(new CobolThreadFactory(jvmNumber, jvmDescriptionPrefix, useJvmNumberInThreadDescription));

		return executor;

	}

	private static class TrackedExecutor {

		private final BigInteger id;

		private final Future<PooledExecutor> future;

		private volatile long lastAccessed;

		public TrackedExecutor(final BigInteger id, final Future<PooledExecutor> future) {

			this.id = id;

			this.future = future;

			touch();

		}

		private void cleanup() {

			// The future completed before this entry was made, so cancel returns false and control
			// goes on to the shutdown below.
			boolean cancelled = future.cancel(false);

			if (cancelled) {

				return;

			}

			try {

				final PooledExecutor executor = future.get();

				if (executor != null) {

					// Lets queued tasks finish and blocks the cleaner thread until the pool ends.
					executor.shutdownAfterProcessingCurrentlyQueuedTasks();

					executor.awaitTerminationAfterShutdown();

					logger.info("Released bespoke COBOL thread pool due to timeout for batch instance id " + id);

				}

			} catch (Exception e) {

				throw LoggedException.wrap(logger, "Unexpected Exception", e);

			}

		}

		private void shutdownNow() {

			boolean cancelled = future.cancel(false);

			if (cancelled) {

				return;

			}

			try {

				final PooledExecutor executor = future.get();

				if (executor != null) {

					// Unlike cleanup, interrupts running threads and does not wait for them.
					executor.shutdownNow();

					logger.debug("Forced shutdown of bespoke COBOL thread pool for batch instance id " + id);

				}

			} catch (Exception e) {

				throw LoggedException.wrap(logger, "Unexpected Exception", e);

			}

		}

		public boolean isEmpty() {

			return getExecutor().getPoolSize() == 0;

		}

		public PooledExecutor getExecutor() {

			try {

				return future.get();

			} catch (Exception e) {

				throw LoggedException.wrap(logger, "Unexpected Exception", e);

			}

		}

		public void touch() {

			this.lastAccessed = System.currentTimeMillis();

		}

		public long minutesSinceLastAccessed() {

			// Whole minutes, rounded down: 299,999 ms idle gives 4, so the five-minute rule needs
			// a full 300,000 ms.
			return (System.currentTimeMillis() - lastAccessed) / MILLIS_PER_MINUTE;

		}

	}

	public static void releaseBespokeCOBOLThreads() {

		if (ENABLE_THREAD_AFFINITY) {

			// When reached through shutdown(), isActive is already false, so a cleaner run in
			// progress stops removing entries while this loop empties the map.
			CLEANER_EXECUTOR.shutdown();

			Iterator<TrackedExecutor> iter = BATCH_THREAD_POOLS.values().iterator();

			while (iter.hasNext()) {

				TrackedExecutor each = iter.next();

				iter.remove();

				each.shutdownNow();

			}

		}

	}

}
