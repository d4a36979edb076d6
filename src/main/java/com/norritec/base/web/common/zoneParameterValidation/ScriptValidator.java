package com.norritec.base.web.common.zoneParameterValidation;

import com.norritec.base.domain.common.script.Script;
import com.norritec.base.domain.common.script.Script_Id;

/**
 * Checks that a zone parameter value names a script of the kinds a zone may run.
 */
public final class ScriptValidator {

    private ScriptValidator() {
    }

    /**
     * @return true if the value names a BPA script or a service script
     */
    public static boolean validateBPAOrSS(String scriptName) {
        Script script = (Script) EntityValidation.find(scriptName, Script_Id::new);
        return script != null && (script.getScriptType().isBpaScript() || script.getScriptType().isServiceScript());
    }
}
