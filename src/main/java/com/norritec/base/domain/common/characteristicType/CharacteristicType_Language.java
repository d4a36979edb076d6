/*
 * Holds the language-dependent part of a characteristic type: its description and customization
 * owner for one language. The id pairs the parent type's id with a language id. setDTO builds that
 * id and copies the description from the DTO on every call. It sets the customization owner only
 * while none is present. Getters check freshness before returning a field.
 */
package com.norritec.base.domain.common.characteristicType;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

public class CharacteristicType_Language extends GenericPersistentEntity  implements LanguageBusinessObject{
	
	private String description;
	private CustomizationOwnerLookup customizationOwner;
	
	CharacteristicType_Language()
	{
		// Freshness info is stored at construction so the verifyFreshState checks in the getters
		// have a baseline.
		storePersistentFreshnessInfo(this);
	}

	public CharacteristicType_LanguageId getId()
	{
		return (CharacteristicType_LanguageId) getPrivateId();
	}
	
	private void setId(CharacteristicType_LanguageId newId) 
	{
		setPrivateId(newId);
	}
	
	public CharacteristicType getParent() 
	{
		return getId().getParent();
	}
	
	public String getDescription() 
	{
		verifyFreshState();
		return description;
	}
	
	private void setDescription(String value) 
	{
		description = value;
	}
	
	public CustomizationOwnerLookup getCustomizationOwner()
	{
		verifyFreshState();
		return customizationOwner;
	}	

	private void setCustomizationOwner(CustomizationOwnerLookup value)
	{
		customizationOwner = value;
	}

	public void setDTO(CharacteristicType_DTO dto) {
		// Without an explicit language, the active context language is used.
		setDTO(dto, getActiveContextLanguage());
	}
	
	public void setDTO(CharacteristicType_DTO dto, Language language) {
		CharacteristicType_LanguageId newId = new CharacteristicType_LanguageId(dto.getId(), language.getId());
		// The id must be set before the state check and the dirty mark that follow.
		setId(newId);
		verifyFreshState();
		privateMarkDirty();
		setDescription(dto.getLanguageDescription());
		// The owner is copied only when still null. A later setDTO keeps the first owner and still
		// replaces the description.
		if (null == getCustomizationOwner()) {
			setCustomizationOwner(dto.getCustomizationOwner());
		}
	}
	
	public LocaleDependentBusinessEntity getAbstractParent() {
		return getParent();
	}
}
