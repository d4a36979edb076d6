/*
 * Abstract lookup value for F1_FORCE_SYNC_FLG, so only subclasses are instantiated; isForceSync
 * compares this object by equals with the force sync constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public abstract class ForceSyncLookup_Gen  extends AbstractRootLookup implements ForceSyncLookup {

    @Deprecated
    protected ForceSyncLookup getLookup(){
        return this;
    }

    public String fieldName() {
        return "F1_FORCE_SYNC_FLG             "; //$NON-NLS-1$
    }

    public boolean isForceSync() {
        return this.equals(constants.FORCE_SYNC);
    }
}
