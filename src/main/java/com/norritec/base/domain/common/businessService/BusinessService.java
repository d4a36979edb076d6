/*
 * Declares the business service entity: its key, customization owner, service name, the
 * application service that secures it, an optional maintenance object, and a description for the
 * session language. The nested EntityProperties holder describes each persistent column as a
 * property object, which change handlers can use to build Condition objects. The static properties
 * instance is the root holder. Other entities create their own holders with a referencing
 * property. ReferenceProperty and ReferencePropertyValue let another entity point at a business
 * service and compare the current reference with an old one.
 */
package com.norritec.base.domain.common.businessService;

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
import com.norritec.base.domain.security.applicationService.ApplicationService;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * Business Service.
 */
public interface BusinessService extends SimpleKeyedBusinessEntity<BusinessService>, SessionManagedEntity, LocaleDependentBusinessEntity<BusinessService>, SystemData, Versioned {

	/**
	 * Shared root holder, built with no referencing property.
	 */
	public static final EntityProperties properties = new EntityProperties();

	/**
	 * The key is a mixed-case string code of up to 30 characters, as defined by
	 * BusinessService_Id.
	 */
	public BusinessService_Id getId();

	public CustomizationOwnerLookup getCustomizationOwner();

	/**
	 * True when the service maintains the entities of a maintenance object.
	 */
	public boolean isForMaintenanceObject();

	/**
	 * The name of the service that carries out calls of this business service.
	 */
	public String getServiceName();

	/**
	 * The application service that secures calls of this service.
	 */
	public ApplicationService getApplicationService();

	/**
	 * The maintenance object whose entities the service maintains; null for other services.
	 */
	public com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id getMaintenanceObjectId();

	/**
	 * Description in the session's active language. The persistent class returns null when no
	 * language row exists for that language.
	 */
	public String fetchLanguageDescription();

	/**
	 * The set of properties that any entity managed by BusinessService contains.
	 */
	public static class EntityProperties extends PropertyHolder<BusinessService> {

		/**
		 * Used by the static properties field. Passing null makes this holder a root that is not
		 * reached through another entity's property.
		 */
		private EntityProperties() {
			super(null);
		}

		/**
		 * Builds a holder nested under referencingProperty, for property paths that reach a
		 * business service through another entity.
		 */
		public EntityProperties(Property<BusinessService> referencingProperty) {
			super(referencingProperty);
		}

		@Override
		public String getEntityName() {
			return "businessService";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a copy, so callers cannot replace or reorder entries in the array this
			// holder keeps.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Property type other entities use to refer to a BusinessService. It stands for the current
		 * value and keeps a separate, lazily built old value for change checks.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {

			/**
			 * Stays null until getOldValue first runs.
			 */
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * The old value is built on first call with the same holder, names and key flags as
			 * this property. Later calls return that same instance.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
							getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			/**
			 * Builds a condition that is true when the current reference differs from the old one,
			 * by negating the equality condition.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * This object stands for the new value. The old value is the separate
			 * ReferencePropertyValue returned by getOldValue.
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

		/**
		 * Its public isEqualTo overloads accept only another business service reference or a
		 * BusinessService_Id, which keeps comparisons typed to this entity.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<BusinessService> {

			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(BusinessService_Id id) {
				return privateEqualTo(id);
			}

			/**
			 * The foreign key points at F1_BUS_SVC, the same table that holds this entity's id
			 * column.
			 */
			@Override
			public String getReferencedTableName() {
				return "F1_BUS_SVC";
			}
		}

		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup> customizationOwner = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "customizationOwner", "F1_BUS_SVC                    ", "OWNER_FLG                     ", false, 4, 0));
		public final com.norritec.base.api.changehandling.StringProperty serviceName = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "serviceName", "F1_BUS_SVC                    ", "SVC_NAME                      ", false, 20, 0));
		/**
		 * Both references pass isInPK false and isOptional true, so neither is part of the key and
		 * either may be empty.
		 */
		public final com.norritec.base.domain.security.applicationService.ApplicationService.EntityProperties.ReferenceProperty applicationServiceId = new com.norritec.base.domain.security.applicationService.ApplicationService.EntityProperties.ReferenceProperty(this, "applicationServiceId", "F1_BUS_SVC                    ", "F1C108R01   ", "F1  ", false, true);
		public final com.norritec.base.domain.common.maintenanceObject.MaintenanceObject.EntityProperties.ReferenceProperty maintenanceObjectId = new com.norritec.base.domain.common.maintenanceObject.MaintenanceObject.EntityProperties.ReferenceProperty(this, "maintenanceObjectId", "F1_BUS_SVC                    ", "F1C108R02   ", "F1  ", false, true);
		/**
		 * This property lives in the F1_BUS_SVC_L language table, not the main table. Only the two
		 * language-table properties pass the extra true argument. The length 60 matches the limit
		 * used in BusinessService_DTO.setLanguageDescription.
		 */
		public final com.norritec.base.api.changehandling.StringProperty languageDescription = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "languageDescription", "F1_BUS_SVC_L                  ", "DESCR                         ", false, 60, 0, true));
		public final com.norritec.base.api.changehandling.StringProperty languageLongDescription = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "languageLongDescription", "F1_BUS_SVC_L                  ", "DESCRLONG                     ", false, 4000, 0, true));
		/**
		 * Key column property of the main table.
		 */
		public final IdProperty<BusinessService> id = new IdProperty<BusinessService>(this, "F1_BUS_SVC                    ", "F1C110P0    ", "F1  ");
		/**
		 * Version property of the main table, matching the Versioned interface this entity
		 * extends.
		 */
		public final VersionProperty version = new VersionProperty(this, "F1_BUS_SVC                    ");

		/**
		 * Must stay below every property field, since field initializers run in textual order.
		 */
		private final Property[] ALL_PROPERTIES = { customizationOwner, serviceName, applicationServiceId, maintenanceObjectId, languageDescription, languageLongDescription, id, version };
	}
}
