/*
 * Data transfer object for calendarHoliday. Beyond what AbstractDataTransferObject keeps, it holds
 * only the version. getId casts the base class's id to CalendarHoliday_Id, and newEntity delegates
 * to abstractNewEntity.
 */
package com.norritec.base.domain.common.workCalendar;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the calendarHoliday values between a service and the entity.
 */
public class CalendarHoliday_DTO extends AbstractDataTransferObject<CalendarHoliday> implements Versioned {

	private long version;

	@Override
	public String entityName() {
		return "calendarHoliday";
	}

	@Override
	public CalendarHoliday_Id getId() {
		return (CalendarHoliday_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	@Override
	public CalendarHoliday newEntity() {
		return abstractNewEntity();
	}
}
