/*
 * Receives log4j events over sockets from local child JVMs and replays them into this process's
 * logging. The constructor binds a server socket from the starting port number, then starts a
 * listener thread that accepts connections until shutdown. Each connection from a loopback or
 * local-interface address gets its own SocketNode thread that feeds a private Hierarchy rooted at
 * the root logger. shutdown flips the shared isActive flag once and closes the socket, which ends
 * the accept loop.
 */
package com.norritec.base.support.cobol.host;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.log4j.Hierarchy;
import org.apache.log4j.Logger;
import org.apache.log4j.net.SocketNode;

/**
 * Create a server on the local machine which listens on the specified port for connections
 * from remote JVMs from which it will get log messages to be processed as local events.
 */
public final class LocalLogServer {

  private static final com.norritec.shared.logging.Logger logger = LoggerFactory.getLogger(LocalLogServer.class);
  
  /**
   * Shared between shutdown and the listener thread; atomic, so shutdown runs only once and the
   * listener sees the change.
   */
  private AtomicBoolean isActive = new AtomicBoolean(true);
  private final ServerSocket serverSocket;
  /**
   * Loggers created in this hierarchy descend from the process's root logger, so replayed events
   * reach the root logger's appenders.
   */
  private final Hierarchy loggerHierarchy = new Hierarchy(Logger.getRootLogger());
  private final Thread acceptSocketsThread;
  
  public LocalLogServer(int startingPortNumber) {
    this.serverSocket = acquireSocket(startingPortNumber);

    try {
      // Zero means accept blocks with no timeout, so the listener ends only when the socket is
      // closed.
      this.serverSocket.setSoTimeout(0); // wait forever.
    } catch (SocketException e) {
      throw LoggedException.wrap(logger, "Unable to set server socket timeout value", e);
    }
    
    this.acceptSocketsThread = new Thread(new AcceptSocketsRunnable());
    this.acceptSocketsThread.setName("Log4j Connection Listener");
    this.acceptSocketsThread.start();
  }
  
  public void shutdown() {
    // Only the first call passes; later calls return without closing the socket again.
    if (!this.isActive.compareAndSet(true, false)) {
      return; // must have already done shutdown.
    }
    
    try {
      // Closing unblocks accept with a SocketException, which the listener does not log because
      // isActive is already false.
      this.serverSocket.close();
    } catch (IOException e) {
      logger.error("Error encountered while shutting down log server", e);
    }
  }

  private ServerSocket acquireSocket(int startingPortNumber) {
    // The port comes from RmiHelper, so callers should use getListeningPort, which reads the port
    // actually bound, rather than the starting number.
    return RmiHelper.getServerSocket(startingPortNumber, RemoteJVMFactoryImpl.MAX_PORT_TO_TRY, new HashSet<Integer>());
  }
  
  public int getListeningPort() {
    return this.serverSocket.getLocalPort();
  }
  
  private class AcceptSocketsRunnable implements Runnable {
    
    @Override
    public void run() {
      ThreadUsageMonitor threadMonitor = ThreadUsageMonitor.createThreadUsageMonitor(Thread.currentThread());
      try {
        acceptConnections();
      } finally {
        // The monitor is released in finally, so CobolHostStartup.waitForThreadsToEnd, which polls
        // active monitors, does not keep waiting on this thread after it ends.
        threadMonitor.doneWithThread();
      }
    }

    private void acceptConnections() {
      while (isActive.get()) {
        try {
          Socket socket = serverSocket.accept();
          createSocketNode(socket);
        } catch (SocketTimeoutException e) {
          // The server socket was created with infinite timeout so we should never get this here.
          logger.warn("Unexpected SocketTimeoutException on logging server socket");
        } catch (SocketException e) {
          // After shutdown a SocketException is the expected result of closing the socket, so it
          // is logged only while the server is still active.
          if (isActive.get())
            logger.error("Unexpected SocketException while accepting logging connections from child JVMs", e);
        } catch (IOException e) {
          logger.error("Unexpected IOException while accepting logging connections from child JVMs", e);
        }
      }
    }

    private void createSocketNode(Socket socket) {
      InetAddress inetAddress = socket.getInetAddress();
      // Connections from non-local addresses are closed without reading any events.
      if (!isLocalPeer(inetAddress)) {
        logger.warn("Rejected logging connection from non-local address " + inetAddress);
        try {
          socket.close();
        } catch (IOException e) {
          logger.error("Error closing rejected logging connection", e);
        }
        return;
      }
      logger.info("Connected to client at " + inetAddress);
   
      // Each client gets its own thread, so one slow or idle child blocks neither the others nor
      // the accept loop.
      Thread loggingSocket = new Thread(new SocketNode(socket, loggerHierarchy));
      loggingSocket.setName("Log4j Socket Handler");
      loggingSocket.start();
    }

    private boolean isLocalPeer(InetAddress address) {
      if (address == null) {
        return false;
      }
      if (address.isLoopbackAddress()) {
        return true;
      }
      try {
        // An address that is not loopback counts as local only if one of this machine's interfaces
        // owns it; a lookup error rejects the peer.
        return NetworkInterface.getByInetAddress(address) != null;
      } catch (SocketException e) {
        return false;
      }
    }
  }

}
