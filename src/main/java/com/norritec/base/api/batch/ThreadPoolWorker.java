package com.norritec.base.api.batch;

import com.norritec.base.support.cluster.ClusteredNode;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.cache.CacheFlushManager;
import com.norritec.shared.context.ApplicationMode;
import com.norritec.shared.context.ApplicationRunMode;
import com.norritec.shared.environ.ApplicationProperties;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

/**
 * This class manages starting the batch thread pool (aka the "batch worker").
 * <P>
 * A worker can be started with options that control which thread pools the worker should offer to the grid. There are
 * technically no restrictions on how many workers are started (n), how many pools they offer and the number of threads
 * (m) each pool offers.
 * <P>
 * For example, n=2, m=2 (two pools, each offering two threads) ensures that there will be up to four threads servicing
 * work from those pools in this instance.
 * <P>
 * See the help text of the <code>-p</code> option for more information.
 * <p>
 * <b>Batch Node Termination</b><br>
 * Invoking the <b>shutdown</b> static method on this class requests the termination of a batch node within the JVM by
 * requesting the associated ClusteredNode to shutdown. The shutdown request can be specified as a forced or graceful
 * shutdown.
 * </p>
 */
public final class ThreadPoolWorker extends AbstractStandaloneRunner {

    /** Property specifying the time in minutes after which the JVM will terminate itself. */
    private static final String SELF_DESTRUCT_MINS_PROP = "com.norritec.threadPoolWorker.self.destruct.mins";

    /**
     * Label-specific files follow the pattern PREFIX.label.SUFFIX; for example, label "night"
     * gives "threadpoolworker.night.properties".
     */
    private static final String PROPERTIES_FILE = "threadpoolworker.properties";
    private static final String POOL_PROPERTIESFILE_PREFIX = "threadpoolworker";
    private static final String POOL_PROPERTIESFILE_SUFFFIX = "properties";

    private static final String LOG_ID_NONE = "none";
    private static final String LOG_ID_LABEL = "label";
    private static final String LOG_ID_POOL = "pool";
    private static final String LOG_ID_POOLS = "pools";
    private static final String LOG_ID_PROP = "com.norritec.threadPoolWorker.logid";
    /**
     * Set once in the static block below. An invalid property value fails class initialisation, so
     * the worker cannot start at all.
     */
    private static final String LOG_ID;
    private static final String LOG_ID_VAR = "{logid}";
    private static final String INVALID_LOG_ID = ".~nologid~";

    static {
        String logid = System.getProperty(LOG_ID_PROP);
        if (logid == null) {
            // With no system property, the label is preferred and the pool names are the fallback.
            logid = LOG_ID_LABEL;
        }

        // Validate the log id string. It has to be one of "none", "label", "pool" or "pools", from most important to most verbose
        if (logid.trim().equalsIgnoreCase(LOG_ID_NONE)
                || logid.trim().equalsIgnoreCase(LOG_ID_LABEL)
                || logid.trim().equalsIgnoreCase(LOG_ID_POOL)
                || logid.trim().equalsIgnoreCase(LOG_ID_POOLS)) {
            // Stored trimmed and lower-cased so that later equals() checks against the constants
            // match. For example, " POOLS " becomes "pools".
            LOG_ID = logid.trim().toLowerCase();
        } else {
            throw new RuntimeException("Invalid value \"" + logid + "\" supplied for " + LOG_ID_PROP + " - must be one of " + LOG_ID_NONE + "|" + LOG_ID_LABEL + "|" + LOG_ID_POOL + "|" + LOG_ID_POOLS);
        }
    }

    /**
     * Condition consulted by a graceful shutdown to decide whether to keep waiting for the batch thread pool.
     */
    public interface ShutDownWaitCondition {
        /**
         * Returns true if the ShutDown task should wait for all batch threads to complete.
         *
         * @return true if the ShutDown task should wait for all batch threads to complete.
         */
        boolean continueToWait();
    }

