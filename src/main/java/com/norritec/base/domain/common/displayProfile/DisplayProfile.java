/*
 * Declares the display profile entity: its id, date and time formats, number and currency
 * formatting lookups, and a description in the active language. EntityProperties holds one typed
 * property per column, each given its holder, name, table, column and length, for change handling.
 * The static properties instance is the root holder, while the public constructor nests a holder
 * under another entity's referencing property. ReferenceProperty and ReferencePropertyValue model
 * many-to-one links from other entities, pairing a current value with an old one so that a change
 * can be tested as a Condition.
 */
package com.norritec.base.domain.common.displayProfile;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.DecimalSymbolLookup;
import com.norritec.base.api.lookup.NegativeCurrencyFormatLookup;
import com.norritec.base.api.lookup.NegativeNumberFormatLookup;
import com.norritec.base.api.lookup.NumberGroupingSymbolLookup;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * Display Profile: how dates, times and numbers are shown to the users that have it.
 */
public interface DisplayProfile extends SimpleKeyedBusinessEntity<DisplayProfile>, SessionManagedEntity, LocaleDependentBusinessEntity<DisplayProfile>, Versioned {

	/**
	 * Shared root holder, built with no referencing property.
	 */
	public static final EntityProperties properties = new EntityProperties();

	/**
	 * Narrows the inherited key to the display profile's own id type.
	 */
	public DisplayProfile_Id getId();

	/**
	 * The format dates are displayed in.
	 */
	public String getDateDisplayFormat();

	/**
	 * The format times are displayed in.
	 */
	public String getTimeFormat();

	public DecimalSymbolLookup getDecimalSymbol();

	public NumberGroupingSymbolLookup getNumberGroupingSymbol();

	public NegativeNumberFormatLookup getNegativeNumberFormat();

	public NegativeCurrencyFormatLookup getNegativeCurrenyFormat();

	/**
	 * Its matching property, languageDescription, sits in table CI_DISP_PROF_L rather than the
	 * main table.
	 */
	public String fetchLanguageDescription();

	/**
	 * The set of properties that any entity managed by DisplayProfile contains.
	 */
	public static class EntityProperties extends PropertyHolder<DisplayProfile> {

		/**
		 * Private, so only code inside DisplayProfile can build a holder with no referencing
		 * property; the static properties field is the one use shown.
		 */
		private EntityProperties() {
			super(null);
		}

		/**
		 * Builds a holder nested under the given property of a referencing entity.
		 */
		public EntityProperties(Property<DisplayProfile> referencingProperty) {
			super(referencingProperty);
		}

		@Override
		public String getEntityName() {
			return "displayProfile";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a copy, so a caller writing into the array cannot change the shared
			// ALL_PROPERTIES; the Property objects themselves are still shared.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Property type other entities use to refer to a DisplayProfile. It stands for the current
		 * value and keeps a separate, lazily built old value for change checks.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {

			/**
			 * Null until getOldValue first runs.
			 */
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public ReferencePropertyValue getOldValue() {
				// Built once with the same holder, name, table, column, owner and flags as this
				// property, then reused on every later call.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
							getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			public Condition wasChanged() {
				// The change condition is the equality test against the old value, negated.
				return isEqualTo(getOldValue()).not();
			}

			@Override
			public boolean isOldVersion() {
				// Both flags mark this object as the current side. The separate old value is a
				// plain ReferencePropertyValue and keeps its base class's flags.
				return false;
			}

			@Override
			public boolean isNewVersion() {
				return true;
			}
		}

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<DisplayProfile> {

			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(DisplayProfile_Id id) {
				return privateEqualTo(id);
			}

			@Override
			public String getReferencedTableName() {
				// The referenced table, which has the same name as the main table used in the
				// metadata below, without the padding.
				return "CI_DISP_PROF";
			}
		}

		/**
		 * Table and column names are passed padded with spaces to a width of 30 and kept that way.
		 */
		public final StringProperty dateDisplayFormat = new StringProperty(new SinglePropertyStaticMetadata(this,
				"dateDisplayFormat", "CI_DISP_PROF                  ", "DT_DISP_FMT                   ", false, 20, 0));

		public final StringProperty timeFormat = new StringProperty(new SinglePropertyStaticMetadata(this,
				"timeFormat", "CI_DISP_PROF                  ", "TIME_FORMAT                   ", false, 20, 0));

		public final LookupProperty<DecimalSymbolLookup> decimalSymbol = new LookupProperty<DecimalSymbolLookup>(
				new SinglePropertyStaticMetadata(this, "decimalSymbol", "CI_DISP_PROF                  ",
						"DECIMAL_SYMBOL                ", false, 4, 0));

		public final LookupProperty<NumberGroupingSymbolLookup> numberGroupingSymbol = new LookupProperty<NumberGroupingSymbolLookup>(
				new SinglePropertyStaticMetadata(this, "numberGroupingSymbol", "CI_DISP_PROF                  ",
						"NBR_GRP_SYMBOL                ", false, 4, 0));

		public final LookupProperty<NegativeNumberFormatLookup> negativeNumberFormat = new LookupProperty<NegativeNumberFormatLookup>(
				new SinglePropertyStaticMetadata(this, "negativeNumberFormat", "CI_DISP_PROF                  ",
						"NBR_NEG_FMT_FLG               ", false, 4, 0));

		public final LookupProperty<NegativeCurrencyFormatLookup> negativeCurrenyFormat = new LookupProperty<NegativeCurrencyFormatLookup>(
				new SinglePropertyStaticMetadata(this, "negativeCurrenyFormat", "CI_DISP_PROF                  ",
						"CUR_NEG_FMT_FLG               ", false, 4, 0));

		/**
		 * Unlike the other properties, this one names the language table CI_DISP_PROF_L and takes
		 * an extra true argument. Its 60 matches the limit DisplayProfile_DTO passes for the
		 * description.
		 */
		public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this,
				"languageDescription", "CI_DISP_PROF_L                ", "DESCR                         ", false, 60, 0, true));

		/**
		 * The table name and two fixed codes are passed exactly as written, padding included.
		 */
		public final IdProperty<DisplayProfile> id = new IdProperty<DisplayProfile>(this, "CI_DISP_PROF                  ", "CI_CXC120P0 ", "F1  ");
		public final VersionProperty version = new VersionProperty(this, "CI_DISP_PROF                  ");

		/**
		 * Must stay below every property field, since field initializers run in textual order.
		 */
		private final Property[] ALL_PROPERTIES = { dateDisplayFormat, timeFormat, decimalSymbol, numberGroupingSymbol,
				negativeNumberFormat, negativeCurrenyFormat, languageDescription, id, version };
	}
}
