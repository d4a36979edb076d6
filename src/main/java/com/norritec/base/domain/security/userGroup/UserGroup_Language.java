/*
 * Holds the per-language text of a user group. Its key pairs the parent group's id with a language
 * id, so the parent is read from that key. Both getters check the entity's fresh state before
 * returning a field. State is written only through setDTO, which copies the description from a
 * user group DTO and takes the customization owner from it only once.
 */
package com.norritec.base.domain.security.userGroup;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

@SuppressWarnings("unused")
public class UserGroup_Language extends GenericPersistentEntity implements
		LanguageBusinessObject {

	private String description;
	private CustomizationOwnerLookup customizationOwner;

	UserGroup_Language() {
		storePersistentFreshnessInfo(this);
	}

	public UserGroup_LanguageId getId() {
		return (UserGroup_LanguageId) getPrivateId();
	}

	private void setId(UserGroup_LanguageId newId) {
		setPrivateId(newId);
	}

	/**
	 * Reads the parent through the id, so the id must already be set, for example by setDTO.
	 */
	public UserGroup getParent() {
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

	public void setDTO(UserGroup_DTO dto) {
		// The active context language is used
		setDTO(dto, getActiveContextLanguage());
	}

	/**
	 * Each call rebuilds the id from the DTO's id and the given language, so the same entity can
	 * be re-keyed to another group or language. The entity is marked dirty before the description
	 * is overwritten.
	 */
	public void setDTO(UserGroup_DTO dto, Language language) {
		// The language passed is used, and language-dependent string attributes are provided as input
		// in the DTO.
		UserGroup_LanguageId newId = new UserGroup_LanguageId(dto.getId(), language.getId());
		setId(newId);
		verifyFreshState();
		privateMarkDirty();
		setDescription(dto.getLanguageDescription());

		if (null == getCustomizationOwner()) {
			/*
			 * The customizationOwner is only taken from the DTO when not yet set
			 */
			setCustomizationOwner(dto.getCustomizationOwner());
		}
	}

	@Override
	public LocaleDependentBusinessEntity getAbstractParent() {
		return getParent();
	}

}
