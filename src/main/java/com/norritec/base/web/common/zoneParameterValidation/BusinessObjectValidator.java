package com.norritec.base.web.common.zoneParameterValidation;

import com.norritec.base.domain.common.businessObject.BusinessObject_Id;

/**
 * Checks that a zone parameter value names a business object.
 */
public final class BusinessObjectValidator {

    private BusinessObjectValidator() {
    }

    /**
     * @param value the code, possibly quoted
     * @return true if it names an existing one
     */
    public static boolean validate(String value) {
        return EntityValidation.exists(value, BusinessObject_Id::new);
    }
}
