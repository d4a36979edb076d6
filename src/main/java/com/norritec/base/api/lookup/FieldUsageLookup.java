package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;

/**
 * Objects of this type are lookup values whose lookup field name is
 * <b>FLD_USAGE_FLG</b>
 * 
 */
public interface FieldUsageLookup extends Lookup {

    /**
     * Shared instance of <code>FieldUsageLookup.Constants</code>.
     */
    public static final Constants constants = new Constants();

    /**
     * Declares no lookup values, so initialize has nothing to set up and does nothing.
     */
    public static class Constants {

        public void initialize() {
        }

    }

}
