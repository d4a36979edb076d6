package com.norritec.base.web.common.zoneParameterValidation;

import com.norritec.base.domain.common.uiMap.UiMap_Id;

/**
 * Checks that a zone parameter value names a UI map.
 */
public final class UIMapValidator {

    private UIMapValidator() {
    }

    /**
     * @param value the code, possibly quoted
     * @return true if it names an existing one
     */
    public static boolean validate(String value) {
        return EntityValidation.exists(value, UiMap_Id::new);
    }
}
