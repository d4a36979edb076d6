/*
 * Compiles one Groovy class through the master cache and checks that looking up a script with the
 * same id, version and package gives back the same Class object. A lightweight application context
 * is created first and shut down last. Between them, the allowed-packages singleton is given an
 * already completed empty list through reflection, and the new compilation strategy is switched on
 * by a property. The singleton is flushed in the finally block so later tests do not see the
 * planted list.
 */
package com.norritec.base.support.scripting.groovy;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.Fakes;
import com.norritec.base.domain.InMemorySession;
import com.norritec.base.domain.common.script.Script;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.support.context.ApplicationContext;
import com.norritec.base.support.context.ContextFactory;
import com.norritec.base.support.scripting.groovy.validate.GroovyConfigurationHelper.AllowedAppPackagesCache;
import com.norritec.shared.environ.ApplicationProperties;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.Test;

/**
 * Script classes compiled into, and read from, the master cache of the new compilation strategy.
 */
class GroovyClassLoaderMasterCacheTest {

	@Test
	void aCompiledScriptIsFoundByItsScript() throws Exception {
		ApplicationContext context = new ContextFactory().createLightweightContext();
		// no customization owners are read from a database
		Field packages = AllowedAppPackagesCache.class.getDeclaredField("INSTANCE");
		// The field is read after setAccessible, so its declared access level does not matter;
		// get(null) works because it is static.
		packages.setAccessible(true);
		AllowedAppPackagesCache allowedPackages = (AllowedAppPackagesCache) packages.get(null);
		Fakes.set(allowedPackages, "cache", CompletableFuture.completedFuture(List.<String>of()));
		ApplicationProperties.putProperty("com.oracle.ouaf.groovy.compile.enable.newstrategy", "true");
		try (InMemorySession session = InMemorySession.open(new RequestContext())) {
			GroovyClassLoaderMasterCache cache = GroovyClassLoaderMasterCache.getInstance();
			// The source is named CMGREET at version 3 in package cm; the faked Script below must
			// carry the same three values for the lookup to find it.
			Class<?> compiled = cache.compileAndAddToCache(new OuafGroovyCodeSource("package cm; class CMGREET { }",
					"CMGREET", "/groovy/shell", "CMGREET", 3, false, "cm"));

			Script script = Fakes.of(Script.class, "getId", new Script_Id("CMGREET"), "getVersion", 3L,
					"getGroovyPackageName", "cm");
			assertSame(compiled, cache.getScriptClass(script));
		} finally {
			allowedPackages.flush();
			context.shutdown();
		}
	}
}
