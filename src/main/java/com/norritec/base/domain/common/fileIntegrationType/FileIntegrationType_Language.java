/*
 * Holds the translatable description, detailed description and customization owner of a file
 * integration type for one language. Each row is keyed by the type's id plus a language id.
 * Getters check freshness before returning a field. setDTO rebuilds the key from the DTO's id and
 * a language (the active context language by default), marks the entity dirty and copies the
 * fields from the DTO.
 */
package com.norritec.base.domain.common.fileIntegrationType;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

public class FileIntegrationType_Language extends GenericPersistentEntity implements
        LanguageBusinessObject {
    
    /**
     * Stores the persistent freshness info.
     */
    FileIntegrationType_Language() {
        storePersistentFreshnessInfo(this);
    }
    
    public FileIntegrationType_LanguageId getId() {
        return (FileIntegrationType_LanguageId) getPrivateId();
    }
    
    private void setId(FileIntegrationType_LanguageId newId) {
        setPrivateId(newId);
    }
    
    public FileIntegrationType getParent() {
        // The id must already be set, for example by setDTO, because the parent is taken from it.
        return getId().getParent();
    }

    public CustomizationOwnerLookup getCustomizationOwner() {
        verifyFreshState();
        return customizationOwner;
    }

    /**
     * @param value
     *            customizationOwner to set
     */
    private void setCustomizationOwner(CustomizationOwnerLookup value) {
        this.customizationOwner = value;
    }
    
    public String getDescription() {
        verifyFreshState();
        return description;
    }

    /**
     * @param value
     *            description to set
     */
    private void setDescription(String value) {
        this.description = value;
    }
    
    public String getDetailDescription() {
        verifyFreshState();
        return detailDescription;
    }

    /**
     * @param value
     *            detailDescription to set
     */
    private void setDetailDescription(String value) {
        this.detailDescription = value;
    }
    
    /**
     * Copies the language fields from the DTO using the active context language.
     */
    public void setDTO(FileIntegrationType_DTO dto) {
        // The result depends on which language is active in the current context when this is
        // called.
        setDTO(dto, getActiveContextLanguage());
    }

    /**
     * Copies the language fields from the DTO for the given language.
     */
    public void setDTO(FileIntegrationType_DTO dto, Language language) {
        // The key is rebuilt on every call, so the same instance is re-pointed to whatever type
        // and language are passed in.
        FileIntegrationType_LanguageId newId = new FileIntegrationType_LanguageId(dto.getId(),
                language.getId());
        setId(newId);
        verifyFreshState();
        privateMarkDirty();

        // The customization owner is copied only while it is unset, so an existing owner survives
        // later setDTO calls. Both descriptions are always overwritten, even with null.
        if (null == getCustomizationOwner()) {
            setCustomizationOwner(dto.getCustomizationOwner());
        }

        setDescription(dto.getLanguageDescription());

        setDetailDescription(dto.getLanguageDetailDescription());
    }

    @Override
    public LocaleDependentBusinessEntity getAbstractParent() {
        // Gives the locale-dependent framework the type that owns this translation row.
        return getParent();
    }
    
    /**
     * The customization owner.
     */
    private CustomizationOwnerLookup customizationOwner;

    /**
     * The single line, translatable description.
     */
    private String description;

    /**
     * The detailed, translatable description.
     */
    private String detailDescription;

}
