/*
 * Declares the AddPositionTypeLookup value type with two checks and a holder whose two fields stay
 * null until initialize requests them from LookupHelper.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface AddPositionTypeLookup extends Lookup {

    public static final AddPositionTypeLookup.Constants constants = new AddPositionTypeLookup.Constants();

    public boolean isAddPosTypeS();

    public boolean isAddPosTypeC();

    static class Constants {

        public AddPositionTypeLookup ADD_POS_TYPE_S;

        public AddPositionTypeLookup ADD_POS_TYPE_C;

        public void initialize() {
            // Each code is one letter padded with three spaces to four characters.
            ADD_POS_TYPE_S = LookupHelper.getLookupInstance(AddPositionTypeLookup.class, "S   ");
            ADD_POS_TYPE_C = LookupHelper.getLookupInstance(AddPositionTypeLookup.class, "C   ");
        }
    }
}
