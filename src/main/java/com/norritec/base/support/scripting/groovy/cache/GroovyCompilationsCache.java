package com.norritec.base.support.scripting.groovy.cache;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.CacheFlushableOnlyByName;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.scripting.groovy.GroovyClassLoaderMasterCache;
import com.norritec.base.support.scripting.groovy.GroovyPluginSuperClassCache;
import com.norritec.base.support.scripting.groovy.ScriptLibraryLoader;
import com.norritec.base.support.scripting.groovy.validate.GroovyConfigurationHelper;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import groovy.lang.GroovyClassLoader;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import net.jcip.annotations.ThreadSafe;

/**
 * Cache for Groovy compilations of scripts. Unless the new class loader strategy is enabled, this uses a pool of
 * global shared groovy class loaders and a pool of dirty session groovy class loaders. Sessions get their loader
 * wrapped in a {@link ScopedGroovyClassLoader}. The session's loader may be flushed using {@link #flush}, or the
 * current global class loader replaced using {@link #flushGlobalCache()}.
 *
 * @see ScopedGroovyClassLoader
 * @see GroovyClassLoaderMasterCache
 */
@ThreadSafe
public class GroovyCompilationsCache implements ApplicationCache, CacheFlushableOnlyByName {
	private static final Logger logger = LoggerFactory.getLogger(GroovyCompilationsCache.class);

	protected static final String MAX_CLASSLOADER_EXPIRY_PROP_NAME = "com.oracle.ouaf.groovy.classloader_max_expire_time_sec";
	protected static final String MAX_ACQUIRE_CLASSLOADER_PROP_NAME = "com.oracle.ouaf.groovy.classloader_max_acquire_time_sec";
	protected static final String DIRTY_SESSION_CLASS_LOADER_POOL_SIZE_PROP_NAME = "com.oracle.ouaf.groovy.dirty_session_pool_size";
	protected static final String GLOBAL_CLASS_LOADER_POOL_SIZE_PROP_NAME = "com.oracle.ouaf.groovy.global_shared_pool_size";

	/**
	 * Read once when the class loads. This is the loader count passed to
	 * GlobalGroovyClassloaderPool, and the default is 10.
	 */
	protected static final int GLOBAL_POOL_SIZE = ApplicationProperties.getNumericPropertyValue( //
			GLOBAL_CLASS_LOADER_POOL_SIZE_PROP_NAME, "Number of 'global shared class loaders' in the pool, these are " +
					"cycled between during flushes", 10 );

	/**
	 * Read once when the class loads. GroovyDirtyClassLoaderPool rejects sizes below 1, so a
	 * configured 0 makes construction throw.
	 */
	protected static final int DIRTY_POOL_SIZE = ApplicationProperties.getNumericPropertyValue( //
			DIRTY_SESSION_CLASS_LOADER_POOL_SIZE_PROP_NAME, "Number of 'dirty session class loaders' in the pool, " +
					"others sessions will block until one is returned to the pool", 10 );

	public static final boolean NO_WAITS_FOR_CLASSLOADER = true;

	/**
	 * The default of 0 s becomes 0 ms, so by default getClassloaderMaxWaitMs returns 0, or a
	 * negative value once the session has expired.
	 */
	private static final long MAX_CLASSLOADER_WAIT_MS = TimeUnit.SECONDS.toMillis( //
			ApplicationProperties.getNumericPropertyValue( //
					MAX_ACQUIRE_CLASSLOADER_PROP_NAME, //
					"Max wait time to acquire a groovy classloader, either dirty/session or global/shared", 0 ) );

	/**
	 * The default of 120 s becomes 120000 ms. This caps how long a lease lasts before
	 * handleAbandonedClassLoaders may reclaim it.
	 */
	private static final long MAX_CLASSLOADER_EXPIRE_MS = TimeUnit.SECONDS.toMillis( //
			ApplicationProperties.getNumericPropertyValue( //
					MAX_CLASSLOADER_EXPIRY_PROP_NAME, //
					"Max time to 'lease' a groovy classloader, either dirty/session or global/shared. after " +
							"this time, the loader may forcible be released back to the pool", 120 ) );

	/**
	 * Added to the session's remaining time, so a lease can outlast its session by up to 10000 ms.
	 */
	private static final long EXPIRE_MS_BUFFER = TimeUnit.SECONDS.toMillis( 10 );

