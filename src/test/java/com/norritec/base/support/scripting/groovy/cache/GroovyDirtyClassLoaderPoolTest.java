/*
 * Leases a class loader from a pool that holds one, returns it twice, and checks the double return
 * does not put it back twice. A lightweight context and an already completed empty list of allowed
 * packages are set up first, and both are undone in the finally block.
 */
package com.norritec.base.support.scripting.groovy.cache;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.Fakes;
import com.norritec.base.domain.InMemorySession;
import com.norritec.base.support.context.ApplicationContext;
import com.norritec.base.support.context.ContextFactory;
import com.norritec.base.support.scripting.groovy.validate.GroovyConfigurationHelper.AllowedAppPackagesCache;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.Test;

/**
 * Dirty session class loaders leased from and returned to their pool.
 */
class GroovyDirtyClassLoaderPoolTest {

	@Test
	void aLoaderReleasedTwiceIsLeasedOnlyOnce() throws Exception {
		ApplicationContext context = new ContextFactory().createLightweightContext();
		// no customization owners are read from a database
		Field packages = AllowedAppPackagesCache.class.getDeclaredField("INSTANCE");
		packages.setAccessible(true);
		AllowedAppPackagesCache allowedPackages = (AllowedAppPackagesCache) packages.get(null);
		Fakes.set(allowedPackages, "cache", CompletableFuture.completedFuture(List.<String>of()));
		try (InMemorySession session = InMemorySession.open(new RequestContext())) {
			// The second argument 1 sizes the pool, so once its one loader is leased, no other can
			// be handed out.
			GroovyDirtyClassLoaderPool pool = new GroovyDirtyClassLoaderPool(new GroovyCompilationsCache(), 1);
			GroovyDirtyClassLoaderWrapper loader = pool.acquire(session, 0);
			pool.release(session, loader);
			pool.release(session, loader);

			// After the two releases the same loader comes back once; with it leased, the next
			// acquire throws, which would not happen if the second release had added it again.
			assertSame(loader, pool.acquire(session, 0));
			assertThrows(GroovyClassloaderMaxWaitExceededException.class, () -> pool.acquire(session, 0));
		} finally {
			allowedPackages.flush();
			context.shutdown();
		}
	}
}
