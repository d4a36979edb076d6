/*
 * Declares the maintenance object option entity and the static property metadata used for change
 * handling. EntityProperties builds one typed property object per column of CI_MD_MO_OPT, and the
 * shared properties instance exposes them. The key is composite, made of the maintenance object,
 * option type, sequence and option value, and the fetchId methods read these parts back out of the
 * id.
 */
package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * The maintenanceObjectOption entity (table CI_MD_MO_OPT).
 */
public interface MaintenanceObjectOption extends CompositeKeyedBusinessEntity<MaintenanceObjectOption>, OwnedChildEntity<MaintenanceObjectOption>, SystemData, Versioned {

	/**
	 * The public constructor ties an instance to a referencing property, and the private one backs
	 * the shared root instance, which has none.
	 */
	public static class EntityProperties extends PropertyHolder<MaintenanceObjectOption> {

		public EntityProperties(Property<MaintenanceObjectOption> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "maintenanceObjectOption";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a copy on each call, so callers cannot replace or reorder the entries of the
			// array the holder keeps.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * The maintenance object is the first part of the composite key, and its table name is
		 * passed blank-padded like the other properties here.
		 */
		public final com.norritec.base.domain.common.maintenanceObject.MaintenanceObject.EntityProperties.ReferenceProperty maintenanceObject = new com.norritec.base.domain.common.maintenanceObject.MaintenanceObject.EntityProperties.ReferenceProperty(this, "maintenanceObject", "CI_MD_MO_OPT                  ", "CI_MD_MO_OPT_R01", "F1  ", true, false);

		/**
		 * Length 254, and this column is also the last key part in MaintenanceObjectOption_Id.
		 */
		public final com.norritec.base.api.changehandling.StringProperty maintenanceObjectOptionValue = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "maintenanceObjectOptionValue", "CI_MD_MO_OPT                  ", "MAINT_OBJ_OPT_VAL             ", true, 254, 0));

		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup> customizationOwner = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "customizationOwner", "CI_MD_MO_OPT                  ", "OWNER_FLG                     ", false, 4, 0));

		public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(this, "CI_MD_MO_OPT                  ");

		public final com.norritec.base.api.changehandling.IdProperty<MaintenanceObjectOption> id = new com.norritec.base.api.changehandling.IdProperty<MaintenanceObjectOption>(this, "CI_MD_MO_OPT                  ", "CI_MD_MOP0  ", "F1  ");

		/**
		 * Reference to an option from another entity. It answers wasChanged by comparing the
		 * current value with an old-value object that is built lazily with the same metadata.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			/**
			 * Built on the first call and then reused, so repeated wasChanged checks share one
			 * old-value object.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
							isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			public com.norritec.base.api.changehandling.Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * These are fixed answers that mark this object as the new value; getOldValue supplies
			 * its old counterpart.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		/**
		 * Both isEqualTo overloads delegate to privateEqualTo, one taking another reference value
		 * and one taking a concrete option id.
		 */
		public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<MaintenanceObjectOption> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue otherValue) {
				return privateEqualTo(otherValue);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(MaintenanceObjectOption_Id otherValue) {
				return privateEqualTo(otherValue);
			}

			public String getReferencedTableName() {
				return "CI_MD_MO_OPT";
			}
		}

		/**
		 * Must stay below the fields it lists: instance initializers run in text order.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {maintenanceObject, maintenanceObjectOptionValue, customizationOwner, version, id};
	}

	/**
	 * Shared root metadata built with the private constructor; its ALL_PROPERTIES array is filled
	 * when this instance is created.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public MaintenanceObjectOption_Id getId();

	/**
	 * In MaintenanceObjectOption_Per each of these calls getId() and reads one key part, so they
	 * need an id to be set.
	 */
	public MaintenanceObject fetchIdMaintenanceObject();

	public com.norritec.base.api.lookup.MaintenanceObjectOptionTypeLookup fetchIdMaintenanceObjectOptionType();

	public java.math.BigInteger fetchIdSequence();

	public String fetchIdMaintenanceObjectOptionValue();

	public MaintenanceObjectOption_DTO getDTO();
}
