/*
 * Declares the sort order flag as a Lookup type whose two values are fetched through LookupHelper
 * and held in one shared Constants instance that other code reads through the static constants
 * field.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface OrderLookup extends Lookup {

    static public class Constants {

        // -------------------------------------------------------------
        // Ascending
        // -------------------------------------------------------------
        public OrderLookup ASCENDING;

        // -------------------------------------------------------------
        // Descending
        // -------------------------------------------------------------
        public OrderLookup DESCENDING;
        /**
         * Both fields stay null until this is called; each value is looked up by the OrderLookup
         * class plus a single-letter code padded with three spaces to four characters.
         */
        public void initialize() {

            // -------------------------------------------------------------
            // Ascending
            // -------------------------------------------------------------
            ASCENDING = LookupHelper.getLookupInstance(OrderLookup.class, "A   ");
            // -------------------------------------------------------------
            // Descending
            // -------------------------------------------------------------
            DESCENDING = LookupHelper.getLookupInstance(OrderLookup.class, "D   ");
        }

    }

    /**
     * One holder shared by every user of the interface; its fields are filled only by
     * initialize().
     */
    public static final Constants constants = new Constants();

    // Accessor Methods
    boolean isAscending();

    boolean isDescending();
}
