package com.norritec.base.domain.common.calendarDimension;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.FiscalQuarterNameLookup;
import com.norritec.base.api.lookup.MonthAbbreviationLookup;
import com.norritec.base.api.lookup.PeriodNameLookup;
import com.norritec.base.api.lookup.QuarterNameLookup;
import com.norritec.base.api.lookup.WeekdayLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;

/**
 * Calendar Dimension
 */

public class CalendarDimension_Per extends CalendarDimension_Impl implements CalendarDimension, FrameworkBusinessEntity<CalendarDimension> {

	/**
	 * Every field below is listed three times: in its getter and setter, in getDTO, and in the
	 * copy in setAbstractDTOValues. A field added here but left out of one of those lists is
	 * silently dropped on that path.
	 */
	private Date date;

	private BigInteger weekInYear;

	private BigInteger monthInYear;

	private Date yearStartDate;

	private Date weekStartDate;

	private BigInteger dayInWeek;

	private BigInteger quarterInYear;

	private Date fiscalYearStartDate;

	private MonthAbbreviationLookup monthName;

	private BigInteger periodKey;

	private BigInteger periodInQuarter;

	private BigInteger dayInYear;

	private BigInteger fiscalYear;

	private Date fiscalQuarterEndDate;

	private String weekName;

	private QuarterNameLookup quarterName;

	private Date periodStartDate;

	private BigInteger periodInYear;

	private Date quarterEndDate;

	private FiscalQuarterNameLookup fiscalQuarterName;

	private BigInteger year;

	private BigInteger monthInQuarter;

	private WeekdayLookup weekday;

	private Date quarterStartDate;

	private Date monthStartDate;

	private Date periodEndDate;

	private BigInteger quarterKey;

	private BigInteger monthKey;

	private BigInteger dayInMonth;

	private Date weekEndDate;

	private BigInteger weekKey;

	private BigInteger fiscalQuarterInYear;

	private Date fiscalYearEndDate;

	private Date monthEndDate;

	private Date fiscalQuarterStartDate;

	private Date yearEndDate;

	private BigInteger fiscalQuarterKey;

	private String yearName;

	private PeriodNameLookup periodName;

	private BigInteger dayInQuarter;

	/**
	 * Default constructor
	 */
	public CalendarDimension_Per() {
		// This stores the freshness info that every getter and getDTO checks through
		// verifyFreshState. Setters skip that check and write their field directly.
		storePersistentFreshnessInfo(this);
	}

	/**
	 * Returns the value of the 'Calendar Dimension' field.
	 */
	@Override
	public CalendarDimension_Id getId() {
		// The private id is cast to CalendarDimension_Id. An id of any other Id type stored
		// through setPrivateId would fail here with a ClassCastException.
		return (CalendarDimension_Id) getPrivateId();
	}

	/**
	 * Sets the value of the 'Calendar Dimension' field.
	 */
	public void setId(CalendarDimension_Id newId) {
		// The new id is stored without a freshness check or version change. A null here makes the
		// entity count as being added on the next setAbstractDTOValues.
		setPrivateId(newId);
	}

	/**
	 * Returns the value of the 'Date' field.
	 */
	@Override
	public Date getDate() {
		// The getters check freshness before every read, so a stale instance cannot be read field
		// by field.
		verifyFreshState();
		return date;
	}

	/**
	 * Sets the value of the 'Date' field.
	 */
	public void setDate(Date value) {		
		// The setters skip verifyFreshState and bump no version. They only replace the field, and
		// null is stored as given.
		date = value;
	}

	/**
	 * Returns the value of the 'Week in Year' field.
	 */
	@Override
	public BigInteger getWeekInYear() {
		verifyFreshState();
		return weekInYear;
	}

	/**
	 * Sets the value of the 'Week in Year' field.
	 */
	public void setWeekInYear(BigInteger value) {		
		weekInYear = value;
	}

	/**
	 * Returns the value of the 'Month in Year' field.
	 */
	@Override
	public BigInteger getMonthInYear() {
		verifyFreshState();
		return monthInYear;
	}

	/**
	 * Sets the value of the 'Month in Year' field.
	 */
	public void setMonthInYear(BigInteger value) {		
		monthInYear = value;
	}

