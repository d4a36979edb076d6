package com.norritec.base.web.common.zoneParameterValidation;

import com.norritec.base.domain.database.field.Field_Id;

/**
 * Checks that a zone parameter value names a field (metadata field name).
 */
public final class FieldValidator {

    private FieldValidator() {
    }

    /**
     * @param value the code, possibly quoted
     * @return true if it names an existing one
     */
    public static boolean validate(String value) {
        return EntityValidation.exists(value, Field_Id::new);
    }
}
