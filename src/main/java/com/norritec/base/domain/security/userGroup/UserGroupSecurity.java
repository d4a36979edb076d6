/*
 * Declares the entity contract for a user group profile security row, and its metadata
 * descriptors. The row has a composite id, a link to its parent UserGroupProfile, a security type
 * and an authorization level. The shared `properties` holder builds one descriptor per column and
 * gathers them in ALL_PROPERTIES for the runtime. The nested ReferenceProperty and
 * ReferencePropertyValue classes let other entities describe a many-to-one link to this entity and
 * build change conditions on it. A lazily built old-value twin is compared with the current value
 * to produce those conditions.
 */
package com.norritec.base.domain.security.userGroup;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * Entity for UserGroupSecurity.
 */
public interface UserGroupSecurity extends
		CompositeKeyedBusinessEntity<UserGroupSecurity>, OwnedChildEntity<UserGroupSecurity>, Versioned {

	/**
	 * Interface fields are implicitly static final, so this one root holder is shared by every
	 * caller. It is built through the private constructor and so has no referencing property.
	 */
	public EntityProperties properties = new EntityProperties();
	
	public UserGroupSecurity_Id getId();
	public UserGroupProfile fetchIdUserGroupProfile();
	public String fetchIdSecurityType();
	public String getAuthorizationLevel();
	
	public UserGroupSecurity_DTO getDTO();

	/** For metadata access. Do not use at runtime. */
	public static class EntityProperties extends PropertyHolder<UserGroupSecurity> {

		/**
		 * Builds a holder reached from another entity through that entity's reference property, as
		 * lookOnParent methods do, so metadata paths can be followed across the link.
		 */
		public EntityProperties(Property<UserGroupSecurity> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Private, so only the `properties` field above can create a root holder whose referencing
		 * property is null.
		 */
		private EntityProperties() {
			super(null);
		}

		/** @see PropertyHolder#getEntityName() */
		@Override
		public String getEntityName() {
			return "userGroupSecurity";
		}

		/** @see PropertyHolder#getAllProperties() */
		@Override
		public final Property[] getAllProperties() {
			// Returns a copy, so callers cannot replace entries in the shared array, though the
			// descriptors themselves are shared. ALL_PROPERTIES is declared after the descriptor
			// fields; field initializers run in text order, and that placement keeps the array
			// free of nulls.
			return ALL_PROPERTIES.clone();
		}

		/** Use for metadata access only. For database access use authorizationLevel. */
		public final StringProperty authorizationLevel = new StringProperty(
				new SinglePropertyStaticMetadata(this, "authorizationLevel", "CI_USR_GRP_SC                 ",
						"AUTH_LEVEL_NBR                ", false, 5, 0));
		/** Use for metadata access only. */
		public final IdProperty<UserGroupSecurity> id = 
			new IdProperty<UserGroupSecurity>(this, 
					"CI_USR_GRP_SC                 ", "CI_CXC365P0 ", "F1  ");
		/** Use for metadata access only. For database access use securityType. */
		public final StringProperty securityType = new StringProperty(
				new SinglePropertyStaticMetadata(this, "securityType", "CI_USR_GRP_SC                 ",
						"SC_TYPE_CD                    ", true, 10, 0));
		/** Use for metadata access only. For database access use userGroupProfileId. */
		public final UserGroupProfile.EntityProperties.ReferenceProperty userGroupProfileId = 
			new UserGroupProfile.EntityProperties.ReferenceProperty(this,  
					"userGroupProfileId", "CI_USR_GRP_SC                 ", 
					"CI_C0049179 ", "F1  ", true, false);
		/** Use for metadata access only. */
		public final VersionProperty version = new VersionProperty(this, "CI_USR_GRP_SC                 ");
		/** Use for metadata access only. */
		public final UserGroupProfile.EntityProperties lookOnParentUserGroupProfile() {
			// Each call makes a fresh UserGroupProfile holder tied to userGroupProfileId, so a
			// rule or query can step from this row to its parent profile's properties.
			return new UserGroupProfile.EntityProperties(userGroupProfileId);
		}
		/**
		 * Used internally by the runtime. Do not use Property[] members directly. Use the static
		 * metadata holder
		 */
		private final Property[] ALL_PROPERTIES = {authorizationLevel,securityType,userGroupProfileId,id,version};
		/**
		 * Descriptor other entities use for a foreign key pointing at this entity. It adds an
		 * old-value view and a wasChanged condition to the plain value class.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {

			/**
			 * Created on first use by getOldValue and then reused for the life of this descriptor.
			 */
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName,
				String dbName, String owner, boolean isInPK,
				boolean isOptional) {

				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public ReferencePropertyValue getOldValue() {
				// The first call copies holder, name, table, column, owner and both key flags into
				// a plain ReferencePropertyValue. Later calls return that same object.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(this.getPropertyHolder(), this
						.getPropertyName(), this.getTableName(), this.getDbName(), this.getOwner(), this
						.isPKForeignKeyProperty(), this.isOptionalFKProperty());
				}
				return oldValue;
			}

			public Condition wasChanged() {
				// Builds a condition that is true when the current reference differs from its old
				// value. It is not evaluated here.
				return this.isEqualTo(this.getOldValue()).not();
			}

			/**
			 * This descriptor always reports itself as the new version. The twin from getOldValue
			 * keeps whatever the base class returns for both checks.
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
		 * Typed many-to-one value whose equality checks accept only another reference value or a
		 * UserGroupSecurity_Id. Both delegate to the inherited privateEqualTo.
		 */
		public static class ReferencePropertyValue extends
			ManyToOnePropertyValue<UserGroupSecurity> {

			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName,
				String dbName, String owner, boolean isInPK,
				boolean isOptional) {

				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(UserGroupSecurity_Id id) {
				return privateEqualTo(id);
			}	
			
			/**
			 * Returns the table name without the trailing spaces carried by the metadata strings
			 * above.
			 */
			public String getReferencedTableName() {
			      return "CI_USR_GRP_SC";
			}	
		}
	}
}
