/*
 * Describes an extended lookup value entity, keyed by a business object and a value string, with
 * an owner, a usage flag, an XML data area and three language-dependent descriptions. The nested
 * EntityProperties lists its change-handling properties on the F1_EXT_LOOKUP_VAL table and its _L
 * language table, each with column name, key flag and length. ReferenceProperty and
 * ReferencePropertyValue let other entities refer to a value and build conditions that compare the
 * current reference with the old one or with a given id. lookOnBusinessObject follows the
 * businessObjectId reference into BusinessObject's properties.
 */
package com.norritec.base.domain.common.extendedLookupValue;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.F1ExtendedLookupUsageLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * A value of an extended lookup: the extended lookup is a business object, and each value an instance of it.
 */
public interface ExtendedLookupValue extends CompositeKeyedBusinessEntity<ExtendedLookupValue>, SessionManagedEntity, LocaleDependentBusinessEntity<ExtendedLookupValue>, SystemData, Versioned {

	/**
	 * Shared root holder, built with no referencing property.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public ExtendedLookupValue_Id getId();

	public BusinessObject fetchIdBusinessObject();

	public String fetchIdValue();

	public CustomizationOwnerLookup getCustomizationOwner();

	/**
	 * Whether the value is in use.
	 */
	public F1ExtendedLookupUsageLookup getLookupUsage();

	/**
	 * The business object data of the value, as XML.
	 */
	public String getBaseBusinessObjectDataArea();

	public ExtendedLookupValueCharacteristics getCharacteristics();

	public ExtendedLookupValue_DTO getDTO();

	public ExtendedLookupValue_Language fetchLanguageEntity();

	public String fetchLanguageDescription();

	public String fetchLanguageOverRideDescription();

	public String fetchLanguageLongDescription();

	/**
	 * The set of properties that any entity managed by ExtendedLookupValue contains.
	 */
	public static class EntityProperties extends PropertyHolder<ExtendedLookupValue> {

		/**
		 * Private; in this interface it is only used for the shared properties field, which has no
		 * referencing property.
		 */
		private EntityProperties() {
			super(null);
		}

		/**
		 * Builds the property set reached through referencingProperty of another entity.
		 */
		public EntityProperties(Property<ExtendedLookupValue> referencingProperty) {
			super(referencingProperty);
		}

		@Override
		public String getEntityName() {
			return "extendedLookupValue";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a copy of the array, so callers cannot reorder or replace entries in the
			// shared one.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Property type other entities use to refer to an ExtendedLookupValue. It stands for the current
		 * value and keeps a separate, lazily built old value for change checks.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {

			/**
			 * Null until the first getOldValue call, then reused.
			 */
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public ReferencePropertyValue getOldValue() {
				// The old value copies this property's holder, names, table, column, owner and key
				// flags, but it is a plain ReferencePropertyValue without the version overrides
				// below.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
							getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			public Condition wasChanged() {
				// Builds a condition that holds when the current reference differs from the old
				// value.
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * Marks this property as the new side of a change; getOldValue supplies the old side.
			 */
			@Override
			public boolean isOldVersion() {
				return false;
			}

			@Override
			public boolean isNewVersion() {
				return true;
			}
		}

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<ExtendedLookupValue> {

			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Both overloads go through privateEqualTo, one against another reference property and
			 * one against a specific id.
			 */
			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(ExtendedLookupValue_Id id) {
				return privateEqualTo(id);
			}

			@Override
			public String getReferencedTableName() {
				// Returns the table name without the trailing spaces that the column metadata
				// strings carry.
				return "F1_EXT_LOOKUP_VAL";
			}
		}

		/**
		 * Builds a new BusinessObject property set on each call, reached through businessObjectId,
		 * so conditions can use the business object's properties.
		 */
		public final BusinessObject.EntityProperties lookOnBusinessObject() {
			return new BusinessObject.EntityProperties(businessObjectId);
		}

		/**
		 * First key part: isInPK is true and optional is false. Its table, column and owner
		 * strings are space-padded to fixed widths, like those on the lines below.
		 */
		public final BusinessObject.EntityProperties.ReferenceProperty businessObjectId = new BusinessObject.EntityProperties.ReferenceProperty(this, "businessObjectId", "F1_EXT_LOOKUP_VAL             ", "F1C674R01   ", "F1  ", true, false);
		/**
		 * Second key part, the value string, up to 30 characters.
		 */
		public final StringProperty value = new StringProperty(new SinglePropertyStaticMetadata(this, "value", "F1_EXT_LOOKUP_VAL             ", "F1_EXT_LOOKUP_VALUE           ", true, 30, 0));
		public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(new SinglePropertyStaticMetadata(this, "customizationOwner", "F1_EXT_LOOKUP_VAL             ", "OWNER_FLG                     ", false, 4, 0));
		/**
		 * Lives in the language table with up to 60 characters. The extra trailing true appears
		 * only on the three language-table properties.
		 */
		public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "languageDescription", "F1_EXT_LOOKUP_VAL_L           ", "DESCR                         ", false, 60, 0, true));
		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.F1ExtendedLookupUsageLookup> lookupUsage = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.F1ExtendedLookupUsageLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "lookupUsage", "F1_EXT_LOOKUP_VAL             ", "F1_EXT_LOOKUP_USAGE_FLG       ", false, 4, 0));
		/**
		 * The length limit 1073741824 is 2^30 characters, for the XML data area.
		 */
		public final com.norritec.base.api.changehandling.StringProperty baseBusinessObjectDataArea = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "baseBusinessObjectDataArea", "F1_EXT_LOOKUP_VAL             ", "BO_DATA_AREA                  ", false, 1073741824, 0));
		public final com.norritec.base.api.changehandling.StringProperty languageOverRideDescription = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "languageOverRideDescription", "F1_EXT_LOOKUP_VAL_L           ", "DESCR_OVRD                    ", false, 60, 0, true));
		/**
		 * Long description, up to 4000 characters in the language table.
		 */
		public final com.norritec.base.api.changehandling.StringProperty languageLongDescription = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "languageLongDescription", "F1_EXT_LOOKUP_VAL_L           ", "DESCRLONG                     ", false, 4000, 0, true));
		public final IdProperty<ExtendedLookupValue> id = new IdProperty<ExtendedLookupValue>(this, "F1_EXT_LOOKUP_VAL             ", "F1C674P0    ", "F1  ");
		/**
		 * version is the last of ten properties; ALL_PROPERTIES lists the same ten in a different
		 * order, and getAllProperties returns them in that order.
		 */
		public final VersionProperty version = new VersionProperty(this, "F1_EXT_LOOKUP_VAL             ");

		/**
		 * Must stay below every property field, since field initializers run in textual order.
		 */
		private final Property[] ALL_PROPERTIES = { lookupUsage, baseBusinessObjectDataArea, languageOverRideDescription, languageLongDescription, businessObjectId, value, customizationOwner, languageDescription, id, version };
	}
}
