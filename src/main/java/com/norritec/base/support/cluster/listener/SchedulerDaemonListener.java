package com.norritec.base.support.cluster.listener;

import com.norritec.base.support.cluster.ClusteredNode;
import com.norritec.base.support.cluster.SchedulerDaemon;

/**
 * Listens to the scheduler daemon cache, whose entry names the member that runs the scheduler
 * daemon, and starts the daemon on this node when that member is this node's.
 */
public class SchedulerDaemonListener extends AbstractDaemonListener {

    public SchedulerDaemonListener(ClusteredNode node) {
        super(SchedulerDaemon.NAME, node);
    }

    @Override
    protected Thread newDaemon(ClusteredNode node) {
        return new SchedulerDaemon(node);
    }
}
