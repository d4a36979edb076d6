/*
 * Compiles stored scripts that carry Groovy steps, one at a time: it loads each script entity and
 * builds an InvocableScript, then records the id in a compiled or a failed set. One pass reads
 * script ids from an extendable lookup, and the other queries every script with a Groovy step
 * type, skipping ids already tried. The subclass provides the exit check and the stop signal. Both
 * loops test the exit check before each compile, and compileScript sends the stop signal itself
 * once the overall deadline has passed. When the configured pass runs first, the all-scripts pass
 * does not retry its ids.
 */
package com.norritec.base.support.scripting.groovy;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.script.Script;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.scripting.InvocableScript;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.time.Instant;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class AbstractCompileGroovyScriptsRunner implements CompileGroovyScriptsRunner {

    private static Logger logger = LoggerFactory.getLogger(AbstractCompileGroovyScriptsRunner.class);
    /**
     * Value is in minutes, with a default of 90. The constructor multiplies it by 60, so the
     * default deadline is 5400 seconds.
     */
    private static final long COMPILE_GVY_SCRIPTS_RUNNER_MAXTIME_ALLSCRIPTS = ApplicationProperties
            .getNumericPropertyValue("com.oracle.ouaf.groovy.precompile.maxTime.allscripts",
                    "Max time for compiling all the groovy scripts", 90);

    /**
     * Per-runner records of attempted ids. compileAllScripts uses them to skip scripts, and
     * logMetrics reports their sizes.
     */
    private Set<String> compiledScripts = new HashSet<>();
    private Set<String> failedScripts = new HashSet<>();
    private Instant runnerStartTime = null;
    private Instant runnerExitTime = null;

    public AbstractCompileGroovyScriptsRunner() {
        compiledScripts = new HashSet<>();
        failedScripts = new HashSet<>();
        runnerStartTime = Instant.now();
        // The deadline counts from construction, not from when compiling starts.
        runnerExitTime = Instant.now().plusSeconds(COMPILE_GVY_SCRIPTS_RUNNER_MAXTIME_ALLSCRIPTS * 60);
    }

    private void compileScript(String scriptId) {

        logger.debug("Started compiling the Groovy script" + scriptId);

        // Once the maximum time (in minutes) for compiling all scripts has elapsed, signal the runner to stop
        // and log the metrics.
        if (runnerExitTime != null && runnerExitTime.isBefore(Instant.now())) {
            // This only signals the stop; the current script is still compiled below, and the
            // loops end at their next shouldExit check.
            stopCompiling();
            logMetrics("Maxtime elapsed i.e." + COMPILE_GVY_SCRIPTS_RUNNER_MAXTIME_ALLSCRIPTS
                    + "mins for compiling all the scripts");
        }

        try {

            Script_Id id = new Script_Id(scriptId);
            Script script = id.getEntity();

            // An unknown id is logged and goes into neither set, so the all-scripts pass may try
            // it again.
            if (script == null) {
                logger.error("Unable to find the script:" + scriptId);
                return;
            }
            // Success is judged only by the constructor returning without an exception; the
            // instance itself is discarded.
            new InvocableScript(script, true);

            compiledScripts.add(scriptId);
            logger.debug(scriptId + " is compiled successfully");

        } catch (Exception e) {
            logger.error("Failed to compiled the script:" + scriptId + " with error message" + e.getMessage(), e);
            // A failed id is kept here, so compileAllScripts does not retry it.
            failedScripts.add(scriptId);
        }

    }

    /**
     * Both compile loops call this before each script, so a subclass can stop them between
     * scripts.
     */
    public abstract boolean shouldExit();

    public void compileConfiguredScripts() {

        String sql = "select F1_EXT_LOOKUP_VALUE from F1_EXT_LOOKUP_VAL  where BUS_OBJ_CD= :BUS_OBJ_CD and F1_EXT_LOOKUP_USAGE_FLG='F1AC'";
        PreparedStatement statement = SessionHolder.getSession().createPreparedStatement(sql, getClass().getName());
        List<SQLResultRow> list;
        try {
            statement.bindString("BUS_OBJ_CD", "F1-PrecompileScriptList", "BUS_OBJ_CD");
            // Rows are read fully into the list, so the statement can be closed before any
            // compiling begins.
            list = statement.list();
        } finally {
            if (statement != null) {
                statement.close();
            }
        }

        for (SQLResultRow each : list) {

            String scriptId = each.getString("F1_EXT_LOOKUP_VALUE").trim();
            // This loads the entity once, and compileScript loads it again. This pass does not
            // consult the sets, so an id listed twice is compiled twice.
            if (isValidGroovyScript(scriptId)) {
                // The exit check runs only for valid ids; ids without Groovy steps are logged even
                // after a stop.
                if (!shouldExit()) {
                    compileScript(scriptId);
                } else {
                    logMetrics("Received exit signal while compiling configured Scripts.");
                    return;
                }
            } else {
                logger.info(scriptId + "is confgiured in Pre-compile but doesn't have any groovy step. so ignoring");
            }

        }
    }

    /**
     * Returns false for an empty, null or unknown id; otherwise true if the script has any of the
     * three Groovy step kinds.
     */
    private boolean isValidGroovyScript(String scriptId) {
        boolean isValidScript = false;
        if (!StringUtilities.isEmptyOrNull(scriptId)) {

            Script_Id scrId = new Script_Id(scriptId);
            Script script = scrId.getEntity();
            if (script == null) {
                return false;
            }

            isValidScript = script.hasGroovyImportSteps() || script.hasGroovyInterfaceStep()
                    || script.hasGroovyMembersSteps();
        }
        return isValidScript;
    }

    public void compileAllScripts() {

        StringBuffer queryStr = new StringBuffer("SELECT DISTINCT SCR_CD FROM CI_SCR_STEP WHERE SCR_CD IN "
                + "(SELECT SCR_CD FROM CI_SCR WHERE ");
        // DISTINCT yields each script code once, and codes starting with ZZ in any case are
        // excluded.
        queryStr.append("UPPER(SCR_CD) NOT LIKE 'ZZ%') AND STEP_TYPE_FLG IN ('GVYM', 'GVIM', 'GLIF')");
        PreparedStatement statement = SessionHolder.getSession().createPreparedStatement(queryStr.toString(),
                getClass().getName());

        List<SQLResultRow> list;
        try {
            list = statement.list();
        } finally {
            if (statement != null) {
                statement.close();
            }
        }
        for (SQLResultRow row : list) {
            String scriptId = row.getString("SCR_CD").trim();
            // The exit check comes before the set check, so it runs even for ids that would be
            // skipped.
            if (shouldExit()) {
                logMetrics("Received exit signal while compiling all scripts.");
                return;
            }
            if (!compiledScripts.contains(scriptId) && !failedScripts.contains(scriptId)) {
                compileScript(scriptId);
            }
        }

    }

    protected void logMetrics(String logMessage) {

        StringBuffer sb = new StringBuffer();
        sb.append(logMessage);
        sb.append("\n");
        sb.append("No of Scripts compiled successfully:" + compiledScripts.size());
        sb.append("\n");
        sb.append("No of Scripts failed to compile:" + failedScripts.size());
        sb.append("\n");
        if (failedScripts.size() > 0) {
            sb.append("Failed Scripts:" + failedScripts);
            sb.append("\n");
        }
        sb.append(
                "Time taken to compile the groovy scripts in ms:" + (Instant.now().toEpochMilli() - runnerStartTime.toEpochMilli()));
        logger.info(sb.toString());
    }

}
