package com.norritec.base.domain.common.managedContent;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

/**
 * <p>
 * Language-specific part of Managed Content.<br>
 * Schema Table F1_MANAG_CONTENT_L <br>
 * Wrapper Class: com.norritec.base.domain.common.managedContent.ManagedContent_Language<br>
 */
public class ManagedContent_Language extends GenericPersistentEntity
        implements LanguageBusinessObject {
    /**
     * These fields are read only through getters that call verifyFreshState first.
     */
    private String description;
    private String longDescription;
    private CustomizationOwnerLookup customizationOwner;

    /**
     * The default constructor -- register this class to receive freshness checking.
     */
    ManagedContent_Language() {
        super();
        // Registers this instance so that verifyFreshState in the getters can check it.
        storePersistentFreshnessInfo(this);
    }

    public ManagedContent_LanguageId getId() {
        // The cast holds because setId only accepts a ManagedContent_LanguageId.
        return (ManagedContent_LanguageId) getPrivateId();
    }
    
    private void setId(ManagedContent_LanguageId newId) {
        setPrivateId(newId);
    }
    
    public ManagedContent getParent() {
        // The parent comes from the id, so the id must be set before this is called.
        return getId().getParent();
    }
    
    public String getDescription() {
        verifyFreshState();
        return description;
    }

    private void setDescription(final String value) {
        this.description = value;
    }

    public String getLongDescription() {
        verifyFreshState();
        return longDescription;
    }

    private void setLongDescription(final String value) {
        this.longDescription = value;
    }

    public CustomizationOwnerLookup getCustomizationOwner() {
        verifyFreshState();
        return customizationOwner;
    }

    private void setCustomizationOwner(final CustomizationOwnerLookup value) {
        this.customizationOwner = value;
    }

    /**
     * Copies the language-specific values of the DTO for the active context language.
     * 
     * @param dto
     */
    public void setDTO(final ManagedContent_DTO dto) {
        // Uses the active context language as the language key.
        setDTO(dto, getActiveContextLanguage());
    }

    /**
     * Copies the language-specific values of the DTO for the given language. The customization
     * owner is only taken from the DTO when none is set yet.
     * 
     * @param dto
     * @param language
     */
    public void setDTO(final ManagedContent_DTO dto, final Language language) {
        // The id is built from the DTO id plus the language and set before verifyFreshState and
        // privateMarkDirty, so both work against the new key.
        ManagedContent_LanguageId newId =
                new ManagedContent_LanguageId(dto.getId(), language.getId());
        setId(newId);

        verifyFreshState();
        privateMarkDirty();

        setDescription(dto.getLanguageDescription());
        setLongDescription(dto.getLanguageLongDescription());
        // A customization owner that is already set is kept. A second setDTO call with a different
        // owner leaves the first owner in place.
        if (null == getCustomizationOwner()) {
            setCustomizationOwner(dto.getCustomizationOwner());
        }
    }

    @Override
    public LocaleDependentBusinessEntity getAbstractParent() {
        // The parent entity acts as the locale-dependent owner of this row.
        return getParent();
    }
	
}
