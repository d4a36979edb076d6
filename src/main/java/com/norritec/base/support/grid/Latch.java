package com.norritec.base.support.grid;

import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.concurrent.CountDownLatch;

/**
 * A one-time gate: acquire blocks until release has been called once; after that every acquire
 * passes at once.
 */
public final class Latch {

    private static final Logger logger = LoggerFactory.getLogger(Latch.class);

    private final CountDownLatch gate = new CountDownLatch(1);

    /**
     * Opens the gate; later calls do nothing.
     */
    public void release() {
        gate.countDown();
    }

    /**
     * Waits until the gate is open. An interruption does not end the wait; the thread's interrupt
     * status is set again once the gate is open.
     */
    public void acquire() {
        boolean interrupted = false;
        while (true) {
            try {
                gate.await();
                break;
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Waits as {@link #acquire()}, logging who waits.
     */
    public void acquire(Object waiter) {
        if (gate.getCount() > 0 && logger.isDebugEnabled()) {
            logger.debug("Waiting on latch: " + waiter);
        }
        acquire();
    }

    /**
     * @return whether release has been called
     */
    public boolean isReleased() {
        return gate.getCount() == 0;
    }
}