	/**
	 * Returns the value of the 'Year Start Date' field.
	 */
	@Override
	public Date getYearStartDate() {
		verifyFreshState();
		return yearStartDate;
	}

	/**
	 * Sets the value of the 'Year Start Date' field.
	 */
	public void setYearStartDate(Date value) {		
		yearStartDate = value;
	}

	/**
	 * Returns the value of the 'Week Start Date' field.
	 */
	@Override
	public Date getWeekStartDate() {
		verifyFreshState();
		return weekStartDate;
	}

	/**
	 * Sets the value of the 'Week Start Date' field.
	 */
	public void setWeekStartDate(Date value) {		
		weekStartDate = value;
	}

	/**
	 * Returns the value of the 'Day in Week' field.
	 */
	@Override
	public BigInteger getDayInWeek() {
		verifyFreshState();
		return dayInWeek;
	}

	/**
	 * Sets the value of the 'Day in Week' field.
	 */
	public void setDayInWeek(BigInteger value) {		
		dayInWeek = value;
	}

	/**
	 * Returns the value of the 'Quarter in Year' field.
	 */
	@Override
	public BigInteger getQuarterInYear() {
		verifyFreshState();
		return quarterInYear;
	}

	/**
	 * Sets the value of the 'Quarter in Year' field.
	 */
	public void setQuarterInYear(BigInteger value) {		
		quarterInYear = value;
	}

	/**
	 * Returns the value of the 'Fiscal Year Start Date' field.
	 */
	@Override
	public Date getFiscalYearStartDate() {
		verifyFreshState();
		return fiscalYearStartDate;
	}

	/**
	 * Sets the value of the 'Fiscal Year Start Date' field.
	 */
	public void setFiscalYearStartDate(Date value) {		
		fiscalYearStartDate = value;
	}

	/**
	 * Returns the value of the 'Month Name' field.
	 */
	@Override
	public MonthAbbreviationLookup getMonthName() {
		verifyFreshState();
		return monthName;
	}

	/**
	 * Sets the value of the 'Month Name' field.
	 */
	public void setMonthName(MonthAbbreviationLookup value) {		
		monthName = value;
	}

	/**
	 * Returns the value of the 'Period Key' field.
	 */
	@Override
	public BigInteger getPeriodKey() {
		verifyFreshState();
		return periodKey;
	}

	/**
	 * Sets the value of the 'Period Key' field.
	 */
	public void setPeriodKey(BigInteger value) {		
		periodKey = value;
	}

	/**
	 * Returns the value of the 'Period in Quarter' field.
	 */
	@Override
	public BigInteger getPeriodInQuarter() {
		verifyFreshState();
		return periodInQuarter;
	}

	/**
	 * Sets the value of the 'Period in Quarter' field.
	 */
	public void setPeriodInQuarter(BigInteger value) {		
		periodInQuarter = value;
	}

	/**
	 * Returns the value of the 'Day in Year' field.
	 */
	@Override
	public BigInteger getDayInYear() {
		verifyFreshState();
		return dayInYear;
	}

	/**
	 * Sets the value of the 'Day in Year' field.
	 */
	public void setDayInYear(BigInteger value) {		
		dayInYear = value;
	}

	/**
	 * Returns the value of the 'Fiscal Year' field.
	 */
	@Override
	public BigInteger getFiscalYear() {
		verifyFreshState();
		return fiscalYear;
	}

	/**
	 * Sets the value of the 'Fiscal Year' field.
	 */
	public void setFiscalYear(BigInteger value) {		
		fiscalYear = value;
	}

	/**
	 * Returns the value of the 'Fiscal Quarter End Date' field.
	 */
	@Override
	public Date getFiscalQuarterEndDate() {
		verifyFreshState();
		return fiscalQuarterEndDate;
	}

	/**
	 * Sets the value of the 'Fiscal Quarter End Date' field.
	 */
	public void setFiscalQuarterEndDate(Date value) {		
		fiscalQuarterEndDate = value;
	}

	/**
	 * Returns the value of the 'Week Name' field.
	 */
	@Override
	public String getWeekName() {
		verifyFreshState();
		return weekName;
	}

