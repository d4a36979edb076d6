/*
 * Declares the entity contract for the membership of a user in a user group, and its metadata
 * descriptors. A membership has a composite id linking one UserGroup and one User, an expiration
 * date and a customization owner lookup. The shared `properties` holder builds typed descriptors
 * for each column and collects them in ALL_PROPERTIES for the runtime. Two lookOnParent methods
 * open the parent group's and parent user's holders through the matching reference descriptors.
 * The nested reference classes let other entities point at a membership and test whether that link
 * changed.
 */
package com.norritec.base.domain.security.userGroup;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * Entity for UserGroupUser.
 */
public interface UserGroupUser extends
		CompositeKeyedBusinessEntity<UserGroupUser>, OwnedChildEntity<UserGroupUser>, SystemData, Versioned {

	/**
	 * One root holder shared by all callers, since interface fields are static final. It comes
	 * from the private constructor, so it has no referencing property.
	 */
	public EntityProperties properties = new EntityProperties();
	
	public UserGroupUser_Id getId();
	public UserGroup fetchIdUserGroup();
	public User fetchIdUser();
	/**
	 * Read by the change handler for audit messages. A null value is printed as "null" there.
	 */
	public Date getExpirationDate();
	
	/**
	 * Lookup value mapped to its own column by the customizationOwner descriptor below.
	 */
	public CustomizationOwnerLookup getCustomizationOwner();
	public UserGroupUser_DTO getDTO();

	/** For metadata access. Do not use at runtime. */
	public static class EntityProperties extends PropertyHolder<UserGroupUser> {

		/**
		 * Used when another entity navigates here through a reference property, so metadata paths
		 * keep track of the link they came through.
		 */
		public EntityProperties(Property<UserGroupUser> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Private, so the static `properties` field is the only root holder of this type.
		 */
		private EntityProperties() {
			super(null);
		}

		/** @see PropertyHolder#getEntityName() */
		@Override
		public String getEntityName() {
			return "userGroupUser";
		}

		/** @see PropertyHolder#getAllProperties() */
		@Override
		public final Property[] getAllProperties() {
			// Hands out a copy, so the shared array cannot be altered by callers. The field order
			// matters: ALL_PROPERTIES is initialized after every descriptor it lists, so none of
			// its entries is null.
			return ALL_PROPERTIES.clone();
		}

		/** Use for metadata access only. For database access use expirationDate. */
		public final DateProperty expirationDate = new DateProperty(
				new SinglePropertyStaticMetadata(this, "expirationDate", "SC_USR_GRP_USR                ",
						"EXPIRATION_DT                 ", false, 10, 0));
		/** Use for metadata access only. For database access use customizationOwner. */
		public final LookupProperty<CustomizationOwnerLookup> customizationOwner = 
			new LookupProperty<CustomizationOwnerLookup>(new SinglePropertyStaticMetadata(
					this, "customizationOwner", "SC_USR_GRP_USR                ",
					"OWNER_FLG                     ", false, 4, 0));
		
		/** Use for metadata access only. */
		public final IdProperty<UserGroupUser> id = 
			new IdProperty<UserGroupUser>(this, 
					"SC_USR_GRP_USR                ", "CI_CXC294P0 ", "F1  ");
		/** Use for metadata access only. For database access use userGroupId. */
		public final UserGroup.EntityProperties.ReferenceProperty userGroupId = 
			new UserGroup.EntityProperties.ReferenceProperty(this,  
					"userGroupId", "SC_USR_GRP_USR                ", 
					"CI_C0049330 ", "F1  ", true, false);
		/** Use for metadata access only. For database access use userId. */
		public final User.EntityProperties.ReferenceProperty userId = 
			new User.EntityProperties.ReferenceProperty(this,  
					"userId", "SC_USR_GRP_USR                ", 
					"CI_C0049331 ", "F1  ", true, false);
		/** Use for metadata access only. */
		public final VersionProperty version = new VersionProperty(this, "SC_USR_GRP_USR                ");
		/** Use for metadata access only. */
		public final UserGroup.EntityProperties lookOnParentUserGroup() {
			// Returns a new UserGroup holder tied to userGroupId on every call, giving access to
			// the parent group's properties from a membership.
			return new UserGroup.EntityProperties(userGroupId);
		}
		/** Use for metadata access only. */
		public final User.EntityProperties lookOnParentUser() {
			// Same as lookOnParentUser's sibling above, but through userId, so rules can reach the
			// member's User properties.
			return new User.EntityProperties(userId);
		}
		/**
		 * Used internally by the runtime. Do not use Property[] members directly. Use the static
		 * metadata holder
		 */
		private final Property[] ALL_PROPERTIES = {expirationDate,customizationOwner,userGroupId,userId,id,version};
		/**
		 * Reference descriptor other entities use to point at a membership. It adds a cached old
		 * value and a wasChanged condition.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {

			/**
			 * Null until getOldValue first runs, then kept for the life of this descriptor.
			 */
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName,
				String dbName, String owner, boolean isInPK,
				boolean isOptional) {

				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public ReferencePropertyValue getOldValue() {
				// Lazily builds a plain value with the same holder, name, table, column, owner and
				// key flags. Repeat calls return the cached instance instead of allocating again.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(this.getPropertyHolder(), this
						.getPropertyName(), this.getTableName(), this.getDbName(), this.getOwner(), this
						.isPKForeignKeyProperty(), this.isOptionalFKProperty());
				}
				return oldValue;
			}

			public Condition wasChanged() {
				// Negates the equality condition between the current and old reference, so it
				// yields true only when the link changed.
				return this.isEqualTo(this.getOldValue()).not();
			}

			/**
			 * Always flags this descriptor as the new version. The old-value twin is a plain
			 * ReferencePropertyValue and keeps the base class answers.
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
		 * Many-to-one value limited to comparisons with another reference value or a
		 * UserGroupUser_Id. Both overloads funnel into privateEqualTo.
		 */
		public static class ReferencePropertyValue extends
			ManyToOnePropertyValue<UserGroupUser> {

			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName,
				String dbName, String owner, boolean isInPK,
				boolean isOptional) {

				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(UserGroupUser_Id id) {
				return privateEqualTo(id);
			}	
			
			/**
			 * Unpadded form of the table name used in the metadata strings above.
			 */
			public String getReferencedTableName() {
			      return "SC_USR_GRP_USR";
			}	
		}
	}
}
