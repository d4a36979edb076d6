/*
 * Lookup value for GEN_OPTION_FLG; isGenerate and isDoNotGenerate each test equality with their
 * own constant, and nothing here makes one the negation of the other.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class GeneratorOptionLookup_Gen  extends AbstractRootLookup implements GeneratorOptionLookup {

    @Deprecated
    protected GeneratorOptionLookup getLookup(){
        return this;
    }

    public String fieldName() {
        return "GEN_OPTION_FLG                "; //$NON-NLS-1$
    }

    public boolean isGenerate() {
        return this.equals(constants.GENERATE);
    }

    public boolean isDoNotGenerate() {
        return this.equals(constants.DO_NOT_GENERATE);
    }
}
