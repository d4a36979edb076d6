/*
 * Reports which of six comparison kinds a search object criterion's flag holds. Each is-method
 * tests getLookup() against one SearchObjectCriteriaCompareLookup constant, and a value matching
 * none of them makes every method return false.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class SearchObjectCriteriaCompareLookup_Gen extends AbstractComponentLookup<SearchObjectCriteriaCompareLookup> {
    @Override
    public String fieldName() {
        return "SO_CRT_COMPARE_FLG            ";
    }

    public boolean isZeros() {
        return getLookup().equals(SearchObjectCriteriaCompareLookup.constants.ZEROS);
    }

    /**
     * The between checks test two separate constants, built from the codes BTCH and BTWN, so a
     * caller that accepts either kind has to call both isBetweenableChar and isBetweenable.
     */
    public boolean isBetweenableChar() {
        return getLookup().equals(SearchObjectCriteriaCompareLookup.constants.BETWEENABLE_CHAR);
    }

    public boolean isNumber() {
        return getLookup().equals(SearchObjectCriteriaCompareLookup.constants.NUMBER);
    }

    public boolean isSpaces() {
        return getLookup().equals(SearchObjectCriteriaCompareLookup.constants.SPACES);
    }

    public boolean isLikeable() {
        return getLookup().equals(SearchObjectCriteriaCompareLookup.constants.LIKEABLE);
    }

    public boolean isBetweenable() {
        return getLookup().equals(SearchObjectCriteriaCompareLookup.constants.BETWEENABLE);
    }
}
