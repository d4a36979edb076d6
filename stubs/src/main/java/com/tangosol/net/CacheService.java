/*
 * Stand-in for the cluster cache library's CacheService (not taken from the registry): an in-process,
 * single-node version holding only the members this project calls.
 */
package com.tangosol.net;

/**
 * The service that holds named caches.
 */
public interface CacheService extends Service {

    <K, V> NamedCache<K, V> ensureCache(String cacheName);
}
