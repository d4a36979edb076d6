package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

/**
 * Per-language description row for an operation, keyed by the parent operation id and the language
 * id.
 */
public class IwsServiceOperation_Language extends GenericPersistentEntity
		implements LanguageBusinessObject {
	
	// Columns
	private CustomizationOwnerLookup customizationOwner;
	private String    description;
	private String    longDescription;
	
	/* default constructor */
	IwsServiceOperation_Language() {
		// Package-private, so rows are built inside this package, as addLanguageEntity does.
		super();
		this.storePersistentFreshnessInfo(this);
	}

	public IwsServiceOperation_LanguageId getId() {
		return (IwsServiceOperation_LanguageId) super.getPrivateId();
	}
	private void setId(IwsServiceOperation_LanguageId newId) {
		super.setPrivateId(newId);
	}

	public IwsServiceOperation getParent() {
		return this.getId().getParent();	
	}


	public CustomizationOwnerLookup getCustomizationOwner() {
		this.verifyFreshState();
		return this.customizationOwner;
	}
	/**
	 * The private setters mean that only setDTO fills these fields.
	 */
	private void setCustomizationOwner( CustomizationOwnerLookup value ) {
		this.customizationOwner = value;
	}

	public String getDescription() {
		this.verifyFreshState();
		return this.description;
	}
	private void setDescription( String description ) {
		this.description = description;
	}

	public String getLongDescription() {
		this.verifyFreshState();
		return this.longDescription;
	}
	private void setLongDescription( String longDescription ) {
		this.longDescription = longDescription;
	}
	
	/**
	 * Populates this entity from the DTO passed in, using the active context language.
	 * 
	 * @param dto a <code>IwsServiceOperation_DTO</code> value
	 */
	public void setDTO(IwsServiceOperation_DTO dto) {
		// Uses the active context language for the row id.
		setDTO(dto, this.getActiveContextLanguage());
	}
	
	/**
	 * Populates this entity from the DTO passed in, using the given language for the ID.
	 * 
	 * @param dto a <code>IwsServiceOperation_DTO</code> value
	 * @param language to use for this IwsServiceOperation_Language regardless of what's in the DTO
	 */
	public void setDTO(IwsServiceOperation_DTO dto, Language language) {
		IwsServiceOperation_LanguageId newId = new IwsServiceOperation_LanguageId(
            dto.getId(),
            language.getId());
		// Replaces any existing id with one built from the DTO's operation id and the given
		// language.
		this.setId(newId);
		
		this.verifyFreshState();
		this.privateMarkDirty();

		// The customization owner is copied only while unset, so a later setDTO keeps the first
		// owner; the descriptions are always overwritten.
		if (null == this.getCustomizationOwner()) {
			this.setCustomizationOwner(dto.getCustomizationOwner());
		}
		this.setDescription(dto.getLanguageDescription());
		this.setLongDescription(dto.getLanguageLongDescription());

	}

	public LocaleDependentBusinessEntity getAbstractParent() {
		return this.getParent();
	}
	
}
