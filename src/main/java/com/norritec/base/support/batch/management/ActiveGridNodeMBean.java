package com.norritec.base.support.batch.management;

/**
 * Management interface of the distributed grid node of a JVM.
 */
public interface ActiveGridNodeMBean {

    /**
     * Stops the grid node.
     */
    void stopGridNode();
}
