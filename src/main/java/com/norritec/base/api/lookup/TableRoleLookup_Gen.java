package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class TableRoleLookup_Gen extends AbstractComponentLookup<TableRoleLookup> {
    
    public TableRoleLookup_Gen() {
        super();
    }
    
    /**
     * 
     * @generated
     */
    public String fieldName() {
        return "TBL_ROLE_FLG                  ";
    }
    
    /**
     * True if the value of this lookup is PRIMARY
     * @generated
     */
    public boolean isPrimary() {
        return this.getLookup().equals(TableRoleLookup.constants.PRIMARY);
    }
    
    /**
     * True if the value of this lookup is CHILD
     * @generated
     */
    public boolean isChild() {
        return this.getLookup().equals(TableRoleLookup.constants.CHILD);
    }
    
}
