/*
 * Holds one color option's description and customization owner for one language, keyed by a
 * ColorOption_LanguageId made of the parent id plus a language id. setDTO rebuilds that key, marks
 * the entity dirty, copies the description and fills the owner only while it is empty, and getters
 * call verifyFreshState before reading a field.
 */
package com.norritec.base.domain.colorOption;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;

public class ColorOption_Language extends GenericPersistentEntity implements LanguageBusinessObject {

	private String description;
	private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner;

	ColorOption_Language() {
		storePersistentFreshnessInfo(this);
	}

	public ColorOption_LanguageId getId() {
		return (ColorOption_LanguageId) getPrivateId();
	}

	private void setId(ColorOption_LanguageId newId) {
		setPrivateId(newId);
	}

	/**
	 * Resolves the parent through the key, so an id must already be set, by setDTO or by loading,
	 * before this is called.
	 */
	public ColorOption getParent() {
		return getId().getParent();
	}

	public String getDescription() {
		verifyFreshState();
		return description;
	}

	private void setDescription(String value) {
		this.description = value;
	}

	public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
		verifyFreshState();
		return customizationOwner;
	}

	private void setCustomizationOwner(com.norritec.base.api.lookup.CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	public void setDTO(ColorOption_DTO dto) {
		// Writes the row for the session's active context language.
		setDTO(dto, getActiveContextLanguage());
	}

	public void setDTO(ColorOption_DTO dto, com.norritec.base.domain.common.language.Language language) {
		// The key is replaced on every call, so parent and language come from the DTO and the
		// argument rather than from any earlier state.
		ColorOption_LanguageId newId = new ColorOption_LanguageId(dto.getId(), language.getId());
		setId(newId);
		verifyFreshState();
		privateMarkDirty();

		setDescription(dto.getLanguageDescription());

        /**
         * An existing customizationOwner is kept so the user's customization is respected.
         */
		if (null == getCustomizationOwner()) {
			setCustomizationOwner(dto.getCustomizationOwner());
		}

	}

	@Override
	public com.norritec.base.api.LocaleDependentBusinessEntity getAbstractParent() {
		return getParent();
	}
}
