package com.norritec.base.domain.contextualInsights.insightGroup;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * @generated
 */
public class InsightGroup_LanguageId extends LanguageObjectId<InsightGroup_Language> {
    /**
     * @generated
     */
    private volatile InsightGroup_Id parentId;

    /**
     * @generated
     */
    private transient volatile InsightGroup parent;

    /*
     * @generated
     */
    InsightGroup_LanguageId() {
    }

    /**
     * @generated
     */
    public InsightGroup_LanguageId(final InsightGroup theParent, final Language theLanguage) {
        setParent(theParent);
        setLanguage(theLanguage);
    }

    /**
     * @generated
     */
    public InsightGroup_LanguageId(final InsightGroup_Id theParentId, final Language_Id theLanguageId) {
        setParentId(theParentId);
        setLanguageId(theLanguageId);
    }

    /**
     * @generated
     */
    public EntityId getAbstractParentId() {
        return parentId;
    }

    /**
     * @generated
     */
    public InsightGroup_Id getParentId() {
        return parentId;
    }

    /**
     * @generated
     */
    public InsightGroup getParent() {
        if (parent == null) {
            parent = parentId.getEntity();
        }

        return parent;
    }

    /**
     * @generated
     */
    private void setParentId(final InsightGroup_Id theParentId) {
        parentId = theParentId;
    }

    /**
     * @generated
     */
    private void setParent(final InsightGroup newParent) {
        parent = newParent;
        parentId = newParent.getId();
    }
}
