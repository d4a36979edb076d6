package com.norritec.base.support.scripting.groovy.cache;

import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.scripting.groovy.CompileGroovyScriptsHelper;
import com.norritec.base.support.scripting.groovy.GroovyPluginSuperClassCache;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import groovy.lang.GroovyClassLoader;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import net.jcip.annotations.GuardedBy;
import net.jcip.annotations.ThreadSafe;

/**
 * 
 * A {@link GlobalGroovyClassLoaderWrapper} holds a groovy classloader that is shared by any session using it (which is
 * why it needs to be thread safe).
 * 
 * The class loader keeps track of the sessions referencing it. When it is marked for drain out, a count down latch is
 * assigned for the current references; sessions arriving while it is draining are queued, and are converted to real
 * references once all the previous references have been released.
 * 
 * If a queued session waits longer than the max wait, it re-uses this stale draining class loader instead of waiting
 * any longer.
 * 
 * On a flush within a session, the session releases its reference and switches to a {@link GroovyDirtyClassLoaderWrapper}
 * from the pool.
 *
 */
@ThreadSafe
public class GlobalGroovyClassLoaderWrapper extends AbstractScopedGroovyClassLoader {

    private static final Logger logger = LoggerFactory.getLogger(GlobalGroovyClassLoaderWrapper.class);

    private static final int MAX_COMPILE_THREADS = GroovyCompilationsCache.GLOBAL_POOL_SIZE + 2;
    /**
     * Core size 0 with a 60 second keep-alive lets idle compile threads die off. The
     * SynchronousQueue holds no tasks, so a task submitted while all MAX_COMPILE_THREADS threads
     * are busy goes to the default rejection handler. Daemon threads do not keep the JVM alive.
     */
    private static final ExecutorService compileThreadPool =
            new ThreadPoolExecutor(0, MAX_COMPILE_THREADS, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(),
                    new ThreadFactory() {
                        @Override
                        public Thread newThread(Runnable r) {
                            Thread t = new Thread(r, "GroovyCompileThread");
                            t.setDaemon(true);
                            return t;
                        }
                    });

    /**
     * Every access to the weak map and the drain out latch happens while holding this object's
     * monitor, including the calls made from the outer class.
     */
    private class ReferencesCount {
        /*
         * The live references to this class loader
         */
        private final Set<GroovyClassLoaderReference> references = ConcurrentHashMap.newKeySet();

        /*
         * Weak reference, indexed by the referrer session: used to quickly look up references.
         */
        @GuardedBy("this")
        private final WeakHashMap<FrameworkSession, GroovyClassLoaderReference> referencesByWeakReferrer =
                new WeakHashMap<FrameworkSession, GroovyClassLoaderReference>();

        /*
         * If set, this is counting down the number of references left to this class loader before we combine it with any queued references.
         *
         * While it is non-null, new users are queued instead of referencing this classloader.
         */
        @GuardedBy("this")
        private CountDownLatch drainoutLatch = null;

        /*
         * Queued references with their expiration, claimed as real references once the drain out completes.
         */
        private ConcurrentMap<FrameworkSession, Long> drainoutQueueReferences =
                new ConcurrentHashMap<FrameworkSession, Long>();

        /**
         * 
         * @return the number of live references to this class loader by referrers (queued references are not
         *         counted).
         */
        public int getNumReferences() {
            // Counts only the concurrent set, so queued sessions waiting on a drain out are never
            // included.
            return references.size();
        }

        /**
         * Adds a reference to the actual references with an expires time in msecs.
         *
         * @param session
         *            the session to add
         * @param expiresInMs
         *            uses expiresInMs to expire a reference-if the session does not remove itself.
         */
        public void addReference(final FrameworkSession session, long expiresInMs) {
            // Callers hold the referencesCount lock, which guards the weak lookup map.
            getCache().getReporter().addReference(GlobalGroovyClassLoaderWrapper.this);
            GroovyClassLoaderReference reference = new GroovyClassLoaderReference(session, expiresInMs);
            references.add(reference);
            GroovyClassLoaderReference existing = referencesByWeakReferrer.putIfAbsent(session, reference);
            if (existing != null) {
                logger.error("Session " + session + " already referenced a classloader " + getName()
                        + ", but has been replaced by ");
            }
        }

