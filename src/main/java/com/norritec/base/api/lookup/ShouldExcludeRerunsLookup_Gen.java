/*
 * Implements the single YES check by comparing getLookup() with the shared constant. fieldName
 * gives the space-padded field name.
 */
package com.norritec.base.api.lookup;

public class ShouldExcludeRerunsLookup_Gen extends com.norritec.base.support.impl.AbstractComponentLookup<ShouldExcludeRerunsLookup> {

	public String fieldName() { return "F1_EXCL_RERUNS_FLG            "; }

    public boolean isYes() {
        return getLookup().equals(ShouldExcludeRerunsLookup.constants.YES);
    }


}
