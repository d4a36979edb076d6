/*
 * Hibernate user type that maps a string column to PerformanceTargetType_POJO_Id: returnedClass
 * names that class, and getId wraps each string value read in a new instance.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTargetType;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class PerformanceTargetType_POJO_IdType extends HibernatePOJOStringIdType {

    public java.lang.Class returnedClass() {
        return PerformanceTargetType_POJO_Id.class;
    }

    protected HibernatePOJOStringId getId(String value) {
        return new PerformanceTargetType_POJO_Id(value);
    }
}
