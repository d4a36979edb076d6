package com.norritec.base.support.cobol.host.sockets;

import com.norritec.base.support.cobol.host.SocketStrategy;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Strategy class for using windows named pipes as sockets
 */
public class WindowsPipeSocketStrategy extends SocketStrategy {

    private final static Logger logger = LoggerFactory.getLogger(WindowsPipeSocketStrategy.class);

    private final static int MAX_TIME_TO_WAIT_FOR_RESOURCES_TO_CLEAR_MILLIS = 5000;

    /**
     * Create a new <code>WindowsPipeSocketStrategy</code> instance.
     */
    public WindowsPipeSocketStrategy() {
    }

    /**
     * @see com.norritec.base.support.cobol.host.SocketStrategy#openSocket
     */
    @Override
    protected Socket openSocket(final InetAddress inetAddress, final int port) throws IOException {
        // Only the port picks the pipe; inetAddress is ignored.
        String pipeName = getPipeName(port);
        return WindowsPipeSocket.connect(pipeName);
    }

    /**
     * @see com.norritec.base.support.cobol.host.SocketStrategy#doBindServerPort
     */
    @Override
    protected GeneralizedServerSocket doBindServerPort(final int port) {
        return new PipeServerSocket(port);
    }

    /**
     * For example port 6500 gives the pipe name "remoteJvmPipe6500". Client and server must use
     * the same port to meet on one pipe.
     */
    private String getPipeName(final int port) {
        return "remoteJvmPipe" + port;
    }

    /**
     * @see com.norritec.base.support.cobol.host.SocketStrategy#clearServerPortResources
     */
    @Override
    public void clearServerPortResources(final int port) {
        // Drains the pipe by connecting and closing until nothing answers. A ConnectException
        // means no one is accepting, so clearing is done. Other IO errors are retried until 5000
        // ms have passed, then wrapped and thrown. If connects still succeed after that time, some
        // thread keeps accepting and an exception is raised.
        String pipeName = getPipeName(port);
        long startTime = new Date().getTime();
        do {
            try {
                Socket connectedSocket = WindowsPipeSocket.connect(pipeName);
                connectedSocket.close();
            } catch (ConnectException ce) {
                // exception thrown when there is nothing to connect to.
                // In this case, we are done.
                return;
            } catch (IOException e) {
                // Probably some sort of problem in closing this particular
                // connection. Check if we should throw it up.
                if (clearingResourceTimedOut(startTime)) {
                    throw LoggedException.wrap(logger, "Exception trying to clear resources for named pipe " + pipeName, e);

                }
            }
        } while (!clearingResourceTimedOut(startTime));
        throw LoggedException.raised(logger, "Cannot clear named pipe resources.  There appears to be a thread accepting connections for pipe " + pipeName);
    }

    private boolean clearingResourceTimedOut(final long startTime) {
        // Only a time strictly later than start plus 5000 ms counts as timed out.
        return new Date().getTime() > (startTime + MAX_TIME_TO_WAIT_FOR_RESOURCES_TO_CLEAR_MILLIS);
    }

    /**
     * Server Socket for Windows Named Pipe sockets.
     */
    private final class PipeServerSocket implements GeneralizedServerSocket {

        // used to keep track of any sockets created by the accept
        // method, so that when this method closes, all of the sockets
        // can also be closed, thereby releasing any resources being held
        // by those sockets on the server side of the pipe.
        private final List<WeakReference<Socket>> createdSocketReferences = new ArrayList<WeakReference<Socket>>();

        private final int port;

        /**
         * A plain TCP socket bound on the same port number. Nothing is accepted from it; it only
         * holds the port while this server is open and is freed in close.
         */
        private ServerSocket serverSocket = null;

        // Used as standard sort of double-check locking mechanism so that
        // no sockets created by the accept method will remain active after close
        // has normally successfully returned.
        private boolean isActive = true;

        /**
         * Create a new <code>PipeServerSocket</code> instance.
         * 
         */
        private PipeServerSocket(final int port) {
            this.port = port;
            try {
                serverSocket = new ServerSocket(port);
            } catch (IOException e) {
                throw LoggedException.wrap(logger, "Unable to establish server socket on port "+port, e);
            }
        }

