/*
 * Implements the filter predicates by comparing getLookup() with the matching constant; each
 * constant is null until Constants.initialize() runs, and a null getLookup() makes the equals call
 * throw NullPointerException.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class CharacteristicTypeFilterLookup_Gen extends AbstractComponentLookup<CharacteristicTypeFilterLookup> {
    public String fieldName() {
        return "TD_CHAR_FILTER_FLG            ";
    }

    public boolean isSpecificCharacteristicType() {
        return getLookup().equals(CharacteristicTypeFilterLookup.constants.SPECIFIC_CHARACTERISTIC_TYPE);
    }

    public boolean isNotApplicable() {
        return getLookup().equals(CharacteristicTypeFilterLookup.constants.NOT_APPLICABLE);
    }
}
