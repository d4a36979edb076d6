/*
 * Gathers the codes of scripts that have Groovy steps, turns each code into a thread work unit,
 * and lets a worker try to compile each script, logging failures and import warnings. getJobWork
 * runs the query in getAllIds once and passes the units to the framework along with the configured
 * thread count. Each worker instance keeps its own summary message, which fills as its units run
 * and is logged once when that thread finishes.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.DefaultJobWork;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.StandardCommitStrategy;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.WorkUnitResult;
import com.norritec.base.api.installation.InstallationHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.scripting.InvocableScript;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
 * This Batch Program compiles the Groovy Scripts and logs a summary of the results.
 */
public class CompileAllGroovyScriptsBatchProcess extends CompileAllGroovyScriptsBatchProcess_Gen {

	private static final Logger logger = LoggerFactory.getLogger(CompileAllGroovyScriptsBatchProcess.class);


	/** {@inheritDoc} */
	@Override
	public JobWork getJobWork() {
		List<ThreadWorkUnit> threadWorkUnits = new ArrayList<ThreadWorkUnit>();
		List<Script_Id> ids = getAllIds();
		for (Script_Id id : ids) {
			ThreadWorkUnit newUnit = new ThreadWorkUnit(id);
			threadWorkUnits.add(newUnit);
		}
		// The threadCount batch parameter decides how many threads share this list of units.
		return DefaultJobWork.createForThreadWorkUnitList(threadWorkUnits, getParameters().getThreadCount());
	}

	/**
	 * @return The Ids of all Scripts with Groovy steps, excluding those whose code starts with ZZ.
	 */
	private List<Script_Id> getAllIds() {
		List<Script_Id> result = new ArrayList<Script_Id>();
		String systemOwner = InstallationHelper.getSystemOwnerString();
		//Check if System Owner code is CM and if yes then compile only the scripts owned by it.
		boolean isCM = CustomizationOwnerLookup.constants.CM.value().trim().equalsIgnoreCase(systemOwner);
		
		StringBuffer queryStr = new StringBuffer(
			"SELECT DISTINCT SCR_CD FROM CI_SCR_STEP WHERE SCR_CD IN (SELECT SCR_CD FROM CI_SCR WHERE ");
		
		if (isCM) {
			logger.info("compiling only CM Scripts");
			// The owner clause ends in AND, so it must be appended before the ZZ filter that
			// completes the WHERE clause.
			queryStr.append("OWNER_FLG = '"+ systemOwner + "' AND ");
		}
		// DISTINCT is needed because a script with several GVYM, GVIM or GLIF steps has one step
		// row per step. UPPER makes the ZZ exclusion ignore case, so a code such as "zzTest" is
		// also skipped.
		queryStr.append("UPPER(SCR_CD) NOT LIKE 'ZZ%') AND STEP_TYPE_FLG IN ('GVYM', 'GVIM', 'GLIF')" );		
		PreparedStatement query = SessionHolder.getSession().createPreparedStatement(queryStr.toString(),
				getClass().getName());
				
		for (QueryResultRow row : query.list()) {
			result.add(new Script_Id(row.getString("SCR_CD")));
		}
		return result;
	}

	/** {@inheritDoc} */
	@Override
	public Class<CompileAllGroovyScriptsBatchProcessWorker> getThreadWorkerClass() {
		return CompileAllGroovyScriptsBatchProcessWorker.class;
	}



	/**
	 * This Batch Process Worker compiles a single Groovy Script per work unit.
	 */
	public static class CompileAllGroovyScriptsBatchProcessWorker
		extends CompileAllGroovyScriptsBatchProcess_Gen.CompileAllGroovyScriptsBatchProcessWorker_Gen {
		
		// Collects the compile results to print a summary message
		CompiledGroovyScriptsBatchSummaryMessage summaryMessage = new CompiledGroovyScriptsBatchSummaryMessage();

		/** {@inheritDoc} */
		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new StandardCommitStrategy(this);
		}

		/** {@inheritDoc} */
		@Override
		public WorkUnitResult executeWorkUnitDetailedResult(ThreadWorkUnit unit)
			throws ThreadAbortedException, RunAbortedException {

			Script_Id scriptId = (Script_Id) unit.getPrimaryId();
			Script script = scriptId.getEntity();

			
			InvocableScript invocableScript;
			try {
				// Compilation happens inside this constructor. Every catch below records the
				// script as failed and returns a false result, so the code after the try runs only
				// for scripts that compiled.
				invocableScript = new InvocableScript(script);
			} catch (InvocableScript.ScriptParseError e) {
				// The more specific ScriptParseError handler must stay ahead of the
				// LoggedException and Throwable handlers, or those broader catches would take its
				// cases.
				logError(MessageRepository.groovyCompilationFailed(script));
				summaryMessage.addToFailedList(scriptId.getTrimmedValue());

				logger.error(e.getServerMessage());
				return new WorkUnitResult(false);
			} catch (LoggedException e) {
				logError(MessageRepository.groovyCompilationFailed(script));

				// The logged text is the trimmed message, a blank line, then the cause's string
				// form.
				StringBuffer formattedScriptErrorInfo = new StringBuffer(e.getLocalizedMessage().trim());
				formattedScriptErrorInfo.append("\n\n").append(e.getCause());
				summaryMessage.addToFailedList(scriptId.getTrimmedValue());

				logger.error(MessageRepository.invalidScriptSyntax( formattedScriptErrorInfo.toString()));
				return new WorkUnitResult(false);
				
			} catch (Throwable e) {
				logError(MessageRepository.groovyCompilationFailed(script));

				logger.error("Unexpected Error : ", e);
				summaryMessage.addToFailedList(scriptId.getTrimmedValue());
				return new WorkUnitResult(false);
			}

			if (null != invocableScript) {

				Map<String, List<String>> ambiguousImports = invocableScript.getAmbiguousImports();
				if ((null != ambiguousImports) && (ambiguousImports.size() > 0)) {
					logWarning(MessageRepository.groovyScriptHasAmbiguousImports(script));
					summaryMessage.addToAmbiguousImportList(scriptId.getTrimmedValue());

					// Each map entry is logged with its key, the first candidate in its list, and
					// the whole candidate list.
					ambiguousImports.forEach((key, value) -> logger
							.warn(MessageRepository.groovyScriptHasAmbiguousImports(script, key, value.get(0), value.toString()).getMessageText()));
				}

				List<String> addedImports = invocableScript.getAddedImports();
				if ((null != addedImports) && (addedImports.size() > 0)) {
					logInfo(MessageRepository.groovyImportsAddedForCompilation(script));
					logger.info(MessageRepository.groovyImportsAddedForCompilation(script, addedImports.toString()).getMessageText());
					summaryMessage.addToAutoImportList(scriptId.getTrimmedValue());
				}

				// Every script that compiled is added here, whether or not it needed added imports
				// or had ambiguous ones.
				summaryMessage.addToSuccessCompiledList(scriptId.getTrimmedValue());
			}

			WorkUnitResult result = new WorkUnitResult(true);
			return result;
		}
		
		@Override
		public void finalizeThreadWork() throws ThreadAbortedException, RunAbortedException {
			// The summary object's toString builds the report text when it is logged.
			logger.info(summaryMessage);
		}

	}

}
