package com.norritec.base.domain.contextualInsights.insightGroup;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

/**
 * @generated
 */
public class InsightGroup_POJO_IdType extends HibernatePOJOStringIdType {
    /**
     * @generated
     */
    public Class returnedClass() {
        return InsightGroup_POJO_Id.class;
    }

    /**
     * @generated
     */
    protected HibernatePOJOStringId getId(final String value) {
        return new InsightGroup_POJO_Id(value);
    }
}
