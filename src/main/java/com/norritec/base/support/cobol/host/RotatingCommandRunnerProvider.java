package com.norritec.base.support.cobol.host;

import com.norritec.base.support.cobol.host.management.RemoteExecution;
import com.norritec.base.support.context.ThreadlocalStorage;
import com.norritec.base.support.management.ManagementRegistrar;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Given a RemoteJVMFactory and a nominal cardinality of JVMs to maintain, this class implements the CommandRunnerProvider
 * interface by rotating connections to remote JVMs.
 *
 * Child JVMs are periodically replaced once they exceed a configured lifetime or request count.
 */
public class RotatingCommandRunnerProvider implements CommandRunnerProvider {
    /** Configurable maximum JVM lifetime in seconds. If JVM is allowed to live longer than this then it's shunned */
    private static int MAX_CHILD_JVM_LIFETIME_SECS;
    private static final String REMOTE_COBOL_JVM_MAX_LIFETIME_SECS = "spl.runtime.cobol.remote.jvmMaxLifetimeSecs";

    /** Configurable maximum number of COBOL calls to be serviced by the child JVM (lifetime of the child JVM) */
    private static int MAX_CHILD_JVM_REQUESTS;
    private static final String REMOTE_COBOL_JVM_MAX_REQUESTS = "spl.runtime.cobol.remote.jvmMaxRequests";

    /** Configured minumum allowed max requests */
    private static final int MIN_CONFIGURABLE_MAX_REQUESTS = 10;
    /** Configured minumum allowed max lifetime in seconds */
    private static final int MIN_CONFIGURABLE_MAX_LIFETIME_SECS = 30;

    private static final long MIN_SCHEDULED_SHUN_DELAY_SECS = 60;

    private final RemoteJVMFactory remoteJVMFactory;
    private static final Logger logger = LoggerFactory.getLogger(RotatingCommandRunnerProvider.class);

    /** Random number generator use to perform load balancing */
    private static final Random LOAD_BALANCE_RANDOMIZER = new Random();

    /**
     * Maximum number of inflight commands permitted on each JVM before this class starts looking for another connection
     */
    private static final long MAX_NEW_INFLIGHT_REQUESTS;
    private static final String MAX_NEW_INFLIGHT_REQUESTS_PROP = "spl.runtime.cobol.maxInflightRequests";

    /**
     * Minimum value for the inflight requests, choosing less than 1 for this limit is not allowed
     */
    private static final int MIN_ALLOWED_MAX_NEW_INFLIGHT_REQUESTS = 1;

    /** Default maximum number of new inflight requests */
    private static final int DEFAULT_MAX_NEW_INFLIGHT_REQUESTS = 12;

    /**
     * In the event all JVMs are full, this is maximum number of commands that will be directed to a particular JVM.
     * This is suppose to represent the "safety zone".
     */
    private static final int MAX_EMERGENCY_INFLIGHT_REQUESTS;
    
    private static final long MILLIS_PER_SEC = 1000L;

    /** Maximum time that a thread will wait while trying to find a connection to a JVM */
    private static final int MAX_RUNNER_WAIT_TIME_SECS = 60;

    /** Millis to wait in between housekeeping activities */
    private static final int HOUSEKEEPING_INTERVAL_MILLIS = 1000;
    
    /** Time to wait for a JVM shunned by schedule before it is forcibly shut down */
    private static final int SCHEDULED_SHUN_JVM_EXIT_SECS = 60 * 5;

    /**
     * Zombie request timeout in seconds.
     * If a remote command takes longer than this amount of time it is assumed to be an infinite loop and the
     * corresponding JVM is shunned.
     */
    private static final long ZOMBIE_JVM_DETECT_SECS;

    private static final String ZOMBIE_JVM_DETECT_SECS_PROPERTY = "spl.runtime.cobol.zombieDetectSecs";

    /** Minimum zombie timeout. */
    private static final int MIN_ZOMBIE_TIMEOUT_SECS = 5;
    
    private static final int DEFAULT_ZOMBIE_JVM_DETECT_SECS = 20;

    /**
     * Wait interval before a shunned JVM that is still processing commands is forcibly shut down.
     */
    private static final long SHUNNED_JVM_EXIT_SECS;

    private static final String SHUNNED_JVM_EXIT_SECS_PROPERTY = "spl.runtime.cobol.shunnedJVMExitSecs";