    /**
     * An instance of the class itself. Used by the shutdown task to stop any batch node spawned by this class by
     * targeting the node associated with this instance of <code>ThreadPoolWorker</code>.
     */
    private static ThreadPoolWorker instance;

    /**
     * Guards access to instance.
     */
    private final static Object LOCK = new Object();
    private CommandOptions commandOptions;
    /**
     * Null until extractPoolNames runs on first use. After that it is sorted and its contents are
     * reused by every later substitution.
     */
    private List<String> threadPoolNames = null;
    private String concatenatedPoolNames = null;

    /**
     * Optional directory beneath the SPLEBASE directory where the weblogic override property files can be found
     * and will be used in place of the regular properties files.
     */
    private String weblogicOverridePropsDir = null;

    /**
     * Constructor.
     *
     * @param args the original command line arguments
     */
    public ThreadPoolWorker(String[] args) {
        super(args);
    }

    /**
     * Main.
     *
     * @param args the provided command line arguments
     */
    public static void main(String[] args) {
        ThreadPoolWorker threadPoolWorker = new ThreadPoolWorker(args);
        // Published under LOCK before run() so that shutdown(...) called from another thread can
        // find this worker.
        synchronized (LOCK) {
            instance = threadPoolWorker;
        }
        threadPoolWorker.run();
        threadPoolWorker.shutdown();
        threadPoolWorker.logInfo("Shutting down with exit code 0");
        // The exit code is always 0 once run() returns.
        System.exit(0);
    }

    /**
     * Attempts to shutdown any ClusteredNode running in the JVM.
     * <p>
     * The shutdown request can be specified as forced where the shutdown is done immediately without regard to any
     * running threads, or it can be specified as a graceful shutdown where the node is not notified until the batch
     * thread pool is idle and once idle, notifies the node to go ahead and shutdown.
     * </p>
     * <p>
     * Although a clean shutdown is usually desired, there are no guarantees that batch work will be stopped in a timely
     * matter as a graceful shutdown waits forever for all batch work to complete before initiating the shutdown.
     * </p>
     *
     * @param forceShutdown
     *            a <code>boolean</code> determining if shutdown is forced (immediate) or not.
     * @deprecated Shutdown is that: shutdown. Because of the unpredictability of clean shutdowns, shutdowns
     *             should be treated as instantaneous, regardless of whether they are requested as clean or forced.
     */
    @Deprecated
    public static void shutdown(boolean forceShutdown) {
        if (forceShutdown) {
            shutdown(null);
        } else {
            // A condition that always answers true keeps waiting until the node is idle.
            shutdown(() -> true);
        }
    }

    /**
     * Attempts to shutdown any ClusteredNode running in the JVM.
     * <p>
     * The shutdown request can be specified as forced where the shutdown is done immediately without regard to any
     * running threads, or it can be specified as a graceful shutdown where the node is not notified until the batch
     * thread pool is idle and once idle, notifies the node to go ahead and shutdown.
     * </p>
     * <p>
     * Although a clean shutdown is usually desired, there are no guarantees that batch work will be stopped in a timely
     * matter as a graceful shutdown waits forever for all batch work to complete before initiating the shutdown.
     * </p>
     *
     * @param waitCondition
     *            the condition under which ShutDown will wait for the batch thread pool to complete. If null, the
     *            shutdown is forced and batch threads are aborted when the node is shutdown. Otherwise the
     *            shutdown waits until the node is idle.
     */
    public static void shutdown(ShutDownWaitCondition waitCondition) {
        synchronized (LOCK) {
            if (instance == null) {
                // Only main sets the instance, so shutdown cannot be requested before main has
                // run.
                throw new RuntimeException("Aborting shutdown request because threadPoolWorker has not been properly initialized");
            }
        }
        // The cache flush listener is stopped before the grid node is asked to stop, in both the
        // forced and the graceful case.
        instance.shutdown();
        if (waitCondition == null) {
            instance.logInfo("Forced shutdown of batch node requested. Any running threads will be aborted");
        } else {
            instance.logInfo("Graceful shutdown of batch node requested. All running threads will be given time to complete, but no new work will be accepted by this node");
        }

        ClusteredNode node = (ClusteredNode)StandaloneExecuter.getGridNode();
        // The grid node is null until the standalone executer has created it. In that case only
        // the listener stop above takes effect.
        if (node == null) {
            instance.logError("This batch node is not fully initialized. The shutdown will be immediate");
        } else {
            if (waitCondition == null) {
                node.stop();
            } else {
                node.stopWhenIdle(waitCondition);
            }
        }
    }

