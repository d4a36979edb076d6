/*
 * Holds the column values of one calendar day as a mutable bean: an id, a version counter and a
 * flat set of date, number, text and lookup fields, each read and written through its own get/set
 * pair. Every setter stores the given reference as is, with no validation, copying or derivation.
 * As a result, related values such as dayInWeek and weekday, or periodKey and periodStartDate,
 * agree only if callers set them together. Fields do not depend on each other, so setters may run
 * in any order. The id is a CalendarDimension_POJO_Id, which names the same F1_DAY_KEY field as
 * the entity's CalendarDimension_Id.
 */
package com.norritec.base.domain.common.calendarDimension;

import com.norritec.base.support.api.HibernatePOJOLookup;

/*
 * Plain persistence object holding the CalendarDimension fields.
 */
public class CalendarDimension_POJO {
	
	/**
	 * Attribute for storing the Id of the entity
	 */
	private CalendarDimension_POJO_Id id;
	
	/**
	 * The day this row describes; it uses the platform's own Date type rather than java.util.Date,
	 * like every other date field here.
	 */
	private com.norritec.base.api.datatypes.Date date;

	/**
	 * Numeric columns are BigInteger objects, so null means the value was never set, which is
	 * distinct from zero.
	 */
	private java.math.BigInteger weekInYear;

	private java.math.BigInteger monthInYear;

	private com.norritec.base.api.datatypes.Date yearStartDate;

	private com.norritec.base.api.datatypes.Date weekStartDate;

	/**
	 * The entity documents 1 as Sunday through 7 as Saturday, but nothing here checks that range,
	 * so 0, 8 or null are stored unchanged.
	 */
	private java.math.BigInteger dayInWeek;

	private java.math.BigInteger quarterInYear;

	private com.norritec.base.api.datatypes.Date fiscalYearStartDate;

	/**
	 * Lookup columns (monthName, quarterName, fiscalQuarterName, weekday, periodName) are held as
	 * the generic HibernatePOJOLookup, while the entity's accessors return narrower types such as
	 * MonthAbbreviationLookup.
	 */
	private HibernatePOJOLookup monthName;

	/**
	 * Encoded as YYYYMM per the entity, so a day in March 2019 carries 201903.
	 */
	private java.math.BigInteger periodKey;

	private java.math.BigInteger periodInQuarter;

	private java.math.BigInteger dayInYear;

	private java.math.BigInteger fiscalYear;

	private com.norritec.base.api.datatypes.Date fiscalQuarterEndDate;

	/**
	 * Plain text rather than a lookup, so any string, including null, is accepted without a length
	 * or format check.
	 */
	private String weekName;

	private HibernatePOJOLookup quarterName;

	private com.norritec.base.api.datatypes.Date periodStartDate;

	private java.math.BigInteger periodInYear;

	private com.norritec.base.api.datatypes.Date quarterEndDate;

	private HibernatePOJOLookup fiscalQuarterName;

	private java.math.BigInteger year;

	private java.math.BigInteger monthInQuarter;

	private HibernatePOJOLookup weekday;

	private com.norritec.base.api.datatypes.Date quarterStartDate;

	private com.norritec.base.api.datatypes.Date monthStartDate;

	private com.norritec.base.api.datatypes.Date periodEndDate;

	/**
	 * Encoded as YYYYQ, so the first quarter of 2019 is 20191.
	 */
	private java.math.BigInteger quarterKey;

	/**
	 * Uses the same YYYYMM form as periodKey, but the two are stored separately and nothing here
	 * keeps them equal.
	 */
	private java.math.BigInteger monthKey;

	private java.math.BigInteger dayInMonth;

	private com.norritec.base.api.datatypes.Date weekEndDate;

	private java.math.BigInteger weekKey;

	private java.math.BigInteger fiscalQuarterInYear;

	private com.norritec.base.api.datatypes.Date fiscalYearEndDate;

	private com.norritec.base.api.datatypes.Date monthEndDate;

	private com.norritec.base.api.datatypes.Date fiscalQuarterStartDate;

	private com.norritec.base.api.datatypes.Date yearEndDate;

	private java.math.BigInteger fiscalQuarterKey;

	/**
	 * Free text like weekName; the year itself is held separately as a number in the year field.
	 */
	private String yearName;

	private HibernatePOJOLookup periodName;

	/**
	 * Counts from 1 on the first day of the quarter, per the entity's description.
	 */
	private java.math.BigInteger dayInQuarter;

