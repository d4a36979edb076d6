package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.domain.common.language.Language;

/**
 * Holds one target's description and long description for one language, keyed by
 * PerformanceTarget_LanguageId.
 */
public class PerformanceTarget_Language extends GenericPersistentEntity implements LanguageBusinessObject {

    private String description;
    private String longDescription;

    /**
     * The constructor is package-private, so only code in this package creates instances, as
     * addLanguageEntity does.
     */
    PerformanceTarget_Language() {
        storePersistentFreshnessInfo(this);
    }

    public PerformanceTarget_LanguageId getId() {
        return (PerformanceTarget_LanguageId)getPrivateId();
    }

    private void setId(PerformanceTarget_LanguageId newId) {
        setPrivateId(newId);
    }

    public PerformanceTarget getParent() {
       return getId().getParent();
    }

    public String getDescription() {
        // Reads check freshness first. The private setters skip the check because setDTO calls
        // verifyFreshState itself.
        verifyFreshState();
        return description;
    }

    private void setDescription(String  value) {
        description = value;



    }

    public String getLongDescription() {
        verifyFreshState();
        return longDescription;
    }

    private void setLongDescription(String  value) {
        longDescription = value;



    }



    /**
     * Copies the values from the DTO into the business entity.
     */
    public void setDTO(PerformanceTarget_DTO dto) {
        // Uses the active context language; the overload below takes the language explicitly.
        setDTO(dto, getActiveContextLanguage());
    }

    /**
     * Copies the values from the DTO into the business entity.
     */
    public void setDTO(PerformanceTarget_DTO dto, Language language) {

        // The id is set before the freshness check and dirty mark. It combines the DTO's target id
        // with the language's id.
        PerformanceTarget_LanguageId newId = new PerformanceTarget_LanguageId(dto.getId(), language.getId() );
        setId(newId);

        verifyFreshState();
        privateMarkDirty();

        // Set all fields regardless of whether they
        // are updateable or not.

        // Direct String
        setDescription(dto.getLanguageDescription());

        setLongDescription(dto.getLanguageLongDescription());

    }

   
    /**
     * Returns the parent entity of this language entity.
     */
    public LocaleDependentBusinessEntity getAbstractParent() {
        return this.getParent();
    }

   
}
