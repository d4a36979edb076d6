/*
 * Runs one shell script as a batch job. validateSoftParameters checks the submitted script name,
 * and getThreadWorkerClass hands the work to the nested worker. The worker builds the script path
 * from a script directory, the customization owner and the name. It starts the script with B_ and
 * X_ environment variables, logs its combined output line by line, and fails on a nonzero exit
 * code. While the script runs, a pooled ProcessTerminator polls the cached batch thread once a
 * second and destroys the process on a cancel request; the shared exit flag and the cancelled
 * future stop that poller when the work unit ends.
 */
package com.norritec.base.domain.infrastructure.batch;

import com.norritec.base.api.batch.DynamicSoftParameterJob;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.SingleTransactionStrategy;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.ThreadWorker;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.batch.BatchMessages;
import com.norritec.base.domain.batch.BatchRuntimeVariables;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControlParameter;
import com.norritec.base.domain.batch.batchControl.BatchControlParameters;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.domain.batch.batchRun.BatchThread_Id;
import com.norritec.base.support.batch.management.ActiveJavaBatchThread;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * <p>Description: Batch Control to execute a shell script.
 *
 *  The script has access to the following "B_<parm>" environment variables automatically:
 *  <ul>
 *  <li>B_batchCode </li>
 *  <li>B_businessDate </li>
 *  <li>B_batchThreadNumber </li>
 *  <li>B_threadCount </li>
 *  <li>B_maximumCommitRecords </li>
 *  <li>B_timerInterval </li>
 *  <li>B_userId </li>
 *  <li>B_languageId </li>
 *  <li>B_tracingProgramStart </li>
 *  <li>B_tracingProgramEnd </li>
 *  <li>B_tracingSQL </li>
 *  <li>B_tracingStandardOut </li>
 *  </ul>
 *
 *  The script will also receive the soft expanded parameters and parameter tokens as "X_<parm>" variables.
 *
 */

public class ShellScriptExecuter extends ShellScriptExecuter_Gen implements DynamicSoftParameterJob {
	
    private static final Logger logger = LoggerFactory.getLogger(ShellScriptExecuter.class);
    /**
     * Name of the batch control parameter that fixes the script; a submission may not supply a
     * different value.
     */
    private static final String SCRIPT_PARAM_NAME = "scriptName";
    /**
     * Appended to the base directory only when no explicit script directory property is set.
     */
    private static final String SCRIPTS_SUBDIR = "/scripts/generic/batch/exposed";

    /**
     * Ensure the script name parameter contains no directory and that it matches the header parameter.
     */
	@Override
	public void validateSoftParameters(boolean isNewRun)
	{
		BatchControl batchControl = getBatchControlId().getEntity();
		BatchControlParameters batchControlParameters = batchControl.getParameters();
		BatchControlParameter bcParam = null;
		// Keeps the first parameter named scriptName; if there is none, any submitted name is
		// allowed.
		Iterator<?> paramIterator = batchControlParameters.iterator();
		while (paramIterator.hasNext()) {
			BatchControlParameter param = (BatchControlParameter) paramIterator.next();
			if (param.getBatchParameterName().equals(SCRIPT_PARAM_NAME)){
				bcParam = param;
				break;
			}
		}
		String scriptName = getParameters().getScriptName();
		// A conflict needs both a batch control value and a submitted name; a null submitted name
		// passes this check.
		if (bcParam != null) {
			if (scriptName != null) {
				if (!scriptName.equals(bcParam.getBatchParameterValue()))
				{
					throw new ApplicationError(StandardMessages.scriptNameCannotBeOverriden());
				}
			}
		}
		// getParent is non-null whenever the name holds a path separator, so "sub/run.sh" (parent
		// "sub") is rejected while "run.sh" passes; a null name skips the check.
		File scriptFile = scriptName == null ? null : new File(scriptName);
		if (scriptFile != null && scriptFile.getParent() != null) {
			throw new ApplicationError(MessageRepository.scriptNameContainsDirectory(scriptName));
		}
	}

	@Override
	public JobWork getJobWork() {
		return createJobWorkForThreadIteration();
	}

	@Override
	public Class<? extends ThreadWorker> getThreadWorkerClass() {
		return ShellScriptExecuterWorker.class;
	}

