/*
 * Declares the work-table entity of a maintenance object, keyed by the maintenance object and a
 * table, along with the EntityProperties holder that describes its properties for change handling.
 * The shared static properties instance is built through the private constructor, with no
 * referencing property. The public constructor builds a holder that is reached through another
 * entity's reference. The DTO, id and persistent classes implement or use what is declared here.
 */
package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * The maintenanceObjectWorktable entity (table CI_MD_MO_WRK).
 */
public interface MaintenanceObjectWorktable extends CompositeKeyedBusinessEntity<MaintenanceObjectWorktable>, OwnedChildEntity<MaintenanceObjectWorktable>, SystemData, Versioned {

	public static class EntityProperties extends PropertyHolder<MaintenanceObjectWorktable> {

		/**
		 * Used when these properties are reached through a reference from another entity; the
		 * given property is handed to PropertyHolder.
		 */
		public EntityProperties(Property<MaintenanceObjectWorktable> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "maintenanceObjectWorktable";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a copy on each call, so a caller that edits the array cannot change the list
			// that this holder shares across calls.
			return ALL_PROPERTIES.clone();
		}

		public final com.norritec.base.domain.common.maintenanceObject.MaintenanceObject.EntityProperties.ReferenceProperty maintenanceObject = new com.norritec.base.domain.common.maintenanceObject.MaintenanceObject.EntityProperties.ReferenceProperty(this, "maintenanceObject", "CI_MD_MO_WRK                  ", "CI_MD_MO_WRK_R01", "F1  ", true, false);

		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup> customizationOwner = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "customizationOwner", "CI_MD_MO_WRK                  ", "OWNER_FLG                     ", false, 4, 0));

		public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(this, "CI_MD_MO_WRK                  ");

		public final com.norritec.base.api.changehandling.IdProperty<MaintenanceObjectWorktable> id = new com.norritec.base.api.changehandling.IdProperty<MaintenanceObjectWorktable>(this, "CI_MD_MO_WRK                  ", "CI_MD_MOP0  ", "F1  ");

		public static class ReferenceProperty extends ReferencePropertyValue {
			/**
			 * Filled by getOldValue from this property's own holder, name, table name, db name,
			 * owner and key flags.
			 */
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			public ReferencePropertyValue getOldValue() {
				// Built once and then reused, so repeated calls to wasChanged compare against the
				// same old-value object.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
							isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			public com.norritec.base.api.changehandling.Condition wasChanged() {
				// A change is the negation of equality with the old value, so the condition holds
				// exactly when the current reference and the old one differ.
				return isEqualTo(getOldValue()).not();
			}

			public boolean isOldVersion() {
				// Marks this property as the new-value side of a comparison: isOldVersion is
				// always false and isNewVersion is always true.
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		/**
		 * Value side of the reference, on which conditions are built. Both isEqualTo overloads
		 * hand over to privateEqualTo: one takes another value of this kind, the other takes a
		 * concrete id.
		 */
		public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<MaintenanceObjectWorktable> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue otherValue) {
				return privateEqualTo(otherValue);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(MaintenanceObjectWorktable_Id otherValue) {
				return privateEqualTo(otherValue);
			}

			public String getReferencedTableName() {
				return "CI_MD_MO_WRK";
			}
		}

		/**
		 * Must stay below the fields it lists: instance initializers run in text order.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {maintenanceObject, customizationOwner, version, id};
	}

	/**
	 * Single shared holder for the static property metadata, created through the private
	 * constructor.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public MaintenanceObjectWorktable_Id getId();

	public MaintenanceObject fetchIdMaintenanceObject();

	public com.norritec.base.domain.database.table.Table fetchIdTable();

	public MaintenanceObjectWorktable_DTO getDTO();
}
