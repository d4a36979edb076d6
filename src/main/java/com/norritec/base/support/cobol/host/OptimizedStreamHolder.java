/*
 * Binds one socket to a matching optimized input and output pair. The kind of socket decides how
 * it is wrapped. If the socket has a channel, OptimizedWriter and OptimizedReader work on that
 * channel. A PipeSocket gets its raw streams, and any other socket gets buffered streams. holderId
 * is unique per instance and serves only to tell holders apart in logs.
 */
package com.norritec.base.support.cobol.host;

import com.norritec.base.support.cobol.host.sockets.PipeSocket;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.channels.SocketChannel;
import java.rmi.dgc.VMID;

public class OptimizedStreamHolder {

    private static final Logger logger = LoggerFactory.getLogger(OptimizedStreamHolder.class);

    private final Socket socket;
    private OptimizedOutput out;
    private OptimizedInput in;

    private final String holderId = new VMID().toString();

    public OptimizedStreamHolder(Socket socket) {
        this.socket = socket;
        // getChannel returns null for sockets not created through a SocketChannel, which leads to
        // the stream branch.
        SocketChannel socketChannel = socket.getChannel(); 
        if (socketChannel != null) {
            out = new OptimizedWriter(socketChannel).getOutput();
            in = new OptimizedReader(socketChannel).getInput();
        } else {
            try {
                // Pipe sockets get unbuffered streams, other plain sockets are wrapped in buffered
                // ones.
                if (socket instanceof PipeSocket) {
                    out = new OptimizedDataOutput(socket.getOutputStream());
                    in = new OptimizedDataInput (socket.getInputStream());
                } else {
                    out = new OptimizedDataOutput(new BufferedOutputStream(socket.getOutputStream()));
                    in  = new OptimizedDataInput (new BufferedInputStream(socket.getInputStream()));
                }
            } catch (IOException e) {
                throw LoggedException.wrap(logger, "Error getting stream from socket.", e);
            }
        }
    }

    public OptimizedInput getIn() {
        return in;
    }

    public OptimizedOutput getOut() {
        return out;
    }

    public Socket getSocket() {
        return socket;
    }

    public String getHolderId() {
        return holderId;
    }

    /**
     * Closing an already closed socket is skipped; a failure is logged without its exception and
     * not rethrown.
     */
    public void close() {
        if (socket != null && !socket.isClosed()) {
            try {
                socket.close();
            } catch (IOException e) {
                logger.error("Unable to close socket for stream holder");
            }
        }
    }
}
