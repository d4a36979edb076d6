/*
 * Holds one language row of a migration request instruction: a description and a customization
 * owner, keyed by the parent instruction id plus a language id. setDTO fills the row from an
 * instruction DTO, and the getters check freshness before returning the stored values.
 */
package com.norritec.base.domain.migration.request;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

public class MigrationRequestInstruction_Language extends GenericPersistentEntity implements
        LanguageBusinessObject {

    private String description;
    private CustomizationOwnerLookup customizationOwner;

    /**
     * Registers the new instance for freshness tracking, which verifyFreshState checks in the
     * getters and in setDTO.
     */
    MigrationRequestInstruction_Language() {
        this.storePersistentFreshnessInfo(this);
    }

    public MigrationRequestInstruction_LanguageId getId() {
        return (MigrationRequestInstruction_LanguageId) this.getPrivateId();
    }

    private void setId(MigrationRequestInstruction_LanguageId newId) {
        this.setPrivateId(newId);
    }

    public MigrationRequestInstruction getParent() {
        // The parent instruction comes from the composite id, so it is available only after setDTO
        // has set the id.
        return this.getId().getParent();
    }

    public String getDescription() {
        this.verifyFreshState();
        return description;
    }

    private void setDescription(String value) {
        this.description = value;
    }

    public CustomizationOwnerLookup getCustomizationOwner() {
        this.verifyFreshState();
        return customizationOwner;
    }

    private void setCustomizationOwner(CustomizationOwnerLookup value) {
        this.customizationOwner = value;
    }

    public void setDTO(MigrationRequestInstruction_DTO dto) {
        // Uses the active context language as the language part of the id.
        this.setDTO(dto, this.getActiveContextLanguage());
    }

    public void setDTO(MigrationRequestInstruction_DTO dto, Language language) {
        MigrationRequestInstruction_LanguageId newId =
                new MigrationRequestInstruction_LanguageId(dto.getId(), language.getId());
        // The id is assigned before the freshness check and before the row is marked dirty, so the
        // row is keyed when its change is recorded.
        this.setId(newId);
        this.verifyFreshState();
        this.privateMarkDirty();
        this.setDescription(dto.getLanguageDescription());
        // The owner is copied only while unset, so the first DTO's owner stays in place across
        // later setDTO calls.
        if (null == this.getCustomizationOwner())
            this.setCustomizationOwner(dto.getCustomizationOwner());
    }

    @Override
    public LocaleDependentBusinessEntity getAbstractParent() {
        return this.getParent();
    }

}
