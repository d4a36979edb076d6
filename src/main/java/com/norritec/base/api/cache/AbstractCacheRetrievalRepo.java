package com.norritec.base.api.cache;

import com.norritec.base.api.ApplicationCache;
import com.norritec.shared.common.LoggedException;

import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Performs the mechanics of putting values in and getting values out. This class is non-blocking
 * but a cold cache entry can result in multiple executions of the underlying retrieval function.
 * 
 */
public abstract class AbstractCacheRetrievalRepo<K, V> implements ApplicationCache {

    /**
     * Values are futures, so callers asking for a key that is still being computed wait on the
     * same task instead of starting another.
     */
    private final ConcurrentMap<K, Future<V>> cache = new ConcurrentHashMap<K, Future<V>>(3);

    @Override
    public void flush() {
        cache.clear();
    }

    /**
     * Runs eval in the calling thread only when no future is mapped. A thread that loses
     * putIfAbsent waits on the winner's future. A null or expired value is dropped and recomputed
     * on the next call.
     */
    protected V getOrCompute(final K key, Callable<V> eval) {
        try {
            // Optimistically try the best case scenario of a cache hit for an entry that has
            // already been put in the cache.
            Future<V> f = cache.computeIfPresent(key, (alias, value) -> retrieveValue(key, value));
            if (f == null) {
                // The value wasn't present so putIfAbsent seems to prevent most simultaneous
                // retrievals
                // from two different calls of getOrCompute.
                FutureTask<V> ft = new FutureTask<V>(eval);
                f = cache.putIfAbsent(key, ft);
                if (f == null) {
                    f = ft;
                    // Use current thread to run.
                    ft.run();
                }
            }

            // Get the value from the future.
            return f.get();
        } catch (InterruptedException e) {
            // An interrupted wait leaves the entry mapped, so its computation can still be reused.
            throw new LoggedException("Interrupted retrieving '" + key + "' from cache '"
                    + getName() + "'", e);
        } catch (Exception e) {
            // Remove the entry so that retrieval can be retried.
            cache.remove(key);
            throw new LoggedException("Exception retrieving '" + key + "' from cache '" + getName()
                    + "', removing the cached future to let retreival be retried.", e);
        }
    }

    /**
     * Remapping function for computeIfPresent, where returning null removes the mapping. An
     * unfinished future is kept so waiters share it. A failed one throws, and getOrCompute then
     * removes the key.
     */
    private Future<V> retrieveValue(K key, Future<V> result) {
        if (!result.isDone()) {
            return result;
        }

        V value = null;
        try {
            value = result.get();
        } catch (InterruptedException e) {
            throw new LoggedException("Interrupted retrieving '" + key + "' from cache '"
                    + getName() + "'", e);
        } catch (ExecutionException e) {
            throw new LoggedException("Exception retrieving '" + key + "' from cache '" + getName()
                    + "', removing the cached future to let retreival be retried.", e);
        }

        if (value != null && !isExpired(key, value)) {
            return result;
        }
        return null;
    }


    /**
     * This should be overridden so that entries can automatically time out.
     */
    protected boolean isExpired(K key, V v) {
        // With this default, entries stay until flush or removeKey.
        return false;
    }


    /**
     * Removes a key.
     * 
     */
    protected void removeKey(K key) {
        cache.remove(key);
    }

}
