package com.norritec.base.support.scripting.groovy.cache;

import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.scripting.groovy.CompileGroovyScriptsHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import groovy.lang.GroovyClassLoader;

import net.jcip.annotations.GuardedBy;
import net.jcip.annotations.ThreadSafe;

/**
 * Pool of GlobalGroovyClassLoaderWrappers that are used when scripts are compiled or recompiled.
 *
 * A request for the current global groovy class loader may wait until the chosen class loader is no longer draining
 * out, up to {@link GroovyCompilationsCache#getClassloaderMaxWaitMs()}.
 *
 * When the current global class loader is flushed and still has references, it is marked for drainout and the global
 * class loader with the smallest drainout reference count becomes the one used for new requests. The others are left
 * alone and their counts continue to drain down.
 *
 * If the current global class loader has no references when flushed, it is reused immediately.
 */
@ThreadSafe
public class GlobalGroovyClassloaderPool {
    private static final Logger logger = LoggerFactory.getLogger(GlobalGroovyClassloaderPool.class);

    private final GroovyCompilationsCache cache;

    /**
     * The pool of global classloader wrappers, each tracking its references and drainout count.
     */
    private final GlobalGroovyClassLoaderWrapper[] globalGroovyClassLoaders;

    /**
     * The index in the globalGroovyClassLoaders currently in use for script loading. This changes when the current
     * global classloader is flushed.
     */
    @GuardedBy("this")
    private int currentGlobalClassloaderIndex;

    /**
     * Creates a pool with a fixed number of global classloaders.
     */
    public GlobalGroovyClassloaderPool(GroovyCompilationsCache cache, int size) {
        this.cache = cache;
        // size must be at least one: getCurrent reads index 0 and nextIndex takes the remainder by
        // the length, neither with a check.
        globalGroovyClassLoaders = new GlobalGroovyClassLoaderWrapper[size];

        long start = logger.infoStart("Initializing " + globalGroovyClassLoaders.length
                + " 'global' groovy class loaders");
        for (int i = 0; i < globalGroovyClassLoaders.length; i++) {
            // Names run global0, global1 and so on, so a size of 3 gives global0 to global2 as
            // they appear in log lines.
            GlobalGroovyClassLoaderWrapper groovyClassLoaderWithReferences = createGlobalGroovyClassLoaderWrapper(
                    cache, "global" + i);
            globalGroovyClassLoaders[i] = groovyClassLoaderWithReferences;
        }
        logger.infoTime("  Finished initializing " + globalGroovyClassLoaders.length + " global groovy class loaders",
                start);
    }

    private static GlobalGroovyClassLoaderWrapper createGlobalGroovyClassLoaderWrapper(GroovyCompilationsCache cache,
            String name) {
        final GroovyClassLoader groovyClassLoader = GroovyCompilationsCache.createGroovyClassLoader();
        final GlobalGroovyClassLoaderWrapper groovyClassLoaderWithReferences = new GlobalGroovyClassLoaderWrapper(
                cache, name, groovyClassLoader);
        return groovyClassLoaderWithReferences;
    }

    /**
     * Return the current running global classloader, trying to ensure that it is available to be used. If the current
     * one is draining, a non-draining one, or a draining one with fewer references, is used instead. Then we wait for
     * it for up to {@link GroovyCompilationsCache#getClassloaderMaxWaitMs()}
     *
     * @throws GroovyClassloaderMaxWaitExceededException
     */
    public GlobalGroovyClassLoaderWrapper getCurrent(FrameworkSession session)
            throws GroovyClassloaderMaxWaitExceededException {
        GlobalGroovyClassLoaderWrapper result;
        // Only the choice of loader is made under the pool lock. The wait happens after the lock
        // is released, so a slow drainout does not block flushes or other callers.
        synchronized (this) {
            result = globalGroovyClassLoaders[currentGlobalClassloaderIndex];
            if (result.isDraining()) {
                // A draining current loader is replaced only by a non-draining one or by one with
                // fewer regular references. Otherwise it stays current and the caller waits on it.
                int nextLowestDrainOutIndex = getNextLowestDrainingReferenceIndex();
                GlobalGroovyClassLoaderWrapper possibleBetterLoader = globalGroovyClassLoaders[nextLowestDrainOutIndex];
                if (!possibleBetterLoader.isDraining()) {
                    currentGlobalClassloaderIndex = nextLowestDrainOutIndex;
                    // Copied to a final local because result is reassigned and the lambda needs an
                    // effectively final value.
                    final GlobalGroovyClassLoaderWrapper currentResult = result;
                    GroovyCompilationsCache.conditionallyLogStart(logger,
                            () -> "Found a better, non-draining class loader " + possibleBetterLoader.getName() +
                                    " vs current " + currentResult.getName() + " draining with "
                                    + currentResult.getNumReferences());
                    result = globalGroovyClassLoaders[currentGlobalClassloaderIndex];
                } else if (possibleBetterLoader.getNumReferences() < result.getNumReferences()) {
                    // still draining but better
                    currentGlobalClassloaderIndex = nextLowestDrainOutIndex;
                    final GlobalGroovyClassLoaderWrapper currentResult = result;
                    GroovyCompilationsCache.conditionallyLogStart(logger,
                            () -> "Found a better, draining class loader " + possibleBetterLoader.getName() +
                                    " with less references: new " + possibleBetterLoader.getNumReferences() +
                                    " vs current " + currentResult.getName() + "'s "
                                    + currentResult.getNumReferences());
                    result = globalGroovyClassLoaders[currentGlobalClassloaderIndex];
                }
            }
        }

        result.getCache();
        // wait for a possible drainout to finish, then increment the reference
        final long maxWaitMs = GroovyCompilationsCache.getClassloaderMaxWaitMs();
        // Runs outside the lock, so another thread may flush and move the current index meanwhile.
        // This caller keeps the loader chosen above.
        result.waitforPossibleDrainoutAndIncrementReference(session, maxWaitMs);
        return result;
    }

