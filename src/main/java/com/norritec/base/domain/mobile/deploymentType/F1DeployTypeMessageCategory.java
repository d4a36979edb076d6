/*
 * Describes a link entity that pairs one deployment type with one message category. The entity is
 * keyed only by that pair and carries a version. Its nested EntityProperties holder exposes the
 * key, both references and the version as property objects for building change-handling
 * conditions. The static properties instance is the root holder, and the lookOnParent methods step
 * from a reference property to the parent entity's own holder. The entity is an owned child, and
 * _Per reports the deployment type's message-category list as its owner.
 */
package com.norritec.base.domain.mobile.deploymentType;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.common.message.MessageCategory;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface F1DeployTypeMessageCategory extends CompositeKeyedBusinessEntity <F1DeployTypeMessageCategory>,
		OwnedChildEntity<F1DeployTypeMessageCategory>, 
		Versioned {
	
	public F1DeployTypeMessageCategory_Id getId();

	/**
	 * Resolves the deployment-type half of the composite key to its entity; the implementation in
	 * _Per reads it through getId().
	 */
	public F1DeploymentType fetchIdF1DeploymentType();

	public MessageCategory fetchIdMessageCategory();
	
	public F1DeployTypeMessageCategory_DTO getDTO();
	
	/**
	 * Root holder built with no referencing property; paths that reach parent entities start here
	 * and go through the lookOnParent methods.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public static class EntityProperties extends PropertyHolder<F1DeployTypeMessageCategory> {
		public EntityProperties(Property<F1DeployTypeMessageCategory> aReferencingProperty) {
			super(aReferencingProperty );
		}

		private EntityProperties() {
			super(null );
		}
		
		public String getEntityName() {
			return "f1DeployTypeMessageCategory";
		}

		/**
		 * Returns a copy so callers cannot reorder or replace entries of the holder's own array;
		 * the Property objects inside are shared, not copied.
		 */
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		/**
		 * The two reference properties below name the same table as this id and are given the same
		 * flag values, since together they make up the whole key.
		 */
		public final IdProperty <F1DeployTypeMessageCategory> id = new IdProperty <F1DeployTypeMessageCategory>( this,
			"F1_DEPTYP_MSG_CAT             ","F1T724P0    ","F1  ");

		public final F1DeploymentType.EntityProperties.ReferenceProperty f1DeploymentTypeId = 
			new F1DeploymentType.EntityProperties.ReferenceProperty(this, "f1DeploymentTypeId",
				"F1_DEPTYP_MSG_CAT             ", "F1T724R1    ", "F1  ", true, false );

		public final MessageCategory.EntityProperties.ReferenceProperty messageCategoryId = 
			new MessageCategory.EntityProperties.ReferenceProperty(this, "messageCategoryId",
				"F1_DEPTYP_MSG_CAT             ", "F1T724R2    ", "F1  ", true, false );

		public final VersionProperty version = new VersionProperty(this ,
			"F1_DEPTYP_MSG_CAT             ");

		/**
		 * Builds a new holder on each call, rooted at the f1DeploymentTypeId reference, so
		 * conditions made from it refer to the deployment type reached through this link.
		 */
		public final F1DeploymentType.EntityProperties lookOnParentF1DeploymentType() {
			return new F1DeploymentType.EntityProperties(f1DeploymentTypeId );
		}

		public final MessageCategory.EntityProperties lookOnParentMessageCategory() {
			return new MessageCategory.EntityProperties(messageCategoryId );
		}

		/**
		 * Property form of a reference to this entity, meant for other entities' holders; it
		 * compares its current value against an old value that is created only when first needed.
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
				// The old value is built once per property, with the same holder, names and flags,
				// and the same object is returned on every later call.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
						getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			/**
			 * Expressed as the negation of isEqualTo against the old value rather than as a
			 * separate comparison.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * This object answers as the new version; the old one is the separate object from
			 * getOldValue.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<F1DeployTypeMessageCategory> {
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
			 * Both overloads delegate to privateEqualTo: this one compares with another reference
			 * value, the next with a fixed composite id.
			 */
			public Condition isEqualTo(F1DeployTypeMessageCategory.EntityProperties.ReferencePropertyValue otherValue) {
			return privateEqualTo(otherValue);
			}

			public Condition isEqualTo(F1DeployTypeMessageCategory_Id id) {
			return privateEqualTo(id);
			}

			public String getReferencedTableName() {
				return "F1_DEPTYP_MSG_CAT";
			}

		}

		/**
		 * Must stay below the property fields, because instance initializers run in textual order
		 * and an array placed higher would be filled with nulls.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {
f1DeploymentTypeId,
messageCategoryId,
id,
version,
		};
	}

}
