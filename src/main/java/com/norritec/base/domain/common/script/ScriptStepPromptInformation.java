package com.norritec.base.domain.common.script;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

/**
 * Describes a prompt of a script step for display: its label, whether it is the default and the step it leads to.
 */
public interface ScriptStepPromptInformation extends BusinessComponent {

	public class Factory {

		public static ScriptStepPromptInformation newInstance() {
			return SessionHolder.getSession().getBusinessComponent(ScriptStepPromptInformation.class);
		}
	}

	String getInformationText(ScriptPrompt scriptPrompt);
}
