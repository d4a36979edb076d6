package com.norritec.base.api.batch;

import com.norritec.base.support.grid.GridWorkAbortedException;
import com.norritec.shared.common.ServerMessage;

/**
 * Thrown to stop the whole batch run: the thread is set to error, and so is the run.
 */
public class RunAbortedException extends GridWorkAbortedException {

    private static final long serialVersionUID = 1L;

    public RunAbortedException(ServerMessage serverMessage) {
        super(serverMessage);
    }

    public RunAbortedException(ServerMessage serverMessage, Throwable cause) {
        super(serverMessage, cause);
    }

    public RunAbortedException(Throwable cause) {
        super(cause);
    }
}
