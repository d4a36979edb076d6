package com.norritec.base.domain.common.analyticsTable;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

public class AnalyticsTable_Language extends GenericPersistentEntity implements LanguageBusinessObject {
	/**
	 * Constructor. Stores the initial fresh state of the object.
	 */
	AnalyticsTable_Language() {
		// Package-private, so only classes in this package, such as
		// AnalyticsTable_Gen.addLanguageEntity, create rows.
		storePersistentFreshnessInfo(this);
	}
	/**
	 * @return the Id object
	 */
	public AnalyticsTable_LanguageId getId() {
		return (AnalyticsTable_LanguageId)getPrivateId();
	}

	/**
	 * @param newId the Id object to set
	 */
	private void setId( AnalyticsTable_LanguageId newId) {
		setPrivateId(newId);
	}

		
	public AnalyticsTable getParent() {
		// Requires an id, which setDTO assigns. Calling this earlier fails on the null id.
		return getId().getParent();
	}

	/**
	 * Owner
	 */
	public CustomizationOwnerLookup getCustomizationOwner() {
		// Each getter checks freshness before reading a field.
		verifyFreshState();
		return customizationOwner;
	}
	
	/**
	 * The setters are private, so the fields change only through setDTO.
	 */
	private void setCustomizationOwner(CustomizationOwnerLookup value) {
		customizationOwner = value;
	}
	/**
	 * Name
	 * 
	 * Designated name for an Analytics Table.
	 */
	public String getDescription() {
		verifyFreshState();
		return description;
	}
	
	private void setDescription(String value) {
		description = value;
	}
	/**
	 * Detailed Description
	 * 
	 * Description of the Analytics Table.
	 */
	public String getLongDescription() {
		verifyFreshState();
		return longDescription;
	}
	
	private void setLongDescription(String value) {
		longDescription = value;
	}

	/**
	 * Set this entity from the DTO. The DTO's value will be set into this entity
	 * for the currently active context language.
	 *
	 * @param dto The DTO containing values to set into this object.
	 */
	public void setDTO(AnalyticsTable_DTO dto) {
		// Uses the active context language, so the same dto writes a different row depending on
		// the caller's context.
		setDTO(dto, getActiveContextLanguage());
	}

	/**
	 * Set this entity from the DTO. The DTO's value will be set into this entity
	 * for the passed language.
	 *
	 * @param dto The DTO containing values to set into this object.
	 * @param language The language to set this object's data for.
	 */
	public void setDTO(AnalyticsTable_DTO dto, Language language) {
		// The id is set first, so the freshness check and the dirty mark apply to the row's new
		// identity. The dto id and the language must be non-null.
		AnalyticsTable_LanguageId newId = new AnalyticsTable_LanguageId(dto.getId(), language.getId());
		setId(newId);
		verifyFreshState();
		privateMarkDirty();
				// The owner is copied only when none is held yet, so an existing row keeps its
				// owner.
				if (null == getCustomizationOwner()) {
		setCustomizationOwner(dto.getCustomizationOwner());	
	}
				// The descriptions are always overwritten, including with null.
				setDescription(dto.getLanguageDescription());	
							setLongDescription(dto.getLanguageLongDescription());	
		
	}


	/**
	 * Returns the parent entity.
	 *
	 * @see com.norritec.base.api.LanguageBusinessObject#getAbstractParent()
	 */
	@Override
	public LocaleDependentBusinessEntity getAbstractParent() {
		return getParent();
	}
	private CustomizationOwnerLookup customizationOwner;
	private String description;
	private String longDescription;

	
}
