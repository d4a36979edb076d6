package com.norritec.base.web.common.zoneParameterValidation;

/**
 * Checks that a zone parameter value names a BPA script to launch.
 */
public final class BPAValidator {

    private BPAValidator() {
    }

    public static boolean validate(String bpaName) {
        return BPAScriptValidator.validate(bpaName);
    }
}
