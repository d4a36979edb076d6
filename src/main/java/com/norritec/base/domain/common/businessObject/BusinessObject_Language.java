/*
 * Holds one language's description, long description and customization owner for a business
 * object, keyed by the parent's id plus the language. Values enter only through setDTO, which
 * rebuilds the key, marks the row dirty and copies the DTO's descriptions. Each public value
 * getter calls verifyFreshState before reading its field.
 */
package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

/**
 * Per-language row of a BusinessObject.
 */
public class BusinessObject_Language extends GenericPersistentEntity implements LanguageBusinessObject {

	private String description;
	private String longDescription;
	private CustomizationOwnerLookup customizationOwner;

	/**
	 * Package-private, so rows are created inside this package, as
	 * BusinessObject_Gen.addLanguageEntity does; freshness info is stored before any getter's
	 * verifyFreshState can run.
	 */
	BusinessObject_Language() {
		storePersistentFreshnessInfo(this);
	}

	public BusinessObject_LanguageId getId() {
		return (BusinessObject_LanguageId) getPrivateId();
	}

	private void setId(BusinessObject_LanguageId newId) {
		setPrivateId(newId);
	}

	public BusinessObject getParent() {
		return getId().getParent();
	}

	public String getDescription() {
		verifyFreshState();
		return description;
	}

	private void setDescription(String value) {
		this.description = value;
	}

	public String getLongDescription() {
		verifyFreshState();
		return longDescription;
	}

	private void setLongDescription(String value) {
		this.longDescription = value;
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		verifyFreshState();
		return customizationOwner;
	}

	private void setCustomizationOwner(CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	public void setDTO(BusinessObject_DTO dto) {
		// Uses the session's active language, so the row written is the one for the current
		// context; BusinessObject_Per.completeSetAbstractDTO calls this form.
		setDTO(dto, getActiveContextLanguage());
	}

	/**
	 * The id is rebuilt from the DTO's id and the given language before the values are copied.
	 */
	public void setDTO(BusinessObject_DTO dto, Language language) {
		setId(new BusinessObject_LanguageId(dto.getId(), language.getId()));
		verifyFreshState();
		// The private setters below assign fields directly and mark nothing, so this call is the
		// only dirty marking setDTO does.
		privateMarkDirty();
		setDescription(dto.getLanguageDescription());
		setLongDescription(dto.getLanguageLongDescription());
		// An owner already set is kept, so a customization is not overwritten.
		if (getCustomizationOwner() == null) {
			setCustomizationOwner(dto.getCustomizationOwner());
		}
	}

	@Override
	public LocaleDependentBusinessEntity getAbstractParent() {
		return getParent();
	}
}
