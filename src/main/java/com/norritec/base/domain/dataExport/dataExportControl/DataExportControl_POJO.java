/*
 * Plain bean holding a data export control row as Hibernate maps it: lookups as
 * HibernatePOJOLookup, date-times as DateTime, the business and maintenance objects as their POJO
 * classes, the id as DataExportControl_POJO_Id and log rows as an untyped Set. Each property has a
 * plain getter and setter with no checks, and version can also be written directly because the
 * field is public.
 */
package com.norritec.base.domain.dataExport.dataExportControl;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.businessObject.BusinessObject_POJO;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_POJO;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.util.HashSet;
import java.util.Set;

/**
 * Hibernate java object for data export control. The fields in the class
 * are mapped to columns in the table.
 */

public class DataExportControl_POJO {

	private DataExportControl_POJO_Id id;

	private HibernatePOJOLookup ongoingExport;

	private DateTime exportThroughDateTime;

	private HibernatePOJOLookup initialExportStatus;

	private DateTime creationDateTime;

	private HibernatePOJOLookup exportClass;

	private BusinessObject_POJO businessObject;

	private MaintenanceObject_POJO maintenanceObject;

	/**
	 * Starts as an empty HashSet, so on a new object getLogs returns a set rather than null until
	 * setLogs replaces it.
	 */
	private Set logs = new HashSet();

	/**
	 * Public as well as exposed through getVersion and setVersion; both paths read and write this
	 * same field.
	 */
	public long version;

	public DataExportControl_POJO_Id getId() {
		return id;
	}

	public void setId(DataExportControl_POJO_Id newId) {
		id = newId;
	}

	public HibernatePOJOLookup getOngoingExport() {
		return ongoingExport;
	}

	public void setOngoingExport(HibernatePOJOLookup value) {
		ongoingExport = value;
	}

	public DateTime getExportThroughDateTime() {
		return exportThroughDateTime;
	}

	public void setExportThroughDateTime(DateTime value) {
		exportThroughDateTime = value;
	}

	public HibernatePOJOLookup getInitialExportStatus() {
		return initialExportStatus;
	}

	public void setInitialExportStatus(HibernatePOJOLookup value) {
		initialExportStatus = value;
	}

	public DateTime getCreationDateTime() {
		return creationDateTime;
	}

	public void setCreationDateTime(DateTime value) {
		creationDateTime = value;
	}

	public HibernatePOJOLookup getExportClass() {
		return exportClass;
	}

	public void setExportClass(HibernatePOJOLookup value) {
		exportClass = value;
	}

	public BusinessObject_POJO getBusinessObject() {
		return businessObject;
	}

	public void setBusinessObject(BusinessObject_POJO theValue) {
		businessObject = theValue;
	}

	public MaintenanceObject_POJO getMaintenanceObject() {
		return maintenanceObject;
	}

	public void setMaintenanceObject(MaintenanceObject_POJO theValue) {
		maintenanceObject = theValue;
	}

	public Set getLogs() {
		return logs;
	}

	public void setLogs(Set newSet) {
		logs = newSet;
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	/**
	 * Calls toString on id directly, so id must be set before this is used; with no id the call
	 * throws NullPointerException.
	 */
	public String toString() {
		return "Entity: " + id.toString();
	}
}
