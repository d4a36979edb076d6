package com.norritec.base.web.common.zoneParameterValidation;

import com.norritec.base.domain.common.navigationOption.NavigationOption_Id;

/**
 * Checks that a zone parameter value names a navigation option.
 */
public final class NavOptValidator {

    private NavOptValidator() {
    }

    /**
     * @param value the code, possibly quoted
     * @return true if it names an existing one
     */
    public static boolean validate(String value) {
        return EntityValidation.exists(value, NavigationOption_Id::new);
    }
}
