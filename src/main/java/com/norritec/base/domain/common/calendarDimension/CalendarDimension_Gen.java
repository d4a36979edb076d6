package com.norritec.base.domain.common.calendarDimension;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.lookup.FiscalQuarterNameLookup;
import com.norritec.base.api.lookup.MonthAbbreviationLookup;
import com.norritec.base.api.lookup.PeriodNameLookup;
import com.norritec.base.api.lookup.QuarterNameLookup;
import com.norritec.base.api.lookup.WeekdayLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;

/**
 *
 * The CalendarDimension table contains information describing individual calendar days over specified date ranges.
 *
 */
public abstract class CalendarDimension_Gen extends AbstractBusinessEntity<CalendarDimension> {

	/**
	 * Gets a reference to thisEntity object with the appropriate type.
	 */
	protected CalendarDimension thisEntity(){
		// The cast is unchecked and needs no override in each subclass. It succeeds only if the
		// runtime object also implements CalendarDimension; otherwise it throws
		// ClassCastException.
		return ((CalendarDimension)this);
	}

	/**
	 * Access the ID of the calendar dimension.
	 */
	public com.norritec.base.domain.common.calendarDimension.CalendarDimension_Id getId(){
		//begin Id.Accessor CM
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		//end Id.Accessor CM
	}

	/**
	 * Access the date of the calendar row.
	 */
	public Date getDate(){
		//begin Date.Accessor CM
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		//end Date.Accessor CM
	}

	/**
	 * Access the week of the month/year. This value is defined by the calendar dimension interface.
	 */
	public BigInteger getWeekInYear(){
		//begin WeekInYear.Accessor CM
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		//end WeekInYear.Accessor CM
	}

	/**
	 * Access the month in which the day falls within the year.
	 */
	public BigInteger getMonthInYear(){
		//begin MonthInYear.Accessor CM
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		//end MonthInYear.Accessor CM
	}

	/**
	 * Access the date of the first day of the year 
	 */
	public Date getYearStartDate(){
		//begin YearStartDate.Accessor CM
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		//end YearStartDate.Accessor CM
	}

	/**
	 * Access the date of the first day of the week that the row is in.
	 */
	public Date getWeekStartDate(){
		//begin WeekStartDate.Accessor CM
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		//end WeekStartDate.Accessor CM
	}

	/**
	 * Access the day within the week (1-7) of this surrogate key in base-time. Days start on Sunday which is value 1 and end on Saturday which is value 7.
	 */
	public BigInteger getDayInWeek(){
		//begin DayInWeek.Accessor CM
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		//end DayInWeek.Accessor CM
	}

	/**
	 * Access the quarter in which the day falls (1 2 3 4)
	 */
	public BigInteger getQuarterInYear(){
		//begin QuarterInYear.Accessor CM
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		//end QuarterInYear.Accessor CM
	}

	/**
	 * Access the date of the first day of the fiscal year
	 */
	public Date getFiscalYearStartDate(){
		//begin FiscalYearStartDate.Accessor CM
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		//end FiscalYearStartDate.Accessor CM
	}

	/**
	 * Access the name of month in which the day falls.
	 */
	public MonthAbbreviationLookup getMonthName(){
		//begin MonthName.Accessor CM
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		//end MonthName.Accessor CM
	}

	/**
	 * Access the period (monthly) key in base-time in which the day falls (YYYYMM). Periods represent months; the calendar's year starts from the first month. The period key is unique to this calendar.
	 */
	public BigInteger getPeriodKey(){
		//begin PeriodKey.Accessor CM
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		//end PeriodKey.Accessor CM
	}

	/**
	 * Access the period (monthly) in base-time for this row within the quarter.
	 */
	public BigInteger getPeriodInQuarter(){
		//begin PeriodInQuarter.Accessor CM
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		//end PeriodInQuarter.Accessor CM
	}

	/**
	 * Access the day within the year for this date. January 1 is starting day #1
	 */
	public BigInteger getDayInYear(){
		//begin DayInYear.Accessor CM
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		//end DayInYear.Accessor CM
	}

