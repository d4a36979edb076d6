package com.norritec.base.support.scripting.groovy.cache;

import com.norritec.base.domain.StandardMessages;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.scripting.groovy.GroovyPluginSuperClassCache.GroovyAlgGenClassInfo;
import com.norritec.shared.common.ApplicationException;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import groovy.lang.GroovyClassLoader;

import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import net.jcip.annotations.ThreadSafe;

/**
 * Contains the shared code between the "non-cached" and the full "cached" versions of Scoped groovy class loaders.
 */
@ThreadSafe
public abstract class AbstractScopedGroovyClassLoader implements ScopedGroovyClassLoader {

    private static final Logger logger = LoggerFactory.getLogger(AbstractScopedGroovyClassLoader.class);

    /**
     * One future per interface name lets concurrent requests for the same interface share a single
     * compile instead of each compiling. Failed entries are removed, but timed-out ones stay
     * mapped.
     */
    private final ConcurrentMap<String, Future<GroovyAlgGenClassInfo>> algGenClassByAlgSpotInterfaceName =
            new ConcurrentHashMap<>();

    private final ConcurrentMap<String, Boolean> scriptVersionCompiledAndCached = new ConcurrentHashMap<>();

    private final String name;
    private final GroovyCompilationsCache cache;
    private final GroovyClassLoader groovyClassLoader;

