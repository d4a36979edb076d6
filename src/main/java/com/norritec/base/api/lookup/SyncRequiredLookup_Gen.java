package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * 
 * @generated
 */
public abstract class SyncRequiredLookup_Gen extends AbstractComponentLookup<SyncRequiredLookup> {
    
    /**
     * 
     * @generated
     */
    public SyncRequiredLookup_Gen() {
        super();
    }
    
    /**
     * 
     * @generated
     */
    public String fieldName() {
        return "F1_SYNC_REQUIRED_FLG          ";
    }
    
    /**
     * True if the value of this lookup is SYNC_NOT_REQUIRED
     * @generated
     */
    public boolean isSyncNotRequired() {
        return this.getLookup().equals(SyncRequiredLookup.constants.SYNC_NOT_REQUIRED);
    }
    
    /**
     * True if the value of this lookup is SYNC_REQUIRED
     * @generated
     */
    public boolean isSyncRequired() {
        return this.getLookup().equals(SyncRequiredLookup.constants.SYNC_REQUIRED);
    }
    
}
