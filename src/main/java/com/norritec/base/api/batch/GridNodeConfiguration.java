package com.norritec.base.api.batch;

import com.norritec.base.domain.common.grid.DistributedThreadPoolId;
import com.norritec.base.support.batch.management.BatchManagementRegistrar;
import com.norritec.base.support.cluster.ClusteredNode;
import com.norritec.base.support.grid.node.DistributedGridNode;
import com.norritec.base.support.grid.node.Grid;
import com.norritec.base.support.grid.node.SingleThreadedGrid;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.rmi.dgc.VMID;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * @webref batch
 * 
 *         Grid-node configuration.
 */
public class GridNodeConfiguration {

    public static final String EXECUTION_MODE_THIN = "THIN";

    /*
     * Distributed mode has been deprecated. Please use CLUSTERED mode instead
     */
    public static final String EXECUTION_MODE_DISTRIBUTED = "DISTRIBUTED";

    public static final String EXECUTION_MODE_CLUSTERED = "CLUSTERED";

    public static final String EXECUTION_MODE_EXTENDED = "EXTENDED";

    private final static Logger logger = LoggerFactory.getLogger(GridNodeConfiguration.class);

    /**
     * @webref batch
     * 
     *         Names of the recognized batch grid node configuration properties.
     */
    public static final class PropertyNames {

        /**
         * Operational mode of batch grids - 'DISTRIBUTED', 'CLUSTERED', 'EXTENDED' or 'THIN'.
         */
        public static final String EXECUTION_MODE = "com.norritec.grid.executionMode";

        /**
         * Name of the batch grid 'space'.
         */
        public static final String SPACE_NAME = "com.norritec.grid.spaceName";

        /**
         * If true, indicates that the node will connect to the bundling node and there-by creating an online node.
         * 
         */
        public static final String ONLINE_NODE = "com.norritec.grid.online.enabled";

        /**
         * Number of distributed thread pool threads in the node.
         */
        public static final String LOCAL_THREAD_POOL_THREADS = "com.norritec.grid.distThreadPool.threads.LOCAL";

        /**
         * Prefix to the number of distributed thread pool threads in the node for a named thread pool.
         */
        public static final String THREAD_POOL_THREADS = "com.norritec.grid.distThreadPool.threads";

        /**
         * Configures whether this node can act as a RunLauncher daemon.
         */
        public static final String SCHEDULER_DAEMON = "com.norritec.batch.scheduler.daemon";

        /*
        * Run rate for cluster maintenance 
         */
        public static final String CLUSTER_POLL_TIME = "com.norritec.batch.cluster.pollTimeInSeconds";

        /**
         * Number of batch worker threads that will be created during a cluster submitter run for job/run launching.
         */
        public static final String CLUSTER_EVENT_THREADS_LIMIT = "com.norritec.batch.cluster.eventThreadsLimit";

        /**
         * Sets the name of the registered batch client for the current JVM.
         */
        public static final String CLUSTER_JVM_NAME = "com.norritec.batch.cluster.jvmName";

        /**
         * Used to pass JVM Options when creating a Batch Worker.
         */
        public static final String JVM_OPTION = "com.tortador.batch.jvmoptions";

        /**
         * Interval, in seconds, between the housekeeping flushes of excess cluster work.
         */
        public static final String CLUSTER_FLUSH_INTERVAL = "com.norritec.batch.cluster.flushIntervalInSeconds";

        /**
         * If true, the housekeeping daemon does not flush excess cluster work automatically.
         */
        public static final String CLUSTER_DISABLE_AUTO_FLUSH = "com.norritec.batch.cluster.disableAutoFlush";

        /**
         * If true, the node does not poll the batch job queue for cancelled jobs.
         */
        public static final String CLUSTER_DISABLE_JOB_QUEUE_CANCELLATION = "com.norritec.batch.cluster.disableJobQueueCancellation";
        
        private PropertyNames() {
        }
    }

    /**
     * @webref batch
     * 
     *         Default values for recognized node configuration properties.
     */
    public static final class DefaultValues {

