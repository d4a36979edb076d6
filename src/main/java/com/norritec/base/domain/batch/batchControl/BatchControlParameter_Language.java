/*
 * Holds the language-dependent row of a batch control parameter: description, long description and
 * customization owner, keyed by the parent parameter id and a language id. setDTO builds that key
 * from a parameter DTO and a language, marks the row dirty and copies the DTO's language fields.
 * The owner is only taken from the DTO when none is set yet. Getters check freshness before
 * returning a field.
 */
package com.norritec.base.domain.batch.batchControl;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

/**
 * The parent is found only through the id, so getParent and getAbstractParent need setDTO or an
 * existing id first.
 */
public class BatchControlParameter_Language extends GenericPersistentEntity implements
        LanguageBusinessObject {

    private String description;
    private CustomizationOwnerLookup customizationOwner;
    private String longDescription;

    // default constructor
    BatchControlParameter_Language() {

        // marks the object as fresh
        this.storePersistentFreshnessInfo(this);
    }

    public BatchControlParameter_LanguageId getId() {
        return (BatchControlParameter_LanguageId) this.getPrivateId();
    }

    private void setId(final BatchControlParameter_LanguageId newId) {
        this.setPrivateId(newId);
    }

    public BatchControlParameter getParent() {
        return this.getId().getParent();
    }

    public String getDescription() {
        this.verifyFreshState();
        return this.description;
    }

    private void setDescription(final String value) {
        this.description = value;
    }

    public CustomizationOwnerLookup getCustomizationOwner() {
        this.verifyFreshState();
        return this.customizationOwner;
    }

    private void setCustomizationOwner(final CustomizationOwnerLookup value) {
        this.customizationOwner = value;
    }

    public String getLongDescription() {
        this.verifyFreshState();
        return this.longDescription;
    }

    private void setLongDescription(final String value) {
        this.longDescription = value;
    }

    public void setDTO(final BatchControlParameter_DTO dto) {
        // Uses the active context language, so the same DTO saved under a different session
        // language targets a different row.
        this.setDTO(dto, this.getActiveContextLanguage());
    }

    public void setDTO(final BatchControlParameter_DTO dto, final Language language) {
        // The id is set before the freshness check and the dirty mark, so both act on the row for
        // this parameter and language.
        BatchControlParameter_LanguageId newId = new BatchControlParameter_LanguageId(dto.getId(),
                language.getId());

        this.setId(newId);
        this.verifyFreshState();
        this.privateMarkDirty();

        this.setDescription(dto.getLanguageDescription());

        // do not write over an existing customization owner
        if (null == this.getCustomizationOwner()) {
            this.setCustomizationOwner(dto.getCustomizationOwner());
        }

        this.setLongDescription(dto.getLanguageLongDescription());
    }

    @Override
    public LocaleDependentBusinessEntity getAbstractParent() {
        return this.getParent();
    }
}
