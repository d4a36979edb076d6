/*
 * Supplies a default ScopedGroovyClassLoader, chosen by a dirty flag.
 */
package com.norritec.base.support.scripting.groovy.cache;

public interface SessionGroovyClassloaderDefaulter {

    ScopedGroovyClassLoader defaultGroovyClassLoader(boolean dirty);

}
