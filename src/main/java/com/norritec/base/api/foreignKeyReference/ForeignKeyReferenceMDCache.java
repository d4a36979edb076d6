/*
 * Keeps one description per foreign key reference id, so the reference entity is read only while
 * its id is missing from the map. The single instance is created lazily and registered with the
 * context as an application cache. Flushing it empties the map, so later calls read the references
 * again. Two concurrent callers may both build a description, but putIfAbsent keeps the first one
 * stored and both callers return it.
 */
package com.norritec.base.api.foreignKeyReference;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReference;
import com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReference_Id;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * The descriptions of foreign key references, read once per reference.
 */
public final class ForeignKeyReferenceMDCache implements ApplicationCache {

  private static final Logger logger = LoggerFactory.getLogger(ForeignKeyReferenceMDCache.class);

  /**
   * Volatile so the double-checked creation in getInstance publishes a fully built, registered
   * instance.
   */
  private static volatile ForeignKeyReferenceMDCache instance;

  private final ConcurrentMap<ForeignKeyReference_Id, ForeignKeyReferenceMD<?>> cache =
      new ConcurrentHashMap<ForeignKeyReference_Id, ForeignKeyReferenceMD<?>>();

  private ForeignKeyReferenceMDCache() {
  }

  private static ForeignKeyReferenceMDCache getInstance() {
    if (instance == null) {
      synchronized (ForeignKeyReferenceMDCache.class) {
        if (instance == null) {
          ForeignKeyReferenceMDCache created = new ForeignKeyReferenceMDCache();
          ContextHolder.getContext().registerCache(created);
          instance = created;
        }
      }
    }
    return instance;
  }

  /**
   * The description of the reference; an unknown reference is an error.
   */
  public static ForeignKeyReferenceMD<?> getForeignKeyReferenceMD(ForeignKeyReference_Id id) {
    ForeignKeyReferenceMDCache cacheInstance = getInstance();
    ForeignKeyReferenceMD<?> md = cacheInstance.cache.get(id);
    if (md == null) {
      ForeignKeyReference reference = id.getEntity();
      // When the entity is missing, the logged exception is thrown before anything is cached, so a
      // later call looks the id up again.
      if (reference == null) {
        throw LoggedException.raised(logger, "Unknown foreign key reference " + id);
      }
      md = new ForeignKeyReferenceMD<com.norritec.base.api.BusinessEntity>(reference);
      // When another thread stored a description first, that one replaces the fresh one, so all
      // callers share the same object.
      ForeignKeyReferenceMD<?> old = cacheInstance.cache.putIfAbsent(id, md);
      if (old != null) {
        md = old;
      }
    }
    return md;
  }

  @Override
  public String getName() {
    return "ForeignKeyReferenceMDCache";
  }

  @Override
  public void flush() {
    cache.clear();
  }
}
