package com.norritec.base.support.scripting.groovy;

import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import javax.annotation.concurrent.GuardedBy;

/**
 * Caller works via below method.
 * 
 * compileScripts() - Compiles using same thread. compileScriptsUsingNewThread() - Compiles using new thread.
 * 
 * Implementation detail: This is the central class for dispatching to an implementation of
 * CompileGroovyScriptsRunner, if one is configured in property com.oracle.ouaf.groovy.precompile.runner.impl.
 */
public final class CompileGroovyScriptsHelper {

    private static final Logger logger = LoggerFactory.getLogger(CompileGroovyScriptsHelper.class);

    /**
     * Always read and written under the class lock, so at most one runner is recorded as current.
     */
    @GuardedBy("CompileGroovyScriptsHelper")
    private static CompileGroovyScriptsRunner previousRunner = null;

    private static Class<? extends CompileGroovyScriptsRunner> compileGroovyScriptsRunnerImpl;

    static {
        // Read once when the class loads. If the property is unset or the class cannot be loaded,
        // the field stays null and every compile call only logs.
        String runnerImpl = ApplicationProperties.getNullableProperty("com.oracle.ouaf.groovy.precompile.runner.impl");
        try {
            if (!StringUtilities.isEmptyOrNull(runnerImpl)) {
                // The class needs an accessible no-argument constructor because instances come
                // from newInstance().
                compileGroovyScriptsRunnerImpl = (Class<? extends CompileGroovyScriptsRunner>) Class.forName(runnerImpl);
                logger.info("Using " + runnerImpl + " to compile the Groovy Scripts");
            }
        } catch (Exception e) {
            logger.error("Error loading class " + runnerImpl + " as specified in property"
                    + "com.oracle.ouaf.groovy.precompile.runner.impl", e);
        }
    }

    private CompileGroovyScriptsHelper() {
    }

    /**
     * Stops any previous runner and compiles the Groovy scripts with a new runner on the calling thread.
     */
    public static void compileScripts() {
        // Does nothing but log when no runner class is configured.
        if (null != compileGroovyScriptsRunnerImpl) {
            CompileGroovyScriptsRunner currentRunner = stopAndGetNewRunnerInstance();
            logger.info("Compiling using same thread");
            currentRunner.compileScripts();
        } else {
            logger.info("No implementation found for CompileGroovyScriptsRunner");
        }
    }

    private static CompileGroovyScriptsRunner stopAndGetNewRunnerInstance() {
        CompileGroovyScriptsRunner currentRunner = null;
        try {
            // The runner is created outside the lock; only the swap below is guarded.
            currentRunner = compileGroovyScriptsRunnerImpl.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            logger.error("Error instantiating class " + compileGroovyScriptsRunnerImpl.getName(), e);
        }
        // Stopping the old runner and recording the new one under one lock keeps two concurrent
        // callers from leaving a runner running that is no longer tracked.
        synchronized (CompileGroovyScriptsHelper.class) {
            if (previousRunner != null) {
                previousRunner.stopCompiling();
                logger.info("Issuing stop on previous runner");
            }
            previousRunner = currentRunner;
        }
        return currentRunner;
    }

    /**
     * Stops any previous runner and compiles the Groovy scripts with a new runner.
     *
     * Method Runs on different thread.
     *
     * @param waitPreCfgScriptsToComplete If true, the method waits up to the configured maximum wait time for the
     *        pre-configured scripts to compile.
     */
    public static void compileScriptsUsingNewThread(boolean waitPreCfgScriptsToComplete) {
        if (null != compileGroovyScriptsRunnerImpl) {
            CompileGroovyScriptsRunner currentRunner = stopAndGetNewRunnerInstance();
            logger.info("Compiling using new thread on runner with waitPreCfgScriptsToComplete flag:"
                    + waitPreCfgScriptsToComplete);
            currentRunner.compileScriptsUsingNewThread(waitPreCfgScriptsToComplete);
        } else {
            logger.info("No implementation found for CompileGroovyScriptsRunner");
        }
    }

}
