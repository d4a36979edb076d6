package com.norritec.base.domain.common.script;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

/**
 * Describes a script step for display: its step type and what the step does.
 */
public interface ScriptStepInformation extends BusinessComponent {

	public class Factory {

		public static ScriptStepInformation newInstance() {
			return SessionHolder.getSession().getBusinessComponent(ScriptStepInformation.class);
		}
	}

	String getInformationText(ScriptStep scriptStep);
}
