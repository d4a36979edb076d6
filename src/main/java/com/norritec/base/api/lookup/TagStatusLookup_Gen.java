package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * @generated
 */
public class TagStatusLookup_Gen extends AbstractComponentLookup<TagStatusLookup> {

    public String fieldName() {
        return "TAG_STATUS_FLG                ";
    }

    public boolean isActive() {
        return getLookup().equals(TagStatusLookup.constants.ACTIVE);
    }

    public boolean isInactive() {
        return getLookup().equals(TagStatusLookup.constants.INACTIVE);
    }
}
