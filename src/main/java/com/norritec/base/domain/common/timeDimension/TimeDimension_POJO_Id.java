/*
 * String key for the POJO form. Its field name, size and entity name equal those of
 * TimeDimension_Id, and getSimpleIdClassName returns that class's simple name.
 */
package com.norritec.base.domain.common.timeDimension;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class TimeDimension_POJO_Id extends HibernatePOJOStringId {
    public static final int FIELD_SIZE = 4;

    public TimeDimension_POJO_Id(String value) {
        super(value);
    }

    public String getFieldName() {
        return "F1_TIME_KEY";
    }

    public int fieldSize() {
        return FIELD_SIZE;
    }

    public String getEntityName() {
        return "timeDimension";
    }

    public String getSimpleIdClassName() {
        return "TimeDimension_Id";
    }
}
