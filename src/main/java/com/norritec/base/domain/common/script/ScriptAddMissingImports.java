/*
 * Declares a business component that adds missing imports to a given script and returns a list of
 * strings; Factory gets the implementation from the current session.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

import java.util.List;

public interface ScriptAddMissingImports extends BusinessComponent {

	List<String> addMissingImports(Script script);

    public class Factory {
        public static ScriptAddMissingImports newInstance() {
            // Each call makes a fresh session lookup; no instance is cached here.
            return SessionHolder.getSession().getBusinessComponent(ScriptAddMissingImports.class);
        }
    }
}
