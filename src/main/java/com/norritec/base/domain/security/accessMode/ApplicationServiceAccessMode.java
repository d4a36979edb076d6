/*
 * Declares the child entity that links an application service to an access mode, with a composite
 * id built from the parent service and the access-mode lookup. Its static properties holder
 * describes each persisted column as metadata that change handlers and conditions can use: the
 * owner flag, the access mode, the parent reference, the id and the version. The reference
 * property types let a rule compare a reference's current value with its old value.
 * lookOnParentApplicationService moves from this entity's properties to the parent service's
 * properties through the parent reference.
 */
package com.norritec.base.domain.security.accessMode;

public interface ApplicationServiceAccessMode
	extends com.norritec.base.api.CompositeKeyedBusinessEntity<ApplicationServiceAccessMode>,
		com.norritec.base.support.api.OwnedChildEntity<ApplicationServiceAccessMode>,
		com.norritec.base.api.SystemData, com.norritec.base.api.Versioned {

	ApplicationServiceAccessMode_Id getId();

	com.norritec.base.domain.security.applicationService.ApplicationService fetchIdApplicationService();

	com.norritec.base.api.lookup.AccessModeLookup fetchIdAccessMode();

	public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner();

	public com.norritec.base.domain.security.accessMode.ApplicationServiceAccessMode_DTO getDTO();

	/**
	 * This is the shared root holder. The private constructor gives it no referencing property.
	 */
	public final static EntityProperties properties = new EntityProperties();

	public static class EntityProperties extends com.norritec.base.support.changehandlers.PropertyHolder<ApplicationServiceAccessMode> {

		/**
		 * Used when this holder is reached through another holder's property. The static instance
		 * passes null instead.
		 */
		public EntityProperties(com.norritec.base.api.Property<ApplicationServiceAccessMode> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		public String getEntityName() {
			return "applicationServiceAccessMode";
		}

		public final com.norritec.base.api.Property[] getAllProperties() {
			// Returns a copy so callers cannot replace entries in the shared array.
			return (com.norritec.base.api.Property[]) ALL_PROPERTIES.clone();
		}

		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup> customizationOwner =
			new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup>
					(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "customizationOwner","CI_APP_SVC_ACC                ","OWNER_FLG                     ",false,4,0));

		public final com.norritec.base.api.changehandling.IdProperty<ApplicationServiceAccessMode> id =
			new com.norritec.base.api.changehandling.IdProperty<ApplicationServiceAccessMode>(this,"CI_APP_SVC_ACC                ","CI_CXC999P0 ","F1  ");

		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.AccessModeLookup> accessMode =
			new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.AccessModeLookup>
					(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "accessMode","CI_APP_SVC_ACC                ","ACCESS_MODE                   ",true,4,0));

		/**
		 * The reference to the parent service is flagged as part of the primary key and as not
		 * optional, matching the isInPK and isOptional parameters.
		 */
		public final com.norritec.base.domain.security.applicationService.ApplicationService.EntityProperties.ReferenceProperty applicationServiceId =
			new com.norritec.base.domain.security.applicationService.ApplicationService.EntityProperties.ReferenceProperty(this, "applicationServiceId","CI_APP_SVC_ACC                ","CI_C0047950 ","F1  ",true,false);

		public static class ReferenceProperty extends ReferencePropertyValue {

			public ReferenceProperty(com.norritec.base.support.changehandlers.PropertyHolder holder,
				java.lang.String propertyName, java.lang.String tableName, java.lang.String dbName, java.lang.String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Created on first request, from the same metadata as this property, and then reused.
			 */
			private ReferencePropertyValue oldValue;

			public ReferencePropertyValue getOldValue() {
				// The property itself reports the new version. The value built here is a plain
				// ReferencePropertyValue and does not carry those overrides.
				if(oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
						getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			public com.norritec.base.api.changehandling.Condition wasChanged() {
				// The resulting condition holds when the current reference differs from the old
				// value.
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

		public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<ApplicationServiceAccessMode> {

			public ReferencePropertyValue(com.norritec.base.support.changehandlers.PropertyHolder holder,
				java.lang.String propertyName, java.lang.String tableName, java.lang.String dbName, java.lang.String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

            public String getReferencedTableName() {
               // This name has no padding, unlike the table names in the metadata strings.
               return "CI_APP_SVC_ACC";
            }

            public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue other) {
               return privateEqualTo(other);
            }

            /**
             * Overload that compares the reference directly with an id value instead of with
             * another property value.
             */
            public com.norritec.base.api.changehandling.Condition isEqualTo(ApplicationServiceAccessMode_Id id) {
               return privateEqualTo(id);
            }

		}

		public final com.norritec.base.api.changehandling.VersionProperty version =
			new com.norritec.base.api.changehandling.VersionProperty(this, "CI_APP_SVC_ACC                ");

		public final com.norritec.base.domain.security.applicationService.ApplicationService.EntityProperties lookOnParentApplicationService() {
			// Each call builds a new parent holder rooted at applicationServiceId, so parent
			// properties are resolved through that reference.
			return new com.norritec.base.domain.security.applicationService.ApplicationService.EntityProperties(applicationServiceId);
		}

		/**
		 * Field initializers run in textual order, so this array must stay below every field it
		 * lists. Moving it above them would fill it with nulls.
		 */
		private final com.norritec.base.api.Property[] ALL_PROPERTIES = {
			customizationOwner,
			accessMode,
			applicationServiceId,
			id,
			version };
	}
}