	/**
	 * Access the fiscal year ID for the day.
	 */
	public BigInteger getFiscalYear(){
		//begin FiscalYear.Accessor CM
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		//end FiscalYear.Accessor CM
	}

	/**
	 * Access the date of the last day of the fiscal quarter
	 */
	public Date getFiscalQuarterEndDate(){
		//begin FiscalQuarterEndDate.Accessor CM
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		//end FiscalQuarterEndDate.Accessor CM
	}

	/**
	 * Access the name of the week for the day. Week names are normally numbered sequentially within the year (e.g., week 1, week 2). Week naming sequence is defined by the calendar dimension interface
	 */
	public String getWeekName(){
		//begin WeekName.Accessor CM
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		//end WeekName.Accessor CM
	}

	/**
	 * Access the name of quarter in which the day falls.
	 */
	public QuarterNameLookup getQuarterName(){
		//begin QuarterName.Accessor CM
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		//end QuarterName.Accessor CM
	}

	/**
	 * Access the date of the first day of the period (monthly)
	 */
	public Date getPeriodStartDate(){
		//begin PeriodStartDate.Accessor CM
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		//end PeriodStartDate.Accessor CM
	}

	/**
	 * Access the period (month) within the year for this day.
	 */
	public BigInteger getPeriodInYear(){
		//begin PeriodInYear.Accessor CM
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		//end PeriodInYear.Accessor CM
	}

	/**
	 * Access the date of the last day of the quarter
	 */
	public Date getQuarterEndDate(){
		//begin QuarterEndDate.Accessor CM
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		//end QuarterEndDate.Accessor CM
	}

	/**
	 * Access the name of the fiscal quarter in which the day falls.
	 */
	public FiscalQuarterNameLookup getFiscalQuarterName(){
		//begin FiscalQuarterName.Accessor CM
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		//end FiscalQuarterName.Accessor CM
	}

	/**
	 * Access the year for the day
	 */
	public BigInteger getYear(){
		//begin Year.Accessor CM
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		//end Year.Accessor CM
	}

	/**
	 * Access the month (1, 2, 3) within the quarter for the day.
	 */
	public BigInteger getMonthInQuarter(){
		//begin MonthInQuarter.Accessor CM
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		//end MonthInQuarter.Accessor CM
	}

	/**
	 * Access the day name of week for the day. e.g. 1 =Sunday, 2= Monday etc. Day name sequence is defined by the calendar dimension interface.
	 */
	public WeekdayLookup getWeekday(){
		//begin Weekday.Accessor CM
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		//end Weekday.Accessor CM
	}

	/**
	 * Access the date of the first day of the quarter
	 */
	public Date getQuarterStartDate(){
		//begin QuarterStartDate.Accessor CM
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		//end QuarterStartDate.Accessor CM
	}

	/**
	 * Access the date of the first day of the month the row is in.
	 */
	public Date getMonthStartDate(){
		//begin MonthStartDate.Accessor CM
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		//end MonthStartDate.Accessor CM
	}

	/**
	 * Access the date of the last day of the period (monthly)
	 */
	public Date getPeriodEndDate(){
		//begin PeriodEndDate.Accessor CM
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		//end PeriodEndDate.Accessor CM
	}

	/**
	 * Access the surrogate key in base-time for the quarter (YYYYQ).
	 */
	public BigInteger getQuarterKey(){
		//begin QuarterKey.Accessor CM
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		//end QuarterKey.Accessor CM
	}

	/**
	 * Access the surrogate key for the month of the day in base-time (YYYYMM).
	 */
	public BigInteger getMonthKey(){
		//begin MonthKey.Accessor CM
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		//end MonthKey.Accessor CM
	}

	/**
	 * Access the day within the month for this date.
	 */
	public BigInteger getDayInMonth(){
		//begin DayInMonth.Accessor CM
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		//end DayInMonth.Accessor CM
	}

