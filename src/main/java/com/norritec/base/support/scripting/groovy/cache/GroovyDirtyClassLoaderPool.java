/*
 * Leases a fixed set of dirty-session Groovy class loaders to sessions and takes them back.
 * acquire first reclaims leases whose expiry has passed, then takes a free loader from the deque,
 * records a GroovyClassLoaderReference lease both in usedClassLoaders and on the wrapper, and
 * clears the loader's class cache. release removes the lease from both places and puts the loader
 * back on the deque. A loader is meant to be either on the deque or in usedClassLoaders, and
 * acquire throws IllegalStateException when it finds an existing lease. No call here ever blocks;
 * an empty pool fails at once.
 */
package com.norritec.base.support.scripting.groovy.cache;

import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import groovy.lang.GroovyClassLoader;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingDeque;

import net.jcip.annotations.ThreadSafe;

/**
 * Handles code to make sure that all used 'dirty' session groovy classloaders are eventually
 * returned back to the common pool for reuse, and are additionally cleared of compiled classes.
 */
@ThreadSafe
public class GroovyDirtyClassLoaderPool {
	private final static Logger logger = LoggerFactory.getLogger( GroovyDirtyClassLoaderPool.class );

	/**
	 * All classloaders in the pool that may be used by a dirty session
	 */
	private final Set<GroovyDirtyClassLoaderWrapper> allClassLoaders;
	/**
	 * Free loaders. poll takes from the head and release adds to the tail, so loaders are handed
	 * out in first-in, first-out order.
	 */
	private final BlockingDeque<GroovyDirtyClassLoaderWrapper> availableGroovyClassLoaders //
			= new LinkedBlockingDeque<>();
	/**
	 * Leased loaders, each mapped to its single current lease. A key's presence marks the loader
	 * as in use, and handleAbandonedClassLoaders scans these values for expiry.
	 */
	private final ConcurrentMap<GroovyDirtyClassLoaderWrapper, GroovyClassLoaderReference> usedClassLoaders //
			= new ConcurrentHashMap<>();

	/**
	 * Supplies the shared reporter and is passed to each wrapper so it can release itself through
	 * the cache.
	 */
	private final GroovyCompilationsCache cache;

	/**
	 * Creates the pool and {@link #allClassLoaders} according to the given size
	 */
	public GroovyDirtyClassLoaderPool( GroovyCompilationsCache cache, int size ) {
		this.cache = cache;
		// Checked before any loader is built, so a zero or negative size creates nothing.
		if( size < 1 ) {
			throw new IllegalArgumentException( "Dirty Classloader pool size " + size + " is invalid" );
		}
		long start = logger.infoStart( "Initializing " + size + " dirty session groovy class loaders" );

		Set<GroovyDirtyClassLoaderWrapper> _allLoaders = new HashSet<>();
		for( int i = 0; i < size; i++ ) {
			// Names run from "dirty0" to "dirty" plus (size - 1); a size of 10 gives dirty0 to
			// dirty9.
			GroovyDirtyClassLoaderWrapper classLoader = createDirtyGroovyClassLoaderWrapper( cache, "dirty" + i );
			_allLoaders.add( classLoader );
		}
		// Fixed membership is what release checks against to reject loaders from elsewhere.
		this.allClassLoaders = Collections.unmodifiableSet( _allLoaders );
		availableGroovyClassLoaders.addAll( allClassLoaders );

		logger.infoTime( "  Finished initializing " + size + " dirty session global class loaders", start );
	}

	private static GroovyDirtyClassLoaderWrapper createDirtyGroovyClassLoaderWrapper( GroovyCompilationsCache cache,
			String name ) {
		GroovyClassLoader groovyClassLoader = GroovyCompilationsCache.createGroovyClassLoader();

		GroovyDirtyClassLoaderWrapper groovyClassLoaderWrapper = new GroovyDirtyClassLoaderWrapper( cache,
				name, groovyClassLoader );

		return groovyClassLoaderWrapper;
	}

	/**
	 * Gets the next available dirty classloader - the returned loader is cleared to start
	 *
	 * @throws GroovyClassloaderMaxWaitExceededException if no loader is available
	 */
	public GroovyDirtyClassLoaderWrapper acquire( FrameworkSession referrer, long maxWaitMs )
			throws GroovyClassloaderMaxWaitExceededException {
		// Expired leases are reclaimed first, so a loader freed this way can be polled in the same
		// call.
		handleAbandonedClassLoaders();
		long logStart = logger.debugStart(
				"Acquiring a dirty session groovy class loader from the pool... may block for at most "
						+ maxWaitMs + " ms" );
		// poll does not wait and returns null when the deque is empty. In that case waitAndAcquire
		// always throws, and maxWaitMs appears only in the log text.
		GroovyDirtyClassLoaderWrapper result = availableGroovyClassLoaders.poll();
		if( result == null ) {
			// pool is empty - this fails instead of waiting
			result = waitAndAcquire( referrer, maxWaitMs, logStart );
		}

		cache.getReporter().addReference( result );

		GroovyDirtyClassLoaderWrapper dirtyLoader = result;
		GroovyCompilationsCache.conditionallyLogTime( logger, () -> {
			return "Got " + dirtyLoader.getName() + " from the pool for  " + referrer;
		}, logStart );

		GroovyCompilationsCache cache = this.cache;
		// The lease lifetime comes from the session's remaining time. With the default 120 s cap,
		// a session that expires in 30 s gives min(120000, 30000 + 10000) = 40000 ms.
		GroovyClassLoaderReference reference = new GroovyClassLoaderReference( referrer,
				GroovyCompilationsCache.getClassLoaderExpirationMs() );
		// put returns any lease already held for this loader. A non-null result means the loader
		// was both free and leased.
		GroovyClassLoaderReference existingMapReference = usedClassLoaders.put( result, reference );
		if( existingMapReference != null ) {
			throw new IllegalStateException( "Should not have acquired a dirty session class loader " +
					result.getName() + " with an existing map session reference " + existingMapReference );
		}

		// The wrapper keeps its own copy of the lease, which release resets to null, so this check
		// catches the same inconsistency from the wrapper's side.
		GroovyClassLoaderReference existingReference = result.getReference();
		if( existingReference != null ) {
			throw new IllegalStateException(
					"Should not have acquired a dirty session class loader " +
							result.getName() + " with an existing session reference " + existingReference );
		}
		result.setReference( reference );

		// The cache is cleared only after the lease has been recorded, so the caller always
		// receives an empty loader.
		logger.debugTime( "Clearing the new dirty class loader " + result.getName() + " being acquired",
				logStart );
		// clear cached classes from new loader, in case it was used by someone else or not flushed properly
		result.clearClassCache();

		return result;
	}

