package com.norritec.base.support.batch.management;

import com.norritec.base.support.grid.node.DistributedGridNode;
import com.norritec.base.support.management.ManagedResource;

/**
 * Publishes the distributed grid node of this JVM as an MBean (service=GridNode).
 */
public class ActiveGridNode extends ManagedResource implements ActiveGridNodeMBean {

    private final DistributedGridNode gridNode;

    public ActiveGridNode(DistributedGridNode gridNode) {
        this.gridNode = gridNode;
    }

    @Override
    protected String getParameters() {
        return "service=GridNode";
    }

    public void stopGridNode() {
        gridNode.stop();
    }
}