	/**
	 * A primitive long, so it is never null and starts at 0 on a new object. Because it is public,
	 * it can be changed directly as well as through setVersion, and both paths write the same
	 * value.
	 */
	public long version;

	/**
	 * Returns the stored reference, which stays null until setId is called.
	 */
	public CalendarDimension_POJO_Id getId() {
		return id;
	}

	/**
	 * Replaces the id outright; toString reads this value.
	 */
	public void setId(CalendarDimension_POJO_Id newId) {
		this.id = newId;
	}

	public com.norritec.base.api.datatypes.Date getDate() {
		return date;
	}

	/**
	 * The reference is kept without copying, so the caller and this object share the same Date
	 * instance afterwards.
	 */
	public void setDate(com.norritec.base.api.datatypes.Date value) {
		this.date = value;
	}

	public java.math.BigInteger getWeekInYear() {
		return weekInYear;
	}

	public void setWeekInYear(java.math.BigInteger value) {
		this.weekInYear = value;
	}

	public java.math.BigInteger getMonthInYear() {
		return monthInYear;
	}

	public void setMonthInYear(java.math.BigInteger value) {
		this.monthInYear = value;
	}

	public com.norritec.base.api.datatypes.Date getYearStartDate() {
		return yearStartDate;
	}

	public void setYearStartDate(com.norritec.base.api.datatypes.Date value) {
		this.yearStartDate = value;
	}

	public com.norritec.base.api.datatypes.Date getWeekStartDate() {
		return weekStartDate;
	}

	public void setWeekStartDate(com.norritec.base.api.datatypes.Date value) {
		this.weekStartDate = value;
	}

	public java.math.BigInteger getDayInWeek() {
		return dayInWeek;
	}

	public void setDayInWeek(java.math.BigInteger value) {
		this.dayInWeek = value;
	}

	public java.math.BigInteger getQuarterInYear() {
		return quarterInYear;
	}

	public void setQuarterInYear(java.math.BigInteger value) {
		this.quarterInYear = value;
	}

	public com.norritec.base.api.datatypes.Date getFiscalYearStartDate() {
		return fiscalYearStartDate;
	}

	public void setFiscalYearStartDate(com.norritec.base.api.datatypes.Date value) {
		this.fiscalYearStartDate = value;
	}

	public HibernatePOJOLookup getMonthName() {
		return monthName;
	}

	public void setMonthName(HibernatePOJOLookup value) {
		this.monthName = value;
	}

	public java.math.BigInteger getPeriodKey() {
		return periodKey;
	}

	public void setPeriodKey(java.math.BigInteger value) {
		this.periodKey = value;
	}

	public java.math.BigInteger getPeriodInQuarter() {
		return periodInQuarter;
	}

	public void setPeriodInQuarter(java.math.BigInteger value) {
		this.periodInQuarter = value;
	}

	public java.math.BigInteger getDayInYear() {
		return dayInYear;
	}

	public void setDayInYear(java.math.BigInteger value) {
		this.dayInYear = value;
	}

	public java.math.BigInteger getFiscalYear() {
		return fiscalYear;
	}

	public void setFiscalYear(java.math.BigInteger value) {
		this.fiscalYear = value;
	}

	public com.norritec.base.api.datatypes.Date getFiscalQuarterEndDate() {
		return fiscalQuarterEndDate;
	}

	public void setFiscalQuarterEndDate(com.norritec.base.api.datatypes.Date value) {
		this.fiscalQuarterEndDate = value;
	}

	public String getWeekName() {
		return weekName;
	}

	public void setWeekName(String value) {
		this.weekName = value;
	}

	public HibernatePOJOLookup getQuarterName() {
		return quarterName;
	}

	public void setQuarterName(HibernatePOJOLookup value) {
		this.quarterName = value;
	}

	public com.norritec.base.api.datatypes.Date getPeriodStartDate() {
		return periodStartDate;
	}

	public void setPeriodStartDate(com.norritec.base.api.datatypes.Date value) {
		this.periodStartDate = value;
	}

	public java.math.BigInteger getPeriodInYear() {
		return periodInYear;
	}

	public void setPeriodInYear(java.math.BigInteger value) {
		this.periodInYear = value;
	}

	public com.norritec.base.api.datatypes.Date getQuarterEndDate() {
		return quarterEndDate;
	}

	public void setQuarterEndDate(com.norritec.base.api.datatypes.Date value) {
		this.quarterEndDate = value;
	}

	public HibernatePOJOLookup getFiscalQuarterName() {
		return fiscalQuarterName;
	}

