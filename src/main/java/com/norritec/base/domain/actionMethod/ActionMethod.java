package com.norritec.base.domain.actionMethod;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.changehandling.XMLTypeProperty;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.util.List;

import org.w3c.dom.Document;

/**
 * Entity Interface for the ActionMethod.
 */
public interface ActionMethod
    extends
        SimpleKeyedBusinessEntity<ActionMethod> ,
        SessionManagedEntity ,
        LocaleDependentBusinessEntity<ActionMethod> ,
        Versioned
    {		
        /**
		 * Static holder of the entity all properties.
		 */
        public static final EntityProperties properties = new EntityProperties();

		/**
		 * Getter for the id
		 * @return a ActionMethod_Id containing the key values for this ActionMethod
		 */
		public ActionMethod_Id getId();

		/**
		 * Getter for the actionMethodRole
		 * @return  Property type String(30) Entity Optional
		 */
		public String getActionMethodRole();

		/**
		 * Getter that always returns the Business Object XML Data Area of the latest version as a document object
		 * @return  Property type XMLType Optional.
		 */
		public Document getBusinessObjectXMLDataArea();

		/**
		 * Getter by reference to the businessObject entity.
		 * @return businessObject The referenced entity.
		 */
		public BusinessObject getBusinessObject();

        /**
         * Retrieves a collection of child business objects for the list subcollection.
         * @return ActionMethodCharacteristics a collection business objects.
         */
        public ActionMethodCharacteristics getCharacteristics();

        /**
         * Raw List; the element type is not declared here.
         */
        public List getSortedCharacteristicsOfType(CharacteristicType characteristicType);
		
		/**
		 * Retrieves a data transfer object representing the current state of this business entity.
		 * @return a data transfer object representing the current state of this business entity.
		 */
		@Override
		public ActionMethod_DTO getDTO();
		
		/**
		 * Language row for this action method; the two description getters below read from the
		 * same table, F1_ACTION_METHOD_L.
		 */
		public ActionMethod_Language fetchLanguageEntity();

		public String fetchLanguageDescription();

		public String fetchLanguageLongDescription();

        /**
		 * Retrieves the action method details for the given criteria.
		 * @param actionMethodCriteria the criteria to look up
		 * @return the matching action method details
		 */
		public abstract List<ActionMethodDetailsData> retrieveActionMethodDetails (
		List<ActionMethodCriteriaData> actionMethodCriteria);	

		
		/**
		 * Static holder of the entity properties. This is the main access point to all property metadata.
		 * The main purpose of the properties is to hold meta data (Property objects) for references for purposes like building column
		 * mapping Lists, column defaulting, as well as to provide a starting point for traversing a reference.
		 */
		public static class EntityProperties
		extends PropertyHolder<ActionMethod> {

			/**
			 * Constructor for the referenced property pattern.
			 */
			public EntityProperties(Property<ActionMethod> referencingProperty) {
				// Used when traversing from another entity. Conditions built from this holder go
				// through referencingProperty.
				super(referencingProperty);
			}

			/**
			 * Non referenced property pattern constructor.
			 */
			private EntityProperties(){
				// Only for the static properties field; with no referencing property, this holder
				// is the root.
				super(null);
			}

			/**
			 * The name of the entity this holder holds properties for.
			 * @return the name of the entity.
			 */
			@Override
			public String getEntityName(){
				// Fixed name, the same for root and referenced holders.
				return "actionMethod";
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
			 * Property for ActionMethod.actionMethodRole
			 */
			public final StringProperty actionMethodRole= new StringProperty(
		new SinglePropertyStaticMetadata(
					this,
					"actionMethodRole",
					"F1_ACTION_METHOD              ",
					"ACTION_METHOD_ROLE_XFLG       ",
					false,
					30,
					0));
		
			/**
			 * Property for ActionMethod.businessObjectXMLDataArea
			 */
			public final XMLTypeProperty businessObjectXMLDataArea= new XMLTypeProperty(
		new SinglePropertyStaticMetadata(
					this,
					"businessObjectXMLDataArea",
					"F1_ACTION_METHOD              ",
					"BO_XML_DATA_AREA              ",
					false,
					1073741824,
					0));
		
			/**
			 * Property for the ActionMethod.businessObjectId reference
			 */
			public final BusinessObject.EntityProperties.ReferenceProperty businessObjectId = new BusinessObject.EntityProperties.ReferenceProperty(
			this,
		"businessObjectId",
			"F1_ACTION_METHOD              ",
			"F1C777R1    ",
			"F1  ",
			false,
			false);

			/**
			 * Property For languageDescription.
			 */
			public final StringProperty languageDescription = new StringProperty(
					new SinglePropertyStaticMetadata(
							this,
							"languageDescription",
							"F1_ACTION_METHOD_L            ", //table name.
							"DESCR100                      ", //column name.
							false,
							100,
							0,
							true));

			/**
			 * Property For languageLongDescription.
			 */
			public final StringProperty languageLongDescription = new StringProperty(
					new SinglePropertyStaticMetadata(
							this,
							"languageLongDescription",
							"F1_ACTION_METHOD_L            ", //table name.
							"DESCRLONG                     ", //column name.
							false,
							4000,
							0,
							true));

			/**
		     * Child collection for characteristics
		     */
		    public final Characteristics characteristics= new Characteristics(this, "characteristics", "F1_ACTION_METHOD_CHAR         ");
		
			/**
			 * Property For Id.
			 */
			public final IdProperty<ActionMethod> id = new IdProperty<ActionMethod>(
					this,
					"F1_ACTION_METHOD              ",
					"F1C777P0    ",
					"F1  ");
			/**
			 * Property For Version.
			 */
			public final VersionProperty version = new VersionProperty(
					this,
					"F1_ACTION_METHOD              ");
			
			/**
			 * @return the BusinessObject.EntityProperties for the entity pointed to by this reference
			 */
			public final BusinessObject.EntityProperties lookOnBusinessObject(){
				// Each call builds a new holder rooted at businessObjectId, so conditions on the
				// business object are reached through this reference.
				return new BusinessObject.EntityProperties(businessObjectId);
			}
		
            /**
             * A Static array used to store all the properties of this entity.
             * Used to create the generic references to each Property.
             */
            private final Property[] ALL_PROPERTIES =
            {
                actionMethodRole,
                businessObjectXMLDataArea,
                businessObjectId,
                languageDescription,
                languageLongDescription,
                characteristics,
                id,
                version
            };


            /**
             * Child collection of the characteristic rows stored in F1_ACTION_METHOD_CHAR.
             */
            public static class Characteristics extends ChildCollectionProperty {
            
                /**
                 * Package-private: only holders in this package create the collection.
                 */
                Characteristics(PropertyHolder holder, String propertyName, String tableName){
                    super(holder, propertyName, tableName);
                }

                @SuppressWarnings("rawtypes")
                public ActionMethodCharacteristic.EntityProperties childProperties(){
                    // Returns the shared static holder of ActionMethodCharacteristic, not one tied
                    // to this collection.
                    return ActionMethodCharacteristic.properties;
                }
        
                @SuppressWarnings("rawtypes")
                @Override
                public PropertyHolder getAbstractChildProperties() {
                    // Gives the framework the same holder that childProperties returns, without
                    // the typed signature.
                    return childProperties();
                }
            }
			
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
					// The old-value side copies every setting of this property, so both sides
					// refer to the same column and key flags.
					if(oldValue == null){
						oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), 
														getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
					}
					return oldValue;
				}

				/**
				 * Generates a Condition to determine if the reference was changed
				 * 		compared to its old value.
				 * @return was changed Condition
				 */
			
				public Condition wasChanged(){
					// The condition holds when the current reference differs from the stored old
					// one.
					return isEqualTo(getOldValue()).not();
				}			

				/**
				 * used for comparing ids of values. 
				 * @return false
				 */
				@Override
				public boolean isOldVersion(){
					// This property is always the new side of a comparison. The object from
					// getOldValue is a plain ReferencePropertyValue and does not use this
					// override.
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
			 */
			public static class ReferencePropertyValue
				extends ManyToOnePropertyValue<ActionMethod>{

				/**
				 * Value Constructor for a ManyToOnePropertyValue with a single key.
				 * @param holder the holder that contains this property value
				 * @param propertyName the name of the property. 
				 * @param tableName the name of the table used for looking at the correct version of this property.
				 * @param owner the key of the owner of this property
				 */
				public ReferencePropertyValue (PropertyHolder holder, String propertyName, String tableName, 
										String dbName, String owner, boolean isInPK, boolean isOptional){
					super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
				}	

				/**
				 * Both overloads accept only ActionMethod types, so the compiler rejects comparing
				 * this reference with another entity's reference or id.
				 */
				public Condition isEqualTo(ActionMethod.EntityProperties.ReferencePropertyValue other)
				{
					return privateEqualTo(other);
				}

				/**
				 * Compares the reference with a fixed key value instead of another property.
				 */
				public Condition isEqualTo(ActionMethod_Id id)
				{
					return privateEqualTo(id);
				}

				/**
				 * @return the names of the table containig any key field for this reference
				 */
				@Override
				public String getReferencedTableName(){
					// Unpadded name, unlike the space-padded table names in the column metadata.
					return "F1_ACTION_METHOD";
				}
			} 
    }

}
