/*
 * Holiday list of one work calendar, built over a set of children that the owner passes in. Every
 * DTO-based add gives the child a key made of the owner's id and a holiday date, creates the
 * entity from the DTO and adds it. Removal by key first loads the entity through that key.
 */
package com.norritec.base.domain.common.workCalendar;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * List of the CalendarHoliday children of one WorkCalendar, over the owner's raw set.
 */
public class WorkCalendarHolidays_Gen extends AbstractEntityList<CalendarHoliday> implements WorkCalendarHolidays {

	public WorkCalendarHolidays_Gen(BusinessEntity owner, Set<CalendarHoliday> theSet) {
		super(owner, theSet);
	}

	public WorkCalendar getOwner() {
		return (WorkCalendar) super.getAbstractOwner();
	}

	public CalendarHoliday add(CalendarHoliday_DTO childDTO, com.norritec.base.api.datatypes.Date holidayDate) {
		// Any id already on the DTO is replaced, so the child always belongs to this owner.
		childDTO.setId(new CalendarHoliday_Id(getOwner().getId(), holidayDate));
		CalendarHoliday child = childDTO.newEntity();
		add(child);
		return child;
	}

	/**
	 * Reuses the key parts of the DTO's own id.
	 */
	@Override
	public CalendarHoliday add(DataTransferObject dto) {
		CalendarHoliday_DTO childDTO = (CalendarHoliday_DTO) dto;
		CalendarHoliday_Id passedChildId = childDTO.getId();
		// A DTO without an id gets a null holiday date.
		return add(childDTO, passedChildId == null ? null : passedChildId.getHolidayDate());
	}

	@Override
	public boolean add(CalendarHoliday child) {
		return safeAdd(child);
	}

	@Override
	public boolean remove(CalendarHoliday child) {
		return safeRemove(child);
	}

	public boolean remove(CalendarHoliday_Id childId) {
		// Loads the entity through its key, then removes it like any other child.
		return remove(childId.getEntity());
	}

	@Override
	public boolean remove(EntityId anId) {
		return remove((CalendarHoliday) anId.getEntity());
	}

	public CalendarHoliday_DTO newChildDTO() {
		// The DTO is created by the current session.
		return (CalendarHoliday_DTO) SessionHolder.getSession().createDTO(CalendarHoliday.class);
	}
}
