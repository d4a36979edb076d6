/*
 * Holds one general process's stored state and moves it to and from GeneralProcess_DTO. The four
 * field getters and getDTO first call verifyFreshState. The two reference setters keep each entity
 * and its id field in step, and getDTO copies the id fields rather than the entities.
 * setAbstractDTOValues applies a DTO: it snapshots the old state when an existing row changes,
 * lets the framework's middle step run, and copies the DTO into the fields only when the
 * persistence strategy asks for it.
 */
package com.norritec.base.domain.common.generalProcess;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;

/**
 * Persistent general process: the maintenance object and batch run it is handed to, the key of the
 * maintenance object's entity, and the version.
 */
public class GeneralProcess_Per extends GeneralProcess_Impl implements GeneralProcess, FrameworkBusinessEntity<GeneralProcess> {

	private BigInteger batchNumber;
	private String primaryKeyValue1;
	/**
	 * Foreign key kept beside maintenanceObject; getDTO copies this id, not the entity.
	 */
	private MaintenanceObject_Id _id_maintenanceObject;
	private MaintenanceObject maintenanceObject;
	/**
	 * Same pairing for the batch control: the id goes into the DTO, and the entity is what
	 * getBatchControl returns.
	 */
	private BatchControl_Id _id_batchControl;
	private BatchControl batchControl;

	public GeneralProcess_Per() {
		// Records freshness info for this object before any field is read through the getters.
		storePersistentFreshnessInfo(this);
	}

	@Override
	public GeneralProcess_Id getId() {
		return (GeneralProcess_Id) getPrivateId();
	}

	public void setId(GeneralProcess_Id newId) {
		setPrivateId(newId);
	}

	@Override
	public MaintenanceObject getMaintenanceObject() {
		verifyFreshState();
		return maintenanceObject;
	}

	/**
	 * Keeps the foreign key in step with the maintenance object.
	 */
	public void setMaintenanceObject(MaintenanceObject theValue) {
		maintenanceObject = theValue;
		// A null entity clears the id too, so the DTO then carries a null maintenance object id.
		_id_maintenanceObject = (theValue == null) ? null : theValue.getId();
	}

	@Override
	public BatchControl getBatchControl() {
		verifyFreshState();
		return batchControl;
	}

	/**
	 * Keeps the foreign key in step with the batch control.
	 */
	public void setBatchControl(BatchControl theValue) {
		batchControl = theValue;
		_id_batchControl = (theValue == null) ? null : theValue.getId();
	}

	@Override
	public BigInteger getBatchNumber() {
		verifyFreshState();
		return batchNumber;
	}

	public void setBatchNumber(BigInteger value) {
		this.batchNumber = value;
	}

	@Override
	public String getPrimaryKeyValue1() {
		verifyFreshState();
		return primaryKeyValue1;
	}

	public void setPrimaryKeyValue1(String value) {
		this.primaryKeyValue1 = value;
	}

	@Override
	public void setDTO(DataTransferObject<GeneralProcess> dto) {
		setDTOEtc(dto);
	}

	@Override
	public GeneralProcess_DTO getDTO() {
		// A new DTO is built on each call from the stored ids and values plus the current version,
		// so changing the returned DTO leaves this entity's fields alone.
		verifyFreshState();
		GeneralProcess_DTO dto = new GeneralProcess_DTO();
		dto.setId(getId());
		dto.setMaintenanceObjectId(_id_maintenanceObject);
		dto.setBatchControlId(_id_batchControl);
		dto.setBatchNumber(batchNumber);
		dto.setPrimaryKeyValue1(primaryKeyValue1);
		dto.setVersion(getVersion());
		return dto;
	}

	@Override
	public String entityName() {
		return "generalProcess";
	}

	@Override
	public void delete() {
		executeDelete();
	}

	@Override
	public DataTransferObject<GeneralProcess> setAbstractDTOValues(DataTransferObject<GeneralProcess> newDto) {
		GeneralProcess_DTO dto = (GeneralProcess_DTO) newDto;
		Id id = getPrivateId();
		// No id, or a null id, marks an add rather than a change to an existing row.
		boolean beingAdded = (id == null) || id.isNull();
		verifyFreshState();
		GeneralProcess_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old state is captured only for a change, and only while the session has change
		// handling on; in every other case null is returned.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		// The framework step runs before any field is copied and is given this entity's null id.
		privateSetAbstractDTOValuesMiddle(beingAdded, GeneralProcess_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null DTO id is stored as plain null, not as the null id object.
			id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			setPrivateId(id);
			_id_maintenanceObject = dto.getMaintenanceObjectId();
			// Each foreign key is validated before its entity is fetched from the DTO, so the id
			// field and the entity are set together.
			validateForeignKeyExists(_id_maintenanceObject);
			maintenanceObject = dto.fetchMaintenanceObject();
			_id_batchControl = dto.getBatchControlId();
			validateForeignKeyExists(_id_batchControl);
			batchControl = dto.fetchBatchControl();
			batchNumber = dto.getBatchNumber();
			primaryKeyValue1 = dto.getPrimaryKeyValue1();
			// The version is taken from the DTO last, after all values are set.
			touchVersion(dto.getVersion());
		}
		// Null for an add; for a change with change handling on, the state before this call.
		return oldDTO;
	}
}
