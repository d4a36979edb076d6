/*
 * Holds one language row of a migration request: a short description, a long description and a
 * customization owner, keyed by the parent request id plus a language id. setDTO copies these
 * values from a request DTO, and each getter checks freshness before returning its value.
 */
package com.norritec.base.domain.migration.request;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

public class MigrationRequest_Language extends GenericPersistentEntity implements LanguageBusinessObject {

    private String description;
    private String longDescription;
    private CustomizationOwnerLookup customizationOwner;

    /**
     * Registers the row for freshness tracking, which verifyFreshState checks in the getters and
     * in setDTO.
     */
    MigrationRequest_Language() {
        this.storePersistentFreshnessInfo(this);
    }

    public MigrationRequest_LanguageId getId() {
        return (MigrationRequest_LanguageId) this.getPrivateId();
    }

    private void setId(MigrationRequest_LanguageId newId) {
        this.setPrivateId(newId);
    }

    public MigrationRequest getParent() {
        // The parent comes from the composite id, so it is available only after setDTO has run.
        return this.getId().getParent();
    }

    public String getDescription() {
        this.verifyFreshState();
        return description;
    }

    private void setDescription(String value) {
        this.description = value;
    }

    public String getLongDescription() {
        this.verifyFreshState();
        return longDescription;
    }

    private void setLongDescription(String value) {
        this.longDescription = value;
    }

    public CustomizationOwnerLookup getCustomizationOwner() {
        this.verifyFreshState();
        return customizationOwner;
    }

    private void setCustomizationOwner(CustomizationOwnerLookup value) {
        this.customizationOwner = value;
    }

    public void setDTO(MigrationRequest_DTO dto) {
        this.setDTO(dto, this.getActiveContextLanguage());
    }

    /**
     * MigrationRequest_Gen.addLanguageEntity calls this with an explicit language, while the
     * one-argument form uses the active context language.
     */
    public void setDTO(MigrationRequest_DTO dto, Language language) {
        // The id pairs the DTO's request id with the language id, so each language has its own row
        // per request.
        MigrationRequest_LanguageId newId = new MigrationRequest_LanguageId(dto.getId(), language.getId());
        this.setId(newId);
        this.verifyFreshState();
        // The row is marked dirty after its id is set and before its fields change, so the update
        // is recorded for this key.
        this.privateMarkDirty();
        this.setDescription(dto.getLanguageDescription());
        this.setLongDescription(dto.getLanguageLongDescription());
        // The owner is filled only while unset, so later DTOs never replace an existing owner.
        if (null == this.getCustomizationOwner())
            this.setCustomizationOwner(dto.getCustomizationOwner());
    }

    @Override
    public LocaleDependentBusinessEntity getAbstractParent() {
        return this.getParent();
    }

}
