/*
 * Business object entity interface. It offers accessors for the owner, maintenance object,
 * lifecycle and parent business objects, instance control, schema, application service,
 * algorithms, options, statuses and description. The nested EntityProperties holds the
 * change-handling metadata of each property; the shared root instance is reached through the
 * properties field. ReferenceProperty lets other entities refer to a business object: it tracks
 * the current value and a lazily built old value, so conditions such as wasChanged can compare the
 * two.
 */
package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.InstanceControlLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.schema.Schema;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * Business Object.
 */
public interface BusinessObject extends SimpleKeyedBusinessEntity<BusinessObject>, SessionManagedEntity, LocaleDependentBusinessEntity<BusinessObject>, SystemData, Versioned {

	/**
	 * Shared root holder, built with no referencing property.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public BusinessObject_Id getId();

	public CustomizationOwnerLookup getCustomizationOwner();

	public MaintenanceObject getMaintenanceObject();

	/**
	 * Raw id that may be null; fetchLifecycleBusinessObject is the accessor that falls back to
	 * this business object.
	 */
	public BusinessObject_Id getLifecycleBusinessObjectId();

	/**
	 * The business object that holds the status lifecycle: the one named as lifecycle business
	 * object, or this one when none is named.
	 */
	public BusinessObject fetchLifecycleBusinessObject();

	/**
	 * Raw id of the parent; fetchParent resolves it.
	 */
	public BusinessObject_Id getParentId();

	/**
	 * The parent business object, or null when this one has no parent.
	 */
	public BusinessObject fetchParent();

	public InstanceControlLookup getInstanceControl();

	/**
	 * The schema that defines the structure of this business object's instances.
	 */
	public Schema getSchema();

	/**
	 * The application service that secures the business object.
	 */
	public ApplicationService_Id getApplicationServiceId();

	public BusinessObjectAlgorithms getAlgorithms();

	public BusinessObjectOptions getOptions();

	public BusinessObjectStatuses getStatuses();

	public String fetchLanguageDescription();

	/**
	 * The set of properties that any entity managed by BusinessObject contains.
	 */
	public static class EntityProperties extends PropertyHolder<BusinessObject> {

		/**
		 * Used only for the shared root instance, which has no referencing property.
		 */
		private EntityProperties() {
			super(null);
		}

		/**
		 * Used when a holder is reached through a property of another entity, which is passed as
		 * its referencing property.
		 */
		public EntityProperties(Property<BusinessObject> referencingProperty) {
			super(referencingProperty);
		}

		@Override
		public String getEntityName() {
			return "businessObject";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a copy, so callers cannot reorder or replace entries of the shared array.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Property type other entities use to refer to a BusinessObject. It stands for the current
		 * value and keeps a separate, lazily built old value for change checks.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {

			/**
			 * Built on first call to getOldValue and then reused by every later call.
			 */
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					// The old value copies this property's holder, names, owner, key flag and
					// optional flag, so the two sides of a comparison describe the same column.
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
							getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			public Condition wasChanged() {
				// True when the current value differs from the old value, built by negating the
				// equality condition.
				return isEqualTo(getOldValue()).not();
			}

			@Override
			public boolean isOldVersion() {
				// Together with isNewVersion, this marks this object as the current value. The old
				// value is a plain ReferencePropertyValue, which does not override these methods.
				return false;
			}

			@Override
			public boolean isNewVersion() {
				return true;
			}
		}

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<BusinessObject> {

			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Both overloads go to privateEqualTo; they differ only in accepting another reference
			 * value or an id.
			 */
			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(BusinessObject_Id id) {
				return privateEqualTo(id);
			}

			@Override
			public String getReferencedTableName() {
				// This is the same table the id property uses, so the lifecycle and parent
				// references point back into the business object table.
				return "F1_BUS_OBJ";
			}
		}

		/**
		 * Table and column names are padded with trailing spaces to fixed widths, and the owner is
		 * padded to four characters.
		 */
		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup> customizationOwner = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "customizationOwner", "F1_BUS_OBJ                    ", "OWNER_FLG                     ", false, 4, 0));
		/**
		 * The last two arguments are the key flag and the optional flag. Here the maintenance
		 * object reference is required, while the lifecycle, parent and application service
		 * references pass true for optional.
		 */
		public final com.norritec.base.domain.common.maintenanceObject.MaintenanceObject.EntityProperties.ReferenceProperty maintenanceObjectId = new com.norritec.base.domain.common.maintenanceObject.MaintenanceObject.EntityProperties.ReferenceProperty(this, "maintenanceObjectId", "F1_BUS_OBJ                    ", "F1C101R01   ", "F1  ", false, false);
		public final BusinessObject.EntityProperties.ReferenceProperty lifecycleBusinessObjectId = new BusinessObject.EntityProperties.ReferenceProperty(this, "lifecycleBusinessObjectId", "F1_BUS_OBJ                    ", "F1C101R02   ", "F1  ", false, true);
		public final BusinessObject.EntityProperties.ReferenceProperty parentId = new BusinessObject.EntityProperties.ReferenceProperty(this, "parentId", "F1_BUS_OBJ                    ", "F1C101R03   ", "F1  ", false, true);
		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.InstanceControlLookup> instanceControl = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.InstanceControlLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "instanceControl", "F1_BUS_OBJ                    ", "INSTANCE_CTRL_FLG             ", false, 4, 0));
		public final com.norritec.base.domain.security.applicationService.ApplicationService.EntityProperties.ReferenceProperty applicationServiceId = new com.norritec.base.domain.security.applicationService.ApplicationService.EntityProperties.ReferenceProperty(this, "applicationServiceId", "F1_BUS_OBJ                    ", "F1C101R04   ", "F1  ", false, true);
		/**
		 * The two description properties come from F1_BUS_OBJ_L, while every other property here
		 * comes from F1_BUS_OBJ.
		 */
		public final com.norritec.base.api.changehandling.StringProperty languageDescription = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "languageDescription", "F1_BUS_OBJ_L                  ", "DESCR                         ", false, 60, 0, true));
		public final com.norritec.base.api.changehandling.StringProperty languageLongDescription = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "languageLongDescription", "F1_BUS_OBJ_L                  ", "DESCRLONG                     ", false, 4000, 0, true));
		/**
		 * The id and version properties take only the table, plus a key name and an owner for the
		 * id, instead of full column metadata.
		 */
		public final IdProperty<BusinessObject> id = new IdProperty<BusinessObject>(this, "F1_BUS_OBJ                    ", "F1C101P0    ", "F1  ");
		public final VersionProperty version = new VersionProperty(this, "F1_BUS_OBJ                    ");

		/**
		 * Must stay below every property field, since field initializers run in textual order.
		 */
		private final Property[] ALL_PROPERTIES = { customizationOwner, maintenanceObjectId, lifecycleBusinessObjectId, parentId, instanceControl, applicationServiceId, languageDescription, languageLongDescription, id, version };
	}
}
