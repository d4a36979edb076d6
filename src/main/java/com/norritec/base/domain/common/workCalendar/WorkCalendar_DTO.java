/*
 * Holds a work calendar's editable values apart from the entity: the version, the seven weekday
 * switches and the description, while the id is kept by the base class. Every weekday defaults to
 * Bool.FALSE, so a DTO left at its defaults marks no weekday as working. newEntity hands these
 * values to the base class to create the entity.
 */
package com.norritec.base.domain.common.workCalendar;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the workCalendar values between a service and the entity.
 */
public class WorkCalendar_DTO extends AbstractDataTransferObject<WorkCalendar> implements Versioned {

	/**
	 * Version value reported through the Versioned interface.
	 */
	private long version;
	private com.norritec.base.api.datatypes.Bool isSunday = com.norritec.base.api.datatypes.Bool.FALSE;
	private com.norritec.base.api.datatypes.Bool isMonday = com.norritec.base.api.datatypes.Bool.FALSE;
	private com.norritec.base.api.datatypes.Bool isTuesday = com.norritec.base.api.datatypes.Bool.FALSE;
	private com.norritec.base.api.datatypes.Bool isWednesday = com.norritec.base.api.datatypes.Bool.FALSE;
	private com.norritec.base.api.datatypes.Bool isThursday = com.norritec.base.api.datatypes.Bool.FALSE;
	private com.norritec.base.api.datatypes.Bool isFriday = com.norritec.base.api.datatypes.Bool.FALSE;
	private com.norritec.base.api.datatypes.Bool isSaturday = com.norritec.base.api.datatypes.Bool.FALSE;
	/**
	 * Starts empty rather than null.
	 */
	private String languageDescription = "";

	@Override
	public String entityName() {
		// The same entity name is returned by WorkCalendar_Id and by
		// WorkCalendar.EntityProperties.
		return "workCalendar";
	}

	@Override
	public WorkCalendar_Id getId() {
		// The base class's id is expected to be a WorkCalendar_Id, and anything else throws
		// ClassCastException.
		return (WorkCalendar_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public com.norritec.base.api.datatypes.Bool getIsSunday() {
		return isSunday;
	}

	public void setIsSunday(com.norritec.base.api.datatypes.Bool value) {
		this.isSunday = value;
	}

	public com.norritec.base.api.datatypes.Bool getIsMonday() {
		return isMonday;
	}

	public void setIsMonday(com.norritec.base.api.datatypes.Bool value) {
		this.isMonday = value;
	}

	public com.norritec.base.api.datatypes.Bool getIsTuesday() {
		return isTuesday;
	}

	public void setIsTuesday(com.norritec.base.api.datatypes.Bool value) {
		this.isTuesday = value;
	}

	public com.norritec.base.api.datatypes.Bool getIsWednesday() {
		return isWednesday;
	}

	public void setIsWednesday(com.norritec.base.api.datatypes.Bool value) {
		this.isWednesday = value;
	}

	public com.norritec.base.api.datatypes.Bool getIsThursday() {
		return isThursday;
	}

	public void setIsThursday(com.norritec.base.api.datatypes.Bool value) {
		this.isThursday = value;
	}

	public com.norritec.base.api.datatypes.Bool getIsFriday() {
		return isFriday;
	}

	public void setIsFriday(com.norritec.base.api.datatypes.Bool value) {
		this.isFriday = value;
	}

	public com.norritec.base.api.datatypes.Bool getIsSaturday() {
		return isSaturday;
	}

	public void setIsSaturday(com.norritec.base.api.datatypes.Bool value) {
		this.isSaturday = value;
	}

	public String getLanguageDescription() {
		return languageDescription;
	}

	public void setLanguageDescription(String value) {
		// The value passes through modifyVarCharString with the property name and the limit 60,
		// the same limit given to the description's metadata.
		this.languageDescription = modifyVarCharString("languageDescription", value, 60);
	}

	@Override
	public WorkCalendar newEntity() {
		return abstractNewEntity();
	}
}
