package com.norritec.base.api.batch;

import com.norritec.base.support.grid.GridWorkAbortedException;
import com.norritec.shared.common.ServerMessage;

/**
 * Thrown by a thread worker to stop its thread: the thread is rolled back, logged and set to error.
 */
public class ThreadAbortedException extends GridWorkAbortedException {

    private static final long serialVersionUID = 1L;

    public ThreadAbortedException(ServerMessage serverMessage) {
        super(serverMessage);
    }

    public ThreadAbortedException(ServerMessage serverMessage, Throwable cause) {
        super(serverMessage, cause);
    }

    public ThreadAbortedException(Throwable cause) {
        super(cause);
    }
}