        /**
         * Used to remove a reference to the actual references
         *
         * @param session
         * @return the removed reference, or null if none was found
         */
        public GroovyClassLoaderReference removeReference(final FrameworkSession session) {
            // The weak map drops an entry once its session is garbage collected, so a miss here
            // falls through to the identity search below.
            GroovyClassLoaderReference reference = referencesByWeakReferrer.remove(session);
            if (reference != null) {
                getCache().getReporter().removeReference(GlobalGroovyClassLoaderWrapper.this, reference.getReferencedTimeMs());
                references.remove(reference);
                return reference;
            }

            // linear search- only needed if the session is missing from the weak lookup map
            for (GroovyClassLoaderReference each : references) {
                // Compares by identity, not equals, unlike the weak map lookup.
                if (each.getReferrer() == session) {
                    getCache().getReporter().removeReference(GlobalGroovyClassLoaderWrapper.this, each.getReferencedTimeMs());
                    // Reached only when the weak map had lost the entry, so that loss is reported
                    // as well.
                    getCache().getReporter().removeGlobalWeakReference(GlobalGroovyClassLoaderWrapper.this,
                            each.getReferencedTimeMs());
                    references.remove(each);
                    return each;
                }
            }
            /* don't remove the queued ones- they are transient.*/

            getCache().getReporter().noGlobalReferenceFound(GlobalGroovyClassLoaderWrapper.this);

            // A session that is only queued lands here, and its queue entry is left in place.
            return null;
        }

        /**
         * Convert all the queued references to actual references.
         */
        public void claimQueuedReferences() {
            // Runs under the lock from decrementReference once the latch is gone. Each waiter gets
            // its live reference here, because a waiter released by the latch does not add one
            // itself.
            for (Map.Entry<FrameworkSession, Long> entry : drainoutQueueReferences.entrySet()) {
                getCache().getReporter().removeGlobalQueuedReference(GlobalGroovyClassLoaderWrapper.this);
                // This is the value stored at queue time, which is the expiration setting, so it
                // is passed on unchanged.
                final long expiresInMs = entry.getValue();
                addReference(entry.getKey(), expiresInMs);
            }
            // Cleared after the loop so each queued session is claimed exactly once.
            drainoutQueueReferences.clear();
        }

        /**
         * Add a reference in the drainout queue
         *
         * @param session
         * @param expiryTime
         */
        public void addDainOutQueue(FrameworkSession session, long expiryTime) {
            getCache().getReporter().addGlobalQueuedReference(GlobalGroovyClassLoaderWrapper.this);
            drainoutQueueReferences.put(session, expiryTime);
        }

        /**
         * Remove a reference from the the drainout queue
         *
         * @param session
         */
        public void removeDrainoutQueueReference(FrameworkSession session) {
            if (session == null) {
                return;
            }
            getCache().getReporter().removeGlobalQueuedReference(GlobalGroovyClassLoaderWrapper.this);
            drainoutQueueReferences.remove(session);
        }

    }

    private final ReferencesCount referencesCount = new ReferencesCount();

    public GlobalGroovyClassLoaderWrapper(GroovyCompilationsCache cache, String name,
            GroovyClassLoader groovyClassLoader) {
        super(cache, name, groovyClassLoader);
    }

    private void incrementReference(FrameworkSession session) {
        int references;
        // The count is read inside the lock so the logged number matches the state right after
        // this add.
        synchronized (referencesCount) {
            referencesCount.addReference(session, GroovyCompilationsCache.getClassLoaderExpirationMs());
            references = referencesCount.getNumReferences();
        }
        GroovyCompilationsCache.conditionallyLog(logger,
                () -> "Acquired global class loader " + getName() + ", with " + references + " references");
    }