	private static final GroovyClassLoaderReporter reporter = GroovyClassLoaderReporter.getReporter();

	public static final String FORCE_GLOBAL_GROOVY_CACHE_FLUSH = "FORCE_GLOBAL_GROOVY_CACHE_FLUSH";

	/**
	 * All the global and dirty session classloaders
	 */
	private GlobalGroovyClassloaderPool gobalClassloaders;
	private GroovyDirtyClassLoaderPool dirtySessionClassLoaders;

	/**
	 * Constructs a new GroovyClassLoader-based groovy scripting cache.
	 *
	 * @see GroovyCompilationsCache
	 */
	protected GroovyCompilationsCache() {
		// The pools exist only under the old strategy. Otherwise both fields stay null, and flush
		// and flushGlobalCache return before touching them.
		if( !GroovyClassLoaderMasterCache.isNewStrategyEnabled() ) //
		{
			int globalPoolSize = GLOBAL_POOL_SIZE;
			this.gobalClassloaders = new GlobalGroovyClassloaderPool( this, globalPoolSize );

			int dirtyPoolSize = DIRTY_POOL_SIZE;
			this.dirtySessionClassLoaders = new GroovyDirtyClassLoaderPool( this, dirtyPoolSize );
		}
	}

	/**
	 * Constructs a new {@link GroovyCompilationsCache}, and registers it with the current context
	 */
	public static GroovyCompilationsCache newGroovyCompilationsCache() {
		GroovyCompilationsCache newMe = new GroovyCompilationsCache();
		// Registering with the context lets it flush this cache by name.
		ContextHolder.getContext().registerCache( newMe );
		return newMe;
	}

	static GroovyClassLoader createGroovyClassLoader() {
		reporter.createdClassloader();
		// The parent is the context class loader of whichever thread creates the loader, so pool
		// construction fixes what scripts can resolve.
		GroovyClassLoaderAdapter groovyClassLoader = new GroovyClassLoaderAdapter(
				Thread.currentThread().getContextClassLoader(), GroovyConfigurationHelper.createGroovyCompilerConfig() );
		groovyClassLoader.setResourceLoader( new ScriptLibraryLoader() );
		return groovyClassLoader;
	}

	// inherit docs
	@Override
	public String getName() {
		return "GroovyCompilationsCache";
	}

	// inherit docs
	@Override
	public void flush() {
		if( GroovyClassLoaderMasterCache.isNewStrategyEnabled() ) {
			return;
		}
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		// With no session there is no per-session loader to clear, so only the global flush
		// applies.
		if( session == null ) {
			// outside of a session - simply perform the global flush. This will cause all future
			// sessions to see changes to the reloaded data set.
			logger.debug( "No active session, flushing global cache" );
			flushGlobalCache();
		} //
		else {
			// in a session - flush the session's loader, and the global one too if requested
			if( null != session.getRequestContext() ) {
				// Boolean.valueOf is true only for "true" in any letter case. A missing variable
				// gives null and therefore false.
				Boolean globalClassloaderFlushFlag = Boolean
						.valueOf( session.getRequestContext().getVariable( FORCE_GLOBAL_GROOVY_CACHE_FLUSH ) );
				if( globalClassloaderFlushFlag ) //
				{
					logger.info( "Forcefully flushing the global cache" );
					flushGlobalCache();
				}
			}
			long start = GroovyCompilationsCache.conditionallyLogStart( logger,
					() -> "In an active session, flushing local cache.." );
			// A session with no loader yet always gets a dirty pool loader here, whatever isDirty
			// says. If the pool is empty, this fails with the runtime exception below instead of
			// waiting.
			ScopedGroovyClassLoader scopedLoader = session.getOrPopulateGroovyClassLoader( isDirty -> {
				try {
					return acquireDirtyClassloader( session );
				} //
				catch( GroovyClassloaderMaxWaitExceededException e ) {
					throw new GroovyClassLoaderMaxWaitExceededRuntimeException(
							"Max Wait " + e.getMaxWaitMs() +
									" exceeded in flush while waiting for an initial dirty session class loader from the pool",
							e );
				}
			} );

			GroovyCompilationsCache.conditionallyLogTime( logger,
					() -> "  Got session's loader " + scopedLoader.getName() +
							", calling flush on it",
					start );
			scopedLoader.flush();
			GroovyCompilationsCache.conditionallyLogTime( logger,
					() -> "  Done calling flush on session's original class loader",
					start );
		}
	}

