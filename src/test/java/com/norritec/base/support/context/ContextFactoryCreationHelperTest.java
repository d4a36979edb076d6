/*
 * Checks that ContextFactory.createLightweightContext registers a CreationHelper as the static
 * instance. That helper must build page headers and system request contexts, and hand out a
 * context whose caches the application context flushes. A second context must leave the first
 * helper in place. As the instance is static, each test clears it before starting, and tearDown
 * clears it again after shutting the context down.
 */
package com.norritec.base.support.context;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The start of a program (ContextFactory) registers the creation helper that the web tier, the
 * service client and the repositories reach through CreationHelper.getInstance().
 */
class ContextFactoryCreationHelperTest {

  /**
   * The context created last, kept so tearDown can shut it down.
   */
  private ApplicationContext context;

  @AfterEach
  void tearDown() {
    if (context != null) {
      context.shutdown();
    }
    CreationHelper.setInstance(null);
  }

  @Test
  void createdContextRegistersTheCreationHelper() {
    // Cleared first so the assertions see the helper this context registers, not one left by an
    // earlier test.
    CreationHelper.setInstance(null);
    context = new ContextFactory().createLightweightContext();

    CreationHelper helper = CreationHelper.getInstance();
    assertNotNull(helper);
    assertTrue(helper.newPageHeader() instanceof PageHeader);
    assertTrue(((RequestContext) helper.buildSystemRequestContext()).isSystemUser());

    // With no client context set, caches registered through the helper are the application's.
    AtomicInteger flushes = new AtomicInteger();
    helper.getContext().registerCache(new ApplicationCache() {
      public String getName() {
        return "TestCache";
      }

      public void flush() {
        flushes.incrementAndGet();
      }
    });
    context.flushAllCaches();
    // Exactly one flush shows that the cache registered through the helper was flushed by this
    // context's flushAllCaches.
    assertEquals(1, flushes.get());
  }

  @Test
  void laterContextKeepsTheRegisteredHelper() {
    CreationHelper.setInstance(null);
    context = new ContextFactory().createLightweightContext();
    CreationHelper helper = CreationHelper.getInstance();

    context = new ContextFactory().createLightweightContext();

    assertSame(helper, CreationHelper.getInstance());
  }
}
