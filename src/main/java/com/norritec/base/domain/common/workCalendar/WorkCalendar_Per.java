/*
 * Persists a work calendar made of seven weekday work-day flags and a set of calendar holidays,
 * and copies them to and from WorkCalendar_DTO. Getters call verifyFreshState before reading,
 * while setters assign directly. setAbstractDTOValues takes a snapshot of the old DTO before it
 * overwrites the fields, and completeSetAbstractDTO passes the new DTO to the language entity
 * before it hands off to the superclass. The holidays set is shared with a list wrapper built on
 * first use, and setRawHolidays keeps that wrapper pointing at the current set. Each business-day
 * calculation is inherited, but every call is bracketed by interceptor notifications on the
 * current session.
 */
package com.norritec.base.domain.common.workCalendar;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.IDate;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;

import java.util.HashSet;
import java.util.Set;

/**
 * This is the persistent class for the work calendar entity.
 * It encapsulates attributes for an entity.
 * 
 * @see WorkCalendar_Impl
 */
public class WorkCalendar_Per extends WorkCalendar_Impl
    implements WorkCalendar, FrameworkBusinessEntity<WorkCalendar>
{
  /**
  * <dl><dt><b>isSunday</b></dt><dd>This indicator determines if Sunday is a work day or not.</dd></dl>
  * <dl><dt><b>isMonday</b></dt><dd>This indicator determines if Monday is a work day or not.</dd></dl>
  * <dl><dt><b>isTuesday</b></dt><dd>This indicator determines if Tuesday is a work day or not.</dd></dl>
  * <dl><dt><b>isWednesday</b></dt><dd>This indicator determines if Wednesday is a work day or not.</dd></dl>
  * <dl><dt><b>isThursday</b></dt><dd>This indicator determines if Thursday is a work day or not.</dd></dl>
  * <dl><dt><b>isFriday</b></dt><dd>This indicator determines if Friday is a work day or not.</dd></dl>
  * <dl><dt><b>isSaturday</b></dt><dd>This indicator determines if Saturday is a work day or not.</dd></dl>
  */
  private Bool isSunday;
  private Bool isMonday;
  private Bool isTuesday;
  private Bool isWednesday;
  private Bool isThursday;
  private Bool isFriday;
  private Bool isSaturday;

  /**
   * Backing set that holidaysList wraps. It starts empty in the constructor and is replaced only
   * through setRawHolidays.
   */
  private Set<CalendarHoliday> holidays;
  /**
   * Stays null until getHolidays first runs. From then on it wraps whichever set holidays refers
   * to.
   */
  private WorkCalendarHolidays holidaysList;

  public WorkCalendar_Per() {
    holidays = new HashSet<CalendarHoliday>();
    // Runs after holidays is set, so the entity is fully built when its freshness info is stored
    // for the later verifyFreshState checks.
    storePersistentFreshnessInfo(this);
  }

  public WorkCalendar_Id getId() {
    return (WorkCalendar_Id) getPrivateId();
  }

  public void setId(WorkCalendar_Id newId) {
    setPrivateId(newId);
  }

  public Bool getIsSunday() {
    verifyFreshState();
    return this.isSunday;
  }

  public void setIsSunday(Bool value) {
    this.isSunday = value;
  }

  public Bool getIsMonday() {
    verifyFreshState();
    return this.isMonday;
  }

  public void setIsMonday(Bool value) {
    this.isMonday = value;
  }

  public Bool getIsTuesday() {
    verifyFreshState();
    return this.isTuesday;
  }

  public void setIsTuesday(Bool value) {
    this.isTuesday = value;
  }

  public Bool getIsWednesday() {
    verifyFreshState();
    return this.isWednesday;
  }

  public void setIsWednesday(Bool value) {
    this.isWednesday = value;
  }

  public Bool getIsThursday() {
    verifyFreshState();
    return this.isThursday;
  }

  public void setIsThursday(Bool value) {
    this.isThursday = value;
  }

  public Bool getIsFriday() {
    verifyFreshState();
    return this.isFriday;
  }

  public void setIsFriday(Bool value) {
    this.isFriday = value;
  }

  public Bool getIsSaturday() {
    verifyFreshState();
    return this.isSaturday;
  }

  public void setIsSaturday(Bool value) {
    this.isSaturday = value;
  }

  public void setDTO(DataTransferObject<WorkCalendar> dto) {
    setDTOEtc(dto);
  }

  /**
   * Reads the fields directly rather than through the getters, so the freshness check runs only
   * once. The language description comes from the language entity and is null when there is none.
   */
  public WorkCalendar_DTO getDTO() {
    verifyFreshState();
    WorkCalendar_DTO dto = new WorkCalendar_DTO();
    dto.setId(getId());
    dto.setIsSunday(isSunday);
    dto.setIsMonday(isMonday);
    dto.setIsTuesday(isTuesday);
    dto.setIsWednesday(isWednesday);
    dto.setIsThursday(isThursday);
    dto.setIsFriday(isFriday);
    dto.setIsSaturday(isSaturday);
    dto.setVersion(getVersion());
    dto.setLanguageDescription(fetchLanguageDescription());
    return dto;
  }

  public String entityName() {
    return "workCalendar";
  }

  /**
   * The wrapper is built once and reused. Later calls return the same object even after
   * setRawHolidays, which repoints it rather than rebuilding it.
   */
  public WorkCalendarHolidays getHolidays() {
    verifyFreshState();
    if (holidaysList == null) {
      holidaysList = new WorkCalendarHolidays_Gen(this, holidays);
    }
    return holidaysList;
  }

  public Set<CalendarHoliday> getRawHolidays() {
    return holidays;
  }

  /**
   * If the wrapper already exists, updateRawList points it at the new set, so getHolidays and
   * getRawHolidays see the same collection. Otherwise the next getHolidays call wraps the new set.
   */
  public void setRawHolidays(Set<CalendarHoliday> newSet) {
    this.holidays = newSet;
    if (holidaysList != null) {
      ((EntityList) holidaysList).updateRawList(holidays);
    }
  }

  public Class getLanguageEntityIdClass() {
    return WorkCalendar_LanguageId.class;
  }

  /**
   * Return this object's associated language entity.
   */
  public WorkCalendar_Language fetchLanguageEntity() {
    verifyFreshState();
    return (WorkCalendar_Language) super.fetchAbstractLanguageEntity();
  }

  @Override
  public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
    // This entity's id is written into the new DTO before the language entity receives it, so any
    // id the caller put there is overwritten.
    WorkCalendar_DTO thisNewDTO = (WorkCalendar_DTO) newDTO;
    thisNewDTO.setId(this.getId());
    WorkCalendar_Language languageEntity = fetchLanguageEntity();
    if (languageEntity != null) {
      languageEntity.setDTO(thisNewDTO);
    }

    // The superclass step runs last, after the language entity has already taken the new values.
    super.completeSetAbstractDTO(newDTO, oldDTO);
  }

  public String fetchLanguageDescription() {
    verifyFreshState();
    WorkCalendar_Language languageEntity = fetchLanguageEntity();
    return languageEntity == null ? null : languageEntity.getDescription();
  }

  public void delete() {
    executeDelete();
  }

  /**
   * Populate this object's internal values from the given DTO.  If the given
   * dto has a non-null id, use it for this object's id.
   */
  public DataTransferObject<WorkCalendar> setAbstractDTOValues(DataTransferObject<WorkCalendar> newDto) {

    WorkCalendar_DTO dto = (WorkCalendar_DTO) newDto;

    // first find out if we're being added or changed.

    Id id = (Id) getPrivateId();
    // A missing id or an Id whose isNull is true both mean this is an add. Any other id means this
    // is a change.
    boolean beingAdded = id == null || id.isNull();

    // Create a snapshot of the old DTO only if we're being changed and change
    // handling is not disabled.

    verifyFreshState();
    WorkCalendar_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) getSession();

    // Adds, and changes made while change handling is disabled, leave oldDTO null, and that null
    // is what the method returns.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled())
    {
      // Must stay ahead of the field copy below, or the snapshot would hold the new values instead
      // of the old ones.
      oldDTO = (WorkCalendar_DTO) getDTO();
    }

    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

    // Runs before the id and flags are copied, so it still sees the entity's previous state.
    // WorkCalendar_Id.NULL is passed as this entity type's empty id.
    privateSetAbstractDTOValuesMiddle(beingAdded, WorkCalendar_Id.NULL, dto, 
      persistenceStrategy);

    Id proposedId = dto.getId();

    // When the strategy says not to set internal values, the id, flags and version stay unchanged,
    // but the old snapshot is still returned.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A DTO whose id is null or null-valued clears the entity's id. For example, an add whose
      // DTO carries an empty id ends with setPrivateId(null).
      if (proposedId == null || proposedId.isNull()) {
        // No usable id was provided.
        id = null;
      }
      else {
        // Use the Id provided.
        id = proposedId;
      }

      setPrivateId(id);

      // Copy the values from the DTO to the entity.
      this.isSunday = dto.getIsSunday();
      this.isMonday = dto.getIsMonday();
      this.isTuesday = dto.getIsTuesday();
      this.isWednesday = dto.getIsWednesday();
      this.isThursday = dto.getIsThursday();
      this.isFriday = dto.getIsFriday();
      this.isSaturday = dto.getIsSaturday();
      // The version comes from the DTO and is applied only inside this branch, together with the
      // flags.
      touchVersion(dto.getVersion());
    }
    return oldDTO;
  }

  @Override
  public boolean isBusinessDay(IDate aDate) {
    // The lookup key is the method name plus its full parameter types. It has to match exactly,
    // since the Date and DateTime overloads differ only in that part.
    BusinessMethodInterceptor __interceptor =
        BusinessMethodInterceptorRegistry.get("workCalendar_isBusinessDay(com.norritec.base.api.datatypes.IDate)");
    FrameworkSession __session = (FrameworkSession) SessionHolder.getSession();
    // The intercepted notice is sent before the superclass runs, and the returned notice goes in
    // the finally block. This keeps the two paired even when the calculation throws.
    __session.notifyBusinessMethodIntercepted(__interceptor);
    try {
      return super.isBusinessDay(aDate);
    }
    finally {
      __session.notifyBusinessMethodReturned(__interceptor);
    }
  }

  @Override
  public Date addBusinessDays(Date startDate, int numDays) {
    // Same pattern as isBusinessDay, keyed to the Date overload with an int day count.
    BusinessMethodInterceptor __interceptor =
        BusinessMethodInterceptorRegistry.get("workCalendar_addBusinessDays(com.norritec.base.api.datatypes.Date,int)");
    FrameworkSession __session = (FrameworkSession) SessionHolder.getSession();
    __session.notifyBusinessMethodIntercepted(__interceptor);
    try {
      return super.addBusinessDays(startDate, numDays);
    }
    finally {
      __session.notifyBusinessMethodReturned(__interceptor);
    }
  }

  @Override
  public int numberBusinessDaysBetween(Date aStartDate, Date anEndDate) {
    // Same pattern, keyed to the overload that counts business days between two Date values.
    BusinessMethodInterceptor __interceptor =
        BusinessMethodInterceptorRegistry.get("workCalendar_numberBusinessDaysBetween(com.norritec.base.api.datatypes.Date,com.norritec.base.api.datatypes.Date)");
    FrameworkSession __session = (FrameworkSession) SessionHolder.getSession();
    __session.notifyBusinessMethodIntercepted(__interceptor);
    try {
      return super.numberBusinessDaysBetween(aStartDate, anEndDate);
    }
    finally {
      __session.notifyBusinessMethodReturned(__interceptor);
    }
  }

  @Override
  public DateTime addBusinessDays(DateTime startDate, int numDays) {
    // Same pattern, keyed to the DateTime overload. A wrong key here would fetch the Date
    // overload's interceptor.
    BusinessMethodInterceptor __interceptor =
        BusinessMethodInterceptorRegistry.get("workCalendar_addBusinessDays(com.norritec.base.api.datatypes.DateTime,int)");
    FrameworkSession __session = (FrameworkSession) SessionHolder.getSession();
    __session.notifyBusinessMethodIntercepted(__interceptor);
    try {
      return super.addBusinessDays(startDate, numDays);
    }
    finally {
      __session.notifyBusinessMethodReturned(__interceptor);
    }
  }

  @Override
  public int numberBusinessDaysBetween(DateTime aStartDateTime, DateTime anEndDateTime) {
    // Same pattern for the DateTime count. The session is taken from SessionHolder here, not from
    // the entity's getSession.
    BusinessMethodInterceptor __interceptor =
        BusinessMethodInterceptorRegistry.get("workCalendar_numberBusinessDaysBetween(com.norritec.base.api.datatypes.DateTime,com.norritec.base.api.datatypes.DateTime)");
    FrameworkSession __session = (FrameworkSession) SessionHolder.getSession();
    __session.notifyBusinessMethodIntercepted(__interceptor);
    try {
      return super.numberBusinessDaysBetween(aStartDateTime, anEndDateTime);
    }
    finally {
      __session.notifyBusinessMethodReturned(__interceptor);
    }
  }
}
