package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class TableTypeFlagLookup_Gen extends AbstractComponentLookup<TableTypeFlagLookup> {
    
    public TableTypeFlagLookup_Gen() {
        super();
    }
    
    /**
     * 
     * @generated
     */
    public String fieldName() {
        return "F1_BI_TABLE_TYPE_FLG          ";
    }
    
    /**
     * True if the value of this lookup is FACT
     * @generated
     */
    public boolean isFact() {
        return this.getLookup().equals(TableTypeFlagLookup.constants.FACT);
    }
    
    /**
     * True if the value of this lookup is DIMENSION
     * @generated
     */
    public boolean isDimension() {
        return this.getLookup().equals(TableTypeFlagLookup.constants.DIMENSION);
    }
    
}
