/*
 * Declares the contract for an additional-attribute record that hangs off a single parent Field
 * and is keyed only by that parent's id. It exposes a PII class lookup and a customization owner
 * lookup, plus a DTO snapshot of those values. The nested EntityProperties holder describes each
 * mapped column as a property object, so change-handling code can build conditions on it. The
 * shared static `properties` instance is the root holder. A holder made with a referencing
 * property represents the same columns reached through another entity's reference, as
 * lookOnParentField does for the parent Field.
 */
package com.norritec.base.domain.database.field;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.PiiClassLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface FieldAdditionalAttribute extends CompositeKeyedBusinessEntity<FieldAdditionalAttribute> , OwnedChildEntity<FieldAdditionalAttribute> , SystemData, Versioned {

     /**
      * Shared root holder, built through the private constructor with a null referencing property,
      * so its properties are not reached through any other entity.
      */
     EntityProperties  
     properties = new EntityProperties ();
    
    public FieldAdditionalAttribute_Id getId();
    
    /**
     * Resolves the parent Field through the composite id, so it needs an id whose field id is set.
     */
    public Field fetchIdField();   
    public PiiClassLookup getPiiClass();

    public CustomizationOwnerLookup getCustomizationOwner();

    
    public FieldAdditionalAttribute_DTO getDTO();

    public static class EntityProperties extends PropertyHolder<FieldAdditionalAttribute> {
        
        /**
         * Used when these properties are reached through another entity's reference property,
         * which is stored as the referencing property.
         */
        public EntityProperties (Property<FieldAdditionalAttribute> referencingProperty) {
            super(referencingProperty);
        }
        
        private EntityProperties () {
            super(null);
        }
        
        /**
         * @return	fieldAdditionalAttribute
         */
        public String getEntityName () {
            return "fieldAdditionalAttribute";
        }
        
        /**
         * Returns an array containing all of the properties that
         * are mapped for this entity.
         */
        public final Property[] getAllProperties() {
            // Hands out a copy so callers cannot overwrite entries in the holder's own array.
            return ALL_PROPERTIES.clone();
        }

        
        public final LookupProperty<PiiClassLookup> piiClass = new LookupProperty<PiiClassLookup>(
                new SinglePropertyStaticMetadata(this, "piiClass", "CI_MD_FLD_ADDTL               ","PII_CLASS_FLG                 ",false
                , 4, 0));

        public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(
                new SinglePropertyStaticMetadata(this, "customizationOwner", "CI_MD_FLD_ADDTL               ","OWNER_FLG                     ",false
                , 4, 0));
        
        public final IdProperty<FieldAdditionalAttribute> id = new IdProperty<FieldAdditionalAttribute>(this, "CI_MD_FLD_ADDTL               ","F1C907P0    ","F1  ");
      
        /** This is the public access to the fieldId property*/
        public final Field.EntityProperties.ReferenceProperty fieldId = new Field.EntityProperties.ReferenceProperty(this, "fieldId" , "CI_MD_FLD_ADDTL               ", "F1C907R01   ", "F1  ", true, false);
        
        /**
         * Reference property that can also describe its previous value. This lets a condition
         * compare the current reference against the old one.
         */
        public static class ReferenceProperty extends ReferencePropertyValue {
            private ReferencePropertyValue oldValue;

            public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String referencedEntityTableName, String referenceColumnName, String foreignKeyMetaObject, boolean privateType, boolean optional) {
                super(propertyHolder, propertyName, referencedEntityTableName, referenceColumnName, foreignKeyMetaObject, privateType, optional);
            }
            
            public ReferencePropertyValue getOldValue() {
                // The old-value twin is built once, on first use, with the same holder, name,
                // table, column, owner and key flags. Its conditions therefore address the same
                // column.
                if (oldValue == null) {
                    oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
                }
                return oldValue;
            }
            public Condition wasChanged() {
                // True only when the current reference is not equal to the old value. This relies
                // on getOldValue returning the same twin on every call.
                return isEqualTo(getOldValue()).not();
            }

            /**
             * This object always stands for the current value; its twin from getOldValue is a
             * plain ReferencePropertyValue.
             */
            public boolean isOldVersion() {
                return false;
            }

            public boolean isNewVersion() {
                return true;
            }

        }
        
        
        /**
         * Builds the parent Field's properties as reached through fieldId, so conditions can test
         * the parent's columns from this entity.
         */
        public final Field.EntityProperties lookOnParentField() {
            return new Field.EntityProperties(fieldId);
        }       
        
        
        /**
         * Many-to-one value whose equality conditions accept either another reference value or a
         * concrete composite id. Both routes go through privateEqualTo.
         */
        public static class ReferencePropertyValue extends ManyToOnePropertyValue<FieldAdditionalAttribute> {
            public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String referencedEntityTableName, String referenceColumnName, String foreignKeyMetaObject, boolean privateType, boolean optional) {
                super(propertyHolder, propertyName, referencedEntityTableName, referenceColumnName, foreignKeyMetaObject, privateType, optional);
            }
            
            public Condition isEqualTo(ReferencePropertyValue theValue) {
                return privateEqualTo(theValue);
            }      
            public Condition isEqualTo(FieldAdditionalAttribute_Id theValue) {
                return privateEqualTo(theValue);
            }      
            /**
             *@return    CI_MD_FLD_ADDTL
             */
            public String getReferencedTableName() {
                return "CI_MD_FLD_ADDTL" ;
            }        

        }

        public final VersionProperty version = new VersionProperty(this, "CI_MD_FLD_ADDTL               ");


        
        
        /**
         * Declared after the property fields on purpose. Instance initializers run in textual
         * order, so placing this earlier would fill the array with nulls.
         */
        private final Property[] ALL_PROPERTIES = 
            new Property[] {
                piiClass,
                customizationOwner,
                fieldId,
                id,
                version,
            };
        
    }

}
