package com.norritec.base.web.common.zoneParameterValidation;

import com.norritec.base.domain.common.lookup.LookupField;
import com.norritec.base.domain.common.lookup.LookupField_Id;
import com.norritec.base.domain.common.lookup.LookupValue_Id;
import com.norritec.shared.common.ApplicationError;

/**
 * Checks lookup fields and lookup values named in zone parameters and entity values.
 */
public final class LookupValidator {

    private LookupValidator() {
    }

    /**
     * @param lookupFieldName the name of a lookup field, possibly quoted
     * @return true if it names an existing lookup field
     */
    public static boolean validate(String lookupFieldName) {
        return EntityValidation.exists(lookupFieldName, LookupField_Id::new);
    }

    /**
     * @return true if the value, as it stands, is a value of the lookup field
     */
    public static boolean validate(LookupField lookupField, String value) {
        if (lookupField == null || value == null) {
            return false;
        }
        try {
            return new LookupValue_Id(lookupField, value).getEntity() != null;
        } catch (ApplicationError e) {
            return false;
        }
    }
}
