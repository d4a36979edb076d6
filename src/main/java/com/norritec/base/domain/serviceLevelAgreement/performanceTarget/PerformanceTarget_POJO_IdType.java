/*
 * Hands PerformanceTarget_POJO_Id to HibernatePOJOStringIdType, both as the class it reports and
 * as the wrapper it builds around each string value.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class PerformanceTarget_POJO_IdType extends HibernatePOJOStringIdType {

    @Override
    public Class returnedClass() {
        return PerformanceTarget_POJO_Id.class;
    }

    @Override
    protected HibernatePOJOStringId getId(String value) {
        return new PerformanceTarget_POJO_Id(value);
    }
}
