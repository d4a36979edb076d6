package com.norritec.base.api.batch;

import com.norritec.shared.common.ServerMessage;

/**
 * Thrown when a thread is interrupted rather than failed: the thread is queued to run again
 * instead of being completed in error.
 */
public class ThreadInterruptedException extends ThreadAbortedException {

    private static final long serialVersionUID = 1L;

    public ThreadInterruptedException(ServerMessage serverMessage) {
        super(serverMessage);
    }

    public ThreadInterruptedException(Throwable cause) {
        super(cause);
    }

    @Override
    public boolean completeInError() {
        return false;
    }
}
