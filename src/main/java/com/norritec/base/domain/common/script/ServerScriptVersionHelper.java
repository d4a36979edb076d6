/*
 * Business component that reports the engine version for new scripts; Factory.newInstance asks the
 * session held by SessionHolder for the registered implementation.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.lookup.ScriptEngineVersionLookup;
import com.norritec.base.support.context.SessionHolder;

/**
 * Tells which script engine version new scripts get.
 */
public interface ServerScriptVersionHelper extends BusinessComponent {

	public class Factory {

		public static ServerScriptVersionHelper newInstance() {
			return SessionHolder.getSession().getBusinessComponent(ServerScriptVersionHelper.class);
		}
	}

	ScriptEngineVersionLookup getLatestScriptVersion();
}
