package com.norritec.base.api.testers.remoteBatch;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

/**
 * A cluster of batch JVMs started by a test: its own name and its own port on the loopback
 * address, so that the test's thread pool worker and job submitters find each other and no other
 * cluster. The port is found free and held open until the first JVM of the cluster is about to
 * take it (see {@link #closeSocket()}), so that no other cluster made meanwhile picks it too.
 */
public class BatchJVMCluster {

  private static final Logger logger = LoggerFactory.getLogger(BatchJVMCluster.class);

  private static final String NAME_PREFIX = "junit";

  private final int port;

  private final String name;

  private ServerSocket socket;

  public BatchJVMCluster() {
    try {
      socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    } catch (IOException e) {
      throw LoggedException.wrap(logger, "Unable to find a free port for a batch JVM cluster", e);
    }
    port = socket.getLocalPort();
    name = NAME_PREFIX + "_" + localHostName() + "_" + port;
    logger.info("Batch JVM cluster " + name + " uses port " + port);
  }

  private static String localHostName() {
    try {
      String hostName = InetAddress.getLocalHost().getHostName();
      int dot = hostName.indexOf('.');
      return dot > 0 ? hostName.substring(0, dot) : hostName;
    } catch (IOException e) {
      return "localhost";
    }
  }

  public String getName() {
    return name;
  }

  public int getPort() {
    return port;
  }

  /**
   * Releases the port, so that a JVM of the cluster can take it; later calls do nothing.
   */
  public synchronized void closeSocket() {
    if (socket == null) {
      return;
    }
    try {
      socket.close();
    } catch (IOException e) {
      logger.warn("Error closing the socket of batch JVM cluster " + name, e);
    }
    socket = null;
  }
}
