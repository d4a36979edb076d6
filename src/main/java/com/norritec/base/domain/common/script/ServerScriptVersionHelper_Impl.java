package com.norritec.base.domain.common.script;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.lookup.ScriptEngineVersionLookup;

/**
 * Implementation of ServerScriptVersionHelper. New scripts get the most recent engine version of
 * the script language (Groovy scripts choose their engine explicitly).
 */
public class ServerScriptVersionHelper_Impl extends GenericBusinessComponent implements ServerScriptVersionHelper {

	@Override
	public ScriptEngineVersionLookup getLatestScriptVersion() {
		return ScriptEngineVersionLookup.constants.V_3_0;
	}
}
