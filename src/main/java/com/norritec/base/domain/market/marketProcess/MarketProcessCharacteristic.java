/*
 * Describes a characteristic row of a market process as an entity interface, plus a nested
 * EntityProperties holder that maps each persistent field to a property object carrying its field
 * name, table, column and length. The single static properties instance is built with no
 * referencing property and is the root used for queries and lookups. The lookOnParent methods
 * build parent holders linked through the marketProcessId and characteristicTypeId references.
 * ReferenceProperty and ReferencePropertyValue let other entities point at this one and express
 * conditions such as equality with an id or a change from the old value. The interface getters
 * expose the column values, the composite id and the DTO.
 */
package com.norritec.base.domain.market.marketProcess;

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
 * An entity representing a characteristic for a particular Market Process.
 * Stored in table "F1_MKTPROC_CHAR".
 */
public interface MarketProcessCharacteristic extends 
	CompositeKeyedBusinessEntity<MarketProcessCharacteristic>,
	OwnedChildEntity<MarketProcessCharacteristic>, Versioned,
	Characteristic {

	/**
	 * The type of the entities property values holder
	 */
	public static class EntityProperties extends PropertyHolder<MarketProcessCharacteristic> {
		/**
		 * Builds a holder reached through a reference from another entity, the same way
		 * lookOnParentMarketProcess builds the parent holder from marketProcessId, so property
		 * paths start at that reference.
		 */
		public EntityProperties(final Property<MarketProcessCharacteristic> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Only the static properties field of the interface uses this; passing null makes that
		 * instance a root holder with no referencing property.
		 */
		private EntityProperties() {
			super(null);
		}

		public String getEntityName() {
			return "marketProcessCharacteristic";
		}

		/**
		 * Hands out a copy so callers can't replace or reorder entries of the shared array; the
		 * Property objects in it are the same instances, not copies.
		 */
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Property for field: "characteristicValueForeignKey1"
		 */
		//VARCHAR2(50)	CHAR_VAL_FK1
		public final StringProperty characteristicValueForeignKey1 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueForeignKey1", "F1_MKTPROC_CHAR               ", "CHAR_VAL_FK1                  ", false, 50,0));
		/**
		 * Property for field: "characteristicValueFK2"
		 */
		//VARCHAR2(50)	CHAR_VAL_FK2
		public final StringProperty characteristicValueFK2 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFK2", "F1_MKTPROC_CHAR               ", "CHAR_VAL_FK2                  ", false, 50,0));
		/**
		 * Property for field: "characteristicValueFK5"
		 */
		//VARCHAR2(50)	CHAR_VAL_FK5
		public final StringProperty characteristicValueFK5 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFK5", "F1_MKTPROC_CHAR               ", "CHAR_VAL_FK5                  ", false, 50,0));
		/**
		 * Property for field: "characteristicValue"
		 */
		//VARCHAR2(16)	CHAR_VAL
		public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValue", "F1_MKTPROC_CHAR               ", "CHAR_VAL                      ", false, 16,0));
		/**
		 * Property for field: "adhocCharacteristicValue"
		 */
		//VARCHAR2(254) -- > ADHOC_CHAR_VAL (254)
		public final StringProperty adhocCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "adhocCharacteristicValue", "F1_MKTPROC_CHAR               ", "ADHOC_CHAR_VAL                ", false, 254,0));
		/**
		 * Property for field: "searchCharacteristicValue"
		 */
		//VARCHAR2(50)  SRCH_CHAR_VAL (50)
		public final StringProperty searchCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "searchCharacteristicValue", "F1_MKTPROC_CHAR               ", "SRCH_CHAR_VAL                 ", false, 50,0));
		/**
		 * Property for field: "characteristicValueFK3"
		 */
		//VARCHAR2(50)	CHAR_VAL_FK3
		public final StringProperty characteristicValueFK3 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFK3", "F1_MKTPROC_CHAR               ", "CHAR_VAL_FK3                  ", false, 50,0));
		/**
		 * Property for field: "characteristicValueFk4"
		 */
		//VARCHAR2(50)	CHAR_VAL_FK4
		public final StringProperty characteristicValueFk4 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFk4", "F1_MKTPROC_CHAR               ", "CHAR_VAL_FK4                  ", false, 50,0));

		/**
	     * Property for field: "id"
	     */
		@SuppressWarnings("unchecked")
	    public final IdProperty<MarketProcessCharacteristic> id = 
			new IdProperty<MarketProcessCharacteristic>(this, "F1_MKTPROC_CHAR               ", "F1T769P0    ", "F1  ");
		
		//NUMBER(3)	SEQ_NUM		NUMBER		3			Y
		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "F1_MKTPROC_CHAR               ", "SEQ_NUM                       ", true, 3, 0));

	    /**
	     * Reference to this entity as held by another entity's holder, able to compare its current
	     * value with an old-value view of the same column.
	     */
	    public static class ReferenceProperty extends ReferencePropertyValue {
	    	/**
	    	 * Stays null until the first getOldValue call.
	    	 */
	    	private ReferencePropertyValue oldValue;
	    	
	    	public ReferenceProperty(PropertyHolder holder,
	    			String propertyName, String tableName, String dbName,
	    			String owner, boolean isInPK, boolean isOptional) {
	    		super(holder, propertyName, tableName, dbName, owner, isInPK,
	    				isOptional);
	    	}
	    	
	    	public ReferencePropertyValue getOldValue(){
	    		// Built once, with the same holder, name, table, column, owner and flags as this
	    		// reference, so both sides describe the same column; later calls return that same
	    		// instance.
	    		if (oldValue == null){
	    			oldValue= new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
	    		}
	    		return oldValue;
	    	}
	    	
	    	public Condition wasChanged(){
	    		 // Returns a Condition, not a boolean: the negation of equality between this value
	    		 // and the old value, evaluated wherever the condition is later used.
	    		 return this.isEqualTo(getOldValue()).not();
	    	}
			
			/**
			 * This instance is the new-version side; the old side is the plain
			 * ReferencePropertyValue handed out by getOldValue.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
			
	    }
	    
		/**
		 * Many-to-one value pointing at this entity; both isEqualTo overloads pass to the
		 * inherited privateEqualTo, one with another reference and one with a composite id.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<MarketProcessCharacteristic> {
			public ReferencePropertyValue(PropertyHolder holder,
					String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK,
						isOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue other){
				return privateEqualTo(other);
			}

			public Condition isEqualTo(final MarketProcessCharacteristic_Id id){
				return privateEqualTo(id);
			}

		    /**
		     * Returns the table name without the trailing spaces that the metadata strings above
		     * carry.
		     */
		    public String getReferencedTableName(){
	    	   return "F1_MKTPROC_CHAR";
	    	}
		}

	    /**
	     * Property for field: "marketProcess"
	     */
		public final MarketProcess.EntityProperties.ReferenceProperty marketProcessId = new MarketProcess.EntityProperties.ReferenceProperty(this,
				"marketProcessId", "F1_MKTPROC_CHAR               ", "F1T769R01   ", "F1  ", true, false);


	    /**
	     * Property for field: "characteristicType"
	     */
		public final CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId = new CharacteristicType.EntityProperties.ReferenceProperty(this,
				"characteristicTypeId", "F1_MKTPROC_CHAR               ", "F1T769R02   ", "F1  ", true, false);

	    /**
	     * Property for field: "version"
	     */
		@SuppressWarnings("unchecked")
	    public final VersionProperty version = new VersionProperty(this, "F1_MKTPROC_CHAR               ");
			/**
	     * Lookup for parent entity: "marketProcess"
	     */
	    public final MarketProcess.EntityProperties lookOnParentMarketProcess(){
	    	// Creates a new parent holder on each call, tied to marketProcessId, so conditions
	    	// built from it follow that reference to the market process.
	    	return new MarketProcess.EntityProperties(marketProcessId);
	    }

	    /**
	     * Lookup for parent entity: "characteristicType"
	     */
	    public final CharacteristicType.EntityProperties lookOnParentCharacteristicType(){
	    	// Built per call from characteristicTypeId; holders from separate calls are distinct
	    	// objects.
	    	return new CharacteristicType.EntityProperties(characteristicTypeId);
	    }

	    /**
	     * Lists all 13 properties: the eight string columns, sequence, both references, id and
	     * version. It must stay after every field it names, since Java rejects a forward reference
	     * by simple name in an instance field initializer.
	     */
	    private final Property[] ALL_PROPERTIES = { characteristicValueForeignKey1, characteristicValueFK2, characteristicValueFK5,
	    											characteristicValue, adhocCharacteristicValue,
	    											searchCharacteristicValue, characteristicValueFK3,
	    											characteristicValueFk4, sequence, marketProcessId,
	    											characteristicTypeId, id, version };
	}

	/**
	 * Return the singleton properties object to be used in queries and lookups.
	 */
	public static final EntityProperties properties = new EntityProperties();

	/**
	 * Return the key (id) property value holder for this entity
	 */
	@SuppressWarnings("unchecked")
	public com.norritec.base.domain.market.marketProcess.MarketProcessCharacteristic_Id getId();

	/**
	 * Fetch the "marketProcess" parent
	 */
	public com.norritec.base.domain.market.marketProcess.MarketProcess fetchIdMarketProcess();

	/**
	 * Fetch the "characteristicType" parent
	 */
	public com.norritec.base.domain.common.characteristicType.CharacteristicType fetchIdCharacteristicType();

	/**
	 * Fetch the "sequence" simple
	 */
	public java.math.BigInteger fetchIdSequence();
	/**
	 * Fetch the "characteristicValueForeignKey1" simple
	 */
	public java.lang.String getCharacteristicValueForeignKey1();
	/**
	 * Fetch the "characteristicValueFK2" simple
	 */
	String getCharacteristicValueFK2();
	/**
	 * Fetch the "characteristicValueFK5" simple
	 */
	String getCharacteristicValueFK5();
	/**
	 * Fetch the "characteristicValue" simple
	 */
	String getCharacteristicValue();
	/**
	 * Fetch the "adhocCharacteristicValue" simple
	 */
	String getAdhocCharacteristicValue();
	/**
	 * Fetch the "searchCharacteristicValue" simple
	 */
	String getSearchCharacteristicValue();
	/**
	 * Fetch the "characteristicValueFK3" simple
	 */
	String getCharacteristicValueFK3();
	/**
	 * Fetch the "characteristicValueFk4" simple
	 */
	String getCharacteristicValueFk4();

	/**
	 * Typed to MarketProcessCharacteristic_DTO, whose setters pass each string with its column
	 * length, such as 16 for characteristicValue, to modifyVarCharString.
	 */
	public MarketProcessCharacteristic_DTO getDTO();
}
