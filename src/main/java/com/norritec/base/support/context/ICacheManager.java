package com.norritec.base.support.context;

import com.norritec.base.api.ApplicationCache;

/**
 * Manages internal application cache registration and flush requests and notifications.
 *
 */
public interface ICacheManager {

  /**
   * Unregisters a cache during destruction of a runtime environment (only)
   *
   * @param cache the cache to unregister
   */
  public void unregisterCache(ApplicationCache cache);

  /**
   * Registers a cache, should only happen once per lifetime of a runtime environment.
   */
  public void registerCache(ApplicationCache cache);

  /**
   * Requests immediate flush of all of the named caches.
   */
  public void flushCaches(String... cacheNames);

  /**
   * Requests immediate flush of the named cache.
   */
  public void flushCache(String cacheName);

  /**
   * Requests a flush of all caches.
   */
  public void flushAllCaches();

  /**
   * Listeners are notified of cache flush requests as they occur.
   */
  public void addListener(CacheFlushListener listener);

  /**
   * Stop notifying this listener of cache flush requests.
   */
  public void removeListener(CacheFlushListener listener);

}