    private static final int DEFAULT_SHUNNED_JVM_EXIT_SECS = 40;

    /**
     * Flag used to shutdown the RotatingCommandRunnerProvider
     */
    private volatile boolean isActive = true;
    
    /**
     * Flag used to indicate that the JVM itself is shutting down.
     */
    private volatile boolean isJVMShuttingDown = false;

    /** Goal for number of active JVMs. This can be adjusted programmatically */
    private int activeJvmGoal;

    /**
     * Single thread, so housekeeping steps never run concurrently with each other.
     */
    private final ScheduledExecutorService housekeepingExecutor =
        Executors.newSingleThreadScheduledExecutor();

    /** Managed bean reference for this provider */
    private final RemoteExecution myManagedBean;

    static {
        int max = ApplicationProperties.getNumericPropertyValue(MAX_NEW_INFLIGHT_REQUESTS_PROP,
                "Max number of simultaneous child JVM COBOL requests", DEFAULT_MAX_NEW_INFLIGHT_REQUESTS);
        if (max < MIN_ALLOWED_MAX_NEW_INFLIGHT_REQUESTS) {
            logger.warn("Application property " + MAX_NEW_INFLIGHT_REQUESTS_PROP + " is below minimum value, resetting to "
                    + MIN_ALLOWED_MAX_NEW_INFLIGHT_REQUESTS);
            max = MIN_ALLOWED_MAX_NEW_INFLIGHT_REQUESTS;
        }
        MAX_NEW_INFLIGHT_REQUESTS = max;
        // Emergency headroom is 30% above the normal per-JVM limit, rounded up. With the default
        // 12 that is ceil(15.6) = 16, and with the floor of 1 it is 2, so it is always above the
        // normal limit.
        MAX_EMERGENCY_INFLIGHT_REQUESTS = (int) Math.ceil(1.3 * MAX_NEW_INFLIGHT_REQUESTS);
        int zombieDetectionSecs = ApplicationProperties.getNumericPropertyValue(ZOMBIE_JVM_DETECT_SECS_PROPERTY,
                "Timeout for zombie JVM detection", DEFAULT_ZOMBIE_JVM_DETECT_SECS);
        if (zombieDetectionSecs < MIN_ZOMBIE_TIMEOUT_SECS) {
            String msg = "Application property " + ZOMBIE_JVM_DETECT_SECS_PROPERTY + " is below minimum value, "
                    + "resetting to " + MIN_ZOMBIE_TIMEOUT_SECS + " secs";
            logger.warn(msg);
            zombieDetectionSecs = MIN_ZOMBIE_TIMEOUT_SECS;
        }
        ZOMBIE_JVM_DETECT_SECS = zombieDetectionSecs;
        int shunnedJVMExitSecs = ApplicationProperties.getNumericPropertyValue(SHUNNED_JVM_EXIT_SECS_PROPERTY,
                "Timeout to forcibly exit zombie child JVM", DEFAULT_SHUNNED_JVM_EXIT_SECS);
        // The shunned-exit wait shares the zombie timeout floor of 5 seconds.
        if (shunnedJVMExitSecs < MIN_ZOMBIE_TIMEOUT_SECS) {
            String msg = "Application property " + SHUNNED_JVM_EXIT_SECS_PROPERTY + " is below minimum value, "
                    + "resetting to " + MIN_ZOMBIE_TIMEOUT_SECS + " secs";
            logger.warn(msg);
            shunnedJVMExitSecs = MIN_ZOMBIE_TIMEOUT_SECS;
        }
        SHUNNED_JVM_EXIT_SECS = shunnedJVMExitSecs;
        int maxLife = ApplicationProperties.getNumericPropertyValue(REMOTE_COBOL_JVM_MAX_LIFETIME_SECS,
                "Child JVM maximum lifetime (seconds)", 0);
        // Zero or negative is kept and disables lifetime recycling. Values from 1 to 29 are raised
        // to 30.
        if (maxLife > 0 && maxLife < MIN_CONFIGURABLE_MAX_LIFETIME_SECS) {
            logger.warn("Application property " + REMOTE_COBOL_JVM_MAX_LIFETIME_SECS + " is below minimum value, "
                    + "resetting to " + MIN_CONFIGURABLE_MAX_LIFETIME_SECS);
            MAX_CHILD_JVM_LIFETIME_SECS = MIN_CONFIGURABLE_MAX_LIFETIME_SECS;
        } else {
            MAX_CHILD_JVM_LIFETIME_SECS = maxLife; 
        }
        int maxRequests = ApplicationProperties.getNumericPropertyValue(REMOTE_COBOL_JVM_MAX_REQUESTS,
                "Child JVM maximum COBOL requests", 0);
        // Zero or negative is kept and disables request-count recycling. Values from 1 to 9 are
        // raised to 10.
        if (maxRequests > 0 && maxRequests < MIN_CONFIGURABLE_MAX_REQUESTS) {
            logger.warn("Application property " + REMOTE_COBOL_JVM_MAX_REQUESTS + " is below minimum value, "
                    + "resetting to " + MIN_CONFIGURABLE_MAX_REQUESTS);
            MAX_CHILD_JVM_REQUESTS = MIN_CONFIGURABLE_MAX_REQUESTS;
        } else {
            MAX_CHILD_JVM_REQUESTS = maxRequests; 
        }
    }

