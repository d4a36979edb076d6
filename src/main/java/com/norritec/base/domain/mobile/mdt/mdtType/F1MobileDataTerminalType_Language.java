/*
 * Holds the per-language description and long description of an MDT type. Its key combines the
 * parent type's id with a language id. The two texts are filled only from a DTO through setDTO.
 * setDTO builds the key, checks freshness and marks the entity dirty before copying the texts. The
 * getters check freshness before returning a value.
 */
package com.norritec.base.domain.mobile.mdt.mdtType;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.domain.common.language.Language;

public class F1MobileDataTerminalType_Language
	extends
	GenericPersistentEntity
	implements LanguageBusinessObject {
	
    private String description;
    private String longDescription;

    @SuppressWarnings("unused")
    F1MobileDataTerminalType_Language() {
        storePersistentFreshnessInfo(this);
    }

    /**
     * This method gets the custom Id object.
     */
     public F1MobileDataTerminalType_LanguageId getId() {
        // The cast relies on setId, which stores only a F1MobileDataTerminalType_LanguageId.
        return (F1MobileDataTerminalType_LanguageId) getPrivateId();
    }

    private void setId(F1MobileDataTerminalType_LanguageId newId) {
        setPrivateId(newId);
    }
    
    public F1MobileDataTerminalType getParent(){
        // The parent is resolved through the key, which loads the type on first use and then
        // reuses it.
        return getId().getParent();
    }
    
    public String getDescription() {
        verifyFreshState();
        return description;
    }
    
    private void setDescription(String value) {
        description = value;
    }
    
    public String getLongDescription() {
        verifyFreshState();
        return longDescription;
    }
    
    private void setLongDescription(String value) {
        longDescription = value;
    }
    
    public void setDTO(F1MobileDataTerminalType_DTO dto) {
        // Uses the session's active context language, so the same DTO applied under another
        // language builds a different key.
        setDTO(dto, getActiveContextLanguage());
    }
    
    public void setDTO(F1MobileDataTerminalType_DTO dto, Language language) {
        F1MobileDataTerminalType_LanguageId newId;
        // The key is rebuilt from the DTO's id on every call, so this entity is re-keyed to
        // whichever type the DTO names.
        newId = new F1MobileDataTerminalType_LanguageId(dto.getId(), language.getId());
        setId(newId);
        verifyFreshState();
        // The texts are copied only after the freshness check and the dirty mark. They come from
        // the DTO's language fields rather than its main fields.
        privateMarkDirty();
        setDescription(dto.getLanguageDescription());
        setLongDescription(dto.getLanguageLongDescription());
    }
    
	@Override
	public LocaleDependentBusinessEntity getAbstractParent() {
		return getParent();
	}
    
}