	private GroovyDirtyClassLoaderWrapper waitAndAcquire( FrameworkSession referrer, long maxWaitMs,
			long logStart )
			throws GroovyClassloaderMaxWaitExceededException {
		// Logs and throws at once, reporting zero for both wait values.
		String message = "Did not receive a dirty class loader for " + referrer +
				" from the dirty class loader pool of size " + allClassLoaders.size() +
				", with no user wait setting, throwing error instead of waiting";
		logger.error( message );
		throw new GroovyClassloaderMaxWaitExceededException(
				message, referrer, 0L, 0L );
	}

	/**
	 * Expired leases are gathered first and released after the scan. Because each map key has
	 * exactly one value, each set holds one lease.
	 */
	protected void handleAbandonedClassLoaders() {
		Map<GroovyDirtyClassLoaderWrapper, Set<GroovyClassLoaderReference>> abandoned = new HashMap<>();
		StringBuilder builder = new StringBuilder();
		for( Map.Entry<GroovyDirtyClassLoaderWrapper, GroovyClassLoaderReference> entry : usedClassLoaders
				.entrySet() ) {
			GroovyClassLoaderReference value = entry.getValue();
			if( value.isExpired() ) {
				GroovyDirtyClassLoaderWrapper key = entry.getKey();
				Set<GroovyClassLoaderReference> set = abandoned.computeIfAbsent( key, k -> new HashSet<>() );
				set.add( value );

				builder.append( "  " ).append( key.getName() ).append( "Referenced by " ).append( value.toString() );
			}
		}
		if( abandoned.isEmpty() ) {
			return;
		}

		logger.warn( "Abandoned dirty class loaders in the pool:\n" + builder.toString() );
		for( Map.Entry<GroovyDirtyClassLoaderWrapper, Set<GroovyClassLoaderReference>> entry : abandoned
				.entrySet() ) {
			cache.getReporter().reportAbandonedClassLoaderReferences( entry.getKey(), entry.getValue() );
			GroovyDirtyClassLoaderWrapper loader = entry.getKey();
			Set<GroovyClassLoaderReference> referrers = entry.getValue();
			for( GroovyClassLoaderReference reference : referrers ) {
				FrameworkSession referrer = reference.getReferrer();
				// The lease's own session is passed, so release does not log a mismatched-referrer
				// warning.
				release( referrer, loader );
			}
		}
	}

	public void release( FrameworkSession referrer, GroovyDirtyClassLoaderWrapper loader ) {
		if( !allClassLoaders.contains( loader ) ) {
			throw new IllegalArgumentException( "Attempt to return an invalid classloader " + loader );
		}

		// The loader's reference is reset even when no lease is found, keeping the map and the
		// wrapper in agreement.
		GroovyClassLoaderReference reference = usedClassLoaders.remove( loader );
		loader.setReference( null );
		// A second release of the same loader, for example commitFlush after an expiry reclaim,
		// ends up here, and the loader is not added to the deque again.
		if( reference == null ) {
			cache.getReporter().noDirtyReferenceOnRelease( loader );
			logger.warn( "Invalid dirty pool state- " + referrer + " returned " + loader.getName() +
					" to the pool, with no outstanding 'used' reference?" );
		} //
		else {
			// The sessions are compared by identity. A mismatch is only reported, and the loader
			// still goes back to the pool.
			if( reference.getReferrer() != referrer ) {
				cache.getReporter().differentDirtyReferenceOnRelease( loader );
				logger.warn( "A different session (returned by " + referrer.toString() +
						" vs held by " + reference + ") is returning " + loader.getName() +
						" to the dirty class loader pool" );
			}
			// Removes the reporter's reference that acquire added, along with the held time.
			cache.getReporter().removeReference( loader, reference.getReferencedTimeMs() );
			GroovyCompilationsCache.conditionallyLog( logger, () -> {
				return "Dirty groovy class loader pool: " + referrer + " returned " + loader.getName() +
						" to the pool, held for " + reference.getReferencedTimeMs() + "ms";
			} );
			// Offered again only when a lease was found: without one it was released already.
			availableGroovyClassLoaders.add( loader );
		}
	}
}
