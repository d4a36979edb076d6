package com.norritec.base.domain.mobile.mobileComponent;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.F1ContentTypeLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 *
 * This business entity holds the mobile content details for mobile components.
 *
 */
public interface F1MobileComponentContent extends
        CompositeKeyedBusinessEntity<F1MobileComponentContent>, OwnedChildEntity<F1MobileComponentContent>, SystemData, Versioned {
    /**
     * Static property metadata of the entity, used in change handling and queries.
     */
    public static class EntityProperties extends PropertyHolder<F1MobileComponentContent> {
        
        // ------------------------
        // The following overrides are generally needed for entities that can be referenced
        // ------------------------
        
        private EntityProperties() {
            // The no-argument form wraps no referencing property. It builds the shared static
            // properties instance declared below.
            super(null);
        }
        
        /**
         * Creates a property holder that wraps the given reference property, used to
         * traverse to this entity from the other side of a relationship.
         * @param referencingProperty The reference property that this property holder is wrapping.
         */
        public EntityProperties(Property<F1MobileComponentContent> referencingProperty) {
            // Used when another entity navigates to this one, the same way
            // lookOnParentF1ComponentName wraps f1ComponentNameId for the parent entity.
            super(referencingProperty);
        }
        
        /**
         * Returns the name of the entity.
         * @return The name of the entity.
         */
        @Override
        public String getEntityName() {
            // Unpadded name, unlike the table and column names kept in E.
            return E.entityName;
        }
        
        /**
         * Returns a list of all the properties on an entity and its parents.
         * @return A list of all the properties on an entity and its parents.
         */
        @Override
        public final Property[] getAllProperties() {
            // Returns a copy so callers cannot reorder or replace entries in the shared array.
            // ALL_PROPERTIES is declared after the fields it lists, because Java initializes
            // instance fields in order and an earlier declaration would capture nulls. A new
            // property must be added to that array, or it is left out of this result.
            return ALL_PROPERTIES.clone();
        }
        
        // ------------------------
        // End of standard overrides for all contained entities and other classes.
        // ------------------------
        
        /**
         * Property holder for foreign key to entity type F1MobileComponentContent
         */
        public static class ReferencePropertyValue extends ManyToOnePropertyValue<F1MobileComponentContent> {
            /**
             * Value side of a foreign key to this entity. ReferenceProperty below extends it with
             * access to the old value.
             */
            public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName,
                    String table, String foreignKey, String implicitParent, boolean isPKForeignKey, boolean isOptional) {
                super(propertyHolder, propertyName, table, foreignKey, implicitParent, isPKForeignKey, isOptional);
            }
            
            /**
             * Returns the name of the table for the ReferencePropertyValue.
             * @return The name of the table.
             */
            @Override
            public String getReferencedTableName() {
                // Same table as E.T.F1_MOB_COMP_CNT but without the trailing blanks.
                return "F1_MOB_COMP_CNT";
            }
            
            /**
             * Creates a condition in a query checking to see if the representative foreign key is pointing at an entity with the given ID.
             * @param id The ID of the object to check against.
             * @return The condition that represents this comparison.
             */
            public Condition isEqualTo(F1MobileComponentContent_Id id) {
                // Builds a query condition; nothing is compared when this is called.
                return privateEqualTo(id);
            }
            
            /**
             * Creates a condition in a query checking to see if two entities have the same reference for a particular property.
             * @param otherEntityReferenceValue The reference value of the other entity.
             * @return The condition that represents this comparison.
             */
            public Condition isEqualTo(ReferencePropertyValue otherEntityReferenceValue) {
                // Compares the foreign keys of two references, such as a current value against its
                // old value in wasChanged.
                return privateEqualTo(otherEntityReferenceValue);
            }
        }
        
        /**
         * Property holder for foreign key to entity type F1MobileComponentContent
         */
        public static class ReferenceProperty extends ReferencePropertyValue {
            /**
             * Null until the first getOldValue call, then reused for every later call.
             */
            private ReferencePropertyValue oldValue;
            
            public ReferenceProperty(PropertyHolder propertyHolder, String propertyName,
                    String table, String foreignKey, String implicitParent, boolean isPKForeignKey, boolean isOptional) {
                super(propertyHolder, propertyName, table, foreignKey, implicitParent, isPKForeignKey, isOptional);
            }
            
            /**
             * Returns the reference for the old value (Used to check if a foreignKey was changed).
             * @return The old value of the foreign key.
             */
            public ReferencePropertyValue getOldValue() {
                // Built once from this property's own holder, name, table, column, owner and
                // flags, so the old and new values point at the same foreign key.
                if (oldValue == null) {
                    oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(),
                        getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
                }
                return oldValue;
            }
            
            /**
             * Whether the foreign key that the current reference value is pointing at was changed.
             * @return The condition that represents this comparison.
             */
            public Condition wasChanged() {
                // True when the current foreign key differs from the value returned by
                // getOldValue.
                return isEqualTo(getOldValue()).not();
            }
            
            /**
             * Whether the current reference is pointing at an object in the ChangeHandlingContext.
             * @return Whether the current reference is pointing at an object in the ChangeHandlingContext.
             */
            @Override
            public boolean isNewVersion() {
                // This reference always stands for the current version. The prior value is reached
                // only through getOldValue.
                return true;
            }
            
            /**
             * Whether the current reference is pointing at an object in the backing database.
             * @return Whether the current reference is pointing at an object in the backing database.
             */
            @Override
            public boolean isOldVersion() {
                // Fixed at false, matching isNewVersion returning true.
                return false;
            }
        }
        
        // Information about the entity and how it's mapped to the database.
        private static class E {
            /**
             * Matches the name returned by getEntityName.
             */
            static final String entityName = "f1MobileComponentContent";
            static class T {
                /**
                 * Table and column names are kept padded with trailing blanks to one fixed width.
                 * Keep the same width when adding a name.
                 */
                static final String F1_MOB_COMP_CNT = "F1_MOB_COMP_CNT               ";
            }
            
            static class C {
                static final String F1_API_VERSION = "F1_API_VERSION                ";
                static final String BO_DATA_AREA = "BO_DATA_AREA                  ";
                /**
                 * Backs f1ContentType, the key part read by fetchIdF1ContentType.
                 */
                static final String F1_CONTENT_TYPE_FLG = "F1_CONTENT_TYPE_FLG           ";
                static final String OWNER_FLG = "OWNER_FLG                     ";
                /**
                 * Backs sequence, the key part read by fetchIdSequence.
                 */
                static final String SEQ_NUM = "SEQ_NUM                       ";
            }
            
            /**
             * F1 followed by two blanks, four characters in all. It is passed as the owner prefix
             * for both the id and the parent reference.
             */
            static final String OWNER_PREFIX = "F1  ";
            
            /**
             * Foreign key names are padded to twelve characters; for example, F1C739P0 is followed
             * by four blanks.
             */
            static class FK{
                /**
                 * Used by the id property of this entity.
                 */
                static final String F1C739P0 = "F1C739P0    ";
                
                /**
                 * Used by f1ComponentNameId, the reference to the parent mobile component.
                 */
                static final String F1C733R1 = "F1C733R1    ";
            }
        }

        /**
         *  Owner  FLG
         */
        public final LookupProperty<CustomizationOwnerLookup> customizationOwner =
                 new LookupProperty<CustomizationOwnerLookup>(
                        new SinglePropertyStaticMetadata(this, "customizationOwner",
                            E.T.F1_MOB_COMP_CNT,
                            E.C.OWNER_FLG,
                            false, 4, 0));

        /**
         * The area which the business object individual columns
         */
        public final StringProperty businessObjectDataArea =
                 new StringProperty(
                        new SinglePropertyStaticMetadata(this, "businessObjectDataArea",
                            E.T.F1_MOB_COMP_CNT,
                            E.C.BO_DATA_AREA,
                            false, 1073741824, 0));

        /**
         * F1 API  VERSION
         */
        public final StringProperty f1ApiVersion =
                 new StringProperty(
                        new SinglePropertyStaticMetadata(this, "f1ApiVersion",
                            E.T.F1_MOB_COMP_CNT,
                            E.C.F1_API_VERSION,
                            false, 30, 0));

        /**
         *  MOBILE COMPONENT CONTENT
         */
        public final IdProperty<F1MobileComponentContent> id = new IdProperty<F1MobileComponentContent>(this, E.T.F1_MOB_COMP_CNT, E.FK.F1C739P0, E.OWNER_PREFIX);

        /**
         *  CONTENT TYPE flg
         */
        public final LookupProperty<F1ContentTypeLookup> f1ContentType =
                 new LookupProperty<F1ContentTypeLookup>(
                        new SinglePropertyStaticMetadata(this, "f1ContentType",
                            E.T.F1_MOB_COMP_CNT,
                            E.C.F1_CONTENT_TYPE_FLG,
                            true, 4, 0));

        /**
         * SEQ NUM
         */
        public final IntegerProperty sequence =
                 new IntegerProperty(
                        new SinglePropertyStaticMetadata(this, "sequence",
                            E.T.F1_MOB_COMP_CNT,
                            E.C.SEQ_NUM,
                            true, 3, 0));

        /**
         *  MOBILE COMPONENT
         */
        public final F1MobileComponent.EntityProperties.ReferenceProperty f1ComponentNameId =
                new F1MobileComponent.EntityProperties.ReferenceProperty(this, "f1ComponentNameId",
                    E.T.F1_MOB_COMP_CNT,
                    E.FK.F1C733R1,
                    E.OWNER_PREFIX,
                    true, false);

        /**
         *  VERSION
         */
        public final VersionProperty version = new VersionProperty(this,E.T.F1_MOB_COMP_CNT);

        /**
         * For use in building reported fields in queries.
         */
        public final F1MobileComponent.EntityProperties lookOnParentF1ComponentName() {
            // Wraps f1ComponentNameId so that queries can report fields of the parent component
            // through this reference. Each call creates a new holder.
            return new F1MobileComponent.EntityProperties(f1ComponentNameId);
        }

        // This should have all the statically ordered properties in it.
        private final Property[] ALL_PROPERTIES = { customizationOwner, businessObjectDataArea, f1ApiVersion, f1ContentType, sequence, 
                f1ComponentNameId, id, version };  
    }
    /**
     * Shared instance built through the private constructor, so it wraps no referencing property.
     */
    public static final EntityProperties properties = new EntityProperties();

    /**
     * Composite id of component, content type and sequence. Each part is also exposed by one of
     * the fetchId methods below.
     */
    public F1MobileComponentContent_Id getId();
    
    
    
    /**
     * This retrieves the entity representing the parent F1ComponentName on the many-to-one relationship from f1MobileComponentContent to f1MobileComponent.
     * This property is a read-only key.
     * @return The related entity.
     */
    public F1MobileComponent fetchIdF1ComponentName();

    
    
    /**
     * This retrieves the value of the f1ContentType property.
     * This property is a read-only key.
     * @return The value of the property.
     */
    public F1ContentTypeLookup fetchIdF1ContentType();

    
    
    /**
     * This retrieves the value of the sequence property.
     * This property is a read-only key.
     * @return The value of the property.
     */
    public BigInteger fetchIdSequence();
    
    

    /**
     * The customizationOwner property retrieves the value of the field OWNER_FLG from the database.
     * OWNER_FLG: Owner  FLG
     * 
     */
    @Override
    CustomizationOwnerLookup getCustomizationOwner();
    
    

    /**
     * The businessObjectDataArea property retrieves the value of the field BO_DATA_AREA from the database.
     * BO_DATA_AREA: The area which the business object individual columns
     * 
     */
    String getBusinessObjectDataArea();
    
    

    /**
     * The f1ApiVersion property retrieves the value of the field F1_API_VERSION from the database.
     * F1_API_VERSION: F1 API  VERSION
     * 
     */
    String getF1ApiVersion();
    
    

    /**
     * This retrieves all fields on the entity into a data transfer object that can be operated on without a session.
     * @return The data transfer object.
     */
    @Override
    F1MobileComponentContent_DTO getDTO();

    
    
    /**
     * Determines if the fileType is Css
     * 
     */
    public boolean isCss();
    
    
    /**
     * Determines if the fileType is Html
     * 
     */
    public boolean isHtml();
    
    
    /**
     * Determines if the file is of plug-ins type
     * 
     */
    
    public boolean isPlugIns();
    
    
    /**
     * Determines if the file is of uijavascript type
     * 
     */
    public boolean isUiJavaScript();
    
    
    /**
     * Determines if the file is of javascript type
     * 
     */
    public boolean isJavaScript();
    
    
    /**
     * Determines if the file is of any javascript type
     * 
     */
    public boolean isAnyJavaScript();
    
    
    /**
     * Determine the mobile component type of the component
     * @return mobile component type.
     */
    public MobileComponentType getMobileComponentType();
    
    
    /**
     * Determine the mobile-content type of the component content
     * @return mobile-content type.
     */
    public MobileContentType getMobileContentType();
   
    
    /**
     * Returns the file name for the component
     * @return file name.
     */
    public String getFileName();
    
    
    /**
     * @return the concatenated string of ComponentName and Content Type
     */
    public String getComponentTypeContentTypeKey();
   
    
    /**
     * Determines if the component content is stored in a shared file
     * @return true - If the component content is stored in a shared file
     */
    public boolean isStoredInSharedFile();
    
    
    /**
     * Indicates if a component content can be extended
     * @return true - If the component content can be extended
     */
    public boolean canBeExtended();
    
    
    /**
     * Indicates if a component content can be overwritten
     * @return true - If the component content can be overwritten
     */
    public boolean isOverwritable();
    
    
    /**
     * Indicates if the component contents are part of main processing
     * @return true - If contents are excluded from main processing
     * 
     */
    public boolean excludeFromMainProcessing();
    
    
    /**
     * Returns the specific directory path for the component content
     * @return Returns directory path.
     */
    public String getDirectoryPath();
    
    
    /**
     * Returns the base directory path for the component content
     * @return Returns WWW folder directory path.
     */
    public String getWWWFolderDirectory();
}
