/*
 * Declares the maintenance object table entity, which links a maintenance object to a database
 * table, together with the static property metadata used for change handling. EntityProperties
 * keeps one typed property per column of CI_MD_MO_TBL, and getAllProperties hands out a copy of
 * them in declaration order. The fetchId methods read the maintenance object and the table out of
 * the composite id. The role, constraint id, customization owner and version are held as plain
 * attributes.
 */
package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * The maintenanceObjectTable entity (table CI_MD_MO_TBL).
 */
public interface MaintenanceObjectTable extends CompositeKeyedBusinessEntity<MaintenanceObjectTable>, OwnedChildEntity<MaintenanceObjectTable>, SystemData, Versioned {

	public static class EntityProperties extends PropertyHolder<MaintenanceObjectTable> {

		public EntityProperties(Property<MaintenanceObjectTable> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "maintenanceObjectTable";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a copy on each call, so the array the holder keeps stays as declared.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Its two trailing flags are true, false. constraintId below passes false, true, which
		 * matches the optional constraint that fetchConstraint documents.
		 */
		public final com.norritec.base.domain.common.maintenanceObject.MaintenanceObject.EntityProperties.ReferenceProperty maintenanceObject = new com.norritec.base.domain.common.maintenanceObject.MaintenanceObject.EntityProperties.ReferenceProperty(this, "maintenanceObject", "CI_MD_MO_TBL                  ", "CI_MD_MO_TBL_R01", "F1  ", true, false);

		/**
		 * Length 4, like the customization owner flag.
		 */
		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.TableRoleLookup> tableRole = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.TableRoleLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "tableRole", "CI_MD_MO_TBL                  ", "TBL_ROLE_FLG                  ", false, 4, 0));

		public final com.norritec.base.domain.database.table.Constraint.EntityProperties.ReferenceProperty constraintId = new com.norritec.base.domain.database.table.Constraint.EntityProperties.ReferenceProperty(this, "constraintId", "CI_MD_MO_TBL                  ", "CI_MD_MO_TBL_R03", "F1  ", false, true);

		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup> customizationOwner = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "customizationOwner", "CI_MD_MO_TBL                  ", "OWNER_FLG                     ", false, 4, 0));

		public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(this, "CI_MD_MO_TBL                  ");

		public final com.norritec.base.api.changehandling.IdProperty<MaintenanceObjectTable> id = new com.norritec.base.api.changehandling.IdProperty<MaintenanceObjectTable>(this, "CI_MD_MO_TBL                  ", "CI_MD_MOP0  ", "F1  ");

		/**
		 * Lets other entities refer to a table row. wasChanged compares the current reference with
		 * an old-value object that is created lazily with the same metadata.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			/**
			 * Created once on first use and reused by every later wasChanged call.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
							isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			public com.norritec.base.api.changehandling.Condition wasChanged() {
				// Negates the equality condition rather than building an inequality condition of
				// its own.
				return isEqualTo(getOldValue()).not();
			}

			public boolean isOldVersion() {
				// These are fixed answers that mark this object as the new value; getOldValue
				// supplies the old counterpart.
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		/**
		 * Both isEqualTo overloads delegate to privateEqualTo, taking either another reference
		 * value or a table id.
		 */
		public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<MaintenanceObjectTable> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue otherValue) {
				return privateEqualTo(otherValue);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(MaintenanceObjectTable_Id otherValue) {
				return privateEqualTo(otherValue);
			}

			public String getReferencedTableName() {
				return "CI_MD_MO_TBL";
			}
		}

		/**
		 * Must stay below the fields it lists: instance initializers run in text order.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {maintenanceObject, tableRole, constraintId, customizationOwner, version, id};
	}

	/**
	 * Root metadata created with the private constructor, so it has no referencing property.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public MaintenanceObjectTable_Id getId();

	public MaintenanceObject fetchIdMaintenanceObject();

	/**
	 * Reads the table part of the key.
	 */
	public com.norritec.base.domain.database.table.Table fetchIdTable();

	public com.norritec.base.api.lookup.TableRoleLookup getTableRole();

	/**
	 * Only the constraint's id; fetchConstraint below returns the entity itself.
	 */
	public com.norritec.base.domain.database.table.Constraint_Id getConstraintId();

	/**
	 * The constraint by which this table refers to its parent table of the maintenance object; null for
	 * the primary table.
	 */
	public com.norritec.base.domain.database.table.Constraint fetchConstraint();

	public MaintenanceObjectTable_DTO getDTO();
}