	/**
	 * Sets the value of the 'Week Name' field.
	 */
	public void setWeekName(String value) {		
		weekName = value;
	}

	/**
	 * Returns the value of the 'Quarter Name' field.
	 */
	@Override
	public QuarterNameLookup getQuarterName() {
		verifyFreshState();
		return quarterName;
	}

	/**
	 * Sets the value of the 'Quarter Name' field.
	 */
	public void setQuarterName(QuarterNameLookup value) {		
		quarterName = value;
	}

	/**
	 * Returns the value of the 'Period Start Date' field.
	 */
	@Override
	public Date getPeriodStartDate() {
		verifyFreshState();
		return periodStartDate;
	}

	/**
	 * Sets the value of the 'Period Start Date' field.
	 */
	public void setPeriodStartDate(Date value) {		
		periodStartDate = value;
	}

	/**
	 * Returns the value of the 'Period In Year' field.
	 */
	@Override
	public BigInteger getPeriodInYear() {
		verifyFreshState();
		return periodInYear;
	}

	/**
	 * Sets the value of the 'Period In Year' field.
	 */
	public void setPeriodInYear(BigInteger value) {		
		periodInYear = value;
	}

	/**
	 * Returns the value of the 'Quarter End Date' field.
	 */
	@Override
	public Date getQuarterEndDate() {
		verifyFreshState();
		return quarterEndDate;
	}

	/**
	 * Sets the value of the 'Quarter End Date' field.
	 */
	public void setQuarterEndDate(Date value) {		
		quarterEndDate = value;
	}

	/**
	 * Returns the value of the 'Fiscal Quarter Name' field.
	 */
	@Override
	public FiscalQuarterNameLookup getFiscalQuarterName() {
		verifyFreshState();
		return fiscalQuarterName;
	}

	/**
	 * Sets the value of the 'Fiscal Quarter Name' field.
	 */
	public void setFiscalQuarterName(FiscalQuarterNameLookup value) {		
		fiscalQuarterName = value;
	}

	/**
	 * Returns the value of the 'Year' field.
	 */
	@Override
	public BigInteger getYear() {
		verifyFreshState();
		return year;
	}

	/**
	 * Sets the value of the 'Year' field.
	 */
	public void setYear(BigInteger value) {		
		year = value;
	}

	/**
	 * Returns the value of the 'Month in Quarter' field.
	 */
	@Override
	public BigInteger getMonthInQuarter() {
		verifyFreshState();
		return monthInQuarter;
	}

	/**
	 * Sets the value of the 'Month in Quarter' field.
	 */
	public void setMonthInQuarter(BigInteger value) {		
		monthInQuarter = value;
	}

	/**
	 * Returns the value of the 'Weekday' field.
	 */
	@Override
	public WeekdayLookup getWeekday() {
		verifyFreshState();
		return weekday;
	}

	/**
	 * Sets the value of the 'Weekday' field.
	 */
	public void setWeekday(WeekdayLookup value) {		
		weekday = value;
	}

	/**
	 * Returns the value of the 'Quarter Start Date' field.
	 */
	@Override
	public Date getQuarterStartDate() {
		verifyFreshState();
		return quarterStartDate;
	}

	/**
	 * Sets the value of the 'Quarter Start Date' field.
	 */
	public void setQuarterStartDate(Date value) {		
		quarterStartDate = value;
	}

	/**
	 * Returns the value of the 'Month Start Date' field.
	 */
	@Override
	public Date getMonthStartDate() {
		verifyFreshState();
		return monthStartDate;
	}

	/**
	 * Sets the value of the 'Month Start Date' field.
	 */
	public void setMonthStartDate(Date value) {		
		monthStartDate = value;
	}

	/**
	 * Returns the value of the 'Period End Date' field.
	 */
	@Override
	public Date getPeriodEndDate() {
		verifyFreshState();
		return periodEndDate;
	}

	/**
	 * Sets the value of the 'Period End Date' field.
	 */
	public void setPeriodEndDate(Date value) {		
		periodEndDate = value;
	}

	/**
	 * Returns the value of the 'Quarter Key' field.
	 */
	@Override
	public BigInteger getQuarterKey() {
		verifyFreshState();
		return quarterKey;
	}

