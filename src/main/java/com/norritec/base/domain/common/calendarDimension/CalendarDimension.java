/*
 * Describes one row of a calendar dimension, where each row is keyed by a single day, together
 * with the typed property metadata used to query and compare those rows. The interface exposes
 * read-only getters for the day's calendar week, month, quarter and year values and its fiscal
 * period, quarter and year values. The nested EntityProperties builds one typed property object
 * per getter, and each one is bound to the same table name and its own column name.
 * ReferenceProperty and ReferencePropertyValue model a many-to-one link from another entity to
 * this one. They build change-handling Conditions, for example whether that link's value was
 * changed.
 */
package com.norritec.base.domain.common.calendarDimension;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * Entity contract combining simple-key business entity behaviour, session management and
 * versioning. Every attribute is exposed through a getter only, so nothing here declares a way to
 * change a row.
 */
public interface CalendarDimension extends SimpleKeyedBusinessEntity<CalendarDimension>, SessionManagedEntity, Versioned {
  /**
   * Shared top-level metadata holder, built through the private constructor so that it has no
   * referencing property, unlike holders nested under another entity's property.
   */
  public static final CalendarDimension.EntityProperties properties = new CalendarDimension.EntityProperties();

  /**
   * Returns the key type that ReferencePropertyValue.isEqualTo also accepts, so a link can be
   * compared against a known id.
   */
  public com.norritec.base.domain.common.calendarDimension.CalendarDimension_Id getId();

  public com.norritec.base.api.datatypes.Date getDate();

  public java.math.BigInteger getWeekInYear();

  public java.math.BigInteger getMonthInYear();

  public com.norritec.base.api.datatypes.Date getYearStartDate();

  public com.norritec.base.api.datatypes.Date getWeekStartDate();

  public java.math.BigInteger getDayInWeek();

  public java.math.BigInteger getQuarterInYear();

  public com.norritec.base.api.datatypes.Date getFiscalYearStartDate();

  /**
   * Returns a lookup value rather than a string; its column is F1MONTH_ABBR, which holds an
   * abbreviation, not a full month name.
   */
  public com.norritec.base.api.lookup.MonthAbbreviationLookup getMonthName();

  /**
   * The period getters map to the F1_FISC_PERIOD_* columns, so "period" here means a fiscal period
   * even though the name does not say so.
   */
  public java.math.BigInteger getPeriodKey();

  public java.math.BigInteger getPeriodInQuarter();

  public java.math.BigInteger getDayInYear();

  public java.math.BigInteger getFiscalYear();

  public com.norritec.base.api.datatypes.Date getFiscalQuarterEndDate();

  public String getWeekName();

  /**
   * Calendar quarter label as a lookup, read from the F1_CAL_QUARTER_FLG column, and kept separate
   * from the fiscal quarter label in getFiscalQuarterName.
   */
  public com.norritec.base.api.lookup.QuarterNameLookup getQuarterName();

  public com.norritec.base.api.datatypes.Date getPeriodStartDate();

  public java.math.BigInteger getPeriodInYear();

  public com.norritec.base.api.datatypes.Date getQuarterEndDate();

  public com.norritec.base.api.lookup.FiscalQuarterNameLookup getFiscalQuarterName();

  public java.math.BigInteger getYear();

  public java.math.BigInteger getMonthInQuarter();

  public com.norritec.base.api.lookup.WeekdayLookup getWeekday();

  public com.norritec.base.api.datatypes.Date getQuarterStartDate();

  public com.norritec.base.api.datatypes.Date getMonthStartDate();

  public com.norritec.base.api.datatypes.Date getPeriodEndDate();

  /**
   * The key getters (quarter, month, week, period and fiscal quarter) are whole numbers held in
   * BigInteger, just like the in-year and in-period counters.
   */
  public java.math.BigInteger getQuarterKey();

  public java.math.BigInteger getMonthKey();

  public java.math.BigInteger getDayInMonth();

  public com.norritec.base.api.datatypes.Date getWeekEndDate();

  public java.math.BigInteger getWeekKey();

  public java.math.BigInteger getFiscalQuarterInYear();

  public com.norritec.base.api.datatypes.Date getFiscalYearEndDate();

  public com.norritec.base.api.datatypes.Date getMonthEndDate();