    /**
     * Primary components required by this remote JVM connection provider
     */
    public RotatingCommandRunnerProvider(RemoteJVMFactory remoteJVMFactory,
            final int activeJvmGoal) {
        this.remoteJVMFactory = remoteJVMFactory;
        this.activeJvmGoal = activeJvmGoal;

        // Schedule periodic task to keep things up and running
        housekeepingExecutor.scheduleWithFixedDelay(new ConnectionMonitor(), 0,
                HOUSEKEEPING_INTERVAL_MILLIS, TimeUnit.MILLISECONDS);

        myManagedBean = registerForManagement();

        // Register for shutdown event
        Runtime.getRuntime().addShutdownHook(new Thread() {
            @Override
            public void run() {
                // Set before isActive is cleared: a housekeeping run that sees isActive false is
                // then guaranteed to see this flag too, so it skips privateShutdown while the JVM
                // is exiting.
                isJVMShuttingDown = true;
                isActive = false;
                housekeepingExecutor.shutdown();
            }
        });
    }

    private RemoteExecution registerForManagement() {

        RemoteExecution newBean = new RemoteExecution(this, remoteJVMFactory);
        ManagementRegistrar.getInstance().registerMBean(newBean);
        return newBean;
    }

    /**
     * Get a runner that can be used to execute a COBOL command.
     */
    @Override
    public CommandRunner getRunner() {
        if (!this.isActive) {
            throw LoggedException.raised(logger,
                    "Cannot allocate CommandRunner because system is not active");
        }
        final RemoteJVMConnection conn;
        // The factory must be a RemoteJVMFactoryImpl; any other implementation fails here with a
        // ClassCastException.
        RemoteJVMFactoryImpl factory = (RemoteJVMFactoryImpl)this.remoteJVMFactory;
        ThreadlocalStorage storage = ThreadlocalStorage.getLinkedStorage();
        final long connId = storage.getPreferredRemoteJVMConnectionId();
        // A positive id marks a COBOL callback thread that must stay on its preferred connection.
        // If that connection no longer exists, the call fails rather than falling back to the
        // least-loaded search.
        if (connId > 0) {
            conn = factory.getConnection(connId);
            if (conn != null) {
                RemoteRunnerImpl runner = (RemoteRunnerImpl) conn.getRemoteRunner();
                // The preferred runner may be loaded up to the emergency limit, not just the
                // normal new-request limit.
                if (runner.countInflightRequests() < MAX_EMERGENCY_INFLIGHT_REQUESTS) {
                    return runner;
                } else {
                    // Since we are here the original connection is busy executing stuff for the thread that has issued the 
                    // callback request. So it's unlikely that it will be able to handle a callback request however, as a 
                    // last resort, we can call ANY proper connection
                    runner = findAnyEligibleRemoteRunner(factory);
                    if (runner != null) {
                        return runner;
                    } else {
                        throw LoggedException.raised(logger,
                                "Cannot find child JVM to execute call on behalf of this COBOL callback thread because request "
                                        + "limit reached on all child JVMs");
                    }
                }
            } else {
                throw LoggedException.raised(logger,
                    "Cannot find child JVM to execute call on behalf of this COBOL callback thread");
            }
        }
        // Up to 60 retries one second apart, so a caller can block for about a minute before the
        // exception.
        return getLeastLoadedRunner(factory, storage, MAX_RUNNER_WAIT_TIME_SECS);
    }

