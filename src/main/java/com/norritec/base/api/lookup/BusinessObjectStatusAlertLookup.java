/*
 * Declares the two alert values, hide and display, for a business object status; initialize
 * fetches each by this interface's class and its code, and isHide and isDisplay in
 * BusinessObjectStatusAlertLookup_Gen compare getLookup() with these constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * This business component represents the lookup constant values for Business Object Status Alert.
 */
public abstract interface BusinessObjectStatusAlertLookup extends Lookup {
    static class Constants {

        public BusinessObjectStatusAlertLookup HIDE;

        public BusinessObjectStatusAlertLookup DISPLAY;

        public void initialize() {
            // BusinessObjectOptionLookup also requests F1NO, but with its own class argument.
            HIDE = LookupHelper.getLookupInstance(BusinessObjectStatusAlertLookup.class, "F1NO");
            DISPLAY = LookupHelper.getLookupInstance(BusinessObjectStatusAlertLookup.class, "F1YS");
        }
    }

    public static BusinessObjectStatusAlertLookup.Constants constants = new BusinessObjectStatusAlertLookup.Constants();

    public abstract boolean isHide();
    

    public abstract boolean isDisplay();
}
