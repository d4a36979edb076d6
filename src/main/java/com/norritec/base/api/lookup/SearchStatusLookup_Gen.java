package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class SearchStatusLookup_Gen extends AbstractComponentLookup<SearchStatusLookup> {
    /**
     * This class overrides the inherited field size with 4, matching the codes in SearchStatusLookup,
     * which are written with four characters, as in "A   ".
     */
    private static final int FIELD_SIZE = 4;

    @Override
    public String fieldName() {
        return "SRCH_ENT_STAT_FLG             ";
    }

    @Override
    public int getFieldSize() {
        return FIELD_SIZE;
    }

    public boolean isAll() {
        return getLookup().equals(SearchStatusLookup.constants.ALL);
    }

    public boolean isBeingWorkedOn() {
        return getLookup().equals(SearchStatusLookup.constants.BEING_WORKED_ON);
    }

    public boolean isOpen() {
        return getLookup().equals(SearchStatusLookup.constants.OPEN);
    }
}