    /**
     * First ready JVM under the emergency limit, in factory order. There is no load balancing, and
     * null means every JVM is at the emergency limit.
     */
    private RemoteRunnerImpl findAnyEligibleRemoteRunner(RemoteJVMFactoryImpl factory) {
        for (RemoteJVMConnection each : factory.getBasicRemoteConnections()) {
            RemoteJVMConnectionImpl eachConn = (RemoteJVMConnectionImpl) each;
            if (!eachConn.isReadyToHandleCommands()) {
                continue;
            }
            RemoteRunnerImpl runner = (RemoteRunnerImpl) each.getRemoteRunner();
            final int inflightRequestCount = runner.countInflightRequests();
            if (inflightRequestCount >= MAX_EMERGENCY_INFLIGHT_REQUESTS) {
                continue;
            }
            return runner;
        }
        return null;
    }

    /**
     * Locate a JVM connection that can be used to execute the next command.
     */
    private CommandRunner getLeastLoadedRunner(final RemoteJVMFactoryImpl factory, final ThreadlocalStorage storage,
            final int allowedRetries) {
        if (allowedRetries < 0) {
            throw new IllegalArgumentException("allowedRetries cannot be negative");
        }
        RemoteJVMConnection conn = findLeastLoadedRemoteJVMConnection(factory);
        if (conn != null) {
            return conn.getRemoteRunner();
        } else if (allowedRetries > 0) {
            try {
                TimeUnit.SECONDS.sleep(1);
                // Each retry adds a recursion level, so the depth is bounded by allowedRetries + 1
                // frames.
                return getLeastLoadedRunner(factory, storage, allowedRetries - 1);
            } catch (InterruptedException e) {
                throw LoggedException.wrap(logger,
                        "Unexpected InterruptedException while waiting for a new RemoteJVMConnection", e);
            }
        } else {
            throw LoggedException.raised(logger, "Exceeded maximum timeout of " + MAX_RUNNER_WAIT_TIME_SECS
                    + " secs while attempting to obtain a RemoteJVMConnection");
        }
    }

    private RemoteJVMConnection findLeastLoadedRemoteJVMConnection(final RemoteJVMFactoryImpl factory) {
        // This is the list of connections that we initially think is the one to choose from. If there is more than one
        // we randomly choose one to help prevent boxes fighting for 1 selection
        List<RemoteJVMConnection> eligibleConnections = new ArrayList<RemoteJVMConnection>();
        // Compare non-reentrant request count first
        int minRequestCount = Integer.MAX_VALUE;
        for (RemoteJVMConnection each : factory.getBasicRemoteConnections()) {
            RemoteJVMConnectionImpl eachConn = (RemoteJVMConnectionImpl) each;
            if (!eachConn.isReadyToHandleCommands()) {
                continue;
            }
            RemoteRunnerImpl runner = (RemoteRunnerImpl) each.getRemoteRunner();
            final int inflightRequestCount = runner.countInflightRequests();
            // Full JVMs (default 12 inflight) are skipped entirely. Ranking below uses only the
            // non-reentrant count, so a JVM busy with reentrant work can still rank first.
            if (inflightRequestCount >= MAX_NEW_INFLIGHT_REQUESTS) {
                continue;
            }
            final int eachRequestCount = runner.getInflightNonreentrantRequestCount();
            // A new minimum clears the list, and the <= test below then adds this connection as
            // its first member. Ties at the minimum are accumulated.
            if (eachRequestCount < minRequestCount) {
                eligibleConnections.clear();
                minRequestCount = eachRequestCount;
            }
            if (eachRequestCount <= minRequestCount) {
                eligibleConnections.add(each);
            }
        }
        // An empty list means no JVM is ready and under the limit. The caller then waits and
        // retries.
        if (!eligibleConnections.isEmpty()) {
            final int numCandidates = eligibleConnections.size();
            if (numCandidates == 1) {
                return eligibleConnections.get(0);
            } else {
                // Choose one of the eligible connections at random
                int index = LOAD_BALANCE_RANDOMIZER.nextInt(numCandidates);
                return eligibleConnections.get(index);
            }
        }
        return null;
    }