	/**
	 * Sets the value of the 'Quarter Key' field.
	 */
	public void setQuarterKey(BigInteger value) {		
		quarterKey = value;
	}

	/**
	 * Returns the value of the 'Month Key' field.
	 */
	@Override
	public BigInteger getMonthKey() {
		verifyFreshState();
		return monthKey;
	}

	/**
	 * Sets the value of the 'Month Key' field.
	 */
	public void setMonthKey(BigInteger value) {		
		monthKey = value;
	}

	/**
	 * Returns the value of the 'Day In Month' field.
	 */
	@Override
	public BigInteger getDayInMonth() {
		verifyFreshState();
		return dayInMonth;
	}

	/**
	 * Sets the value of the 'Day In Month' field.
	 */
	public void setDayInMonth(BigInteger value) {		
		dayInMonth = value;
	}

	/**
	 * Returns the value of the 'Week End Date' field.
	 */
	@Override
	public Date getWeekEndDate() {
		verifyFreshState();
		return weekEndDate;
	}

	/**
	 * Sets the value of the 'Week End Date' field.
	 */
	public void setWeekEndDate(Date value) {		
		weekEndDate = value;
	}

	/**
	 * Returns the value of the 'Week Key' field.
	 */
	@Override
	public BigInteger getWeekKey() {
		verifyFreshState();
		return weekKey;
	}

	/**
	 * Sets the value of the 'Week Key' field.
	 */
	public void setWeekKey(BigInteger value) {		
		weekKey = value;
	}

	/**
	 * Returns the value of the 'Fiscal Quarter in Year' field.
	 */
	@Override
	public BigInteger getFiscalQuarterInYear() {
		verifyFreshState();
		return fiscalQuarterInYear;
	}

	/**
	 * Sets the value of the 'Fiscal Quarter in Year' field.
	 */
	public void setFiscalQuarterInYear(BigInteger value) {		
		fiscalQuarterInYear = value;
	}

	/**
	 * Returns the value of the 'Fiscal Year End Date' field.
	 */
	@Override
	public Date getFiscalYearEndDate() {
		verifyFreshState();
		return fiscalYearEndDate;
	}

	/**
	 * Sets the value of the 'Fiscal Year End Date' field.
	 */
	public void setFiscalYearEndDate(Date value) {		
		fiscalYearEndDate = value;
	}

	/**
	 * Returns the value of the 'Month End Date' field.
	 */
	@Override
	public Date getMonthEndDate() {
		verifyFreshState();
		return monthEndDate;
	}

	/**
	 * Sets the value of the 'Month End Date' field.
	 */
	public void setMonthEndDate(Date value) {		
		monthEndDate = value;
	}

	/**
	 * Returns the value of the 'Fiscal Quarter Start Date' field.
	 */
	@Override
	public Date getFiscalQuarterStartDate() {
		verifyFreshState();
		return fiscalQuarterStartDate;
	}

	/**
	 * Sets the value of the 'Fiscal Quarter Start Date' field.
	 */
	public void setFiscalQuarterStartDate(Date value) {		
		fiscalQuarterStartDate = value;
	}

	/**
	 * Returns the value of the 'Year End Date' field.
	 */
	@Override
	public Date getYearEndDate() {
		verifyFreshState();
		return yearEndDate;
	}

	/**
	 * Sets the value of the 'Year End Date' field.
	 */
	public void setYearEndDate(Date value) {		
		yearEndDate = value;
	}

	/**
	 * Returns the value of the 'Fiscal Quarter Key' field.
	 */
	@Override
	public BigInteger getFiscalQuarterKey() {
		verifyFreshState();
		return fiscalQuarterKey;
	}

	/**
	 * Sets the value of the 'Fiscal Quarter Key' field.
	 */
	public void setFiscalQuarterKey(BigInteger value) {		
		fiscalQuarterKey = value;
	}

	/**
	 * Returns the value of the 'Year Name' field.
	 */
	@Override
	public String getYearName() {
		verifyFreshState();
		return yearName;
	}

	/**
	 * Sets the value of the 'Year Name' field.
	 */
	public void setYearName(String value) {		
		yearName = value;
	}

