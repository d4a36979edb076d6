package com.norritec.base.support.grid.space;

/**
 * A piece of work run on a {@link ThreadPool}; the scheduler that handed it out is told when it
 * ends.
 */
public interface Task {

    /**
     * @return an id for logging
     */
    Object getId();

    void run(TaskScheduler scheduler);
}
