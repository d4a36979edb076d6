/*
 * Concrete persistent data export control. It keeps each field in memory, and for the business and
 * maintenance object keeps both the id and the loaded entity, with setBusinessObject and
 * setMaintenanceObject updating each pair together. Getters call verifyFreshState before returning
 * data, while setters do not. getDTO copies the fields and ids into a new DTO;
 * setAbstractDTOValues does the reverse and returns the prior state as a DTO for change handling.
 * Log rows live in a raw set that getLogs wraps once in a DataExportControlLogs_Gen list.
 */
package com.norritec.base.domain.dataExport.dataExportControl;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.ExportClassLookup;
import com.norritec.base.api.lookup.InitialExportStatusLookup;
import com.norritec.base.api.lookup.OngoingExportLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

import java.util.HashSet;
import java.util.Set;

/**
 * Custom Persistence class for data export control
 */

public class DataExportControl_Per extends DataExportControl_Impl implements
		DataExportControl, FrameworkBusinessEntity<DataExportControl> {

	private OngoingExportLookup ongoingExport;

	private DateTime exportThroughDateTime;

	private InitialExportStatusLookup initialExportStatus;

	private DateTime creationDateTime;

	private ExportClassLookup exportClass;

	/**
	 * Key kept alongside businessObject; getDTO copies this id, not the entity.
	 */
	private BusinessObject_Id _id_businessObject;

	private BusinessObject businessObject;

	private MaintenanceObject_Id _id_maintenanceObject;

	private MaintenanceObject maintenanceObject;

	/**
	 * Raw log set that the logsList wrapper is built over; setRawLogs keeps the wrapper pointed at
	 * whichever set is current.
	 */
	private Set<DataExportControlLog> logs = new HashSet();

	private DataExportControlLogs logsList;

	public DataExportControl_Per() {
		// Freshness info is stored at construction, before any getter calls verifyFreshState.
		storePersistentFreshnessInfo(this);
	}

	/**
	 * Return Id of entity
	 */
	public DataExportControl_Id getId() {
		// The id lives in the superclass's private id slot rather than a field here;
		// setAbstractDTOValues writes the same slot.
		return (DataExportControl_Id) getPrivateId();
	}

	public void setId(DataExportControl_Id newId) {
		setPrivateId(newId);
	}

	/**
	 * Return ongoingExport field.
	 */
	public OngoingExportLookup getOngoingExport() {
		verifyFreshState();
		return ongoingExport;
	}

	/**
	 * Setters write directly, without a freshness check.
	 */
	public void setOngoingExport(OngoingExportLookup value) {
		ongoingExport = value;
	}

	/**
	 * Return exportThroughDateTime field.
	 */
	public DateTime getExportThroughDateTime() {
		verifyFreshState();
		return exportThroughDateTime;
	}

	public void setExportThroughDateTime(DateTime value) {
		exportThroughDateTime = value;
	}

	/**
	 * Return initialExportStatus field.
	 */
	public InitialExportStatusLookup getInitialExportStatus() {
		verifyFreshState();
		return initialExportStatus;
	}

	public void setInitialExportStatus(InitialExportStatusLookup value) {
		initialExportStatus = value;
	}

	/**
	 * Return creationDateTime field.
	 */
	public DateTime getCreationDateTime() {
		verifyFreshState();
		return creationDateTime;
	}

	public void setCreationDateTime(DateTime value) {
		creationDateTime = value;
	}

	/**
	 * Return exportClass field.
	 */
	public ExportClassLookup getExportClass() {
		verifyFreshState();
		return exportClass;
	}

	public void setExportClass(ExportClassLookup value) {
		exportClass = value;
	}

	/**
	 * Return businessObject foreign key field.
	 */
	public BusinessObject getBusinessObject() {
		verifyFreshState();
		return businessObject;
	}

	public void setBusinessObject(BusinessObject theValue) {
		businessObject = theValue;
		// A null entity clears the stored id as well, so getDTO reports no key for a removed
		// reference.
		_id_businessObject = theValue == null ? null : (theValue.getId());
	}

	/**
	 * Return maintenanceObject foreign key field.
	 */
	public MaintenanceObject getMaintenanceObject() {
		verifyFreshState();
		return maintenanceObject;
	}

	public void setMaintenanceObject(MaintenanceObject theValue) {
		maintenanceObject = theValue;
		_id_maintenanceObject = theValue == null ? null : (theValue.getId());
	}

	/**
	 * Set the data for this entity from DTO.
	 */
	public void setDTO(DataTransferObject<DataExportControl> dto) {
		setDTOEtc(dto);
	}

	/**
	 * Return data transfer object for this entity.
	 */
	public DataExportControl_DTO getDTO() {
		verifyFreshState();
		DataExportControl_DTO dto = new DataExportControl_DTO();
		dto.setId(getId());

		dto.setOngoingExport(ongoingExport);
		dto.setExportThroughDateTime(exportThroughDateTime);
		dto.setInitialExportStatus(initialExportStatus);
		dto.setCreationDateTime(creationDateTime);
		dto.setExportClass(exportClass);
		dto.setVersion(getVersion());
		dto.setBusinessObjectId(_id_businessObject);
		dto.setMaintenanceObjectId(_id_maintenanceObject);
		return dto;
	}

	public String entityName() {
		return "dataExportControl";
	}

	/**
	 * Returns logs field.
	 */
	public DataExportControlLogs getLogs() {
		verifyFreshState();
		// Created on first call and then reused, so every caller gets the same wrapper over logs.
		if (logsList == null)
			logsList = new DataExportControlLogs_Gen(this, logs);
		return logsList;
	}

	public Set<DataExportControlLog> getRawLogs() {
		return logs;
	}

	public void setRawLogs(Set<DataExportControlLog> newSet) {
		logs = newSet;
		// An existing wrapper is pointed at the new set; otherwise it would go on showing the old
		// one.
		if (logsList != null)
			((EntityList) logsList).updateRawList(logs);
	}

	public void delete() {
		executeDelete();
	}

	/**
	 * Sets the values for this entity. Returns old values in old DTO format.
	 */
	public DataTransferObject<DataExportControl> setAbstractDTOValues(
			DataTransferObject<DataExportControl> newDto) {
		DataExportControl_DTO dto = (DataExportControl_DTO) newDto;

		Id id = getPrivateId();
		// Counts as an add when there is no id yet or the id is null-valued, e.g. a brand new
		// entity whose private id is still null.
		boolean beingAdded = (id == null || id.isNull());

		verifyFreshState();

		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		DataExportControl_DTO oldDTO = null;
		// Old values are snapshotted before anything is overwritten, and only for changes with
		// change handling enabled; for an add oldDTO stays null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}

		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

		privateSetAbstractDTOValuesMiddle(beingAdded,
				DataExportControl_Id.NULL, dto, persistenceStrategy);

		Id proposedId = dto.getId();

		// When the strategy says not to set internal values, only the middle step above runs and
		// the fields keep their current values.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null-valued proposed id is stored as null.
			id = proposedId == null || proposedId.isNull() ? null : proposedId;
			setPrivateId(id);
			ongoingExport = dto.getOngoingExport();

			exportThroughDateTime = dto.getExportThroughDateTime();

			initialExportStatus = dto.getInitialExportStatus();

			creationDateTime = dto.getCreationDateTime();

			exportClass = dto.getExportClass();

			_id_businessObject = dto.getBusinessObjectId();
			// The key goes through validateForeignKeyExists before its entity is fetched.
			validateForeignKeyExists(_id_businessObject);
			// If the referenced business object is archived, the id stays stored but the entity
			// reference is set to null.
			try {
				businessObject = dto.fetchBusinessObject();
			} catch (EntityIsArchivedError error) {
				businessObject = null;
			}

			_id_maintenanceObject = dto.getMaintenanceObjectId();
			validateForeignKeyExists(_id_maintenanceObject);
			// Same archived handling for the maintenance object: the id is kept and the entity is
			// null.
			try {
				maintenanceObject = dto.fetchMaintenanceObject();
			} catch (EntityIsArchivedError error) {
				maintenanceObject = null;
			}

			// The DTO's version is passed on last, after all fields are set.
			touchVersion(dto.getVersion());
		}
		// Null for an add or when change handling is disabled; otherwise the values as they were
		// before this call.
		return oldDTO;
	}
}
