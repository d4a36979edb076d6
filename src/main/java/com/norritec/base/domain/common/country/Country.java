package com.norritec.base.domain.common.country;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

//PRQA S 0306 EOF

/**
 * Represents a Country.
 */
public interface Country extends
	SimpleKeyedBusinessEntity<Country>, SessionManagedEntity, LocaleDependentBusinessEntity<Country>, Versioned {

	/**
	 * Interface fields are implicitly public static final, so this one holder instance is shared
	 * by every Country.
	 */
	EntityProperties properties = new EntityProperties();	//PRQA S 1400

	/**
	 * The id of this country.
	 *
	 * @return The id of this country.
	 */
	public Country_Id getId();

	/**
	 * Boolean flag indicating if address1 is available.
	 *
	 * @return Boolean flag indicating if address1 is available.
	 */
	public Bool getAddress1Available();

	/**
	 * Boolean flag indicating if address2 is available.
	 *
	 * @return Boolean flag indicating if address2 is available.
	 */
	public Bool getAddress2Available();

	/**
	 * Boolean flag indicating if address3 is available.
	 *
	 * @return Boolean flag indicating if address3 is available.
	 */
	public Bool getAddress3Available();

	/**
	 * Boolean flag indicating if address4 is available.
	 *
	 * @return Boolean flag indicating if address4 is available.
	 */
	public Bool getAddress4Available();

	/**
	 * Boolean flag indicating if city is available.
	 *
	 * @return Boolean flag indicating if city is available.
	 */
	public Bool getCityAvailable();

	/**
	 * Boolean flag indicating if number 1 is available.
	 *
	 * @return Boolean flag indicating if number 1 is available.
	 */
	public Bool getNumber1Available();

	/**
	 * Boolean flag indicating if number 2 is available.
	 *
	 * @return Boolean flag indicating if number 2 is available.
	 */
	public Bool getNumber2Available();

	/**
	 * Boolean flag indicating if house type is available.
	 *
	 * @return Boolean flag indicating if house type is available.
	 */
	public Bool getHouseTypeAvailable();

	/**
	 * Boolean flag indicating if county is available.
	 *
	 * @return Boolean flag indicating if county is available.
	 */
	public Bool getCountyAvailable();

	/**
	 * Boolean flag indicating if state is available.
	 *
	 * @return Boolean flag indicating if state is available.
	 */
	public Bool getStateAvailable();

	/**
	 * Boolean flag indicating if postal is available.
	 *
	 * @return Boolean flag indicating if postal is available.
	 */
	public Bool getPostalAvailable();

	/**
	 * Boolean flag indicating if in city limit is available.
	 *
	 * @return Boolean flag indicating if in city limit is available.
	 */
	public Bool getInCityLimitAvailable();

	/**
	 * Boolean flag indicating if geocode is available.
	 *
	 * @return Boolean flag indicating if geocode is available.
	 */
	public Bool getGeoCodeAvailable();

	/**
	 * Field usage flag for number 1.
	 *
	 * @return Field usage flag for number 1.
	 */
	public String getNumber1Usage();

	/**
	 * Field usage flag for county.
	 *
	 * @return Field usage flag for county.
	 */
	public String getCountyUsage();

	/**
	 * Field usage flag for state.
	 *
	 * @return Field usage flag for state.
	 */
	public String getStateUsage();

	/**
	 * Field usage flag for in city limit.
	 *
	 * @return Field usage flag for in city limit.
	 */
	public String getInCityLimitUsage();

	/**
	 * Field usage flag for address 1.
	 *
	 * @return Field usage flag for address 1.
	 */
	public String getAddress1Usage();

	/**
	 * Field usage flag for geographic code.
	 *
	 * @return Field usage flag for geographic code.
	 */
	public String getGeoCodeUsage();

	/**
	 * Field usage flag for number 2.
	 *
	 * @return Field usage flag for number 2.
	 */
	public String getNumber2Usage();

	/**
	 * Field usage flag for postal.
	 *
	 * @return Field usage flag for postal.
	 */
	public String getPostalUsage();

	/**
	 * Field usage flag for city.
	 *
	 * @return Field usage flag for city.
	 */
	public String getCityUsage();

	/**
	 * Field usage flag for address 3.
	 *
	 * @return Field usage flag for address 3.
	 */
	public String getAddress3Usage();

	/**
	 * Field usage flag for address 4.
	 *
	 * @return Field usage flag for address 4.
	 */
	public String getAddress4Usage();

	/**
	 * Field usage flag for house type.
	 *
	 * @return Field usage flag for house type.
	 */
	public String getHouseTypeUsage();

	/**
	 * Field usage flag for address 2.
	 *
	 * @return Field usage flag for address 2.
	 */
	public String getAddress2Usage();

	/**
	 * A container for all States in this Country.
	 *
	 * @return All States in this Country.
	 */
	public CountryStates getStates();

	/**
	 * Narrows the inherited return type so callers get Country_DTO without a cast.
	 */
	@Override
	public Country_DTO getDTO();

	/**
	 * Each fetchLanguage method matches by name a language property below, which is mapped to
	 * CI_COUNTRY_L rather than CI_COUNTRY.
	 */
	public Country_Language fetchLanguageEntity();

	public String fetchLanguageDescription();

	public String fetchLanguageAddress1();

	public String fetchLanguageAddress2();

	public String fetchLanguageAddress3();

	public String fetchLanguageAddress4();

	public String fetchLanguageCity();

	public String fetchLanguageNumber1();

	public String fetchLanguageNumber2();

	public String fetchLanguageHouseType();

	public String fetchLanguageCounty();

	public String fetchLanguageState();

	public String fetchLanguagePostal();

	public String fetchLanguageInCityLimit();

	public String fetchLanguageGeographicCode();


	/**
	 * Holder of all property objects for this entity.
	 */
	public static class EntityProperties extends PropertyHolder<Country> {

		/**
		 * Used when these properties are reached through a property of another entity; the
		 * referencing property is handed to the base holder.
		 */
		public EntityProperties(Property<Country> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Private, so the only root holder is the static properties field; null means no
		 * referencing property.
		 */
		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "country";
		}

		/**
		 * Returns a copy so callers cannot replace or reorder entries in the shared array. The
		 * copy is shallow and holds the same Property objects.
		 */
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}
		
		/**
		 * Table and column names are blank-padded to a fixed width; keep the padding when adding
		 * or renaming columns.
		 */
		public final BooleanProperty address1Available = new BooleanProperty(new SinglePropertyStaticMetadata(
				this, "address1Available",
				"CI_COUNTRY                    ",
				"ADDR1_AVAIL                   ", false, 1, 0));

		public final BooleanProperty address2Available = new BooleanProperty(new SinglePropertyStaticMetadata(
				this, "address2Available",
				"CI_COUNTRY                    ",
				"ADDR2_AVAIL                   ", false, 1, 0));

		public final BooleanProperty address3Available = new BooleanProperty(new SinglePropertyStaticMetadata(
				this, "address3Available",
				"CI_COUNTRY                    ",
				"ADDR3_AVAIL                   ", false, 1, 0));

		public final BooleanProperty address4Available = new BooleanProperty(new SinglePropertyStaticMetadata(
				this, "address4Available",
				"CI_COUNTRY                    ",
				"ADDR4_AVAIL                   ", false, 1, 0));

		public final BooleanProperty cityAvailable = new BooleanProperty(new SinglePropertyStaticMetadata(
				this, "cityAvailable",
				"CI_COUNTRY                    ",
				"CITY_AVAIL                    ", false, 1, 0));

		public final BooleanProperty number1Available = new BooleanProperty(new SinglePropertyStaticMetadata(
				this, "number1Available",
				"CI_COUNTRY                    ",
				"NUM1_AVAIL                    ", false, 1, 0));

		public final BooleanProperty number2Available = new BooleanProperty(new SinglePropertyStaticMetadata(
				this, "number2Available",
				"CI_COUNTRY                    ",
				"NUM2_AVAIL                    ", false, 1, 0));

		public final BooleanProperty houseTypeAvailable = new BooleanProperty(new SinglePropertyStaticMetadata(
				this, "houseTypeAvailable",
				"CI_COUNTRY                    ",
				"HOUSE_TYPE_AVAIL              ", false, 1, 0));

		public final BooleanProperty countyAvailable = new BooleanProperty(new SinglePropertyStaticMetadata(
				this, "countyAvailable",
				"CI_COUNTRY                    ",
				"COUNTY_AVAIL                  ", false, 1, 0));

		public final BooleanProperty stateAvailable = new BooleanProperty(new SinglePropertyStaticMetadata(
				this, "stateAvailable",
				"CI_COUNTRY                    ",
				"STATE_AVAIL                   ", false, 1, 0));

		public final BooleanProperty postalAvailable = new BooleanProperty(new SinglePropertyStaticMetadata(
				this, "postalAvailable",
				"CI_COUNTRY                    ",
				"POSTAL_AVAIL                  ", false, 1, 0));

		public final BooleanProperty inCityLimitAvailable = new BooleanProperty(new SinglePropertyStaticMetadata(
				this, "inCityLimitAvailable",
				"CI_COUNTRY                    ",
				"IN_CITY_LIM_AVAIL             ", false, 1, 0));

		public final BooleanProperty geoCodeAvailable = new BooleanProperty(new SinglePropertyStaticMetadata(
				this, "geoCodeAvailable",
				"CI_COUNTRY                    ",
				"GEO_CODE_AVAIL                ", false, 1, 0));

		public final StringProperty number1Usage = new StringProperty(new SinglePropertyStaticMetadata(
				this, "number1Usage",
				"CI_COUNTRY                    ",
				"NUM1_USG_FLG                  ", false, 4, 0));

		public final StringProperty countyUsage = new StringProperty(new SinglePropertyStaticMetadata(
				this, "countyUsage",
				"CI_COUNTRY                    ",
				"COUNTY_USG_FLG                ", false, 4, 0));

		public final StringProperty stateUsage = new StringProperty(new SinglePropertyStaticMetadata(
				this, "stateUsage",
				"CI_COUNTRY                    ",
				"STATE_USG_FLG                 ", false, 4, 0));

		public final StringProperty inCityLimitUsage = new StringProperty(new SinglePropertyStaticMetadata(
				this, "inCityLimitUsage",
				"CI_COUNTRY                    ",
				"IN_CITY_LIM_USG_FLG           ", false, 4, 0));

		public final StringProperty address1Usage = new StringProperty(new SinglePropertyStaticMetadata(
				this, "address1Usage",
				"CI_COUNTRY                    ",
				"ADDR1_USG_FLG                 ", false, 4, 0));

		public final StringProperty geoCodeUsage = new StringProperty(new SinglePropertyStaticMetadata(
				this, "geoCodeUsage",
				"CI_COUNTRY                    ",
				"GEO_CODE_USG_FLG              ", false, 4, 0));

		public final StringProperty number2Usage = new StringProperty(new SinglePropertyStaticMetadata(
				this, "number2Usage",
				"CI_COUNTRY                    ",
				"NUM2_USG_FLG                  ", false, 4, 0));

		public final StringProperty postalUsage = new StringProperty(new SinglePropertyStaticMetadata(
				this, "postalUsage",
				"CI_COUNTRY                    ",
				"POSTAL_USG_FLG                ", false, 4, 0));

		public final StringProperty cityUsage = new StringProperty(new SinglePropertyStaticMetadata(
				this, "cityUsage",
				"CI_COUNTRY                    ",
				"CITY_USG_FLG                  ", false, 4, 0));

		public final StringProperty address3Usage = new StringProperty(new SinglePropertyStaticMetadata(
				this, "address3Usage",
				"CI_COUNTRY                    ",
				"ADDR3_USG_FLG                 ", false, 4, 0));

		public final StringProperty address4Usage = new StringProperty(new SinglePropertyStaticMetadata(
				this, "address4Usage",
				"CI_COUNTRY                    ",
				"ADDR4_USG_FLG                 ", false, 4, 0));

		public final StringProperty houseTypeUsage = new StringProperty(new SinglePropertyStaticMetadata(
				this, "houseTypeUsage",
				"CI_COUNTRY                    ",
				"HOUSE_TYPE_USG_FLG            ", false, 4, 0));

		public final StringProperty address2Usage = new StringProperty(new SinglePropertyStaticMetadata(
				this, "address2Usage",
				"CI_COUNTRY                    ",
				"ADDR2_USG_FLG                 ", false, 4, 0));

		/**
		 * Language-dependent labels live in CI_COUNTRY_L and pass an extra trailing true argument
		 * that the CI_COUNTRY properties do not.
		 */
		public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(
				this, "languageDescription",
				"CI_COUNTRY_L                  ",
				"DESCR                         ", false, 60, 0, true));

		public final StringProperty languageAddress1 = new StringProperty(new SinglePropertyStaticMetadata(
				this, "languageAddress1",
				"CI_COUNTRY_L                  ",
				"ADDR1_LBL                     ", false, 15, 0, true));

		public final StringProperty languageAddress2 = new StringProperty(new SinglePropertyStaticMetadata(
				this, "languageAddress2",
				"CI_COUNTRY_L                  ",
				"ADDR2_LBL                     ", false, 15, 0, true));

		public final StringProperty languageAddress3 = new StringProperty(new SinglePropertyStaticMetadata(
				this, "languageAddress3",
				"CI_COUNTRY_L                  ",
				"ADDR3_LBL                     ", false, 15, 0, true));

		public final StringProperty languageAddress4 = new StringProperty(new SinglePropertyStaticMetadata(
				this, "languageAddress4",
				"CI_COUNTRY_L                  ",
				"ADDR4_LBL                     ", false, 15, 0, true));

		public final StringProperty languageCity = new StringProperty(new SinglePropertyStaticMetadata(
				this, "languageCity",
				"CI_COUNTRY_L                  ",
				"CITY_LBL                      ", false, 15, 0, true));

		public final StringProperty languageNumber1 = new StringProperty(new SinglePropertyStaticMetadata(
				this, "languageNumber1",
				"CI_COUNTRY_L                  ",
				"NUM1_LBL                      ", false, 15, 0, true));

		public final StringProperty languageNumber2 = new StringProperty(new SinglePropertyStaticMetadata(
				this, "languageNumber2",
				"CI_COUNTRY_L                  ",
				"NUM2_LBL                      ", false, 15, 0, true));

		public final StringProperty languageHouseType = new StringProperty(new SinglePropertyStaticMetadata(
				this, "languageHouseType",
				"CI_COUNTRY_L                  ",
				"HOUSE_TYPE_LBL                ", false, 15, 0, true));

		public final StringProperty languageCounty = new StringProperty(new SinglePropertyStaticMetadata(
				this, "languageCounty",
				"CI_COUNTRY_L                  ",
				"COUNTY_LBL                    ", false, 15, 0, true));

		public final StringProperty languageState = new StringProperty(new SinglePropertyStaticMetadata(
				this, "languageState",
				"CI_COUNTRY_L                  ",
				"STATE_LBL                     ", false, 15, 0, true));

		public final StringProperty languagePostal = new StringProperty(new SinglePropertyStaticMetadata(
				this, "languagePostal",
				"CI_COUNTRY_L                  ",
				"POSTAL_LBL                    ", false, 15, 0, true));

		public final StringProperty languageInCityLimit = new StringProperty(new SinglePropertyStaticMetadata(
				this, "languageInCityLimit",
				"CI_COUNTRY_L                  ",
				"IN_CITY_LIM_LBL               ", false, 15, 0, true));

		public final StringProperty languageGeographicCode = new StringProperty(new SinglePropertyStaticMetadata(
				this, "languageGeographicCode",
				"CI_COUNTRY_L                  ",
				"GEO_CODE_LBL                  ", false, 15, 0, true));

		/**
		 * Child collection stored in CI_STATE; the properties of its rows come from
		 * State.properties.
		 */
		public final States states = new States(this, "states","CI_STATE                      ");

		public static class States extends ChildCollectionProperty {
			States(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			/**
			 * Returns the shared State holder, not a new instance per call.
			 */
			public State.EntityProperties childProperties() {
				return State.properties;
			}

			/**
			 * Exposes the typed holder through the untyped PropertyHolder signature the base class
			 * expects.
			 */
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}

		public final IdProperty<Country> id = new IdProperty<Country>(
				this, "CI_COUNTRY                    ", "CI_CXC269P0 ", "F1  ");
		/**
		 * Version property on the CI_COUNTRY table.
		 */
		public final VersionProperty version = new VersionProperty(this, "CI_COUNTRY                    ");

		/**
		 * Must stay below every field it lists: Java rejects a field initializer that names a
		 * later-declared field by simple name. Any new property must also be added here, or
		 * getAllProperties will not return it.
		 */
		private final Property[] ALL_PROPERTIES = {
		address1Available,
		address2Available,
		address3Available,
		address4Available,
		cityAvailable,
		number1Available,
		number2Available,
		houseTypeAvailable,
		countyAvailable,
		stateAvailable,
		postalAvailable,
		inCityLimitAvailable,
		geoCodeAvailable,
		number1Usage,
		countyUsage,
		stateUsage,
		inCityLimitUsage,
		address1Usage,
		geoCodeUsage,
		number2Usage,
		postalUsage,
		cityUsage,
		address3Usage,
		address4Usage,
		houseTypeUsage,
		address2Usage,
		languageDescription,
		languageAddress1,
		languageAddress2,
		languageAddress3,
		languageAddress4,
		languageCity,
		languageNumber1,
		languageNumber2,
		languageHouseType,
		languageCounty,
		languageState,
		languagePostal,
		languageInCityLimit,
		languageGeographicCode,
		states,
		id,
		version
		};

		/*
		 * Reference property that can compare the new version of the referenced entity with its old version.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue  {
			/**
			 * Built lazily on the first getOldValue call and then reused.
			 */
			private ReferencePropertyValue oldValue;

			/**
			 * Constructor for reference attribute.
			 *
			 */
			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Access the 'old version' of the referenced entity.
			 *
			 * @return the 'old version' of the referenced entity.
			 */
			public ReferencePropertyValue getOldValue() {
				if (this.oldValue == null) {
					// Built from this property's own holder, name, table, column, owner and key
					// flags, so both describe the same reference.
					this.oldValue = new ReferencePropertyValue(this.getPropertyHolder(), this.getPropertyName(),
							this.getTableName(), this.getDbName(), this.getOwner(),
							this.isPKForeignKeyProperty(), this.isOptionalFKProperty());
				}
				return this.oldValue;
			}

			/**
			 * True when the reference has been changed.
			 *
			 * @return A Condition representing whether the reference was changed or not.
			 */
			public Condition wasChanged() {
				// True when the new value differs from the old value returned by getOldValue.
				return this.isEqualTo(getOldValue()).not();
			}

			/**
			 * This object always stands for the new version; the old version is the separate
			 * object from getOldValue.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}

		}

		// -----------------------------------------------------------------------------------------------------
		// Begin FKReference
		// -----------------------------------------------------------------------------------------------------
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<Country> {

			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Compare two references for equality.
			 *
			 * @param value The reference to compare this one to.
			 *
			 * @return A Condition comparing the two object references.
			 */
			public Condition isEqualTo(ReferencePropertyValue value) {
				// Both isEqualTo overloads delegate to privateEqualTo; this one compares against
				// another reference.
				return this.privateEqualTo(value);
			}

			/**
			 * Check if two references are equal based on their IDs.
			 *
			 * @param id The Id to use for comparison.
			 *
			 * @return A Condition representing whether the two references are equal.
			 */
			public Condition isEqualTo(Country_Id id) {
				// Compares against a fixed id instead of another reference.
				return this.privateEqualTo(id);
			}

			public String getReferencedTableName() {
				// Unlike the metadata strings above, this table name carries no trailing blanks.
				return "CI_COUNTRY";
			}

		}
		// -----------------------------------------------------------------------------------------------------
		// End FKReference
		// -----------------------------------------------------------------------------------------------------
	}

}