    public void setWeblogicOverridePropsDir(String weblogicOverridePropsDir) {
        this.weblogicOverridePropsDir = weblogicOverridePropsDir;
    }

    public boolean initialize() {
        commandOptions = new CommandOptions(getArguments());
        return super.initialize(commandOptions);
    }

    boolean run() {
        // Options are parsed again from the same arguments; parsing and validation happen in the
        // CommandOptions constructor.
        commandOptions = new CommandOptions(getArguments());
        return super.run(commandOptions);
    }

    public void shutdown() {
        CacheFlushManager.stopListener();
    }

    /**
     * Returns the base property files to be passed to StandaloneExecuter: the label-specific file if a label was
     * given, otherwise the default worker property file.
     *
     * @return the list of this worker's base property files
     */
    @Override
    List<String> getBasePropertyFiles() {
        List<String> propertyFiles = new ArrayList<String>();
        String label = commandOptions.getLabel();
        if (isBlankOrNull(label)) {
            // A blank or missing label uses threadpoolworker.properties.
            propertyFiles.add(getFullPathIfRequired(PROPERTIES_FILE));
        } else {
            String fname = getFullPathIfRequired(POOL_PROPERTIESFILE_PREFIX + "." + label + "." + POOL_PROPERTIESFILE_SUFFFIX);
            // Fails when a bare label file name is not on the system classpath, so a mistyped
            // label stops startup.
            validateLabelPropertiesFile(fname);
            propertyFiles.add(fname);
        }

        return propertyFiles;
    }

    private String getFullPathIfRequired(String filename) {

        // speed things up in the normal case (non-weblogic)
        if (! ApplicationMode.getRunMode().equals(ApplicationRunMode.WL_TPW)) {
            // Outside WL_TPW the bare name is returned and resolved by the caller.
            return filename;
        }

        File file = getOverridePropertyFile(filename);
        if (file == null) {
            return filename;
        }
        // An absolute path contains a separator, so validateLabelPropertiesFile skips the
        // classpath lookup for override files.
        return file.getAbsolutePath();
    }

    /**
     * Returns null, after a debug message, when SPLEBASE is undefined, the run mode does not
     * qualify, or the directory or file is absent.
     */
    public File getOverridePropertyFile(String filename)
    {
        final String splebase = ApplicationProperties.EXT_SPLEBASE;

        if (splebase == null) {
            getLogger().debug("No override property file '" + filename + "' because no EXT_SPLEBASE defined");
            return null;
        }

        // Override files only apply in the web application, EJB and WebLogic thread pool worker run modes.
        final ApplicationRunMode runMode = ApplicationMode.getRunMode();
        if (runMode != ApplicationRunMode.WEB_APP && runMode != ApplicationRunMode.EJB && runMode != ApplicationRunMode.WL_TPW) {
            getLogger().debug("No override property file '" + filename + "' because application mode " + runMode + " is not WebApp, EJB or WL-TPW");
            return null;
        }

        if (this.weblogicOverridePropsDir == null) {
            getLogger().debug("No override property file '" + filename + "' because no override directory is set");
            return null;
        }

        // Look for the file in the override directory beneath SPLEBASE.
        File propsDir = new File(splebase, this.weblogicOverridePropsDir);
        if (! propsDir.exists()) {
            getLogger().debug("No override property file '" + filename + "' because directory "
                + propsDir.getAbsolutePath() + " does not exist");
            return null;
        }

        File propFile = new File(propsDir, filename);
        if (! propFile.isFile()) {
            getLogger().debug("No override property file '" + filename + "' because file does not exist in directory "
                + propsDir.getAbsolutePath());
            return null;
        }

        return propFile;
    }