        public static final String EXECUTION_MODE = EXECUTION_MODE_DISTRIBUTED;

        public static final String SPACE_NAME = "MAIN";

        public static final int LOCAL_THREAD_POOL_THREADS = 5;

        public static final String ONLINE_NODE = "false";

        public static final String SCHEDULER_DAEMON = "false";

        public static final String CLUSTER_POLL_TIME_SEC = "10";

        public static final String CLUSTER_EVENT_THREADS_LIMIT = "4";

        public static final String CLUSTER_FLUSH_INTERVAL_SEC = "60";

        public static final String CLUSTER_DISABLE_AUTO_FLUSH = "false";

        public static final String CLUSTER_DISABLE_JOB_QUEUE_CANCELLATION = "false";

        private DefaultValues() {
        }
    }

    /**
     * Whether the JVM runs batch in a cluster (CLUSTERED or EXTENDED execution mode). Set by the most recently
     * created configuration; false until one is created.
     */
    public static volatile boolean isClusteredExecutionMode = false;

    private String spaceName = null;

    /**
     * Maps each pool to its thread count. It is filled only for DISTRIBUTED, CLUSTERED and
     * EXTENDED nodes and stays empty for THIN.
     */
    private final Map<DistributedThreadPoolId, Integer> distThreadPoolThreadsById = new HashMap<DistributedThreadPoolId, Integer>();

    /**
     * The VMID suffix makes the local pool id unique to this JVM.
     */
    private final DistributedThreadPoolId localThreadPoolId = new DistributedThreadPoolId("LOCAL_THREAD_POOL:"
            + new VMID().toString());

    private boolean isDistributedNode;

    private boolean isClustered;

    private boolean isSchedulerDaemon = false;

    private boolean isJobSubmitter;

    private boolean isExtended;

    private int pollTime;

    private int eventThreadsLimit;

    private String jvmName;

    private int flushIntervalInSeconds;

    private boolean autoFlushDisabled;

    private boolean jobQueueCancellationDisabled;