	public GroovyClassLoader getGroovyClassLoader() {
		ScopedGroovyClassLoader scopedLoader = getScopedGroovyClassLoader();
		return scopedLoader.getGroovyClassLoader();
	}

	public void removedCompiledCacheClass( String scriptClassAndVersion ) {
		getScopedGroovyClassLoader().removeCompiledCachedVersion( scriptClassAndVersion );
	}

	/**
	 * Gets a readable name for the scoped classloader in use
	 */
	public String getGroovyClassLoaderWrapperName() {
		return this.getScopedGroovyClassLoader().getName();
	}

	public boolean hasCompiledVersion( String scriptClassAndVersion ) {
		return getScopedGroovyClassLoader().hasCompiledVersion( scriptClassAndVersion );
	}

	public void setAsCompiledAndCached( String scriptClassAndVersion ) {
		getScopedGroovyClassLoader().setAsCompiledAndCached( scriptClassAndVersion );
	}

	/**
	 * Returns a {@link ScopedGroovyClassLoader} instance to the caller.
	 * <ul>
	 * <li>If there is no session, the current global classloader is returned from the pool</li>
	 * <li>Otherwise the session's loader is returned; if the session has none yet, it is populated with the current
	 * global classloader, whether the session is 'clean' or 'dirty'</li>
	 * </ul>
	 *
	 * @return The classloader appropriate to a session
	 */
	private ScopedGroovyClassLoader getScopedGroovyClassLoader() {

		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();

		if( session == null ) {
			logger.warn( "No active session, returning current global cache- suspect" );
			try {
				// With no session, null is passed as the referrer.
				return gobalClassloaders.getCurrent( null );
			} //
			catch( GroovyClassloaderMaxWaitExceededException e ) {
				throw new GroovyClassLoaderMaxWaitExceededRuntimeException(
						"Max wait " + e.getMaxWaitMs() +
								" exceeded while waiting for a non-referenced global session class loader from the " +
								"pool",
						e );
			}
		} //
		else {
			long start = GroovyCompilationsCache.conditionallyLogStart( logger,
					() -> "In an active session, returning session cache" );
			// Both branches below return the same current global loader; only the log text
			// differs.
			ScopedGroovyClassLoader scopedLoader = session.getOrPopulateGroovyClassLoader( isDirty -> {
				if( isDirty ) //
				{
					GroovyCompilationsCache.conditionallyLogTime( logger,
							() -> "  using the current global groovy " +
									"classloader for a known dirty session",
							start );
					try {
						return gobalClassloaders.getCurrent( session );
					} //
					catch( GroovyClassloaderMaxWaitExceededException e ) {
						throw new GroovyClassLoaderMaxWaitExceededRuntimeException(
								"Max wait " + e.getMaxWaitMs() +
										" exceeded while waiting for a global session class loader from the pool",
								e );
					}
				} //
				else {
					GroovyCompilationsCache.conditionallyLogTime( logger,
							() -> "  using the current global groovy " +
									"classloader for a known clean session",
							start );
					try {
						return gobalClassloaders.getCurrent( session );
					} //
					catch( GroovyClassloaderMaxWaitExceededException e ) {
						throw new GroovyClassLoaderMaxWaitExceededRuntimeException(
								"Max wait " + e.getMaxWaitMs() +
										" exceeded while waiting for a global session class loader from the pool",
								e );
					}
				}
			} );
			GroovyCompilationsCache.conditionallyLogTime( logger,
					() -> "  done getting session's class " +
							"loader " + scopedLoader.getName(),
					start );
			return scopedLoader;
		}
	}

	/**
	 * Moves the global pool on to its next cleared classloader, so later loads no longer see the
	 * previously compiled Groovy classes.
	 */
	public void flushGlobalCache() {
		if( GroovyClassLoaderMasterCache.isNewStrategyEnabled() ) {
			return;
		}
		gobalClassloaders.moveToNextClearedGlobalClassloader();
	}

	public GroovyDirtyClassLoaderWrapper acquireDirtyClassloader( FrameworkSession referrer )
			throws GroovyClassloaderMaxWaitExceededException {
		// Recomputed on each acquire from the current session's remaining time.
		long maxWaitMs = getClassloaderMaxWaitMs();
		return dirtySessionClassLoaders.acquire( referrer, maxWaitMs );
	}

