package com.norritec.base.domain.common.characteristicType;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

/**
 * @generated
 */
@SuppressWarnings("all")
public class CharacteristicValue_Language extends GenericPersistentEntity
		implements LanguageBusinessObject {

	@SuppressWarnings("hiding")
	private String description;
	@SuppressWarnings("hiding")
	private CustomizationOwnerLookup customizationOwner;

	CharacteristicValue_Language() {
		storePersistentFreshnessInfo(this);
	}

	/**
	 * @return CharacteristicValue_LanguageId
	 * 
	 * @generated
	 */
	public CharacteristicValue_LanguageId getId() {
		return (CharacteristicValue_LanguageId) getPrivateId();
	}

	/**
	 * @param newId
	 * @generated
	 */
	private void setId(CharacteristicValue_LanguageId newId) {
		setPrivateId(newId);
	}

	/**
	 * @return the parent object.
	 * 
	 * @generated
	 */
	public CharacteristicValue getParent() {
		return getId().getParent();
	}

	/**
	 * @return String
	 * 
	 * @generated
	 */
	public String getDescription() {
		verifyFreshState();

		return description;
	}

	/**
	 * @param value
	 * @generated
	 */
	private void setDescription(String value) {
		description = value;
	}

	/**
	 * @return CustomizationOwnerLookup
	 * 
	 * @generated
	 */
	public CustomizationOwnerLookup getCustomizationOwner() {
		verifyFreshState();

		return customizationOwner;
	}

	/**
	 * @param value
	 * @generated
	 */
	private void setCustomizationOwner(CustomizationOwnerLookup value) {
		customizationOwner = value;
	}

	/**
	 * @param dto
	 * @generated
	 */
	public void setDTO(CharacteristicValue_DTO dto) {
		setDTO(dto, getActiveContextLanguage());
	}

	/**
	 * @param dto
	 * @param language
	 * @generated
	 */
	public void setDTO(CharacteristicValue_DTO dto, Language language) {
		CharacteristicValue_LanguageId newId = new CharacteristicValue_LanguageId(dto.getId(), language.getId());
		setId(newId);
		verifyFreshState();
		privateMarkDirty();

		setDescription(dto.getLanguageDescription());

		if (null == getCustomizationOwner()) {
			setCustomizationOwner(dto.getCustomizationOwner());
		}
	}

	/**
	 * @generated
	 */
	public LocaleDependentBusinessEntity getAbstractParent() {
		return getParent();
	}
}
