/*
 * Declares the access-control business entity contract together with its property metadata. The
 * entity exposes its composite key, the user group profile and access mode in that key, its
 * customization owner and a DTO. The nested EntityProperties holder describes each persisted
 * property with its table and column names, and one shared instance is published through the
 * properties constant. The reference property classes describe a many-to-one link to this table
 * and can compare the current value with an old value that is built lazily.
 */
package com.norritec.base.domain.security.userGroup;

public interface AccessControl extends com.norritec.base.api.CompositeKeyedBusinessEntity<AccessControl> , com.norritec.base.support.api.OwnedChildEntity<AccessControl>, com.norritec.base.api.SystemData, com.norritec.base.api.Versioned {

	// Properties meta data holder constant for the business entity
	public static final AccessControl.EntityProperties properties = new AccessControl.EntityProperties();

	// Composite key
	public com.norritec.base.domain.security.userGroup.AccessControl_Id getId();

	public UserGroupProfile fetchIdUserGroupProfile ();

	public com.norritec.base.api.lookup.AccessModeLookup fetchIdAccessMode ();

	public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner ();

	public com.norritec.base.domain.security.userGroup.AccessControl_DTO getDTO();

	class EntityProperties extends com.norritec.base.support.changehandlers.PropertyHolder<AccessControl> {

		/**
		 * Lets another holder build these properties from its own reference property, the same way
		 * lookOnParentUserGroupProfile builds its parent's holder.
		 */
		public EntityProperties(com.norritec.base.api.Property<AccessControl> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Private, so the shared properties constant is the only instance built without a
		 * referencing property.
		 */
		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "accessControl";
		}

		@Override
		public final com.norritec.base.api.Property[] getAllProperties() {
			// Returns a clone so a caller cannot replace elements of the array shared by this
			// holder.
			return ALL_PROPERTIES.clone();
		}

		// Property accessors
		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup> customizationOwner
			= new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "customizationOwner", "SC_ACCESS_CNTL                ", "OWNER_FLG                     ", false , 4, 0));

		// This is the composite key property for the business entity.
		public final com.norritec.base.api.changehandling.IdProperty<AccessControl>
			id = new com.norritec.base.api.changehandling.IdProperty<AccessControl>(this, "SC_ACCESS_CNTL                ", "CI_CXC286P0 ", "F1  ");

		// This property is part of the composite key of the business entity.  This property is not a foreign key.
		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.AccessModeLookup> accessMode
			= new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.AccessModeLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "accessMode", "SC_ACCESS_CNTL                ", "ACCESS_MODE                   ", true , 4, 0));

		// PK and FK reference to the user group profile.
		public final UserGroupProfile.EntityProperties.ReferenceProperty
			userGroupProfileId = new UserGroupProfile.EntityProperties.ReferenceProperty(this, "userGroupProfileId", "SC_ACCESS_CNTL                ", "CI_C0049319 ", "F1  ", true , false);

		// Version property for optimistic locking.
		public final com.norritec.base.api.changehandling.VersionProperty
			version = new com.norritec.base.api.changehandling.VersionProperty(this, "SC_ACCESS_CNTL                ");


		// This is the child to its parent.
		public final UserGroupProfile.EntityProperties lookOnParentUserGroupProfile() {
			// Passes userGroupProfileId as the referencing property, so the parent's properties
			// are reached through this child's key column.
			return new UserGroupProfile.EntityProperties(userGroupProfileId);
		}

		// Put this last to have all the properties initialized
		private final com.norritec.base.api.Property[] ALL_PROPERTIES = new com.norritec.base.api.Property[] {customizationOwner, accessMode, userGroupProfileId, id, version};

		/**
		 * Stands for the current value of the reference; wasChanged compares it with a separate
		 * old-value object.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(com.norritec.base.support.changehandlers.PropertyHolder propertyHolder, String propertyName,
				String tableName, String dbName, String owner, boolean isInPk, boolean isOptionalFk) {
				super(propertyHolder, propertyName, tableName, dbName, owner, isInPk, isOptionalFk);
			}

			public ReferencePropertyValue getOldValue() {
				// Built on the first request from this property's name, table, column, owner and
				// key flags, then cached so later calls return the same instance.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(),
						getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}

				return oldValue;
			}

			public com.norritec.base.api.changehandling.Condition wasChanged() {
				// The condition holds when the current reference differs from the old value.
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * Fixed answers: this object always describes the new version, and getOldValue
			 * supplies the old one.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<AccessControl> {
			public ReferencePropertyValue(com.norritec.base.support.changehandlers.PropertyHolder propertyHolder, String propertyName,
				String tableName, String dbName, String owner, boolean isInPk, boolean isOptionalFk) {
				super(propertyHolder, propertyName, tableName, dbName, owner, isInPk, isOptionalFk);
			}

			/**
			 * Both overloads delegate to privateEqualTo, one with another reference value and one
			 * with an id.
			 */
			public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue value) {
				return privateEqualTo(value);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(com.norritec.base.domain.security.userGroup.AccessControl_Id assocId) {
				return privateEqualTo(assocId);
			}

			// Table name referenced by this property.
			public String getReferencedTableName() {
				// Returned without the trailing blanks found in the table name passed to the
				// metadata above.
				return "SC_ACCESS_CNTL";
			}
		}

	}

}
