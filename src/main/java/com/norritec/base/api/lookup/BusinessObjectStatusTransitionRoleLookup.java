package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the BO_TR_ROLE_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface BusinessObjectStatusTransitionRoleLookup extends Lookup {

    public static final BusinessObjectStatusTransitionRoleLookup.Constants constants = new BusinessObjectStatusTransitionRoleLookup.Constants();

    public boolean isSystemAndUser();

    public boolean isSystem();

    public static class Constants {

        public BusinessObjectStatusTransitionRoleLookup SYSTEM_AND_USER;

        public BusinessObjectStatusTransitionRoleLookup SYSTEM;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            SYSTEM_AND_USER = LookupHelper.getLookupInstance(BusinessObjectStatusTransitionRoleLookup.class, "F1SU");
            SYSTEM = LookupHelper.getLookupInstance(BusinessObjectStatusTransitionRoleLookup.class, "F1SY");
        }
    }
}
