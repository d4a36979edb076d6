/*
 * Declares the tagged-entity business object: property metadata mapping each property to a column
 * of F1_TAGGED_ENTITY, plus the accessors an implementation must supply. Validations and queries
 * name properties such as primaryKeyValue1 or tagId through the shared properties holder. The
 * nested reference classes let other holders point to a tagged entity and test whether that
 * reference changed. The id is composite, and the fetchId methods return its parts.
 */
package com.norritec.base.domain.tag.taggedEntity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.tag.entityTag.EntityTag;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.util.List;

public interface TaggedEntity extends CompositeKeyedBusinessEntity<TaggedEntity>, SessionManagedEntity, SystemData, Versioned {

	/**
	 * Interface fields are implicitly static and final, so every caller, including the change
	 * handler's validations, shares this one root holder, which is built without a referencing
	 * property.
	 */
	public final EntityProperties properties = new EntityProperties();

	/**
	 * Holds one metadata object per mapped property. It is built either as the root, or with a
	 * referencing property when another entity's holder navigates into a tagged entity.
	 */
	static class EntityProperties extends PropertyHolder<TaggedEntity> {

		public EntityProperties(Property<TaggedEntity> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		public String getEntityName(){
			return "taggedEntity";
		}

		/**
		 * Returns a copy so that callers cannot reorder or overwrite the shared array.
		 */
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		/**
		 * These are five parallel key-value columns for the tagged record's primary key. The
		 * change handler joins them into the keys part of the id and uses them to look that record
		 * up.
		 */
		public final StringProperty primaryKeyValue1 =
			new StringProperty(
				new SinglePropertyStaticMetadata(this,
					"primaryKeyValue1",
					"F1_TAGGED_ENTITY              ",
					"PK_VALUE1                     ",
					false, 254,0));
		public final StringProperty primaryKeyValue2 =
			new StringProperty(
				new SinglePropertyStaticMetadata(this,
					"primaryKeyValue2",
					"F1_TAGGED_ENTITY              ",
					"PK_VALUE2                     ",
					false, 254,0));
		public final StringProperty primaryKeyValue3 =
			new StringProperty(
				new SinglePropertyStaticMetadata(this,
					"primaryKeyValue3",
					"F1_TAGGED_ENTITY              ",
					"PK_VALUE3                     ",
					false, 254,0));
		public final StringProperty primaryKeyValue4 =
			new StringProperty(
				new SinglePropertyStaticMetadata(this,
					"primaryKeyValue4",
					"F1_TAGGED_ENTITY              ",
					"PK_VALUE4                     ",
					false, 254,0));
		public final StringProperty primaryKeyValue5 =
			new StringProperty(
				new SinglePropertyStaticMetadata(this,
					"primaryKeyValue5",
					"F1_TAGGED_ENTITY              ",
					"PK_VALUE5                     ",
					false, 254,0));
		public final StringProperty referenceName =
			new StringProperty(
				new SinglePropertyStaticMetadata(this,
					"referenceName",
					"F1_TAGGED_ENTITY              ",
					"REFERENCE_NAME                ",
					false, 60,0));
		/**
		 * Composite identifier. prepareToAdd in the change handler fills it from the tag, the
		 * maintenance object, the owner and the joined key string.
		 */
		public final IdProperty<TaggedEntity> id =
			new IdProperty<TaggedEntity>(
				this,
				"F1_TAGGED_ENTITY              ",
				"F1C798P0    ","F1  ");
		public final LookupProperty<CustomizationOwnerLookup> customizationOwner =
			new LookupProperty<CustomizationOwnerLookup>(
				new SinglePropertyStaticMetadata(this,
					"customizationOwner",
					"F1_TAGGED_ENTITY              ",
					"OWNER_FLG                     ",
					true, 4,0));
		/**
		 * Stores the string that getKey builds from the five key values, for example "A, B, , ,"
		 * when only the first two are set.
		 */
		public final StringProperty keys =
			new StringProperty(
				new SinglePropertyStaticMetadata(this,
					"keys",
					"F1_TAGGED_ENTITY              ",
					"KEYS                          ",
					true, 200,0));
		/**
		 * References to the tag and to the maintenance object. lookOnParentTag and
		 * lookOnParentMaintenanceObject build holders rooted at these, so that properties of the
		 * referenced records can be addressed.
		 */
		public final EntityTag.EntityProperties.ReferenceProperty tagId =
			new EntityTag.EntityProperties.ReferenceProperty(
				this,
				"tagId",
				"F1_TAGGED_ENTITY              ",
				"F1C798R01   ",
				"F1  ",
				true,false);
		public final MaintenanceObject.EntityProperties.ReferenceProperty maintenanceObjectId =
			new MaintenanceObject.EntityProperties.ReferenceProperty(
				this,
				"maintenanceObjectId",
				"F1_TAGGED_ENTITY              ",
				"F1C798R02   ",
				"F1  ",
				true,false);
		public final VersionProperty version =
			new VersionProperty(
				this,
				"F1_TAGGED_ENTITY              ");

		/**
		 * Look on the parent record for the tag object this TaggedEntity references.
		 *
		 * Name: "tagId".
		 */
		public final EntityTag.EntityProperties lookOnParentTag() {
			// Creates a new holder on each call whose referencing property is tagId, so conditions
			// built from it apply to the tag this entity points at.
			return new EntityTag.EntityProperties(this.tagId);
		}

		/**
		 * Look on the parent record for the maintenance object this TaggedEntity references.
		 *
		 * Name: "maintenanceObjectId".
		 */
		public final MaintenanceObject.EntityProperties lookOnParentMaintenanceObject() {
			return new MaintenanceObject.EntityProperties(this.maintenanceObjectId);
		}

		/**
		 * Must stay after all the property fields: instance initializers run in textual order, so
		 * moving this array above them would fill it with nulls.
		 */
		private final Property[] ALL_PROPERTIES = {
				primaryKeyValue1, primaryKeyValue2, primaryKeyValue3, primaryKeyValue4, primaryKeyValue5,
				referenceName, customizationOwner, keys, tagId, maintenanceObjectId, id, version};


			/**
			 * Reference from another entity to a tagged entity, used like the EntityTag and
			 * MaintenanceObject reference properties above. It always reports itself as the new
			 * version and keeps a lazily made old-value twin with the same metadata for change
			 * tests.
			 */
			public static class ReferenceProperty extends ReferencePropertyValue {

				private ReferencePropertyValue oldValue;

				public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName,
			                                         String dbName, String owner, boolean isInPK, boolean isOptional) {
					super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
				}

		        @Override
		        public boolean isOldVersion() {
		            return false;
		        }

		        @Override
		        public boolean isNewVersion() {
		            return true;
		        }

		        /**
		         * Built on the first call from this property's own metadata and then cached, so
		         * repeated wasChanged calls compare against the same object.
		         */
		        public ReferencePropertyValue getOldValue() {
		    		if (this.oldValue == null) {
		    			this.oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
		    				getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
		    		}
		    		return this.oldValue;
		    	}

		        /**
		         * Condition that holds when the current reference differs from the old-version
		         * value.
		         */
		        public Condition wasChanged() {
		    		return isEqualTo(getOldValue()).not();
		    	}
			}

