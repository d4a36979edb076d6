/*
 * Tests a component's script step warning level: each is-method compares getLookup() with one
 * instance that ScriptStepWarningLevelLookup.constants.initialize() creates, from the codes F1PU,
 * F1SU and F1WE.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ScriptStepWarningLevelLookup_Gen extends AbstractComponentLookup<ScriptStepWarningLevelLookup> {
    @Override
    public String fieldName() {
        // The padding spaces belong to the returned value, so a caller comparing it with equals
        // must keep them.
        return "SCR_STEP_WARN_FLG             ";
    }

    public boolean isWarnAsPopup() {
        return getLookup().equals(ScriptStepWarningLevelLookup.constants.WARN_AS_POPUP);
    }

    public boolean isSuppressWarnings() {
        return getLookup().equals(ScriptStepWarningLevelLookup.constants.SUPPRESS_WARNINGS);
    }

    public boolean isWarnAsError() {
        return getLookup().equals(ScriptStepWarningLevelLookup.constants.WARN_AS_ERROR);
    }
}
