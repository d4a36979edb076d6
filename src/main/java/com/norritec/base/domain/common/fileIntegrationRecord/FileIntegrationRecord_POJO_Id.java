package com.norritec.base.domain.common.fileIntegrationRecord;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.domain.common.fileIntegrationType.FileIntegrationType_POJO;
import com.norritec.base.domain.common.fileIntegrationType.FileIntegrationType_POJO_Id;

/**
 * This class defines the identifier for the FileIntegrationRecord POJO entity.  A Hibernate POJO ID
 * wraps the "primary key" attributes that uniquely identify a POJO entity.
 * Each POJO entity has exactly one corresponding POJO id class.
 */
public class FileIntegrationRecord_POJO_Id extends HibernatePOJOCompositeId {

	/**
	 * Setting the type also derives the type id. Setting only the type id leaves this reference
	 * unchanged, possibly null, and getFileIntegrationType never loads it.
	 */
	private FileIntegrationType_POJO _fileIntegrationType;
	private FileIntegrationType_POJO_Id _fileIntegrationTypeId;
	private String _fileIntegrationRecordType;

	public FileIntegrationType_POJO getFileIntegrationType() {
		return this._fileIntegrationType;
	}

	protected void setFileIntegrationType(FileIntegrationType_POJO aValue) {
		this._fileIntegrationType = aValue;
		// A null type clears the type id as well, so the two never disagree after this setter.
		if(aValue == null) {
			this._fileIntegrationTypeId = null;
		} else {
			this._fileIntegrationTypeId = aValue.getId();
		}
	}

	protected void setFileIntegrationTypeId(FileIntegrationType_POJO_Id anId) {
		this._fileIntegrationTypeId = anId;
	}

	public FileIntegrationType_POJO_Id getFileIntegrationTypeId() {
		return this._fileIntegrationTypeId;
	}

	public String getFileIntegrationRecordType() {
		return this._fileIntegrationRecordType;
	}

	protected void setFileIntegrationRecordType(String value) {
		// Uses the same 30-character limit as FileIntegrationRecord_Id, but without the extra
		// boolean argument passed there.
		_fileIntegrationRecordType = this.validateAndFormatStringComponent("FILE_INT_REC_CD               ", value, 30);
	}

	/**
	 * Returns the entity name of the business entity which this id represents.
	 */
	@Override
	public String getEntityName() {
		return "fileIntegrationRecord";
	}

	/**
	 * This method returns any entity attributes of this business entity
	 * that are part of the "primary key".
	 */
	@Override
	public String[] getManyToOneProperties() {
		// These names match the getFileIntegrationTypeId and getFileIntegrationRecordType
		// accessors and must be renamed with them.
		return new String[] { "fileIntegrationTypeId" };
	}

	/**
	 * This method returns any simple attributes of this business entity
	 * that are part of the "primary key".
	 */
	@Override
	public String[] getSimpleProperties() {
		return new String[] { "fileIntegrationRecordType" };
	}
}
