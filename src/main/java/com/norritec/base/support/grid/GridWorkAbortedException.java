package com.norritec.base.support.grid;

import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;

/**
 * Thrown to stop a unit of grid work. It may carry a server message, which the execution strategy
 * then logs on the thread's message log. The work is completed in error only when that is asked
 * for with {@link #setCompleteInError(boolean)}; otherwise it is left to run again.
 */
public class GridWorkAbortedException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final ServerMessage serverMessage;

    private boolean completeInError = false;

    private boolean logServerMessage = true;

    public GridWorkAbortedException(ServerMessage serverMessage) {
        super(serverMessage == null ? null : serverMessage.toString());
        this.serverMessage = serverMessage;
    }

    public GridWorkAbortedException(ServerMessage serverMessage, Throwable cause) {
        super(serverMessage == null ? null : serverMessage.toString(), cause);
        this.serverMessage = serverMessage;
    }

    /**
     * Wraps a cause; an application error's server message is carried on.
     */
    public GridWorkAbortedException(Throwable cause) {
        super(cause);
        this.serverMessage = cause instanceof ApplicationError ? ((ApplicationError) cause).getServerMessage() : null;
    }

    /**
     * @return the message to log for this abort, or null
     */
    public ServerMessage getServerMessage() {
        return serverMessage;
    }

    /**
     * @return whether the carried server message should be logged
     */
    public boolean shouldLogServerMessage() {
        return logServerMessage && serverMessage != null;
    }

    /**
     * @param logServerMessage false when the carried message was logged already
     */
    public void setLogServerMessage(boolean logServerMessage) {
        this.logServerMessage = logServerMessage;
    }

    /**
     * @return whether the thread (and for a run abort, the run) is to be set to error
     */
    public boolean completeInError() {
        return completeInError;
    }

    public void setCompleteInError(boolean completeInError) {
        this.completeInError = completeInError;
    }
}
