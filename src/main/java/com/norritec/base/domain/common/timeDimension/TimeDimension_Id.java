/*
 * String key for TimeDimension, naming its key field F1_TIME_KEY, its entity and the field size of
 * 4. It gives StringIdType as the Hibernate user type. The map constructor hands the pairs to
 * StringId unchanged.
 */
package com.norritec.base.domain.common.timeDimension;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class TimeDimension_Id extends StringId<TimeDimension> {
    public static final int FIELD_SIZE = 4;
    public static final TimeDimension_Id NULL = new TimeDimension_Id("");

    public TimeDimension_Id(String value) {
        super(value);
    }

    public TimeDimension_Id(Map valuePairs) {
        super(valuePairs);
    }

    public String getFieldName() {
        return "F1_TIME_KEY";
    }

    public String getEntityName() {
        return "timeDimension";
    }

    public int fieldSize() {
        return FIELD_SIZE;
    }

    protected Class getUserTypeClass() {
        return StringIdType.class;
    }

    public Class<TimeDimension> getEntityInterface() {
        return TimeDimension.class;
    }
}
