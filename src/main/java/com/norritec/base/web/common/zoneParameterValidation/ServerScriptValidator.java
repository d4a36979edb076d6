/*
 * Accepts a value only when, with quotes and blanks removed, it names an existing script whose
 * type is a service script.
 */
package com.norritec.base.web.common.zoneParameterValidation;

import com.norritec.base.domain.common.script.Script;
import com.norritec.base.domain.common.script.Script_Id;

/**
 * Checks that a zone parameter value names a service script.
 */
public final class ServerScriptValidator {

    private ServerScriptValidator() {
    }

    public static boolean validate(String scriptName) {
        // A blank value, an id that raises ApplicationError or an unknown script gives null here,
        // so validate returns false instead of throwing.
        Script script = (Script) EntityValidation.find(scriptName, Script_Id::new);
        return script != null && script.getScriptType().isServiceScript();
    }
}