  public com.norritec.base.api.datatypes.Date getFiscalQuarterStartDate();

  public com.norritec.base.api.datatypes.Date getYearEndDate();

  public java.math.BigInteger getFiscalQuarterKey();

  public String getYearName();

  /**
   * Fiscal period label as a lookup, read from F1_FISC_PERIOD_FLG and not from any calendar month
   * column.
   */
  public com.norritec.base.api.lookup.PeriodNameLookup getPeriodName();

  public java.math.BigInteger getDayInQuarter();

  /**
   * Narrows the DTO type inherited from a supertype, so callers get CalendarDimension_DTO without
   * casting.
   */
  @Override

  public com.norritec.base.domain.common.calendarDimension.CalendarDimension_DTO getDTO();

  /**
   * Holds one typed property object per entity attribute, plus the id and version, for building
   * queries and conditions against the calendar table.
   */
  public class EntityProperties extends PropertyHolder<com.norritec.base.domain.common.calendarDimension.CalendarDimension> {
    /**
     * Used when this entity's properties are reached through another entity's property; the
     * referencing property is passed up so that paths can be formed from it.
     */
    public EntityProperties(Property<com.norritec.base.domain.common.calendarDimension.CalendarDimension> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * Reserved for the static properties instance; passing null marks a holder that no other
     * property refers to.
     */
    private EntityProperties() {
      super(null);
    }

    /**
     * Returns the lower-camel entity name, which matches the last package segment.
     */
    @Override
    public String getEntityName() {
      return "calendarDimension";
    }

    /**
     * Returns a clone so that callers cannot reorder or replace entries in the holder's own array;
     * the clone is shallow, so the property objects themselves are shared.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    /**
     * Each metadata entry passes this holder, the Java property name, and the table and column
     * names space-padded to a fixed width, as every entry here does, followed by the same trailing
     * arguments pattern.
     */
    public final DateProperty date = new DateProperty(new SinglePropertyStaticMetadata(this, "date", "F1_CALENDAR_D                 ", "F1_DAY_DT                     ", false, 10, 0));

    public final IntegerProperty weekInYear = new IntegerProperty(new SinglePropertyStaticMetadata(this, "weekInYear", "F1_CALENDAR_D                 ", "F1_WEEK_IN_YEAR               ", false, 2, 0));

    public final IntegerProperty monthInYear = new IntegerProperty(new SinglePropertyStaticMetadata(this, "monthInYear", "F1_CALENDAR_D                 ", "F1_MONTH_IN_YEAR              ", false, 2, 0));

    public final DateProperty yearStartDate = new DateProperty(new SinglePropertyStaticMetadata(this, "yearStartDate", "F1_CALENDAR_D                 ", "F1_CAL_YEAR_START_DT          ", false, 10, 0));

    public final DateProperty weekStartDate = new DateProperty(new SinglePropertyStaticMetadata(this, "weekStartDate", "F1_CALENDAR_D                 ", "F1_WEEK_START_DT              ", false, 10, 0));

    public final IntegerProperty dayInWeek = new IntegerProperty(new SinglePropertyStaticMetadata(this, "dayInWeek", "F1_CALENDAR_D                 ", "F1_DAY_IN_WEEK                ", false, 1, 0));

    public final IntegerProperty quarterInYear = new IntegerProperty(new SinglePropertyStaticMetadata(this, "quarterInYear", "F1_CALENDAR_D                 ", "F1_CAL_QUARTER_IN_YEAR        ", false, 1, 0));

    public final DateProperty fiscalYearStartDate = new DateProperty(new SinglePropertyStaticMetadata(this, "fiscalYearStartDate", "F1_CALENDAR_D                 ", "F1_FISC_YEAR_START_DT         ", false, 10, 0));

    /**
     * Lookup properties are typed by their lookup class, so conditions built from them compare
     * against values of that lookup.
     */
    public final LookupProperty<com.norritec.base.api.lookup.MonthAbbreviationLookup> monthName = new LookupProperty<com.norritec.base.api.lookup.MonthAbbreviationLookup>(new SinglePropertyStaticMetadata(this, "monthName", "F1_CALENDAR_D                 ", "F1MONTH_ABBR                  ", false, 4, 0));

    /**
     * Maps to the fiscal period key column, matching getPeriodKey.
     */
    public final IntegerProperty periodKey = new IntegerProperty(new SinglePropertyStaticMetadata(this, "periodKey", "F1_CALENDAR_D                 ", "F1_FISC_PERIOD_KEY            ", false, 6, 0));

    public final IntegerProperty periodInQuarter = new IntegerProperty(new SinglePropertyStaticMetadata(this, "periodInQuarter", "F1_CALENDAR_D                 ", "F1_FISC_PERIOD_IN_QUARTER     ", false, 1, 0));

    public final IntegerProperty dayInYear = new IntegerProperty(new SinglePropertyStaticMetadata(this, "dayInYear", "F1_CALENDAR_D                 ", "F1_DAY_IN_YEAR                ", false, 3, 0));

    public final IntegerProperty fiscalYear = new IntegerProperty(new SinglePropertyStaticMetadata(this, "fiscalYear", "F1_CALENDAR_D                 ", "F1_FISC_YEAR                  ", false, 4, 0));

    public final DateProperty fiscalQuarterEndDate = new DateProperty(new SinglePropertyStaticMetadata(this, "fiscalQuarterEndDate", "F1_CALENDAR_D                 ", "F1_FISC_QUARTER_END_DT        ", false, 10, 0));

    public final StringProperty weekName = new StringProperty(new SinglePropertyStaticMetadata(this, "weekName", "F1_CALENDAR_D                 ", "F1_WEEK_NAME                  ", false, 7, 0));

    /**
     * Calendar quarter flag column; fiscalQuarterName below uses the separate fiscal flag column.
     */
    public final LookupProperty<com.norritec.base.api.lookup.QuarterNameLookup> quarterName = new LookupProperty<com.norritec.base.api.lookup.QuarterNameLookup>(new SinglePropertyStaticMetadata(this, "quarterName", "F1_CALENDAR_D                 ", "F1_CAL_QUARTER_FLG            ", false, 4, 0));

    public final DateProperty periodStartDate = new DateProperty(new SinglePropertyStaticMetadata(this, "periodStartDate", "F1_CALENDAR_D                 ", "F1_FISC_PERIOD_START_DT       ", false, 10, 0));

    public final IntegerProperty periodInYear = new IntegerProperty(new SinglePropertyStaticMetadata(this, "periodInYear", "F1_CALENDAR_D                 ", "F1_FISC_PERIOD_IN_YEAR        ", false, 2, 0));

    public final DateProperty quarterEndDate = new DateProperty(new SinglePropertyStaticMetadata(this, "quarterEndDate", "F1_CALENDAR_D                 ", "F1_CAL_QUARTER_END_DT         ", false, 10, 0));

    public final LookupProperty<com.norritec.base.api.lookup.FiscalQuarterNameLookup> fiscalQuarterName = new LookupProperty<com.norritec.base.api.lookup.FiscalQuarterNameLookup>(new SinglePropertyStaticMetadata(this, "fiscalQuarterName", "F1_CALENDAR_D                 ", "F1_FISC_QUARTER_FLG           ", false, 4, 0));

    /**
     * Calendar year column, distinct from fiscalYear, which reads F1_FISC_YEAR.
     */
    public final IntegerProperty year = new IntegerProperty(new SinglePropertyStaticMetadata(this, "year", "F1_CALENDAR_D                 ", "F1_CAL_YEAR                   ", false, 4, 0));

    public final IntegerProperty monthInQuarter = new IntegerProperty(new SinglePropertyStaticMetadata(this, "monthInQuarter", "F1_CALENDAR_D                 ", "F1_MONTH_IN_QUARTER           ", false, 1, 0));

    public final LookupProperty<com.norritec.base.api.lookup.WeekdayLookup> weekday = new LookupProperty<com.norritec.base.api.lookup.WeekdayLookup>(new SinglePropertyStaticMetadata(this, "weekday", "F1_CALENDAR_D                 ", "F1_WEEKDAY_FLG                ", false, 4, 0));

    public final DateProperty quarterStartDate = new DateProperty(new SinglePropertyStaticMetadata(this, "quarterStartDate", "F1_CALENDAR_D                 ", "F1_CAL_QUARTER_START_DT       ", false, 10, 0));

    public final DateProperty monthStartDate = new DateProperty(new SinglePropertyStaticMetadata(this, "monthStartDate", "F1_CALENDAR_D                 ", "F1_MONTH_START_DT             ", false, 10, 0));

    public final DateProperty periodEndDate = new DateProperty(new SinglePropertyStaticMetadata(this, "periodEndDate", "F1_CALENDAR_D                 ", "F1_FISC_PERIOD_END_DT         ", false, 10, 0));

    public final IntegerProperty quarterKey = new IntegerProperty(new SinglePropertyStaticMetadata(this, "quarterKey", "F1_CALENDAR_D                 ", "F1_CAL_QUARTER_KEY            ", false, 5, 0));

    public final IntegerProperty monthKey = new IntegerProperty(new SinglePropertyStaticMetadata(this, "monthKey", "F1_CALENDAR_D                 ", "F1_MONTH_KEY                  ", false, 6, 0));

    public final IntegerProperty dayInMonth = new IntegerProperty(new SinglePropertyStaticMetadata(this, "dayInMonth", "F1_CALENDAR_D                 ", "F1_DAY_IN_MONTH               ", false, 2, 0));

    public final DateProperty weekEndDate = new DateProperty(new SinglePropertyStaticMetadata(this, "weekEndDate", "F1_CALENDAR_D                 ", "F1_WEEK_END_DT                ", false, 10, 0));

    public final IntegerProperty weekKey = new IntegerProperty(new SinglePropertyStaticMetadata(this, "weekKey", "F1_CALENDAR_D                 ", "F1_WEEK_KEY                   ", false, 6, 0));

    public final IntegerProperty fiscalQuarterInYear = new IntegerProperty(new SinglePropertyStaticMetadata(this, "fiscalQuarterInYear", "F1_CALENDAR_D                 ", "F1_FISC_QUARTER_IN_YEAR       ", false, 1, 0));

    public final DateProperty fiscalYearEndDate = new DateProperty(new SinglePropertyStaticMetadata(this, "fiscalYearEndDate", "F1_CALENDAR_D                 ", "F1_FISC_YEAR_END_DT           ", false, 10, 0));

    public final DateProperty monthEndDate = new DateProperty(new SinglePropertyStaticMetadata(this, "monthEndDate", "F1_CALENDAR_D                 ", "F1_MONTH_END_DT               ", false, 10, 0));

    public final DateProperty fiscalQuarterStartDate = new DateProperty(new SinglePropertyStaticMetadata(this, "fiscalQuarterStartDate", "F1_CALENDAR_D                 ", "F1_FISC_QUARTER_START_DT      ", false, 10, 0));

    public final DateProperty yearEndDate = new DateProperty(new SinglePropertyStaticMetadata(this, "yearEndDate", "F1_CALENDAR_D                 ", "F1_CAL_YEAR_END_DT            ", false, 10, 0));

    public final IntegerProperty fiscalQuarterKey = new IntegerProperty(new SinglePropertyStaticMetadata(this, "fiscalQuarterKey", "F1_CALENDAR_D                 ", "F1_FISC_QUARTER_KEY           ", false, 5, 0));

    public final StringProperty yearName = new StringProperty(new SinglePropertyStaticMetadata(this, "yearName", "F1_CALENDAR_D                 ", "F1_CAL_YEAR_NAME              ", false, 4, 0));

    public final LookupProperty<com.norritec.base.api.lookup.PeriodNameLookup> periodName = new LookupProperty<com.norritec.base.api.lookup.PeriodNameLookup>(new SinglePropertyStaticMetadata(this, "periodName", "F1_CALENDAR_D                 ", "F1_FISC_PERIOD_FLG            ", false, 4, 0));

    /**
     * Last attribute property; the id and version follow, and they use their own property types
     * instead of SinglePropertyStaticMetadata.
     */
    public final IntegerProperty dayInQuarter = new IntegerProperty(new SinglePropertyStaticMetadata(this, "dayInQuarter", "F1_CALENDAR_D                 ", "F1_DAY_IN_QUARTER             ", false, 2, 0));

    /**
     * Built from this holder, the padded table name and two further fixed strings rather than a
     * column metadata entry.
     */
    public final IdProperty<com.norritec.base.domain.common.calendarDimension.CalendarDimension> id = new IdProperty<com.norritec.base.domain.common.calendarDimension.CalendarDimension>(this, "F1_CALENDAR_D                 ", "F1T916P0    ", "F1  ");

    /**
     * Versioning property bound only to the table, with no column name given here.
     */
    public final VersionProperty version = new VersionProperty(this, "F1_CALENDAR_D                 ");

    /**
     * Instance initializers run in the order they appear, so this array must stay below every
     * property field or it would capture nulls. Any new property must also be added here, or
     * getAllProperties will leave it out.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private final Property[] ALL_PROPERTIES = {date, weekInYear, monthInYear, yearStartDate, weekStartDate, dayInWeek, quarterInYear, fiscalYearStartDate, monthName, periodKey, periodInQuarter, dayInYear, fiscalYear, fiscalQuarterEndDate, weekName, quarterName, periodStartDate, periodInYear, quarterEndDate, fiscalQuarterName, year, monthInQuarter, weekday, quarterStartDate, monthStartDate, periodEndDate, quarterKey, monthKey, dayInMonth, weekEndDate, weekKey, fiscalQuarterInYear, fiscalYearEndDate, monthEndDate, fiscalQuarterStartDate, yearEndDate, fiscalQuarterKey, yearName, periodName, dayInQuarter, id, version};

    /**
     * New-value side of a many-to-one link to this entity; it pairs itself with a lazily created
     * old-value companion so that changes can be detected.
     */
    public static class ReferenceProperty extends com.norritec.base.domain.common.calendarDimension.CalendarDimension.EntityProperties.ReferencePropertyValue {
      /**
       * Passes the holder, name, table and column, owner key and the primary-key and optional
       * foreign-key flags straight through to the value class.
       */
      public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName, String ownerKey, boolean pkForeignKeyProperty, boolean optionalFkProperty) {
        super(propertyHolder, propertyName, tableName, dbName, ownerKey, pkForeignKeyProperty, optionalFkProperty);
      }

      /**
       * Cached per instance and created on first use by getOldValue, so repeated calls share a
       * single companion.
       */
      private com.norritec.base.domain.common.calendarDimension.CalendarDimension.EntityProperties.ReferencePropertyValue oldValue;

      /**
       * Builds the companion from this instance's own holder, name, table, column, owner and
       * flags, so that both sides address the same column. That companion is a plain
       * ReferencePropertyValue, so it does not take on this class's version overrides.
       */
      public com.norritec.base.domain.common.calendarDimension.CalendarDimension.EntityProperties.ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue = new com.norritec.base.domain.common.calendarDimension.CalendarDimension.EntityProperties.ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }

