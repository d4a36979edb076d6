/*
 * Keeps a pool of connections to one port and sends each remote command over one of them. For each
 * call, invoke borrows a holder through getStreamHolder, writes the call context and the command,
 * flushes, and reads one reply. After a success the holder goes back to availableStreamHolders.
 * After a failure it is dropped from allStreamHolders and its socket is closed. Both lists are
 * guarded by the instance monitor, and new sockets are opened outside it. shutdown flips isActive
 * once and closes every holder ever registered, so later invokes are refused.
 */
package com.norritec.base.support.cobol.host;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.Serializable;
import java.net.Socket;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class OptimizedRemoteExecuterStub implements RmiRemoteExecuter, Serializable {

    private static final Logger logger = LoggerFactory.getLogger(OptimizedRemoteExecuterStub.class);

    private final int port;

    /**
     * Neither list is serialized, so after deserialization both are null and are rebuilt lazily;
     * allStreamHolders holds every live holder, availableStreamHolders only the idle ones.
     */
    private transient List<OptimizedStreamHolder> allStreamHolders;
    private transient List<OptimizedStreamHolder> availableStreamHolders;

    /**
     * Not transient, so a deserialized stub keeps its shutdown state.
     */
    private AtomicBoolean isActive = new AtomicBoolean(true);

    public OptimizedRemoteExecuterStub(int port) {
        this.port = port;
    }

    public int getSocketCount() {
        synchronized (this) {
            if (allStreamHolders == null) {
                allStreamHolders = new ArrayList<OptimizedStreamHolder>();
            }
            return allStreamHolders.size();
        }
    }

    public Serializable invoke(RemoteCommand remoteCommand, RmiCallContext callContext)
        throws RemoteException {

        // Checked once on entry; a shutdown that starts after this check does not stop the call
        // already under way.
        if (!isActive.get()) {
            throw LoggedException
                .raised(
                    logger,
                    "Cannot perform invoke on OptimizedRemoteExecutorStub instance because it is shutting down");
        }

        OptimizedStreamHolder streamHolder = getStreamHolder();
        if (logger.isDebugEnabled()) {
            logger.debug("Using holder: " + streamHolder.getHolderId());
        }

        // success becomes true only after a reply is read, so any exception, including one from
        // the reply, sends the holder to removeStreamHolder, since its stream may still hold part
        // of a request or reply.
        boolean success = false;
        try {
            Serializable result = sendRequestGetResponse(remoteCommand, callContext, streamHolder);
            success = true;
            return result;

        } catch (Exception e) {
            throw LoggedException.wrap(logger, "An exception occurred invoking remote command.", e);
        } finally {
            if (success) {
                returnStreamHolderToPool(streamHolder);
            } else {
                removeStreamHolder(streamHolder);
            }
        }
    }

    private Serializable sendRequestGetResponse(RemoteCommand remoteCommand, RmiCallContext callContext,
        OptimizedStreamHolder streamHolder) {

        Serializable result = null;
        OptimizedInput in = streamHolder.getIn();

        try {

            OptimizedOutput out = streamHolder.getOut();
            // The context goes first and the command second, and flush must come before the read;
            // the writer sends nothing until flushed, so the reply would never arrive.
            out.writeOptimized(callContext);
            out.writeSerializable(remoteCommand);
            out.flush();

            result = in.readSerializable();
        } finally {
            // Runs whether or not the read succeeds, so buffers cached for this reply do not carry
            // over to the next call on the same holder.
            in.clearCachedByteBuffers();
        }
        return result;
    }

    /**
     * Re-enters the monitor when called from getExistingHolder, which is allowed because Java
     * monitors are reentrant; an IOException on close is only logged.
     */
    private void removeStreamHolder(OptimizedStreamHolder streamHolder) {
        try {
            synchronized (this) {
                allStreamHolders.remove(streamHolder);

                Socket socket = streamHolder.getSocket();
                if (!socket.isClosed()) {
                    streamHolder.getSocket().close();
                }
            }
        } catch (IOException e) {
            logger.error(e);
        }

    }

    private void addStreamHolder(OptimizedStreamHolder newHolder) {
        synchronized (this) {
            if (allStreamHolders == null) {
                allStreamHolders = new ArrayList<OptimizedStreamHolder>();
            }
            allStreamHolders.add(newHolder);
        }
    }

    /**
     * Relies on getStreamHolder having already created availableStreamHolders, which invoke always
     * calls first.
     */
    private void returnStreamHolderToPool(OptimizedStreamHolder streamHolder) {
        synchronized (this) {
            availableStreamHolders.add(streamHolder);
        }
    }

    private OptimizedStreamHolder getStreamHolder() {
        synchronized (this) {
            // On the very first call the list is created and the scan is skipped, so a new socket
            // is opened.
            if (availableStreamHolders == null) {
                availableStreamHolders = new ArrayList<OptimizedStreamHolder>();
            } else {

                OptimizedStreamHolder existingHolder = getExistingHolder();
                if (existingHolder != null) {
                    return existingHolder;
                } 
            }
        }

        // Opening the socket happens outside the lock so other callers are not blocked during
        // connect; the holder is registered only after it exists.
        OptimizedStreamHolder newHolder = createNewHolder();
        addStreamHolder(newHolder);
        return newHolder;
    }

    /**
     * Retrieve an existing stream holder if there is one available, null
     * otherwise
     */
    private OptimizedStreamHolder getExistingHolder() {

        // Example: with [A closed, B open], A is unlinked by the iterator and kept aside, B is
        // found valid, A is dropped from allStreamHolders, and B is taken out of the pool and
        // returned.
        List<OptimizedStreamHolder> holdersToRemove = null;
        Iterator<OptimizedStreamHolder> iter = availableStreamHolders.iterator();
        while (iter.hasNext()) {
           OptimizedStreamHolder proposedHolder = iter.next(); 
           if (invalidHolder(proposedHolder)) {
                if (holdersToRemove == null) {
                    holdersToRemove = new ArrayList<OptimizedStreamHolder>();
                }
                holdersToRemove.add(proposedHolder);
                iter.remove();
            } else {
                if (holdersToRemove != null) {
                    removeInvalidHolders(holdersToRemove);
                }
                // The return that follows ends the iteration, so removing through the list here
                // does not disturb the iterator.
                availableStreamHolders.remove(proposedHolder);
                return proposedHolder;
            }
        }
        if (holdersToRemove != null) {
            removeInvalidHolders(holdersToRemove);
        }
        return null;
    }

    private void removeInvalidHolders(List<OptimizedStreamHolder> holdersToRemove) {

        Iterator<OptimizedStreamHolder> iter = holdersToRemove.iterator();
        while (iter.hasNext()) {
            removeStreamHolder(iter.next()); 
        }

    }

    private OptimizedStreamHolder createNewHolder() {
        SocketStrategy socketStrategy = SocketStrategy.create();
        return new OptimizedStreamHolder(socketStrategy.open(port));
    }

    /**
     * Checks to see if a holder is valid, and if it is not, close its socket
     */
    private boolean invalidHolder(OptimizedStreamHolder holder) {

        Socket socket = holder.getSocket();
        if (invalidSocket(socket)) {
            if (!socket.isClosed()) {
                try {
                    socket.close();
                } catch (IOException e) {
                    logger.warn("Error closing invalid socket: " + socket, e);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Any one of these states makes the socket unusable for a new request.
     */
    private boolean invalidSocket(Socket socket) {
        return (!socket.isBound() || socket.isClosed() || !socket.isConnected()
                || socket.isInputShutdown() || socket.isOutputShutdown());
    }

    public void shutdown() {

        // Only the first caller passes; repeated calls return at once.
        if (!isActive.compareAndSet(true, false)) {
            return;
        }

        synchronized (this) {
            if (allStreamHolders == null) {
                return;
            }
            // Sockets are closed but the lists are not cleared, so borrowed holders also lose
            // their sockets.
            for (OptimizedStreamHolder each : allStreamHolders) {
                each.close();
            }
        }
    }
}
