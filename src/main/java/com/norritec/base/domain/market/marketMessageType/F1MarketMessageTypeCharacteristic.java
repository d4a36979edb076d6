package com.norritec.base.domain.market.marketMessageType;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.common.characteristicType.Characteristic;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * Characteristic row owned by a market message type. Its composite key is the market message type,
 * the characteristic type and a sequence number, matching the three-part id the change handler
 * builds.
 */
public interface F1MarketMessageTypeCharacteristic extends CompositeKeyedBusinessEntity<F1MarketMessageTypeCharacteristic>, OwnedChildEntity<F1MarketMessageTypeCharacteristic>, Versioned, Characteristic {

	/**
	 * Returns the ID.
	 * @return F1MarketMessageTypeCharacteristic_Id 
	 */
	public F1MarketMessageTypeCharacteristic_Id getId();
	
	/**
	 * Traverses to the "idMarketMessageType" property.
	 * @return com.norritec.base.domain.market.marketMessageType.F1MarketMessageType 
	 */
	public F1MarketMessageType fetchIdMarketMessageType();
	
	/**
	 * Traverses to the "idCharacteristicType" property.
	 * @return com.norritec.base.domain.common.characteristicType.CharacteristicType 
	 */
	public CharacteristicType fetchIdCharacteristicType();
	
	/**
	 * Traverses to the "idSequence" property.
	 * @return java.math.BigInteger
	 */
	public java.math.BigInteger fetchIdSequence();
	
	/**
	 * @return java.lang.String
	 */
	public java.lang.String getCharacteristicValueForeignKey1();
	
	/**
	 * @return java.lang.String
	 */
	public java.lang.String getCharacteristicValueFK2();
	
	/**
	 * @return java.lang.String
	 */
	public java.lang.String getCharacteristicValueFK5();
	
	/**
	 * @return java.lang.String
	 */
	public java.lang.String getCharacteristicValue();
	
	/**
	 * @return java.lang.String
	 */
	public java.lang.String getAdhocCharacteristicValue();
	
	/**
	 * @return java.lang.String
	 */
	public java.lang.String getSearchCharacteristicValue();
	
	/**
	 * @return java.lang.String
	 */
	public java.lang.String getCharacteristicValueFK3();
	
	/**
	 * @return java.lang.String
	 */
	public java.lang.String getCharacteristicValueFk4();

	/**
	 * @return F1MarketMessageTypeCharacteristic_DTO
	 */
	@Override
	public F1MarketMessageTypeCharacteristic_DTO getDTO();

	/**
	 * Properties describing the fields of the F1MarketMessageTypeCharacteristic entity. This will be most commonly used in a ChangeHandler.
	 */
	public static class EntityProperties extends PropertyHolder<F1MarketMessageTypeCharacteristic> {

		/**
		 * Returns the entity name.
		 */
		public String getEntityName() {
			// Must stay equal to the name returned by
			// F1MarketMessageTypeCharacteristic_DTO.entityName().
			return "f1MarketMessageTypeCharacteristic";
		}

		/**
		 * Constructor.
		 */
		private EntityProperties() {
			// Root holder constructor. It is used only for the static properties field at the end
			// of this interface.
			super(null);
		}

		/**
		 * Constructor for use when navigating to this set of properties.
		 */
		public EntityProperties(final Property<F1MarketMessageTypeCharacteristic> referencingProperty) {
			// Navigation constructor for entities that reference this characteristic through a
			// property.
			super(referencingProperty);
		}

