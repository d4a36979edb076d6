package com.norritec.base.web.dataExplorer.helper;

import com.norritec.base.web.dataExplorer.common.Constants;

/**
 * Recognizes the references used in data explorer zone parameters: a one-letter prefix followed
 * by a number, e.g. C1 (a column of the SQL), P2 (a post processing column), F3 (a user filter),
 * H4 (a hidden filter), Z1 (a zone code parameter).
 */
public final class DataExplorerHelper {

    private static final String SQL_COLUMN = "SQLCOL";

    private DataExplorerHelper() {
    }

    /**
     * @return true if the value is one or more decimal digits
     */
    public static boolean isNumeric(String value) {
        if (value == null || value.isEmpty()) {
            return false;
        }
        for (int i = 0; i < value.length(); i++) {
            if (!Character.isDigit(value.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isColumnReference(String value) {
        return isReference(Constants.COLUMN_PREFIX, value);
    }

    public static boolean isPostProcessingColumnReference(String value) {
        return isReference(Constants.POST_PROCESSING_COLUMN_PREFIX, value);
    }

    public static boolean isFilterColumnReference(String value) {
        return isReference(Constants.FILTER_PREFIX, value);
    }

    public static boolean isHiddenColumnReference(String value) {
        return isReference(Constants.HIDDEN_FILTER_PREFIX, value);
    }

    public static boolean isZoneCodeParameter(String value) {
        return isReference(Constants.ZONE_CODE_PREFIX, value);
    }

    /**
     * @return true if the name is that of an SQL column parameter (SQLCOL, SQLCOL1, ...)
     */
    public static boolean isSQLColumn(String name) {
        return name != null && name.toUpperCase().startsWith(SQL_COLUMN);
    }

    /**
     * @return true if the value, as a script or parameter gives it, means true: true, Y or YES,
     *         in any case and with blanks around
     */
    public static boolean isTrue(String value) {
        if (value == null) {
            return false;
        }
        String trimmed = value.trim();
        return "true".equalsIgnoreCase(trimmed) || "Y".equalsIgnoreCase(trimmed) || "YES".equalsIgnoreCase(trimmed);
    }

    private static boolean isReference(String prefix, String value) {
        return value != null && value.length() > prefix.length() && value.startsWith(prefix)
                && isNumeric(value.substring(prefix.length()));
    }
}
