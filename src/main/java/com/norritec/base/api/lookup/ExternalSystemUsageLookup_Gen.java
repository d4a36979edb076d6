/*
 * Lookup value bound to the padded field name TMPL_EXT_SYS_FLG, with a typed self-accessor and one
 * predicate that tests equality with the template external system constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class ExternalSystemUsageLookup_Gen  extends AbstractRootLookup implements ExternalSystemUsageLookup {

    @Deprecated
    protected ExternalSystemUsageLookup getLookup(){
        return this;
    }

    public String fieldName() {
        return "TMPL_EXT_SYS_FLG              "; //$NON-NLS-1$
    }

    public boolean isTemplateExternalSystem() {
        return this.equals(constants.TEMPLATE_EXTERNAL_SYSTEM);
    }
}