    private void validateLabelPropertiesFile(String name) {
        // Only bare names are looked up on the classpath; a full path was already confirmed by
        // isFile().
        if (!name.contains(File.separator)) {
            if (ClassLoader.getSystemResource(name) == null) {
                String message = "Unable to find label-specific properties file " + name;

                // When logging is suppressed, report the error directly as well as raising it
                if (AbstractCommandOptions.suppressLogging()) {
                    // Logged here as well, because otherwise nothing would report the error while
                    // logging is suppressed.
                    logError(message);
                    throw new RuntimeException(message);

                } else {
                    throw LoggedException.raised(getLogger(), message);
                }
            }
        }
    }

    /**
     * Adds the worker's command line settings to the override properties.
     */
    @Override
    void buildOverrideProperties() {
        // A worker never acts as a submitter.
        addToPropertyBuffer("com.norritec.batch.submitter", "false");
        // Null when -d is absent; otherwise "true" or "false" from Y or N.
        addToPropertyBuffer("com.norritec.batch.scheduler.daemon", commandOptions.getSchedulerDaemon());

        if (commandOptions.getThreadPoolSpecs() != null) {
            // Convert the command line spec into properties. e.g. Command line said "DEFAULT=3,ONLINE=8,SEGMENT=2",
            // this loop will create:
            // com.norritec.grid.distThreadPool.threads.DEFAULT=3
            // com.norritec.grid.distThreadPool.threads.ONLINE=8
            // com.norritec.grid.distThreadPool.threads.SEGMENT=2

            String[] threadPoolSpecs = commandOptions.getThreadPoolSpecs().split(",");
            // Remove the standard properties first so we can add { DEFAULT, 3}, {ONLINE, 8} and {SEGMENT, 2} to the final property file.
            removePropertiesWithPrefix("com.norritec.grid.distThreadPool.threads");
            for (String threadPoolSpec : threadPoolSpecs) {
                String[] nameValue = threadPoolSpec.split("=");
                // Each spec has exactly one '=' because validateThreadPools checked it during
                // parsing.
                addToPropertyBuffer("com.norritec.grid.distThreadPool.threads." + nameValue[0], nameValue[1]);
            }
        }
    }

    /**
     * Performs engine-specific preparation for execution, and then invokes the standalone executer.
     */
    @Override
    void invokeStandaloneExecuter() {
        // Integer.getInteger returns the default 0 when the property is missing or not a number; 0
        // or less disables self destruct.
        int minutes = Integer.getInteger(SELF_DESTRUCT_MINS_PROP, 0);
        if (minutes > 0) {
            // Started before the executer, so the countdown runs from worker startup.
            new Thread(new Terminator(minutes),"Terminator").start();
        }
        StandaloneExecuter.initForTPW();
        super.invokeStandaloneExecuter();
    }

    /**
     * Additionally replaces the {logid} variable according to the configured log id mode.
     */
    @Override
    String substituteLocalVariables(String propString) {
        String result = super.substituteLocalVariables(propString);
        if (!result.contains(LOG_ID_VAR)) {
            return result;
        }

        if (LOG_ID.equals(LOG_ID_NONE)) {
            return result.replace(LOG_ID_VAR, "");
        }

        if (LOG_ID.equals(LOG_ID_LABEL)) {
            // Read from the raw arguments, so it works whether or not commandOptions has been
            // built yet.
            String label = getLabelFromArgs();
            if (!isBlankOrNull(label)) {
                return result.replace(LOG_ID_VAR, "." + label);
            }
        }

        if (threadPoolNames == null) {
            extractPoolNames();
        }

        if (threadPoolNames.size() == 0) {
            // The added empty name means the list is no longer empty on later calls, so they take
            // the paths below instead.
            threadPoolNames.add("");
            return result.replace(LOG_ID_VAR, INVALID_LOG_ID);
        }

        if (LOG_ID.equals(LOG_ID_POOL)) {
            return result.replace(LOG_ID_VAR, "." + threadPoolNames.get(0));
        }

        return result.replace(LOG_ID_VAR, "." + concatenatedPoolNames);
    }

