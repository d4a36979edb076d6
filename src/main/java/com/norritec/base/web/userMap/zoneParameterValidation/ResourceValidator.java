package com.norritec.base.web.userMap.zoneParameterValidation;

import com.norritec.base.domain.common.displayIcon.DisplayIcon_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;

/**
 * Checks the icon named in a zone parameter: a display icon code.
 */
public final class ResourceValidator {

    private ResourceValidator() {
    }

    /**
     * @param iconCode the display icon code, without quotes
     * @return true if it names an existing display icon
     */
    public static boolean validate(String iconCode) {
        if (StringUtilities.isBlankOrNull(iconCode)) {
            return false;
        }
        try {
            return new DisplayIcon_Id(iconCode.trim()).getEntity() != null;
        } catch (ApplicationError e) {
            return false;
        }
    }
}