	/**
	 * Gets the 'Expiration' time, in Milliseconds, for a classloader that will be referenced by the current session.
	 * This is capped at MAX_CLASSLOADER_EXPIRE_MS, or the session's remaining time plus a buffer, whichever is LESS.
	 */
	public static long getClassLoaderExpirationMs() {
		// -1 means the session has no expiration time
		long serviceTimeExpirationSystemMs = SessionHolder.getSession().getSessionExpirationTime();
		// Needs an active session, because getSession() is dereferenced without a null check.
		// Example: a session ending in 30 s gives min(120000, 30000 + 10000) = 40000 ms. One that
		// ended 15 s ago gives -5000 ms.
		long expirationMs;
		if( serviceTimeExpirationSystemMs == -1 ) //
		{
			expirationMs = MAX_CLASSLOADER_EXPIRE_MS;
		} //
		else {
			expirationMs = Math.min( MAX_CLASSLOADER_EXPIRE_MS, //
					serviceTimeExpirationSystemMs - System.currentTimeMillis() + EXPIRE_MS_BUFFER );
		}
		return expirationMs;
	}

	public static long getClassloaderMaxWaitMs() {
		// -1 means the session has no expiration time
		long serviceTimeExpirationSystemMs = SessionHolder.getSession().getSessionExpirationTime();
		long maxWaitMs;
		if( serviceTimeExpirationSystemMs == -1 ) //
		{
			maxWaitMs = MAX_CLASSLOADER_WAIT_MS;
		} //
		else {
			// With the default wait of 0 this is 0, or negative once the session expiry has
			// passed.
			maxWaitMs = Math.min( MAX_CLASSLOADER_WAIT_MS,
					serviceTimeExpirationSystemMs - System.currentTimeMillis() );
		}
		return maxWaitMs;
	}

	/**
	 * Returns a dirty session classloader to the dirty pool.
	 */
	public void releaseDirtyClassloader( FrameworkSession referrer,
			GroovyDirtyClassLoaderWrapper groovyDirtyClassLoaderWrapper ) {
		dirtySessionClassLoaders.release( referrer, groovyDirtyClassLoaderWrapper );
	}

	public GroovyPluginSuperClassCache.GroovyAlgGenClassInfo getOrCreateAlgSpotGenClass(
			String fullInterfaceName, Callable<GroovyPluginSuperClassCache.GroovyAlgGenClassInfo> creator ) {
		return getScopedGroovyClassLoader().getOrCreateAlgSpotGenClass( fullInterfaceName, creator );
	}

	public GroovyClassLoaderReporter getReporter() {
		return reporter;
	}

	public void primeLoader() {
		this.getGroovyClassLoader();
	}

	public static long conditionallyLogStart( Logger logger, LogMessageCreator messageCreator ) {
		// debug enabled
		// -or-
		// tracing to standard out for the session's request
		Session session = SessionHolder.getSession();
		// When neither debug logging nor request tracing is on, messageCreator is never called, so
		// no message string is built. A nanoTime start is still returned so callers can pass it
		// unchanged to conditionallyLogTime.
		if( !logger.isDebugEnabled() &&
				( session == null || !session.getRequestContext().traceStandardOut() ) ) {
			return System.nanoTime();
		}

		return logger.debugStart( messageCreator.call() );
	}

	public static void conditionallyLogTime( Logger logger, LogMessageCreator messageCreator, long startNs ) {
		// debug enabled
		// -or-
		// tracing to standard out for the session's request
		Session session = SessionHolder.getSession();
		// Same condition as conditionallyLogStart, so a start from there pairs with a time logged
		// here.
		if( !logger.isDebugEnabled() &&
				( session == null || !session.getRequestContext().traceStandardOut() ) ) {
			return;
		}

		logger.debugTime( messageCreator.call(), startNs );
	}

	public static void conditionallyLog( Logger logger, LogMessageCreator messageCreator ) {
		// debug enabled
		// -or-
		// tracing to standard out for the session's request
		Session session = SessionHolder.getSession();
		if( !logger.isDebugEnabled() &&
				( session == null || !session.getRequestContext().traceStandardOut() ) ) {
			return;
		}

		// Once enabled, this logs at info level, not debug.
		logger.info( messageCreator.call() );
	}

	/**
	 * Used through lambdas so message text is only built when it will be logged.
	 */
	public static interface LogMessageCreator {
		String call();
	}
}
