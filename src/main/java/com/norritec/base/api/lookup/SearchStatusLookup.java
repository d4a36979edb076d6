package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface SearchStatusLookup extends Lookup {
    /**
     * Contains constant instances of this lookup type.
     * 
     */
    public static class Constants {
        public SearchStatusLookup ALL;

        public SearchStatusLookup BEING_WORKED_ON;

        public SearchStatusLookup OPEN;

        public void initialize() {
            // Each code is one letter padded with three spaces to four characters. Keep that
            // padding when adding a value.
            ALL = LookupHelper.getLookupInstance(SearchStatusLookup.class, "A   ");
            BEING_WORKED_ON = LookupHelper.getLookupInstance(SearchStatusLookup.class, "W   ");
            OPEN = LookupHelper.getLookupInstance(SearchStatusLookup.class, "O   ");
        }
    }

    /**
     * The fields are null until initialize() runs.
     */
    public static final Constants constants = new Constants();

    /**
     * Returns true if the lookup is Constants.ALL
     */
    public boolean isAll();

    /**
     * Returns true if the lookup is Constants.BEING_WORKED_ON
     */
    public boolean isBeingWorkedOn();

    /**
     * Returns true if the lookup is Constants.OPEN
     */
    public boolean isOpen();
}
