/*
 * Publishes one ClusteredNode as a management bean. getParameters gives the name part
 * service=ClusteredNode, and the getters and both operations pass straight to the wrapped node.
 * getInfo joins several node readings into one text, and no state is kept beyond the node
 * reference.
 */
package com.norritec.base.support.batch.management;

import com.norritec.base.support.cluster.BatchClusterCache;
import com.norritec.base.support.cluster.ClusteredNode;
import com.norritec.base.support.management.ManagedResource;

/**
 * Publishes the clustered batch node of this JVM as an MBean (service=ClusteredNode).
 */
public class ActiveClusteredNode extends ManagedResource implements ActiveClusteredNodeMBean {

    private final ClusteredNode node;

    public ActiveClusteredNode(ClusteredNode node) {
        this.node = node;
    }

    @Override
    protected String getParameters() {
        return "service=ClusteredNode";
    }

    public String getJVMName() {
        return node.getJVMName();
    }

    public int getPID() {
        return node.getPID();
    }

    /**
     * Asks the static BatchClusterCache helper, not the wrapped node.
     */
    public String displayClusterCache() {
        return BatchClusterCache.displayCache();
    }

    public String getInfo() {
        // Builds six lines joined by newline characters, with none after the last. Appended
        // objects go through String.valueOf, so a null reading prints as null.
        StringBuilder info = new StringBuilder();
        info.append("Cluster: ").append(node.getClusterName()).append('\n');
        info.append("JVM name: ").append(node.getJVMName()).append(", PID: ").append(node.getPID()).append('\n');
        info.append("Thread pools: ").append(node.getGridNodeConfiguration().getDistThreadPoolThreadsById()).append('\n');
        info.append("Work in progress: ").append(node.getMyInProgressWorkDescriptions()).append('\n');
        info.append("Last cache flush: ").append(node.getLastFlushTime()).append('\n');
        info.append("Being stopped: ").append(node.isBeingStopped());
        return info.toString();
    }

    public void stopNode() {
        node.stop();
    }

    public void flushAllCaches() {
        node.flushAllCaches();
    }
}
