package com.norritec.base.support.scripting.groovy;

import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class CompileGroovyScriptsRunnerImpl extends AbstractCompileGroovyScriptsRunner {

    private static Logger logger = LoggerFactory.getLogger(CompileGroovyScriptsRunnerImpl.class);
    /**
     * Defaults to true when the property is not set.
     */
    private static final boolean COMPILE_GVY_SCRIPTS_RUNNER_RUN_ALLSCRIPTS = ApplicationProperties
            .getNullableBooleanPropertyDefaultedToTrue("com.oracle.ouaf.groovy.precompile.allscripts");


    // max wait time (ms) for the preconfigured scripts to compile in compileScriptsUsingNewThread method
    private static final long COMPILE_GVY_SCRIPTS_RUNNER_WAIT_MAXTIME = ApplicationProperties
            .getNumericPropertyValue("com.oracle.ouaf.groovy.precompile.maxWaitTime",
                    "Default Pre Compile scripts Wait Milliseconds", 30000);
    /**
     * Starts true. It is set false by stopCompiling() or at the end of a run, and never back to
     * true, so each instance runs once; the helper creates a new instance for every call.
     */
    private AtomicBoolean running = new AtomicBoolean(true);

    /**
     * Compiles the pre-configured scripts and, if enabled, all the scripts with Groovy steps.
     * Method Runs on same thread.
     */
    @Override
    public void compileScripts() {
        if (shouldExit()) {
            logger.info("Runner is already stopped. Not compiling all the scripts");
            return;
        }
        logger.info("Started compiling all the Groovy Scripts");
        // A null latch means there is no waiting caller to release.
        getSessionExecutable(null).doInReadOnlySession("CompileGroovyScripts");
        logger.info("Done compiling all the Groovy Scripts");
    }


    /**
     * Compiles the pre-configured scripts and, if enabled, all the scripts with Groovy steps.
     * Method Runs on different thread.
     * 
     * @param waitPreconfiguredScriptsComplete If true, the method waits up to the configured maximum wait time for
     *        the pre-configured scripts to compile.
     */
    @Override
    public void compileScriptsUsingNewThread(boolean waitPreconfiguredScriptsComplete) {
        if (shouldExit()) {
            logger.info("Runner is already stopped. Not compiling all the scripts using new thread");
            return;
        }
        logger.info("Started compiling all the Groovy Scripts using new thread and waitPreconfiguredScriptsComplete flag:"
                + waitPreconfiguredScriptsComplete);

        CountDownLatch latch;
        // The latch exists only when the caller chooses to block, and it is counted down once.
        if (waitPreconfiguredScriptsComplete) {
            latch = new CountDownLatch(1);
        } else {
            latch = null;
        }

        Runnable runnable = () -> {
            getSessionExecutable(latch).doInReadOnlySession("CompileGroovyScriptsUsingNewThread");
        };
        // The caller never joins this thread; at most it waits on the latch below.
        Thread t = new Thread(runnable);
        t.start();

        if (latch != null) {
            try {
                Long timeout = COMPILE_GVY_SCRIPTS_RUNNER_WAIT_MAXTIME;
                // On timeout the caller goes on while the background thread keeps compiling. For
                // example, with the default 30000 ms the caller waits up to 30 seconds.
                if (latch.await(COMPILE_GVY_SCRIPTS_RUNNER_WAIT_MAXTIME, TimeUnit.MILLISECONDS)) {
                    logMetrics("Configured scripts completed with in the configured time i.e."
                            + (timeout) + "secs");
                } else {
                    logMetrics("Max waiting time elapsed for preconfigured scripts to compile i.e."
                            + (timeout) + "secs");
                }
            } catch (InterruptedException e) {
                // The interrupt only ends the wait; the background thread is not stopped.
                logger.error(
                        "Exception occured while waiting for the  preconfigured scripts to complete" + e);
                return;
            }
        }
    }


    private SessionExecutable<Void> getSessionExecutable(CountDownLatch latch) {
        SessionExecutable<Void> sessionExecutable = new SessionExecutable<Void>() {
            @Override
            public Void execute() throws Exception {

                // Mark the request as coming from the Groovy pre-compilation thread
                if (GroovyClassLoaderMasterCache.isNewStrategyEnabled()) {
                    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
                    session.getRequestContext().setVariable("FROM_GROOVY_PRE_COMPILATION_THREAD", "true");
                }

                // A stop can arrive between starting the thread and running inside the session.
                // The latch is released here so the waiting caller does not block until its
                // timeout.
                if (!running.get()) {
                    logger.info("Already stopped.Can not run again.");
                    if (latch != null) {
                        latch.countDown();
                    }
                    return null;
                }

                running.set(true);

                try {


                    // Compiling the scripts preconfigured in extendable lookup F1-PrecompileScriptList

                    compileConfiguredScripts();

                    /*
                     * The runner may have been asked to exit. The exit status is checked within the loop and again
                     * here, so that we exit as soon as possible.
                     * 
                     * compileAllScripts is costlier than compileConfiguredScripts as it iterates through all scripts
                     */
                    if (shouldExit()) {
                        logger.info("Runner Exiting: Not compiling all the scripts");
                        if (latch != null) {
                            latch.countDown();
                        }
                        return null;
                    }
                    logMetrics("Finished compiling the pre-configured scripts");


                    /*
                     * All pre-configured scripts are compiled. Notifying the thread waiting in
                     * compileScriptsUsingNewThread method, if any.
                     */

                    if (latch != null) {
                        logger.info(
                        "Latch is set. sending signal to the waiting thread Pre cfg scripts completed");
                        // The latch is released before the costlier all-scripts pass, so the
                        // waiting caller only waits for the configured scripts.
                        latch.countDown();
                    }

                    // Compiling all the scripts having the groovy steps
                    if (COMPILE_GVY_SCRIPTS_RUNNER_RUN_ALLSCRIPTS) {
                        compileAllScripts();
                        // When stopped during the pass, compileAllScripts has already logged its
                        // own exit metrics.
                        if (!shouldExit()) {
                            logMetrics("Finished compiling all the scripts");
                        }
                    }

                } catch (Exception e) {
                    logger.error("Error occured while compiling the scripts" + e.getMessage(), e);
                    // The latch may already have been counted down above; only release it if still pending.
                    if (latch != null && latch.getCount() != 0) {
                        logger.info("Exception occured.Releasing the latch");
                        latch.countDown();
                    }
                }
                // After a normal run the flag is false, so shouldExit() returns true and the
                // runner cannot start again.
                running.set(false);

                return null;
            }
        };

        return sessionExecutable;
    }


    @Override
    public boolean shouldExit() {
        return !running.get();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.norritec.base.support.scripting.groovy.CompileGroovyScriptsRunner#stopCompiling()
     */
    @Override
    public boolean stopCompiling() {
        logger.info("Received stop signal");

        // Calling this again has no further effect; it still returns true.
        if (running.get()) {
            logger.info("Setting running flag to false");
            running.set(false);
        } else {
            logger.info(" Runner is already stopped");;
        }
        return !running.get();

    }





}
