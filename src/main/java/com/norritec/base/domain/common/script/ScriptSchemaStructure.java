package com.norritec.base.domain.common.script;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;
import java.util.List;

/**
 * Reads the structure a script defines for its data, such as the names of its groups.
 */
public interface ScriptSchemaStructure extends BusinessComponent {

	public class Factory {

		public static ScriptSchemaStructure newInstance() {
			return SessionHolder.getSession().getBusinessComponent(ScriptSchemaStructure.class);
		}
	}

	/**
	 * Whether the parsed script may be taken from the cache; off, the script's current steps are parsed.
	 */
	void useCachedScript(boolean useCache);

	/**
	 * The names of the groups of the script's data area.
	 */
	List<String> getGroupNames(Script_Id scriptId);
}
