package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * @generated
 */
public interface TableVolumeLookup extends Lookup {

    Constants constants = new Constants();

    /**
     * Returns true if the value of the lookup object is LOW_VOLUME.
     * 
     * @generated
     */
    public boolean isLowVolume();

    /**
     * Returns true if the value of the lookup object is HIGH_VOLUME.
     * 
     * @generated
     */
    public boolean isHighVolume();

    /**
     * Returns true if the value of the lookup object is UNCLASSIFIED.
     * 
     * @generated
     */
    public boolean isUnclassified();

    /**
     * Returns true if the value of the lookup object is MEDIUM_VOLUME.
     * 
     * @generated
     */
    public boolean isMediumVolume();

    public static class Constants {

        public TableVolumeLookup LOW_VOLUME;

        public TableVolumeLookup HIGH_VOLUME;

        public TableVolumeLookup UNCLASSIFIED;

        public TableVolumeLookup MEDIUM_VOLUME;

        public void initialize() {
            LOW_VOLUME = LookupHelper.getLookupInstance(TableVolumeLookup.class, "F1LV");
            HIGH_VOLUME = LookupHelper.getLookupInstance(TableVolumeLookup.class, "F1HV");
            UNCLASSIFIED = LookupHelper.getLookupInstance(TableVolumeLookup.class, "F1UC");
            MEDIUM_VOLUME = LookupHelper.getLookupInstance(TableVolumeLookup.class, "F1MV");
        }
    }
}