    @Override
    public void flush() {
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        if (session == null) {
            // Without a session there is nothing to move to a dirty loader.
            logger.warn("Flush global class loader " + getName() + " with no session- suspect?");
            /*
             * No session to switch to a dirty class loader, so flush the whole global cache
             */
            getCache().flushGlobalCache();
            return;
        }

        GroovyCompilationsCache.conditionallyLog(logger, () -> "Flush global class loader " + getName() + " within a session");

        /*
         * Release it now, since we are making changes to the session's classloader
         */
        decrementReference(session, "app flushed groovy class cache");

        getCache().getReporter().globalFlushToDirty(this);

        long start = GroovyCompilationsCache.conditionallyLogStart(logger,
                () -> "Replacing the session's groovy class loader with a 'dirty classloader' from the pool... may block");
        GroovyDirtyClassLoaderWrapper acquired;
        try {
            acquired = getCache().acquireDirtyClassloader(session);

        } catch (GroovyClassloaderMaxWaitExceededException e) {
            // The checked max wait exception leaves flush() as an unchecked exception.
            throw new GroovyClassLoaderMaxWaitExceededRuntimeException("Max wait  " + e.getMaxWaitMs()
                    + " exceeded in flush while waiting for a dirty session class loader from the pool", e);
        }
        session.useDirtyGroovyClassLoader(acquired);
        GroovyCompilationsCache.conditionallyLogTime(logger, () -> " Finished replacing the session's class loader with " + acquired.getName(),
                start);

    }

    @Override
    public void commitFlush(FrameworkSession session, boolean isDirty) {
        GroovyCompilationsCache.conditionallyLog(logger, () -> "Global groovy class loader " + getName() + " received commitFlush, isDirty = "
                + isDirty + ", nothing for me to do, assuming no changed scripts");

        // isDirty is not used; a commit always just releases this session's reference.
        decrementReference(session, "DB commit");

        getCache().getReporter().globalCommitFlush(this);
    }

    @Override
    public void rollbackFlush(FrameworkSession session, boolean isDirty) {
        GroovyCompilationsCache.conditionallyLog(logger, () -> "Global groovy class loader " + getName() + " received rollbackFlush, isDirty = "
                + isDirty + ", nothing to do, assuming no changes to script");

        // Same as commit: a rollback always releases the reference, whatever isDirty is.
        decrementReference(session, "DB rollback");

        getCache().getReporter().globalRollbackFlush(this);
    }

    private void decrementReference(FrameworkSession session, String reason) {
        synchronized (referencesCount) {
            referencesCount.removeReference(session);
            int references = referencesCount.getNumReferences();

            GroovyCompilationsCache.conditionallyLog(logger,
                    () -> "Release global class loader " + getName() + ", with " + references + " remaining references: " + reason);
            // The latch was sized to the live references when it was marked. Example: 3 references
            // give a latch of 3; two releases leave count 1 with 1 reference, and the third
            // release clears the cache and brings the count to 0.
            CountDownLatch drainoutLatch = referencesCount.drainoutLatch;
            if (drainoutLatch != null) {

                GroovyCompilationsCache.conditionallyLog(logger, () -> "  Counting down drain out latch, from " + drainoutLatch.getCount());

                // The cache is cleared before the count down, so waiters woken by it never see the
                // old classes.
                if (drainoutLatch.getCount() == 1 && references == 0) {
                    GroovyCompilationsCache.conditionallyLog(logger,
                            () -> "  Last reference to the global class loader " + getName() + ", clearing the cache");

                    /* the last draining reference is gone, drop the cached classes */
                    clearClassCache();

                }
                drainoutLatch.countDown();

                if (drainoutLatch.getCount() == 0) {
                    if (references == 0) {
                        GroovyCompilationsCache.conditionallyLog(logger,
                                () -> "  Removing drain out latch for global class loader " + getName()
                                        + ", immediately setting numReferences to queued num = "
                                        + referencesCount.drainoutQueueReferences);
                        /*
                         * No more drain out latch- just turn it back on again
                         */
                        referencesCount.drainoutLatch = null;

                        /*
                         * and turn all the queued references into real ones
                         */
                        referencesCount.claimQueuedReferences();
                    } else {
                        /*
                         * The latch reached 0 but there are still references: stale drain out latch.
                         */

                        // This is probably due to a draining global groovy classloader being re-used...
                        logger.warn(
                                "Probably due to re-use of a stale/draining global groovy classloader, the drain latch and the actual references count are out of sync, setting a new count down latch to "
                                        + references + ", with "
                                        + referencesCount.drainoutQueueReferences.size() + " queued waiters");

                        // This happens when sessions took live references after a timed out wait,
                        // since the latch never counted them. The new latch keeps later arrivals
                        // queued until those references are released.
                        referencesCount.drainoutLatch = new CountDownLatch(references);
                    }
                }
            }
        }
    }

