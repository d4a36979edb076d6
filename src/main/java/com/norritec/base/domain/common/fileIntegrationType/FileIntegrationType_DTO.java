package com.norritec.base.domain.common.fileIntegrationType;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.FileIntegrationClassificationLookup;
import com.norritec.base.api.lookup.FileIntegrationObjectLookup;
import com.norritec.base.api.lookup.FileIntegrationStatusLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import org.w3c.dom.Document;

/**
 * 
 * This is a business entity data transfer object object.
 * 
 * This class is the DTO for the FileIntegrationType Entity.
 * 
 */
public class FileIntegrationType_DTO

	extends AbstractDataTransferObject<FileIntegrationType>implements Versioned {

	/**
	 * Starts at 0 until setVersion is called.
	 */
	private long version;

	/**
	 * Lookups start as the empty-valued instance rather than null. Getters return null only after
	 * a setter has been given null.
	 */
	private FileIntegrationObjectLookup fileIntegrationObject = LookupHelper.getLookupInstance(
			FileIntegrationObjectLookup.class, "");

	private CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(
			CustomizationOwnerLookup.class, "");

	/**
	 * No XML data area until one is set; callers must handle null.
	 */
	private Document businessObjectXMLDataArea = null;

	private FileIntegrationClassificationLookup fileIntegrationClassification = LookupHelper.getLookupInstance(
			FileIntegrationClassificationLookup.class, "");

	private FileIntegrationStatusLookup fileIntegrationStatus = LookupHelper.getLookupInstance(
			FileIntegrationStatusLookup.class, "");

	/**
	 * Null until set; fetchBusinessObject handles that case.
	 */
	private BusinessObject_Id businessObjectId;

	/**
	 * Descriptions start as empty strings, not null.
	 */
	private String language_description = "";

	private String language_detailDescription = "";

	@Override
	public String entityName() {
		return "fileIntegrationType";
	}

	/**
	 * Get the identifier for object.
	 * 
	 */
	public FileIntegrationType_Id getId() {
		// The stored id is narrowed to this entity's id type.
		return (FileIntegrationType_Id) getAbstractId();
	}

	/**
	 * The version of the record.
	 * 
	 */
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	/**
	 * This field is used to indicate what type of file integration the file integration type represents.
	 * 
	 */
	public FileIntegrationObjectLookup getFileIntegrationObject() {
		return fileIntegrationObject;
	}

	public void setFileIntegrationObject(FileIntegrationObjectLookup value) {
		this.fileIntegrationObject = value;
	}

	/**
	 * The owner should either be a system or a customer record. Used to indicate ownership of maintenance objects,
	 * schema, modules and installation.
	 * 
	 */
	public CustomizationOwnerLookup getCustomizationOwner() {
		return customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	/**
	 * The Business Object Data Area, including any correlation properties that are set up for the business object at
	 * installation time.
	 * 
	 */
	public Document getBusinessObjectXMLDataArea() {
		return businessObjectXMLDataArea;
	}

	public void setBusinessObjectXMLDataArea(Document value) {
		this.businessObjectXMLDataArea = value;
	}

	/**
	 * This field identifies the file integration classification for all objects of this file integration type.
	 * 
	 */
	public FileIntegrationClassificationLookup getFileIntegrationClassification() {
		return fileIntegrationClassification;
	}

	public void setFileIntegrationClassification(FileIntegrationClassificationLookup value) {
		this.fileIntegrationClassification = value;
	}

	/**
	 * This field represents the status of the file integration type which indicates whether the file integration type
	 * is active or inactive.
	 * 
	 */
	public FileIntegrationStatusLookup getFileIntegrationStatus() {
		return fileIntegrationStatus;
	}

	public void setFileIntegrationStatus(FileIntegrationStatusLookup value) {
		this.fileIntegrationStatus = value;
	}

	/**
	 * Many to one foreign key.
	 * 
	 * 
	 */
	public BusinessObject_Id getBusinessObjectId() {
		return businessObjectId;
	}

	public void setBusinessObjectId(BusinessObject_Id theValue) {
		businessObjectId = theValue;
	}

	/**
	 * Business object code that defines the input and output data document format for this file integration type.
	 * 
	 */
	public BusinessObject fetchBusinessObject() {
		BusinessObject_Id id = getBusinessObjectId();
		// Returns null both when no id is set and when the id is a null id, so callers need only
		// one check.
		return id == null || id.isNull() ? null : id.getEntity();
	}

	/**
	 * A field that can be made translatable.
	 * 
	 */
	public String getLanguageDescription() {
		return language_description;
	}

	public void setLanguageDescription(String value) {
		// Passed through modifyVarCharString with a limit of 100, which matches the description
		// length in EntityProperties.
		language_description = modifyVarCharString("language_description", value, 100);
	}

	/**
	 * A field that can be made translatable.
	 * 
	 */
	public String getLanguageDetailDescription() {
		return language_detailDescription;
	}

	public void setLanguageDetailDescription(String value) {
		// Limit of 4000, which matches the detail description length in EntityProperties.
		language_detailDescription = modifyVarCharString("language_detailDescription", value, 4000);
	}

	@Override
	public FileIntegrationType newEntity() {
		return abstractNewEntity();
	}

}
