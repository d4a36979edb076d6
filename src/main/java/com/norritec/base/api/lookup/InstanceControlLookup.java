package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the INSTANCE_CTRL_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface InstanceControlLookup extends Lookup {

    public static final InstanceControlLookup.Constants constants = new InstanceControlLookup.Constants();

    public boolean isDoNotAllowCreation();

    public boolean isAllowCreation();

    public static class Constants {

        public InstanceControlLookup DO_NOT_ALLOW_CREATION;

        public InstanceControlLookup ALLOW_CREATION;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            DO_NOT_ALLOW_CREATION = LookupHelper.getLookupInstance(InstanceControlLookup.class, "F1NA");
            ALLOW_CREATION = LookupHelper.getLookupInstance(InstanceControlLookup.class, "F1AL");
        }
    }
}
