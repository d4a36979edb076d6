/*
 * Declares the attribute occurrences lookup with one predicate, isSingle. Its shared Constants
 * holder's SINGLE field stays null until initialize() runs.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface AttributeOccurancesLookup extends Lookup {

    public static AttributeOccurancesLookup.Constants constants = new AttributeOccurancesLookup.Constants();

    /**
     * Returns true if the lookup value corresponds to Single
     *
     */
    public boolean isSingle();

    public static class Constants {

        public AttributeOccurancesLookup SINGLE;

        public void initialize() {
            // The code is padded with trailing spaces to four characters.
            SINGLE = LookupHelper.getLookupInstance(AttributeOccurancesLookup.class, "S   ");
        }

    }

}
