/*
 * Holds the language-specific descriptions and customization owner of an extended lookup value,
 * keyed by the parent's id plus a language id. Getters verify freshness state before reading. The
 * private setters are filled from an ExtendedLookupValue_DTO through setDTO, which also marks the
 * row dirty.
 */
package com.norritec.base.domain.common.extendedLookupValue;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

/**
 * Contains all the data stored in the database for the 'Extended Lookup Value Language' Maintenance Object.
 * 
 */
public class ExtendedLookupValue_Language
							extends GenericPersistentEntity
							implements
								LanguageBusinessObject
{
	private String description;
	private String overRideDescription;
	private String longDescription;
	private CustomizationOwnerLookup customizationOwner;
	
	/**
	 * Stores freshness information for this instance when it is created; each getter calls
	 * verifyFreshState before reading its field.
	 */
	ExtendedLookupValue_Language() {
		storePersistentFreshnessInfo(this);
	}

	public com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValue_LanguageId getId() {
		return (com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValue_LanguageId) getPrivateId();
	}
	
	private void setId(com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValue_LanguageId id) {
		setPrivateId(id);
	}
	
	public com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValue getParent() {
		return getId().getParent();
	}
	
	public java.lang.String getDescription() {
		verifyFreshState();
		return this.description;
	}
	
	/**
	 * Setters skip verifyFreshState and are private, so outside code changes values only through
	 * setDTO.
	 */
	private void setDescription(java.lang.String description) {
		
		this.description = description;
	}
	
	public java.lang.String getOverRideDescription() {
		verifyFreshState();
		return this.overRideDescription;
	}
	
	private void setOverRideDescription(java.lang.String overRideDescription) {
		
				
		this.overRideDescription = overRideDescription;
	}
	
	public java.lang.String getLongDescription() {
		verifyFreshState();
		return this.longDescription;
	}
	
	private void setLongDescription(java.lang.String longDescription) {
		
				
		this.longDescription = longDescription;
	}
	
	public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
		verifyFreshState();
		return this.customizationOwner;
	}
	
	private void setCustomizationOwner(com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner) {
		
				
		this.customizationOwner = customizationOwner;
	}
	
	/**
	 * Pairs the id with whatever language is active in the current context.
	 */
	public void setDTO(ExtendedLookupValue_DTO dto) {
		final Language language = getActiveContextLanguage();
		
		setDTO(dto, language);
	}
	
	public void setDTO(ExtendedLookupValue_DTO dto, com.norritec.base.domain.common.language.Language language) {
		
		// The id is replaced before the freshness check and the dirty mark, so the entity is keyed
		// by the DTO's id and this language before it is marked dirty.
		setId(new com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValue_LanguageId(dto.getId(), language.getId()));
		verifyFreshState();
		privateMarkDirty();
		
				
		setDescription(dto.getLanguageDescription());
		
		setOverRideDescription(dto.getLanguageOverRideDescription());
		
		setLongDescription(dto.getLanguageLongDescription());
		
		// The customization owner is copied only while it is unset; an owner already held is kept
		// even if the DTO carries a different one.
		if (null == getCustomizationOwner()) {
		setCustomizationOwner(dto.getCustomizationOwner());
		}
		
	}

	/**
	 * Returns the same extended lookup value as getParent, read from the parent part of the id.
	 */
	public LocaleDependentBusinessEntity getAbstractParent() {
		return getParent();
	}
	
}
