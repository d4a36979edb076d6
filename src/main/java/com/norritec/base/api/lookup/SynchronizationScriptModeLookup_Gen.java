package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class SynchronizationScriptModeLookup_Gen extends AbstractComponentLookup<SynchronizationScriptModeLookup> {
    
    public SynchronizationScriptModeLookup_Gen() {
        super();
    }
    
    /**
     * 
     * @generated
     */
    public String fieldName() {
        return "F1_SYNC_SCR_MODE_FLG          ";
    }
    
    /**
     * True if the value of this lookup is PROCESS
     * @generated
     */
    public boolean isProcess() {
        return this.getLookup().equals(SynchronizationScriptModeLookup.constants.PROCESS);
    }
    
    /**
     * True if the value of this lookup is CHECK
     * @generated
     */
    public boolean isCheck() {
        return this.getLookup().equals(SynchronizationScriptModeLookup.constants.CHECK);
    }
    
}