	public void setFiscalQuarterName(HibernatePOJOLookup value) {
		this.fiscalQuarterName = value;
	}

	public java.math.BigInteger getYear() {
		return year;
	}

	public void setYear(java.math.BigInteger value) {
		this.year = value;
	}

	public java.math.BigInteger getMonthInQuarter() {
		return monthInQuarter;
	}

	public void setMonthInQuarter(java.math.BigInteger value) {
		this.monthInQuarter = value;
	}

	public HibernatePOJOLookup getWeekday() {
		return weekday;
	}

	public void setWeekday(HibernatePOJOLookup value) {
		this.weekday = value;
	}

	public com.norritec.base.api.datatypes.Date getQuarterStartDate() {
		return quarterStartDate;
	}

	public void setQuarterStartDate(com.norritec.base.api.datatypes.Date value) {
		this.quarterStartDate = value;
	}

	public com.norritec.base.api.datatypes.Date getMonthStartDate() {
		return monthStartDate;
	}

	public void setMonthStartDate(com.norritec.base.api.datatypes.Date value) {
		this.monthStartDate = value;
	}

	public com.norritec.base.api.datatypes.Date getPeriodEndDate() {
		return periodEndDate;
	}

	public void setPeriodEndDate(com.norritec.base.api.datatypes.Date value) {
		this.periodEndDate = value;
	}

	public java.math.BigInteger getQuarterKey() {
		return quarterKey;
	}

	public void setQuarterKey(java.math.BigInteger value) {
		this.quarterKey = value;
	}

	public java.math.BigInteger getMonthKey() {
		return monthKey;
	}

	public void setMonthKey(java.math.BigInteger value) {
		this.monthKey = value;
	}

	public java.math.BigInteger getDayInMonth() {
		return dayInMonth;
	}

	public void setDayInMonth(java.math.BigInteger value) {
		this.dayInMonth = value;
	}

	public com.norritec.base.api.datatypes.Date getWeekEndDate() {
		return weekEndDate;
	}

	public void setWeekEndDate(com.norritec.base.api.datatypes.Date value) {
		this.weekEndDate = value;
	}

	public java.math.BigInteger getWeekKey() {
		return weekKey;
	}

	public void setWeekKey(java.math.BigInteger value) {
		this.weekKey = value;
	}

	public java.math.BigInteger getFiscalQuarterInYear() {
		return fiscalQuarterInYear;
	}

	public void setFiscalQuarterInYear(java.math.BigInteger value) {
		this.fiscalQuarterInYear = value;
	}

	public com.norritec.base.api.datatypes.Date getFiscalYearEndDate() {
		return fiscalYearEndDate;
	}

	public void setFiscalYearEndDate(com.norritec.base.api.datatypes.Date value) {
		this.fiscalYearEndDate = value;
	}

	public com.norritec.base.api.datatypes.Date getMonthEndDate() {
		return monthEndDate;
	}

	public void setMonthEndDate(com.norritec.base.api.datatypes.Date value) {
		this.monthEndDate = value;
	}

	public com.norritec.base.api.datatypes.Date getFiscalQuarterStartDate() {
		return fiscalQuarterStartDate;
	}

	public void setFiscalQuarterStartDate(com.norritec.base.api.datatypes.Date value) {
		this.fiscalQuarterStartDate = value;
	}

	public com.norritec.base.api.datatypes.Date getYearEndDate() {
		return yearEndDate;
	}

	public void setYearEndDate(com.norritec.base.api.datatypes.Date value) {
		this.yearEndDate = value;
	}

	public java.math.BigInteger getFiscalQuarterKey() {
		return fiscalQuarterKey;
	}

	public void setFiscalQuarterKey(java.math.BigInteger value) {
		this.fiscalQuarterKey = value;
	}

	public String getYearName() {
		return yearName;
	}

	public void setYearName(String value) {
		this.yearName = value;
	}

	public HibernatePOJOLookup getPeriodName() {
		return periodName;
	}

	public void setPeriodName(HibernatePOJOLookup value) {
		this.periodName = value;
	}

	public java.math.BigInteger getDayInQuarter() {
		return dayInQuarter;
	}

	public void setDayInQuarter(java.math.BigInteger value) {
		this.dayInQuarter = value;
	}

	/**
	 * Reads the same value that the public field exposes.
	 */
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}
	
	/**
	 * Yields "Entity: " followed by the id's own text. The id must be set first, because
	 * id.toString() is called without a null check and raises NullPointerException on a null id.
	 */
	@Override
	public String toString() {
		return "Entity: " + id.toString();
	}
}
