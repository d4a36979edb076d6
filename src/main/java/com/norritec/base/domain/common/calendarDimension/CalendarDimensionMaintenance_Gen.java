package com.norritec.base.domain.common.calendarDimension;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.FiscalQuarterNameLookup;
import com.norritec.base.api.lookup.MonthAbbreviationLookup;
import com.norritec.base.api.lookup.PeriodNameLookup;
import com.norritec.base.api.lookup.QuarterNameLookup;
import com.norritec.base.api.lookup.WeekdayLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerHeaderField;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

/**
 * This class links the generic EntityPageMaintenance callbacks to CalendarDimension. Each final
 * override casts the framework's BusinessEntity, DataTransferObject or EntityId arguments to the
 * concrete types and forwards them to a protected hook of the same name. A subclass customises
 * read, add, change, delete or copy by overriding those typed hooks. They are empty here, so a
 * subclass that overrides none of them adds nothing to those steps. Marking the bridges final
 * keeps a subclass from replacing the cast-and-forward step itself. In STRUCTURE, F1_DAY_KEY is
 * the only field without a matching DTO getter, and the only one also listed in HEADER.
 */
abstract class CalendarDimensionMaintenance_Gen extends EntityPageMaintenance<CalendarDimension>
{
  /**
   * This is the entry point the framework calls after a read. It is final so that subclasses
   * override the typed afterReadRoot below and never this signature.
   */
  @Override
  protected final void afterReadRoot(
    DataElement targetElement,
    BusinessEntity sourceEntity
  )
  {
    // The framework hands over a plain BusinessEntity, and the cast on the forwarded argument is
    // what makes Java choose the CalendarDimension overload. Without the cast, only this generic
    // method matches the call, so it would call itself until the stack overflows. An entity of any
    // other class fails here with ClassCastException before the hook runs. A null entity passes
    // the cast and reaches the hook as null.
    afterReadRoot(targetElement, (CalendarDimension)sourceEntity);
  }


  /**
   * A change passes two objects, the DTO holding the incoming values and the entity as it stood
   * before the change. Both are narrowed so the typed hook can read the two sides without casting.
   */
  @Override
  protected final void beforeChangeRoot(
    DataElement sourceElement,
    DataTransferObject newDTO,
    BusinessEntity originalEntity
  )
  {
    // Both casts are needed for the same reason as in afterReadRoot. If either one is removed, the
    // generic signature is the only match and the call recurses into this method. A DTO that is
    // not a CalendarDimension_DTO, or an entity that is not a CalendarDimension, fails with
    // ClassCastException before the hook is reached.
    beforeChangeRoot(sourceElement,
      (CalendarDimension_DTO)newDTO,
      (CalendarDimension)originalEntity);
  }


  /**
   * This runs after the entity has been changed. It is final, like the other bridges, so the typed
   * hook is the only place to customise it.
   */
  @Override
  protected final void afterChangeRoot(
    DataElement sourceElement,
    BusinessEntity targetEntity
  )
  {
    // After a change, the entity is what gets forwarded, not a DTO. Its single cast keeps the call
    // on the typed overload.
    afterChangeRoot(sourceElement, (CalendarDimension)targetEntity);
  }


  /**
   * This runs before a new entity exists. It is final so the typed beforeAddRoot is the override
   * point.
   */
  @Override
  protected final void beforeAddRoot(
    DataElement sourceElement,
    DataTransferObject newDTO
  )
  {
    // An add has no existing entity, so only the DTO is narrowed. A DTO of another class fails
    // here with ClassCastException. A null DTO reaches the hook as null.
    beforeAddRoot(sourceElement, (CalendarDimension_DTO)newDTO);
  }


  /**
   * This runs once the new entity has been added. It is final for the same reason as the other
   * bridges.
   */
  @Override
  protected final void afterAddRoot(DataElement sourceElement,
    BusinessEntity newEntity)
  {
    // After an add, the newly created entity goes to the typed hook. As with the other bridges,
    // the cast is what prevents self-recursion.
    afterAddRoot(sourceElement, (CalendarDimension)newEntity);
  }


