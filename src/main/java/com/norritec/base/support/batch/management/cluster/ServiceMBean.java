package com.norritec.base.support.batch.management.cluster;

/**
 * Management interface of a thread pool (a service) of the batch cluster.
 */
public interface ServiceMBean {

    /**
     * @return the name of the thread pool
     */
    String getName();

    /**
     * @return the threads of the pool's members that are free
     */
    int getAvailableThreads();

    int getNumberOfMembers();
}
