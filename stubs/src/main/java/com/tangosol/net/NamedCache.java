/*
 * Stand-in for the cluster cache library's NamedCache (not taken from the registry): an in-process,
 * single-node version holding only the members this project calls.
 */
package com.tangosol.net;

import com.tangosol.util.Filter;
import com.tangosol.util.InvocableMap;
import com.tangosol.util.MapListener;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;

/**
 * A cache shared by the members under its name.
 */
public interface NamedCache<K, V> extends ConcurrentMap<K, V>, InvocableMap<K, V> {

    String getCacheName();

    CacheService getCacheService();

    /**
     * Stores the value, to expire after the given milliseconds (0: the cache's default, which is
     * never; -1: never).
     */
    V put(K key, V value, long expiryMillis);

    /**
     * Locks the key for the calling thread, waiting at most the given milliseconds (-1: for
     * ever, 0: not at all).
     *
     * @return whether the lock was taken
     */
    boolean lock(Object key, long waitMillis);

    boolean lock(Object key);

    /**
     * Releases a lock the calling thread holds on the key.
     *
     * @return whether the thread held it
     */
    boolean unlock(Object key);

    Set<K> keySet(Filter filter);

    Set<Map.Entry<K, V>> entrySet(Filter filter);

    /**
     * Adds a listener of all changes; a trigger listener installs its trigger.
     */
    void addMapListener(MapListener listener);

    void removeMapListener(MapListener listener);

    /**
     * Removes every entry.
     */
    void clear();
}
