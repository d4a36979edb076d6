package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class TableFieldSourceLookup_Gen extends AbstractComponentLookup<TableFieldSourceLookup> {
    
    public TableFieldSourceLookup_Gen() {
        super();
    }
    
    /**
     * 
     * @generated
     */
    public String fieldName() {
        return "FLD_SRCE_FLG                  ";
    }
    
    /**
     * True if the value of this lookup is FIELD_IS_ON_DATABASE
     * @generated
     */
    public boolean isFieldIsOnDatabase() {
        return this.getLookup().equals(TableFieldSourceLookup.constants.FIELD_IS_ON_DATABASE);
    }
    
    /**
     * True if the value of this lookup is FIELD_IS_DERIVED
     * @generated
     */
    public boolean isFieldIsDerived() {
        return this.getLookup().equals(TableFieldSourceLookup.constants.FIELD_IS_DERIVED);
    }
    
}