  /**
   * This runs before a delete. It is final so that subclasses override the typed
   * aboutToDeleteRoot.
   */
  @Override
  protected final void aboutToDeleteRoot(
    DataElement sourceElement,
    BusinessEntity targetEntity
  )
  {
    // The entity about to be deleted is narrowed and passed on. An entity of another class stops
    // the call with ClassCastException before the hook runs.
    aboutToDeleteRoot(sourceElement, (CalendarDimension)targetEntity);
  }


  /**
   * This is the framework's copy entry point. It is final so that custom copying goes through the
   * typed copyEntityRoot below.
   */
  @Override
  protected final CalendarDimension copyEntityRoot(
    CalendarDimension original,
    Map<String, Object> newIdFields,
    EntityId<? super CalendarDimension> newId,
    DataElementDefinition childDefinition
  )
  {
    // Only the id needs narrowing here, because the original entity is already typed by the class
    // parameter CalendarDimension. The cast from EntityId<? super CalendarDimension> to
    // CalendarDimension_Id also selects the typed overload. Any other id class fails with
    // ClassCastException, and a null id reaches the hook as null. Whatever the hook returns, null
    // included, goes back to the framework unchanged.
    return
      copyEntityRoot(original,
        newIdFields,
        (CalendarDimension_Id)newId,
        childDefinition);
  }


  /**
   * This method is called after reading the root business entity.  A checked
   * exception cannot be thrown from this method.  If a message needs to be
   * thrown, use addError to add that message.
   *
   * @param targetElement          The root data element in read mode
   * @param sourceCalendarDimension    The source entity
   *
   * @see EntityPageMaintenance#afterReadRoot(DataElement, BusinessEntity)
   */
  protected void afterReadRoot(
    DataElement targetElement,
    CalendarDimension sourceCalendarDimension
  )
  {
  }


  /**
   * This method is called before changing the root business entity.  A checked
   * exception can be thrown from this method.
   *
   * @param sourceElement          The root data element in change mode
   * @param newDTO                 The new DTO
   * @param originalCalendarDimension  The original entity
   *
   * @see EntityPageMaintenance#beforeChangeRoot(DataElement, DataTransferObject, BusinessEntity)
   */
  protected void beforeChangeRoot(
    DataElement sourceElement,
    CalendarDimension_DTO newDTO,
    CalendarDimension originalCalendarDimension
  )
  {
  }


  /**
   * This method is called after changing the root business entity.  A checked
   * exception cannot be thrown from this method.  If a message needs to be
   * thrown, use addError to add that message.
   *
   * @param sourceElement          The root data element in change mode
   * @param targetCalendarDimension    The target entity
   *
   * @see EntityPageMaintenance#afterChangeRoot(DataElement, BusinessEntity)
   */
  protected void afterChangeRoot(
    DataElement sourceElement,
    CalendarDimension targetCalendarDimension
  )
  {
  }


  /**
   * This method is called before adding a new business entity.  A checked
   * exception can be thrown from this method.
   *
   * @param sourceElement          The root data element in add mode
   * @param newDTO                 The new DTO
   *
   * @see EntityPageMaintenance#beforeAddRoot(DataElement, DataTransferObject)
   */
  protected void beforeAddRoot(DataElement sourceElement,
    CalendarDimension_DTO newDTO)
  {
  }


  /**
   * This method is called after adding a new business entity.  A checked
   * exception cannot be thrown from this method.  If a message needs to be
   * thrown, use addError to add that message.
   *
   * @param sourceElement          The root data element in add mode
   * @param newCalendarDimension      The new entity
   *
   * @see EntityPageMaintenance#afterAddRoot(DataElement, BusinessEntity)
   */
  protected void afterAddRoot(DataElement sourceElement,
    CalendarDimension newCalendarDimension)
  {
  }


  /**
   * This method is called before deleting a business entity.  A checked
   * exception can be thrown from this method.
   *
   * @param sourceElement          The data element in read mode
   * @param targetCalendarDimension    The source entity to delete
   *
   * @see EntityPageMaintenance#aboutToDeleteRoot(DataElement, BusinessEntity)
   */
  protected void aboutToDeleteRoot(
    DataElement sourceElement,
    CalendarDimension targetCalendarDimension
  )
  {
  }


