package com.norritec.base.support.scripting.groovy.cache;

import groovy.lang.GroovyClassLoader;

import org.codehaus.groovy.control.CompilerConfiguration;

/**
 * Adapter class to allow access to classcache methods that are protected
 */
public class GroovyClassLoaderAdapter extends GroovyClassLoader {
    public GroovyClassLoaderAdapter(ClassLoader loader, CompilerConfiguration config) {
        super(loader, config);
    }

    /**
     * Widened from protected to public so the cache can evict a single compiled class by name.
     */
    @Override
    public void removeClassCacheEntry(String name) {
        super.removeClassCacheEntry(name);
    }
}
