package com.norritec.base.support.grid.space;

/**
 * Hands out {@link Task}s and is told when each one has ended, successfully or not.
 */
public interface TaskScheduler {

    void taskCompleted(Task task);
}
