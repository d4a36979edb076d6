/*
 * Abstract base of the data area entity, declaring its accessors, DTO conversion and delete, each
 * of which throws UnsupportedOperationException until a subclass overrides it. Only thisEntity and
 * addLanguageEntity do work here. addLanguageEntity turns a DTO into a DataArea_Language row for
 * one language and appends it to the language rows kept by GenericLocaleDependentBusinessEntity.
 */
package com.norritec.base.domain.common.dataArea;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

/**
 * Base of the entity. Every persistence accessor here throws UnsupportedOperationException until a subclass overrides it.
 */
public abstract class DataArea_Gen extends GenericLocaleDependentBusinessEntity<DataArea> {

	protected DataArea thisEntity() {
		// Unchecked cast; it holds only because the concrete entity class implements DataArea.
		return (DataArea) this;
	}

	public DataArea_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public DataArea_Id getExtendedDataAreaId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public DataArea fetchExtendedDataArea() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public DataArea_Language fetchLanguageEntity() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String fetchLanguageDescription() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String fetchLanguageLongDescription() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public DataArea_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(DataArea_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(DataTransferObject<DataArea> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void delete() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@Override
	public Class getLanguageEntityIdClass() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Adds a language row built from the DTO for the given language.
	 */
	@Override
	public void addLanguageEntity(Language language, DataTransferObject dto) {
		// Runs verifyFreshState before the row is built or added, so if it throws, the language
		// rows stay unchanged.
		verifyFreshState();
		DataArea_Language languageEntity = new DataArea_Language();
		// The cast throws ClassCastException unless the DTO is a DataArea_DTO. setDTO builds the
		// row's key from the DTO's id and the language's id and copies both descriptions. Because
		// a new row has no owner yet, it also takes the DTO's customization owner.
		languageEntity.setDTO((DataArea_DTO) dto, language);
		// The row is added to the collection that getLanguageEntities returns; nothing here checks
		// for an existing row in the same language.
		getLanguageEntities().add(languageEntity);
	}
}
