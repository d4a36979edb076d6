package com.norritec.base.support.scripting.groovy.cache;

/**
 * Occurs when Waiting to load or reload a script exceeds the MAX classloader wait time
 */
public class GroovyClassLoaderMaxWaitExceededRuntimeException extends RuntimeException {
    /**
     * Unchecked wrapper so the checked wait exception can pass through methods that cannot declare
     * it.
     */
    public GroovyClassLoaderMaxWaitExceededRuntimeException(String message, GroovyClassloaderMaxWaitExceededException cause) {
        super(message, cause);
    }
}
