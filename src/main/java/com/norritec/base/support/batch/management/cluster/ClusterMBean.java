package com.norritec.base.support.batch.management.cluster;

/**
 * Management interface of the batch cluster.
 */
public interface ClusterMBean {

    String getName();

    /**
     * @return the address (well-known or multicast) members use to reach the cluster
     */
    String getAddress();

    String getPort();

    /**
     * Registers the MBeans of the cluster's services, their members and their threads, as the
     * cluster has them now.
     */
    void registerClusterMBeans();

    void unregisterClusterMBeans();

    /**
     * @return the cluster's services, members and threads as text
     */
    String getClusterAsString();
}