    /**
     * Only clears the flag, so getRunner rejects calls immediately. Stopping the executor,
     * unregistering the bean and shutting the factory happen on the next housekeeping run, about a
     * second later.
     */
    public void shutdown() {
        isActive = false;
    }

    private void privateShutdown() {
        // Stop polling
        housekeepingExecutor.shutdown();

        // Unregister management bean
        if (myManagedBean != null) {
            try {
                ManagementRegistrar.getInstance().unregisterMBean(myManagedBean);
            } catch (Exception e) {
                logger.error("Unable to unregister MBean", e);
            }
        }

        // Shutdown factory
        ((RemoteJVMFactoryImpl) remoteJVMFactory).privateShutdown();
    }

    public void setActiveJvmGoal(int activeJvmGoal) {
        this.activeJvmGoal = activeJvmGoal;
    }

    public int getActiveJvmGoal() {
        return activeJvmGoal;
    }

    public long getWaitSecondsForShunnedJvmToExit() {
        return waitSecondsForShunnedJvmToExit;
    }

    public void setWaitSecondsForShunnedJvmToExit(long waitSecondsForShunnedJvmToExit) {
        this.waitSecondsForShunnedJvmToExit = waitSecondsForShunnedJvmToExit;
    }

    /**
     * Seeded from the static value, which has already been raised to its 5 s floor. The setter
     * changes only this instance.
     */
    private long waitSecondsForShunnedJvmToExit = SHUNNED_JVM_EXIT_SECS;

    public long getWaitSecondsForZombieThreadDetection() {
        return waitSecondsForZombieThreadDetection;
    }

    public void setWaitSecondsForZombieThreadDetection(long waitSecondsForZombieThreadDetection) {
        this.waitSecondsForZombieThreadDetection = waitSecondsForZombieThreadDetection;
    }

    /**
     * Seeded from the static value, which has already been raised to its 5 s floor.
     * exceedsZombieTimeout reads this field, not the static one.
     */
    private long waitSecondsForZombieThreadDetection = ZOMBIE_JVM_DETECT_SECS;

    public RemoteJVMFactory getRemoteJVMFactory() {
        return remoteJVMFactory;
    }

    /**
     * Connection monitor task that ensures adequate number of connections exist.
     */
    private class ConnectionMonitor implements Runnable {
        public void run() {
            try {
                // Once inactive, each run returns here. After an external shutdown,
                // privateShutdown stops the executor so this branch is reached only about once.
                // During JVM exit the shutdown hook has already stopped the executor.
                if (!isActive) {
                    // Either this factory was shutdown or the JVM itself is shutting down.
                    if (!isJVMShuttingDown) {
                        // provider was shutdown externally not by a JVM shutdown. Need to shutdown private members
                        privateShutdown();
                    }
                    return;
                }
                doHousekeeping();
            } catch (Throwable e) {
                logger.error("Caught exception in Remote JVM connection housekeeper: " + e);
            }
        }

        private void doHousekeeping() {
            // When the listener is down, no connections are added, expired or killed on that run;
            // recovery comes first.
            if (!remoteJVMFactory.getRemoteInvocationStrategy().isActive()) {
                recoverJVMListener();
            } else {
                // Order matters: replacements are added before expiry and kill checks, so the
                // count is restored on the same run.
                addNecessaryConnections();
                checkForExpiredConnections();
                killOffShunnedConnections();
            }
        }

        /**
         * Called when the remote invocation strategy is no longer active and the JVM listener needs to be restarted.
         */
        private void recoverJVMListener() {
            // Shut down the current listener in the background in order to free up its socket
            RemoteInvocationStrategy strategyInstance = remoteJVMFactory.getRemoteInvocationStrategy();
            // Get port on which dead invocation strategy was using
            final int badPort = strategyInstance.getPort();
            // The dead port is excluded so the restarted listener does not try to bind it while
            // the old socket is still being released.
            RotatingCommandRunnerProvider.this.remoteJVMFactory.addPortToExclude(badPort);
            // The collector runs on its own thread because it can retry for about 25 s, which
            // would stall housekeeping.
            Thread collector = new Thread(new DeadSocketCollector(strategyInstance));
            collector.start();
            // Initialize new JVM listener so that clients can obtain RemoteJVMConnections again.
            remoteJVMFactory.restartRmiRemoteExecuterOnParent(badPort);
        }

