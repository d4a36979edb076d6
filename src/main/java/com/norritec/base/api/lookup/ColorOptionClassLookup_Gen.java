/*
 * Tests the held color-option class value against SINGLE_COMBINATION and SERIES using equals; both
 * constants must be initialized first, because their fields are null until then.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ColorOptionClassLookup_Gen extends AbstractComponentLookup<ColorOptionClassLookup> {
    public String fieldName() {
        return "COLOR_OPT_CLASS_FLG           ";
    }

    public boolean isSingleCombination() {
        return getLookup().equals(ColorOptionClassLookup.constants.SINGLE_COMBINATION);
    }

    public boolean isSeries() {
        return getLookup().equals(ColorOptionClassLookup.constants.SERIES);
    }
}