    private int nextIndex(int i) {
        // Wraps around the ring: with 3 loaders, index 2 is followed by 0.
        return (i + 1) % globalGroovyClassLoaders.length;
    }

    /**
     * When we "flush" the current in use global classloader, we start to use a different one
     */
    public void moveToNextClearedGlobalClassloader() {
        synchronized (this) {
            GlobalGroovyClassLoaderWrapper current = globalGroovyClassLoaders[currentGlobalClassloaderIndex];
            // markForDrainout returns false when the loader has no references. It is then reused
            // as is and the reporter is not told.
            if (!current.markForDrainout()) {
                final GlobalGroovyClassLoaderWrapper loggedCurrent = current;
                GroovyCompilationsCache.conditionallyLog(logger,
                        () -> "The current global groovy class loader index " + currentGlobalClassloaderIndex +
                                " (name=" + loggedCurrent.getName()
                                + ") had no references, will reuse- no need to switch to another global class loader");
                return; // we can reuse the current one.
            }
            cache.getReporter().markGlobalForDrainout(current);

            GroovyCompilationsCache.conditionallyLog(logger,
                    () -> "Finding the next global groovy classloader to use after a flush");
            int nextLowestDrainOutIndex = getNextLowestDrainingReferenceIndex();
            {
                // Effectively final copy for the lambda; the block limits its scope.
                int loggedNewIndex = nextLowestDrainOutIndex;
                GroovyCompilationsCache.conditionallyLog(logger,
                        () -> "Found the next global groovy classloader index=" + loggedNewIndex + ", with " +
                                globalGroovyClassLoaders[loggedNewIndex].getDrainOutReferences() + " references");
            }
            // Saved before the index is overwritten so the log line below can still name the
            // loader being drained.
            int previousGlobalClassloaderIndex = currentGlobalClassloaderIndex;
            GlobalGroovyClassLoaderWrapper previous = current;

            currentGlobalClassloaderIndex = nextLowestDrainOutIndex;
            final GlobalGroovyClassLoaderWrapper loggedCurrent =
                    globalGroovyClassLoaders[currentGlobalClassloaderIndex];
            // Called only after the current index has moved, while the pool lock is still held.
            CompileGroovyScriptsHelper.compileScriptsUsingNewThread(false);
            GroovyCompilationsCache.conditionallyLog(logger,
                    () -> "Set the global groovy class loader to index " + currentGlobalClassloaderIndex +
                            " (name=" + loggedCurrent.getName() + ") with " + loggedCurrent.getNumReferences() +
                            " regular references, draining out previous global class loader index "
                            + previousGlobalClassloaderIndex +
                            " (name=" + previous.getName() + ") with " + previous.getDrainOutReferences() +
                            " references draining out");
        }
    }

    private int getNextLowestDrainingReferenceIndex() {
        // Caller must hold the pool lock. The scan covers every index except the current one, in
        // ring order starting from the next. The first loader with zero drainout references wins
        // at once; otherwise the lowest count wins, with ties going to the earliest. E.g. current
        // 0 with counts 3, 1, 1 at indexes 1 to 3 gives 2. With one loader the loop never runs and
        // the current index is returned.
        int nextLowestDrainOutIndex = nextIndex(currentGlobalClassloaderIndex);
        {
            for (int i = nextLowestDrainOutIndex; i != currentGlobalClassloaderIndex; i = nextIndex(i)) {
                int drainOutReferences = globalGroovyClassLoaders[i].getDrainOutReferences();
                if (drainOutReferences == 0) {
                    nextLowestDrainOutIndex = i;
                    break;
                } else if (drainOutReferences <
                        globalGroovyClassLoaders[nextLowestDrainOutIndex].getDrainOutReferences()) {
                    nextLowestDrainOutIndex = i;
                }
            }
        }
        return nextLowestDrainOutIndex;
    }
}
