/*
 * Abstract lookup value for F1GC_OPT_TYP_FLG, so only a subclass can be created; it offers three
 * option-type predicates: system date override, data source indicator and pass context in
 * favorite.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public  abstract class GeneralSystemConfigurationOptionTypeLookup_Gen  extends AbstractRootLookup implements GeneralSystemConfigurationOptionTypeLookup {

    @Deprecated
    protected GeneralSystemConfigurationOptionTypeLookup getLookup(){
        return this;
    }

    /**
     * The trailing blanks in the literal are part of the returned name.
     */
    public String fieldName() {
        return "F1GC_OPT_TYP_FLG              "; //$NON-NLS-1$
    }

    public boolean isSystemDateOverride() {
        return this.equals(constants.SYSTEM_DATE_OVERRIDE);
    }

    public boolean isDataSourceIndicator() {
        return this.equals(constants.DATA_SOURCE_INDICATOR);
    }

    public boolean isPassContextInFavorite() {
        return this.equals(constants.PASS_CONTEXT_IN_FAVORITE);
    }
}