    /**
     * Returns the token after "-l", or null when "-l" is absent or is the last argument.
     */
    private String getLabelFromArgs() {
        boolean found = false;
        for (String arg : getArguments()) {
            if (found) {
                return arg.trim();
            }
            if (arg.trim().equals("-l")) {
                found = true;
            }
        }
        return null;
    }

    private void extractPoolNames() {
        boolean savedSilent = AbstractCommandOptions.silentMode(); // don't print messages while we are loading properties
        // Silent mode is restored at the end of this method.
        AbstractCommandOptions.silentMode(true);

        concatenatedPoolNames = new String("");
        // A -p argument takes precedence over pools in threadpoolworker.properties.
        threadPoolNames = getPoolsFromArgs();
        if (threadPoolNames == null) {
            threadPoolNames = new ArrayList<String>();
            Properties props = cpathLoad(PROPERTIES_FILE);
            for (Object prop : props.keySet()) {
                String propName = (String) prop;
                // LOCAL pools are never part of the log id.
                if (propName.startsWith("com.norritec.grid.distThreadPool.threads.") && !propName.startsWith("com.norritec.grid.distThreadPool.threads.LOCAL")) {
                    // propName may well look something like "com.norritec.grid.distThreadPool.threads.${DEFAULT_POOL_NAME}".
                    // Evaluate it below.
                    String poolname = propName.replace("com.norritec.grid.distThreadPool.threads.", "").trim();
                    // Names of one character or less are dropped.
                    if (poolname.length() > 1) {
                        threadPoolNames.add(poolname);
                    }
                }
            }
        }

        // evaluate the pool names, so that we don't end up with the names of local pools in the list if the property
        // tries to do something like "com.norritec.grid.distThreadPool.threads.${!LOCAL_POOL_NAMES!}"

        for (int i = 0; i < threadPoolNames.size(); i++) {
            // Resolves ${...} references, so a property whose suffix is a variable yields the real
            // pool name.
            String pool = evaluateStringWithVariables(threadPoolNames.get(i), null);
            threadPoolNames.set(i, pool);
        }

        // Sorted so the log id does not depend on argument or property order.
        Collections.sort(threadPoolNames);
        String concat = new String("");
        for (String name : threadPoolNames) {
            concatenatedPoolNames += concat + name;
            concat = "_";
        }
        AbstractCommandOptions.silentMode(savedSilent);
    }

    private List<String> getPoolsFromArgs() {
        String poolArg = null;
        boolean found = false;
        for (String arg : getArguments()) {
            if (found) {
                poolArg = arg.trim();
                break;
            }
            // Matches the raw "-p" token, independent of the parsed options.
            if (arg.trim().equals("-p")) {
                found = true;
            }
        }
        if (poolArg == null) {
            return null;
        }
        // Removes each "=count" part; for example, "DEFAULT=5,ONLINE=3" gives [DEFAULT, ONLINE].
        // Arrays.asList returns a fixed-size list, so set and sort work on it but add does not.
        return Arrays.asList(poolArg.split("=.*?,|=.*"));
    }

    /**
     * Encapsulates knowledge of which command options are supported and the processing of the command line.
     */
    private final class CommandOptions extends AbstractCommandOptions {

        private static final String THREADPOOLO = "p";
        private static final String THREADPOOLDESC = "Thread pool(s) offered by this worker node.  Consists of one or more name=value pairs, where \"name\" is "
                + "the name of the pool and \"value\" the number of threads offered in the pool.\n"
                + "For example, DEFAULT=5,ONLINE=3";
        private static final String THREADPOOLARG = "poolname=threads,poolname=threads,...";

