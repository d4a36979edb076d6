package com.norritec.base.support.context;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Caches of values that depend only on their key (e.g. SQL text parsed for binding), kept per
 * thread so that no locking is needed. Each named cache keeps its most recently used entries.
 */
public final class StaticGlobalCache {

  private static final Logger logger = LoggerFactory.getLogger(StaticGlobalCache.class);

  /** Entries kept per named cache and thread. */
  private static final int MAX_ENTRIES_PER_CACHE = 500;

  private static final ThreadLocal<Map<String, Map<Object, Object>>> CACHES =
      new ThreadLocal<Map<String, Map<Object, Object>>>() {
        @Override
        protected Map<String, Map<Object, Object>> initialValue() {
          return new HashMap<String, Map<Object, Object>>();
        }
      };

  private StaticGlobalCache() {
  }

  /**
   * The value cached under the key in the named cache of this thread, computed by the callable
   * when missing. An array key is compared by its elements.
   */
  @SuppressWarnings("unchecked")
  public static <T> T getThreadCachedObject(String cacheName, Callable<T> valueCreator, Object key) {
    Map<Object, Object> cache = CACHES.get().get(cacheName);
    if (cache == null) {
      cache = new LinkedHashMap<Object, Object>(16, 0.75f, true) {
        private static final long serialVersionUID = 1L;

        @Override
        protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
          return size() > MAX_ENTRIES_PER_CACHE;
        }
      };
      CACHES.get().put(cacheName, cache);
    }
    Object cacheKey = key instanceof Object[] ? Arrays.asList((Object[]) key) : key;
    if (cache.containsKey(cacheKey)) {
      return (T) cache.get(cacheKey);
    }
    T value;
    try {
      value = valueCreator.call();
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw LoggedException.wrap(logger, "Error computing value for cache " + cacheName, e);
    }
    cache.put(cacheKey, value);
    return value;
  }

  /**
   * Empties this thread's caches.
   */
  public static void clearThreadCaches() {
    CACHES.get().clear();
  }
}
