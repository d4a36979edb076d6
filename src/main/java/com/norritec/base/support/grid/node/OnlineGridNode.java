package com.norritec.base.support.grid.node;

import com.norritec.base.api.batch.GridNodeConfiguration;
import com.norritec.base.support.cluster.ClusteredNode;
import com.norritec.base.support.grid.space.Stoppable;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Properties;

/**
 * The grid node that an online (web or service) JVM runs when the application properties ask for
 * it (com.norritec.grid.online.enabled): a worker node, offering the thread pools that the
 * properties configure, in the online JVM.
 */
public final class OnlineGridNode {

    private static final Logger logger = LoggerFactory.getLogger(OnlineGridNode.class);

    private static Grid gridNode = null;

    private OnlineGridNode() {
    }

    /**
     * @return whether the online JVM is to run a grid node
     */
    public static boolean shouldBootGridNode() {
        return ApplicationProperties.getNullableBooleanProperty(GridNodeConfiguration.PropertyNames.ONLINE_NODE);
    }

    /**
     * Starts the node, as a worker; does nothing when it is started already.
     */
    public static synchronized void startup() {
        if (gridNode != null) {
            return;
        }
        Properties properties = ApplicationProperties.getProperties();
        properties.setProperty("com.norritec.batch.submitter", "false");
        GridNodeConfiguration configuration = new GridNodeConfiguration(properties);
        logger.info("Starting the online grid node for space " + configuration.getSpaceName());
        gridNode = configuration.createGrid();
    }

    /**
     * Stops the node, when one was started.
     */
    public static synchronized void shutdownIfStarted() {
        if (gridNode == null) {
            return;
        }
        logger.info("Stopping the online grid node");
        if (gridNode instanceof ClusteredNode) {
            ClusteredNode node = (ClusteredNode) gridNode;
            node.stop();
            node.waitUntilStopped();
        } else if (gridNode instanceof Stoppable) {
            Stoppable node = (Stoppable) gridNode;
            node.stop();
            node.waitUntilStopped();
        }
        gridNode = null;
    }
}
