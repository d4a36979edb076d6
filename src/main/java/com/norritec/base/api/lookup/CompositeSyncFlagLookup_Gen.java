/*
 * Provides the composite sync flag field name and its two predicates by equals comparison with the
 * shared constants; because it is abstract, it is used only through a subclass.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public abstract class CompositeSyncFlagLookup_Gen extends AbstractComponentLookup<CompositeSyncFlagLookup> {
    public String fieldName() {
        return "F1_COMPOSITE_SYNC_FLG         ";
    }

    public boolean isCompositeSyncRequest() {
        return getLookup().equals(CompositeSyncFlagLookup.constants.COMPOSITE_SYNC_REQUEST);
    }

    public boolean isSingleSyncRequest() {
        return getLookup().equals(CompositeSyncFlagLookup.constants.SINGLE_SYNC_REQUEST);
    }
}
