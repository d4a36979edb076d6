/*
 * Keeps registered application caches by name so they can be flushed one at a time or all
 * together. Registration and removal use atomic map operations. A second map of names lets the
 * flush logging tell a cache that was unregistered from one that was never seen.
 */
package com.norritec.base.support.context;

import com.norritec.base.api.ApplicationCache;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import net.jcip.annotations.ThreadSafe;

@ThreadSafe
public class SimpleCacheManager implements ICacheManager {

  private static final Logger              logger        = LoggerFactory.getLogger(SimpleCacheManager.class);
  /**
   * Names are added on registration and never removed, so they outlive unregistration.
   */
  private final ConcurrentMap<String, Boolean>        allCacheNames = new ConcurrentHashMap<String, Boolean>();
  private final ConcurrentMap<String, ApplicationCache> caches        = new ConcurrentHashMap<String, ApplicationCache>();

  @Override
  public void flushCache(String cacheTag) {
    ApplicationCache theCache = caches.get(cacheTag);
    if (theCache != null) {
      logger.info("Flushing cache '" + cacheTag + "'");
      theCache.flush();
    } else if (allCacheNames.containsKey(cacheTag)) {
      logger.info("Skipping flush of unregistered cache '" + cacheTag + "'");
    } else {
      logger.info("Skipping flush of unknown cache '" + cacheTag
          + "', it has either never been loaded, or the name is incorrect.");
    }

  }

  @Override
  public void flushAllCaches() {
    logger.info("Flushing ALL managed caches");
    for (ApplicationCache each : caches.values()) {
      // Goes through flushCache by name, so each flush is logged.
      flushCache(each.getName());
    }
  }

  @Override
  public void registerCache(ApplicationCache cache) {
    String name = cache.getName();
    logger.info("Registering cache '" + name + "'");
    // putIfAbsent keeps the first cache under a name; a second registration throws and leaves the
    // first one in place.
    ApplicationCache prevCache = caches.putIfAbsent(name, cache);
    if (prevCache != null) {
      throw LoggedException.raised(logger, "Improper duplicate registration of cache '" + name + "'");
    }
    allCacheNames.put(name, true);
  }

  @Override
  public void unregisterCache(ApplicationCache cache) {
    String name = cache.getName();
    logger.info("Unregistering cache '" + name + "'");
    // Removes the entry only when the name maps to this exact instance; otherwise the registered
    // cache stays and a warning is logged.
    if (!caches.remove(name, cache)) {
      logger.warn("Attempt to unregister non-existent cache '" + name + "'");
    }
  }

}
