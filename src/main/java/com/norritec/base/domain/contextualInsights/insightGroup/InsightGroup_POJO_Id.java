package com.norritec.base.domain.contextualInsights.insightGroup;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * @generated
 */
public class InsightGroup_POJO_Id extends HibernatePOJOStringId {
    /**
     * @generated
     */
    public static final int FIELD_SIZE = 30;

    /**
     * @generated
     */
    public InsightGroup_POJO_Id(final String insightGroup) {
        super(insightGroup);
    }

    /**
     * @generated
     */
    public String getFieldName() {
        return "INSIGHT_GRP_CD";
    }

    /**
     * @generated
     */
    public int fieldSize() {
        return FIELD_SIZE;
    }

    /**
     * @generated
     */
    public String getEntityName() {
        return "insightGroup";
    }

    /**
     * @generated
     */
    public String getSimpleIdClassName() {
        return "InsightGroup_Id";
    }
}