		/**
		 * Returns an array of all properties.  
		 */
		public final Property[] getAllProperties() {
			// Returns a shallow copy of the array, so callers cannot change the shared order.
			// ALL_PROPERTIES is initialized after the fields it lists because instance fields
			// initialize in declaration order. Keep it last, or the array will contain nulls.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Reference to <i>characteristicValueForeignKey1</i> property.
		 */
		public final StringProperty characteristicValueForeignKey1 = new StringProperty( new SinglePropertyStaticMetadata(this,"characteristicValueForeignKey1","F1_MKTMSG_TYPE_CHAR           ","CHAR_VAL_FK1                  ",false,
		50,0));
		/**
		 * Reference to <i>characteristicValueFK2</i> property.
		 */
		public final StringProperty characteristicValueFK2 = new StringProperty( new SinglePropertyStaticMetadata(this,"characteristicValueFK2","F1_MKTMSG_TYPE_CHAR           ","CHAR_VAL_FK2                  ",false,
		50,0));
		/**
		 * Reference to <i>characteristicValueFK5</i> property.
		 */
		public final StringProperty characteristicValueFK5 = new StringProperty( new SinglePropertyStaticMetadata(this,"characteristicValueFK5","F1_MKTMSG_TYPE_CHAR           ","CHAR_VAL_FK5                  ",false,
		50,0));
		/**
		 * Reference to <i>characteristicValue</i> property.
		 */
		public final StringProperty characteristicValue = new StringProperty( new SinglePropertyStaticMetadata(this,"characteristicValue","F1_MKTMSG_TYPE_CHAR           ","CHAR_VAL                      ",false,
		16,0));
		/**
		 * Reference to <i>adhocCharacteristicValue</i> property.
		 */
		public final StringProperty adhocCharacteristicValue = new StringProperty( new SinglePropertyStaticMetadata(this,"adhocCharacteristicValue","F1_MKTMSG_TYPE_CHAR           ","ADHOC_CHAR_VAL                ",false,
		254,0));
		/**
		 * Reference to <i>searchCharacteristicValue</i> property.
		 */
		public final StringProperty searchCharacteristicValue = new StringProperty( new SinglePropertyStaticMetadata(this,"searchCharacteristicValue","F1_MKTMSG_TYPE_CHAR           ","SRCH_CHAR_VAL                 ",false,
		50,0));
		/**
		 * Reference to <i>characteristicValueFK3</i> property.
		 */
		public final StringProperty characteristicValueFK3 = new StringProperty( new SinglePropertyStaticMetadata(this,"characteristicValueFK3","F1_MKTMSG_TYPE_CHAR           ","CHAR_VAL_FK3                  ",false,
		50,0));
		/**
		 * Reference to <i>characteristicValueFk4</i> property.
		 */
		public final StringProperty characteristicValueFk4 = new StringProperty( new SinglePropertyStaticMetadata(this,"characteristicValueFk4","F1_MKTMSG_TYPE_CHAR           ","CHAR_VAL_FK4                  ",false,
		50,0));
		/**
		 * Reference to <i>id</i> ID property.
		 */
		public final IdProperty<F1MarketMessageTypeCharacteristic> id = new IdProperty<F1MarketMessageTypeCharacteristic>(this, "F1_MKTMSG_TYPE_CHAR           ","F1C759P0    ","F1  ");

		/**
		 * Reference to <i>sequence</i> property.
		 */
		public final IntegerProperty sequence = new IntegerProperty( new SinglePropertyStaticMetadata(this,"sequence","F1_MKTMSG_TYPE_CHAR           ","SEQ_NUM                       ",true,
		3,0));
		/**
		 * Traverses to the "marketMessageTypeId" ID.
		 */
		public final F1MarketMessageType.EntityProperties.ReferenceProperty marketMessageTypeId = new F1MarketMessageType.EntityProperties.ReferenceProperty( this,"marketMessageTypeId","F1_MKTMSG_TYPE_CHAR           ","F1C759R01   ","F1  ",true,false);

		/**
		 * Traverses to the "marketMessageTypeId" entity.
		 */
		public final F1MarketMessageType.EntityProperties lookOnParentMarketMessageType() {
			// Navigates to the owning market message type. marketMessageTypeId is declared as part
			// of the primary key and not optional.
			return new F1MarketMessageType.EntityProperties(marketMessageTypeId);
		}

		/**
		 * Traverses to the "characteristicTypeId" ID.
		 */
		public final com.norritec.base.domain.common.characteristicType.CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId = new com.norritec.base.domain.common.characteristicType.CharacteristicType.EntityProperties.ReferenceProperty( this,"characteristicTypeId","F1_MKTMSG_TYPE_CHAR           ","F1C759R02   ","F1  ",true,false);

		/**
		 * Traverses to the "characteristicTypeId" entity.
		 */
		public final com.norritec.base.domain.common.characteristicType.CharacteristicType.EntityProperties lookOnParentCharacteristicType() {
			// Navigates to the characteristic type. This reference is also part of the primary key
			// and not optional.
			return new com.norritec.base.domain.common.characteristicType.CharacteristicType.EntityProperties(characteristicTypeId);
		}

		/**
		 * Reference to <i>version</i> version property.
		 */
		public final VersionProperty version = new VersionProperty(this,"F1_MKTMSG_TYPE_CHAR           ");

		/** All properties array. **/
		private final Property[] ALL_PROPERTIES = new Property[]{characteristicValueForeignKey1,characteristicValueFK2,characteristicValueFK5,characteristicValue,adhocCharacteristicValue,searchCharacteristicValue,characteristicValueFK3,characteristicValueFk4,sequence,marketMessageTypeId,characteristicTypeId,id,version};

		/**
		 * Reference from another entity to this characteristic, with a lazily created old value
		 * for change checks.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {

			/**
			 * Lazily created holder of the old value of the property.
			 */
			private ReferencePropertyValue oldValue;
			/**
			 * Returns the old value of the property. It only contains values if you are adding or changing the
			 * entity instance. 
			 * @return The old value of the property. It only contains values if you are adding or changing the entity instance.
			 */
			public ReferencePropertyValue getOldValue() {
				// The old value is built once, with metadata identical to this property's, so
				// comparisons stay on the same column.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			/**
			 * Returns a condition that checks "property value has changed". It only has meaning if you are adding or changing the
			 * entity instance.
			 */
			public Condition wasChanged() {
				// True when the new reference differs from the old one. This has meaning only
				// during add or change.
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * Always false: this property stands for the new version.
			 */
			public boolean isOldVersion() {
				// Fixed flag: this object always stands for the new value.
				return false;
			}
			/**
			 * Always true: this property stands for the new version.
			 */
			public boolean isNewVersion() {
				// Fixed flag, the counterpart of isOldVersion.
				return true;
			}

			/**
			 * Constructor
			 */
			public ReferenceProperty(PropertyHolder parent, String name, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(parent, name, tableName, dbName, owner, isInPK, isOptional);
			}
		}

		/**
		 * Reference value to this characteristic, comparable with another reference or a concrete
		 * composite id.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<F1MarketMessageTypeCharacteristic>{
			/**
			 * Constructor.
			 */
			public ReferencePropertyValue(PropertyHolder parent, String name, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(parent, name, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Returns a Condition for referenced entity equality.
			 */
			public Condition isEqualTo(ReferencePropertyValue paramReferenceProperty) {
				// Equality against another reference value, used by wasChanged.
				return privateEqualTo(paramReferenceProperty);
			}

			public Condition isEqualTo(F1MarketMessageTypeCharacteristic_Id paramId) {
				// Equality against a concrete composite id.
				return privateEqualTo(paramId);
			}

			/**
			 * Returns the referenced entity table name.
			 */
			public String getReferencedTableName() {
					// Bare table name, without the padding used in the metadata strings.
					return "F1_MKTMSG_TYPE_CHAR";
			}
		}
	}
	/**
	 * Shared root holder, returned by F1MarketMessageType's Characteristics.childProperties().
	 */
	public static final EntityProperties properties = new EntityProperties();
}
