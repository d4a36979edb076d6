package com.norritec.base.domain.common.script;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

/**
 * Gives a script as the text of its steps.
 */
public interface ScriptAsTextViewer extends BusinessComponent {

	public class Factory {

		public static ScriptAsTextViewer newInstance() {
			return SessionHolder.getSession().getBusinessComponent(ScriptAsTextViewer.class);
		}
	}

	String getText(Script_Id scriptId);
}
