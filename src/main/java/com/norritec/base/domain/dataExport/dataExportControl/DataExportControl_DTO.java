/*
 * Carries a data export control's values between the persistent entity and change handling: three
 * lookups, two date-times, a version, and ids for the business object and maintenance object it
 * refers to. Lookup fields start as instances from LookupHelper rather than null, while the
 * date-times and ids start null. Referenced entities are not held here; the fetch methods load
 * them from the stored ids on demand. DataExportControl_Per fills this object in getDTO and reads
 * it back, including the fetch methods, when a DTO is applied.
 */
package com.norritec.base.domain.dataExport.dataExportControl;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.ExportClassLookup;
import com.norritec.base.api.lookup.InitialExportStatusLookup;
import com.norritec.base.api.lookup.OngoingExportLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Data transfer object for Data Export Control
 */

public class DataExportControl_DTO extends
		AbstractDataTransferObject<DataExportControl> implements Versioned {

	/**
	 * Version for optimistic checks: DataExportControl_Per copies its version here in getDTO and
	 * passes this value to touchVersion when the DTO is applied.
	 */
	private long version;

	private OngoingExportLookup ongoingExport = LookupHelper
			.getLookupInstance(OngoingExportLookup.class, "");

	private DateTime exportThroughDateTime = null;

	private InitialExportStatusLookup initialExportStatus = LookupHelper
			.getLookupInstance(InitialExportStatusLookup.class, "");

	private DateTime creationDateTime = null;

	private ExportClassLookup exportClass = LookupHelper.getLookupInstance(
			ExportClassLookup.class, "");

	private BusinessObject_Id businessObjectId;

	private MaintenanceObject_Id maintenanceObjectId;

	/**
	 * Same entity name that DataExportControl_Id and DataExportControl_Per return.
	 */
	public String entityName() {
		return "dataExportControl";
	}

	public DataExportControl_Id getId() {
		return (DataExportControl_Id) getAbstractId();
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public OngoingExportLookup getOngoingExport() {
		return ongoingExport;
	}

	public void setOngoingExport(OngoingExportLookup value) {
		ongoingExport = value;
	}

	public DateTime getExportThroughDateTime() {
		return exportThroughDateTime;
	}

	public void setExportThroughDateTime(DateTime value) {
		exportThroughDateTime = value;
	}

	public InitialExportStatusLookup getInitialExportStatus() {
		return initialExportStatus;
	}

	public void setInitialExportStatus(InitialExportStatusLookup value) {
		initialExportStatus = value;
	}

	public DateTime getCreationDateTime() {
		return creationDateTime;
	}

	public void setCreationDateTime(DateTime value) {
		creationDateTime = value;
	}

	public ExportClassLookup getExportClass() {
		return exportClass;
	}

	public void setExportClass(ExportClassLookup value) {
		exportClass = value;
	}

	public BusinessObject_Id getBusinessObjectId() {
		return businessObjectId;
	}

	public void setBusinessObjectId(BusinessObject_Id theValue) {
		businessObjectId = theValue;
	}

	/**
	 * Returns null both for a missing id and for an id whose isNull is true, so getEntity runs
	 * only for a real key; DataExportControl_Per treats an EntityIsArchivedError thrown from here
	 * as having no business object.
	 */
	public BusinessObject fetchBusinessObject() {
		BusinessObject_Id fKey = getBusinessObjectId();
		if (fKey != null && !fKey.isNull()) {
			return fKey.getEntity();
		}
		return null;
	}

	public MaintenanceObject_Id getMaintenanceObjectId() {
		return maintenanceObjectId;
	}

	public void setMaintenanceObjectId(MaintenanceObject_Id theValue) {
		maintenanceObjectId = theValue;
	}

	/**
	 * Same null handling as fetchBusinessObject; the result becomes the entity's maintenanceObject
	 * reference when a DTO is applied.
	 */
	public MaintenanceObject fetchMaintenanceObject() {
		MaintenanceObject_Id fKey = getMaintenanceObjectId();
		if (fKey != null && !fKey.isNull()) {
			return fKey.getEntity();
		}
		return null;
	}

	@Override
	public DataExportControl newEntity() {
		return abstractNewEntity();
	}
}
