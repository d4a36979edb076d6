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
 * <p>
 * Helper class to implement {@link ApplicationCache} as a cache keyed based on a map. Reasonably
 * multithreaded but could have multiple executions of the initial value retrieval. The structure
 * would be something like this:
 * 
 * <pre>
 * <code>
 * public class LazyCacheImplClass 
 * extends AbstractMapLazyCacheValueRetrievalRepo&lt;SystemEntityName, MyValue&gt; 
 * {
 *     public SystemEntityName getName() 
 *     {
 *         // Return the entity that this cache is for.
 *         return SystemEntityName.SOMETHING;
 *     }
 *     
 *     // Expire entries that are no longer valid. (If that is desired.)
 *     public boolean isExpired(SystemEntityName k, MyValue v)
 *     {
 *          return v.isExpired();
 *     }
 *     
 *     public MyValue getMyValue(SystemEntityName name)
 *     {
 *          MyValue v = getOrCompute(name, () -&gt; { return retrieveMyValueFromDatabase(name)});
 *          if (v ==null)
 *              throw new LoggedException("No value found in the database for: " + name);
 *          return v;
 *     }
 * 
 *     private MyValue retrieveMyValueFromDatabase(SystemEntityName name) 
 *     {
 *         ... Hit the database and retrive my value and return it ...
 *         return v;    
 *     }
 * }
 * </code>
 * </pre>
 * </p>
 */
public abstract class AbstractMapLazyCacheValueRetrievalRepo<K, V> implements ApplicationCache {

    /**
     * Values are futures, so concurrent callers for a key that is still being computed share one
     * task rather than each running eval.
     */
    private final ConcurrentMap<K, Future<V>> cache = new ConcurrentHashMap<K, Future<V>>(3);

    @Override
    public void flush() {
        cache.clear();
    }

    /**
     * eval runs in the calling thread only when no future is mapped. A caller that loses
     * putIfAbsent waits on the winning future. A null result is never served from the cache; it is
     * recomputed on the next call.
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
            // Interruption leaves the mapping in place, so the pending computation is not lost.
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
     * Runs as the computeIfPresent remapping function, where a null return removes the mapping.
     * Pending futures are returned unchanged so waiters share them. A failed future throws, which
     * getOrCompute turns into removal of the key.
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
        // With this default, entries stay until flush, removeKey or removeValue.
        return false;
    }


    /**
     * Removes a value for a key if the element hasn't changed from the current value for that
     * particular key.
     * 
     */
    protected boolean removeValue(K key, Future<V> value) {
        // Conditional remove. It succeeds only while the key still maps to this exact future, so a
        // newer future installed by another thread survives, and false is returned.
        return cache.remove(key, value);
    }


    /**
     * Removes a key.
     * 
     */
    protected Future<V> removeKey(K key) {
        // Returns the removed future, or null if the key had none. A caller already holding that
        // future still gets its value.
        return cache.remove(key);
    }

}
