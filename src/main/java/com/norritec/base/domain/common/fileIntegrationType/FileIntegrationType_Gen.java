package com.norritec.base.domain.common.fileIntegrationType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.FileIntegrationClassificationLookup;
import com.norritec.base.api.lookup.FileIntegrationObjectLookup;
import com.norritec.base.api.lookup.FileIntegrationStatusLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.fileIntegrationRecord.FileIntegrationRecord;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

import java.util.List;

import org.w3c.dom.Document;

/**
 * 
 * This entity defines a file integration type that constitutes a type of file for which integration is needed. Certain
 * file integration types are available in the system and others can be configured.
 * 
 */
public abstract class FileIntegrationType_Gen

		extends GenericLocaleDependentBusinessEntity<FileIntegrationType> {

	public FileIntegrationType_Gen() {
	}

	@Override
	protected FileIntegrationType thisEntity() {
		// The cast holds only for a concrete subclass that also implements FileIntegrationType;
		// any other subclass fails here.
		return (FileIntegrationType) this;
	}

	// BEGIN_GENERATED_USER_METHODS_BLOCK
	public FileIntegrationType_Id getId() {
		// Each accessor in this block throws until a subclass overrides it. An instance without
		// overrides fails on first access, not when it is constructed.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public FileIntegrationObjectLookup getFileIntegrationObject() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public Document getBusinessObjectXMLDataArea() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public FileIntegrationClassificationLookup getFileIntegrationClassification() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public FileIntegrationStatusLookup getFileIntegrationStatus() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public BusinessObject getBusinessObject() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	// END_GENERATED_USER_METHODS_BLOCK

	/**
	 * Set a DTO encapsulating all of this entity's mapped fields
	 *
	 */
	// BEGIN_GENERATED_USER_METHODS_BLOCK
	public void setDTO(FileIntegrationType_DTO lowestDto) {
		// Typed overload of setDTO; it also throws until overridden, like the untyped one further
		// down.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

	}

	@Override
	public FileIntegrationType_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

	}

	// END_GENERATED_USER_METHODS_BLOCK

	// BEGIN_GENERATED_ACCESSOR_BLOCK
	/**
	 * Getter for child FileIntegrationType_Language by one-to-one
	 */
	public FileIntegrationType_Language fetchLanguageEntity() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

	}

	// END_GENERATED_ACCESSOR_BLOCK

	// BEGIN_GENERATED_LANGUAGE_METHODS_BLOCK
	/**
	 * Return the java class of the associated language entity
	 */
	public Class getLanguageEntityIdClass() {
		// Throws until overridden, like the other accessors.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

	}

	/**
	 * Add a new language entity associated with the language and dto passed
	 */
	public void addLanguageEntity(Language language, DataTransferObject dto) {
		// Checked before anything is created, so a failed check leaves the language entity list
		// unchanged.
		verifyFreshState();
		FileIntegrationType_Language languageEntity = new FileIntegrationType_Language();

		// A DTO of another type fails with ClassCastException before anything is added to the
		// list.
		languageEntity.setDTO((FileIntegrationType_DTO) dto, language);
		// The language entity is added only after it has been populated from the DTO and language.
		getLanguageEntities().add(languageEntity);
	}

	/**
	 * Getter for child FileIntegrationType_Language by type (description)
	 */
	public String fetchLanguageDescription() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

	}

	/**
	 * Getter for child FileIntegrationType_Language by type (detailDescription)
	 */
	public String fetchLanguageDetailDescription() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

	}

	// END_GENERATED_LANGUAGE_METHODS_BLOCK

	// BEGIN_GENERATED_JOIN_BLOCK
	/**
	 * Retrieve the parent FileIntegrationRecord entities by foreign key
	 * taken from the foreign key of the child FileIntegrationRecordParamete entities

	 * How many: MANY
	 */
	public abstract List<FileIntegrationRecord> getParentFileIntegrationRecords();

	/**
	 * Retrieve the active parent FileIntegrationRecord entities by foreign key
	 * taken from the foreign key of the child FileIntegrationRecordParamete entities

	 * How many: MANY
	 */
	public abstract List<FileIntegrationRecord> getActiveParentFileIntegrationRecords();

	/**
	 * Delete the child FileIntegrationRecord Entities

	 * To delete the child FileIntegrationRecord entities additional details are needed from the implementor of the
	 * abstract method above
	 */
	public abstract void deleteFileIntegrationRecords();

	/**
	 * Duplicate the child FileIntegrationRecord Entities

	 * Duplicate the child FileIntegrationRecordParamete Entities
	 * To duplicate the child FileIntegrationRecord entities additional details are needed from the implementor of the
	 * abstract method above
	 */
	public abstract void duplicateFileIntegrationRecords(String newFileIntegrationType);

	// END_GENERATED_JOIN_BLOCK

	/**
	 * Set a DTO encapsulating all of this entity's mapped fields
	 */
	public void setDTO(DataTransferObject<FileIntegrationType> dto) {
		// Untyped overload; it throws until overridden, like the typed one.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Delete this instance
	 */
	public void delete() {
		// Throws until overridden. FileIntegrationType_CHandler.handleDelete removes child records
		// separately.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
