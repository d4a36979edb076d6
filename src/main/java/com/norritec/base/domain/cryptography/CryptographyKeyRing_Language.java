/*
 * Holds one language's description, long description and customization owner for a key ring. Its
 * id joins the parent ring's id and a language id. setDTO fills everything from a
 * CryptographyKeyRing_DTO, and each public getter calls verifyFreshState before returning. The
 * parent ring is reached through the id, so the id must be set first.
 */
package com.norritec.base.domain.cryptography;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

public class CryptographyKeyRing_Language extends GenericPersistentEntity implements LanguageBusinessObject {

	private String description; // from interface LanguageBusinessObject
	private String longDescription; // from interface LanguageBusinessObject
	private CustomizationOwnerLookup customizationOwner; // from interface LanguageBusinessObject

	CryptographyKeyRing_Language() {
		// Records freshness info when the row is created, because the getters and setDTO later
		// call verifyFreshState.
		storePersistentFreshnessInfo(this);
	}

	public CryptographyKeyRing_LanguageId getId() {
		return (CryptographyKeyRing_LanguageId) getPrivateId();
	}

	private void setId(CryptographyKeyRing_LanguageId newId) {
		setPrivateId(newId);
	}

	public CryptographyKeyRing getParent() {
		// Goes through the composite id; it throws NullPointerException if called before setDTO
		// sets the id.
		return getId().getParent();
	}

	// Fields

	/**
	 * Description in a different language
	 * @return the Description
	 */
	public String getDescription() {
		verifyFreshState();
		return description;
	}

	private void setDescription(String value) {
		description = value;
	}

	/**
	 * Long description in a different language
	 * @return the LongDescription
	 */
	public String getLongDescription() {
		verifyFreshState();
		return longDescription;
	}

	private void setLongDescription(String value) {
		longDescription = value;
	}

	/**
	 *
	 * @return the CustomizationOwner
	 */
	public CustomizationOwnerLookup getCustomizationOwner() {
		verifyFreshState();
		return customizationOwner;
	}

	private void setCustomizationOwner(CustomizationOwnerLookup value) {
		customizationOwner = value;
	}

	public void setDTO(CryptographyKeyRing_DTO dto) {
		// Uses the active context language when no language is given.
		setDTO(dto, getActiveContextLanguage());
	}

	public void setDTO(CryptographyKeyRing_DTO dto, Language language) {
		// The id is built before anything else, so later steps see the row keyed to the DTO's ring
		// and the language; a null language throws NullPointerException.
		CryptographyKeyRing_LanguageId newId = new CryptographyKeyRing_LanguageId(dto.getId(), language.getId());
		setId(newId);
		this.verifyFreshState();
		// Marked dirty before the field copies, so the new values will be persisted.
		this.privateMarkDirty();
		setDescription(dto.getLanguageDescription());
		setLongDescription(dto.getLanguageLongDescription());
		// The owner is copied only while unset. A second setDTO call overwrites both descriptions
		// but keeps the first owner.
		if (null == getCustomizationOwner())
			setCustomizationOwner(dto.getCustomizationOwner());
	}

	@Override
	public LocaleDependentBusinessEntity getAbstractParent() {
		return this.getParent();
	}
}
