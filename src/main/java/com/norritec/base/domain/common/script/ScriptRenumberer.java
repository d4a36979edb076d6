package com.norritec.base.domain.common.script;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

/**
 * Renumbers the steps of a script, keeping the references between its steps.
 */
public interface ScriptRenumberer extends BusinessComponent {

	public class Factory {

		public static ScriptRenumberer newInstance() {
			return SessionHolder.getSession().getBusinessComponent(ScriptRenumberer.class);
		}
	}

	/**
	 * Gives the steps, in their order, the sequences firstSequence, firstSequence + increment, and so on.
	 */
	void renumberSteps(Script script, int firstSequence, int increment);
}
