package com.norritec.shared.common.cache;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.support.context.ApplicationContext;
import com.norritec.base.support.context.ContextFactory;
import com.norritec.base.support.context.ServiceCacheFlusher;
import com.norritec.base.support.context.TPWCacheFlusher;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * A flush asked for by the flush-all service or a migration reaches the caches of the servers
 * through the listener each of them starts; with no JMS topic configured, only this process's.
 */
class CacheFlushManagerTest {

  private final List<String> flushed = new CopyOnWriteArrayList<String>();

  private ApplicationContext context;

  @BeforeEach
  void createContextWithTwoCaches() {
    context = new ContextFactory().createLightweightContext();
    context.registerCache(cache("Messages"));
    context.registerCache(cache("Scripts"));
  }

  @AfterEach
  void stop() {
    CacheFlushManager.stopListener();
    context.shutdown();
  }

  private ApplicationCache cache(String name) {
    return new ApplicationCache() {
      public String getName() {
        return name;
      }

      public void flush() {
        flushed.add(name);
      }
    };
  }

  @Test
  void requestedFlushReachesThisServersCachesThroughItsListener() {
    CacheFlushManager.startListener(new ServiceCacheFlusher());

    assertTrue(CacheFlushManager.requestFlush());
    assertEquals(2, flushed.size());
    assertTrue(flushed.containsAll(List.of("Messages", "Scripts")));

    CacheFlushManager.stopListener();
    // Nobody listens: the caller has to flush its own caches.
    assertFalse(CacheFlushManager.requestFlush());
    assertEquals(2, flushed.size());
  }

  @Test
  void namedFlushReachesOnlyTheNamedCaches() {
    new TPWCacheFlusher().execute(new FlushMessage("Scripts"));

    assertEquals(List.of("Scripts"), flushed);
  }
}