	/**
	 * Returns the value of the 'Period Name' field.
	 */
	@Override
	public PeriodNameLookup getPeriodName() {
		verifyFreshState();
		return periodName;
	}

	/**
	 * Sets the value of the 'Period Name' field.
	 */
	public void setPeriodName(PeriodNameLookup value) {		
		periodName = value;
	}

	/**
	 * Returns the value of the 'Day In Quarter' field.
	 */
	@Override
	public BigInteger getDayInQuarter() {
		verifyFreshState();
		return dayInQuarter;
	}

	/**
	 * Sets the value of the 'Day In Quarter' field.
	 */
	public void setDayInQuarter(BigInteger value) {		
		dayInQuarter = value;
	}

	/**
	 * Populates the business object with values from the DTO.
	 */
	@Override
	public void setDTO(DataTransferObject<CalendarDimension> dto) {
		// All population from a DTO goes through setDTOEtc. This method adds no checks of its own.
		setDTOEtc(dto);
	}

	/**
	 * Returns a DTO representing this business object.
	 */
	@Override
	public CalendarDimension_DTO getDTO() {
		// One freshness check covers the whole snapshot, since the fields below are read directly
		// rather than through the getters.
		verifyFreshState();
		CalendarDimension_DTO dto = new CalendarDimension_DTO();
		// The id goes through getId, so it carries the same cast as getId. The version is set
		// last, from getVersion.
		dto.setId(getId());
		dto.setDate(date);
		dto.setWeekInYear(weekInYear);
		dto.setMonthInYear(monthInYear);
		dto.setYearStartDate(yearStartDate);
		dto.setWeekStartDate(weekStartDate);
		dto.setDayInWeek(dayInWeek);
		dto.setQuarterInYear(quarterInYear);
		dto.setFiscalYearStartDate(fiscalYearStartDate);
		dto.setMonthName(monthName);
		dto.setPeriodKey(periodKey);
		dto.setPeriodInQuarter(periodInQuarter);
		dto.setDayInYear(dayInYear);
		dto.setFiscalYear(fiscalYear);
		dto.setFiscalQuarterEndDate(fiscalQuarterEndDate);
		dto.setWeekName(weekName);
		dto.setQuarterName(quarterName);
		dto.setPeriodStartDate(periodStartDate);
		dto.setPeriodInYear(periodInYear);
		dto.setQuarterEndDate(quarterEndDate);
		dto.setFiscalQuarterName(fiscalQuarterName);
		dto.setYear(year);
		dto.setMonthInQuarter(monthInQuarter);
		dto.setWeekday(weekday);
		dto.setQuarterStartDate(quarterStartDate);
		dto.setMonthStartDate(monthStartDate);
		dto.setPeriodEndDate(periodEndDate);
		dto.setQuarterKey(quarterKey);
		dto.setMonthKey(monthKey);
		dto.setDayInMonth(dayInMonth);
		dto.setWeekEndDate(weekEndDate);
		dto.setWeekKey(weekKey);
		dto.setFiscalQuarterInYear(fiscalQuarterInYear);
		dto.setFiscalYearEndDate(fiscalYearEndDate);
		dto.setMonthEndDate(monthEndDate);
		dto.setFiscalQuarterStartDate(fiscalQuarterStartDate);
		dto.setYearEndDate(yearEndDate);
		dto.setFiscalQuarterKey(fiscalQuarterKey);
		dto.setYearName(yearName);
		dto.setPeriodName(periodName);
		dto.setDayInQuarter(dayInQuarter);
		// The version lets a DTO built here be compared with the stored row when it is passed back
		// through setAbstractDTOValues.
		dto.setVersion(getVersion());
		return dto;
	}

	/**
	 * Returns the name of this business object.
	 */
	@Override
	public String entityName() {
		// This name is a fixed constant and does not change with instance state.
		return "calendarDimension";
	}

