package com.norritec.base.domain.common.calendarDimension;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.FiscalQuarterNameLookup;
import com.norritec.base.api.lookup.MonthAbbreviationLookup;
import com.norritec.base.api.lookup.PeriodNameLookup;
import com.norritec.base.api.lookup.QuarterNameLookup;
import com.norritec.base.api.lookup.WeekdayLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

/**
 * The Calendar Dimension data transfer object used for add and change
 * transactions.
 */
public class CalendarDimension_DTO extends
  AbstractDataTransferObject<CalendarDimension> implements Versioned
{

  /**
   * DATE.
   */
  private Date date = null;

  /**
   * WEEK_IN_YEAR.
   */
  private BigInteger weekInYear = BigInteger.ZERO;

  /**
   * MONTH_IN_YEAR.
   */
  private BigInteger monthInYear = BigInteger.ZERO;

  /**
   * YEAR_START_DATE.
   */
  private Date yearStartDate = null;

  /**
   * WEEK_START_DATE.
   */
  private Date weekStartDate = null;

  /**
   * DAY_IN_WEEK.
   */
  private BigInteger dayInWeek = BigInteger.ZERO;

  /**
   * QUARTER_IN_YEAR.
   */
  private BigInteger quarterInYear = BigInteger.ZERO;

  /**
   * FISCAL_YEAR_START_DATE.
   */
  private Date fiscalYearStartDate = null;

  /**
   * MONTH_NAME.
   */
  private MonthAbbreviationLookup monthName = LookupHelper.getLookupInstance(
    MonthAbbreviationLookup.class, "");

  /**
   * PERIOD_KEY.
   */
  private BigInteger periodKey = BigInteger.ZERO;

  /**
   * PERIOD_IN_QUARTER.
   */
  private BigInteger periodInQuarter = BigInteger.ZERO;

  /**
   * DAY_IN_YEAR.
   */
  private BigInteger dayInYear = BigInteger.ZERO;

  /**
   * FISCAL_YEAR.
   */
  private BigInteger fiscalYear = BigInteger.ZERO;

  /**
   * FISC_QUARTER_END_DATE.
   */
  private Date fiscalQuarterEndDate = null;

  /**
   * WEEK_NAME.
   */
  private String weekName = "";

  /**
   * QUARTER_NAME.
   */
  private QuarterNameLookup quarterName = LookupHelper.getLookupInstance(
    QuarterNameLookup.class, "");

  /**
   * PERIOD_START_DATE.
   */
  private Date periodStartDate = null;

  /**
   * PERIOD_IN_YEAR.
   */
  private BigInteger periodInYear = BigInteger.ZERO;

  /**
   * QUARTER_END_DATE.
   */
  private Date quarterEndDate = null;

  /**
   * FISC_QUARTER_NAME.
   */
  private FiscalQuarterNameLookup fiscalQuarterName = LookupHelper
    .getLookupInstance(FiscalQuarterNameLookup.class, "");

  /**
   * YEAR.
   */
  private BigInteger year = BigInteger.ZERO;

  /**
   * MONTH_IN_QUARTER.
   */
  private BigInteger monthInQuarter = BigInteger.ZERO;

  /**
   * WEEKDAY.
   */
  private WeekdayLookup weekday = LookupHelper.getLookupInstance(
    WeekdayLookup.class, "");

  /**
   * QUARTER_START_DATE.
   */
  private Date quarterStartDate = null;

  /**
   * MONTH_START_DATE.
   */
  private Date monthStartDate = null;

  /**
   * PERIOD_END_DATE.
   */
  private Date periodEndDate = null;

  /**
   * QUARTER_KEY.
   */
  private BigInteger quarterKey = BigInteger.ZERO;

  /**
   * MONTH_KEY.
   */
  private BigInteger monthKey = BigInteger.ZERO;

  /**
   * DAY_IN_MONTH.
   */
  private BigInteger dayInMonth = BigInteger.ZERO;

  /**
   * WEEK_END_DATE.
   */
  private Date weekEndDate = null;

  /**
   * WEEK_KEY.
   */
  private BigInteger weekKey = BigInteger.ZERO;

  /**
   * FISC_QUARTER_IN_YEAR.
   */
  private BigInteger fiscalQuarterInYear = BigInteger.ZERO;

  /**
   * FISCAL_YEAR_END_DATE.
   */
  private Date fiscalYearEndDate = null;

  /**
   * MONTH_END_DATE.
   */
  private Date monthEndDate = null;

  /**
   * FISC_QUARTER_START_DATE.
   */
  private Date fiscalQuarterStartDate = null;

  /**
   * YEAR_END_DATE.
   */
  private Date yearEndDate = null;

  /**
   * FISCAL_QUARTER_KEY.
   */
  private BigInteger fiscalQuarterKey = BigInteger.ZERO;

  /**
   * YEAR_NAME.
   */
  private String yearName = "";

  /**
   * PERIOD_NAME.
   */
  private PeriodNameLookup periodName = LookupHelper.getLookupInstance(
    PeriodNameLookup.class, "");

  /**
   * DAY_IN_QUARTER.
   */
  private BigInteger dayInQuarter = BigInteger.ZERO;

  /**
   * The version of this entity.
   */
  private long version;

  /**
    * @return the hard coded "calendarDimension".
    */
  @Override
  public String entityName()
  {
    // This is a fixed literal. Every instance reports the same name whatever its field values, and
    // changing the spelling or case changes what every caller of entityName receives.
    return "calendarDimension";
  }


  /**
   * Gets the ID of the entity.
   *
   * @return The ID of the entity
   */
  @Override
  public CalendarDimension_Id getId()
  {

    // The id is held by the inherited abstract holder and is narrowed here. The result is null
    // while no id has been set, because casting null succeeds. A holder that contains another id
    // class fails with ClassCastException on this call.
    return (CalendarDimension_Id)getAbstractId();
  }


  /**
   * Gets the version.
   *
   * @return The version
   */
  @Override
  public long getVersion()
  {

    // Version is a primitive long. It is 0 until setVersion is called, it can never be null, and
    // it is the value this class exposes through the Versioned contract.
    return this.version;
  }


  /**
   * Sets the version.
   *
   * @param newVersion The new value for version
   */
  public void setVersion(long newVersion)
  {

    // Any long is accepted, including zero and negative values. No ordering against the previous
    // value is enforced here.
    this.version = newVersion;
  }


  /**
   * Gets the date.
   *
   * @return The value for date
   */
  public Date getDate()
  {

    // Every Date field starts as null, unlike the BigInteger fields, which start at zero, and the
    // String fields, which start empty. Callers of this getter and of every other date getter must
    // handle null until a setter has run.
    return this.date;
  }


  /**
   * Sets the date.
   *
   * @param value The new value for date
   */
  public void setDate(Date value)
  {

    // Setters store the reference exactly as given, with no validation or copying. This one and
    // every other setter accept null, which replaces any default such as zero or an empty string.
    // After that, the matching getter returns null.
    this.date = value;
  }


  /**
   * Gets the weekInYear.
   *
   * @return The value for weekInYear
   */
  public BigInteger getWeekInYear()
  {

    // Every BigInteger field starts at BigInteger.ZERO. An unset count and a count explicitly set
    // to zero therefore read the same, and nothing in this class tells them apart.
    return this.weekInYear;
  }


  /**
   * Sets the weekInYear.
   *
   * @param value The new value for weekInYear
   */
  public void setWeekInYear(BigInteger value)
  {

    // BigInteger is immutable, so keeping the caller's instance cannot let later changes on the
    // caller's side alter this DTO.
    this.weekInYear = value;
  }


  /**
   * Gets the monthInYear.
   *
   * @return The value for monthInYear
   */
  public BigInteger getMonthInYear()
  {

    return this.monthInYear;
  }


  /**
   * Sets the monthInYear.
   *
   * @param value The new value for monthInYear
   */
  public void setMonthInYear(BigInteger value)
  {

    this.monthInYear = value;
  }


  /**
   * Gets the yearStartDate.
   *
   * @return The value for yearStartDate
   */
  public Date getYearStartDate()
  {

    return this.yearStartDate;
  }


  /**
   * Sets the yearStartDate.
   *
   * @param value The new value for yearStartDate
   */
  public void setYearStartDate(Date value)
  {

    this.yearStartDate = value;
  }


  /**
   * Gets the weekStartDate.
   *
   * @return The value for weekStartDate
   */
  public Date getWeekStartDate()
  {

    // The week start and end dates are separate fields set independently. Any ordering between
    // them, and any link to the date field, is left to whoever fills the DTO.
    return this.weekStartDate;
  }


  /**
   * Sets the weekStartDate.
   *
   * @param value The new value for weekStartDate
   */
  public void setWeekStartDate(Date value)
  {

    this.weekStartDate = value;
  }


  /**
   * Gets the dayInWeek.
   *
   * @return The value for dayInWeek
   */
  public BigInteger getDayInWeek()
  {

    return this.dayInWeek;
  }


  /**
   * Sets the dayInWeek.
   *
   * @param value The new value for dayInWeek
   */
  public void setDayInWeek(BigInteger value)
  {

    this.dayInWeek = value;
  }


  /**
   * Gets the quarterInYear.
   *
   * @return The value for quarterInYear
   */
  public BigInteger getQuarterInYear()
  {

    return this.quarterInYear;
  }


  /**
   * Sets the quarterInYear.
   *
   * @param value The new value for quarterInYear
   */
  public void setQuarterInYear(BigInteger value)
  {

    this.quarterInYear = value;
  }


  /**
   * Gets the fiscalYearStartDate.
   *
   * @return The value for fiscalYearStartDate
   */
  public Date getFiscalYearStartDate()
  {

    return this.fiscalYearStartDate;
  }


  /**
   * Sets the fiscalYearStartDate.
   *
   * @param value The new value for fiscalYearStartDate
   */
  public void setFiscalYearStartDate(Date value)
  {

    this.fiscalYearStartDate = value;
  }


  /**
   * Gets the monthName.
   *
   * @return The value for monthName
   */
  public MonthAbbreviationLookup getMonthName()
  {

    return this.monthName;
  }


  /**
   * Sets the monthName.
   *
   * @param value The new value for monthName
   */
  public void setMonthName(MonthAbbreviationLookup value)
  {

    this.monthName = value;
  }


  /**
   * Gets the periodKey.
   *
   * @return The value for periodKey
   */
  public BigInteger getPeriodKey()
  {

    return this.periodKey;
  }


  /**
   * Sets the periodKey.
   *
   * @param value The new value for periodKey
   */
  public void setPeriodKey(BigInteger value)
  {

    this.periodKey = value;
  }


  /**
   * Gets the periodInQuarter.
   *
   * @return The value for periodInQuarter
   */
  public BigInteger getPeriodInQuarter()
  {

    return this.periodInQuarter;
  }


  /**
   * Sets the periodInQuarter.
   *
   * @param value The new value for periodInQuarter
   */
  public void setPeriodInQuarter(BigInteger value)
  {

    this.periodInQuarter = value;
  }


  /**
   * Gets the dayInYear.
   *
   * @return The value for dayInYear
   */
  public BigInteger getDayInYear()
  {

    return this.dayInYear;
  }


  /**
   * Sets the dayInYear.
   *
   * @param value The new value for dayInYear
   */
  public void setDayInYear(BigInteger value)
  {

    this.dayInYear = value;
  }


  /**
   * Gets the fiscalYear.
   *
   * @return The value for fiscalYear
   */
  public BigInteger getFiscalYear()
  {

    return this.fiscalYear;
  }


  /**
   * Sets the fiscalYear.
   *
   * @param value The new value for fiscalYear
   */
  public void setFiscalYear(BigInteger value)
  {

    this.fiscalYear = value;
  }


  /**
   * Gets the fiscalQuarterEndDate.
   *
   * @return The value for fiscalQuarterEndDate
   */
  public Date getFiscalQuarterEndDate()
  {

    return this.fiscalQuarterEndDate;
  }


  /**
   * Sets the fiscalQuarterEndDate.
   *
   * @param value The new value for fiscalQuarterEndDate
   */
  public void setFiscalQuarterEndDate(Date value)
  {

    this.fiscalQuarterEndDate = value;
  }


  /**
   * Gets the weekName.
   *
   * @return The value for weekName
   */
  public String getWeekName()
  {

    // String fields begin as empty strings rather than null. An unset week name therefore reads as
    // empty until a setter stores another value, null included.
    return this.weekName;
  }


  /**
   * Sets the weekName.
   *
   * @param value The new value for weekName
   */
  public void setWeekName(String value)
  {

    this.weekName = value;
  }


  /**
   * Gets the quarterName.
   *
   * @return The value for quarterName
   */
  public QuarterNameLookup getQuarterName()
  {

    return this.quarterName;
  }


  /**
   * Sets the quarterName.
   *
   * @param value The new value for quarterName
   */
  public void setQuarterName(QuarterNameLookup value)
  {

    this.quarterName = value;
  }


  /**
   * Gets the periodStartDate.
   *
   * @return The value for periodStartDate
   */
  public Date getPeriodStartDate()
  {

    return this.periodStartDate;
  }


  /**
   * Sets the periodStartDate.
   *
   * @param value The new value for periodStartDate
   */
  public void setPeriodStartDate(Date value)
  {

    this.periodStartDate = value;
  }


  /**
   * Gets the periodInYear.
   *
   * @return The value for periodInYear
   */
  public BigInteger getPeriodInYear()
  {

    return this.periodInYear;
  }


  /**
   * Sets the periodInYear.
   *
   * @param value The new value for periodInYear
   */
  public void setPeriodInYear(BigInteger value)
  {

    this.periodInYear = value;
  }


  /**
   * Gets the quarterEndDate.
   *
   * @return The value for quarterEndDate
   */
  public Date getQuarterEndDate()
  {

    // The quarter, period, month and fiscal start and end dates follow the same pattern as the
    // week dates. Each is stored alone, and nothing here keeps a start on or before its end.
    return this.quarterEndDate;
  }


  /**
   * Sets the quarterEndDate.
   *
   * @param value The new value for quarterEndDate
   */
  public void setQuarterEndDate(Date value)
  {

    this.quarterEndDate = value;
  }


  /**
   * Gets the fiscalQuarterName.
   *
   * @return The value for fiscalQuarterName
   */
  public FiscalQuarterNameLookup getFiscalQuarterName()
  {

    return this.fiscalQuarterName;
  }


  /**
   * Sets the fiscalQuarterName.
   *
   * @param value The new value for fiscalQuarterName
   */
  public void setFiscalQuarterName(FiscalQuarterNameLookup value)
  {

    this.fiscalQuarterName = value;
  }


  /**
   * Gets the year.
   *
   * @return The value for year
   */
  public BigInteger getYear()
  {

    return this.year;
  }


  /**
   * Sets the year.
   *
   * @param value The new value for year
   */
  public void setYear(BigInteger value)
  {

    this.year = value;
  }


  /**
   * Gets the monthInQuarter.
   *
   * @return The value for monthInQuarter
   */
  public BigInteger getMonthInQuarter()
  {

    return this.monthInQuarter;
  }


  /**
   * Sets the monthInQuarter.
   *
   * @param value The new value for monthInQuarter
   */
  public void setMonthInQuarter(BigInteger value)
  {

    this.monthInQuarter = value;
  }


  /**
   * Gets the weekday.
   *
   * @return The value for weekday
   */
  public WeekdayLookup getWeekday()
  {

    return this.weekday;
  }


  /**
   * Sets the weekday.
   *
   * @param value The new value for weekday
   */
  public void setWeekday(WeekdayLookup value)
  {

    this.weekday = value;
  }


  /**
   * Gets the quarterStartDate.
   *
   * @return The value for quarterStartDate
   */
  public Date getQuarterStartDate()
  {

    return this.quarterStartDate;
  }


  /**
   * Sets the quarterStartDate.
   *
   * @param value The new value for quarterStartDate
   */
  public void setQuarterStartDate(Date value)
  {

    this.quarterStartDate = value;
  }


  /**
   * Gets the monthStartDate.
   *
   * @return The value for monthStartDate
   */
  public Date getMonthStartDate()
  {

    return this.monthStartDate;
  }


  /**
   * Sets the monthStartDate.
   *
   * @param value The new value for monthStartDate
   */
  public void setMonthStartDate(Date value)
  {

    this.monthStartDate = value;
  }


  /**
   * Gets the periodEndDate.
   *
   * @return The value for periodEndDate
   */
  public Date getPeriodEndDate()
  {

    return this.periodEndDate;
  }


  /**
   * Sets the periodEndDate.
   *
   * @param value The new value for periodEndDate
   */
  public void setPeriodEndDate(Date value)
  {

    this.periodEndDate = value;
  }


  /**
   * Gets the quarterKey.
   *
   * @return The value for quarterKey
   */
  public BigInteger getQuarterKey()
  {

    return this.quarterKey;
  }


  /**
   * Sets the quarterKey.
   *
   * @param value The new value for quarterKey
   */
  public void setQuarterKey(BigInteger value)
  {

    this.quarterKey = value;
  }


  /**
   * Gets the monthKey.
   *
   * @return The value for monthKey
   */
  public BigInteger getMonthKey()
  {

    return this.monthKey;
  }


  /**
   * Sets the monthKey.
   *
   * @param value The new value for monthKey
   */
  public void setMonthKey(BigInteger value)
  {

    this.monthKey = value;
  }


  /**
   * Gets the dayInMonth.
   *
   * @return The value for dayInMonth
   */
  public BigInteger getDayInMonth()
  {

    return this.dayInMonth;
  }


  /**
   * Sets the dayInMonth.
   *
   * @param value The new value for dayInMonth
   */
  public void setDayInMonth(BigInteger value)
  {

    this.dayInMonth = value;
  }


  /**
   * Gets the weekEndDate.
   *
   * @return The value for weekEndDate
   */
  public Date getWeekEndDate()
  {

    return this.weekEndDate;
  }


  /**
   * Sets the weekEndDate.
   *
   * @param value The new value for weekEndDate
   */
  public void setWeekEndDate(Date value)
  {

    this.weekEndDate = value;
  }


  /**
   * Gets the weekKey.
   *
   * @return The value for weekKey
   */
  public BigInteger getWeekKey()
  {

    return this.weekKey;
  }


  /**
   * Sets the weekKey.
   *
   * @param value The new value for weekKey
   */
  public void setWeekKey(BigInteger value)
  {

    this.weekKey = value;
  }


  /**
   * Gets the fiscalQuarterInYear.
   *
   * @return The value for fiscalQuarterInYear
   */
  public BigInteger getFiscalQuarterInYear()
  {

    return this.fiscalQuarterInYear;
  }


  /**
   * Sets the fiscalQuarterInYear.
   *
   * @param value The new value for fiscalQuarterInYear
   */
  public void setFiscalQuarterInYear(BigInteger value)
  {

    this.fiscalQuarterInYear = value;
  }


  /**
   * Gets the fiscalYearEndDate.
   *
   * @return The value for fiscalYearEndDate
   */
  public Date getFiscalYearEndDate()
  {

    return this.fiscalYearEndDate;
  }


  /**
   * Sets the fiscalYearEndDate.
   *
   * @param value The new value for fiscalYearEndDate
   */
  public void setFiscalYearEndDate(Date value)
  {

    this.fiscalYearEndDate = value;
  }


  /**
   * Gets the monthEndDate.
   *
   * @return The value for monthEndDate
   */
  public Date getMonthEndDate()
  {

    return this.monthEndDate;
  }


  /**
   * Sets the monthEndDate.
   *
   * @param value The new value for monthEndDate
   */
  public void setMonthEndDate(Date value)
  {

    this.monthEndDate = value;
  }


  /**
   * Gets the fiscalQuarterStartDate.
   *
   * @return The value for fiscalQuarterStartDate
   */
  public Date getFiscalQuarterStartDate()
  {

    return this.fiscalQuarterStartDate;
  }


  /**
   * Sets the fiscalQuarterStartDate.
   *
   * @param value The new value for fiscalQuarterStartDate
   */
  public void setFiscalQuarterStartDate(Date value)
  {

    this.fiscalQuarterStartDate = value;
  }


  /**
   * Gets the yearEndDate.
   *
   * @return The value for yearEndDate
   */
  public Date getYearEndDate()
  {

    return this.yearEndDate;
  }


  /**
   * Sets the yearEndDate.
   *
   * @param value The new value for yearEndDate
   */
  public void setYearEndDate(Date value)
  {

    this.yearEndDate = value;
  }


  /**
   * Gets the fiscalQuarterKey.
   *
   * @return The value for fiscalQuarterKey
   */
  public BigInteger getFiscalQuarterKey()
  {

    return this.fiscalQuarterKey;
  }


  /**
   * Sets the fiscalQuarterKey.
   *
   * @param value The new value for fiscalQuarterKey
   */
  public void setFiscalQuarterKey(BigInteger value)
  {

    this.fiscalQuarterKey = value;
  }


  /**
   * Gets the yearName.
   *
   * @return The value for yearName
   */
  public String getYearName()
  {

    return this.yearName;
  }


  /**
   * Sets the yearName.
   *
   * @param value The new value for yearName
   */
  public void setYearName(String value)
  {

    this.yearName = value;
  }


  /**
   * Gets the periodName.
   *
   * @return The value for periodName
   */
  public PeriodNameLookup getPeriodName()
  {

    return this.periodName;
  }


  /**
   * Sets the periodName.
   *
   * @param value The new value for periodName
   */
  public void setPeriodName(PeriodNameLookup value)
  {

    this.periodName = value;
  }


  /**
   * Gets the dayInQuarter.
   *
   * @return The value for dayInQuarter
   */
  public BigInteger getDayInQuarter()
  {

    return this.dayInQuarter;
  }


  /**
   * Sets the dayInQuarter.
   *
   * @param value The new value for dayInQuarter
   */
  public void setDayInQuarter(BigInteger value)
  {

    this.dayInQuarter = value;
  }


  /**
   * Creates a new instance of CalendarDimension.
   *
   * @return A new instance of CalendarDimension
   */
  @Override
  public CalendarDimension newEntity()
  {

    // The new entity comes from the inherited abstractNewEntity. It is typed as CalendarDimension
    // through the class's generic parameter, so no cast is needed. This class does no field
    // handling of its own before returning it.
    return abstractNewEntity();
  }
}