        return oldValue;
      }

      /**
       * Builds a condition that holds when the current link value differs from the old one, by
       * negating the equality condition against the old-value companion.
       */
      public Condition wasChanged() {
        return isEqualTo(this.getOldValue()).not();
      }

      /**
       * Marks this instance as not being the old-value side.
       */
      @Override
      public boolean isOldVersion() {
        return false;
      }

      /**
       * Marks this instance as the current-value side, the one that wasChanged compares against
       * the companion.
       */
      @Override
      public boolean isNewVersion() {
        return true;
      }

    }

    /**
     * Many-to-one property value pointing at the calendar table; it adds typed equality conditions
     * on top of the generic link behaviour.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<com.norritec.base.domain.common.calendarDimension.CalendarDimension> {
      public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName, String ownerKey, boolean pkForeignKeyProperty, boolean optionalFkProperty) {
        super(propertyHolder, propertyName, tableName, dbName, ownerKey, pkForeignKeyProperty, optionalFkProperty);
      }

      /**
       * Returns the table name without the padding that the metadata strings above carry.
       */
      @Override
      public String getReferencedTableName() {
        return "F1_CALENDAR_D";
      }

      /**
       * Compares against another link value, for example the old-value companion used by
       * wasChanged.
       */
      public Condition isEqualTo(com.norritec.base.domain.common.calendarDimension.CalendarDimension.EntityProperties.ReferencePropertyValue argument) {
        return privateEqualTo(argument);
      }

      /**
       * Compares against a concrete key; both overloads delegate to the same privateEqualTo, so
       * they differ only in the argument type they accept.
       */
      public Condition isEqualTo(CalendarDimension_Id argument) {
        return privateEqualTo(argument);
      }

    }

  }

}
