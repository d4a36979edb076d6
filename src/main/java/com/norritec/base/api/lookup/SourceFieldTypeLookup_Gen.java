/*
 * Implements the twelve source-field-type checks. Each method compares getLookup() with one shared
 * constant read at call time. fieldName reports the space-padded field name the lookup is bound
 * to.
 */
package com.norritec.base.api.lookup;

public class SourceFieldTypeLookup_Gen extends com.norritec.base.support.impl.AbstractComponentLookup<SourceFieldTypeLookup> {

	public String fieldName() { return "SRC_FLD_TYPE_FLG              "; }

    /**
     * Relies on Constants.initialize having run; otherwise the argument to equals is null. A null
     * getLookup() throws NullPointerException.
     */
    public boolean isDataArea() {
        return getLookup().equals(SourceFieldTypeLookup.constants.DATA_AREA);
    }

    public boolean isPageDataModel() {
        return getLookup().equals(SourceFieldTypeLookup.constants.PAGE_DATA_MODEL);
    }

    public boolean isGlobalContext() {
        return getLookup().equals(SourceFieldTypeLookup.constants.GLOBAL_CONTEXT);
    }

    /**
     * Compares with the NULL lookup constant. If getLookup() itself returns a Java null, this
     * throws instead of answering true.
     */
    public boolean isNull() {
        return getLookup().equals(SourceFieldTypeLookup.constants.NULL);
    }

    public boolean isCordaptixUserInterface() {
        return getLookup().equals(SourceFieldTypeLookup.constants.CORDAPTIX_USER_INTERFACE);
    }

    public boolean isEvaluatePath() {
        return getLookup().equals(SourceFieldTypeLookup.constants.EVALUATE_PATH);
    }

    public boolean isCurrentToDoInformation() {
        return getLookup().equals(SourceFieldTypeLookup.constants.CURRENT_TO_DO_INFORMATION);
    }

    public boolean isContextVariable() {
        return getLookup().equals(SourceFieldTypeLookup.constants.CONTEXT_VARIABLE);
    }

    public boolean isPredefinedValue() {
        return getLookup().equals(SourceFieldTypeLookup.constants.PREDEFINED_VALUE);
    }

    public boolean isEvaluateVariable() {
        return getLookup().equals(SourceFieldTypeLookup.constants.EVALUATE_VARIABLE);
    }

    public boolean isPortalContext() {
        return getLookup().equals(SourceFieldTypeLookup.constants.PORTAL_CONTEXT);
    }

    /**
     * The last of the twelve checks, following the same pattern as the rest.
     */
    public boolean isTemporaryStorage() {
        return getLookup().equals(SourceFieldTypeLookup.constants.TEMPORARY_STORAGE);
    }


}
