/*
 * Serves remote commands over sockets. The constructor binds the port and starts one listener
 * thread, which accepts connections and hands each to the thread pool as a RequestSocketReader.
 * Each reader loops on one connection: it reads an RmiCallContext and then a command, runs them
 * through a PerformCommandExecuter, writes the response and flushes, then clears cached buffers
 * and, when configured, tidies COBOL thread memory. The volatile isActive flag is shared by all
 * these threads; shutdown clears it, closes the server socket and pool, and interrupts the
 * listener, and the listener also clears it when it exits.
 */
package com.norritec.base.support.cobol.host;

import com.norritec.base.support.cobol.host.command.CallCobolCommand;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.Serializable;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

/**
 *
 * This class listens on the given port for connections. For each accepted connection it reads a
 * stream of OptimizedSerializables: an RmiCallContext followed by a RemoteCommand, which is
 * executed. The response is written back to the socket.
 *
 */
public final class OptimizedRemoteExecuterSkel {
  private static final Logger logger = LoggerFactory.getLogger(OptimizedRemoteExecuterSkel.class);

  /**
   * Shared by every skeleton in the JVM; it only numbers listener thread names.
   */
  private static AtomicInteger socketListenerCount = new AtomicInteger(0);

  private final SocketThreadPool socketThreadPool;

  private final RmiRemoteExecuter rmiRemoteExecuter;

  private final SocketStrategy.GeneralizedServerSocket serverSocket;

  private final Thread serverSocketThread;

  /**
   * Fixed at construction: true only when the pool reports COBOL threads and the property is also
   * true.
   */
  private final boolean releaseThreadMemoryAfterEachCall;

  private final int port;

  /**
   * Volatile because shutdown and the listener write it on one thread, while the loops read it on
   * others.
   */
  private volatile boolean isActive = true;

  public OptimizedRemoteExecuterSkel(int port, RmiExecutionContext rmiExecutionContext,
      SocketThreadPool socketThreadPool) {


    this.port = port;
    this.socketThreadPool = socketThreadPool;
    releaseThreadMemoryAfterEachCall = socketThreadPool.isCobolThreads()
        && ApplicationProperties
            .getNullableBooleanProperty("spl.runtime.cobol.remote.releaseThreadMemoryAfterEachCall");
    if (logger.isDebugEnabled())
      logger.debug("Release cobol thread memory for each call value is "
    	          + releaseThreadMemoryAfterEachCall);

    rmiRemoteExecuter = new PerformCommandExecuter(rmiExecutionContext);
    // The socket is bound before the listener thread starts, so the thread always has a socket to
    // accept on.
    serverSocket = SocketStrategy.create().bindServerPort(port);
    serverSocketThread = new Thread(new ServerSocketReader());
    socketListenerCount.getAndIncrement();
    serverSocketThread.setName("JVM Socket Listener " +
        socketListenerCount.get() + " (" + port + ")");
    serverSocketThread.start();
  }

  public void shutdown() {
    // Clearing the flag first means request readers that fail because of the shutdown skip their
    // error log.
    isActive = false;
    try {
      serverSocket.close();
    } catch (IOException e) {
      logger
        .error("Exception shutting down server socket when skeleton in being shutdown.", e);
    }
    socketThreadPool.shutdown();
    serverSocketThread.interrupt();
  }

  public boolean isActive() {
    return isActive;
  }

  public int getPort() {
    return port;
  }

  private class ServerSocketReader implements Runnable {

    @Override
    public void run() {
      ThreadUsageMonitor threadMonitor =
          ThreadUsageMonitor.createThreadUsageMonitor(Thread.currentThread());
      try {
        performRunLoop();
      } catch (Throwable e) {
        logger.error("Error performing run loop.", e);
      } finally {
        threadMonitor.doneWithThread();
        // Set false whenever the listener ends, so isActive() reports false after any accept
        // failure, and request loops stop once their current request completes.
        isActive = false;
      }
    }

    private void performRunLoop() {
      while (isActive) {
        try {
          final Socket socket = serverSocket.accept();
          logger.debug("Socket (" + port + ") accepted");
          // A connection accepted after shutdown has begun is closed at once instead of being
          // given to a pool that is stopping.
          if (!isActive) {
            socket.close();
            continue;
          }
          
          socketThreadPool.execute(new RequestSocketReader(socket));
        } catch (IOException e) {
          // Any accept failure ends the listener for good; the server socket is closed before the
          // wrapped exception is thrown.
          closeServerSocket();
          throw LoggedException.wrap(logger, "Error accepting inbound socket (" + port + ")", e);
        }
      }
    }

