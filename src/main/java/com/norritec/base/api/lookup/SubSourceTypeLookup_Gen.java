package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class SubSourceTypeLookup_Gen extends AbstractComponentLookup<SubSourceTypeLookup> {
    
    public SubSourceTypeLookup_Gen() {
        super();
    }
    
    /**
     * 
     * @generated
     */
    public String fieldName() {
        return "F1_SUB_SOURCE_TYPE_FLG        ";
    }
    
    /**
     * True if the value of this lookup is PREDEFINED
     * @generated
     */
    public boolean isPredefined() {
        return this.getLookup().equals(SubSourceTypeLookup.constants.PREDEFINED);
    }
    
    /**
     * True if the value of this lookup is CUSTOMER_SPECIFIC
     * @generated
     */
    public boolean isCustomerSpecific() {
        return this.getLookup().equals(SubSourceTypeLookup.constants.CUSTOMER_SPECIFIC);
    }
    
}
