/*
 * String key for the performance target POJO, with the same 30-character limit, PERF_TARGET_CD
 * column and entity name as PerformanceTarget_Id. getSimpleIdClassName links it to
 * PerformanceTarget_Id.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class PerformanceTarget_POJO_Id extends HibernatePOJOStringId {

    public static final int FIELD_SIZE = 30;

    public PerformanceTarget_POJO_Id(String perfTarget) {
        super(perfTarget);
    }

    public String getFieldName() {
        return "PERF_TARGET_CD";
    }

    @Override
   
    public int fieldSize() {
        return FIELD_SIZE;
    }

    public String getEntityName() {
        return "performanceTarget";
    }

    @Override
    public String getSimpleIdClassName() {
        return "PerformanceTarget_Id";
    }
}