        private static final String SCHEDULERDAEMONO = "d";
        private static final String SCHEDULERDAEMONDESC = "Scheduler daemon switch.\n"
                + "Y = host scheduler daemon in this worker node; N = do not host scheduler daemon (system default).";
        private static final String SCHEDULERDAEMONARG = "Y|N";

        private static final String LABELO = "l";
        private static final String LABELDESC = "Label for this worker node.\n"
                + "Labels associate workers with the same configuration. The configuration for a label is specified in its threadpoolworker.[label].properties file.";
        private static final String LABELARG = "label name";

        private String schedulerDaemon = null;

        CommandOptions(String[] args) {
            super(args);
            addOption(THREADPOOLO, THREADPOOLDESC, THREADPOOLARG, false);
            addOption(SCHEDULERDAEMONO, SCHEDULERDAEMONDESC, SCHEDULERDAEMONARG, false);
            addOption(LABELO, LABELDESC, LABELARG, false);
            // Options must be registered before parse, so parse can recognise -p, -d and -l.
            parse(args);
        }

        @Override
        void validateOptions() {
            super.validateOptions();

            String threadPools = getThreadPoolSpecs();
            if (threadPools != null) {
                validateThreadPools(threadPools);
            }

            String daemonSwitch = getCmdLine().getOptionValue(SCHEDULERDAEMONO);
            if (daemonSwitch != null) {
                // Upper-cased so y and n are also accepted.
                daemonSwitch = daemonSwitch.toUpperCase();
                validateAndSetDaemon(daemonSwitch);
            }
        }

        private void validateThreadPools(String threadPools) {
            String[] threadPoolSpecs = threadPools.split(",");
            String[] nameValue = null;

            for (String threadPoolSpec : threadPoolSpecs) {
                nameValue = threadPoolSpec.split("=");
                // Rejects specs such as "DEFAULT" or "A=1=2"; the count must then pass
                // validateNumeric.
                if (nameValue.length != 2) {
                    logErrorAndAbort("Thread pool (-" + THREADPOOLO + ") configuration " + threadPoolSpec + " is invalid");
                }
                validateNumeric("p " + threadPoolSpec, nameValue[1]);
            }
        }

        private void validateAndSetDaemon(String daemonSwitch) {
            if (daemonSwitch.equals("Y")) {
                schedulerDaemon = "true";
            } else if (daemonSwitch.equals("N")) {
                schedulerDaemon = "false";
            } else {
                logErrorAndAbort("Daemon switch (-" + SCHEDULERDAEMONO + ") \"" + daemonSwitch + "\" is invalid");
            }
        }

        private String getThreadPoolSpecs() {
            return getCmdLine().getOptionValue(THREADPOOLO);
        }

        private String getSchedulerDaemon() {
            return schedulerDaemon;
        }

        private String getLabel() {
            return getCmdLine().getOptionValue(LABELO);
        }

    }

    /**
     * A Runnable to terminate the JVM a specified number of minutes from the startup of this TPW as set by the
     * {@link ThreadPoolWorker#SELF_DESTRUCT_MINS_PROP} property.
     */
    private final class Terminator implements Runnable {
        private final int minutes;

        private Terminator(int minutes) {
            this.minutes = minutes;
        }

        @Override
        public void run() {
            waitForSelfDestructMins();
            selfDestruct();
        }

        private void waitForSelfDestructMins() {
            try {
                logInfo("This JVM has been configured to self destruct in " + minutes + " minute(s).");
                // An interrupt ends the wait with an exception, so the JVM is not terminated.
                TimeUnit.MINUTES.sleep(minutes);
            } catch (InterruptedException e) {
                throw LoggedException.raised(
                    getLogger(),
                    "Unexpected interrupt while waiting for time to self destruct. This"
                        + " JVM may need to be manually killed");
            }
        }

        private void selfDestruct() {
            logInfo("JVM has been alive for longer than " + minutes + " minute(s). Terminating now.");
            // Exit code 9 distinguishes self destruct from the normal exit 0 in main.
            System.exit(9);
        }

    }
}