    /**
     * Abstract constructor.
     * 
     * @param cache the cache this loader is created in
     * @param name the name of the loader
     * @param groovyClassLoader the wrapped GroovyClassLoader which will do all the compilations and caching
     */
    public AbstractScopedGroovyClassLoader(GroovyCompilationsCache cache, String name,
            GroovyClassLoader groovyClassLoader) {
        this.groovyClassLoader = groovyClassLoader;
        this.cache = cache;
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public GroovyClassLoader getGroovyClassLoader() {
        return groovyClassLoader;
    }

    public GroovyCompilationsCache getCache() {
        return cache;
    }

    @Override
    public GroovyAlgGenClassInfo getOrCreateAlgSpotGenClass(final String fullInterfaceName,
            Callable<GroovyAlgGenClassInfo> creator) {
        // Public calls always start at retry 0.
        return getOrCreateAlgSpotGenClass(fullInterfaceName, creator, 0);
    }

    private GroovyAlgGenClassInfo getOrCreateAlgSpotGenClass(final String fullInterfaceName,
            Callable<GroovyAlgGenClassInfo> creator, int retry) {

        Future<GroovyAlgGenClassInfo> f = algGenClassByAlgSpotInterfaceName.get(fullInterfaceName);
        boolean wasInitiatedByThisThread = false;
        if (f == null) {
            // The task is built before we know whether this thread wins the putIfAbsent below. A
            // losing thread's task is simply dropped and never executed.
            FutureTask<GroovyAlgGenClassInfo> ft = createFutureTask(creator);
            // Only the thread whose putIfAbsent returns null runs the task. Every other thread
            // waits on the winner's future.
            f = algGenClassByAlgSpotInterfaceName.putIfAbsent(fullInterfaceName, ft);
            if (f == null) {
                // if f is null, we need to go ahead and run our process.
                f = ft;
                executeCreatorFuture(ft);
                wasInitiatedByThisThread = true;
            }
        }
        Session session = SessionHolder.getSession();
        // A value of -1 means no deadline; it stays -1 when there is no session or the session
        // reports -1.
        long maxWaitMs = -1;
        if (session != null) {
            long expireTimeMs = session.getSessionExpirationTime();
            if (expireTimeMs != -1) {
                maxWaitMs = expireTimeMs - System.currentTimeMillis();
            }
        }
        try {
            // Any negative value waits without a time limit.
            if (maxWaitMs < 0) {
                return f.get();
            } else {
                return f.get(maxWaitMs, TimeUnit.MILLISECONDS);
            }
        } catch (InterruptedException e) {
            // restore the interrupt flag and wrap the exception rather than propagating it
            Thread.currentThread().interrupt();
            throw LoggedException.wrap(logger,
                    "Interrupted while waiting for algorithm gen class information for " + fullInterfaceName, e);
        } catch (ExecutionException e) {
            // remove the failed entry from the cache so that a later request can try again
            algGenClassByAlgSpotInterfaceName.remove(fullInterfaceName, f);

            // Only a compile started by another thread is retried, and at most once: retry 0
            // recurses with retry 1, and a second failure is reported. The two-argument remove
            // above drops only this failed future, so the retry either starts a fresh compile or
            // joins one another thread has already mapped.
            if ((!wasInitiatedByThisThread) && (retry < 1)) {
                // the compile was started by another request and failed; try once more ourselves
                logger.warn("Failed compile of class " + fullInterfaceName + ", but from a previous compile request,"
                        + " will try again", e);
                return getOrCreateAlgSpotGenClass(fullInterfaceName, creator, retry + 1);
            }

            String messagePrefix = "";
            if (!wasInitiatedByThisThread) {
                messagePrefix = "Failed compile, attempt " + retry + ". ";
            }
            // An ApplicationException cause is rethrown unwrapped. With a session, any other cause
            // becomes a session error and the method returns null, so callers must handle a null
            // result.
            if (e.getCause() instanceof ApplicationException) {
                logger.error(
                        messagePrefix + "Caught an application exception while getting/compiling script class "
                                + fullInterfaceName, e.getCause());
                throw (ApplicationException) e.getCause();
            } else if (session != null) {
                logger.error(messagePrefix + "Caught an exception while getting/compiling script class "
                        + fullInterfaceName + ". Reporting as system error", e);
                session.addError(StandardMessages.systemError(e));
                return null;
            } else {
                throw LoggedException.wrap(logger,
                        messagePrefix + "Exception while getting for algorithm gen class information", e);
            }
        } catch (TimeoutException e) {
            logger.error(
                    "Timeout/deadline exceeded while waiting for script class " + fullInterfaceName + " to compile or be retrieved",
                    e);
            // The timed-out future is left in the map, so later callers wait on the same compile.
            if (session != null) {
                session.addError(StandardMessages.transactionTimeoutOccurred());
                return null;
            } else {
                throw LoggedException.wrap(logger, "Deadline while getting for algorithm gen class information with no session(?)",
                        e);
            }
        }
    }

    /**
     * Create the future task used to compile a given class. This is abstracted out as well as the
     * executing the task
     * 
     * @param creator the definition of how to actually compile the given class
     * @return a future task for the compile process
     */
    protected abstract FutureTask<GroovyAlgGenClassInfo> createFutureTask(Callable<GroovyAlgGenClassInfo> creator);

    /**
     * Executes the future task as created by the createFutureTask method.
     * 
     * @param futureTask the future task to be executed
     */
    protected abstract void executeCreatorFuture(FutureTask<GroovyAlgGenClassInfo> futureTask);

    @Override
    public boolean hasCompiledVersion(String scriptClassAndVersion) {
        // Only TRUE is ever stored, so an absent key reads as not compiled.
        return scriptVersionCompiledAndCached.getOrDefault(scriptClassAndVersion, Boolean.FALSE);
    }

    @Override
    public void setAsCompiledAndCached(String scriptClassAndVersion) {
        scriptVersionCompiledAndCached.putIfAbsent(scriptClassAndVersion, Boolean.TRUE);
    }

    @Override
    public boolean removeCompiledCachedVersion(String scriptClassAndVersion) {
        boolean removed = false;
        // The marker is removed even when the loader is not a GroovyClassLoaderAdapter. In that
        // case the method still returns false.
        if (hasCompiledVersion(scriptClassAndVersion)) {
            scriptVersionCompiledAndCached.remove(scriptClassAndVersion);
            GroovyClassLoader classLoader = getGroovyClassLoader();
            if (classLoader instanceof GroovyClassLoaderAdapter) {
                GroovyClassLoaderAdapter classLoaderWrapper = (GroovyClassLoaderAdapter) classLoader;
                classLoaderWrapper.removeClassCacheEntry(scriptClassAndVersion);
                removed = true;
            }
        }
        return removed;
    }

    /**
     * Clears our "already compiled" cache info here AND calls the underlying groovy class loader to clear its cache.
     */
    protected void clearClassCache() {
        long startNs = System.nanoTime();
        try {
            getCache().getReporter().clearClassloader(this);
            algGenClassByAlgSpotInterfaceName.clear();
            scriptVersionCompiledAndCached.clear();
            groovyClassLoader.clearCache();
        }
        finally {
            // Runs in finally so the reporter always receives the elapsed nanoseconds, even if
            // clearing fails.
            getCache().getReporter().clearClassloaderDone(this, System.nanoTime() - startNs);
        }
    }
}
