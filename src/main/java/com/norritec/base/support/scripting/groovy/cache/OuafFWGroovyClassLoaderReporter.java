/*
 * Implements the class loader reporter callbacks, ignoring most events and keeping statistics for
 * a few. Waits that end in acquiring a global or dirty class loader feed two running-statistics
 * calculators, and a wait far beyond earlier ones is logged as an error before it is added. Two
 * atomic counters track global loader requests and how many reused a draining loader, and class
 * loader clears slower than 2 ms are logged at debug level. Each calculator is guarded by its own
 * monitor, while the counters need no lock.
 */
package com.norritec.base.support.scripting.groovy.cache;

import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class OuafFWGroovyClassLoaderReporter implements GroovyClassLoaderReporter {

    /**
     * Keeps count, min, max, running mean and the sum of squared deviations with Welford's online
     * method, so variance needs no stored samples; it has no locking of its own.
     */
    public static class RunningStatsCalculator {

        double max = Double.MIN_VALUE;
        double min = Double.MAX_VALUE;
        long count;

        double _mean = 0.0;
        double _dSquared = 0.0;

        /**
         * Updates the running mean and squared deviation incrementally.
         */
        void update(double newValue) {

            count++;

            if (newValue > max) {
                max = newValue;
            }
            if (newValue < min) {
                min = newValue;
            }

            // Example: values 2 then 4 give mean 2 and dSquared 0, then differential (4-2)/2=1,
            // mean 3, increment (4-3)*(4-2)=2, dSquared 2, so population variance 1 and sample
            // variance 2.
            double meanDifferential = (newValue - _mean) / count;
            double newMean = _mean + meanDifferential;
            double dSquaredIncrement = (newValue - newMean) * (newValue - _mean);
            double newDSquared = _dSquared + dSquaredIncrement;

            _mean = newMean;
            _dSquared = newDSquared;

        }

        public double min() {
            validate();
            return min;
        }

        public double max() {
            validate();
            return max;
        }

        public double mean() {
            validate();
            return _mean;
        }

        public double dSquared() {
            validate();
            return _dSquared;
        }

        /**
         * Throws through dSquared when no value has been recorded.
         */
        public double populationVariance() {
            return dSquared() / count;
        }

        public double populationStdev() {
            return Math.sqrt(populationVariance());
        }

        /**
         * Uses the n-1 divisor; with one value or none it returns 0.0 without validating, so it
         * never throws.
         */
        public double sampleVariance() {
            return count > 1 ? dSquared() / (count - 1) : 0.0;
        }

        public double sampleStdev() {
            return Math.sqrt(sampleVariance());
        }

        /**
         * Guards each accessor that reads the statistics, so min, max, mean, dSquared and the
         * population figures throw when nothing has been recorded.
         */
        void validate() {
            if (count == 0) {
                throw new RuntimeException("Mean is undefined");
            }
        }

        @Override
        public String toString() {
            // Checked first so toString never throws, unlike the accessors it calls.
            if (count == 0) {
                return "No data";
            }
            return "Mean = " + mean() + " +- stdDev = " + populationStdev() + ": max = " + max() + ", min = " + min();
        }

        /**
         * returns true if the wait is 3 standard deviations above average or is the longest yet.
         */
        public boolean isLargeValue(long waitedMs) {

            // Fewer than ten samples are too few to judge, so nothing counts as large.
            if (count < 10) {
                return false; // not a large value yet
            }

            // Example: with mean 100 ms and stdev 10 ms the bound is 130 ms, so 131 ms is large
            // even when the max is 200 ms; any wait at or above the max so far also counts.
            return waitedMs >= max || waitedMs > mean() + 3 * populationStdev();

        }

    }

    private static final Logger logger = LoggerFactory.getLogger(OuafFWGroovyClassLoaderReporter.class);

    /**
     * Read together only for the reused-to-requested ratio logged on each reuse.
     */
    private final AtomicLong numDrainingGlobalsReused = new AtomicLong();
    private final AtomicLong numTotalGlobalsRequested = new AtomicLong();

    private final RunningStatsCalculator dirtyWaitStats = new RunningStatsCalculator();
    private final RunningStatsCalculator globalWaitStats = new RunningStatsCalculator();

    /**
     * Returns the live calculator; this class changes it only while synchronized on it, so readers
     * that want consistent fields must lock it too.
     */
    public RunningStatsCalculator getDirtyWaitStats() {
        return dirtyWaitStats;
    }

    public RunningStatsCalculator getGlobalWaitStats() {
        return globalWaitStats;
    }

    @Override
    public void createdClassloader() {
    }

    @SuppressWarnings("unused")
    @Override
    public void clearClassloader(final ScopedGroovyClassLoader scopedLoader) {

    }

    @SuppressWarnings("unused")
    @Override
    public void markGlobalForDrainout(final ScopedGroovyClassLoader scopedLoader) {

    }

    @SuppressWarnings("unused")
    @Override
    public void addReference(final ScopedGroovyClassLoader globalGroovyClassLoaderWrapper) {

    }

    @SuppressWarnings("unused")
    @Override
    public void noDrainoutWaitForGlobal(final ScopedGroovyClassLoader globalGroovyClassLoaderWrapper) {
    }

    @SuppressWarnings("unused")
    @Override
    public void removeGlobalQueuedReference(final ScopedGroovyClassLoader globalGroovyClassLoaderWrapper) {

    }

    @Override
    public void addGlobalQueuedReference(final ScopedGroovyClassLoader globalGroovyClassLoaderWrapper) {

    }

    @SuppressWarnings("unused")
    @Override
    public void globalFlushToDirty(final ScopedGroovyClassLoader globalGroovyClassLoaderWrapper) {
    }

    @Override
    public void removeGlobalWeakReference(final ScopedGroovyClassLoader globalGroovyClassLoaderWrapper,
            final long referencedTimeMs) {
    }

    @SuppressWarnings("unused")
    @Override
    public void noGlobalReferenceFound(final ScopedGroovyClassLoader globalGroovyClassLoaderWrapper) {
    }

    @Override
    public void globalCommitFlush(final ScopedGroovyClassLoader globalGroovyClassLoaderWrapper) {
    }

    @Override
    public void globalRollbackFlush(final ScopedGroovyClassLoader globalGroovyClassLoaderWrapper) {
    }

    /**
     * Interrupted and timed-out waits are not added to the statistics; only waits that end in
     * acquisition are.
     */
    @Override
    public void interruptedGlobalAfterWait(final ScopedGroovyClassLoader globalGroovyClassLoaderWrapper,
            final long timeoutMs,
            final long waitedMs) {

    }

    @Override
    public void exceededGlobalAfterWait(final ScopedGroovyClassLoader globalGroovyClassLoaderWrapper,
            final long timeoutMs,
            final long waitedMs) {

    }

    @Override
    public void acquiredGlobalAfterWait(final ScopedGroovyClassLoader result, final long timeoutMs,
            final long waitedMs) {
        // The calculator's fields change together and it has no locking, so check and update both
        // happen under its monitor.
        synchronized (globalWaitStats) {

            // Checked before update so the new wait is judged against earlier ones; updating first
            // would make it the max, and so always large once ten samples exist.
            if (globalWaitStats.isLargeValue(waitedMs)) {
                logger.error(
                        "Waited an especially long time " + waitedMs + " ms compared to stats " + globalWaitStats +
                                " for global class loader " + result.getName());
            }

            globalWaitStats.update(waitedMs);
        }
    }

    @Override
    public void noDirtyReferenceOnRelease(final ScopedGroovyClassLoader loader) {
    }

    @Override
    public void differentDirtyReferenceOnRelease(final ScopedGroovyClassLoader loader) {

    }

    @Override
    public void interruptedDirtyAfterWait(final long timeoutMs, final long waitedMs) {
    }

    @Override
    public void exceededDirtyAfterWait(final long timeoutMs, final long waitedMs) {
    }

    @Override
    public void acquiredDirtyAfterWait(final ScopedGroovyClassLoader result, final long timeoutMs, final long waitedMs) {
        // Same check-then-update as for global waits, on the separate dirty-wait statistics.
        synchronized (dirtyWaitStats) {

            if (dirtyWaitStats.isLargeValue(waitedMs)) {
                logger.error("Waited an especially long time " + waitedMs + " ms compared to stats " + dirtyWaitStats +
                        " for dirty class loader " + result.getName());
            }

            dirtyWaitStats.update(waitedMs);
        }
    }

    @Override
    public void dirtyCommitFlush(final ScopedGroovyClassLoader groovyDirtyClassLoaderWrapper) {
    }

    @Override
    public void dirtyRollbackFlush(final ScopedGroovyClassLoader groovyDirtyClassLoaderWrapper) {
    }

    @Override
    public void reportAbandonedClassLoaderReferences(final ScopedGroovyClassLoader globalGroovyClassLoaderWrapper,
            final Set<GroovyClassLoaderReference> abandoned) {

    }

    @Override
    public void removeReference(final ScopedGroovyClassLoader globalGroovyClassLoaderWrapper,
            final long referencedMs) {
    }

    @SuppressWarnings("unused")
    @Override
    public void clearClassloaderDone(final AbstractScopedGroovyClassLoader abstractScopedGroovyClassLoader,
            final long elapsedNanoTime) {
        // Truncates, so 2,900,000 ns becomes 2 ms and is not logged; logging starts at 3 ms.
        final long millis = TimeUnit.NANOSECONDS.toMillis(elapsedNanoTime);

        if (millis > 2) {
            logger.debug("Cleared classloader " + abstractScopedGroovyClassLoader.getName() + ", taking " + millis +
                    " ms");
        }
    }

    @SuppressWarnings("unused")
    @Override
    public void drainingGlobalReferenceReusedToAvoidWait(
            final GlobalGroovyClassLoaderWrapper globalGroovyClassLoaderWrapper,
            final long timeoutMs, final long waitedMs) {

        // The total is read separately from this count, so the logged ratio is not one atomic
        // snapshot.
        final long num = numDrainingGlobalsReused.incrementAndGet();

        logger.warn("Reused " + num + " / " + numTotalGlobalsRequested.get() + " global groovy class loaders total");

    }

    @SuppressWarnings("unused")
    @Override
    public void attemptGlobalClassloaderAccess(
            final GlobalGroovyClassLoaderWrapper globalGroovyClassLoaderWrapper) {
        // Counts every access attempt, the denominator of the ratio logged on reuse.
        numTotalGlobalsRequested.getAndIncrement();
    }
}
