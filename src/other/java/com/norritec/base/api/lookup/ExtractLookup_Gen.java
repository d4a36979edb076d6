/*
 * Lookup value for EXTRACT_FLG with isCanbeExtracted and isNotToBeExtracted, each an equality test
 * against its own constant; neither is derived from the other.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class ExtractLookup_Gen  extends AbstractRootLookup implements ExtractLookup {

    @Deprecated
    protected ExtractLookup getLookup(){
        return this;
    }

    public String fieldName() {
        return "EXTRACT_FLG                   "; //$NON-NLS-1$
    }

    public boolean isCanbeExtracted() {
        return this.equals(constants.CANBE_EXTRACTED);
    }

    public boolean isNotToBeExtracted() {
        return this.equals(constants.NOT_TO_BE_EXTRACTED);
    }
}
