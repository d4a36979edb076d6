package com.norritec.base.domain.serviceLevelAgreement.performanceTargetType;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.domain.common.language.Language;

/**
 * This is the language class associated with the Performance Target Type class.
 */
public class PerformanceTargetType_Language extends GenericPersistentEntity implements LanguageBusinessObject {

    /** String Fields */
    private String description;
    private String longDescription;

    /**
     * Freshness info is stored at construction because both getters call verifyFreshState.
     */
    PerformanceTargetType_Language() {
        storePersistentFreshnessInfo(this);
    }

    /**
     * Return a PerformanceTargetType_LanguageId representing the current entity instance.
     */
    public PerformanceTargetType_LanguageId getId() {
        return (PerformanceTargetType_LanguageId) getPrivateId();
    }

    /**
     * Update the value associated with the id attribute.
     * @param newId
     */
    private void setId(PerformanceTargetType_LanguageId newId) {
        setPrivateId(newId);
    }

    /**
     * Returns the parent of this language business object.
     */
    public PerformanceTargetType getParent() {
        // Resolved through the language id, which loads the parent on first use.
        return getId().getParent();
    }

    /**
     * Accesses the <code>Description</code> language attribute.
     * @return <code>String</code>
     */
    public String getDescription() {

        verifyFreshState();
        return description;

    }

    /**
     * Sets the <code>Description</code> language attribute.
     * 
     * @param <code>String</code>
     */
    private void setDescription(String value) {

        // The setters are private, so descriptions change only through setDTO.
        description = value;

    }

    /**
     * Accesses the <code>Long Description</code> language attribute.
     * @return <code>String</code>
     */
    public String getLongDescription() {

        verifyFreshState();
        return longDescription;

    }

    /**
     * Sets the <code>Long Description</code> language attribute.
     * 
     * @param <code>String</code>
     */
    private void setLongDescription(String value) {

        longDescription = value;

    }

    public void setDTO(PerformanceTargetType_DTO dto) {
        // Uses the session's active language. Call the two-argument form to write another
        // language's row.
        setDTO(dto, getActiveContextLanguage());
    }

    public void setDTO(PerformanceTargetType_DTO dto, Language language) {
        // The key combines the DTO's id with the language, so dto.getId() must already be set;
        // completeSetAbstractDTO in PerformanceTargetType_Per sets it first.
        PerformanceTargetType_LanguageId newId = new PerformanceTargetType_LanguageId(dto.getId(), language.getId());
        setId(newId);
        verifyFreshState();
        // Marked dirty unconditionally, even when the descriptions come back unchanged.
        privateMarkDirty();
        setDescription(dto.getLanguageDescription());
        setLongDescription(dto.getLanguageLongDescription());
    }

    /**
     *  This is needed for internal framework code.
     */
    @Override
    public LocaleDependentBusinessEntity getAbstractParent() {
        return getParent();
    }
}
