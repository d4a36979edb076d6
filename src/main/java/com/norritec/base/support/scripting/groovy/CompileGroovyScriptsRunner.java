package com.norritec.base.support.scripting.groovy;

/**
 * Runner for compiling the pre-configured scripts and the scripts with one of the Groovy steps.
 */
public interface CompileGroovyScriptsRunner {

    /**
     * Compiles the scripts. Method Runs on same thread.
     */
    public void compileScripts();

    /**
     * In the shown implementation the stop is one-way, and the method returns true once the runner
     * is stopped.
     */
    public boolean stopCompiling();

    /**
     * Compiles the scripts. Method Runs on different thread.
     * 
     * @param waitPreCfgScriptsToComplete If true, the method waits up to the configured maximum wait time for the
     *        pre-configured scripts to compile.
     */
    public void compileScriptsUsingNewThread(boolean waitPreCfgScriptsToComplete);

}