	/**
	 * Access the date of the last day of the week that the row is in.
	 */
	public Date getWeekEndDate(){
		//begin WeekEndDate.Accessor CM
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		//end WeekEndDate.Accessor CM
	}

	/**
	 * Access the surrogate key in base-calendar-time for the week of the day (YYYY0W).
	 */
	public BigInteger getWeekKey(){
		//begin WeekKey.Accessor CM
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		//end WeekKey.Accessor CM
	}

	/**
	 * Access the fiscal quarter (1 2 3 4) in which the day falls.
	 */
	public BigInteger getFiscalQuarterInYear(){
		//begin FiscalQuarterInYear.Accessor CM
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		//end FiscalQuarterInYear.Accessor CM
	}

	/**
	 * Access the date of the last day of the fiscal year
	 */
	public Date getFiscalYearEndDate(){
		//begin FiscalYearEndDate.Accessor CM
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		//end FiscalYearEndDate.Accessor CM
	}

	/**
	 * Access the date of the last day of the month the row is in.
	 */
	public Date getMonthEndDate(){
		//begin MonthEndDate.Accessor CM
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		//end MonthEndDate.Accessor CM
	}

	/**
	 * Access the date of the first day of the fiscal quarter
	 */
	public Date getFiscalQuarterStartDate(){
		//begin FiscalQuarterStartDate.Accessor CM
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		//end FiscalQuarterStartDate.Accessor CM
	}

	/**
	 * Access the date of the last day of the year
	 */
	public Date getYearEndDate(){
		//begin YearEndDate.Accessor CM
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		//end YearEndDate.Accessor CM
	}

	/**
	 * Access the surrogate key in base-time for the fiscal quarter.
	 */
	public BigInteger getFiscalQuarterKey(){
		//begin FiscalQuarterKey.Accessor CM
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		//end FiscalQuarterKey.Accessor CM
	}

	/**
	 * Access the name of the year for the day (e.g. 2018 2019).
	 */
	public String getYearName(){
		//begin YearName.Accessor CM
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		//end YearName.Accessor CM
	}

	/**
	 * Access the name of the period (monthly) in which the day falls.
	 */
	public PeriodNameLookup getPeriodName(){
		//begin PeriodName.Accessor CM
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		//end PeriodName.Accessor CM
	}

	/**
	 * Access the day of the quarter in which this surrogate key fall. Starts with 1 for beginning day of quarter.
	 */
	public BigInteger getDayInQuarter(){
		//begin DayInQuarter.Accessor CM
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		//end DayInQuarter.Accessor CM
	}

	/**
	 *
	 * This method will be used internally by the framework to set the DTO back to the implementation class while processing a dirty setter or getter.
	 *
	 */
	public void setDTO(CalendarDimension_DTO lowestDto){
		//begin setDTO.Setter
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		//end setDTO.Setter
	}

	/**
	 * Use to get a reference to the applicable DTO object in its current state.
	 */
	@Override
	public CalendarDimension_DTO getDTO() {
		//begin getDTO.Getter
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		//end getDTO.Getter
	}

	/**
	 * Use to have the business entity create or set its state from the DTO object passed to it in the method call.
	 */
	@Override
	public void setDTO(DataTransferObject <CalendarDimension> newDTO) {
		//begin setDTO(CalendarDimension_DTO).DataTransferObjectSetter
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		//end setDTO(CalendarDimension_DTO).DataTransferObjectSetter
	}

	/**
	 * Like every accessor and DTO method in this class, delete throws
	 * UnsupportedOperationException unless a subclass overrides it. CalendarDimension_Impl
	 * overrides nothing, so calling any of these on an instance that was not further subclassed
	 * fails at runtime. The begin/end marker lines bracket each body and should be kept intact
	 * when editing.
	 */
	public void delete() {
		//begin delete.Delete.CustomMethods
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		//end delete.Delete.CustomMethods
	}

	//begin Constants
	//end Constants
}
