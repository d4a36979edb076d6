package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * @generated
 */
public interface TagStatusLookup extends Lookup {

    Constants constants = new Constants();

    /**
     * Returns true if the value of the lookup object is ACTIVE.
     * 
     * @generated
     */
    public boolean isActive();

    /**
     * Returns true if the value of the lookup object is INACTIVE.
     * 
     * @generated
     */
    public boolean isInactive();

    public static class Constants {

        public TagStatusLookup ACTIVE;

        public TagStatusLookup INACTIVE;

        public void initialize() {
            ACTIVE = LookupHelper.getLookupInstance(TagStatusLookup.class, "F1AC");
            INACTIVE = LookupHelper.getLookupInstance(TagStatusLookup.class, "F1IN");
        }
    }
}
