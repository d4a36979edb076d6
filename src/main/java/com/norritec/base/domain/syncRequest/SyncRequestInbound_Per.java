/*
 * Keeps the in-memory state of one sync request inbound record and moves it to and from
 * SyncRequestInbound_DTO. getDTO copies the current fields into a new DTO. setAbstractDTOValues
 * applies a DTO back and returns the copy taken just before, or null. The business object and
 * maintenance object references are each held twice, as an id and as a loaded entity, and both the
 * setters and setAbstractDTOValues write each pair together.
 */
package com.norritec.base.domain.syncRequest;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Persistent syncRequestInbound: getters check freshness before reading; setters write the fields directly.
 */
@SuppressWarnings("rawtypes")
public class SyncRequestInbound_Per extends SyncRequestInbound_Impl implements SyncRequestInbound, FrameworkBusinessEntity<SyncRequestInbound> {

	private String status;
	/**
	 * Foreign key paired with businessObject. getDTO exports this id, not the entity, so the two
	 * must change together.
	 */
	private com.norritec.base.domain.common.businessObject.BusinessObject_Id _id_businessObject;
	private com.norritec.base.domain.common.businessObject.BusinessObject businessObject;
	private com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id _id_maintenanceObject;
	private com.norritec.base.domain.common.maintenanceObject.MaintenanceObject maintenanceObject;
	private String primaryKeyValue1;
	private String primaryKeyValue2;
	private String primaryKeyValue3;
	private String primaryKeyValue4;
	private String primaryKeyValue5;

	public SyncRequestInbound_Per() {
		// Freshness information is stored at construction, before any getter or getDTO runs
		// verifyFreshState.
		storePersistentFreshnessInfo(this);
	}

	@Override
	public SyncRequestInbound_Id getId() {
		return (SyncRequestInbound_Id) getPrivateId();
	}

	public void setId(SyncRequestInbound_Id newId) {
		setPrivateId(newId);
	}

	@Override
	public String getStatus() {
		verifyFreshState();
		return status;
	}

	public void setStatus(String value) {
		this.status = value;
	}

	@Override
	public com.norritec.base.domain.common.businessObject.BusinessObject getBusinessObject() {
		verifyFreshState();
		return businessObject;
	}

	/**
	 * Keeps the foreign key in step with the entity.
	 */
	public void setBusinessObject(com.norritec.base.domain.common.businessObject.BusinessObject theValue) {
		businessObject = theValue;
		// A null entity clears the id too. Otherwise the id is taken from the entity, so getDTO
		// reports the same reference.
		_id_businessObject = (theValue == null) ? null : theValue.getId();
	}

	@Override
	public com.norritec.base.domain.common.maintenanceObject.MaintenanceObject getMaintenanceObject() {
		verifyFreshState();
		return maintenanceObject;
	}

	/**
	 * Keeps the foreign key in step with the entity.
	 */
	public void setMaintenanceObject(com.norritec.base.domain.common.maintenanceObject.MaintenanceObject theValue) {
		maintenanceObject = theValue;
		_id_maintenanceObject = (theValue == null) ? null : theValue.getId();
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
	public String getPrimaryKeyValue2() {
		verifyFreshState();
		return primaryKeyValue2;
	}

	public void setPrimaryKeyValue2(String value) {
		this.primaryKeyValue2 = value;
	}

	@Override
	public String getPrimaryKeyValue3() {
		verifyFreshState();
		return primaryKeyValue3;
	}

	public void setPrimaryKeyValue3(String value) {
		this.primaryKeyValue3 = value;
	}

	@Override
	public String getPrimaryKeyValue4() {
		verifyFreshState();
		return primaryKeyValue4;
	}

	public void setPrimaryKeyValue4(String value) {
		this.primaryKeyValue4 = value;
	}

	@Override
	public String getPrimaryKeyValue5() {
		verifyFreshState();
		return primaryKeyValue5;
	}

	public void setPrimaryKeyValue5(String value) {
		this.primaryKeyValue5 = value;
	}

	@Override
	public void setDTO(DataTransferObject<SyncRequestInbound> dto) {
		setDTOEtc(dto);
	}

	@Override
	public SyncRequestInbound_DTO getDTO() {
		// Checked once here. The fields are then read directly, not through the getters, so no
		// further checks run.
		verifyFreshState();
		SyncRequestInbound_DTO dto = new SyncRequestInbound_DTO();
		dto.setId(getId());
		dto.setStatus(status);
		dto.setBusinessObjectId(_id_businessObject);
		dto.setMaintenanceObjectId(_id_maintenanceObject);
		dto.setPrimaryKeyValue1(primaryKeyValue1);
		dto.setPrimaryKeyValue2(primaryKeyValue2);
		dto.setPrimaryKeyValue3(primaryKeyValue3);
		dto.setPrimaryKeyValue4(primaryKeyValue4);
		dto.setPrimaryKeyValue5(primaryKeyValue5);
		// The version comes from the inherited getVersion, not from a field of this class.
		dto.setVersion(getVersion());
		return dto;
	}

	@Override
	public String entityName() {
		return "syncRequestInbound";
	}

	public void delete() {
		executeDelete();
	}

	@Override
	public DataTransferObject<SyncRequestInbound> setAbstractDTOValues(DataTransferObject<SyncRequestInbound> newDto) {
		// Any DTO that is not a SyncRequestInbound_DTO fails here with ClassCastException.
		SyncRequestInbound_DTO dto = (SyncRequestInbound_DTO) newDto;
		Id id = getPrivateId();
		// Decided from the id held before the DTO is applied. A missing id, or one whose isNull is
		// true, marks a new record, and a new record gets no old snapshot below.
		boolean beingAdded = (id == null) || id.isNull();
		verifyFreshState();
		SyncRequestInbound_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The snapshot must be taken before any field is overwritten, because getDTO reads the
		// current fields. It is skipped for new records and for sessions with change handling
		// disabled; in those cases null is returned.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, SyncRequestInbound_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		// When the persistence strategy declines, only privateSetAbstractDTOValuesMiddle acts on
		// the DTO, and the fields keep their previous values.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null or isNull proposed id is stored as null, not as SyncRequestInbound_Id.NULL.
			id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			setPrivateId(id);
			status = dto.getStatus();
			_id_businessObject = dto.getBusinessObjectId();
			// Each foreign key is checked before its entity is fetched. The fetch returns null for
			// a missing or null id, so id and entity stay consistent.
			validateForeignKeyExists(_id_businessObject);
			businessObject = dto.fetchBusinessObject();
			_id_maintenanceObject = dto.getMaintenanceObjectId();
			validateForeignKeyExists(_id_maintenanceObject);
			maintenanceObject = dto.fetchMaintenanceObject();
			primaryKeyValue1 = dto.getPrimaryKeyValue1();
			primaryKeyValue2 = dto.getPrimaryKeyValue2();
			primaryKeyValue3 = dto.getPrimaryKeyValue3();
			primaryKeyValue4 = dto.getPrimaryKeyValue4();
			primaryKeyValue5 = dto.getPrimaryKeyValue5();
			// Done last, after every field holds the DTO's values.
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
