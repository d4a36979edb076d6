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

	public String fetchLanguageDescription();

	/**
	 * The set of properties that any entity managed by BusinessService contains.
	 */
	public static class EntityProperties extends PropertyHolder<BusinessService> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<BusinessService> referencingProperty) {
			super(referencingProperty);
		}

		@Override
		public String getEntityName() {
			return "businessService";
		}

		@Override
		public final Property[] getAllProperties() {
			return (Property[]) ALL_PROPERTIES.clone();
		}

		/**
		 * Property type other entities use to refer to a BusinessService. It stands for the current
		 * value and keeps a separate, lazily built old value for change checks.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {

			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
							getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			@Override
			public boolean isOldVersion() {
				return false;
			}

			@Override
			public boolean isNewVersion() {
				return true;
			}
		}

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

			@Override
			public String getReferencedTableName() {
				return "F1_BUS_SVC";
			}
		}

		public final IdProperty<BusinessService> id = new IdProperty<BusinessService>(this, "F1_BUS_SVC                    ", "F1C110P0    ", "F1  ");
		public final VersionProperty version = new VersionProperty(this, "F1_BUS_SVC                    ");

		/**
		 * Must stay below every property field, since field initializers run in textual order.
		 */
		private final Property[] ALL_PROPERTIES = { id, version };
	}
}
