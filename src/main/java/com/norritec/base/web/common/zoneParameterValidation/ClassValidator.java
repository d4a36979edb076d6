package com.norritec.base.web.common.zoneParameterValidation;

import java.util.regex.Pattern;

/**
 * Checks a zone parameter value that names a class or a style sheet file (e.g. a zone's XSL): a
 * dotted or slashed name of letters, digits and '_', '$', '-', with no path climbing, so that the
 * value can not point outside the application's resources or carry markup.
 */
public final class ClassValidator {

    private static final Pattern NAME = Pattern.compile("[A-Za-z0-9_$\\-]+([./][A-Za-z0-9_$\\-]+)*");

    private ClassValidator() {
    }

    public static boolean validate(String value) {
        String plain = ParameterValidationHelper.plainValue(value);
        return plain != null && !plain.contains("..") && NAME.matcher(plain).matches();
    }
}
