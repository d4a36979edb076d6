package com.norritec.base.api.cache;

import com.norritec.base.api.ApplicationCache;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.SPLRuntimeException;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import javax.annotation.concurrent.GuardedBy;

/**
 * Helper class to implement {@link ApplicationCache} as a single value that is kept in memory.
 * 
 */
public abstract class AbstractSingleLargeCacheRetrievalRepo<T> implements ApplicationCache {

    /**
     * One future shared by every caller. Every read and write holds this object's monitor.
     */
    @GuardedBy("this")
    private Future<T> cache;

    @Override
    public void flush() {
        synchronized (this) {
            cache = null;
        }
    }

    protected T getOrCompute(Callable<T> eval) {
        try {
            Future<T> f;
            FutureTask<T> ft = null;
            // Check and install happen under one lock, so only one FutureTask is created per empty
            // or expired state.
            synchronized (this) {
                f = retrieveValue();
                if (f == null) {
                    ft = new FutureTask<T>(eval);
                    f = ft;
                }
                cache = f;
            }
            // Runs outside the lock, so other callers wait in f.get() rather than on the monitor.
            if (ft != null) {
                // Use current thread to run the value retrieval method.
                ft.run();
            }

            // Get the value from the future.
            return f.get();
        } catch (InterruptedException e) {
            // Interruption leaves the future cached for later callers.
            throw new LoggedException("Interrupted retrieving cache '" + getName() + "'", e);
        } catch (ExecutionException e) {
            synchronized (this) {
                cache = null;
            }

            // An SPLRuntimeException cause is rethrown unwrapped; anything else is wrapped.
            if (e.getCause() instanceof SPLRuntimeException) {
                // For better error messaging further on push out the "real" exception.
                throw (RuntimeException) e.getCause();
            }
            throw new LoggedException("Exception retrieving cache '" + getName() + "'", e);
        }
    }

    /**
     * Calls get only on a finished future, so it never blocks while holding the lock.
     */
    private synchronized Future<T> retrieveValue() throws InterruptedException, ExecutionException {
        Future<T> result = cache;
        if (result == null)
            return null;
        if (result.isDone()) {
            T value = result.get();
            if(value == null || isExpired(value)) {
                cache = null;
                return null;
            }
        }
        return result;
    }


    /**
     * This should be overridden so that the cached value can automatically time out.
     */
    protected boolean isExpired(T t) {
        return false;
    }

}
