/*
 * Checks Latch as a one-way gate. Acquire blocks a thread until release is called, and after that
 * every acquire returns at once. A pending interrupt on the calling thread is left in place.
 */
package com.norritec.base.support.grid;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class LatchTest {

    @Test
    void acquireWaitsForRelease() throws InterruptedException {
        Latch latch = new Latch();
        CountDownLatch passed = new CountDownLatch(1);
        Thread waiter = new Thread(() -> {
            latch.acquire("test waiter");
            passed.countDown();
        });
        waiter.start();
        // The waiter is still blocked after 200 ms, because nothing has released the latch yet.
        assertFalse(passed.await(200, TimeUnit.MILLISECONDS));
        assertFalse(latch.isReleased());
        latch.release();
        assertTrue(passed.await(5, TimeUnit.SECONDS));
        assertTrue(latch.isReleased());
        // The join is bounded, so a stuck waiter cannot hang the test run.
        waiter.join(5000);
    }

    @Test
    void acquireAfterReleasePassesAndKeepsInterruptStatus() {
        Latch latch = new Latch();
        latch.release();
        // A second release is accepted with no error.
        latch.release();
        Thread.currentThread().interrupt();
        latch.acquire();
        // Thread.interrupted both checks and clears the flag, so the interrupt does not leak into
        // later tests on this thread.
        assertTrue(Thread.interrupted());
    }
}
