/*
 * Hibernate type for the POJO key: returnedClass reports TimeDimension_POJO_Id, and getId wraps
 * each string value in a new TimeDimension_POJO_Id.
 */
package com.norritec.base.domain.common.timeDimension;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

/**
 * Time Dimension POJO Id Type.
 */
public class TimeDimension_POJO_IdType extends HibernatePOJOStringIdType {
    public Class returnedClass() {
        return TimeDimension_POJO_Id.class;
    }

    protected HibernatePOJOStringId getId(String value) {
        return new TimeDimension_POJO_Id(value);
    }
}
