package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

// Header: Generated Java file for Lookup 

 /** Immutable business-level
 * component, which represents a single value in the BusinessObjectStatusCondition lookup
 * @see BusinessObjectStatusCondition
 * @see BusinessObjectStatusConditionLookup
 * @see LookupValue
 */
public class BusinessObjectStatusConditionLookup_Gen extends AbstractComponentLookup<BusinessObjectStatusConditionLookup>  {

    /**
     * implementation for method from AbstractComponentLookup
     */
    public String fieldName() {
        // Padded to 30 characters: 18 letters plus 12 spaces. The trailing spaces are part of the
        // returned value.
        return "BO_STATUS_COND_FLG            ";
    }

    /**
     * Method to check the BusinessObjectStatusCondition value of "Final"
     */
    public boolean isFinal(){
        // Each check compares against one constant. A value that is none of the three, or an
        // uninitialized holder, makes isFinal, isInitial and isInterim all false.
        return getLookup().equals(BusinessObjectStatusConditionLookup.constants.FINAL);
    }
    /**
     * Method to check the BusinessObjectStatusCondition value of "Initial"
     */
    public boolean isInitial(){
        return getLookup().equals(BusinessObjectStatusConditionLookup.constants.INITIAL);
    }
    /**
     * Method to check the BusinessObjectStatusCondition value of "Interim"
     */
    public boolean isInterim(){
        return getLookup().equals(BusinessObjectStatusConditionLookup.constants.INTERIM);
    }
}
