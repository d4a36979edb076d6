package com.norritec.base.support.cluster.listener;

import com.norritec.base.support.cluster.ClusteredNode;
import com.norritec.base.support.cluster.HousekeepingDaemon;

/**
 * Listens to the housekeeping daemon cache, whose entry names the member that runs the
 * housekeeping daemon, and starts the daemon on this node when that member is this node's.
 */
public class HousekeepingDaemonListener extends AbstractDaemonListener {

    public HousekeepingDaemonListener(ClusteredNode node) {
        super(HousekeepingDaemon.NAME, node);
    }

    @Override
    protected Thread newDaemon(ClusteredNode node) {
        return new HousekeepingDaemon(node);
    }
}