        private void checkForExpiredConnections() {
            // With fewer than two JVMs, recycling would leave no JVM to take requests.
            if (activeJvmGoal < 2) {
                // Recycling requires at least two active JVMs
                return;
            }
            // At most one expiry shun per minute. timeOfLastShun is also advanced by zombie shuns
            // and by shuns seen in addNecessaryConnections, so those pause recycling as well.
            if (System.currentTimeMillis() - timeOfLastShun.get() < (60 * MILLIS_PER_SEC)) {
                // stop looking for expired connections if we've shunned one within the last minute
                return;
            }
            int healthyConnectionCount = 0;
            RemoteJVMConnectionImpl longestLivedTarget = null;
            RemoteJVMConnectionImpl mostRequestedTarget = null;
            long maxRequests = 0L;
            long maxLifetime = 0L;
            for (RemoteJVMConnection each : ((RemoteJVMFactoryImpl) remoteJVMFactory).getBasicRemoteConnections()) {
                // If isActive is cleared mid-loop, the remaining connections are not counted and
                // the half-goal check below becomes stricter.
                if (isActive && !each.isBeingShunned() && each instanceof RemoteJVMConnectionImpl) {
                    healthyConnectionCount++;
                    RemoteJVMConnectionImpl conn = (RemoteJVMConnectionImpl) each;
                    long lifetime = conn.getLifetimeMillis();
                    // Zero or negative disables lifetime-based recycling. The same rule applies to
                    // the request limit below.
                    if (MAX_CHILD_JVM_LIFETIME_SECS > 0) {
                        if (lifetime > (MAX_CHILD_JVM_LIFETIME_SECS * MILLIS_PER_SEC)) {
                            // consider expiring this connection based on the longest lifetime
                            if (lifetime > maxLifetime) {
                                maxLifetime = lifetime;
                                longestLivedTarget = conn;
                            }
                        }
                    }
                    long requestCount = conn.getRequestCount();
                    if (MAX_CHILD_JVM_REQUESTS > 0) {
                        if (requestCount > MAX_CHILD_JVM_REQUESTS) {
                            // consider expiring this connection based on most requests
                            if (requestCount > maxRequests) {
                                maxRequests = requestCount;
                                mostRequestedTarget = conn;
                            }
                        }
                    }
                }
            }
            if ((mostRequestedTarget == null) && (longestLivedTarget == null)) {
                // no connections should be considered expired
                return;
            }
            // Recycle only if at least half the goal stays healthy once the target is removed.
            // With goal 4: 3 healthy gives (3-1)*2 = 4, not below 4, so recycling goes ahead; 2
            // healthy gives 2, so it is skipped.
            if (((healthyConnectionCount - 1) * 2) < activeJvmGoal) {
                // don't recycle if too few healthy connections would remain
                return;
            }
            // At this point we know we need to shun at least one connection.
            if (mostRequestedTarget != null) {
                logger.info("Child JVM " + mostRequestedTarget.getJvmNumber() + 
                    " process has reached the  maximum configured request count of " + MAX_CHILD_JVM_REQUESTS
                            + ", now recycling process resources. Current lifetime: " 
                            + (mostRequestedTarget.getLifetimeMillis() / MILLIS_PER_SEC));
                shunExpiredConnection(mostRequestedTarget);
            } else {
                logger.info("Child JVM " + longestLivedTarget.getJvmNumber() +
                    " process has reached the maximum scheduled lifetime of " + MAX_CHILD_JVM_LIFETIME_SECS 
                    + " seconds, now recycling process resources. Current request count: " 
                    + longestLivedTarget.getRequestCount());
                shunExpiredConnection(longestLivedTarget);
            }
        }

        private void shunExpiredConnection(RemoteJVMConnectionImpl expired) {
           // A scheduled shun gets SCHEDULED_SHUN_JVM_EXIT_SECS (300 s) to drain before forced
           // shutdown. Zombie shuns get the configurable wait.
           expired.scheduledShunConnection();
           timeOfLastShun.set(System.currentTimeMillis());
        }

