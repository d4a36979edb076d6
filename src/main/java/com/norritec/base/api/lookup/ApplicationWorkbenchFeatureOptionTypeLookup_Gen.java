package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Concrete class; each predicate compares against one constant from the interface.
 */
public class ApplicationWorkbenchFeatureOptionTypeLookup_Gen extends AbstractRootLookup
        implements
        ApplicationWorkbenchFeatureOptionTypeLookup {

    @Deprecated
    protected ApplicationWorkbenchFeatureOptionTypeLookup getLookup() {
        return this;
    }

    /**
     * Padded to 30 characters: "F1AW_OPT_TYP_FLG" is 16 characters plus 14 spaces.
     */
    @Override
    public String fieldName() {
        return "F1AW_OPT_TYP_FLG              ";
    }

    /**
     * Returns true if the lookup value corresponds to Image Accessibility
     *
     */
    @Override
    public boolean isImageAccessibility() {
        return equals(constants.IMAGE_ACCESSIBILITY);
    }

    /**
     * Returns true if the lookup value corresponds to System Data Logging
     *
     */
    @Override
    public boolean isSysDataLogging() {
        return equals(constants.SYS_DATA_LOGGING);
    }

}