    public GridNodeConfiguration(final Properties properties) {

        // The mode match is exact and case-sensitive. When the property is unset, the default is
        // the deprecated DISTRIBUTED mode.
        String executionModeString = properties.getProperty(PropertyNames.EXECUTION_MODE,
                DefaultValues.EXECUTION_MODE);

        if (!executionModeString.equals(EXECUTION_MODE_DISTRIBUTED) && !executionModeString.equals(EXECUTION_MODE_CLUSTERED)
                && !executionModeString.equals(EXECUTION_MODE_THIN) && !executionModeString.equals(EXECUTION_MODE_EXTENDED)) {
            throw LoggedException.raised(logger, "Invalid " + PropertyNames.EXECUTION_MODE + " property value: "
                    + executionModeString);
        }
        // The submitter flag defaults to true. Surrounding spaces are trimmed and the case is
        // ignored, so " true " also counts.
        isJobSubmitter = properties
                .getProperty("com.norritec.batch.submitter", "TRUE").trim().toUpperCase().equals("TRUE");

        isExtended = executionModeString.equals(EXECUTION_MODE_EXTENDED);

        // EXTENDED is rejected unless the node is a submitter.
        if (!isJobSubmitter && isExtended) {
            throw LoggedException.raised(logger, "EXTENDED " + PropertyNames.EXECUTION_MODE + " property value is only valid on submitter nodes");
        }
        // The deprecation warning is only logged on non-submitter nodes.
        if (executionModeString.equals(EXECUTION_MODE_DISTRIBUTED) && !isJobSubmitter) {
            logger.warn("Execution mode " + EXECUTION_MODE_DISTRIBUTED + " has been deprecated. Please use " + EXECUTION_MODE_CLUSTERED + " mode");
        }
        isDistributedNode = executionModeString.equals(EXECUTION_MODE_DISTRIBUTED);
        // EXTENDED also counts as clustered; only isExtended tells the two modes apart.
        isClustered = executionModeString.equals(EXECUTION_MODE_CLUSTERED) || isExtended;

        // A clustered or extended submitter takes its space name from the submitter thread pool
        // property, and construction fails without it. All other nodes use the space name
        // property, defaulting to "MAIN".
        if (isClustered() && isJobSubmitter()) {
            spaceName = properties.getProperty("com.norritec.batch.submitter.distThreadPool");
            if (spaceName == null) {
                throw LoggedException.raised(logger, "\n\nNo threadpool specified. Terminating...\n\n");
            }
        } else {
            spaceName = properties.getProperty(PropertyNames.SPACE_NAME, DefaultValues.SPACE_NAME);
        }
        
        final String schedulerNodeString = properties.getProperty(PropertyNames.SCHEDULER_DAEMON,
                DefaultValues.SCHEDULER_DAEMON);
        // Only a case-insensitive "true" turns the scheduler daemon on; blank or any other value
        // leaves it off.
        isSchedulerDaemon = StringUtilities.notEmptyOrBlank(schedulerNodeString)
                && "TRUE".equalsIgnoreCase(schedulerNodeString);
        
        // Non-numeric values throw NumberFormatException from the constructor; no range is
        // checked.
        pollTime = new Integer(properties.getProperty(PropertyNames.CLUSTER_POLL_TIME, DefaultValues.CLUSTER_POLL_TIME_SEC));
        eventThreadsLimit = new Integer(properties.getProperty(PropertyNames.CLUSTER_EVENT_THREADS_LIMIT, DefaultValues.CLUSTER_EVENT_THREADS_LIMIT));
        jvmName = properties.getProperty(PropertyNames.CLUSTER_JVM_NAME, "");
        flushIntervalInSeconds = Integer.parseInt(properties.getProperty(PropertyNames.CLUSTER_FLUSH_INTERVAL,
                DefaultValues.CLUSTER_FLUSH_INTERVAL_SEC).trim());
        autoFlushDisabled = Boolean.parseBoolean(properties.getProperty(PropertyNames.CLUSTER_DISABLE_AUTO_FLUSH,
                DefaultValues.CLUSTER_DISABLE_AUTO_FLUSH).trim());
        jobQueueCancellationDisabled = Boolean.parseBoolean(properties.getProperty(
                PropertyNames.CLUSTER_DISABLE_JOB_QUEUE_CANCELLATION, DefaultValues.CLUSTER_DISABLE_JOB_QUEUE_CANCELLATION).trim());
        isClusteredExecutionMode = isClustered;

        if (isDistributedNode) {
            // The local pool size takes the LOCAL property first, then the submitter threadCount,
            // then 5.
            final String defaultThreadPoolThreads = properties.getProperty(
                    "com.norritec.batch.submitter.threadCount", Integer.toString(DefaultValues.LOCAL_THREAD_POOL_THREADS));
            
            final Integer localThreadPoolThreads = new Integer(properties.getProperty(
                    PropertyNames.LOCAL_THREAD_POOL_THREADS, defaultThreadPoolThreads));
            distThreadPoolThreadsById.put(localThreadPoolId, localThreadPoolThreads);
            if (isSchedulerDaemon) {
                // The scheduler daemon pool gets one thread, and only on DISTRIBUTED nodes.
                distThreadPoolThreadsById.put(DistributedThreadPoolId.SCHEDULER_DAEMON_THREAD_POOL, 1);
            }
        }
        if (isDistributedNode || isClustered) {
            processNamedThreadPools(properties);
        }
    }

    /**
     * @return the appropriate implementation of {@link Grid} depending on the configuration properties
     */
    public Grid createGrid() {
        // DISTRIBUTED is checked before clustered. Both node kinds are registered with the batch
        // management registrar, while THIN gets a single-threaded grid for the current space name.
        if (isDistributedNode) {
            DistributedGridNode gridNode = DistributedGridNode.newInstance(this);
            BatchManagementRegistrar.getInstance().register(gridNode);
            return gridNode;
        }
        else if (isClustered) {
            ClusteredNode clusteredNode = ClusteredNode.newInstance(this);
            BatchManagementRegistrar.getInstance().register(clusteredNode);
            return clusteredNode;
        }
        return new SingleThreadedGrid(spaceName);
    }