			/**
			 * Typed many-to-one value. Both isEqualTo overloads, one taking another reference
			 * value and one taking a concrete TaggedEntity_Id, go through privateEqualTo.
			 */
			public static class ReferencePropertyValue extends ManyToOnePropertyValue<TaggedEntity> {

				public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName,
			                                         String dbName, String owner, boolean isInPK, boolean isOptional) {
					super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
				}

			    public Condition isEqualTo(
			    	ReferencePropertyValue other) {

			    	return privateEqualTo(other);
			    }

			    public Condition isEqualTo(
	    				TaggedEntity_Id id) {
			    	return privateEqualTo(id);
			    }

			    @Override
			    public String getReferencedTableName() {
			    	return "F1_TAGGED_ENTITY";
			    }
			}
	}

	/**
	 * Composite id whose parts are the tag, the maintenance object, the customization owner and
	 * the keys string, in the order prepareToAdd passes them.
	 */
	public TaggedEntity_Id getId();

	public EntityTag fetchIdTag();

	public MaintenanceObject fetchIdMaintenanceObject();

	public CustomizationOwnerLookup fetchIdCustomizationOwner();

	public String fetchIdKeys();

	public String getPrimaryKeyValue1();

	public String getPrimaryKeyValue2();

	public String getPrimaryKeyValue3();

	public String getPrimaryKeyValue4();

	public String getPrimaryKeyValue5();

	public String getReferenceName();

	public TaggedEntity_DTO getDTO();

	public CustomizationOwnerLookup getCustomizationOwner();

	/**
	 * Validations read the key values from this list by index: entityDoesNotExist reads five
	 * entries, and the owner check binds one per primary key field of the target table.
	 */
	public List<String> getPkValsList();
}