	/**
	 * Removes the corresponding business object from the database.
	 */
	@Override
	public void delete() {
		// Removal goes through executeDelete. The fields are not cleared here.
		executeDelete();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public DataTransferObject<CalendarDimension> setAbstractDTOValues(DataTransferObject<CalendarDimension> newDto) {

		// Any DTO that is not a CalendarDimension_DTO fails this cast with a ClassCastException
		// before any state is read or changed.
		CalendarDimension_DTO dto = (CalendarDimension_DTO) newDto;
		Id id = this.getPrivateId();
		// An entity counts as new when it has no private id or only a null id. Line 865 stores a
		// null-or-empty proposed id as plain null, so the two checks stay consistent.
		boolean beingAdded = (id == null) || id.isNull();
		// The freshness check comes before getDTO and before the copy. A stale entity therefore
		// yields neither a snapshot nor an update.
		verifyFreshState();
		CalendarDimension_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();

		// A previous snapshot is taken only for an existing row with change handling enabled. It
		// must be built here, before the fields below are overwritten, because getDTO reads the
		// live fields. When the entity is being added, or change handling is off, null is
		// returned.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}

		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		// This runs before any field is copied, so it still sees this entity's current values.
		// CalendarDimension_Id.NULL is the null id for this entity type.
		privateSetAbstractDTOValuesMiddle(beingAdded, CalendarDimension_Id.NULL, dto, persistenceStrategy);

		// The proposed id is read only after the middle step has run.
		Id proposedId = dto.getId();

		// Fields, id and version change only when the persistence strategy allows it. Otherwise
		// the entity is left as it was and only the old snapshot (or null) is returned.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A proposed id that is null or a null id becomes null, so a later call sees the
			// entity as still being added.
			id = (proposedId != null && !proposedId.isNull()) ? proposedId : null;
			this.setPrivateId(id);

			// Each value is copied as-is, including nulls. A field the DTO leaves unset therefore
			// clears the matching field here.
			this.date = dto.getDate();
			this.weekInYear = dto.getWeekInYear();
			this.monthInYear = dto.getMonthInYear();
			this.yearStartDate = dto.getYearStartDate();
			this.weekStartDate = dto.getWeekStartDate();
			this.dayInWeek = dto.getDayInWeek();
			this.quarterInYear = dto.getQuarterInYear();
			this.fiscalYearStartDate = dto.getFiscalYearStartDate();
			this.monthName = dto.getMonthName();
			this.periodKey = dto.getPeriodKey();
			this.periodInQuarter = dto.getPeriodInQuarter();
			this.dayInYear = dto.getDayInYear();
			this.fiscalYear = dto.getFiscalYear();
			this.fiscalQuarterEndDate = dto.getFiscalQuarterEndDate();
			this.weekName = dto.getWeekName();
			this.quarterName = dto.getQuarterName();
			this.periodStartDate = dto.getPeriodStartDate();
			this.periodInYear = dto.getPeriodInYear();
			this.quarterEndDate = dto.getQuarterEndDate();
			this.fiscalQuarterName = dto.getFiscalQuarterName();
			this.year = dto.getYear();
			this.monthInQuarter = dto.getMonthInQuarter();
			this.weekday = dto.getWeekday();
			this.quarterStartDate = dto.getQuarterStartDate();
			this.monthStartDate = dto.getMonthStartDate();
			this.periodEndDate = dto.getPeriodEndDate();
			this.quarterKey = dto.getQuarterKey();
			this.monthKey = dto.getMonthKey();
			this.dayInMonth = dto.getDayInMonth();
			this.weekEndDate = dto.getWeekEndDate();
			this.weekKey = dto.getWeekKey();
			this.fiscalQuarterInYear = dto.getFiscalQuarterInYear();
			this.fiscalYearEndDate = dto.getFiscalYearEndDate();
			this.monthEndDate = dto.getMonthEndDate();
			this.fiscalQuarterStartDate = dto.getFiscalQuarterStartDate();
			this.yearEndDate = dto.getYearEndDate();
			this.fiscalQuarterKey = dto.getFiscalQuarterKey();
			this.yearName = dto.getYearName();
			this.periodName = dto.getPeriodName();
			this.dayInQuarter = dto.getDayInQuarter();

			// The version is taken from the DTO after all fields are copied. The DTO's version
			// therefore replaces this entity's version.
			this.touchVersion(dto.getVersion());
		}

		// This is null whenever the snapshot branch above was skipped, so callers must allow for a
		// null result.
		return oldDTO;
	}

}