  /**
   * This method is called by the framework in order to get the Source entity
   * for a copy.  By overriding this method, you can implement custom copy
   * functionality for a session with the page.  To override the source as a
   * whole entity, the entity must be loaded by the id provided.  To copy as
   * a root entity, and use the root as a skeleton, read the source entity
   * and return the results of a call to the super.  To create a new
   * entity as a copy, return the result of a call to the super.  To
   * shortcut the copy logic, either return a new entity on not call Super
   * to have it copy the data.  The Framework will automatically setup
   * default data on the returned entity.
   *
   * @param originalCalendarDimension The source entity to reference
   * @param newIdFields            The id fields for the new entity
   * @param newId                  The new ID object
   * @param childDefinition        The child definition of the root
   *
   * @return The new entity with as desired defaults/prepopulated data (if not
   *         null)
   *
   * @see EntityPageMaintenance#copyEntityRoot(BusinessEntity, Map, EntityId, DataElementDefinition)
   */
  protected CalendarDimension copyEntityRoot(
    CalendarDimension originalCalendarDimension,
    Map<String, Object> newIdFields,
    CalendarDimension_Id newId,
    DataElementDefinition childDefinition
  )
  {
    // The default copy hands every argument, unchanged, to the inherited privateCopyEntity and
    // returns its result. An override that wants this default and then adjusts the copy should
    // call super, as the description above says. One that returns its own entity skips the default
    // copy.
    return
      privateCopyEntity(originalCalendarDimension,
        newIdFields,
        newId,
        childDefinition);
  }


  /**
    * Interface used to hold all the named constants for the data structure
    * maintained by a page.
    */
  public interface STRUCTURE
  {
    /**
     * Attribute id referencing the highlight attribute mapped to  bo element
     * F1MONTH_ABBR in the root section of the Maintenance Object structure.
     * @see com.norritec.base.domain.common.calendarDimension.CalendarDimension_DTO#getMonthName()
     */
    public static final LookupRowField<MonthAbbreviationLookup,
    MonthAbbreviationLookup> F1MONTH_ABBR =
      new LookupRowField<MonthAbbreviationLookup,
      MonthAbbreviationLookup>("F1MONTH_ABBR");

    /**
     * Attribute id referencing the highlight attribute mapped to  bo element
     * F1_CAL_QUARTER_END_DT in the root section of the Maintenance Object structure.
     * @see com.norritec.base.domain.common.calendarDimension.CalendarDimension_DTO#getQuarterEndDate()
     */
    public static final DateRowField F1_CAL_QUARTER_END_DT =
      new DateRowField("F1_CAL_QUARTER_END_DT");

    /**
     * Attribute id referencing the highlight attribute mapped to  bo element
     * F1_CAL_QUARTER_FLG in the root section of the Maintenance Object structure.
     * @see com.norritec.base.domain.common.calendarDimension.CalendarDimension_DTO#getQuarterName()
     */
    public static final LookupRowField<QuarterNameLookup,
    QuarterNameLookup> F1_CAL_QUARTER_FLG =
      new LookupRowField<QuarterNameLookup,
      QuarterNameLookup>("F1_CAL_QUARTER_FLG");

    /**
     * Attribute id referencing the highlight attribute mapped to  bo element
     * F1_CAL_QUARTER_IN_YEAR in the root section of the Maintenance Object structure.
     * @see com.norritec.base.domain.common.calendarDimension.CalendarDimension_DTO#getQuarterInYear()
     */
    public static final BigIntegerRowField F1_CAL_QUARTER_IN_YEAR =
      new BigIntegerRowField("F1_CAL_QUARTER_IN_YEAR");

    /**
     * Attribute id referencing the highlight attribute mapped to  bo element
     * F1_CAL_QUARTER_KEY in the root section of the Maintenance Object structure.
     * @see com.norritec.base.domain.common.calendarDimension.CalendarDimension_DTO#getQuarterKey()
     */
    public static final BigIntegerRowField F1_CAL_QUARTER_KEY =
      new BigIntegerRowField("F1_CAL_QUARTER_KEY");