        /**
         * @see com.norritec.base.support.cobol.host.SocketStrategy.GeneralizedServerSocket#accept()
         */
        @Override
        public Socket accept() throws IOException {
            // Refuses new accepts once close has begun. An accept already blocked below is woken
            // by releaseAcceptThread.
            if (!isActive()) {
                throw LoggedException.raised(logger, "Cannot accept connections to pipe socket.  The server socket is closed.");
            }
            Socket result = WindowsPipeSocket.accept(getPipeName(port));
            // Guarded by the list's own monitor because accept and close may run on different
            // threads.
            synchronized (createdSocketReferences) {
                // Weak references let unused accepted sockets be collected. Entries whose socket
                // was collected are skipped on close.
                createdSocketReferences.add(new WeakReference<Socket>(result));
            }
            return result;
        }

        /**
         * @see com.norritec.base.support.cobol.host.SocketStrategy.GeneralizedServerSocket#close()
         */
        @Override
        public void close() throws IOException {
            // Order matters. The blocked accept is released first and isActive cleared before the
            // list of sockets is taken. Client-side sockets are then closed before server-side
            // ones, as the comments below explain, and the TCP socket last.
            releaseAcceptThread();
            List<WindowsPipeSocket> clientSideSocketsToClose = new ArrayList<WindowsPipeSocket>();
            List<WindowsPipeSocket> serverSideSocketsToClose = new ArrayList<WindowsPipeSocket>();
            accumulateSocketsToClose(clientSideSocketsToClose, serverSideSocketsToClose);

            // Take care of the client-side sockets first. This forces any threads
            // that might exist in read calls to be interrupted and these threads
            // still have the ability to write to the pipe to clean up.
            for (Iterator<WindowsPipeSocket> iter = clientSideSocketsToClose.iterator(); iter.hasNext();) {
                Socket socket = iter.next();
                if (!socket.isClosed()) {
                    socket.close();
                }
            }
            // Now we can clean up the write side of the pipe using the socket
            // we kept a handle to...the one that corresponds to the server end of the pipe
            // that the accept method returns.
            for (Iterator<WindowsPipeSocket> iter = serverSideSocketsToClose.iterator(); iter.hasNext();) {
                Socket socket = iter.next();
                if (!socket.isClosed()) {
                    socket.close();
                }
            }
            if (serverSocket != null) {
                serverSocket.close();
            }
        }

        private void accumulateSocketsToClose(final List<WindowsPipeSocket> clientSideSocketsToClose, final List<WindowsPipeSocket> serverSideSocketsToClose) {
            synchronized (createdSocketReferences) {
                for (Iterator<WeakReference<Socket>> iter = createdSocketReferences.iterator(); iter.hasNext();) {
                    Reference socketReference = iter.next();
                    WindowsPipeSocket createdSocket = (WindowsPipeSocket) socketReference.get();
                    if (createdSocket != null) { // won't be null unless GC has closed the associated socket.
                        if (createdSocket.isServerSide()) {
                            serverSideSocketsToClose.add(createdSocket);
                        } else {
                            clientSideSocketsToClose.add(createdSocket);
                        }
                    }
                }
                // Cleared so a second close, for instance from finalize, does not close the same
                // sockets again.
                createdSocketReferences.clear();
            }
        }

        private void releaseAcceptThread() throws IOException {
            synchronized (this) {
                // This is pretty darn hackish, but we have to make sure the blocking 
                // accept is released by connecting to its port.
                isActive = false;
                Socket releaseSocket = null;
                try {
                    // Connecting as a client to this port's pipe makes a blocked accept return;
                    // the address argument is unused. A ConnectException just means no accept is
                    // waiting.
                    releaseSocket = openSocket(null, port);
                } catch (ConnectException e) {
                    // This will happen if accept is not currently being executed.
                } catch (Throwable t) {
                    // Ignore any other errors
                    logger.warn("Unable to create client socket a as part of the close process for server socket", t);
                } finally {
                    if (releaseSocket != null) {
                        releaseSocket.close();
                    }
                }
            }
        }

        /**
         * Do this here because server side is created with a direct call, not via a factory.
         * So, it will need to be closed at some point so that the port is available for
         * other uses.
         * 
         */
        @Override
        protected void finalize() throws Throwable {
            try {
                logger.debug("finalizing server socket");
                // If close throws, the wrapped exception leaves finalize and super.finalize() is
                // not reached.
                close();
            } catch (Throwable t) {
                // Even though finalize is supposed to discard any and all
                // exceptions, I'd rather get them into the log file than have 
                // them ignored.
                throw LoggedException.wrap(logger, "Exception closing server socket during finalization", t);
            }
            super.finalize();
        }

        private boolean isActive() {
            synchronized (this) {
                return this.isActive;
            }
        }

    }
}
