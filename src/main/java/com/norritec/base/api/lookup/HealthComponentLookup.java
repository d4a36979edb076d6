package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the components a health check reports on. The constants stay null until
 * Constants.initialize() runs.
 */
public interface HealthComponentLookup extends Lookup {

    public static final HealthComponentLookup.Constants constants = new HealthComponentLookup.Constants();

    public boolean isBatchLevelOfService();

    public static class Constants {

        public HealthComponentLookup BATCH_LEVEL_OF_SERVICE;

        public void initialize() {
            BATCH_LEVEL_OF_SERVICE = LookupHelper.getLookupInstance(HealthComponentLookup.class, "F1BL");
        }
    }
}
