/*
 * Typed string key for a performance target, built on StringId, mapped through StringIdType and
 * tied to the column PERF_TARGET_CD.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * ID for entity.
 */
public class PerformanceTarget_Id extends StringId<PerformanceTarget> {

    /**
     * Largest key length, returned by fieldSize and repeated in PerformanceTarget_POJO_Id.
     */
    public static final int FIELD_SIZE = 30;

    /**
     * One shared instance built from an empty code.
     */
    public static final PerformanceTarget_Id NULL = new PerformanceTarget_Id("");

    public PerformanceTarget_Id(String perfTarget) {
        super(perfTarget);
    }

    @SuppressWarnings({"rawtypes","unchecked"})
    public PerformanceTarget_Id(Map valuePairs) {
        super(valuePairs);
    }

    @Override
    public String getFieldName() {
        return "PERF_TARGET_CD";
    }

    @Override
    public String getEntityName() {
        return "performanceTarget";
    }
    /**
     * Returns the maximum size of the ID.
     */
    @Override
    public int fieldSize() {
        return FIELD_SIZE;
    }

    @Override
    protected Class getUserTypeClass() {
        return StringIdType.class;
    }

    @Override
    protected boolean isVarChar() {
        return true;
    }

    @Override
    public Class<PerformanceTarget> getEntityInterface() {
        return PerformanceTarget.class;
    }

}
