package com.norritec.base.support.grid.space;

/**
 * Something running that can be asked to stop and then waited for.
 */
public interface Stoppable {

    /**
     * Asks to stop; returns without waiting.
     */
    void stop();

    /**
     * @return whether stop has been asked
     */
    boolean beingStopped();

    /**
     * Waits until stopped.
     *
     * @return true once stopped
     */
    boolean waitUntilStopped();
}
