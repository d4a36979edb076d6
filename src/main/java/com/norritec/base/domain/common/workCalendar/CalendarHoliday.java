/*
 * Declares the calendarHoliday entity, an owned child row whose key is read back as a work
 * calendar and a holiday date, together with its change-handling property metadata. The nested
 * EntityProperties lists three properties: the workCalendar reference, the version and the id. The
 * static properties instance is the root holder, and the public constructor builds one reached
 * through another entity's reference. ReferenceProperty and ReferencePropertyValue let other
 * entities refer to calendarHoliday and compare a reference's current value with its old one.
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
 * The calendarHoliday entity (table CI_CAL_HOL).
 */
public interface CalendarHoliday extends CompositeKeyedBusinessEntity<CalendarHoliday>, OwnedChildEntity<CalendarHoliday>, SystemData, Versioned {

	public static class EntityProperties extends PropertyHolder<CalendarHoliday> {

		/**
		 * Builds a holder tied to the property through which another entity refers to
		 * calendarHoliday.
		 */
		public EntityProperties(Property<CalendarHoliday> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Used for the static properties root, which has no referencing property.
		 */
		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "calendarHoliday";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a copy, so callers cannot alter ALL_PROPERTIES.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * The reference to the owning work calendar. Unlike the webService references, it is built
		 * with true as its first flag.
		 */
		public final com.norritec.base.domain.common.workCalendar.WorkCalendar.EntityProperties.ReferenceProperty workCalendar = new com.norritec.base.domain.common.workCalendar.WorkCalendar.EntityProperties.ReferenceProperty(this, "workCalendar", "CI_CAL_HOL                    ", "CI_CAL_HOL_R01", "F1  ", true, false);

		public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(this, "CI_CAL_HOL                    ");

		public final com.norritec.base.api.changehandling.IdProperty<CalendarHoliday> id = new com.norritec.base.api.changehandling.IdProperty<CalendarHoliday>(this, "CI_CAL_HOL                    ", "CI_CAL_HP0  ", "F1  ");

		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			public ReferencePropertyValue getOldValue() {
				// Built on first use from this property's holder, names, owner and flags, then
				// kept for later calls.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
							isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			public com.norritec.base.api.changehandling.Condition wasChanged() {
				// Holds when the current reference is not equal to the old value.
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * This property stands for the new version, and getOldValue supplies the old one.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		/**
		 * The isEqualTo overloads compare with another reference value or with a fixed
		 * CalendarHoliday_Id, both through privateEqualTo.
		 */
		public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<CalendarHoliday> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue otherValue) {
				return privateEqualTo(otherValue);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(CalendarHoliday_Id otherValue) {
				return privateEqualTo(otherValue);
			}

			public String getReferencedTableName() {
				// The referenced table name has no trailing spaces, unlike the padded local table
				// names.
				return "CI_CAL_HOL";
			}
		}

		/**
		 * Must stay below the fields it lists: instance initializers run in text order.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {workCalendar, version, id};
	}

	/**
	 * Static root holder for conditions written directly on calendarHoliday.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public CalendarHoliday_Id getId();

	/**
	 * Reads the work calendar part of the composite key.
	 */
	public WorkCalendar fetchIdWorkCalendar();

	public com.norritec.base.api.datatypes.Date fetchIdHolidayDate();

	public CalendarHoliday_DTO getDTO();
}
