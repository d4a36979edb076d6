package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup for the script step warning level. Its three codes are resolved in initialize().
 */
public interface ScriptStepWarningLevelLookup extends Lookup {
    /**
     * Contains constant instances of this lookup type.
     * 
     */
    public static class Constants {
        public ScriptStepWarningLevelLookup WARN_AS_POPUP;

        public ScriptStepWarningLevelLookup SUPPRESS_WARNINGS;

        public ScriptStepWarningLevelLookup WARN_AS_ERROR;

        public void initialize() {
            WARN_AS_POPUP = LookupHelper.getLookupInstance(ScriptStepWarningLevelLookup.class, "F1PU");
            SUPPRESS_WARNINGS = LookupHelper.getLookupInstance(ScriptStepWarningLevelLookup.class, "F1SU");
            WARN_AS_ERROR = LookupHelper.getLookupInstance(ScriptStepWarningLevelLookup.class, "F1WE");
        }
    }
    /**
     * The fields are null until initialize() runs, and nothing in this file calls it.
     */
    public static final Constants constants = new Constants();

    /**
     * Returns true if the lookup is Constants.WARN_AS_POPUP
     */
    public boolean isWarnAsPopup();

    /**
     * Returns true if the lookup is Constants.SUPPRESS_WARNINGS
     */
    public boolean isSuppressWarnings();

    /**
     * Returns true if the lookup is Constants.WARN_AS_ERROR
     */
    public boolean isWarnAsError();
}
