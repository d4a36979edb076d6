/*
 * Initializes Groovy support by asking ScriptCache for the invocable script with one fixed id,
 * logging before and after the request. initializeGroovyInNewSession runs the same step inside a
 * new read-only session named "Initialize Groovy", for callers that need a session set up for the
 * lookup.
 */
package com.norritec.base.support.scripting.groovy;

import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.scripting.plugin.ScriptCache;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class GroovyInitializationHelper {

	private final static String PRECOMPILE_GROOVY_SCRIPT = "F1PrLoadGrvy";
	private static Logger logger = LoggerFactory.getLogger(GroovyInitializationHelper.class);

	private GroovyInitializationHelper() {
		// Not to be instantiated
	}

	public static void initializeGroovy() {
		logger.info("Initializing Groovy classes");
		ScriptCache.getInvocableScript(new Script_Id(PRECOMPILE_GROOVY_SCRIPT));
		logger.info("Done Initializing Groovy Classes");
	}

	public static void initializeGroovyInNewSession() {

		// doInReadOnlySession supplies the session in which the script lookup runs.
		new SessionExecutable<Void>() {
			@Override
			public Void execute() throws Exception {

				GroovyInitializationHelper.initializeGroovy();
				return null;
			}
		}.doInReadOnlySession("Initialize Groovy");

	}

}