        private void addNecessaryConnections() {
            // Get active connection count
            int viableConnections = 0;
            RemoteJVMFactoryImpl factory = (RemoteJVMFactoryImpl) remoteJVMFactory;
            for (RemoteJVMConnection each : factory.getBasicRemoteConnections()) {
                if (!each.isBeingShunned()) {
                    viableConnections++;
                    continue;
                }
                long lastKnownShun = timeOfLastShun.get();
                // This picks up shuns made outside this class so the one-minute throttle honours
                // them. If compareAndSet loses a race, the newer value is left in place.
                if (each.getShunnedDateMillis() > lastKnownShun) {
                    timeOfLastShun.compareAndSet(lastKnownShun, each
                            .getShunnedDateMillis());
                }
            }
            // Add new connections as necessary
            int connectionsToAdd = activeJvmGoal - viableConnections;
            try {
                for (int i = 0; i < connectionsToAdd; i++) {
                    remoteJVMFactory.addConnection();
                }
            } catch (ShutdownInProgressException e) {
                throw LoggedException.wrap(logger,
                        "Cannot add connections because RemoteJVMFactory is shutting down", e);
            }
        }

        private void killOffShunnedConnections() {
            for (RemoteJVMConnection each : ((RemoteJVMFactoryImpl) remoteJVMFactory)
                    .getBasicRemoteConnections()) {
                // Graceful path first. Otherwise shutdown is forced only after the shun wait
                // expires. The finally block shuts the JVM down even if logging throws.
                if (each.safeToShutdownConnection()) {
                    try {
                        logger.info("All inflight requests have returned for JVM " + each.getJvmNumber()
                                + ". Shutting it down.");
                    } catch (RuntimeException e) {
                        // Just catch RuntimeException in case code within the logger logic throws an exception.
                    } finally {
                        remoteJVMFactory.shutdownConnection(each);
                    }
                } else if (each.isBeingShunned() && isShunnedTooLong(each)) {
                    try {
                        logger.info("JVM " + each.getJvmNumber() 
                            + " has been shunned for the maximum time (" + getWaitSecondsForShunnedJVM((RemoteJVMConnectionImpl) each) 
                            + "s) without all" 
                            + " requests returning. Shutting it down.");
                        logInflightRequests(each);
                    } catch (RuntimeException e) {
                        // Just catch RuntimeException in case code within the logger logic throws an exception.
                    } finally {
                        remoteJVMFactory.shutdownConnection(each);
                    }
                }
            }
            lookForZombieRequests();
        }

