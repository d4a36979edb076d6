package com.norritec.base.domain.conversion.foreignKeyValidationError;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * This Entity is used by the foreign key validator during data conversion. 
 */
public interface ForeignKeyValidationError extends CompositeKeyedBusinessEntity<ForeignKeyValidationError>, SessionManagedEntity,
		Versioned {

	/**
	 * Root property holder shared by all callers. It is built with the private constructor, so it
	 * has no referencing property.
	 */
	public static final EntityProperties properties = new EntityProperties();

	/**
	 * Type of the returnValue is com.norritec.base.domain.conversion.foreignKeyValidationError.ForeignKeyValidationError_Id
	 */
	public ForeignKeyValidationError_Id getId();

	/**
	 * The composite id is made of this table and the generated number from
	 * fetchIdForeignKeyValErrorId.
	 */
	public Table fetchIdTable();

	/**
	 * Auto Generated ID.
	 */
	public BigInteger fetchIdForeignKeyValErrorId();

	/**
	 * Gets the primary key value1 for this record.
	 */
	public String getPrimaryKeyValue1();

	/**
	 * Gets the primary key value2 for this record.
	 */
	public String getPrimaryKeyValue2();

	/**
	 * Gets the primary key value3 for this record.
	 */
	public String getPrimaryKeyValue3();

	/**
	 * Gets the primary key value4 for this record.
	 */
	public String getPrimaryKeyValue4();

	/**
	 * Gets the primary key value5 for this record.
	 */
	public String getPrimaryKeyValue5();

	/**
	 * Gets the primary key value6 for this record.
	 */
	public String getPrimaryKeyValue6();

	/**
	 * Gets the foreign key field name1 for this record.
	 */
	public String getForeignKeyFieldName1();

	/**
	 * Gets the primary key value7 for this record.
	 */
	public String getPrimaryKeyValue7();

	/**
	 * Gets the foreign key value1 for this record.
	 */
	public String getForeignKeyValue1();

	/**
	 * Gets the primary key value8 for this record.
	 */
	public String getPrimaryKeyValue8();

	/**
	 * Gets the foreign key field name2 for this record.
	 */
	public String getForeignKeyFieldName2();

	/**
	 * Gets the primary key value9 for this record.
	 */
	public String getPrimaryKeyValue9();

	/**
	 * Gets the foreign key value2 for this record.
	 */
	public String getForeignKeyValue2();

	/**
	 * Gets the primary key value10 for this record.
	 */
	public String getPrimaryKeyValue10();

	/**
	 * Gets the foreign key field name3 for this record.
	 */
	public String getForeignKeyFieldName3();

	/**
	 * Gets the foreign key value3 for this record.
	 */
	public String getForeignKeyValue3();

	/**
	 * Gets the foreign key field name4 for this record.
	 */
	public String getForeignKeyFieldName4();

	/**
	 * Gets the foreign key value4 for this record.
	 */
	public String getForeignKeyValue4();

	/**
	 * Gets the foreign key field name5 for this record.
	 */
	public String getForeignKeyFieldName5();

	/**
	 * Gets the foreign key value5 for this record.
	 */
	public String getForeignKeyValue5();

	/**
	 * Gets the foreign key field name6 for this record.
	 */
	public String getForeignKeyFieldName6();

	/**
	 * Gets the foreign key value6 for this record.
	 */
	public String getForeignKeyValue6();

	/**
	 * Gets the foreign key value7 for this record.
	 */
	public String getForeignKeyValue7();

	/**
	 * Gets the foreign key field name7 for this record.
	 */
	public String getForeignKeyFieldName7();

	/**
	 * Gets the foreign key value8 for this record.
	 */
	public String getForeignKeyValue8();

	/**
	 * Gets the foreign key field name8 for this record.
	 */
	public String getForeignKeyFieldName8();

	/**
	 * Gets the foreign key value9 for this record.
	 */
	public String getForeignKeyValue9();

	/**
	 * Gets the foreign key field name9 for this record.
	 */
	public String getForeignKeyFieldName9();

	/**
	 * Gets the foreign key value10 for this record.
	 */
	public String getForeignKeyValue10();

	/**
	 * Gets the foreign key field name10 for this record.
	 */
	public String getForeignKeyFieldName10();

	/**
	 * @return ForeignKeyValidationError_DTO containing field values of this instance.
	 */
	public ForeignKeyValidationError_DTO getDTO();

	/**
	 * Column metadata for CI_VAL_FK_ERR. Table and column names are blank-padded literals and
	 * should be kept exactly as written.
	 */
	public static class EntityProperties extends PropertyHolder<ForeignKeyValidationError> {

		/**
		 * Used when this entity is reached through a reference property on another entity.
		 */
		public EntityProperties(Property<ForeignKeyValidationError> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Used only for the static root instance declared in the interface.
		 */
		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "foreignKeyValidationError";
		}

		@Override
		public final Property[] getAllProperties() {
			// A copy is returned so callers cannot replace or reorder entries in the shared array.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * In the metadata arguments, the boolean is true only for foreignKeyValErrorId, which
		 * together with tableId (isInPK true) forms the key. The last two numbers are length and
		 * scale: key values 254, foreign key field names 30, foreign key values 50.
		 */
		public final StringProperty primaryKeyValue1 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"primaryKeyValue1", "CI_VAL_FK_ERR                 ", "PK_VALUE1                     ", false, 254, 0));

		public final StringProperty primaryKeyValue2 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"primaryKeyValue2", "CI_VAL_FK_ERR                 ", "PK_VALUE2                     ", false, 254, 0));

		public final StringProperty primaryKeyValue3 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"primaryKeyValue3", "CI_VAL_FK_ERR                 ", "PK_VALUE3                     ", false, 254, 0));

		public final StringProperty primaryKeyValue4 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"primaryKeyValue4", "CI_VAL_FK_ERR                 ", "PK_VALUE4                     ", false, 254, 0));

		public final StringProperty primaryKeyValue5 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"primaryKeyValue5", "CI_VAL_FK_ERR                 ", "PK_VALUE5                     ", false, 254, 0));

		public final StringProperty primaryKeyValue6 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"primaryKeyValue6", "CI_VAL_FK_ERR                 ", "PK_VALUE6                     ", false, 254, 0));

		public final StringProperty foreignKeyFieldName1 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"foreignKeyFieldName1", "CI_VAL_FK_ERR                 ", "FK_FLD_NAME1                  ", false, 30, 0));

		public final StringProperty primaryKeyValue7 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"primaryKeyValue7", "CI_VAL_FK_ERR                 ", "PK_VALUE7                     ", false, 254, 0));

		public final StringProperty foreignKeyValue1 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"foreignKeyValue1", "CI_VAL_FK_ERR                 ", "FK_VALUE1                     ", false, 50, 0));

		public final StringProperty primaryKeyValue8 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"primaryKeyValue8", "CI_VAL_FK_ERR                 ", "PK_VALUE8                     ", false, 254, 0));

		public final StringProperty foreignKeyFieldName2 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"foreignKeyFieldName2", "CI_VAL_FK_ERR                 ", "FK_FLD_NAME2                  ", false, 30, 0));

		public final StringProperty primaryKeyValue9 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"primaryKeyValue9", "CI_VAL_FK_ERR                 ", "PK_VALUE9                     ", false, 254, 0));

		public final StringProperty foreignKeyValue2 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"foreignKeyValue2", "CI_VAL_FK_ERR                 ", "FK_VALUE2                     ", false, 50, 0));

		public final StringProperty primaryKeyValue10 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"primaryKeyValue10", "CI_VAL_FK_ERR                 ", "PK_VALUE10                    ", false, 254, 0));

		public final StringProperty foreignKeyFieldName3 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"foreignKeyFieldName3", "CI_VAL_FK_ERR                 ", "FK_FLD_NAME3                  ", false, 30, 0));

		public final StringProperty foreignKeyValue3 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"foreignKeyValue3", "CI_VAL_FK_ERR                 ", "FK_VALUE3                     ", false, 50, 0));

		public final StringProperty foreignKeyFieldName4 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"foreignKeyFieldName4", "CI_VAL_FK_ERR                 ", "FK_FLD_NAME4                  ", false, 30, 0));

		public final StringProperty foreignKeyValue4 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"foreignKeyValue4", "CI_VAL_FK_ERR                 ", "FK_VALUE4                     ", false, 50, 0));

		public final StringProperty foreignKeyFieldName5 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"foreignKeyFieldName5", "CI_VAL_FK_ERR                 ", "FK_FLD_NAME5                  ", false, 30, 0));

		public final StringProperty foreignKeyValue5 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"foreignKeyValue5", "CI_VAL_FK_ERR                 ", "FK_VALUE5                     ", false, 50, 0));

		public final StringProperty foreignKeyFieldName6 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"foreignKeyFieldName6", "CI_VAL_FK_ERR                 ", "FK_FLD_NAME6                  ", false, 30, 0));

		public final StringProperty foreignKeyValue6 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"foreignKeyValue6", "CI_VAL_FK_ERR                 ", "FK_VALUE6                     ", false, 50, 0));

		public final StringProperty foreignKeyValue7 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"foreignKeyValue7", "CI_VAL_FK_ERR                 ", "FK_VALUE7                     ", false, 50, 0));

		public final StringProperty foreignKeyFieldName7 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"foreignKeyFieldName7", "CI_VAL_FK_ERR                 ", "FK_FLD_NAME7                  ", false, 30, 0));

		public final StringProperty foreignKeyValue8 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"foreignKeyValue8", "CI_VAL_FK_ERR                 ", "FK_VALUE8                     ", false, 50, 0));

		public final StringProperty foreignKeyFieldName8 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"foreignKeyFieldName8", "CI_VAL_FK_ERR                 ", "FK_FLD_NAME8                  ", false, 30, 0));

		public final StringProperty foreignKeyValue9 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"foreignKeyValue9", "CI_VAL_FK_ERR                 ", "FK_VALUE9                     ", false, 50, 0));

		public final StringProperty foreignKeyFieldName9 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"foreignKeyFieldName9", "CI_VAL_FK_ERR                 ", "FK_FLD_NAME9                  ", false, 30, 0));

		public final StringProperty foreignKeyValue10 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"foreignKeyValue10", "CI_VAL_FK_ERR                 ", "FK_VALUE10                    ", false, 50, 0));

		public final StringProperty foreignKeyFieldName10 = new StringProperty(new SinglePropertyStaticMetadata(this,
				"foreignKeyFieldName10", "CI_VAL_FK_ERR                 ", "FK_FLD_NAME10                 ", false, 30, 0));

		public final IdProperty<ForeignKeyValidationError> id = new IdProperty<ForeignKeyValidationError>(this,
				"CI_VAL_FK_ERR                 ", "CI_CXT304P0 ", "F1  ");

		/**
		 * The generated part of the composite key, with length 10 and scale 0.
		 */
		public final IntegerProperty foreignKeyValErrorId = new IntegerProperty(new SinglePropertyStaticMetadata(this,
				"foreignKeyValErrorId", "CI_VAL_FK_ERR                 ", "VAL_FK_ERR_ID                 ", true, 10, 0));

		/**
		 * Part of the key (isInPK true) and not optional (isOptionalFKProperty false).
		 */
		public final Table.EntityProperties.ReferenceProperty tableId = new Table.EntityProperties.ReferenceProperty(this, "tableId", "CI_VAL_FK_ERR                 ", "CI_C0049186 ", "F1  ", true, false);

		public final VersionProperty version = new VersionProperty(this, "CI_VAL_FK_ERR                 ");

		/**
		 * Navigates to the Table entity's properties through tableId.
		 */
		public final Table.EntityProperties lookOnParentTable() {
			return new Table.EntityProperties(tableId);
		}

		/**
		 * Instance fields initialize in textual order, so this array must stay below every
		 * property it lists, or it would capture nulls. The order follows declaration order, not
		 * numbering.
		 */
		private final Property[] ALL_PROPERTIES = { primaryKeyValue1, primaryKeyValue2, primaryKeyValue3, primaryKeyValue4, primaryKeyValue5, primaryKeyValue6,
				foreignKeyFieldName1, primaryKeyValue7, foreignKeyValue1, primaryKeyValue8, foreignKeyFieldName2, primaryKeyValue9, foreignKeyValue2,
				primaryKeyValue10, foreignKeyFieldName3, foreignKeyValue3, foreignKeyFieldName4, foreignKeyValue4, foreignKeyFieldName5, foreignKeyValue5,
				foreignKeyFieldName6, foreignKeyValue6, foreignKeyValue7, foreignKeyFieldName7, foreignKeyValue8, foreignKeyFieldName8, foreignKeyValue9,
				foreignKeyFieldName9, foreignKeyValue10, foreignKeyFieldName10, foreignKeyValErrorId, tableId, id, version, };

		/**
		 * Reference property that also exposes an old value for change conditions. isOldVersion
		 * and isNewVersion always return false and true.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {

			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder propertyHolder, String name, String tableName, String dbName, String owner, boolean isInPK, boolean isOptionalFKProperty) {
				super(propertyHolder, name, tableName, dbName, owner, isInPK, isOptionalFKProperty);
			}

			public ReferencePropertyValue getOldValue() {
				// Created on first request and then reused, so every wasChanged call compares
				// against the same instance.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(),
							isOptionalFKProperty());
				}

				return oldValue;
			}

			public Condition wasChanged() {
				// True when the current reference differs from the old value.
				return isEqualTo(getOldValue()).not();
			}

			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}

		}

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<ForeignKeyValidationError> {

			public ReferencePropertyValue(PropertyHolder propertyHolder, String name, String tableName, String dbName, String owner, boolean isInPK, boolean isOptionalFKProperty) {
				super(propertyHolder, name, tableName, dbName, owner, isInPK, isOptionalFKProperty);
			}

			/**
			 * Compares against another reference value. The overload below compares against a
			 * concrete id.
			 */
			public Condition isEqualTo(ReferencePropertyValue p) {
				return privateEqualTo(p);
			}

			public Condition isEqualTo(ForeignKeyValidationError_Id p) {
				return super.privateEqualTo(p);
			}

			public String getReferencedTableName() {
				// Unpadded, unlike the table name literals in the property metadata above.
				return "CI_VAL_FK_ERR";
			}

		}

	}

}
