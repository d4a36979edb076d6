package com.norritec.base.web.common.zoneParameterValidation;

import com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReference_Id;

/**
 * Checks that a zone parameter value names a foreign key reference.
 */
public final class FkRefValidator {

    private FkRefValidator() {
    }

    /**
     * @param value the code, possibly quoted
     * @return true if it names an existing one
     */
    public static boolean validate(String value) {
        return EntityValidation.exists(value, ForeignKeyReference_Id::new);
    }
}