        /*
         * Look through all inflight requests to see if any of them have exceeded zombie timeout value (thereby causing
         * its corresponding JVM to be shunned)
         */
        private void lookForZombieRequests() {
            // A connection missing from this map at the check below is skipped rather than
            // shunned.
            Map<Long, RemoteJVMConnection> connectionsByConnectionId = new HashMap<Long, RemoteJVMConnection>();
            // The set collapses any request reported by more than one connection, so each is
            // checked once.
            Set<InflightRequest> allInflightRequests = new HashSet<InflightRequest>();
            for (RemoteJVMConnection each : ((RemoteJVMFactoryImpl) remoteJVMFactory)
                    .getBasicRemoteConnections()) {
                allInflightRequests.addAll(each.getRemoteRunner().getInflightRequests());
                connectionsByConnectionId.put(each.getConnectionId(), each);
            }
            Map<Long, RemoteCommand> zombieRemoteCommandsByConnectionId = new HashMap<Long, RemoteCommand>();
            for (InflightRequest each : allInflightRequests) {
                RemoteRequestTimer.RemoteRequestTimerEntry timerEntry = each.getRemoteRequestTimer()
                        .getCurrentRequest();
                if (exceedsZombieTimeout(timerEntry)) {
                    // Keyed by connection, so only the last zombie command per JVM is kept and
                    // each JVM is shunned at most once per run.
                    zombieRemoteCommandsByConnectionId.put(timerEntry.getConnectionId(),
                            timerEntry.getRemoteCommand());
                }
            }
            Iterator<Map.Entry<Long, RemoteCommand>> iter = zombieRemoteCommandsByConnectionId
                    .entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<Long, RemoteCommand> entry = iter.next();
                Long connectionId = entry.getKey();
                RemoteCommand remoteCommand = entry.getValue();
                RemoteJVMConnection connection = connectionsByConnectionId.get(connectionId);
                // Skips connections removed since the scan and JVMs already shunned, so a shun
                // time is not reset and the warning is not repeated.
                if (connection != null && !connection.isBeingShunned()) {
                    logger.warn("Shunning JVM " + connection.getJvmNumber() 
                            + " because remote command (" + remoteCommand 
                            + ") took longer than " + waitSecondsForZombieThreadDetection 
                            + " seconds without signs of progress. It is assumed to be a 'zombie' request.");
                    connection.shunConnection();
                    // A zombie shun also pauses expiry recycling for a minute.
                    timeOfLastShun.set(System.currentTimeMillis());
                }
            }
        }
    }

    private void logInflightRequests(RemoteJVMConnection existingConnection) {
        String[] descriptions = existingConnection.getRemoteRunner().getInflightRequestDescriptions();
        // An empty description array still logs one warning, so a forced shutdown always leaves a
        // log record.
        if (descriptions.length == 0) {
            logger.warn("No inflight commands currently exist");
        } else {
            String message = "The following are inflight commands:";
            for (int i = 0; i < descriptions.length; i++) {
                message += "\n   " + descriptions[i];
            }
            logger.warn(message);
        }
    }

    private boolean exceedsZombieTimeout(RemoteRequestTimer.RemoteRequestTimerEntry timerEntry) {
        // A null timer entry means nothing is currently running and is never a zombie. With the
        // default 20 s, a request must exceed 20000 ms.
        return (timerEntry != null) && (timerEntry.getInflightDurationMillis() > 
                        (waitSecondsForZombieThreadDetection * MILLIS_PER_SEC));
    }

    private boolean isShunnedTooLong(RemoteJVMConnection existingConnection) {
        long shunTime = existingConnection.getShunnedDateMillis();
        // A zero shun time means the connection was never shunned, so it never counts as shunned
        // too long.
        if (shunTime == 0L) {
            return false;
        }
        // For example, a scheduled shun at time T is forced down after T + 300000 ms; other shuns
        // use 40 s by default.
        return System.currentTimeMillis() > (shunTime + (getWaitSecondsForShunnedJVM(
                (RemoteJVMConnectionImpl) existingConnection) * MILLIS_PER_SEC));
    }

    private long getWaitSecondsForShunnedJVM(RemoteJVMConnectionImpl remoteJVM) {
        return remoteJVM.isScheduledShun() ? SCHEDULED_SHUN_JVM_EXIT_SECS
                : waitSecondsForShunnedJvmToExit;
    }

    private class DeadSocketCollector implements Runnable {
        private static final int SHUTDOWN_MAX_RETRY_COUNT = 5;
        /** Number of seconds to wait after a failed shutdown */
        private static final int WAIT_SECS_AFTER_FAILED_SHUTDOWN = 5;

        private final RemoteInvocationStrategy strategyInstance;
        private final int port;

        public DeadSocketCollector(RemoteInvocationStrategy strategyInstance) {
            this.strategyInstance = strategyInstance;
            // The port is captured up front so failure messages can name it even after the
            // strategy is shut down.
            port = strategyInstance.getPort();
        }

        public void run() {
            int retryCount = 0;
            while (true) {
                try {
                    strategyInstance.shutdown();
                    return; // Done with collecting dead socket
                } catch (Exception e) {
                    // The initial attempt plus 5 retries gives 6 attempts and about 25 s of
                    // sleeping. Then the exception ends only this collector thread.
                    if (retryCount >= SHUTDOWN_MAX_RETRY_COUNT) {
                        throw LoggedException.wrap("After " + retryCount
                                + " attempts, still unable to shutdown dead socket on port " + port
                                + ". Aborting the collection process for this socket.", e);
                    }
                    logger.warn("Unable to shutdown dead socket on port " + port + ". Will retry in "
                            + WAIT_SECS_AFTER_FAILED_SHUTDOWN + " seconds");
                    retryCount++;
                    try {
                        // An interrupt only shortens the wait; retries still continue up to the
                        // limit.
                        TimeUnit.SECONDS.sleep(WAIT_SECS_AFTER_FAILED_SHUTDOWN);
                    } catch (InterruptedException e1) {
                        // ok just continue
                    }
                }
            }
        }
    }
    
    /** Used to keep track of when the last connection was shunned */
    private final AtomicLong timeOfLastShun = new AtomicLong(0L);

}
