package com.norritec.base.support.batch.management;

/**
 * Management interface of the clustered batch node of a JVM.
 */
public interface ActiveClusteredNodeMBean {

    String getJVMName();

    int getPID();

    /**
     * @return the content of the cluster caches as text
     */
    String displayClusterCache();

    /**
     * @return the node's cluster, member, pools, work in progress and last cache flush
     */
    String getInfo();

    /**
     * Stops the node: the work it runs is ended at once.
     */
    void stopNode();

    /**
     * Flushes the caches of every member of the cluster.
     */
    void flushAllCaches();
}
