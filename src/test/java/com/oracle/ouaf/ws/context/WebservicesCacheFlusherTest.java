/*
 * Registers a counting cache with the web services application context and checks which flushes
 * reach it: a FlushMessage executed by WebservicesCacheFlusher, and a flush by names.
 */
package com.oracle.ouaf.ws.context;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.norritec.base.api.ApplicationCache;
import com.norritec.shared.common.cache.FlushMessage;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

/**
 * A flush message that reaches the web services application (the cluster's flush of all caches)
 * and a flush of the application context by names.
 */
class WebservicesCacheFlusherTest {

    @Test
    void flushMessageEmptiesTheCachesOfTheApplication() {
        AtomicInteger flushes = new AtomicInteger();
        ApplicationCache cache = new ApplicationCache() {
            public void flush() {
                flushes.incrementAndGet();
            }

            public String getName() {
                return "WebservicesCacheFlusherTest";
            }
        };
        WSApplicationContext context = WSApplicationContext.getContext();
        // The cache is unregistered in finally, so later tests never flush it.
        context.registerCache(cache);
        try {
            new WebservicesCacheFlusher().execute(new FlushMessage());
            assertEquals(1, flushes.get());

            // With no names, nothing is flushed and the count stays at 1.
            context.flushCaches();
            assertEquals(1, flushes.get());
            // With names, only a cache whose getName matches one of them is flushed, so the count
            // goes from 1 to 2.
            context.flushCaches("OtherCache", "WebservicesCacheFlusherTest");
            assertEquals(2, flushes.get());
        } finally {
            context.unregisterCache(cache);
        }
    }
}
