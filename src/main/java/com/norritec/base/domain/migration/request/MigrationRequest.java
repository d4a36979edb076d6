/*
 * Declares a migration request entity. It has a key, category, classification and owner lookups, a
 * link to a business object, two child collections (instructions and included requests), a DTO and
 * locale-dependent descriptions. The nested EntityProperties creates one typed property object per
 * persisted field, each with the holder itself as owner, and lists them in ALL_PROPERTIES. The
 * static properties instance is the root holder. Other holders build further instances rooted at
 * one of their reference properties, as lookOnParentMigrationRequest in the instruction entity
 * does. ReferencePropertyValue and ReferenceProperty are what other entities declare to point at a
 * migration request.
 */
package com.norritec.base.domain.migration.request;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.MigrationRequestClassificationLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface MigrationRequest extends SimpleKeyedBusinessEntity<MigrationRequest>, 
        SessionManagedEntity, LocaleDependentBusinessEntity<MigrationRequest>, SystemData, 
        Versioned {

    /**
     * Interface fields are implicitly static and final, so this one root holder, built with a null
     * referencing property, is shared by every user of the type.
     */
    public final static EntityProperties properties = new EntityProperties();
    
    public MigrationRequest_Id getId();

    // properties
    public String getRequestCategory();

    public MigrationRequestClassificationLookup getRequestClass();

    public CustomizationOwnerLookup getCustomizationOwner();

    public BusinessObject_Id getBusinessObjectId();

    public BusinessObject fetchBusinessObject();

    public MigrationRequestInstructions getInstructions();

    /**
     * Children are held in a MigrationRequestIncludedRequests list, whose add derives each child's
     * key from this request's ID.
     */
    public MigrationRequestIncludedRequests getIncludedRequests();

    // DTO methods
    public MigrationRequest_DTO getDTO();

    // Locale dependent entity association methods
    public MigrationRequest_Language fetchLanguageEntity();

    // Locale dependent entity property methods
    public String fetchLanguageDescription();

    // Locale dependent entity property methods
    public String fetchLanguageLongDescription();
    public static class EntityProperties extends PropertyHolder<MigrationRequest> {

        /**
         * Used when these properties are reached from another entity through a reference;
         * lookOnParentMigrationRequest in MigrationRequestInstruction passes its
         * migrationRequestId here.
         */
        public EntityProperties(Property<MigrationRequest> referencingProperty) {
            super(referencingProperty);
        }

        /**
         * Private, so outside this type only the static root holder exists without a referencing
         * property.
         */
        private EntityProperties() {
            super(null);
        }

        public String getEntityName() {
            return "migrationRequest";
        }

        /**
         * Returns a shallow copy, so callers cannot replace entries in the shared array, though
         * the property objects themselves are the same instances.
         */
        public final Property[] getAllProperties() {
            return ALL_PROPERTIES.clone();
        }

        /**
         * The third metadata argument is the space-padded table name; the two language properties
         * below name a separate table and pass one extra trailing true.
         */
        public final StringProperty requestCategory = new StringProperty(new SinglePropertyStaticMetadata(this, "requestCategory", "F1_MIGR_REQ                   ", "MIGR_REQ_CAT_XFLG             ", false, 254, 0)); 
        public final LookupProperty<MigrationRequestClassificationLookup> requestClass = new LookupProperty<MigrationRequestClassificationLookup>(new SinglePropertyStaticMetadata(this, "requestClass", "F1_MIGR_REQ                   ", "MIGR_REQ_CLASS_FLG            ", false, 4, 0)); 
        public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(new SinglePropertyStaticMetadata(this, "customizationOwner", "F1_MIGR_REQ                   ", "OWNER_FLG                     ", false, 4, 0)); 
        public final com.norritec.base.domain.common.businessObject.BusinessObject.EntityProperties.ReferenceProperty businessObjectId = new com.norritec.base.domain.common.businessObject.BusinessObject.EntityProperties.ReferenceProperty(this, "businessObjectId", "F1_MIGR_REQ                   ", "F1C171R01   ", "F1  ", false, true); 
        public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "languageDescription", "F1_MIGR_REQ_L                 ", "DESCR                         ", false, 60, 0, true)); 
        public final StringProperty languageLongDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "languageLongDescription", "F1_MIGR_REQ_L                 ", "DESCRLONG                     ", false, 4000, 0, true)); 
        public static class Instructions extends ChildCollectionProperty {
            Instructions(PropertyHolder holder, String propertyName, String tableName) {
                super(holder, propertyName, tableName);
            }
            public MigrationRequestInstruction.EntityProperties childProperties() {
                return MigrationRequestInstruction.properties;
            }
            public PropertyHolder getAbstractChildProperties() {
               return childProperties();
            }
        }

        /**
         * Child collection of instructions; its property metadata comes from
         * MigrationRequestInstruction's static root holder through childProperties.
         */
        public final Instructions instructions = new Instructions(this, "instructions", "F1_MIGR_REQ_INSTR             ");

        public static class IncludedRequests extends ChildCollectionProperty {
            IncludedRequests(PropertyHolder holder, String propertyName, String tableName) {
                super(holder, propertyName, tableName);
            }
            public IncludedMigrationRequest.EntityProperties childProperties() {
                return IncludedMigrationRequest.properties;
            }
            public PropertyHolder getAbstractChildProperties() {
               return childProperties();
            }
        }

        public final IncludedRequests includedRequests = new IncludedRequests(this, "includedRequests", "F1_MIGR_REQ_INCL_REQ          ");

        /**
         * Base for references from other entities to a migration request; the two isEqualTo
         * overloads accept only another such reference or a MigrationRequest_Id, so conditions
         * built through them compare only against this entity's key.
         */
        public static class ReferencePropertyValue extends ManyToOnePropertyValue<MigrationRequest> {
            public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            public Condition isEqualTo(ReferencePropertyValue value){
                return privateEqualTo(value);
            }

            public Condition isEqualTo(MigrationRequest_Id value){
                return privateEqualTo(value);
            }

            public String getReferencedTableName() {
                // Returned without the padding that the table-name arguments in this file carry.
                return "F1_MIGR_REQ";
            }
        }

        public static class ReferenceProperty extends ReferencePropertyValue {
            private ReferencePropertyValue oldValue;

            public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            public ReferencePropertyValue getOldValue() {
                if (oldValue == null) {
                   // The old value copies every descriptor of this property but is a plain
                   // ReferencePropertyValue, so it does not carry the version overrides below.
                   oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
                }
                return oldValue;
            }

            public boolean isOldVersion() {
                return false;
            }

            public boolean isNewVersion() {
                return true;
            }

            public Condition wasChanged() {
                // Suppose an instruction's migrationRequestId moves from request A to request B.
                // The old value is A and the current one is B, so isEqualTo gives false and the
                // negated condition holds.
                return isEqualTo(getOldValue()).not();
            }
        }

        public final IdProperty<MigrationRequest> id = new IdProperty<MigrationRequest>(this, "F1_MIGR_REQ                   ", "F1C171P0    ", "F1  ");
        public final VersionProperty version = new VersionProperty(this, "F1_MIGR_REQ                   ");

        /**
         * Builds a fresh BusinessObject holder on each call, rooted at businessObjectId, so
         * business object properties can be named starting from a migration request.
         */
        public final com.norritec.base.domain.common.businessObject.BusinessObject.EntityProperties lookOnBusinessObject() {
            return new com.norritec.base.domain.common.businessObject.BusinessObject.EntityProperties(businessObjectId);
        }

        /**
         * Instance fields initialize in textual order, so this array must stay after every
         * property it lists; a property declared below it would be captured here as null.
         */
        private final Property[] ALL_PROPERTIES = {
            requestCategory, requestClass, customizationOwner, languageDescription, 
            languageLongDescription, instructions, includedRequests, businessObjectId, id, 
            version, 
        };
    }
}
