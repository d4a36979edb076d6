/*
 * Keeps one process-wide registry that exposes running batch work, cluster nodes, clusters and
 * grid nodes as JMX MBeans through ManagementRegistrar. It does so only when at least one JMX
 * connector URL is configured. Grid work is turned into a job or thread resource by its type. Once
 * registration succeeds, the resource is stored under its MBean id so that unregister and getMBean
 * can find it later. Node and grid resources are registered but not kept; only the latest cluster
 * is held. The register, unregister and getCluster methods lock the registrar, so calls from
 * different threads run one at a time.
 */
package com.norritec.base.support.batch.management;

import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.support.batch.AbstractBatchWork;
import com.norritec.base.support.batch.CobolBatchWork;
import com.norritec.base.support.batch.JavaBatchWork;
import com.norritec.base.support.batch.JobExecuterWork;
import com.norritec.base.support.batch.management.cluster.Cluster;
import com.norritec.base.support.cluster.ClusteredNode;
import com.norritec.base.support.grid.GridWork;
import com.norritec.base.support.grid.node.DistributedGridNode;
import com.norritec.base.support.management.ManagementRegistrar;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * Registers batch work and other grid work so it can be tracked via tools like
 * jconsole and other jmx tools.
 */
public final class BatchManagementRegistrar {

    private static final Logger logger = LoggerFactory.getLogger(BatchManagementRegistrar.class);

    // Only accessed through the synchronized getInstance method so that a single registrar is created.

    private static BatchManagementRegistrar instance;

    /**
     * Keyed by ActiveBatchResource.getMBeanId; holds only resources whose JMX registration
     * succeeded.
     */
    private Map<String, ActiveBatchResource> batchMBeans = new HashMap<String, ActiveBatchResource>();
    private Cluster cluster;

    private BatchManagementRegistrar() {

    }

    /**
     * Creates the single registrar on first use; it is synchronized on the class, so concurrent
     * first calls cannot create two.
     */
    public static synchronized BatchManagementRegistrar getInstance() {

        if (instance == null) {
            instance = new BatchManagementRegistrar();
        }
        return instance;
    }

    public synchronized void register(GridWork gridWork) {

        ActiveBatchResource activeBatchResource = createMBean(gridWork);

        // Work types other than job executers and Java or COBOL batch work get no resource and are
        // ignored.
        if (activeBatchResource == null) {
            return;
        }
        // If registration fails or no connectors exist, the resource is dropped, so a later
        // unregister finds nothing and does nothing.
        if (attemptToRegisterMBean(activeBatchResource)) {
            this.batchMBeans.put(activeBatchResource.getMBeanId(), activeBatchResource);
        }
    }

    public synchronized void register(ClusteredNode clusteredNode) {

        if (ApplicationProperties.getJMXConnectorURLs().length != 0) {

            ActiveClusteredNode activeNode = new ActiveClusteredNode(clusteredNode);
            ManagementRegistrar.getInstance().registerMBean(activeNode);
        }
    }

    public synchronized void register(String clusterName) {

        if (ApplicationProperties.getJMXConnectorURLs().length != 0) {

            // Replaces any earlier cluster; without connectors the field keeps its previous value,
            // which is null if no cluster was ever registered.
            cluster = new Cluster(clusterName);
            ManagementRegistrar.getInstance().registerMBean(cluster);
        }
    }

    /**
     * Returns null when no cluster has been registered.
     */
    public synchronized Cluster getCluster() {

        return cluster;
    }

    public synchronized void register(DistributedGridNode gridNode) {

        if (ApplicationProperties.getJMXConnectorURLs().length != 0) {

            ActiveGridNode activeGrid = new ActiveGridNode(gridNode);
            ManagementRegistrar.getInstance().registerMBean(activeGrid);
        }
    }

    private ActiveBatchResource createMBean(GridWork gridWork) {

        // Job executers are tested first, so work matching both branches is treated as a job.
        if (gridWork instanceof JobExecuterWork) {

            SubmissionParameters submissionParameters = ((JobExecuterWork) gridWork).getSubmissionParameters();
            return new ActiveBatchJob(submissionParameters);
        } else if (gridWork instanceof AbstractBatchWork) {

            SubmissionParameters submissionParameters = ((AbstractBatchWork) gridWork).getSubmissionParameters();

            if (gridWork instanceof JavaBatchWork) {

                return new ActiveJavaBatchThread(submissionParameters);
            } else if (gridWork instanceof CobolBatchWork) {

                // Batch work that is neither Java nor COBOL falls through to null.
                return new ActiveCobolBatchThread(submissionParameters, ((CobolBatchWork) gridWork).getLocalStorage());
            }
        }
        return null;
    }

    private boolean attemptToRegisterMBean(ActiveBatchResource activeBatchResource) {

        if (ApplicationProperties.getJMXConnectorURLs().length == 0) {

            // Without connectors only jobs log a warning; threads return false silently.
            if (activeBatchResource instanceof ActiveBatchJob) {

                logger.warn("No JMX MBeans for batch job " + activeBatchResource.getBatchCd()
                        + " will be registered because no JMX Connectors exist");
            }
            return false;
        } else {

            return ManagementRegistrar.getInstance().registerMBean(activeBatchResource);
        }
    }

    public synchronized void unregister(GridWork gridWork) {

        ActiveBatchResource activeBatchResource = getMBean(gridWork);

        if (activeBatchResource != null) {

            ManagementRegistrar.getInstance().unregisterMBean(activeBatchResource);
            this.batchMBeans.remove(activeBatchResource.getMBeanId());
        }
    }

    private ActiveBatchResource getMBean(GridWork gridWork) {

        if (gridWork instanceof JobExecuterWork) {

            SubmissionParameters submissionParameters = ((JobExecuterWork) gridWork).getSubmissionParameters();
            return getMBean(ActiveBatchJob.getMBeanId(submissionParameters));
        } else if (gridWork instanceof AbstractBatchWork) {

            SubmissionParameters submissionParameters = ((AbstractBatchWork) gridWork).getSubmissionParameters();
            // Uses the ActiveJavaBatchThread id for both Java and COBOL threads, the same id the
            // ActiveBatchResource constructor stored, so both kinds are found.
            return getMBean(ActiveJavaBatchThread.getMBeanId(submissionParameters));
        } else {
            return null;
        }
    }

    public ActiveBatchResource getMBean(String mbeanId) {

        // A null id returns null without touching the map.
        if (mbeanId == null) {

            return null;
        }
        return batchMBeans.get(mbeanId);
    }
}
