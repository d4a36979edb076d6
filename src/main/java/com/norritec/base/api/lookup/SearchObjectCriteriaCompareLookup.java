package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup for how a search criterion is compared. It has six values, each with an exact
 * four-character code, such as "ZERO" for ZEROS and "BTCH" for BETWEENABLE_CHAR.
 */
public interface SearchObjectCriteriaCompareLookup extends Lookup {
    /**
     * Contains constant instances of this lookup type.
     * 
     */
    public static class Constants {
        public SearchObjectCriteriaCompareLookup ZEROS;

        /**
         * BETWEENABLE_CHAR and BETWEENABLE are separate constants, with codes BTCH and BTWN.
         */
        public SearchObjectCriteriaCompareLookup BETWEENABLE_CHAR;

        public SearchObjectCriteriaCompareLookup NUMBER;

        public SearchObjectCriteriaCompareLookup SPACES;

        public SearchObjectCriteriaCompareLookup LIKEABLE;

        public SearchObjectCriteriaCompareLookup BETWEENABLE;

        public void initialize() {
            ZEROS = LookupHelper.getLookupInstance(SearchObjectCriteriaCompareLookup.class, "ZERO");
            BETWEENABLE_CHAR = LookupHelper.getLookupInstance(SearchObjectCriteriaCompareLookup.class, "BTCH");
            NUMBER = LookupHelper.getLookupInstance(SearchObjectCriteriaCompareLookup.class, "NUMB");
            SPACES = LookupHelper.getLookupInstance(SearchObjectCriteriaCompareLookup.class, "SPAC");
            LIKEABLE = LookupHelper.getLookupInstance(SearchObjectCriteriaCompareLookup.class, "LKBL");
            BETWEENABLE = LookupHelper.getLookupInstance(SearchObjectCriteriaCompareLookup.class, "BTWN");
        }
    }
    /**
     * The fields are null until initialize() runs.
     */
    public static final Constants constants = new Constants();

    /**
     * Returns true if the lookup is Constants.ZEROS
     */
    public boolean isZeros();

    /**
     * Returns true if the lookup is Constants.BETWEENABLE_CHAR
     */
    public boolean isBetweenableChar();

    /**
     * Returns true if the lookup is Constants.NUMBER
     */
    public boolean isNumber();

    /**
     * Returns true if the lookup is Constants.SPACES
     */
    public boolean isSpaces();

    /**
     * Returns true if the lookup is Constants.LIKEABLE
     */
    public boolean isLikeable();

    /**
     * Returns true if the lookup is Constants.BETWEENABLE
     */
    public boolean isBetweenable();
}
