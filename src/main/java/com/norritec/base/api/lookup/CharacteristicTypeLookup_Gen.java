/*
 * Answers which of the four characteristic types the held value is by equals comparison with
 * CharacteristicTypeLookup.constants; the checks are only meaningful after Constants.initialize()
 * has filled those fields, which are null before that.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class CharacteristicTypeLookup_Gen extends AbstractComponentLookup<CharacteristicTypeLookup> {
    public String fieldName() {
        return "CHAR_TYPE_FLG                 ";
    }

    public boolean isForeignKeyValue() {
        return getLookup().equals(CharacteristicTypeLookup.constants.FOREIGN_KEY_VALUE);
    }

    public boolean isFileLocationValue() {
        return getLookup().equals(CharacteristicTypeLookup.constants.FILE_LOCATION_VALUE);
    }

    public boolean isPredefinedValue() {
        return getLookup().equals(CharacteristicTypeLookup.constants.PREDEFINED_VALUE);
    }

    public boolean isAdhocValue() {
        return getLookup().equals(CharacteristicTypeLookup.constants.ADHOC_VALUE);
    }
}
