package com.norritec.base.support.scripting.groovy.cache;

import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.scripting.groovy.GroovyPluginSuperClassCache;

import groovy.lang.GroovyClassLoader;

import java.util.concurrent.Callable;

/**
 * A vehicle to facilitate lifecycle of the {@link GroovyClassLoader} based on various scopes.
 *
 */
public interface ScopedGroovyClassLoader {

    String getName();

    GroovyClassLoader getGroovyClassLoader();

    void flush();

    /**
     * dirty tells the loader whether the flush applies to its dirty scope. rollbackFlush takes the
     * same arguments.
     */
    void commitFlush(final FrameworkSession currentThreadSession, final boolean dirty);

    void rollbackFlush(final FrameworkSession currentThreadSession, final boolean dirty);

    /**
     * Gets or Creates a groovy class representing a Superclass for to be generated structures for a given algorithm
     * id.
     */
    GroovyPluginSuperClassCache.GroovyAlgGenClassInfo getOrCreateAlgSpotGenClass(String algId,
            Callable<GroovyPluginSuperClassCache.GroovyAlgGenClassInfo> parentGenRoutine);

    /**
     * Determines if the provided class of the given name has been compiled into this class loader.
     */
    boolean hasCompiledVersion(String className);

    /**
     * Marks the class of the given name as compiled and cached in this loader.
     */
    void setAsCompiledAndCached(final String className);

    /**
     * Removes the cached implementation of the class in the loader.
     */
    boolean removeCompiledCachedVersion(final String className);

}
