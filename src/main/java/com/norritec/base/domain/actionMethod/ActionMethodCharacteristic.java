package com.norritec.base.domain.actionMethod;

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

import java.math.BigInteger;

/**
 * 
 * Entity Interface for ActionMethodCharacteristic
 * 
 */
public interface ActionMethodCharacteristic
    extends
        CompositeKeyedBusinessEntity<ActionMethodCharacteristic> ,
        OwnedChildEntity<ActionMethodCharacteristic> ,
        Versioned ,
Characteristic    {

    /**
     * Static holder of the entity all properties.
     */
    static final EntityProperties properties = new EntityProperties();

    /**
	 * Getter for the id
	 * @return a ActionMethodCharacteristic_Id containing the key values for this ActionMethodCharacteristic
	 */
    ActionMethodCharacteristic_Id getId();

    /**
 	 * Getter for the idActionMethod
 	 * @return  Property type ActionMethod Entity Reference Mandatory
 	 */
    ActionMethod fetchIdActionMethod() ;
    /**
 	 * Getter for the idCharacteristicType
 	 * @return  Property type CharacteristicType Entity Reference Mandatory
 	 */
    CharacteristicType fetchIdCharacteristicType() ;

    /**
 	 * Getter for the idSequence
 	 * @return  Property type Sequence# Mandatory
 	 */
    BigInteger fetchIdSequence() ;
	
	/**
	 * Getter for the characteristicValueForeignKey1
	 * @return  Property type String(50) Entity Optional
	 */
	public String getCharacteristicValueForeignKey1();

	/**
	 * Getter for the characteristicValueFK2
	 * @return  Property type String(50) Entity Optional
	 */
	public String getCharacteristicValueFK2();

	/**
	 * Getter for the characteristicValueFK5
	 * @return  Property type String(50) Entity Optional
	 */
	public String getCharacteristicValueFK5();

	/**
	 * Getter for the characteristicValue
	 * @return  Property type String(16) Entity Optional
	 */
	public String getCharacteristicValue();

	/**
	 * Getter for the adhocCharacteristicValue
	 * @return  Property type String(254) Entity Optional
	 */
	public String getAdhocCharacteristicValue();

	/**
	 * Getter for the searchCharacteristicValue
	 * @return  Property type String(50) Entity Optional
	 */
	public String getSearchCharacteristicValue();

	/**
	 * Getter for the characteristicValueFK3
	 * @return  Property type String(50) Entity Optional
	 */
	public String getCharacteristicValueFK3();

	/**
	 * Getter for the characteristicValueFk4
	 * @return  Property type String(50) Entity Optional
	 */
	public String getCharacteristicValueFk4();

    /**
     * Retrieves a data transfer object representing the current state of this business entity.
     * @return a data transfer object representing the current state of this business entity.
     */
    @Override
    ActionMethodCharacteristic_DTO getDTO();

    /**
     * Static holder of the entity properties. This is the main access point to all property metadata.
     * The main purpose of the properties is to hold meta data (Property objects) for references for purposes like building column
     * mapping Lists, column defaulting, as well as to provide a starting point for traversing a reference.
     */
    public static class EntityProperties
    extends PropertyHolder<ActionMethodCharacteristic> {

    /**
     * Constructor for the referenced property pattern.
     */
    public EntityProperties(Property<ActionMethodCharacteristic> referencingProperty) {
        // Used when traversing from another entity. Conditions built from this holder go through
        // referencingProperty.
        super(referencingProperty);
    }

    /**
     * Non referenced property pattern constructor.
     */
    private EntityProperties(){
        // Only for the static properties field; with no referencing property, this holder is the
        // root.
        super(null);
    }

    /**
     * The name of the entity this holder holds properties for.
     * @return the name of the entity.
     */
    @Override
    public String getEntityName(){
        // Fixed name, the same for root and referenced holders.
        return "actionMethodCharacteristic";
    }
    
    /**
     * Retrieves an array of all the properties of this entity.
     * Used in places like defaulting to an empty string.
     * The array returned must be in the same order as defined in the schema.
     * 	This allows for more efficient copying of attributes by ordinal value.
     * @return an array of all the properties of this entity.
     */
    @Override
    public final Property[] getAllProperties(){
        // Must clone so that the Property.factor method can't change the array.
        return ALL_PROPERTIES.clone();				
    }
    
    /**
     * Property for ActionMethodCharacteristic.characteristicValueForeignKey1
     */
    public final StringProperty characteristicValueForeignKey1= new StringProperty(
new SinglePropertyStaticMetadata(
    		this,
    		"characteristicValueForeignKey1",
    		"F1_ACTION_METHOD_CHAR         ",
    		"CHAR_VAL_FK1                  ",
    		false,
    		50,
    		0));

    /**
     * Property for ActionMethodCharacteristic.characteristicValueFK2
     */
    public final StringProperty characteristicValueFK2= new StringProperty(
new SinglePropertyStaticMetadata(
    		this,
    		"characteristicValueFK2",
    		"F1_ACTION_METHOD_CHAR         ",
    		"CHAR_VAL_FK2                  ",
    		false,
    		50,
    		0));

    /**
     * Property for ActionMethodCharacteristic.characteristicValueFK5
     */
    public final StringProperty characteristicValueFK5= new StringProperty(
new SinglePropertyStaticMetadata(
    		this,
    		"characteristicValueFK5",
    		"F1_ACTION_METHOD_CHAR         ",
    		"CHAR_VAL_FK5                  ",
    		false,
    		50,
    		0));

    /**
     * Property for ActionMethodCharacteristic.characteristicValue
     */
    public final StringProperty characteristicValue= new StringProperty(
new SinglePropertyStaticMetadata(
    		this,
    		"characteristicValue",
    		"F1_ACTION_METHOD_CHAR         ",
    		"CHAR_VAL                      ",
    		false,
    		16,
    		0));

    /**
     * Property for ActionMethodCharacteristic.adhocCharacteristicValue
     */
    public final StringProperty adhocCharacteristicValue= new StringProperty(
new SinglePropertyStaticMetadata(
    		this,
    		"adhocCharacteristicValue",
    		"F1_ACTION_METHOD_CHAR         ",
    		"ADHOC_CHAR_VAL                ",
    		false,
    		254,
    		0));

    /**
     * Property for ActionMethodCharacteristic.searchCharacteristicValue
     */
    public final StringProperty searchCharacteristicValue= new StringProperty(
new SinglePropertyStaticMetadata(
    		this,
    		"searchCharacteristicValue",
    		"F1_ACTION_METHOD_CHAR         ",
    		"SRCH_CHAR_VAL                 ",
    		false,
    		50,
    		0));

    /**
     * Property for ActionMethodCharacteristic.characteristicValueFK3
     */
    public final StringProperty characteristicValueFK3= new StringProperty(
new SinglePropertyStaticMetadata(
    		this,
    		"characteristicValueFK3",
    		"F1_ACTION_METHOD_CHAR         ",
    		"CHAR_VAL_FK3                  ",
    		false,
    		50,
    		0));

    /**
     * Property for ActionMethodCharacteristic.characteristicValueFk4
     */
    public final StringProperty characteristicValueFk4= new StringProperty(
new SinglePropertyStaticMetadata(
    		this,
    		"characteristicValueFk4",
    		"F1_ACTION_METHOD_CHAR         ",
    		"CHAR_VAL_FK4                  ",
    		false,
    		50,
    		0));

    	/**
    	 * Property For Id.
    	 */
    	public final IdProperty<ActionMethodCharacteristic> id = new IdProperty<ActionMethodCharacteristic>(
    			this,
    			"F1_ACTION_METHOD_CHAR         ",
    			"F1C779P0    ",
    			"F1  ");
        /**
       	 * Property for ActionMethodCharacteristic.idSequence
       	 */
        public final IntegerProperty sequence= new IntegerProperty(
        new SinglePropertyStaticMetadata(
        		this,
        		"sequence",
        		"F1_ACTION_METHOD_CHAR         ",
        		"SEQ_NUM                       ",
        		true,
        		3,
        		0));
    	
    	/**
    	 * Property for the ActionMethodCharacteristic.idActionMethod reference
    	 */
    	public final ActionMethod.EntityProperties.ReferenceProperty actionMethodId = new ActionMethod.EntityProperties.ReferenceProperty(
    			this,
    			"actionMethodId",
    			"F1_ACTION_METHOD_CHAR         ",
    			"F1C779R1    ",
    			"F1  ",
    			true,
    			false);
    	
    	/**
    	 * Property for the ActionMethodCharacteristic.idCharacteristicType reference
    	 */
    	public final CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId = new CharacteristicType.EntityProperties.ReferenceProperty(
    			this,
    			"characteristicTypeId",
    			"F1_ACTION_METHOD_CHAR         ",
    			"F1C779R2    ",
    			"F1  ",
    			true,
    			false);

    	/**
    	 * Property For Version.
    	 */
    	public final VersionProperty version = new VersionProperty(
    			this,
    			"F1_ACTION_METHOD_CHAR         ");
    	
    	/**
    	 * @return the ActionMethod.EntityProperties for the entity pointed to by this reference
    	 */
    	public final ActionMethod.EntityProperties lookOnParentActionMethod(){
    	    // actionMethodId is built with isInPK true and isOptional false, so it is part of the
    	    // key and must always be set. Each call returns a new holder rooted at that reference.
    	    return new ActionMethod.EntityProperties(actionMethodId);
    	}
    	
    	/**
    	 * @return the CharacteristicType.EntityProperties for the entity pointed to by this reference
    	 */
    	public final CharacteristicType.EntityProperties lookOnParentCharacteristicType(){
    		// characteristicTypeId is also a mandatory key part. Together with actionMethodId and
    		// sequence, it identifies one characteristic row.
    		return new CharacteristicType.EntityProperties(characteristicTypeId);
    	}

        /**
         * A Static array used to store all the properties of this entity.
         * Used to create the generic references to each Property.
         */
        private final Property[] ALL_PROPERTIES =
        {
            characteristicValueForeignKey1,
            characteristicValueFK2,
            characteristicValueFK5,
            characteristicValue,
            adhocCharacteristicValue,
            searchCharacteristicValue,
            characteristicValueFK3,
            characteristicValueFk4,
            sequence,
            actionMethodId,
            characteristicTypeId,
            id,
            version
        };

    /**
     * Inner class for A simple reference property that creates a Condition to traverse it.
     */
    	public static class ReferenceProperty
    		extends ReferencePropertyValue {

    		/**
    		 * Built on the first getOldValue call and then reused for this instance.
    		 */
    		private ReferencePropertyValue oldValue;

    		/**
    		 * Constructor for ReferenceProperty.
    		 * @param holder The holder for this Property.
    		 * @param propertyName The name of this referencing Property.
    		 */
    		public ReferenceProperty (PropertyHolder holder, String propertyName, String tableName, 
    								String dbName, String owner, boolean isInPK, boolean isOptional){
    			super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
    		}

    		/**
    		 * used for querying the old version of this property in later cancels.
    		 * @return the property Value used for looking at the old value of this property.
    		 */
    		public ReferencePropertyValue getOldValue(){
    			// The old-value side copies every setting of this property, so both sides refer to
    			// the same columns and key flags.
    			if(oldValue == null){
    				oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), 
    												getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
    			}
    			// Every later call returns the same cached object, so the old value cannot be
    			// rebuilt with other settings.
    			return oldValue;
    		}

    		/**
    		 * Generates a Condition to determine if the reference was changed
    		 * 		compared to its old value.
    		 * @return was changed Condition
    		 */
    	
    		public Condition wasChanged(){
    			// The condition holds when the current reference differs from the stored old one.
    			return isEqualTo(getOldValue()).not();
    		}			

    		/**
    		 * used for comparing ids of values. 
    		 * @return false
    		 */
    		@Override
    		public boolean isOldVersion(){
    			// This property is always the new side of a comparison. The object from
    			// getOldValue is a plain ReferencePropertyValue and does not use this override.
    			return false;
    		}

    		/**
    		 * used for comparing ids of values. 
    		 * @return true
    		 */
    		@Override
    		public boolean isNewVersion(){
    			// Paired with isOldVersion: a ReferenceProperty is never treated as the old
    			// version.
    			return true;
    		}

    	}
    	
		/**
		 * Inner class for A simple reference property for use with looking at different versions.
		 * 		This is created for entities that have multiple field keys.	
		 */
		public static class ReferencePropertyValue
			extends ManyToOnePropertyValue<ActionMethodCharacteristic>{

			/**
			 * Value Constructor for a ManyToOnePropertyValue.
			 * @param holder the holder that contains this property value
			 * @param propertyName the name of the property. 
			 * @param tableName the name of the table used for looking at the correct version of this property.
			 * @param owner the key of the owner of this property
			 */
			public ReferencePropertyValue (PropertyHolder holder, String propertyName, String tableName, 
									String dbName, String owner, boolean isInPK, boolean isOptional){
				// The same constructor serves single-field and multi-field keys; the key fields
				// are resolved from the holder and names passed in.
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}	

			/**
			 * Accepts only references to ActionMethodCharacteristic, so the compiler rejects
			 * comparisons with other entities.
			 */
			public Condition isEqualTo(ActionMethodCharacteristic.EntityProperties.ReferencePropertyValue other)
			{
				return privateEqualTo(other);
			}

			/**
			 * Compares with a full composite id: action method, characteristic type and sequence
			 * together.
			 */
			public Condition isEqualTo(ActionMethodCharacteristic_Id id)
			{
				return privateEqualTo(id);
			}

			/**
			 * @return the names of the table containig any key field for this reference
			 */
			@Override
			public String getReferencedTableName(){
				// Unpadded name, unlike the space-padded table names in the column metadata.
				return "F1_ACTION_METHOD_CHAR";
			}
	} 	
    }
    
}
