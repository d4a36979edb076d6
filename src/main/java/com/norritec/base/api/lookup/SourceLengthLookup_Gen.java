/*
 * Implements the two length checks by comparing getLookup() with the shared constants at call
 * time.
 */
package com.norritec.base.api.lookup;

public class SourceLengthLookup_Gen extends com.norritec.base.support.impl.AbstractComponentLookup<SourceLengthLookup> {

	public String fieldName() { return "SRC_LEN_FLG                   "; }

    public boolean isUnlimited() {
        return getLookup().equals(SourceLengthLookup.constants.UNLIMITED);
    }

    public boolean isLimited() {
        return getLookup().equals(SourceLengthLookup.constants.LIMITED);
    }


}
