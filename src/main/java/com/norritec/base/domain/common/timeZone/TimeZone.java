package com.norritec.base.domain.common.timeZone;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.InputDateIsInDSTLookup;
import com.norritec.base.domain.common.seasonalTimeShift.SeasonalTimeShift;
import com.norritec.base.domain.common.seasonalTimeShift.SeasonalTimeShift_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;
import java.time.ZoneId;

/**
 * ## Time Zone
 * A valid time zone can be used to set the time zone on a SLP parameter or in a user's individual preferences, and can be selected when defining the time zone of a Slice product. For a complete description of the purpose and function of time zones in the system, see Time Zones.
 * As with much of the API, this class is not generally meant to be implemented by clients.  It is used as a strongly typed "handle" to a database record.
 * See {@linkplain TimeZone_Impl} for the concrete implementation of this interface.
 */
public interface TimeZone
	extends
		SimpleKeyedBusinessEntity<TimeZone>,
		SessionManagedEntity,
		LocaleDependentBusinessEntity<TimeZone>,
		Versioned {

	/**
	 * Shared root holder of the property descriptors. It has no referencing property.
	 */
	public static final EntityProperties properties = new EntityProperties();

	/**
	 * Returns the typed id for this instance. If is an error to call this method on an object that is not
	 * persistent.
	 */
	public TimeZone_Id getId();

	/**
	 * The Shift in Minutes field identifies the number of minutes to shift a time zone with respect to a common base time zone. It can be used to compare dates and times recorded in different time zones.
	 */
	public java.math.BigInteger getShiftInMinutes();

	/**
	 * The Time Zone Name identifies a valid time zone. A valid time zone can be used to set the time zone on a SLP parameter or in a user's individual preferences, and can be selected when defining the time zone of a Slice product. There is support for all complete global time zones and each country's time zones will be available.
	 */
	public java.lang.String getTimeZoneName();

	/**
	 * The Seasonal Time Shift is used to shift the time by the specified number of minutes during the specified time of year. It can be used if the time zone is altered during daylight savings, or if two time zones differ only temporarily.
	 */
	public com.norritec.base.domain.common.seasonalTimeShift.SeasonalTimeShift_Id getSeasonalTimeShiftId();

	/**
	 * Standard fetch method for the original entity to which 1-1 child "Seasonal Time Shift" : "Time Zone" belongs.
	 * The various "fetch...." methods are convenience methods to return the entity most directly associated with the entity on which they are called.
	 * Most of the time it will be fine (and therefore preferable) to use the ID returned by {@link #getSeasonalTimeShiftId}.
	 */
	public com.norritec.base.domain.common.seasonalTimeShift.SeasonalTimeShift fetchSeasonalTimeShift();

	/**
	 * Retrieves a DTO object populated with data from this business entity.
	 * The returned DTO is completely disconnected from the system and can be freely manipulated and
	 * eventually passed to another entity's setAbstractDTOValues method. Signed versions of this method are available in LocaleDependentEntity.
	 */
	public TimeZone_DTO getDTO();

	/**
	 * The Time Zone entity with defined Language.
	 */
	public TimeZone_Language fetchLanguageEntity();

	/**
	 * Returns the Language Description property from the entity represented by this object.
	 */
	public java.lang.String fetchLanguageDescription();

	/**
	 * Returns the Default Time Zone Label property from the entity represented by this object.
	 */
	public java.lang.String fetchLanguageStandardLabel();

	/**
	 * Returns the Shift Time Zone Label property from the entity represented by this object.
	 */
	public java.lang.String fetchLanguageShiftedLabel();

	/**
	 * Get {@linkplain java.util.TimeZone} for the {@linkplain TimeZone}.
	 */
	public java.util.TimeZone getJavaTimeZone();

	/**
	 * Get {@linkplain ZoneId} for the {@linkplain TimeZone}
	 */
	public ZoneId getZoneId();
	
	/**
	 * Applies the shift to supplied {@linkplain DateTimeInTimeZone}, and converts it to a corresponding {@linkplain DateTimeInTimeZone} object for this time zone. Seasonal shifts are not applied.
	 *
	 * @param sourceValue The {@linkplain DateTimeInTimeZone} in the source time zone
	 * @return A {@linkplain DateTimeInTimeZone} in this time zone.
	 */
	public DateTimeInTimeZone applyShiftFrom(DateTimeInTimeZone sourceValue);

	/**
	 * Applies any seasonal shift to the {@link TimeZone#applyShiftFrom(DateTimeInTimeZone)} result (regular time) and returns the result as a UTC datetime value.
	 *
	 * <p>This value can be converted back to any other time zone by normal means.
	 *
	 * @param regularDateTime The datetime in the source time zone.
     * @return A {@linkplain com.norritec.base.api.datatypes.DateTime} in UTC.
     */
	public DateTime applySeasonalShift(DateTime regularDateTime);

	/**
	 * Removes a seasonal shift from the {@link TimeZone#applyShiftFrom(DateTimeInTimeZone)} result (daylight savings time) and returns the result as a UTC datetime value.
	 *
	 * <p>This value can be converted back to any other time zone by normal means.
	 *
	 * @param sourceValue The datetime in the source time zone.
	 * @return A {@linkplain com.norritec.base.api.datatypes.DateTime} in UTC.
	 * @throws AmbiguousLegalDateTimeException if daylight savings time changes to standard time and time change happens back
	 */
	public DateTime unapplySeasonalShift(DateTime sourceValue) throws AmbiguousLegalDateTimeException;

	/**
	 * Removes a seasonal shift from the {@link TimeZone#applyShiftFrom(DateTimeInTimeZone)} result (daylight savings time) and returns the result as a UTC datetime value.
	 *
	 * <p>This value can be converted back to any other time zone by normal means.
	 *
	 * @param sourceValue The datetime in the source time zone.
	 * @param inputDateIsInDST true - return the date in date time zone regardless of AmbiguousLegalDateTimeException
	 * @return A {@linkplain com.norritec.base.api.datatypes.DateTime} in UTC.
	 */
	public DateTime unapplySeasonalShift(DateTime sourceValue, InputDateIsInDSTLookup inputDateIsInDST);
	
	/**
	 * Describes the persisted columns of time zone entities for building conditions and metadata.
	 * Base fields map to CI_TIME_ZONE and language fields map to CI_TIME_ZONE_L.
	 */
	static class EntityProperties extends PropertyHolder<TimeZone> {
		/**
		 * Used when the holder is reached through a reference from another entity, so conditions
		 * are built along that reference.
		 */
		public EntityProperties(Property<TimeZone> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Only the static root uses this constructor, so it passes no referencing property.
		 */
		private EntityProperties() {
			super(null);
		}

		@Override
		public java.lang.String getEntityName() {
			return "timeZone";
		}

		@Override
		final public Property[] getAllProperties() {
			// Returns a copy so callers cannot replace or reorder entries in the shared array.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * The Shift in Minutes field identifies the number of minutes to shift a time zone with respect to a common base time zone. It can be used to compare dates and times recorded in different time zones.
		 **/
		public final IntegerProperty shiftInMinutes =
			new IntegerProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(
					this,
					"shiftInMinutes",
					"CI_TIME_ZONE                  ",
					"MINUTE_FR_BASE_TZ             ",
					false,
					7,
					0));

		/**
		 * The Time Zone Name identifies a valid time zone. A valid time zone can be used to set the time zone on a SLP parameter or in a user's individual preferences, and can be selected when defining the time zone of a Slice product. There is support for all complete global time zones and each country's time zones will be available.
		 **/
		public final StringProperty timeZoneName =
			new StringProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(
					this,
					"timeZoneName",
					"CI_TIME_ZONE                  ",
					"F1_TIMEZONE_NAME              ",
					false,
					50,
					0));

		/**
		 * The Seasonal Time Shift is used to shift the time by the specified number of minutes during the specified time of year. It can be used if the time zone is altered during daylight savings, or if two time zones differ only temporarily.
		 **/
		public final com.norritec.base.domain.common.seasonalTimeShift.SeasonalTimeShift.EntityProperties.ReferenceProperty seasonalTimeShiftId =
			new com.norritec.base.domain.common.seasonalTimeShift.SeasonalTimeShift.EntityProperties.ReferenceProperty(
				this,
				"seasonalTimeShiftId",
				"CI_TIME_ZONE                  ",
				"CI_C0050305 ",
				"F1  ",
				false, true);

		/**
		 * The Language field tells what language the description is in. There can be a description in as many languages as you want.
		 **/
		public final StringProperty languageDescription =
			new StringProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(
					this,
					"languageDescription",
					"CI_TIME_ZONE_L                ",
					"DESCR                         ",
					false,
					60,
					0,
					true));

		/**
		 * Language-dependent column in CI_TIME_ZONE_L, like languageDescription.
		 */
		public final StringProperty languageStandardLabel =
			new StringProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(
					this,
					"languageStandardLabel",
					"CI_TIME_ZONE_L                ",
					"DFLT_TIME_ZONE_LABEL          ",
					false,
					4,
					0,
					true));

		/**
		 * Language-dependent column in CI_TIME_ZONE_L, like languageDescription.
		 */
		public final StringProperty languageShiftedLabel =
			new StringProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(
					this,
					"languageShiftedLabel",
					"CI_TIME_ZONE_L                ",
					"SHIFT_TIME_ZONE_LABEL         ",
					false,
					4,
					0,
					true));

		/**
		 * Primary key descriptor on CI_TIME_ZONE.
		 */
		public final IdProperty<TimeZone> id =
			new IdProperty<TimeZone>(this, "CI_TIME_ZONE                  ", "CI_CXC185P0 ", "F1  ");

		public final VersionProperty version =
			new VersionProperty(this, "CI_TIME_ZONE                  ");

		/**
		 * Builds a new holder on every call, rooted at seasonalTimeShiftId, so conditions can
		 * reach fields of the referenced seasonal time shift.
		 */
		public final com.norritec.base.domain.common.seasonalTimeShift.SeasonalTimeShift.EntityProperties lookOnSeasonalTimeShift() {
			return new com.norritec.base.domain.common.seasonalTimeShift.SeasonalTimeShift.EntityProperties(
				seasonalTimeShiftId);
		}

		/**
		 * Instance fields initialize in textual order. This array must stay declared after every
		 * property it lists, or those slots would be null.
		 */
		private final Property[] ALL_PROPERTIES =
			{
				shiftInMinutes,
				timeZoneName,
				languageDescription,
				languageStandardLabel,
				languageShiftedLabel,
				seasonalTimeShiftId,
				id,
				version };
		
		/**
		 * Reference to a time zone that stands for the new value in change handling. The paired
		 * old value comes from getOldValue.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder propertyHolder, String aPropertyName, String aTableName, String aDbName, String aCastedOwner, boolean aPKForeignKeyProperty, boolean aOptionalFKProperty) {
				super(propertyHolder, aPropertyName, aTableName, aDbName, aCastedOwner, aPKForeignKeyProperty, aOptionalFKProperty);
			}

			public ReferencePropertyValue getOldValue() {
				// Created lazily and cached, so repeated calls and wasChanged all use the same
				// old-value object.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(this.getPropertyHolder(), this.getPropertyName(), this.getTableName(), this.getDbName(), this.getOwner(), this.isPKForeignKeyProperty(), this.isOptionalFKProperty());
				}
				return oldValue;
			}

			@Override
			public boolean isOldVersion() {
				// This object always represents the current side of a change, never the prior one.
				return false;
			}

			@Override
			public boolean isNewVersion() {
				return true;
			}
			
			public Condition wasChanged() {
				// True when the new reference differs from the old one.
				return this.isEqualTo(this.getOldValue()).not();
			}
		}

		/**
		 * Many-to-one reference to a time zone row. It compares against another reference value or
		 * a specific id.
		 */
		public static class ReferencePropertyValue
			extends ManyToOnePropertyValue<TimeZone> {

			public ReferencePropertyValue(PropertyHolder propertyHolder, String aPropertyName, String aTableName, String aDbName, String aCastedOwner, boolean aPKForeignKeyProperty, boolean aOptionalFKProperty) {
				super(propertyHolder, aPropertyName, aTableName, aDbName, aCastedOwner, aPKForeignKeyProperty, aOptionalFKProperty);
			}

			public Condition isEqualTo(ReferencePropertyValue other) {
				return this.privateEqualTo(other);
			}

			public Condition isEqualTo(TimeZone_Id id) {
				return this.privateEqualTo(id);
			}

			public java.lang.String getReferencedTableName() {
				// Unlike the column metadata strings, this table name carries no trailing blank
				// padding.
				return "CI_TIME_ZONE";
			}
		}
	}
}
