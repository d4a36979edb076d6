/*
 * Abstract base for the data export control entity: its accessors, DTO conversion, log access and
 * delete all throw UnsupportedOperationException unless a subclass overrides them.
 * DataExportControl_Per, through DataExportControl_Impl, overrides every one of those throwing
 * methods with field-backed versions. Only thisEntity and the DTO-typed setDTO do work here, and
 * the latter just forwards to the generic setDTO. On an object where that is not overridden,
 * calling either setDTO still ends in the exception.
 */
package com.norritec.base.domain.dataExport.dataExportControl;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.ExportClassLookup;
import com.norritec.base.api.lookup.InitialExportStatusLookup;
import com.norritec.base.api.lookup.OngoingExportLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * Super class for entity: dataExportControl
 */

public abstract class DataExportControl_Gen extends
		AbstractBusinessEntity<DataExportControl>

{

	/**
	 * Returns this object as the entity
	 */
	protected DataExportControl thisEntity() {
		// The cast succeeds only when the runtime object implements DataExportControl, as
		// DataExportControl_Per does; this class does not declare that interface itself.
		return (DataExportControl) this;
	}

	/**
	 * Return Id of entity
	 */
	public DataExportControl_Id getId() {
		// Like the other throwing methods here, this marks a member the concrete persistent
		// subclass has to supply; reaching it means the subclass did not override it.
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Return ongoingExport field.
	 */
	public OngoingExportLookup getOngoingExport() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Return exportThroughDateTime field.
	 */
	public DateTime getExportThroughDateTime() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Return initialExportStatus field.
	 */
	public InitialExportStatusLookup getInitialExportStatus() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Return creationDateTime field.
	 */
	public DateTime getCreationDateTime() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Return exportClass field.
	 */
	public ExportClassLookup getExportClass() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Return businessObject foreign key field.
	 */
	public BusinessObject getBusinessObject() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Return maintenanceObject foreign key field.
	 */
	public MaintenanceObject getMaintenanceObject() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Set the data for this entity from DTO.
	 */
	public void setDTO(DataExportControl_DTO lowestDto) {

		// The cast to the generic DTO type selects the other setDTO overload; without it the call
		// would resolve back to this method and recurse without end.
		setDTO((DataTransferObject<DataExportControl>) lowestDto);
	}

	/**
	 * Return data transfer object for this entity.
	 */
	public DataExportControl_DTO getDTO() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Returns logs field.
	 */
	public DataExportControlLogs getLogs() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * DataExportControl_Per overrides this to apply the DTO through setDTOEtc.
	 */
	public void setDTO(DataTransferObject<DataExportControl> dto) {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");

	}

	/**
	 * Overridden in DataExportControl_Per to run executeDelete.
	 */
	public void delete() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

}
