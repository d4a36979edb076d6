/*
 * Checks that waitUntilAllComplete returns at once on a pool that has run no work.
 */
package com.norritec.base.support.grid.space;

import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.time.Duration;

import org.junit.jupiter.api.Test;

class ThreadPoolTest {

    @Test
    void waitingWithNoWorkInFlightReturnsAtOnce() {
        ThreadPool pool = new ThreadPool();
        try {
            // The preemptive timeout runs the call in another thread and fails after 10 seconds
            // instead of blocking forever.
            assertTimeoutPreemptively(Duration.ofSeconds(10), pool::waitUntilAllComplete);
        } finally {
            pool.stop();
        }
    }
}
