package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * @generated
 */
public interface TagClassLookup extends Lookup {

    Constants constants = new Constants();

    /**
     * Returns true if the value of the lookup object is RELEASED.
     * 
     * @generated
     */
    public boolean isReleased();

    /**
     * Returns true if the value of the lookup object is APP_SVC.
     * 
     * @generated
     */
    public boolean isAppSvc();

    public static class Constants {

        public TagClassLookup RELEASED;

        public TagClassLookup APP_SVC;

        public void initialize() {
            RELEASED = LookupHelper.getLookupInstance(TagClassLookup.class, "F1RL");
            APP_SVC = LookupHelper.getLookupInstance(TagClassLookup.class, "F1AS");
        }
    }
}
