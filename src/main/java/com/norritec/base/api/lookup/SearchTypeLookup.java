package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup for the search type: MAIN plus alternates. The plain alternate has code "ALT ". The
 * numbered ones run from ALT2 to ALT6, and there is no ALT1.
 */
public interface SearchTypeLookup extends Lookup {
    /**
     * Contains constant instances of this lookup type.
     *
     */
    public static class Constants {
        public SearchTypeLookup MAIN;

        public SearchTypeLookup ALTERNATE_6;

        public SearchTypeLookup ALTERNATE_5;

        public SearchTypeLookup ALTERNATE_4;

        public SearchTypeLookup ALTERNATE_3;

        public SearchTypeLookup ALTERNATE_2;

        public SearchTypeLookup ALTERNATE;

        public void initialize() {
            MAIN = LookupHelper.getLookupInstance(SearchTypeLookup.class, "MAIN");
            ALTERNATE_6 = LookupHelper.getLookupInstance(SearchTypeLookup.class, "ALT6");
            ALTERNATE_5 = LookupHelper.getLookupInstance(SearchTypeLookup.class, "ALT5");
            ALTERNATE_4 = LookupHelper.getLookupInstance(SearchTypeLookup.class, "ALT4");
            ALTERNATE_3 = LookupHelper.getLookupInstance(SearchTypeLookup.class, "ALT3");
            ALTERNATE_2 = LookupHelper.getLookupInstance(SearchTypeLookup.class, "ALT2");
            // A trailing space pads "ALT" to four characters, like the other codes.
            ALTERNATE = LookupHelper.getLookupInstance(SearchTypeLookup.class, "ALT ");
        }
    }
    /**
     * The fields are null until initialize() runs.
     */
    public static final Constants constants = new Constants();

    /**
     * Returns true if the lookup is Constants.MAIN
     */
    public boolean isMain();

    /**
     * Returns true if the lookup is Constants.ALTERNATE_6
     */
    public boolean isAlternate6();

    /**
     * Returns true if the lookup is Constants.ALTERNATE_5
     */
    public boolean isAlternate5();

    /**
     * Returns true if the lookup is Constants.ALTERNATE_4
     */
    public boolean isAlternate4();

    /**
     * Returns true if the lookup is Constants.ALTERNATE_3
     */
    public boolean isAlternate3();

    /**
     * Returns true if the lookup is Constants.ALTERNATE_2
     */
    public boolean isAlternate2();

    /**
     * Returns true if the lookup is Constants.ALTERNATE
     */
    public boolean isAlternate();

    /**
     * This is not an is* test. SearchTypeLookup_Gen gives it no body, so a concrete subclass has
     * to supply it.
     */
    public String shortValue();
}
