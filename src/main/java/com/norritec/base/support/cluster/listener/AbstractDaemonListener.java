package com.norritec.base.support.cluster.listener;

import com.norritec.base.support.cluster.ClusteredNode;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.tangosol.net.CacheFactory;
import com.tangosol.util.MapEvent;
import com.tangosol.util.MapListener;

/**
 * Listens to a daemon's cache: its one entry holds the id of the member that is to run the
 * daemon. When the entry is written with this member's id, the daemon is started here, unless
 * this listener's daemon is still running. A daemon that is interrupted writes the entry again,
 * which starts a new one.
 */
@SuppressWarnings("rawtypes")
abstract class AbstractDaemonListener implements MapListener {

    private static final Logger logger = LoggerFactory.getLogger(AbstractDaemonListener.class);

    private final String daemonName;
    private final ClusteredNode node;
    private Thread daemon;

    AbstractDaemonListener(String daemonName, ClusteredNode node) {
        this.daemonName = daemonName;
        this.node = node;
    }

    protected abstract Thread newDaemon(ClusteredNode node);

    public void entryInserted(MapEvent evt) {
        startIfMine(evt.getNewValue());
    }

    public void entryUpdated(MapEvent evt) {
        startIfMine(evt.getNewValue());
    }

    public void entryDeleted(MapEvent evt) {
        // the member that takes the daemon over writes the entry again
    }

    private synchronized void startIfMine(Object memberId) {
        if (!(memberId instanceof Integer)) {
            return;
        }
        int myMemberId = CacheFactory.ensureCluster().getLocalMember().getId();
        if (((Integer) memberId).intValue() != myMemberId) {
            return;
        }
        if (daemon != null && daemon.isAlive()) {
            return;
        }
        logger.info("Starting the " + daemonName + " on member " + myMemberId);
        daemon = newDaemon(node);
        daemon.start();
    }
}
