package com.norritec.base.support.cobol.host;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.Set;

/**
 * RMI and port helpers: finding a free local port, getting (or starting) the RMI registry on a
 * port, and connecting to the command executer bound in a COBOL host JVM's registry.
 */
public final class RmiHelper {

  private static final Logger logger = LoggerFactory.getLogger(RmiHelper.class);

  private static final long RETRY_INTERVAL_MILLIS = 250L;

  private RmiHelper() {
  }

  /**
   * Returns the RMI registry on the local port; when createIfMissing is set and no registry answers
   * there, one is started.
   */
  public static Registry connectToRegistry(int port, boolean createIfMissing) {
    try {
      Registry registry = LocateRegistry.getRegistry(port);
      registry.list();
      return registry;
    } catch (RemoteException notRunning) {
      if (!createIfMissing) {
        throw LoggedException.wrap(logger, "No RMI registry on port " + port, notRunning);
      }
    }
    try {
      return LocateRegistry.createRegistry(port);
    } catch (RemoteException e) {
      throw LoggedException.wrap(logger, "Unable to start an RMI registry on port " + port, e);
    }
  }

  /**
   * Connects to the command executer bound in the registry on the local port, retrying until it is
   * bound or the timeout (in milliseconds) passes.
   */
  public static RmiRemoteExecuter connectToRmiCommandRunner(int port, long timeoutMillis) {
    long deadline = System.currentTimeMillis() + timeoutMillis;
    Exception lastFailure = null;
    do {
      try {
        Registry registry = LocateRegistry.getRegistry(port);
        return (RmiRemoteExecuter) registry.lookup(RmiRemoteExecuter.REMOTE_REFERENCE_NAME);
      } catch (RemoteException e) {
        lastFailure = e;
      } catch (NotBoundException e) {
        lastFailure = e;
      }
      try {
        Thread.sleep(RETRY_INTERVAL_MILLIS);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        break;
      }
    } while (System.currentTimeMillis() < deadline);
    throw LoggedException.wrap(logger, "Unable to connect to the remote command runner on port " + port
        + " within " + timeoutMillis + "ms", lastFailure);
  }

  /**
   * Returns the first port from the starting one, among maxPortsToTry, that is not excluded and
   * can be listened on.
   */
  public static int getUnusedPort(int startingPort, int maxPortsToTry, Set<Integer> portsToExclude) {
    ServerSocket socket = getServerSocket(startingPort, maxPortsToTry, portsToExclude);
    int port = socket.getLocalPort();
    try {
      socket.close();
    } catch (IOException e) {
      logger.warn("Unable to release port " + port, e);
    }
    return port;
  }

  /**
   * Returns a server socket listening on the first port from the starting one, among
   * maxPortsToTry, that is not excluded and free.
   */
  public static ServerSocket getServerSocket(int startingPort, int maxPortsToTry, Set<Integer> portsToExclude) {
    for (int port = startingPort; port < startingPort + maxPortsToTry; port++) {
      if (portsToExclude.contains(Integer.valueOf(port))) {
        continue;
      }
      try {
        ServerSocket socket = new ServerSocket();
        socket.setReuseAddress(false);
        socket.bind(new java.net.InetSocketAddress(port));
        return socket;
      } catch (IOException e) {
        logger.debug("Port " + port + " is in use");
      }
    }
    throw LoggedException.raised(logger, "No unused port found among " + maxPortsToTry + " ports from " + startingPort);
  }
}
