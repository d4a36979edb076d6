/*
 * Declares the contract for the market process related object entity and a static, reflective
 * description of its stored properties for change handling. Each property names one column of the
 * same table alias and records whether it is part of the key and its width; the composite key is
 * made up of the parent market process, the related object type and a sequence. The nested holder
 * collects every property in one array and can be re-rooted through a reference property, so
 * conditions can follow joins to the maintenance object or the parent market process. The
 * reference property classes build conditions that compare a current reference against its old
 * value.
 */
package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.MarketRelatedObjectTypeLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * @apiNote  Entity MarketProcessRelatedObject 
 */
public interface MarketProcessRelatedObject extends
	CompositeKeyedBusinessEntity<MarketProcessRelatedObject>, OwnedChildEntity<MarketProcessRelatedObject>, Versioned {

	/**
	 * Shared root holder built with the private constructor, so it has no referencing property and
	 * describes the entity directly rather than as reached through another entity's reference.
	 */
	public MarketProcessRelatedObject.EntityProperties properties = new MarketProcessRelatedObject.EntityProperties();

	/**
	 * This method returns the primary key attribute of this entity
	 * 
	 * @return A MarketProcessRelatedObject_Id
	 */
	public MarketProcessRelatedObject_Id getId();

	/**
	 * Method to get Id MarketProcess.
	 * @return MarketProcess
	 */
	public MarketProcess fetchIdMarketProcess();

	/**
	 * Method to get Id MarketRelatedObjectType.
	 * @return MarketRelatedObjectType
	 */
	public MarketRelatedObjectTypeLookup fetchIdMarketRelatedObjectType();

	/**
	 * Method to get Id Sequence.
	 * @return Sequence
	 */
	public BigInteger fetchIdSequence();

	/**
	 * primaryKeyValue1
	 *
	 * Primary Key Value 1
	 * 
	 * @return A String
	 */
	public String getPrimaryKeyValue1();

	/**
	 * primaryKeyValue3
	 *
	 * Primary Key Value 3
	 * 
	 * @return A String
	 */
	public String getPrimaryKeyValue3();

	/**
	 * primaryKeyValue5
	 *
	 * Primary Key Value 5
	 * 
	 * @return A String
	 */
	public String getPrimaryKeyValue5();

	/**
	 * primaryKeyValue2
	 *
	 * Primary Key Value 2
	 * 
	 * @return A String
	 */
	public String getPrimaryKeyValue2();

	/**
	 * primaryKeyValue4
	 *
	 * Primary Key Value 4
	 * 
	 * @return A String
	 */
	public String getPrimaryKeyValue4();

	/**
	 * Fetch the associated entity MaintenanceObject.
	 * 
	 * @return The related MaintenanceObject
	 */
	public MaintenanceObject getMaintenanceObject();

	/**
	 * Narrowed to this entity's own DTO type, so callers need no cast.
	 */
	public MarketProcessRelatedObject_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<MarketProcessRelatedObject> {

		/**
		 * Used when this entity is reached through another holder's reference property; that
		 * property becomes the join path for every property created here.
		 */
		public EntityProperties(Property<MarketProcessRelatedObject> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties(){
			super(null);}

		@Override
		public String getEntityName() {
			return "marketProcessRelatedObject";
		}

		/**
		 * Returns a copy of the array so callers cannot replace or reorder its slots; the copy is
		 * shallow, so the Property objects themselves are shared.
		 */
		public final Property[] getAllProperties(){
			return ALL_PROPERTIES.clone();
		}

		/**
		 * The five primary key value columns are plain, non-key strings of width 254; only
		 * marketRelatedObjectType, sequence and marketProcessId carry inPK true. The alias and
		 * column strings are space-padded as written.
		 */
		public final StringProperty primaryKeyValue1 = new StringProperty(new SinglePropertyStaticMetadata(this, "primaryKeyValue1",
			/* table alias     */ "F1_MKTPROC_REL_OBJ            ",
			/* jdbcColumnName  */ "PK_VALUE1                     ",
			/* inPK            */ false,
			/* columnWidth     */ 254,
			/* decimalWidth    */ 0
		));

		public final StringProperty primaryKeyValue3 = new StringProperty(new SinglePropertyStaticMetadata(this, "primaryKeyValue3",
			/* table alias     */ "F1_MKTPROC_REL_OBJ            ",
			/* jdbcColumnName  */ "PK_VALUE3                     ",
			/* inPK            */ false,
			/* columnWidth     */ 254,
			/* decimalWidth    */ 0
		));

		public final StringProperty primaryKeyValue5 = new StringProperty(new SinglePropertyStaticMetadata(this, "primaryKeyValue5",
			/* table alias     */ "F1_MKTPROC_REL_OBJ            ",
			/* jdbcColumnName  */ "PK_VALUE5                     ",
			/* inPK            */ false,
			/* columnWidth     */ 254,
			/* decimalWidth    */ 0
		));

		public final StringProperty primaryKeyValue2 = new StringProperty(new SinglePropertyStaticMetadata(this, "primaryKeyValue2",
			/* table alias     */ "F1_MKTPROC_REL_OBJ            ",
			/* jdbcColumnName  */ "PK_VALUE2                     ",
			/* inPK            */ false,
			/* columnWidth     */ 254,
			/* decimalWidth    */ 0
		));

		public final StringProperty primaryKeyValue4 = new StringProperty(new SinglePropertyStaticMetadata(this, "primaryKeyValue4",
			/* table alias     */ "F1_MKTPROC_REL_OBJ            ",
			/* jdbcColumnName  */ "PK_VALUE4                     ",
			/* inPK            */ false,
			/* columnWidth     */ 254,
			/* decimalWidth    */ 0
		));

		/**
		 * Mandatory reference to the maintenance object, marked neither optional nor part of the
		 * key.
		 */
		public final MaintenanceObject.EntityProperties.ReferenceProperty maintenanceObjectId = new MaintenanceObject.EntityProperties.ReferenceProperty(this, "maintenanceObjectId",
			/* table alias     */ "F1_MKTPROC_REL_OBJ            ",
			/* jdbcColumnName  */ "F1T775R02   ",
			/* jdbcSchemaName  */ "F1  ",
			/* inPK            */ false,
			/* optional        */ false
		);

		/**
		 * Stands for the composite identifier as a whole, as opposed to its three separate key
		 * parts below.
		 */
		public final IdProperty<MarketProcessRelatedObject> id = new IdProperty<MarketProcessRelatedObject>(this,
			/* table alias     */ "F1_MKTPROC_REL_OBJ            ",
			/* jdbcColumnName  */ "F1T775P0    ",
			/* jdbcSchemaName  */ "F1  "
		);

		/**
		 * Key part holding the related object type as a lookup value, at most four characters
		 * wide.
		 */
		public final LookupProperty<MarketRelatedObjectTypeLookup> marketRelatedObjectType = new LookupProperty<MarketRelatedObjectTypeLookup>(new SinglePropertyStaticMetadata(this, "marketRelatedObjectType",
			/* table alias     */ "F1_MKTPROC_REL_OBJ            ",
			/* jdbcColumnName  */ "MKT_REL_OBJ_TYPE_FLG          ",
			/* inPK            */ true,
			/* columnWidth     */ 4,
			/* decimalWidth    */ 0
		));

		/**
		 * Key part that numbers the related objects, five digits wide with no decimals.
		 */
		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence",
			/* table alias     */ "F1_MKTPROC_REL_OBJ            ",
			/* jdbcColumnName  */ "SEQNO                         ",
			/* inPK            */ true,
			/* columnWidth     */ 5,
			/* decimalWidth    */ 0
		));

		/**
		 * Key part and mandatory reference linking each related object to its owning market
		 * process.
		 */
		public final MarketProcess.EntityProperties.ReferenceProperty marketProcessId = new MarketProcess.EntityProperties.ReferenceProperty(this, "marketProcessId",
			/* table alias     */ "F1_MKTPROC_REL_OBJ            ",
			/* jdbcColumnName  */ "F1T775R01   ",
			/* jdbcSchemaName  */ "F1  ",
			/* inPK            */ true,
			/* optional        */ false
		);

		public final VersionProperty version = new VersionProperty(this, "F1_MKTPROC_REL_OBJ            ");

		/**
		 * Each call creates a new holder rooted at maintenanceObjectId, so conditions built on it
		 * address the referenced maintenance object.
		 */
		public final MaintenanceObject.EntityProperties lookOnMaintenanceObject(){
			return new MaintenanceObject.EntityProperties(maintenanceObjectId);
		}

		/**
		 * Same as above but rooted at marketProcessId, reaching the parent market process.
		 */
		public final MarketProcess.EntityProperties lookOnParentMarketProcess(){
			return new MarketProcess.EntityProperties(marketProcessId);
		}


		/**
		 * Must stay below the property fields: instance initializers run in textual order, so
		 * declaring the array earlier would fill it with nulls.
		 */
		private final Property[] ALL_PROPERTIES =
		{
		primaryKeyValue1,
		primaryKeyValue3,
		primaryKeyValue5,
		primaryKeyValue2,
		primaryKeyValue4,
		maintenanceObjectId,
		marketRelatedObjectType,
		sequence,
		marketProcessId,
		id,
		version,
		};

		/**
		 * Reference property that can also describe its own old value, letting a condition test
		 * whether the reference changed.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue{
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * The old value is created once on first use with the same holder, names and flags,
			 * then cached, so repeated calls return the same object.
			 */
			public ReferencePropertyValue getOldValue(){
				if(this.oldValue == null){
					this.oldValue = new ReferencePropertyValue(this.getPropertyHolder(), this.getPropertyName(), this.getTableName(), this.getDbName(), this.getOwner(), this.isPKForeignKeyProperty(), this.isOptionalFKProperty());
				}
				return this.oldValue;
			}

			/**
			 * Yields a condition that is true when the current reference differs from the cached
			 * old value.
			 */
			public Condition wasChanged(){
				return this.isEqualTo(this.getOldValue()).not();
			}

			/**
			 * Marks this object as the new side of a change; the old side is the plain value built
			 * in getOldValue.
			 */
			public boolean isOldVersion(){
				return false;
			}

			public boolean isNewVersion(){
				return true;
			}
		}

		/**
		 * Reference value typed to this entity, offering equality conditions against another
		 * reference value or a concrete identifier.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<MarketProcessRelatedObject>{

			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue other){
				return privateEqualTo(other);
			}

			public Condition isEqualTo(MarketProcessRelatedObject_Id id){
				return privateEqualTo(id);
			}

			/**
			 * Returns the bare table name, without the padding used by the aliases above.
			 */
			public String getReferencedTableName(){
				return "F1_MKTPROC_REL_OBJ";
			}
		}
	}

}