    /**
     * Releases any expired references to this class loader.
     * 
     * For each abandoned reference, decrement the number of references.
     */
    protected void handleAbandonedClassLoaders() {
        // Expired references are collected first and released afterwards, so the set is not
        // changed during the scan.
        Set<GroovyClassLoaderReference> abandoned = new HashSet<GroovyClassLoaderReference>();
        StringBuilder builder = new StringBuilder();

        // Iterates the concurrent set without the lock; decrementReference takes the lock for each
        // release.
        for (GroovyClassLoaderReference value : referencesCount.references) {
            if (value.isExpired()) {
                abandoned.add(value);
                builder.append("  ").append("Referenced by ").append(value.toString());
            }
        }

        if (abandoned.isEmpty()) {
            return;
        }

        logger.warn("Expired references to global groovy class loader " + getName() + ":\n" + builder.toString());

        getCache().getReporter().reportAbandonedClassLoaderReferences(this, abandoned);

        for (GroovyClassLoaderReference each : abandoned) {
            FrameworkSession referrer = each.getReferrer();
            // Going through decrementReference means each expired reference also counts down a
            // pending drain out.
            decrementReference(referrer, "abandoned/expired session");
        }

    }

    /**
     * 
     * If this class loader is not draining, adds a reference for the session immediately. Otherwise the session is
     * queued and the thread waits (up to maxWaitMs) for the drain out to complete; after that the stale draining
     * class loader is used anyway.
     * 
     * @param session
     *            the referring session, may be null
     * @param maxWaitMs
     *            the maximum time to wait for the drain out
     */
    public void waitforPossibleDrainoutAndIncrementReference(FrameworkSession session, long maxWaitMs)
            throws GroovyClassloaderMaxWaitExceededException {

        /*
         * Release references of expired sessions
         */
        handleAbandonedClassLoaders();

        // Expired sessions are released first so that they cannot hold a drain out open and block
        // this wait.
        getCache().getReporter().attemptGlobalClassloaderAccess(this);

        int numreferences;
        CountDownLatch drainoutLatch;
        synchronized (referencesCount) {
            // The check and the add share one lock, so markForDrainout cannot slip in between
            // them. The latch is kept locally, so the wait below uses this instance even if
            // decrementReference later replaces or clears the field.
            drainoutLatch = referencesCount.drainoutLatch;

            // Try and get it immediately.
            if (drainoutLatch == null) {
                getCache().getReporter().noDrainoutWaitForGlobal(this);
                if (session != null) {
                    // A null session gets no reference but still returns at once.
                    incrementReference(session);
                } else {
                    logger.warn("No session while immediately getting global groovy class loader " + getName()
                            + " with " + referencesCount.getNumReferences() + " references");
                }
                GroovyCompilationsCache.conditionallyLogStart(logger,
                        () -> "Was able to immediately get global classloader " + getName()
                                + ", that is not a draining class loader");
                return;
            }

            // Queue the session until the drain out completes
            if (session != null) {
                // A null session is not queued, yet it still waits on the latch.
                referencesCount.addDainOutQueue(session, GroovyCompilationsCache.getClassLoaderExpirationMs());
            } else {
                logger.warn("No session while getting a draining global groovy class loader " + getName() + " with "
                        + referencesCount.getNumReferences() + " references");
            }
        }

        long startWaitTimeMs = System.currentTimeMillis();

        long start = logger.infoStart("Waiting for global groovy class loader " + getName() + " to be drained out - "
                + drainoutLatch.getCount() + " references, at most " + maxWaitMs + " ms");

        long endWaitSystemMs = startWaitTimeMs + maxWaitMs;
        long loggingPeriodMs = TimeUnit.SECONDS.toMillis(10);
        boolean released = false;
        while (!released) {
            try {
                // Waits in slices of at most 10 seconds so progress is logged. Example: maxWaitMs
                // 25000 gives waits of 10, 10 and 5 seconds before the timeout branch. The value
                // is clamped at 0 once the deadline has passed.
                long waitTimeMs = Math.max(0, Math.min(loggingPeriodMs, endWaitSystemMs - System.currentTimeMillis()));

                released = drainoutLatch.await(waitTimeMs, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                // The queued entry is dropped and the interrupt flag is restored before the
                // wrapped exception is thrown.
                releaseQueuedReference(session, "Interrupted waiting for drain out latch");
                getCache().getReporter().interruptedGlobalAfterWait(this, maxWaitMs,
                        System.currentTimeMillis() - startWaitTimeMs);
                Thread.currentThread().interrupt();
                throw LoggedException.wrap(logger, "Interrupted while waiting for global groovy class loader "
                        + getName() + " to be drained out", e);
            }
            final long waitedMs = System.currentTimeMillis() - startWaitTimeMs;
            if (released) {
                synchronized (referencesCount) {
                    CountDownLatch current = referencesCount.drainoutLatch;
                    if (current != null && current != drainoutLatch && session != null
                            && referencesCount.drainoutQueueReferences.containsKey(session)) {
                        // The latch was replaced while this session stayed queued, so wait on the new one.
                        drainoutLatch = current;
                        released = false;
                        continue;
                    }
                }
                // Exits the loop; the reference was already added for this session by
                // claimQueuedReferences.
                continue;
            }
            if (endWaitSystemMs > System.currentTimeMillis()) {
                logger.infoTime(
                        "  Still waiting after for global class loader " + getName() + " to be drained out", start);
            } else {
                String referencesString;
                synchronized (referencesCount) {
                    referencesString = referencesCount.references.toString();
                    numreferences = referencesCount.getNumReferences();

                    /*
                     * Max wait exceeded- give up the queued reference and use this stale draining classloader
                     */
                    releaseQueuedReference(session,
                            "No 'fresh' global groovy class loaders available- will use a stale draining class loader");

                    if (session != null) {
                        // This reference is not counted by the latch, which is why
                        // decrementReference can find the latch at 0 with references left.
                        incrementReference(session);
                    }
                }
                getCache().getReporter().exceededGlobalAfterWait(this, maxWaitMs, waitedMs);
                getCache().getReporter().drainingGlobalReferenceReusedToAvoidWait(this, maxWaitMs, waitedMs);

                String message = "No 'fresh' global groovy class loaders available, using stale draining class loader  "
                        + getName() + ", with " + numreferences + " references: " + referencesString;
                logger.warn(message);

                break;
            }
        }

        getCache().getReporter().acquiredGlobalAfterWait(this, maxWaitMs,
                System.currentTimeMillis() - startWaitTimeMs);

        logger.infoTime("Done waiting for global class loader " + getName() + " to be drained", start);

    }

    private void releaseQueuedReference(FrameworkSession session, String reason) {
        synchronized (referencesCount) {
            // While draining, the session is still in the queue. Once the latch is gone, the queue
            // has already become live references, so the live one is released instead.
            if (referencesCount.drainoutLatch != null) {
                GroovyCompilationsCache.conditionallyLog(logger, () -> "Releasing a queued reference to global groovy class loader "
                        + getName() + ": " + reason);
                referencesCount.removeDrainoutQueueReference(session);
            } else {
                decrementReference(session, reason);
            }
        }
    }

    /**
     * Attempts to put the class loader in draining mode. This might not happen if the #of references is already 0
     * (i.e this call effectively no-ops). In that case we clear the class cache, trigger a recompile and return false.
     * Otherwise return true to indicate draining is active.
     *
     * Marks for drain out, as per {@link CountDownLatch} semantics.
     * 
     * While a latch is assigned to this class loader, new users are queued.
     * 
     * @return true if a drainout latch is assigned, false otherwise (no drainout is needed).
     */
    public boolean markForDrainout() {
        synchronized (referencesCount) {
            int numReferences = referencesCount.getNumReferences();
            /*
             * No references, nothing to drain out
             */
            if (numReferences == 0) {
                GroovyCompilationsCache.conditionallyLog(logger,
                        () -> "Global groovy class loader " + getName()
                                + ", requested to mark for drainout, but has no references, so not assigning a latch, and clearing the cache.");
                // Nothing can be using the old classes, so the cache is cleared at once and no
                // latch is set.
                clearClassCache();

                /*
                 * Recompile the scripts in the background, since the cache was just cleared.
                 */
                CompileGroovyScriptsHelper.compileScriptsUsingNewThread(false);

                if (referencesCount.drainoutLatch != null) {
                    logger.warn(
                            "Encountered an unexpected condition, with a drainout latch (count="
                                    + referencesCount.drainoutLatch.getCount() + "), but no 'live' references.");
                }

                return false;
            }

            /*
             * Already draining, keep the existing latch
             */
            if (referencesCount.drainoutLatch != null) {
                GroovyCompilationsCache.conditionallyLog(logger, () -> "Global groovy class loader " + getName()
                        + " requested to mark for drainout, but is already draining out " + numReferences
                        + " references (" + referencesCount.references + "), continuing.");
                return true;
            }

            /*
             * From now on new uses are queued until the current references are released.
             */

            GroovyCompilationsCache.conditionallyLog(logger, () -> "Marking global groovy class loader " + getName() + " for drainout of "
                    + numReferences + " uses: " + referencesCount.references);

            // Sized to the current live references; each later release counts it down once.
            referencesCount.drainoutLatch = new CountDownLatch(numReferences);
            return true;
        }

    }

    /**
     * 
     * @return true if this global classloader is draining out.
     */
    public boolean isDraining() {
        // Reads under the same lock that decrementReference uses to set and clear the latch.
        synchronized (referencesCount) {
            return referencesCount.drainoutLatch != null;
        }
    }

    /**
     *
     * @return 0 if the class loader is not draining, otherwise the #of references that need to complete
     *         before this classloader is 'usable' again.
     */
    public int getDrainOutReferences() {
        synchronized (referencesCount) {
            if (referencesCount.drainoutLatch == null) {
                return 0;
            }
            return (int) referencesCount.drainoutLatch.getCount();
        }
    }

    /**
     * 
     * @return number of live references to this class loader.
     */
    public int getNumReferences() {
        synchronized (referencesCount) {
            return referencesCount.getNumReferences();
        }
    }

    @Override
    protected void executeCreatorFuture(FutureTask<GroovyPluginSuperClassCache.GroovyAlgGenClassInfo> ft) {
        // Runs on the bounded compile pool, not the caller's thread.
        compileThreadPool.execute(ft);
    }

    @Override
    protected FutureTask<GroovyPluginSuperClassCache.GroovyAlgGenClassInfo> createFutureTask(Callable<GroovyPluginSuperClassCache.GroovyAlgGenClassInfo> creator) {
        Callable<GroovyPluginSuperClassCache.GroovyAlgGenClassInfo> sessionWrappedCreator = () -> {
            SessionExecutable<GroovyPluginSuperClassCache.GroovyAlgGenClassInfo> executable = new SessionExecutable<GroovyPluginSuperClassCache.GroovyAlgGenClassInfo>() {
                @Override
                public GroovyPluginSuperClassCache.GroovyAlgGenClassInfo execute() throws Exception {

                    FrameworkSession session = (FrameworkSession) getSession();
                    GlobalGroovyClassLoaderWrapper.logger.info("Using GlobalGroovyClassLoader:"
                            + GlobalGroovyClassLoaderWrapper.this.getName() + " for executing the FutureTask");
                    // The compile runs in its own read-only session on the pool thread. That
                    // session points at this loader and takes a reference, so a drain out also
                    // waits for it.
                    session.setGroovyClassLoader(GlobalGroovyClassLoaderWrapper.this);
                    GlobalGroovyClassLoaderWrapper.this.incrementReference(session);
                    return creator.call();
                }

            };

            return executable.doInReadOnlySession("globalGroovyCompile");
        };
        return new FutureTask<>(sessionWrappedCreator);
    }
}
