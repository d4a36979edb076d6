package com.norritec.base.support.cobol.host;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import javax.net.SocketFactory;

/**
 * A strategy which uses a basic {@link ServerSocket} with no support for SSL.
 */
public class RawSocketStrategy extends SocketStrategy {

    private static final Logger logger = LoggerFactory.getLogger(RawSocketStrategy.class);

    /**
     * Opens a raw socket to a port on a machine.
     * 
     * @param inetAddress the address of the machine on which the socket port is located
     * @param port the remote port to open the socket on
     * @return the socket
     * @throws IOException if an IO Exception occurs
     */
    protected Socket openSocket(InetAddress inetAddress, int port) throws IOException {
        // The default factory yields plain sockets with no SSL, and createSocket connects at once,
        // so an unreachable host or closed port fails here with IOException.
        SocketFactory socketFactory = SocketFactory.getDefault();
        return socketFactory.createSocket(inetAddress, port);
    }

    /** {@inheritDoc} */
    protected GeneralizedServerSocket doBindServerPort(int port) {
        // The port is bound in the constructor, so a port already in use fails at this call rather
        // than at the first accept.
        return new RawServerSocket(port);
    }

    /** {@inheritDoc} */
    public void clearServerPortResources(int port) {
        // More traditional server sockets require no additional resource freeing
    }

    /**
     * Holdes a number of fields that can be used to represent the normal basic
     * socket all the time.
     * 
     **/
    static final class RawServerSocket implements GeneralizedServerSocket {
        private final ServerSocket serverSocket;

        /**
         * Create a server socket with the specified port
         * 
         * @param argPort the port that the socket will listen on
         * @throws RuntimeException if an error occurs creating the server socket
         */
        private RawServerSocket(int argPort) {
            try {
                // Binds on all local addresses. Port 0 lets the system pick a free port.
                this.serverSocket = new ServerSocket(argPort);
            } catch (IOException x) {
                // doBindServerPort declares no checked exception, so the bind failure is logged
                // and rethrown unchecked.
                throw LoggedException.wrap(logger, "Unable to establish server socket on port " + argPort, x);
            }
        }

        /** {@inheritDoc} */
        public Socket accept() throws IOException {
            // Blocks until a client connects. Closing the socket from another thread ends a
            // blocked accept with an exception.
            return this.serverSocket.accept();
        }

        /** {@inheritDoc} */
        public void close() throws IOException {
            this.serverSocket.close();
        }
    }

}
