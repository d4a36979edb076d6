/*
 * Per-language row for a navigation option, holding a description and customization owner. Its id
 * combines the parent option's id with a language id, and the parent is read back through that id.
 * Values enter only through the setDTO methods, because setId and the field setters are private.
 */
package com.norritec.base.domain.common.navigationOption;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

@SuppressWarnings("unchecked")
public class NavigationOption_Language
	extends GenericPersistentEntity
	implements LanguageBusinessObject
{

	private String description;

	private CustomizationOwnerLookup customizationOwner;

	/**
	 * Package-private. It records persistent freshness info for the new object as soon as it is
	 * created.
	 */
	NavigationOption_Language() {
		storePersistentFreshnessInfo(this);
	}

	public NavigationOption_LanguageId getId() {
		return (NavigationOption_LanguageId) getPrivateId();
	}

	private void setId(NavigationOption_LanguageId newId) {
		setPrivateId(newId);
	}

	public NavigationOption getParent() {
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

	/**
	 * Uses the active context language as the second half of the id.
	 */
	public void setDTO(NavigationOption_DTO dto) {
		setDTO(dto, getActiveContextLanguage());
	}

	/**
	 * Sets the id first, then calls verifyFreshState and privateMarkDirty. The customization owner
	 * is copied only while it is null, so a second call replaces the description but keeps the
	 * first owner.
	 */
	public void setDTO(NavigationOption_DTO dto, Language language) {
		NavigationOption_LanguageId newId = new NavigationOption_LanguageId(dto.getId(),
			language.getId());
		setId(newId);
		verifyFreshState();
		privateMarkDirty();
		setDescription(dto.getLanguageDescription());

		if (null == getCustomizationOwner()) {
			setCustomizationOwner(dto.getCustomizationOwner());
		}
	}

	@Override
	public LocaleDependentBusinessEntity getAbstractParent() {
		return 	getParent();
	}

}
