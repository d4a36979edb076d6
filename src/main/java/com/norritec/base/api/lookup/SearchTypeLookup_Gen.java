/*
 * Tests which search type a component's flag names by comparing getLookup() with the seven
 * SearchTypeLookup constants, one per method. Being abstract, the class is used only through a
 * subclass.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public abstract class SearchTypeLookup_Gen extends AbstractComponentLookup<SearchTypeLookup> {
    @Override
    public String fieldName() {
        return "SEARCH_TYPE_FLG               ";
    }

    public boolean isMain() {
        return getLookup().equals(SearchTypeLookup.constants.MAIN);
    }

    public boolean isAlternate6() {
        return getLookup().equals(SearchTypeLookup.constants.ALTERNATE_6);
    }

    public boolean isAlternate5() {
        return getLookup().equals(SearchTypeLookup.constants.ALTERNATE_5);
    }

    public boolean isAlternate4() {
        return getLookup().equals(SearchTypeLookup.constants.ALTERNATE_4);
    }

    public boolean isAlternate3() {
        return getLookup().equals(SearchTypeLookup.constants.ALTERNATE_3);
    }

    public boolean isAlternate2() {
        return getLookup().equals(SearchTypeLookup.constants.ALTERNATE_2);
    }

    /**
     * ALTERNATE is built from the code "ALT " with a trailing space, so isAlternate() is true only
     * for that value and not for ALT2 through ALT6, which each have their own check.
     */
    public boolean isAlternate() {
        return getLookup().equals(SearchTypeLookup.constants.ALTERNATE);
    }
}
