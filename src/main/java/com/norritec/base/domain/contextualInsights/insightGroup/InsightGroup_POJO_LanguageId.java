package com.norritec.base.domain.contextualInsights.insightGroup;

import com.norritec.base.api.datatypes.HibernatePOJOLanguageObjectId;
import com.norritec.base.domain.common.language.Language_POJO;
import com.norritec.base.domain.common.language.Language_POJO_Id;

public class InsightGroup_POJO_LanguageId extends HibernatePOJOLanguageObjectId {
    /**
     * @generated
     */

    private InsightGroup_POJO_Id parentId;

    /**
     * @generated
     */
    private transient InsightGroup_POJO parent;

    /*
     * @generated
     */
    InsightGroup_POJO_LanguageId() {
    }

    /**
     * @generated
     */
    public InsightGroup_POJO_LanguageId(final InsightGroup_POJO theParent, final Language_POJO theLanguage) {
        setParent(theParent);
        setLanguage(theLanguage);
    }

    /**
     * @generated
     */
    public InsightGroup_POJO_LanguageId(final InsightGroup_POJO_Id theParentId, final Language_POJO_Id theLanguageId) {
        setParentId(theParentId);
        setLanguageId(theLanguageId);
    }

    /**
     * @generated
     */
    public InsightGroup_POJO_Id getParentId() {
        return parentId;
    }

    /**
     * @generated
     */
    public InsightGroup_POJO getParent() {
        return parent;
    }

    /**
     * @generated
     */
    private void setParentId(final InsightGroup_POJO_Id theParentId) {
        parentId = theParentId;
    }

    /**
     * @generated
     */
    private void setParent(final InsightGroup_POJO newParent) {
        parent = newParent;
        parentId = newParent.getId();
    }
}
