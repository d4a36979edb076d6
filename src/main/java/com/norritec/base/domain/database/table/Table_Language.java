/*
 * Holds one table's description and long description for one language, keyed by a Table_LanguageId
 * made of the table id and the language id. Each getter calls verifyFreshState before returning a
 * value. setDTO fills the entity from a Table_DTO and marks it dirty. getParent and
 * getAbstractParent reach the owning table through the id.
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

public class Table_Language extends GenericPersistentEntity implements LanguageBusinessObject {

    //-----------------------------------------------------------------------------------------------------------------
    //  Instance variables
    //-----------------------------------------------------------------------------------------------------------------

    private String description;
    private String longDescription;
    private CustomizationOwnerLookup customizationOwner;

    //-----------------------------------------------------------------------------------------------------------------
    //  Constructors
    //-----------------------------------------------------------------------------------------------------------------

    Table_Language() {
        // Records freshness information at construction, before any getter runs verifyFreshState.
        storePersistentFreshnessInfo(this);
    }

    //-----------------------------------------------------------------------------------------------------------------
    //  Getters and Setters
    //-----------------------------------------------------------------------------------------------------------------

    public Table_LanguageId getId() {
        return (Table_LanguageId) this.getPrivateId();
    }

    private void setId(Table_LanguageId newId) {
        this.setPrivateId(newId);
    }

    /**
     * Resolved through the id, so an id must have been set first.
     */
    public Table getParent() {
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

    //-----------------------------------------------------------------------------------------------------------------
    //  Sub-object evaluation methods and variable maintenance methods
    //-----------------------------------------------------------------------------------------------------------------

    public void setDTO(Table_DTO dto) {
        // Uses the active context language, so the same DTO gets a different key depending on the
        // caller's language.
        setDTO(dto, getActiveContextLanguage());

    }

    /**
     * Sets the id before verifyFreshState and privateMarkDirty. Each call overwrites both
     * descriptions from the DTO. The customization owner is copied only while it is still null, so
     * a value already held survives repeated calls.
     */
    public void setDTO(Table_DTO dto, Language language) {
        Table_LanguageId newId = new Table_LanguageId(dto.getId(), language.getId());
        this.setId(newId);
        this.verifyFreshState();
        this.privateMarkDirty();

        this.setDescription(dto.getLanguageDescription());
        this.setLongDescription(dto.getLanguageLongDescription());

        if ((null == this.getCustomizationOwner())) {
            this.setCustomizationOwner(dto.getCustomizationOwner());
        }
    }

    @Override
    public LocaleDependentBusinessEntity getAbstractParent() {
        return this.getParent();
    }
}
