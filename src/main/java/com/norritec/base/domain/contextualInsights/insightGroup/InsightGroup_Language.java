package com.norritec.base.domain.contextualInsights.insightGroup;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.domain.common.language.Language;

/**
 * @generated
 */
public class InsightGroup_Language extends GenericPersistentEntity implements LanguageBusinessObject {
    /**
     * @generated
     */
    private String description;

    /**
     * @generated
     */
    private String longDescription;

    /**
     * @generated
     */
    InsightGroup_Language() {
        storePersistentFreshnessInfo(this);
    }

    /**
     * @generated
     */
    public InsightGroup_LanguageId getId() {
        return (InsightGroup_LanguageId) getPrivateId();
    }

    /**
     * @generated
     */
    private void setId(final InsightGroup_LanguageId newId) {
        setPrivateId(newId);
    }

    /**
     * @generated
     */
    public InsightGroup getParent() {
        return getId().getParent();
    }

    /**
     * @generated
     */
    public String getDescription() {
        verifyFreshState();

        return description;
    }

    /**
     * @generated
     */
    private void setDescription(final String value) {
        description = value;
    }

    /**
     * @generated
     */
    public String getLongDescription() {
        verifyFreshState();

        return longDescription;
    }

    /**
     * @generated
     */
    private void setLongDescription(final String value) {
        longDescription = value;
    }

    /**
     * @generated
     */
    public void setDTO(final InsightGroup_DTO dto) {
        setDTO(dto, getActiveContextLanguage());
    }

    /**
     * @generated
     */
    public void setDTO(final InsightGroup_DTO dto, final Language language) {
        final InsightGroup_LanguageId newId = new InsightGroup_LanguageId(dto.getId(), language.getId());
        setId(newId);

        verifyFreshState();
        privateMarkDirty();

        setDescription(dto.getLanguageDescription());
        setLongDescription(dto.getLanguageLongDescription());

    }

    /**
     * @generated
     */
    public LocaleDependentBusinessEntity getAbstractParent() {
        return getParent();
    }
}