    private void processNamedThreadPools(final Properties properties) {
        // keySet() does not include entries held only in the Properties defaults, so such pool
        // settings are not seen.
        for (Iterator iter = properties.keySet().iterator(); iter.hasNext();) {
            String originalKey = (String) iter.next();
            if (!originalKey.startsWith(PropertyNames.THREAD_POOL_THREADS)) {
                continue;
            }
            // Keys starting with the LOCAL property name are skipped here; the constructor handles
            // the local pool.
            if (!originalKey.startsWith(PropertyNames.LOCAL_THREAD_POOL_THREADS)) {
                // The key needs at least one separator and one name character beyond the prefix.
                if (originalKey.length() < (PropertyNames.THREAD_POOL_THREADS.length() + 2)) {
                    throw LoggedException.raised(logger, "Distributed Thread Pool Threads property must include a pool name ("
                            + originalKey + ") for example: " + PropertyNames.THREAD_POOL_THREADS + ".GLOBAL=5");
                }
                // The prefix is 37 characters long, so substring(38) turns
                // "com.norritec.grid.distThreadPool.threads.GLOBAL" into the pool name "GLOBAL".
                String poolThreadsKey = originalKey.substring(PropertyNames.THREAD_POOL_THREADS.length() + 1);
                DistributedThreadPoolId threadPoolId = new DistributedThreadPoolId(poolThreadsKey);
                String poolThreadsValue = properties.getProperty(originalKey);
                int poolThreads = 0;
                try {
                    poolThreads = Integer.parseInt(poolThreadsValue);
                } catch (NumberFormatException e) {
                    throw LoggedException.wrap(logger, "Cannot parse the number of thread pool threads into an integer from property " + originalKey, e);
                }
                // Zero and negative counts are stored as given.
                distThreadPoolThreadsById.put(threadPoolId, poolThreads);
            }
        }
    }

    /**
     * Getter for the threadpool identifier for this node
     * @return a threadpool ID
     */
    public DistributedThreadPoolId getLocalThreadPoolId() {
        return localThreadPoolId;
    }

    /**
     * Getter for the map of threadpool configurations for this node
     * @return a map of thread pools to thread counts
     */
    public Map<DistributedThreadPoolId, Integer> getDistThreadPoolThreadsById() {
        // This returns the live map, so changes by the caller alter this configuration.
        return distThreadPoolThreadsById;
    }

    /**
     * @return the name of the space to which this node belongs
     */
    public String getSpaceName() {
        return this.spaceName;
    }

    /**
     * Setter for node space name
     * @param spaceName  a String space name
     */
    public void setSpaceName(String spaceName) {
        // createGrid reads the current value, so a space name set here affects the single-threaded
        // grid it builds.
        this.spaceName = spaceName;
    }


    /**
     * allow overriding of this method to add validation checks
     */
    public void validate() {
    }

    public boolean isSchedulerDaemon() {
        return isSchedulerDaemon;
    }

    public boolean isDistributedNode() {
        return isDistributedNode;
    }

    public boolean isClustered() {
        return isClustered;
    }

    public boolean isJobSubmitter() {
        return isJobSubmitter;
    }

    public boolean isExtended() {
        return isExtended;
    }

    public int getPollTimeInSeconds() {
        return pollTime;
    }

    public int getEventThreadsLimit() {
        return eventThreadsLimit;
    }

    public String getJVMName() {
        return jvmName;
    }

    /**
     * @return the interval, in seconds, between flushes of excess cluster work
     */
    public int getflushIntervalInSeconds() {
        return flushIntervalInSeconds;
    }

    /**
     * @return whether excess cluster work is never flushed automatically
     */
    public boolean isAutoFlushDisabled() {
        return autoFlushDisabled;
    }

    /**
     * @return whether the node does not look for cancelled jobs in the batch job queue
     */
    public boolean disableJobQueueCancellation() {
        return jobQueueCancellationDisabled;
    }
}
