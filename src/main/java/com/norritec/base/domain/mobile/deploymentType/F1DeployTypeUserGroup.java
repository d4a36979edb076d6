/*
 * Describes a link entity that pairs one user group with one deployment type, keyed by that pair
 * and versioned. It follows the same structure as the message-category link. The nested
 * EntityProperties holder offers the key, both references and the version as property objects for
 * change-handling conditions. The static properties instance is the root holder, and each
 * lookOnParent method moves to the holder of the referenced parent.
 */
package com.norritec.base.domain.mobile.deploymentType;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.security.userGroup.UserGroup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface F1DeployTypeUserGroup extends CompositeKeyedBusinessEntity <F1DeployTypeUserGroup>,
		OwnedChildEntity<F1DeployTypeUserGroup>, 
		Versioned {
	
	public F1DeployTypeUserGroup_Id getId();

	public UserGroup fetchIdUserGroup();

	public F1DeploymentType fetchIdF1DeploymentType();
	
	public F1DeployTypeUserGroup_DTO getDTO();
	
	/**
	 * Root holder with no referencing property; parent holders are reached from it through the
	 * lookOnParent methods.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public static class EntityProperties extends PropertyHolder<F1DeployTypeUserGroup> {
		public EntityProperties(Property<F1DeployTypeUserGroup> aReferencingProperty) {
			super(aReferencingProperty );
		}

		private EntityProperties() {
			super(null );
		}
		
		public String getEntityName() {
			return "f1DeployTypeUserGroup";
		}

		/**
		 * Hands out a copy so the holder's own array cannot be altered by callers; the Property
		 * objects are shared.
		 */
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		/**
		 * The id and both reference properties name the same table, and the two references get the
		 * same flag values because together they form the key.
		 */
		public final IdProperty <F1DeployTypeUserGroup> id = new IdProperty <F1DeployTypeUserGroup>( this,
			"F1_DEPTYP_USR_GRP             ","F1T725P0    ","F1  ");

		public final UserGroup.EntityProperties.ReferenceProperty userGroupId = 
			new UserGroup.EntityProperties.ReferenceProperty(this, "userGroupId",
				"F1_DEPTYP_USR_GRP             ", "F1T725R2    ", "F1  ", true, false );

		public final F1DeploymentType.EntityProperties.ReferenceProperty f1DeploymentTypeId = 
			new F1DeploymentType.EntityProperties.ReferenceProperty(this, "f1DeploymentTypeId",
				"F1_DEPTYP_USR_GRP             ", "F1T725R1    ", "F1  ", true, false );

		public final VersionProperty version = new VersionProperty(this ,
			"F1_DEPTYP_USR_GRP             ");

		/**
		 * Each call returns a new holder rooted at the userGroupId reference, so conditions built
		 * on it address the user group behind this link.
		 */
		public final UserGroup.EntityProperties lookOnParentUserGroup() {
			return new UserGroup.EntityProperties(userGroupId );
		}

		public final F1DeploymentType.EntityProperties lookOnParentF1DeploymentType() {
			return new F1DeploymentType.EntityProperties(f1DeploymentTypeId );
		}

		/**
		 * Reference to this entity as seen from other holders; it is compared against an old value
		 * created only when first needed.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;
			
			public ReferenceProperty(PropertyHolder aReferringPropertyHolder,
								String aPropertyName,
								String aTableName,
								String aDBName,
								String anOwner,
								boolean aPKForeignKeyProperty,
								boolean anOptionalFKProperty) {

				super(aReferringPropertyHolder,
					aPropertyName,
					aTableName,
					aDBName,
					anOwner,
					aPKForeignKeyProperty,
					anOptionalFKProperty);
			}

			public ReferencePropertyValue getOldValue() {
				// Created once with the same holder, names and flags, then returned unchanged on
				// later calls.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
						getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			/**
			 * Negates isEqualTo against the old value instead of comparing separately.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * This object answers as the new version; the old one comes from getOldValue.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<F1DeployTypeUserGroup> {
			public ReferencePropertyValue(PropertyHolder aReferringPropertyHolder,
								String aPropertyName,
								String aTableName,
								String aDBName,
								String anOwner,
								boolean aPKForeignKeyProperty,
								boolean anOptionalFKProperty) {
				super(aReferringPropertyHolder,
					aPropertyName,
					aTableName,
					aDBName,
					anOwner,
					aPKForeignKeyProperty,
					anOptionalFKProperty);
			}

			/**
			 * Delegates to privateEqualTo, here against another reference value and in the next
			 * overload against a fixed composite id.
			 */
			public Condition isEqualTo(F1DeployTypeUserGroup.EntityProperties.ReferencePropertyValue otherValue) {
			return privateEqualTo(otherValue);
			}

			public Condition isEqualTo(F1DeployTypeUserGroup_Id id) {
			return privateEqualTo(id);
			}

			public String getReferencedTableName() {
				return "F1_DEPTYP_USR_GRP";
			}

		}

		/**
		 * Has to follow the property fields, since instance initializers run top to bottom and an
		 * earlier array would hold nulls.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {
userGroupId,
f1DeploymentTypeId,
id,
version,
		};
	}

}