    /**
     * Attribute id referencing the highlight attribute mapped to  bo element
     * F1_CAL_QUARTER_START_DT in the root section of the Maintenance Object structure.
     * @see com.norritec.base.domain.common.calendarDimension.CalendarDimension_DTO#getQuarterStartDate()
     */
    public static final DateRowField F1_CAL_QUARTER_START_DT =
      new DateRowField("F1_CAL_QUARTER_START_DT");

    /**
     * Attribute id referencing the highlight attribute mapped to  bo element
     * F1_CAL_YEAR in the root section of the Maintenance Object structure.
     * @see com.norritec.base.domain.common.calendarDimension.CalendarDimension_DTO#getYear()
     */
    public static final BigIntegerRowField F1_CAL_YEAR =
      new BigIntegerRowField("F1_CAL_YEAR");

    /**
     * Attribute id referencing the highlight attribute mapped to  bo element
     * F1_CAL_YEAR_END_DT in the root section of the Maintenance Object structure.
     * @see com.norritec.base.domain.common.calendarDimension.CalendarDimension_DTO#getYearEndDate()
     */
    public static final DateRowField F1_CAL_YEAR_END_DT =
      new DateRowField("F1_CAL_YEAR_END_DT");

    /**
     * Attribute id referencing the highlight attribute mapped to  bo element
     * F1_CAL_YEAR_NAME in the root section of the Maintenance Object structure.
     * @see com.norritec.base.domain.common.calendarDimension.CalendarDimension_DTO#getYearName()
     */
    public static final StringRowField F1_CAL_YEAR_NAME =
      new StringRowField("F1_CAL_YEAR_NAME");

    /**
     * Attribute id referencing the highlight attribute mapped to  bo element
     * F1_CAL_YEAR_START_DT in the root section of the Maintenance Object structure.
     * @see com.norritec.base.domain.common.calendarDimension.CalendarDimension_DTO#getYearStartDate()
     */
    public static final DateRowField F1_CAL_YEAR_START_DT =
      new DateRowField("F1_CAL_YEAR_START_DT");

    /**
     * Attribute id referencing the highlight attribute mapped to  bo element
     * F1_DAY_DT in the root section of the Maintenance Object structure.
     * @see com.norritec.base.domain.common.calendarDimension.CalendarDimension_DTO#getDate()
     */
    public static final DateRowField F1_DAY_DT = new DateRowField("F1_DAY_DT");

    /**
     * Attribute id referencing the highlight attribute mapped to  bo element
     * F1_DAY_IN_MONTH in the root section of the Maintenance Object structure.
     * @see com.norritec.base.domain.common.calendarDimension.CalendarDimension_DTO#getDayInMonth()
     */
    public static final BigIntegerRowField F1_DAY_IN_MONTH =
      new BigIntegerRowField("F1_DAY_IN_MONTH");

    /**
     * Attribute id referencing the highlight attribute mapped to  bo element
     * F1_DAY_IN_QUARTER in the root section of the Maintenance Object structure.
     * @see com.norritec.base.domain.common.calendarDimension.CalendarDimension_DTO#getDayInQuarter()
     */
    public static final BigIntegerRowField F1_DAY_IN_QUARTER =
      new BigIntegerRowField("F1_DAY_IN_QUARTER");

    /**
     * Attribute id referencing the highlight attribute mapped to  bo element
     * F1_DAY_IN_WEEK in the root section of the Maintenance Object structure.
     * @see com.norritec.base.domain.common.calendarDimension.CalendarDimension_DTO#getDayInWeek()
     */
    public static final BigIntegerRowField F1_DAY_IN_WEEK =
      new BigIntegerRowField("F1_DAY_IN_WEEK");

    /**
     * Attribute id referencing the highlight attribute mapped to  bo element
     * F1_DAY_IN_YEAR in the root section of the Maintenance Object structure.
     * @see com.norritec.base.domain.common.calendarDimension.CalendarDimension_DTO#getDayInYear()
     */
    public static final BigIntegerRowField F1_DAY_IN_YEAR =
      new BigIntegerRowField("F1_DAY_IN_YEAR");

