/*
 * Keeps registered application caches by name, flushes them on request and tells listeners about
 * each flush. A flush by name or a flush of all caches first flushes the matching caches. It then
 * calls each listener's immediate callback. Last it calls the commit callback, both within the
 * same call. The maps and the listener set are concurrent collections that every method shares. A
 * name stays recorded after its cache is unregistered, so flush logging can tell a once-registered
 * cache from a name never seen.
 */
package com.norritec.base.support.context;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.CacheFlushableOnlyByName;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import net.jcip.annotations.ThreadSafe;

/**
 * Basic implementation of an {@link ICacheManager}.  All listeners are notified as flushes are individually requested.
 *
 */
@ThreadSafe
public class SimpleCacheManager implements ICacheManager {
  private static final Logger logger = LoggerFactory.getLogger(SimpleCacheManager.class);

  /**
   * Read once, when the class loads, to set the flag below; the flag is public and static, so it
   * applies to every manager instance.
   */
  public static final String ONLY_FLUSH_EXPLICIT_CACHES_BY_NAME_PROPERTY_NAME = "com.oracle.ouaf.flush.onlyFlushExplicitCachesByName";

  /**
   * If true, caches that are flushable only by name are skipped during a flushAll.
   */
  public static boolean ONLY_FLUSH_EXPLICIT_CACHES_BY_NAME =
      ApplicationProperties.getNullableBooleanProperty(ONLY_FLUSH_EXPLICIT_CACHES_BY_NAME_PROPERTY_NAME);

  /**
   * Names of caches that were ever registered.  Used as a Set<String>
   */
  private final ConcurrentMap<String, Boolean> allCacheNames = new ConcurrentHashMap<>();

  /**
   * Map of active caches, by name.
   */
  private final ConcurrentMap<String, ApplicationCache> caches = new ConcurrentHashMap<>();

  /**
   * Notified listeners of any and all flush requests
   */
  private final Set<CacheFlushListener> listeners = ConcurrentHashMap.newKeySet();

  @Override
  public void addListener(CacheFlushListener listener) {
    listeners.add(listener);
  }

  @Override
  public void removeListener(CacheFlushListener listener) {
    listeners.remove(listener);
  }

  @Override
  public void flushCaches(String... cacheNames) {
    long start = logger.infoStart("Flushing " + cacheNames.length + " named managed caches (" + Arrays.toString(cacheNames) + ")");
    // Caches are flushed one name at a time before any listener hears of it, so listeners see the
    // caches already cleared.
    for (String each : cacheNames) {
      privateFlushCache(each, false);
    }
    notifyListeners(cacheNames);
    // Immediate listeners get the array as passed, duplicates included; commit listeners get it as
    // a set, e.g. ("A","A","B") gives flushRequested(A,A,B) then commitFlushRequested({A,B}).
    handleTransactionalNotification(cacheNames);
    logger.infoTime("Done Flushing " + cacheNames.length + " named managed caches", start);
  }

  @Override
  public void flushCache(String cacheName) {
    long start = logger.infoStart("Flushing named managed cache " + cacheName);
    privateFlushCache(cacheName, false);
    notifyListeners(cacheName);
    handleTransactionalNotification(cacheName);
    logger.infoTime("Done Flushing named managed cache " + cacheName, start);
  }

  /**
   * Notifies the transactional listeners of the caches being flushed.
   * If a global flushAll is invoked, the cache names are null.
   */
  protected void handleTransactionalNotification(String... cacheNames) {
    // A null array marks a flushAll, as distinct from an empty array of names, which yields an
    // empty set.
    if (cacheNames == null) {
      notifyTransactionListeners(null);
    } else {
      Set<String> names = new HashSet<>();
      Collections.addAll(names, cacheNames);
      notifyTransactionListeners(names);
    }
  }

  /**
   * Notifies listeners of a commit of the given flushed cache names, or of a flushAll if names is null.
   */
  public void notifyTransactionListeners(Set<String> names) {
    // Goes through getListeners so a subclass can supply a different listener set for commit
    // notifications.
    for (CacheFlushListener each : getListeners()) {
      if (names == null) {
        each.commitFlushAllRequested();
      } else {
        each.commitFlushRequested(names);
      }
    }
  }

  private void privateFlushCache(String cacheName, boolean fromFlushAll) {
    ApplicationCache cache = caches.get(cacheName);
    if (cache != null) {
      // The skip applies only inside a flushAll; flushing such a cache by name still clears it.
      if (fromFlushAll && ONLY_FLUSH_EXPLICIT_CACHES_BY_NAME && (cache instanceof CacheFlushableOnlyByName)) {
        logger.debug("Skipping Flush of explicit-flush-by-name-only cache '" + cacheName + "' during a flushAll");
      } else {
        long start = logger.debugStart("Flushing cache '" + cacheName + "'");
        cache.flush();
        logger.debugTime("Done flushing cache '" + cacheName, start);
      }
    } else {
      // Names are never removed from allCacheNames, so a cache that was registered and later
      // unregistered lands here rather than in the unknown case.
      if (allCacheNames.containsKey(cacheName)) {
        logger.debug("Skipping flush of unregistered cache '" + cacheName + "'");
      } else {
        // A name never registered: either the cache has never been loaded yet, or the name is incorrect.
        logger.debug("Skipping flush of unknown cache '" + cacheName + "', it has either never been loaded, or the name is incorrect.");
      }
    }
  }

  private void notifyListeners(String... names) {
    for (CacheFlushListener each : listeners) {
      // A null array means every cache was flushed, so listeners get flushAllRequested instead of
      // a list of names.
      if (names == null) {
        each.flushAllRequested();
      } else {
        each.flushRequested(names);
      }
    }
  }

  protected Set<CacheFlushListener> getListeners() {
    return listeners;
  }

  @Override
  public void flushAllCaches() {
    // A live view of the map: caches registered or removed during the loop may or may not be seen,
    // and the size logged at the end may differ from the start.
    Collection<ApplicationCache> values = caches.values();
    List<String> cacheNames = new ArrayList<>(values.size());
    long start = logger.infoStart("Flushing ALL " + values.size() + " managed caches");
    for (ApplicationCache each : values) {
      cacheNames.add(each.getName());
      privateFlushCache(each.getName(), true);
    }
    // The cast passes a null array rather than an array holding one null, which is what signals
    // flushAll to notifyListeners.
    notifyListeners((String[]) null);
    handleTransactionalNotification(null);
    logger.infoTime("Done flushing ALL " + values.size() + " managed caches (" + cacheNames + ")", start);
  }

  @Override
  public void registerCache(ApplicationCache cache) {
    if (cache == null) {
      return;
    }
    String name = cache.getName();
    logger.info("Registering cache '" + name + "'");
    // putIfAbsent makes the duplicate check and the insert one atomic step, so two registrations
    // of the same name cannot both succeed.
    ApplicationCache prevCache = caches.putIfAbsent(name, cache);
    if (prevCache != null) {
      throw LoggedException.raised(logger, "Improper duplicate registration of cache '" + name + "'");
    }
    // Recorded only after a successful insert, so a rejected duplicate leaves the name set
    // unchanged.
    allCacheNames.put(name, true);
  }

  @Override
  public void unregisterCache(ApplicationCache cache) {
    if (cache == null) {
      return;
    }
    String name = cache.getName();
    logger.info("Unregistering cache '" + name + "'");
    // Removes the entry only if it maps to this same instance, so another cache registered under
    // the name is left in place.
    if (!caches.remove(name, cache)) {
      logger.warn("Attempt to unregister non-existent cache '" + name + "'");
    }
  }

}
