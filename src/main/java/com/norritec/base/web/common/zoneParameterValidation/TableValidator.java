package com.norritec.base.web.common.zoneParameterValidation;

import com.norritec.base.domain.database.table.Table_Id;

/**
 * Checks that a zone parameter value names a table.
 */
public final class TableValidator {

    private TableValidator() {
    }

    /**
     * @param value the code, possibly quoted
     * @return true if it names an existing one
     */
    public static boolean validate(String value) {
        return EntityValidation.exists(value, Table_Id::new);
    }
}
