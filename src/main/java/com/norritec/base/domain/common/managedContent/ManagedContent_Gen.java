/*
 * Abstract base of the managed content entity, sitting between the locale-dependent framework
 * class and ManagedContent_Per. Apart from the throwing accessors, two methods carry behavior:
 * thisEntity casts this to the ManagedContent interface, and addLanguageEntity turns a DTO into a
 * new language row for one language and attaches it to this entity's language rows.
 */
package com.norritec.base.domain.common.managedContent;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ManagedContentTypeLookup;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

/**
 * Base of the managed content entity: every accessor throws UnsupportedOperationException until ManagedContent_Per, the
 * persistent class, overrides it.
 */
public abstract class ManagedContent_Gen extends GenericLocaleDependentBusinessEntity<ManagedContent> {

	/**
	 * The cast holds only for subclasses that also implement ManagedContent, as ManagedContent_Per
	 * does. For any other subclass it throws ClassCastException.
	 */
	protected ManagedContent thisEntity() {
		return (ManagedContent) this;
	}

	public ManagedContent_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public ManagedContentTypeLookup getManagedContentType() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getManageContentData() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public ManagedContent_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public ManagedContent_Language fetchLanguageEntity() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String fetchLanguageDescription() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String fetchLanguageLongDescription() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(ManagedContent_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(DataTransferObject<ManagedContent> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@Override
	public Class getLanguageEntityIdClass() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@Override
	public void addLanguageEntity(Language language, DataTransferObject dto) {
		// The state check runs first, so nothing is created or added when it does not pass.
		verifyFreshState();
		ManagedContent_Language languageEntity = new ManagedContent_Language();
		// The DTO must be a ManagedContent_DTO. Any other type fails here with ClassCastException,
		// before the row is added to the collection.
		languageEntity.setDTO((ManagedContent_DTO) dto, language);
		getLanguageEntities().add(languageEntity);
	}

	/**
	 * ManagedContent_Per overrides this and runs executeDelete.
	 */
	public void delete() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
