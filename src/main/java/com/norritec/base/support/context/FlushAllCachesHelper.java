package com.norritec.base.support.context;

import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Flushes every cache of this process: the managed application caches and Hibernate's
 * second-level cache.
 */
public final class FlushAllCachesHelper {

  private static final Logger logger = LoggerFactory.getLogger(FlushAllCachesHelper.class);

  private FlushAllCachesHelper() {
  }

  /**
   * Flushes all caches of this process; without an application context there is nothing to flush.
   */
  public static void flushAll() {
    ApplicationContext context = ContextHolder.getContext();
    if (context == null) {
      logger.info("No application context, no caches to flush");
      return;
    }
    context.flushAllCaches();
    context.quietlyClearHibernateCaches();
  }

  /**
   * Flushes the caches of this thread pool worker; the other workers flush theirs when the flush
   * request reaches them.
   */
  public static void flushAllTPWs() {
    flushAll();
  }
}
