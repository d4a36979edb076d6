package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

// Header: Generated Java file for Lookup 

 /** Immutable business-level
 * component, which represents a single value in the BusinessObjectStatusAlert lookup
 * @see BusinessObjectStatusAlert
 * @see BusinessObjectStatusAlertLookup
 * @see LookupValue
 */
public class BusinessObjectStatusAlertLookup_Gen extends AbstractComponentLookup<BusinessObjectStatusAlertLookup>  {

    /**
     * implementation for method from AbstractComponentLookup
     */
    public String fieldName() {
        // Padded to 30 characters: 12 letters plus 18 spaces, the same width as the other lookup
        // field names here. The trailing spaces are part of the returned value.
        return "BO_ALERT_FLG                  ";
    }

    /**
     * Method to check the BusinessObjectStatusAlert value of "Hide"
     */
    public boolean isHide(){
        // False while HIDE is still null. A value matching neither constant makes both isHide and
        // isDisplay false.
        return getLookup().equals(BusinessObjectStatusAlertLookup.constants.HIDE);
    }
    /**
     * Method to check the BusinessObjectStatusAlert value of "Display"
     */
    public boolean isDisplay(){
        return getLookup().equals(BusinessObjectStatusAlertLookup.constants.DISPLAY);
    }
}
