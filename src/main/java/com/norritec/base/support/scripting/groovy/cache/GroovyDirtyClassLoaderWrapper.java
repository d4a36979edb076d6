package com.norritec.base.support.scripting.groovy.cache;

import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.scripting.groovy.GroovyPluginSuperClassCache;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import groovy.lang.GroovyClassLoader;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.annotation.Nullable;

import net.jcip.annotations.GuardedBy;
import net.jcip.annotations.ThreadSafe;

/**
 * Dirty session classloader meant for use as an isolated session instance, with automatic clearing or global flushing
 * upon termination.
 *
 * @see GroovyDirtyClassLoaderPool
 *
 */
@ThreadSafe
public class GroovyDirtyClassLoaderWrapper extends AbstractScopedGroovyClassLoader {
	private static final Logger logger = LoggerFactory.getLogger( GroovyDirtyClassLoaderWrapper.class );

	/**
	 * Null while the loader sits in the pool. GroovyDirtyClassLoaderPool sets it on acquire and
	 * clears it on release.
	 */
	@Nullable
	@GuardedBy( "this" )
	private GroovyClassLoaderReference reference;

	/**
	 * Creates an isolated wrapper object for the given groovy classloader.
	 */
	public GroovyDirtyClassLoaderWrapper( GroovyCompilationsCache cache, String name,
			GroovyClassLoader groovyClassLoader ) {
		super( cache, name, groovyClassLoader );
	}

	// inherit docs
	@Override
	public void flush() {
		logger.debug( "Clearing local dirty session groovy class loader " +
				getName() + ", referenced by " + reference );
		clearClassCache();
	}

	@Override
	public void commitFlush( FrameworkSession session, boolean isDirty ) {
		logger.debug( "CommitFlush from dirty session groovy class loader " +
				getName() + " causing a global classloader clear" );
		// The global flush happens first, so loaders handed out afterwards do not reuse classes
		// compiled before the commit. Then this loader is cleared and returned.
		getCache().flushGlobalCache();
		getCache().getReporter().dirtyCommitFlush( this );

		// return myself to the global pool, clearing compiled classes that may have
		// been created in this session by an older state
		returnToPool( session, "commitFlush" );
	}

	@Override
	public void rollbackFlush( FrameworkSession session, boolean isDirty ) {
		logger.debug( "Skipping any action on rollback of a local dirty session groovy class loader " +
				getName() + ", referenced by " + reference );
		// Unlike commitFlush, the global loader is left as it is. Only this loader is cleared and
		// returned.
		getCache().getReporter().dirtyRollbackFlush( this );

		// return myself to the global pool, clearing compiled classes that may have
		// been created before the rollback
		returnToPool( session, "rollbackFlush" );
	}

	private void returnToPool( FrameworkSession referrer, String reason ) {
		GroovyCompilationsCache.conditionallyLog( logger, () -> {
			return "Releasing (and clearing) dirty session groovy class loader " +
					getName() + ", referenced by " + reference + ", reason: " + reason;
		} );

		// Cleared before release, so the next lease does not begin with this session's classes.
		// acquire clears again anyway.
		clearClassCache();
		getCache().releaseDirtyClassloader( referrer, this );
	}

	/**
	 * @return the current session reference, or null if none
	 */
	synchronized public GroovyClassLoaderReference getReference() {
		return reference;
	}

	public synchronized void setReference( @Nullable GroovyClassLoaderReference reference ) {
		this.reference = reference;
	}

	@Override
	protected void executeCreatorFuture( FutureTask<GroovyPluginSuperClassCache.GroovyAlgGenClassInfo> ft ) {
		// Runs the creator on the calling thread, so the task is complete once this returns.
		ft.run();
	}

	@Override
	protected FutureTask<GroovyPluginSuperClassCache.GroovyAlgGenClassInfo> createFutureTask(
			Callable<GroovyPluginSuperClassCache.GroovyAlgGenClassInfo> creator ) {
		return new FutureTask<>( creator );
	}

}