    /**
     * Attribute id referencing the highlight attribute mapped to  bo element
     * F1_DAY_KEY in the root section of the Maintenance Object structure.
     */
    public static final BigIntegerRowField F1_DAY_KEY =
      new BigIntegerRowField("F1_DAY_KEY");

    /**
     * Attribute id referencing the highlight attribute mapped to  bo element
     * F1_FISC_PERIOD_END_DT in the root section of the Maintenance Object structure.
     * @see com.norritec.base.domain.common.calendarDimension.CalendarDimension_DTO#getPeriodEndDate()
     */
    public static final DateRowField F1_FISC_PERIOD_END_DT =
      new DateRowField("F1_FISC_PERIOD_END_DT");

    /**
     * Attribute id referencing the highlight attribute mapped to  bo element
     * F1_FISC_PERIOD_FLG in the root section of the Maintenance Object structure.
     * @see com.norritec.base.domain.common.calendarDimension.CalendarDimension_DTO#getPeriodName()
     */
    public static final LookupRowField<PeriodNameLookup,
    PeriodNameLookup> F1_FISC_PERIOD_FLG =
      new LookupRowField<PeriodNameLookup,
      PeriodNameLookup>("F1_FISC_PERIOD_FLG");

    /**
     * Attribute id referencing the highlight attribute mapped to  bo element
     * F1_FISC_PERIOD_IN_QUARTER in the root section of the Maintenance Object structure.
     * @see com.norritec.base.domain.common.calendarDimension.CalendarDimension_DTO#getPeriodInQuarter()
     */
    public static final BigIntegerRowField F1_FISC_PERIOD_IN_QUARTER =
      new BigIntegerRowField("F1_FISC_PERIOD_IN_QUARTER");

    /**
     * Attribute id referencing the highlight attribute mapped to  bo element
     * F1_FISC_PERIOD_IN_YEAR in the root section of the Maintenance Object structure.
     * @see com.norritec.base.domain.common.calendarDimension.CalendarDimension_DTO#getPeriodInYear()
     */
    public static final BigIntegerRowField F1_FISC_PERIOD_IN_YEAR =
      new BigIntegerRowField("F1_FISC_PERIOD_IN_YEAR");

    /**
     * Attribute id referencing the highlight attribute mapped to  bo element
     * F1_FISC_PERIOD_KEY in the root section of the Maintenance Object structure.
     * @see com.norritec.base.domain.common.calendarDimension.CalendarDimension_DTO#getPeriodKey()
     */
    public static final BigIntegerRowField F1_FISC_PERIOD_KEY =
      new BigIntegerRowField("F1_FISC_PERIOD_KEY");

    /**
     * Attribute id referencing the highlight attribute mapped to  bo element
     * F1_FISC_PERIOD_START_DT in the root section of the Maintenance Object structure.
     * @see com.norritec.base.domain.common.calendarDimension.CalendarDimension_DTO#getPeriodStartDate()
     */
    public static final DateRowField F1_FISC_PERIOD_START_DT =
      new DateRowField("F1_FISC_PERIOD_START_DT");

    /**
     * Attribute id referencing the highlight attribute mapped to  bo element
     * F1_FISC_QUARTER_END_DT in the root section of the Maintenance Object structure.
     * @see com.norritec.base.domain.common.calendarDimension.CalendarDimension_DTO#getFiscalQuarterEndDate()
     */
    public static final DateRowField F1_FISC_QUARTER_END_DT =
      new DateRowField("F1_FISC_QUARTER_END_DT");

    /**
     * Attribute id referencing the highlight attribute mapped to  bo element
     * F1_FISC_QUARTER_FLG in the root section of the Maintenance Object structure.
     * @see com.norritec.base.domain.common.calendarDimension.CalendarDimension_DTO#getFiscalQuarterName()
     */
    public static final LookupRowField<FiscalQuarterNameLookup,
    FiscalQuarterNameLookup> F1_FISC_QUARTER_FLG =
      new LookupRowField<FiscalQuarterNameLookup,
      FiscalQuarterNameLookup>("F1_FISC_QUARTER_FLG");