    /**
     * Responsible for getting the script to execute.  Then execute it
     */
	public static class ShellScriptExecuterWorker extends
			ShellScriptExecuter_Gen.ShellScriptExecuterWorker_Gen {
		/**
		 * Static, so every worker shares it; a cached pool creates a thread for each terminator as
		 * needed and reuses idle ones.
		 */
		private static final ExecutorService PT_POOL = Executors.newCachedThreadPool();
		private static final String BASE_PARM_PFX = "B_";
		private static final String SOFT_PARM_PFX = "X_";
		/**
		 * Volatile so the terminator running on a pool thread sees the true value written in the
		 * finally block.
		 */
		private volatile boolean exit = false;

		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new SingleTransactionStrategy(this);
		}

		@Override
		protected boolean executeWorkUnit(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {
			// Fails before any process starts if the directory cannot be resolved or the file does
			// not exist.
			File scriptFile = getScriptFile();
			// Define command and arguments to be executed.
			List<String> cmdlist = new ArrayList<String>();
			// The command is only the absolute script path with no arguments; all inputs reach the
			// script through environment variables.
			cmdlist.add(scriptFile.getAbsolutePath());
			
			Future<?> poller = null;
			try {
				// Setup process builder and execute it.
				ProcessBuilder pb = new ProcessBuilder(cmdlist);
				// ProcessBuilder's environment starts as a copy of this JVM's environment, so the
				// B_ and X_ entries are added on top of it.
				Map<String, String> env = pb.environment();
				setBaseParms(env);
				setSoftParms(env);	
				// Stderr is merged into stdout so one reader drains both streams, and the script
				// runs with its own folder as the working directory.
				Process proc = pb.redirectErrorStream(true).directory(scriptFile.getParentFile()).start();
				// Submitted only after start succeeds, so the terminator always holds a live
				// process.
				poller = PT_POOL.submit(new ProcessTerminator(getActiveBatchThread(), proc));
				BufferedReader br = new BufferedReader(new InputStreamReader(proc.getInputStream()));
				String logline;
				// The loop ends when the process closes its output, normally when it exits, so all
				// output is logged before waitFor.
				while ((logline = br.readLine()) != null)
					logger.info(logline);
				int returnCode = proc.waitFor();
				if (returnCode != 0) {
					// This ApplicationError is not caught below and reaches the caller after the
					// finally block stops the poller.
					throw new ApplicationError(MessageRepository.nonZeroReturnCode(returnCode));
				}
			}
			catch( IOException | InterruptedException e) {
				throw new ApplicationError(MessageRepository.scriptException(e, scriptFile.getName()));
			}
			finally {
				//Signal the poller to exit
				exit = true; 
				if (poller != null)
					poller.cancel(true);
			}
			return true;
		}
		
		private void setBaseParms(Map<String, String> env) {
			// Set the base parameters
	        SubmissionParameters params = getSubmissionParameters();
	        addBaseParm(env, "batchCode", params.getBatchControlId().getTrimmedValue());
	        addBaseParm(env, "businessDate", params.getProcessDate().toString());
	        addBaseParm(env, "batchThreadNumber", getBatchThreadNumber().toString());
	        addBaseParm(env, "threadCount", params.getThreadCount().toString());
	        addBaseParm(env, "maximumCommitRecords", params.getMaximumCommitRecords().toString());
	        addBaseParm(env, "timerInterval", params.getMaximumTimeoutMinutes().toString());
	        addBaseParm(env, "userId", params.getUserId().getTrimmedValue());
	        addBaseParm(env, "languageId", params.getLanguageId().getTrimmedValue());
	        addBaseParm(env, "tracingProgramStart", params.getIsTracingProgramStart().toString());
	        addBaseParm(env, "tracingProgramEnd", params.getIsTracingProgramEnd().toString());
	        addBaseParm(env, "tracingSQL", params.getIsTracingSQL().toString());
	        addBaseParm(env, "tracingStandardOut", params.getIsTracingStandardOut().toString());
		}
		
    	//Pass soft parameters through to the Script.

		private void setSoftParms(Map<String, String> env) {
	        // The evaluator is bound to this run and thread, so each value is expanded in that
	        // context.
	        BatchRuntimeVariables runVars = getRuntimeVariables();
	        Properties props = getSubmissionParameters().getExtraParameters();
	        Enumeration<Object> keys = getSubmissionParameters().getExtraParameters().keys();
	        while (keys.hasMoreElements()) {
	            String key = (String) keys.nextElement();
			    String value = props.getProperty(key);
		    
			    // One value with an invalid runtime variable aborts the work unit before the
			    // process starts, because this runs ahead of start.
			    if (!runVars.evaluate(value)) {
		            String varName = runVars.getInvalidVarName();
		            throw new ApplicationError(BatchMessages.invalidRuntimeVariable(varName, value));
		        }
		        value = runVars.getEvaluatedString();
	        	// A key "foo" becomes X_foo, holding the expanded text rather than the raw value.
	        	env.put(SOFT_PARM_PFX + key, value);
	        }

		}

		private BatchRuntimeVariables getRuntimeVariables() {
	        // The run id combines batch control, batch number and rerun number, and the thread id
	        // adds the thread number.
	        BatchRun_Id runId = new BatchRun_Id(getBatchControlId(), getBatchNumber(), getBatchRerunNumber());
	        BatchThread_Id threadId = new BatchThread_Id(runId, getBatchThreadNumber());
	        BatchRuntimeVariables runVars = new BatchRuntimeVariables(threadId);
	        return runVars;
		}

		private void addBaseParm(Map<String, String> env, String name, String value) {
			env.put(BASE_PARM_PFX + name, value);
		}
		
		private File getScriptFile() {
			String scriptName = getParameters().getScriptName();
			File file;
			CustomizationOwnerLookup ownerLookup = getBatchControlId().getEntity().
					getCustomizationOwner();
			String owner = ownerLookup.trimmedValue();
			// The explicit property wins; otherwise SPLEBASE plus SCRIPTS_SUBDIR is used, so base
			// "/app" gives "/app/scripts/generic/batch/exposed".
			String scriptDir = ApplicationProperties.getNullableProperty("com.oracle.ouaf.batch.scriptDir");
			if (scriptDir == null) {
				scriptDir= ApplicationProperties.getNullableProperty("spl.runtime.environ.SPLEBASE");
				if (scriptDir == null) {
					// The error names the primary property even though the fallback was also
					// missing.
					throw new ApplicationError(MessageRepository.cannotDetermineBaseDirectory("com.oracle.ouaf.batch.scriptDir"));
				}
				scriptDir += SCRIPTS_SUBDIR; //default to the standard exposed batch script Dir
			}
			// With directory "/s", owner value O and name "run.sh", this gives "/s/O/run.sh" on a
			// system that uses "/" as its separator.
			file = new File(scriptDir + File.separatorChar + owner + File.separatorChar + scriptName);
			if (!file.exists()) {
				// Only the final file name goes into the message, not the resolved directory.
				throw new ApplicationError(MessageRepository.scriptNotFound(file.getName()));
			}
			return file;
		}
		
    	
    	/**
    	 * Terminates the script process once a cancel of the batch thread is requested.
    	 * This checks a cached thread's canceled status and not the db.
    	 */
		private class ProcessTerminator implements Runnable{
			Process process;
			ActiveJavaBatchThread batchThread;
			ProcessTerminator(ActiveJavaBatchThread activeJavaBatchThread, Process process) {
				this.batchThread = activeJavaBatchThread;
				this.process = process;
			}
			@Override
			public void run() {
				// The exit flag is checked before each sleep, so once the finally block sets it
				// the loop stops at its next pass even without an interrupt.
				while (!exit) {
					try {
						// With a one-second poll, a cancel request takes up to about a second to
						// act on.
						Thread.sleep(1000);// use the cached thread so a request for each check isn't fired
						                   // off to the DB.
						if (batchThread.isCancelRequested()) {
							logger.warn("Cancel batch has been requested. Terminating process");
							// After destroy, the reader loop reaches end of stream and waitFor
							// returns the process's exit code; a nonzero code makes the worker
							// throw.
							process.destroy();
							break;
						}
					} catch (InterruptedException e) {
						// This is the normal exit path when poller.cancel(true) interrupts the
						// sleep.
						logger.debug("Theread interuppted now exiting", e);
						break;
					}
				}
			}
		}

	}
}
