package com.norritec.base.support.context;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.web.common.ICurrencyRepository;

/**
 * The context of a client tier (web or web service) that reaches the application through
 * services: its caches and the values it reads once from the system.
 */
public interface SimpleAppContext {

  void registerCache(ApplicationCache cache);

  void unregisterCache(ApplicationCache cache);

  void flushCache(String cacheName);

  void flushCaches(String... cacheNames);

  void flushAllCaches();

  /**
   * The owner flag of the installation, e.g. "CM".
   */
  String getSystemOwnerString();

  ICurrencyRepository getCurrencyRepoInstance();
}
