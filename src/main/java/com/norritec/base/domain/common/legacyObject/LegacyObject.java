/*
 * Declares the read-only view of a legacy-object record, plus a nested EntityProperties holder
 * with metadata that binds each getter to a column of table F1_LGCY_OBJ. The shared static
 * properties instance carries, for each property, its table name, column name and length.
 * getAllProperties lists these properties in declaration order. The nested ReferencePropertyValue
 * and ReferenceProperty classes let another entity's foreign-key column point at this table and
 * build equality and changed-value conditions against it.
 */
package com.norritec.base.domain.common.legacyObject;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.LegacyObjCategoryLookup;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * Entity to hold legacy objects
 */
public interface LegacyObject extends SimpleKeyedBusinessEntity<LegacyObject>, SessionManagedEntity, SystemData,
        Versioned {
	/**
	 * Narrows the id type so callers get a LegacyObject_Id, the 12-character string key whose
	 * column is LGCY_OBJ_ID.
	 */
	public LegacyObject_Id getId();

	public String getMaintenanceObject();

	public String getPkVal1();

	public String getPkVal2();

	public String getPkVal3();

	public String getPkVal4();

	public String getPkVal5();

	@Override
	public CustomizationOwnerLookup getCustomizationOwner();

	public DateTime getCreationDateTime();

	public String getReleaseVersion();

	public LegacyObjCategoryLookup getLegacyObjCategory();

	public String getReferenceName();

	@Override
	public LegacyObject_DTO getDTO();

	/**
	 * Root holder built through the private constructor, so its referencing property is null; the
	 * public constructor is the one that takes a referencing property.
	 */
	public static final LegacyObject.EntityProperties properties = new LegacyObject.EntityProperties();

	public static class EntityProperties extends PropertyHolder<LegacyObject> {
		public EntityProperties(Property<LegacyObject> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "legacyObject";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a copy, so a caller that reorders or overwrites entries cannot change the
			// array that every later call on this holder reads.
			return ALL_PROPERTIES.clone();
		}

		public final StringProperty maintenanceObject = new StringProperty(new SinglePropertyStaticMetadata(this,
		        "maintenanceObject", "F1_LGCY_OBJ                   ", "MAINT_OBJ_CD                  ", false, 12, 0));

		/**
		 * The fifth metadata argument matches the length the DTO setter passes to
		 * modifyVarCharString for the same field: 50 for pkVal1 to pkVal5, 100 for releaseVersion
		 * and 30 for referenceName. Table and column names here are space-padded.
		 */
		public final StringProperty pkVal1 = new StringProperty(new SinglePropertyStaticMetadata(this, "pkVal1",
		        "F1_LGCY_OBJ                   ", "PK_VAL1                       ", false, 50, 0));

		public final StringProperty pkVal2 = new StringProperty(new SinglePropertyStaticMetadata(this, "pkVal2",
		        "F1_LGCY_OBJ                   ", "PK_VAL2                       ", false, 50, 0));

		public final StringProperty pkVal3 = new StringProperty(new SinglePropertyStaticMetadata(this, "pkVal3",
		        "F1_LGCY_OBJ                   ", "PK_VAL3                       ", false, 50, 0));

		public final StringProperty pkVal4 = new StringProperty(new SinglePropertyStaticMetadata(this, "pkVal4",
		        "F1_LGCY_OBJ                   ", "PK_VAL4                       ", false, 50, 0));

		public final StringProperty pkVal5 = new StringProperty(new SinglePropertyStaticMetadata(this, "pkVal5",
		        "F1_LGCY_OBJ                   ", "PK_VAL5                       ", false, 50, 0));

		public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(
		        new SinglePropertyStaticMetadata(this, "customizationOwner", "F1_LGCY_OBJ                   ",
		                "OWNER_FLG                     ", false, 4, 0));

		public final DateTimeProperty creationDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this,
		        "creationDateTime", "F1_LGCY_OBJ                   ", "CRE_DTTM                      ", false, 26, 0));

		public final StringProperty releaseVersion = new StringProperty(new SinglePropertyStaticMetadata(this,
		        "releaseVersion", "F1_LGCY_OBJ                   ", "RELEASE_VER                   ", false, 100, 0));

		public final LookupProperty<LegacyObjCategoryLookup> legacyObjCategory = new LookupProperty<LegacyObjCategoryLookup>(
		        new SinglePropertyStaticMetadata(this, "legacyObjCategory", "F1_LGCY_OBJ                   ",
		                "LGCY_CAT_FLG                  ", false, 4, 0));

		public final StringProperty referenceName = new StringProperty(new SinglePropertyStaticMetadata(this,
		        "referenceName", "F1_LGCY_OBJ                   ", "CHANGE_REF_NAME               ", false, 30, 0));

		/**
		 * Unlike the columns above, id and version are built from the holder and table name
		 * directly, without a SinglePropertyStaticMetadata, so no column length is attached here.
		 */
		public final IdProperty<LegacyObject> id = new IdProperty(this, "F1_LGCY_OBJ                   ",
		        "F1C712P0    ", "F1  ");

		public final VersionProperty version = new VersionProperty(this, "F1_LGCY_OBJ                   ");

		/**
		 * Instance initializers run in textual order, so this array must stay below every property
		 * field it lists; placed above them, it would hold nulls. A new property also has to be
		 * added here, or getAllProperties will not report it.
		 */
		private final Property[] ALL_PROPERTIES = { maintenanceObject, pkVal1, pkVal2, pkVal3, pkVal4, pkVal5,
		        customizationOwner, creationDateTime, releaseVersion, legacyObjCategory, referenceName, id, version, };

		/**
		 * Value side of a foreign key into this table. The constructor arguments describe the
		 * referring column, while getReferencedTableName names F1_LGCY_OBJ without the padding the
		 * metadata strings carry.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<LegacyObject> {
			public ReferencePropertyValue(PropertyHolder propertyHolder, String baseName, String whereClauseName,
			        String columnName, String ownerTableName, boolean isPKForeignKey, boolean optionalFKProperty) {
				super(propertyHolder, baseName, whereClauseName, columnName, ownerTableName, isPKForeignKey,
				        optionalFKProperty);
			}

			/**
			 * Both overloads delegate to privateEqualTo, so a reference can be compared either
			 * with another reference column or with a concrete id.
			 */
			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(LegacyObject_Id id) {
				return privateEqualTo(id);
			}

			@Override
			public String getReferencedTableName() {
				return "F1_LGCY_OBJ";
			}
		}

		/**
		 * Current-value form of a reference: it reports itself as the new version and lazily
		 * supplies a matching old-value object.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			public ReferenceProperty(PropertyHolder propertyHolder, String baseName, String whereClauseName,
			        String columnName, String ownerTableName, boolean isPKForeignKey, boolean optionalFKProperty) {
				super(propertyHolder, baseName, whereClauseName, columnName, ownerTableName, isPKForeignKey,
				        optionalFKProperty);
			}

			private ReferencePropertyValue oldValue;

			/**
			 * Built on the first call from this property's own holder, name, table, column, owner
			 * and flags, then cached. Every later call, and every wasChanged condition, compares
			 * against that same object.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
					        getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			/**
			 * Builds a condition that holds when the current reference differs from the old one,
			 * by negating the equality condition against getOldValue.
			 */
			public Condition wasChanged() {
				return isEqualTo(this.getOldValue()).not();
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
	}
}
