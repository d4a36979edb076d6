package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * @generated
 */
public interface TerminateLookup extends Lookup {

    Constants constants = new Constants();

    /**
     * Returns true if the value of the lookup object is NO_ERROR.
     * 
     * @generated
     */
    public boolean isNoError();

    /**
     * Returns true if the value of the lookup object is ERROR.
     * 
     * @generated
     */
    public boolean isError();

    public static class Constants {

        public TerminateLookup NO_ERROR;

        public TerminateLookup ERROR;

        public void initialize() {
            NO_ERROR = LookupHelper.getLookupInstance(TerminateLookup.class, "NERR");
            ERROR = LookupHelper.getLookupInstance(TerminateLookup.class, "ERR ");
        }
    }
}
