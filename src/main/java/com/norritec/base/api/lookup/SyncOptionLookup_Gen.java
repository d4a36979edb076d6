package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class SyncOptionLookup_Gen extends AbstractComponentLookup<SyncOptionLookup> {
    
    public SyncOptionLookup_Gen() {
        super();
    }
    
    /**
     * 
     * @generated
     */
    public String fieldName() {
        return "F1_SYNC_OPTION_FLG            ";
    }
    
    /**
     * True if the value of this lookup is PROCESSED
     * @generated
     */
    public boolean isProcessed() {
        return this.getLookup().equals(SyncOptionLookup.constants.PROCESSED);
    }
    
    /**
     * True if the value of this lookup is CANCEL
     * @generated
     */
    public boolean isCancel() {
        return this.getLookup().equals(SyncOptionLookup.constants.CANCEL);
    }
    
    /**
     * True if the value of this lookup is WAIT
     * @generated
     */
    public boolean isWait() {
        return this.getLookup().equals(SyncOptionLookup.constants.WAIT);
    }
    
}