    /**
     * Attribute id referencing the highlight attribute mapped to  bo element
     * F1_FISC_QUARTER_IN_YEAR in the root section of the Maintenance Object structure.
     * @see com.norritec.base.domain.common.calendarDimension.CalendarDimension_DTO#getFiscalQuarterInYear()
     */
    public static final BigIntegerRowField F1_FISC_QUARTER_IN_YEAR =
      new BigIntegerRowField("F1_FISC_QUARTER_IN_YEAR");

    /**
     * Attribute id referencing the highlight attribute mapped to  bo element
     * F1_FISC_QUARTER_KEY in the root section of the Maintenance Object structure.
     * @see com.norritec.base.domain.common.calendarDimension.CalendarDimension_DTO#getFiscalQuarterKey()
     */
    public static final BigIntegerRowField F1_FISC_QUARTER_KEY =
      new BigIntegerRowField("F1_FISC_QUARTER_KEY");

    /**
     * Attribute id referencing the highlight attribute mapped to  bo element
     * F1_FISC_QUARTER_START_DT in the root section of the Maintenance Object structure.
     * @see com.norritec.base.domain.common.calendarDimension.CalendarDimension_DTO#getFiscalQuarterStartDate()
     */
    public static final DateRowField F1_FISC_QUARTER_START_DT =
      new DateRowField("F1_FISC_QUARTER_START_DT");

    /**
     * Attribute id referencing the highlight attribute mapped to  bo element
     * F1_FISC_YEAR in the root section of the Maintenance Object structure.
     * @see com.norritec.base.domain.common.calendarDimension.CalendarDimension_DTO#getFiscalYear()
     */
    public static final BigIntegerRowField F1_FISC_YEAR =
      new BigIntegerRowField("F1_FISC_YEAR");

    /**
     * Attribute id referencing the highlight attribute mapped to  bo element
     * F1_FISC_YEAR_END_DT in the root section of the Maintenance Object structure.
     * @see com.norritec.base.domain.common.calendarDimension.CalendarDimension_DTO#getFiscalYearEndDate()
     */
    public static final DateRowField F1_FISC_YEAR_END_DT =
      new DateRowField("F1_FISC_YEAR_END_DT");

    /**
     * Attribute id referencing the highlight attribute mapped to  bo element
     * F1_FISC_YEAR_START_DT in the root section of the Maintenance Object structure.
     * @see com.norritec.base.domain.common.calendarDimension.CalendarDimension_DTO#getFiscalYearStartDate()
     */
    public static final DateRowField F1_FISC_YEAR_START_DT =
      new DateRowField("F1_FISC_YEAR_START_DT");

    /**
     * Attribute id referencing the highlight attribute mapped to  bo element
     * F1_MONTH_END_DT in the root section of the Maintenance Object structure.
     * @see com.norritec.base.domain.common.calendarDimension.CalendarDimension_DTO#getMonthEndDate()
     */
    public static final DateRowField F1_MONTH_END_DT =
      new DateRowField("F1_MONTH_END_DT");

    /**
     * Attribute id referencing the highlight attribute mapped to  bo element
     * F1_MONTH_IN_QUARTER in the root section of the Maintenance Object structure.
     * @see com.norritec.base.domain.common.calendarDimension.CalendarDimension_DTO#getMonthInQuarter()
     */
    public static final BigIntegerRowField F1_MONTH_IN_QUARTER =
      new BigIntegerRowField("F1_MONTH_IN_QUARTER");

    /**
     * Attribute id referencing the highlight attribute mapped to  bo element
     * F1_MONTH_IN_YEAR in the root section of the Maintenance Object structure.
     * @see com.norritec.base.domain.common.calendarDimension.CalendarDimension_DTO#getMonthInYear()
     */
    public static final BigIntegerRowField F1_MONTH_IN_YEAR =
      new BigIntegerRowField("F1_MONTH_IN_YEAR");

