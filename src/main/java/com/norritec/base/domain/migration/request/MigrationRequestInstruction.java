/*
 * Declares one instruction of a migration request. Its key combines the parent request and a
 * sequence number. It also holds a selection type, SQL text, an owner lookup, migration plan and
 * algorithm links, a collection of child entities, and two methods that return sets of
 * MigrationObjectKey. EntityProperties follows the same pattern as the one in MigrationRequest:
 * one typed property per persisted field, a static root holder, and reference classes for entities
 * that point at an instruction. Its lookOn methods build holders of referenced entities rooted at
 * the matching reference property.
 */
package com.norritec.base.domain.migration.request;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.PkSelectTypeLookup;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.domain.migration.dataset.export.MigrationObjectKey;
import com.norritec.base.domain.migration.plan.MigrationPlan;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;
import java.util.Set;

public interface MigrationRequestInstruction extends CompositeKeyedBusinessEntity<MigrationRequestInstruction>, 
        OwnedChildEntity<MigrationRequestInstruction>, LocaleDependentBusinessEntity<MigrationRequestInstruction>, 
        SystemData, Versioned {

    /**
     * Root holder shared by every user of the type; MigrationRequest's Instructions collection
     * returns it as the child properties of each instruction.
     */
    public final static EntityProperties properties = new EntityProperties();
    
    public MigrationRequestInstruction_Id getId();

    // Selected Identifiers
    public MigrationRequest fetchIdMigrationRequest();

    /**
     * Together with fetchIdMigrationRequest this returns the two parts of the key; the sequence
     * comes back as a BigInteger while its property is an IntegerProperty.
     */
    public BigInteger fetchIdRequestInstrSeq();

    // properties
    public PkSelectTypeLookup getSelectionType();

    public String getSqlStatementText();

    public CustomizationOwnerLookup getCustomizationOwner();

    public MigrationPlan getMigrationPlan();

    public Algorithm_Id getAlgorithmId();

    public Algorithm fetchAlgorithm();

    public MigrationRequestInstructionEntities getEntities();

    // DTO methods
    public MigrationRequestInstruction_DTO getDTO();

    // Locale dependent entity association methods
    public MigrationRequestInstruction_Language fetchLanguageEntity();

    // Locale dependent entity property methods
    public String fetchLanguageDescription();
    
    public Set <MigrationObjectKey> getMigrationObjectKeys();

	public Set<MigrationObjectKey> getEntityIdsViaSQL();
    public static class EntityProperties extends PropertyHolder<MigrationRequestInstruction> {

        public EntityProperties(Property<MigrationRequestInstruction> referencingProperty) {
            super(referencingProperty);
        }

        /**
         * Private, so only the static root above is built without a referencing property.
         */
        private EntityProperties() {
            super(null);
        }

        public String getEntityName() {
            return "migrationRequestInstruction";
        }

        /**
         * Shallow copy: callers cannot alter the shared array, but the property objects are the
         * same instances.
         */
        public final Property[] getAllProperties() {
            return ALL_PROPERTIES.clone();
        }

        /**
         * The third metadata argument is the space-padded table name; languageDescription names a
         * separate table and passes one more trailing true.
         */
        public final LookupProperty<PkSelectTypeLookup> selectionType = new LookupProperty<PkSelectTypeLookup>(new SinglePropertyStaticMetadata(this, "selectionType", "F1_MIGR_REQ_INSTR             ", "PK_SELECT_TYPE_FLG            ", false, 4, 0)); 
        public final StringProperty sqlStatementText = new StringProperty(new SinglePropertyStaticMetadata(this, "sqlStatementText", "F1_MIGR_REQ_INSTR             ", "SQL_STMT_TEXT                 ", false, 4000, 0)); 
        public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(new SinglePropertyStaticMetadata(this, "customizationOwner", "F1_MIGR_REQ_INSTR             ", "OWNER_FLG                     ", false, 4, 0)); 
        public final com.norritec.base.domain.migration.plan.MigrationPlan.EntityProperties.ReferenceProperty migrationPlanId = new com.norritec.base.domain.migration.plan.MigrationPlan.EntityProperties.ReferenceProperty(this, "migrationPlanId", "F1_MIGR_REQ_INSTR             ", "F1C172R03   ", "F1  ", false, false); 
        public final com.norritec.base.domain.common.algorithm.Algorithm.EntityProperties.ReferenceProperty algorithmId = new com.norritec.base.domain.common.algorithm.Algorithm.EntityProperties.ReferenceProperty(this, "algorithmId", "F1_MIGR_REQ_INSTR             ", "F1C172R02   ", "F1  ", false, true); 
        public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "languageDescription", "F1_MIGR_REQ_INSTR_L           ", "DESCR                         ", false, 60, 0, true)); 
        public static class Entities extends ChildCollectionProperty {
            Entities(PropertyHolder holder, String propertyName, String tableName) {
                super(holder, propertyName, tableName);
            }
            public MigrationRequestInstructionEntity.EntityProperties childProperties() {
                return MigrationRequestInstructionEntity.properties;
            }
            public PropertyHolder getAbstractChildProperties() {
               return childProperties();
            }
        }

        /**
         * Child collection whose metadata comes from MigrationRequestInstructionEntity's static
         * root holder.
         */
        public final Entities entities = new Entities(this, "entities", "F1_MIGR_REQ_INSTR_ENTITY      ");

        /**
         * Reference classes for entities that point at an instruction; isEqualTo accepts only
         * another instruction reference or a MigrationRequestInstruction_Id.
         */
        public static class ReferencePropertyValue extends ManyToOnePropertyValue<MigrationRequestInstruction> {
            public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            public Condition isEqualTo(ReferencePropertyValue value){
                return privateEqualTo(value);
            }

            public Condition isEqualTo(MigrationRequestInstruction_Id value){
                return privateEqualTo(value);
            }

            public String getReferencedTableName() {
                // Returned unpadded, unlike the table-name arguments in this file.
                return "F1_MIGR_REQ_INSTR";
            }
        }

        public static class ReferenceProperty extends ReferencePropertyValue {
            private ReferencePropertyValue oldValue;

            public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            public ReferencePropertyValue getOldValue() {
                if (oldValue == null) {
                   // Built once and cached; it copies every descriptor of this property but, as a
                   // plain ReferencePropertyValue, lacks the overrides below.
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
                // Suppose a reference moves from instruction (R1, 10) to (R1, 20). The old and
                // current values differ, so isEqualTo yields false and the negated condition
                // holds.
                return isEqualTo(getOldValue()).not();
            }
        }

        public final IdProperty<MigrationRequestInstruction> id = new IdProperty<MigrationRequestInstruction>(this, "F1_MIGR_REQ_INSTR             ", "F1C172P0    ", "F1  ");
        /**
         * Second key part next to migrationRequestId; instructions of the same request are told
         * apart by this value.
         */
        public final IntegerProperty requestInstrSeq = new IntegerProperty(new SinglePropertyStaticMetadata(this, "requestInstrSeq", "F1_MIGR_REQ_INSTR             ", "REQ_INSTR_SEQ                 ", true, 5, 0)); 
        /**
         * Built with MigrationRequest's ReferenceProperty, passing isInPK true and isOptional
         * false, so the parent request is declared as a key part and as not optional.
         */
        public final com.norritec.base.domain.migration.request.MigrationRequest.EntityProperties.ReferenceProperty migrationRequestId = new com.norritec.base.domain.migration.request.MigrationRequest.EntityProperties.ReferenceProperty(this, "migrationRequestId", "F1_MIGR_REQ_INSTR             ", "F1C172R01   ", "F1  ", true, false); 
        public final VersionProperty version = new VersionProperty(this, "F1_MIGR_REQ_INSTR             ");

        /**
         * Each lookOn call builds a new holder of the referenced entity, rooted at the matching
         * reference property.
         */
        public final com.norritec.base.domain.migration.plan.MigrationPlan.EntityProperties lookOnMigrationPlan() {
            return new com.norritec.base.domain.migration.plan.MigrationPlan.EntityProperties(migrationPlanId);
        }

        public final com.norritec.base.domain.common.algorithm.Algorithm.EntityProperties lookOnAlgorithm() {
            return new com.norritec.base.domain.common.algorithm.Algorithm.EntityProperties(algorithmId);
        }

        /**
         * Uses MigrationRequest.EntityProperties' public constructor, so the parent's fields, such
         * as requestCategory, can be named starting from an instruction.
         */
        public final com.norritec.base.domain.migration.request.MigrationRequest.EntityProperties lookOnParentMigrationRequest() {
            return new com.norritec.base.domain.migration.request.MigrationRequest.EntityProperties(migrationRequestId);
        }

        /**
         * Declared last because instance fields initialize in textual order; any property declared
         * after it would appear here as null.
         */
        private final Property[] ALL_PROPERTIES = {
            selectionType, sqlStatementText, customizationOwner, migrationPlanId, 
            languageDescription, entities, algorithmId, requestInstrSeq, 
            migrationRequestId, id, version, 
        };
    }
}
