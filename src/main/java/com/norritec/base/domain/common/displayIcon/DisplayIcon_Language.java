/*
 * Holds one display icon's description and owner for a single language. setDTO keys the row by the
 * DTO's parent id plus a language, marks it dirty, then copies the description and, only when none
 * is set yet, the owner. Each getter calls verifyFreshState before returning its field.
 */
package com.norritec.base.domain.common.displayIcon;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

public  class DisplayIcon_Language extends GenericPersistentEntity implements LanguageBusinessObject {
	
	private String description;
	private CustomizationOwnerLookup customizationOwner;

	DisplayIcon_Language() {
		storePersistentFreshnessInfo(this);
	}

	public DisplayIcon_LanguageId getId() {
		return (DisplayIcon_LanguageId) getPrivateId();
	}

	private void setId(DisplayIcon_LanguageId newId) {
		setPrivateId(newId);
	}
	
	public DisplayIcon getParent() {
		// The parent comes from the composite id, so this throws NullPointerException until setDTO
		// has assigned an id.
		return getId().getParent();
	}
	
	public String getDescription() {
		verifyFreshState();
		return description;
	}

	private void setDescription(String value) {
		this.description = value;
	}
	
	public CustomizationOwnerLookup getCustomizationOwner() {
		verifyFreshState();
		return customizationOwner;
	}

	private void setCustomizationOwner(CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}
	
	public void setDTO(DisplayIcon_DTO dto) {
		// Uses the session's active context language, so the same DTO writes different rows under
		// different languages.
		setDTO (dto, getActiveContextLanguage());
	}
		
	public void setDTO(DisplayIcon_DTO dto, Language language) {
	    // For example, one icon id with two language ids gives two distinct rows.
	    DisplayIcon_LanguageId newId = new DisplayIcon_LanguageId(dto.getId(),language.getId());
		setId(newId);
		verifyFreshState();
		privateMarkDirty();
		setDescription(dto.getLanguageDescription());
		// Once set, the owner is never replaced by a later DTO's owner.
		if (null == this.getCustomizationOwner()) {
			setCustomizationOwner(dto.getCustomizationOwner());
		}
	}
	/**
	* Implementation of method provided by the LanguageBusinessObject interface. 
	*/
	@Override
	public LocaleDependentBusinessEntity getAbstractParent() {
		return getParent();
	}
}
