/*
 * Defines callbacks that the Groovy class loader cache invokes as references are added and
 * removed, waits succeed or time out, loaders drain and flushes commit or roll back, plus a static
 * factory that picks the implementation. getReporter reads a class name from application
 * properties, loads it by reflection and creates it with its no-argument constructor. A missing
 * property, an unknown class, a type that does not implement this interface or a failing
 * constructor each lead to the default reporter after a log message. Each call creates a new
 * instance.
 */
package com.norritec.base.support.scripting.groovy.cache;

import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Set;

public interface GroovyClassLoaderReporter {
    /**
     * Interface fields are implicitly public static final, so this logger is shared by the static
     * factory.
     */
    static final Logger logger = LoggerFactory.getLogger(GroovyClassLoaderReporter.class);
    /**
     * Provide a class that implements this interface to overwrite the default reporter
     */
    public static final String CLASSLOADER_REPORTER_NAME = "com.oracle.ouaf.groovy.classloader_reporter";

    static GroovyClassLoaderReporter getReporter() {
        String className = ApplicationProperties.getNullableProperty(CLASSLOADER_REPORTER_NAME);
        if (className != null) {
            final Class<?> reporterClass;
            try {
                // Class.forName with one argument loads and initializes the class through the
                // defining loader of the calling class.
                reporterClass = Class.forName(className);
            } catch (ClassNotFoundException e) {
                logger.error(
                        "The spl.properties reporter class specified " +
                                CLASSLOADER_REPORTER_NAME +
                                " = " + className + " does not exist, using the default");
                return new OuafFWGroovyClassLoaderReporter();
            }
            // The type is checked before instantiation, so an unrelated class is never
            // constructed.
            if (GroovyClassLoaderReporter.class.isAssignableFrom(reporterClass)) {
                try {
                    // Needs an accessible no-argument constructor; any exception from reflection
                    // or the constructor is caught below, but Errors propagate.
                    return (GroovyClassLoaderReporter) reporterClass.newInstance();
                } catch (Exception e) {
                    logger.error(
                            "The spl.properties reporter class specified " +
                                    CLASSLOADER_REPORTER_NAME +
                                    " = " + className + " was unable to be initialized. Using default ", e);
                    return new OuafFWGroovyClassLoaderReporter();
                }
            }
            // There is no return here, so control falls through to the default reporter at the
            // end.
            logger.error(
                    "The spl.properties reporter class specified " +
                            CLASSLOADER_REPORTER_NAME +
                            " = " + className + " is not a valid instance of " +
                            GroovyClassLoaderReporter.class.getName() + ", using the default");
        } else {
            // An unset property is normal configuration, so it is logged at info rather than
            // error.
            logger.info(
                    "The spl.properties does not specify a reporter class for " +
                            CLASSLOADER_REPORTER_NAME + " that is a subclass of " +
                            GroovyClassLoaderReporter.class.getName() + ", using the default");
        }
        return new OuafFWGroovyClassLoaderReporter();
    }

    /**
     * The global pool calls this only when markForDrainout reports outstanding references, so it
     * is never called when the current loader is reused.
     */
    void markGlobalForDrainout(ScopedGroovyClassLoader classLoader);

    void noDrainoutWaitForGlobal(ScopedGroovyClassLoader classLoader);

    void removeGlobalQueuedReference(ScopedGroovyClassLoader classLoader);

    void addGlobalQueuedReference(ScopedGroovyClassLoader classLoader);

    void globalFlushToDirty(ScopedGroovyClassLoader classLoader);

    void removeGlobalWeakReference(ScopedGroovyClassLoader classLoader, long durationMs);

    void noGlobalReferenceFound(ScopedGroovyClassLoader classLoader);

    void globalCommitFlush(ScopedGroovyClassLoader classLoader);

    void globalRollbackFlush(ScopedGroovyClassLoader classLoader);

    /**
     * maxWaitMs is the configured limit and waitedMs the time actually spent waiting, both in
     * milliseconds.
     */
    void interruptedGlobalAfterWait(ScopedGroovyClassLoader classLoader, long maxWaitMs, long waitedMs);

    void exceededGlobalAfterWait(ScopedGroovyClassLoader classLoader, long maxWaitMs, long waitedMs);

    void acquiredGlobalAfterWait(ScopedGroovyClassLoader classLoader, long maxWaitMs, long waitedMs);

    void noDirtyReferenceOnRelease(ScopedGroovyClassLoader classLoader);

    void differentDirtyReferenceOnRelease(ScopedGroovyClassLoader classLoader);

    /**
     * The dirty-wait callbacks for interruption and timeout take no class loader argument, unlike
     * the acquired case.
     */
    void interruptedDirtyAfterWait(long maxWaitMs, long waitedMs);

    void exceededDirtyAfterWait(long maxWaitMs, long waitedMs);

    void acquiredDirtyAfterWait(ScopedGroovyClassLoader classLoader, long maxWaitMs, long waitedMs);

    void dirtyCommitFlush(ScopedGroovyClassLoader classLoader);

    void dirtyRollbackFlush(ScopedGroovyClassLoader classLoader);

    /**
     * Receives the loader together with the set of references judged abandoned, each carrying its
     * thread and timing details.
     */
    void reportAbandonedClassLoaderReferences(ScopedGroovyClassLoader classLoader,
            Set<GroovyClassLoaderReference> references);

    /**
     * Track creation of Global/Internal Classloaders
     */
    void createdClassloader();

    void clearClassloader(final ScopedGroovyClassLoader classLoader);

    /**
     * Track incrementing references (when a new reference added) on a Global or Internal classloader
     */
    void addReference(final ScopedGroovyClassLoader classloader);

    /**
     * durationMs is how long the removed reference was held.
     */
    void removeReference(final ScopedGroovyClassLoader classloader, long durationMs);

    void clearClassloaderDone(final AbstractScopedGroovyClassLoader classloaderWithReferences, long durationMs);

    void drainingGlobalReferenceReusedToAvoidWait(GlobalGroovyClassLoaderWrapper
            globalGroovyClassLoaderWrapper, long maxWaitMs, long waitedMs);

    void attemptGlobalClassloaderAccess(GlobalGroovyClassLoaderWrapper classLoaderWithReferences);
}
