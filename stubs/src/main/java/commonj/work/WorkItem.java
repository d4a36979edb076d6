/*
 * Stand-in for the commonj WorkItem interface (not taken from any registry): the handle of a scheduled work.
 */
package commonj.work;

/**
 * The handle of a scheduled work.
 */
public interface WorkItem {

    /** @return the work once it completed, null before */
    Work getResult() throws WorkException;

    /** @return the work's state: 1 accepted, 2 rejected, 3 started, 4 completed */
    int getStatus();
}
