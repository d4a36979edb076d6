package com.norritec.base.support.batch.management.cluster;

/**
 * Management interface of a member (a worker JVM) of a thread pool of the batch cluster.
 */
public interface MemberMBean {

    /**
     * @return the content of the member's cluster caches as text
     */
    String displayClusterCache();

    String getInfo();

    String getJVMName();

    int getPID();

    /**
     * Stops the member's batch node.
     */
    void stopNode();

    String getHostName();

    int getMemberId();

    void flushAllCaches();
}