    /**
     * Attribute id referencing the highlight attribute mapped to  bo element
     * F1_MONTH_KEY in the root section of the Maintenance Object structure.
     * @see com.norritec.base.domain.common.calendarDimension.CalendarDimension_DTO#getMonthKey()
     */
    public static final BigIntegerRowField F1_MONTH_KEY =
      new BigIntegerRowField("F1_MONTH_KEY");

    /**
     * Attribute id referencing the highlight attribute mapped to  bo element
     * F1_MONTH_START_DT in the root section of the Maintenance Object structure.
     * @see com.norritec.base.domain.common.calendarDimension.CalendarDimension_DTO#getMonthStartDate()
     */
    public static final DateRowField F1_MONTH_START_DT =
      new DateRowField("F1_MONTH_START_DT");

    /**
     * Attribute id referencing the highlight attribute mapped to  bo element
     * F1_WEEKDAY_FLG in the root section of the Maintenance Object structure.
     * @see com.norritec.base.domain.common.calendarDimension.CalendarDimension_DTO#getWeekday()
     */
    public static final LookupRowField<WeekdayLookup,
    WeekdayLookup> F1_WEEKDAY_FLG =
      new LookupRowField<WeekdayLookup,
      WeekdayLookup>("F1_WEEKDAY_FLG");

    /**
     * Attribute id referencing the highlight attribute mapped to  bo element
     * F1_WEEK_END_DT in the root section of the Maintenance Object structure.
     * @see com.norritec.base.domain.common.calendarDimension.CalendarDimension_DTO#getWeekEndDate()
     */
    public static final DateRowField F1_WEEK_END_DT =
      new DateRowField("F1_WEEK_END_DT");

    /**
     * Attribute id referencing the highlight attribute mapped to  bo element
     * F1_WEEK_IN_YEAR in the root section of the Maintenance Object structure.
     * @see com.norritec.base.domain.common.calendarDimension.CalendarDimension_DTO#getWeekInYear()
     */
    public static final BigIntegerRowField F1_WEEK_IN_YEAR =
      new BigIntegerRowField("F1_WEEK_IN_YEAR");

    /**
     * Attribute id referencing the highlight attribute mapped to  bo element
     * F1_WEEK_KEY in the root section of the Maintenance Object structure.
     * @see com.norritec.base.domain.common.calendarDimension.CalendarDimension_DTO#getWeekKey()
     */
    public static final BigIntegerRowField F1_WEEK_KEY =
      new BigIntegerRowField("F1_WEEK_KEY");

    /**
     * Attribute id referencing the highlight attribute mapped to  bo element
     * F1_WEEK_NAME in the root section of the Maintenance Object structure.
     * @see com.norritec.base.domain.common.calendarDimension.CalendarDimension_DTO#getWeekName()
     */
    public static final StringRowField F1_WEEK_NAME =
      new StringRowField("F1_WEEK_NAME");

    /**
     * Attribute id referencing the highlight attribute mapped to  bo element
     * F1_WEEK_START_DT in the root section of the Maintenance Object structure.
     * @see com.norritec.base.domain.common.calendarDimension.CalendarDimension_DTO#getWeekStartDate()
     */
    public static final DateRowField F1_WEEK_START_DT =
      new DateRowField("F1_WEEK_START_DT");

    /**
     * Attribute id referencing the highlight attribute mapped to  bo element
     * VERSION in the root section of the Maintenance Object structure.
     * @see com.norritec.base.domain.common.calendarDimension.CalendarDimension_DTO#getVersion()
     */
    public static final BigIntegerRowField VERSION =
      new BigIntegerRowField("VERSION");

    /**
      * Interface used to hold the reference ids for highlight attributes.
      */
    public static interface HEADER
    {
      /**
       * Attribute ID referencing the highlight attribute mapped to  bo element
       * F1_DAY_KEY in the root section of the Maintenance Object structure.
       */
      public static final BigIntegerHeaderField F1_DAY_KEY =
      new BigIntegerHeaderField("F1_DAY_KEY");
    }
  }


  /**
    * Interface used to hold all the named constants for defaults which
    * were defined on the Maintenance Object data structure.
    */
  public interface DEFAULTS
  {
  }
}
