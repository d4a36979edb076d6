package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * @generated
 */
public interface TargetAreaLookup extends Lookup {

    Constants constants = new Constants();

    /**
     * Returns true if the value of the lookup object is PAGE_AREA.
     * 
     * @generated
     */
    public boolean isPageArea();

    /**
     * Returns true if the value of the lookup object is BPA_ZONE.
     * 
     * @generated
     */
    public boolean isBpaZone();

    /**
     * Returns true if the value of the lookup object is POPUP_WINDOW.
     * 
     * @generated
     */
    public boolean isPopupWindow();

    public static class Constants {

        public TargetAreaLookup PAGE_AREA;

        public TargetAreaLookup BPA_ZONE;

        public TargetAreaLookup POPUP_WINDOW;

        public void initialize() {
            PAGE_AREA = LookupHelper.getLookupInstance(TargetAreaLookup.class, "PAGE");
            BPA_ZONE = LookupHelper.getLookupInstance(TargetAreaLookup.class, "BPA ");
            POPUP_WINDOW = LookupHelper.getLookupInstance(TargetAreaLookup.class, "PWIN");
        }
    }
}
