package com.norritec.base.domain.common.script;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.lookup.EligibilityResultLookup;
import com.norritec.base.domain.common.globalContext.GlobalContext;
import com.norritec.base.support.context.SessionHolder;

/**
 * Decides whether a script is eligible in a context, from its eligibility option and criteria groups.
 */
public interface ScriptEligibilityAnalyzer extends BusinessComponent {

	public class Factory {

		public static ScriptEligibilityAnalyzer newInstance() {
			return SessionHolder.getSession().getBusinessComponent(ScriptEligibilityAnalyzer.class);
		}
	}

	EligibilityResultLookup getEligibility(Script script, GlobalContext context);
}
