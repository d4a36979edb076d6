/*
 * Declares the work calendar entity: a string key, one switch per weekday, a versioned record with
 * a per-language description, a set of holiday children, and business-day arithmetic over them.
 * The nested EntityProperties holds one metadata object per property, naming the table and column
 * it maps to. The static properties instance is the shared root of that metadata. Other entities
 * refer to a calendar through ReferenceProperty, which compares the current reference against a
 * lazily built old value to tell whether the reference changed.
 */
package com.norritec.base.domain.common.workCalendar;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * The workCalendar entity (table CI_CAL_WORK).
 */
public interface WorkCalendar extends SimpleKeyedBusinessEntity<WorkCalendar>, LocaleDependentBusinessEntity<WorkCalendar>, Versioned {

	public static class EntityProperties extends PropertyHolder<WorkCalendar> {

		/**
		 * Used when this holder is reached through another entity's property, which is handed on
		 * to the base holder.
		 */
		public EntityProperties(Property<WorkCalendar> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Builds the root holder with no referencing property; within this type, only the static
		 * properties field uses it.
		 */
		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "workCalendar";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a copy, so callers cannot reorder or replace entries of the shared array.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Each weekday switch maps to its own column of the main table. The padded table and
		 * column names are passed exactly as written.
		 */
		public final com.norritec.base.api.changehandling.BooleanProperty isSunday = new com.norritec.base.api.changehandling.BooleanProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "isSunday", "CI_CAL_WORK                   ", "SUN_SW                        ", false, 1, 0));

		public final com.norritec.base.api.changehandling.BooleanProperty isMonday = new com.norritec.base.api.changehandling.BooleanProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "isMonday", "CI_CAL_WORK                   ", "MON_SW                        ", false, 1, 0));

		public final com.norritec.base.api.changehandling.BooleanProperty isTuesday = new com.norritec.base.api.changehandling.BooleanProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "isTuesday", "CI_CAL_WORK                   ", "TUE_SW                        ", false, 1, 0));

		public final com.norritec.base.api.changehandling.BooleanProperty isWednesday = new com.norritec.base.api.changehandling.BooleanProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "isWednesday", "CI_CAL_WORK                   ", "WED_SW                        ", false, 1, 0));

		public final com.norritec.base.api.changehandling.BooleanProperty isThursday = new com.norritec.base.api.changehandling.BooleanProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "isThursday", "CI_CAL_WORK                   ", "THU_SW                        ", false, 1, 0));

		public final com.norritec.base.api.changehandling.BooleanProperty isFriday = new com.norritec.base.api.changehandling.BooleanProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "isFriday", "CI_CAL_WORK                   ", "FRI_SW                        ", false, 1, 0));

		public final com.norritec.base.api.changehandling.BooleanProperty isSaturday = new com.norritec.base.api.changehandling.BooleanProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "isSaturday", "CI_CAL_WORK                   ", "SAT_SW                        ", false, 1, 0));

		/**
		 * The description is read from the language table CI_CAL_WORK_L rather than the main
		 * table. The DTO's setter passes the same 60 as its limit.
		 */
		public final com.norritec.base.api.changehandling.StringProperty languageDescription = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "languageDescription", "CI_CAL_WORK_L                 ", "DESCR                         ", false, 60, 0, true));

		/**
		 * Version column of the main table, backing the Versioned interface that the entity
		 * extends.
		 */
		public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(this, "CI_CAL_WORK                   ");

		/**
		 * Child collection property whose metadata leads on to the CalendarHoliday properties.
		 */
		public final Holidays holidays = new Holidays(this, "holidays", "CI_CAL_WORK                   ");

		/**
		 * Key property of the main table.
		 */
		public final com.norritec.base.api.changehandling.IdProperty<WorkCalendar> id = new com.norritec.base.api.changehandling.IdProperty<WorkCalendar>(this, "CI_CAL_WORK                   ", "CI_CAL_WP0  ", "F1  ");

		public static class Holidays extends com.norritec.base.api.changehandling.ChildCollectionProperty {
			Holidays(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			/**
			 * Returns the static CalendarHoliday.properties, so every Holidays instance shares one
			 * child holder.
			 */
			public CalendarHoliday.EntityProperties childProperties() {
				return CalendarHoliday.properties;
			}

			/**
			 * Lets generic code reach the child holder without knowing its concrete type.
			 */
			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}

		/**
		 * A reference from another entity to a work calendar, standing for its current value. The
		 * old value is a separate plain ReferencePropertyValue built from the same arguments.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			public ReferencePropertyValue getOldValue() {
				// Built on the first call and reused afterwards, so repeated calls return the same
				// object.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
							isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			public com.norritec.base.api.changehandling.Condition wasChanged() {
				// The condition holds when the current reference differs from the old one.
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * This property always stands for the new value, never the old one.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		/**
		 * Builds conditions comparing a calendar reference with another reference value or with a
		 * fixed calendar id.
		 */
		public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<WorkCalendar> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue otherValue) {
				return privateEqualTo(otherValue);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(WorkCalendar_Id otherValue) {
				return privateEqualTo(otherValue);
			}

			/**
			 * Unpadded table name, unlike the padded names used in the metadata above.
			 */
			public String getReferencedTableName() {
				return "CI_CAL_WORK";
			}
		}

		/**
		 * Must stay below the fields it lists: instance initializers run in text order.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {isSunday, isMonday, isTuesday, isWednesday, isThursday, isFriday, isSaturday, languageDescription, version, holidays, id};
	}

	/**
	 * Shared root of the property metadata, reachable as WorkCalendar.properties.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public WorkCalendar_Id getId();

	public com.norritec.base.api.datatypes.Bool getIsSunday();

	public com.norritec.base.api.datatypes.Bool getIsMonday();

	public com.norritec.base.api.datatypes.Bool getIsTuesday();

	public com.norritec.base.api.datatypes.Bool getIsWednesday();

	public com.norritec.base.api.datatypes.Bool getIsThursday();

	public com.norritec.base.api.datatypes.Bool getIsFriday();

	public com.norritec.base.api.datatypes.Bool getIsSaturday();

	public WorkCalendarHolidays getHolidays();

	/**
	 * True when the date falls on a working weekday of the calendar and is not one of its holidays.
	 */
	public boolean isBusinessDay(com.norritec.base.api.datatypes.IDate aDate);

	/**
	 * The date the given number of business days after the start date (before it when negative).
	 */
	public com.norritec.base.api.datatypes.Date addBusinessDays(com.norritec.base.api.datatypes.Date startDate, int numDays);

	/**
	 * DateTime form of the date overload above.
	 */
	public com.norritec.base.api.datatypes.DateTime addBusinessDays(com.norritec.base.api.datatypes.DateTime startDate, int numDays);

	/**
	 * The number of business days after the start date up to the end date (negative when the end is
	 * before the start), so that adding it to the start in business days gives the end when the end is a
	 * business day.
	 */
	public int numberBusinessDaysBetween(com.norritec.base.api.datatypes.Date aStartDate, com.norritec.base.api.datatypes.Date anEndDate);

	/**
	 * DateTime form of the date overload above.
	 */
	public int numberBusinessDaysBetween(com.norritec.base.api.datatypes.DateTime aStartDateTime, com.norritec.base.api.datatypes.DateTime anEndDateTime);

	public WorkCalendar_DTO getDTO();

	public WorkCalendar_Language fetchLanguageEntity();

	public String fetchLanguageDescription();
}
