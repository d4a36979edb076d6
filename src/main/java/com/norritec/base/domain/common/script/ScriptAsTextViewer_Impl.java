package com.norritec.base.domain.common.script;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.support.scripting.InvocableScript;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Implementation of ScriptAsTextViewer: the text of the script's steps in their order, as the
 * script engine reads them.
 */
public class ScriptAsTextViewer_Impl extends GenericBusinessComponent implements ScriptAsTextViewer {

	private static final Logger logger = LoggerFactory.getLogger(ScriptAsTextViewer_Impl.class);

	@Override
	public String getText(Script_Id scriptId) {
		Script script = scriptId.getEntity();
		if (script == null) {
			throw LoggedException.raised(logger, "No script " + scriptId);
		}
		return new InvocableScript(script).getScriptText();
	}
}
