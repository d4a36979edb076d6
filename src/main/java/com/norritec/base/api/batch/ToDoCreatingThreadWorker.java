package com.norritec.base.api.batch;

/**
 * A worker that reports a work unit's error as a To Do entry instead of a message log entry.
 */
public interface ToDoCreatingThreadWorker<P extends AbstractToDoProperties> {

    /** @return whether errors are to become To Do entries */
    boolean isToDoCreatingWorker();

    /** @return the drill and sort keys of the To Do entry of the unit */
    P createToDoProperties(ThreadWorkUnit unit);
}
