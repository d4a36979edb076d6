/*
 * Stand-in for the commonj Work interface (not taken from any registry): a unit of work run by a work manager.
 */
package commonj.work;

/**
 * A unit of work that a work manager runs on one of its threads.
 */
public interface Work extends Runnable {

    /** @return whether the work runs for a long time, outside the manager's pool */
    boolean isDaemon();

    /** Asks the work to stop early. */
    void release();
}