    private void closeServerSocket() {
      try {
        serverSocket.close();
      } catch (IOException e1) {
        logger.error("Error closing server socket (" + port + ") after prior exception", e1);
      }
    }
  }

  private final class RequestSocketReader implements Runnable {
    private final OptimizedStreamHolder streamHolder;

    private final Socket socket;

    private RequestSocketReader(Socket socket) {
      // The stream holder is built on the listener thread, before the reader is handed to the
      // pool.
      streamHolder = new OptimizedStreamHolder(socket);
      this.socket = socket;
    }

    @Override
    public void run() {
      ThreadUsageMonitor threadMonitor =
          ThreadUsageMonitor.createThreadUsageMonitor(Thread.currentThread());
      try {
        // One connection carries many requests in sequence; the loop ends on the first exception
        // or once the flag is cleared.
        while (isActive) {
          readRequestExecuteAndRespond();
        }
      } catch (InputClosedException e) {
        // A closed input is the normal way a connection ends, so it is logged only at debug level.
        if(logger.isDebugEnabled()) logger.debug("Socket was closed." + e.getLocalizedMessage());
      } catch (InactiveRemoteJvmException e) {
        if(logger.isDebugEnabled()) logger.debug("Parent JVM has apparently shunned this child JVM");
      } catch (Throwable e) {
        // Errors are logged only while active, since failures during shutdown are expected.
        if (isActive) {
          logger.error("An exception occurred executing a remote command.", e);
        }
      } finally {
        threadMonitor.doneWithThread();
        // The socket is closed however the loop ended.
        safelyCloseSocket();
      }

    }

    private void releaseCobolMemoryIfNecessary(RemoteCommand remoteCommand) {

      if (releaseThreadMemoryAfterEachCall && remoteCommand != null) {
        boolean isCallCobolCommand = remoteCommand instanceof CallCobolCommand;
        
        // Only CallCobolCommand triggers the tidy; every other command returns here.
        if (!isCallCobolCommand) {
          return;
        }
        
        final Thread thisThread = Thread.currentThread();
        if (thisThread instanceof CobolThread) {
          if(logger.isDebugEnabled()) logger.debug("Releasing memory");
          ((CobolThread) thisThread).callCobThreadTidy();
        } else {

          // A thread of the wrong type is logged but not thrown, so the connection keeps serving.
          logger.error("Expect that this thread is of type " + CobolThread.class.getName()
              + " but it is of type " + thisThread.getClass().getName()
              + ". This is a problem to be looked into.");
        }
      }
    }

    private void safelyCloseSocket() {
      try {
        socket.close();
      } catch (IOException e) {
        logger.error("Unable to close socket (" + port + ")", e);
      }
    }

    private void readRequestExecuteAndRespond() throws Exception {
      final OptimizedInput in = streamHolder.getIn();
      final OptimizedOutput out = streamHolder.getOut();

      RemoteCommand remoteCommand = null;
      try {
        // The wire order is fixed: the context comes first, then the command. If the first object
        // is not an RmiCallContext (descriptor 3), the cast fails and the connection ends through
        // the catch-all in run.
        RmiCallContext callContext = (RmiCallContext) in.readOptimized();
        remoteCommand = getRemoteCommand(in);
        Serializable response = rmiRemoteExecuter.invoke(remoteCommand, callContext);
        sendResponse(out, response);
        // Flushing after each response lets the caller receive it before it sends the next request
        // on the same stream.
        out.flush();
      } finally {
        in.clearCachedByteBuffers();
        releaseCobolMemoryIfNecessary(remoteCommand);
      }
    }

    private void sendResponse(final OptimizedOutput out, Serializable response) {
      if (response == null) {
        out.writeNull();
      } else if (response instanceof OptimizedSerializable) {
        out.writeOptimized((OptimizedSerializable) response);
      } else {
        // Responses that are not OptimizedSerializable are wrapped, so the client decodes them
        // with descriptor 127 and unwraps them.
        out.writeOptimized(new SerializableWrapper(response));
      }
    }

    private RemoteCommand getRemoteCommand(final OptimizedInput in) {
      RemoteCommand remoteCommand;
      OptimizedSerializable command = in.readOptimized();
      // Commands that are not OptimizedSerializable arrive in a SerializableWrapper and are
      // unwrapped here; a null object passes through as a null command.
      if (command instanceof SerializableWrapper) {
        remoteCommand = (RemoteCommand) ((SerializableWrapper) command).get();
      } else {
        remoteCommand = (RemoteCommand) command;
      }
      return remoteCommand;
    }

  }
}
