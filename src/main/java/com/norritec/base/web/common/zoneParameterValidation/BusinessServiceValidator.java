package com.norritec.base.web.common.zoneParameterValidation;

import com.norritec.base.domain.common.businessService.BusinessService_Id;

/**
 * Checks that a zone parameter value names a business service.
 */
public final class BusinessServiceValidator {

    private BusinessServiceValidator() {
    }

    /**
     * @param value the code, possibly quoted
     * @return true if it names an existing one
     */
    public static boolean validate(String value) {
        return EntityValidation.exists(value, BusinessService_Id::new);
    }
}
