package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the F1_MO_UI_TYPE_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface MaintenanceObjectUITypeLookup extends Lookup {

    public static final MaintenanceObjectUITypeLookup.Constants constants = new MaintenanceObjectUITypeLookup.Constants();

    public boolean isPortal();

    public boolean isPage();

    public static class Constants {

        public MaintenanceObjectUITypeLookup PORTAL;

        public MaintenanceObjectUITypeLookup PAGE;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            PORTAL = LookupHelper.getLookupInstance(MaintenanceObjectUITypeLookup.class, "F1PO");
            PAGE = LookupHelper.getLookupInstance(MaintenanceObjectUITypeLookup.class, "F1PA");
        }
    }
}
