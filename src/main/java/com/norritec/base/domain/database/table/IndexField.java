package com.norritec.base.domain.database.table;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * Index field entity. Its composite key is the parent Index code plus a sequence. It is owned by
 * that Index, is system data and carries a version number.
 */
public interface IndexField extends
        CompositeKeyedBusinessEntity<IndexField>,
        OwnedChildEntity<IndexField>,
        SystemData,
        Versioned {

    /**
     * Property metadata of this entity.
     */
    public final static EntityProperties properties = new EntityProperties();

    /**
     * Key of this row: parent index code and sequence number together.
     */
    public IndexField_Id getId();

    /**
     * The parent Index, taken from the key's index-code part rather than from a separate reference
     * column.
     */
    public Index fetchIdIndexCode();

    /**
     * Sequence part of the key, which orders this field within its index.
     */
    public BigInteger fetchIdSequence();

    /**
     * Details about the base package that owns this entity.
     * @return A code describing the owner of the entity.
     */
    @Override
    public CustomizationOwnerLookup getCustomizationOwner();

     /**
      * The Field referenced by this index field.
      */
    public Field getField();

    /**
     * Return a DTO for this Entity.
     */
    @Override
    public IndexField_DTO getDTO();

    /**
     * Property metadata for building conditions on index fields. The shared static instance is the
     * root. Instances built with a referencing property describe index fields reached through that
     * reference.
     */
    public static class EntityProperties extends PropertyHolder<IndexField> {

        /**
         * Root holder: the null referencing property marks metadata not reached through another
         * entity. The cast fixes the argument's type for the super constructor.
         */
        private EntityProperties() {
            super ((Property<IndexField>) null);
        }

        public EntityProperties (Property<IndexField> referencingProperty) {
            super(referencingProperty);
        }

        @Override
        public String getEntityName() {
            return "indexField";
        }

        @Override
        public final Property[] getAllProperties() {
            // Returns a copy so callers cannot replace or reorder entries in the array every
            // caller shares.
            return ALL_PROPERTIES.clone();
        }

        /**
         * table CI_MD_IDX_FLD column OWNER_FLG.
         */
        public final LookupProperty<CustomizationOwnerLookup> customizationOwner =
                new LookupProperty<CustomizationOwnerLookup>(new SinglePropertyStaticMetadata(this, "customizationOwner",
                        "CI_MD_IDX_FLD                 ",
                        "OWNER_FLG                     ",
                        false,
                        4,
                        0));
        /**
         * table CI_MD_IDX_FLD, reference to Field.
         */
        public final com.norritec.base.domain.database.field.Field.EntityProperties.ReferenceProperty fieldId =
                new com.norritec.base.domain.database.field.Field.EntityProperties.ReferenceProperty(this,
                        "fieldId",
                        "CI_MD_IDX_FLD                 ",  "F1C800R02   ",  "F1  ",
                        false, false);
        /**
         * table CI_MD_IDX_FLD columns (IDX_CD, SEQ_NUM).
         */
        public final IdProperty<IndexField> id =
                new IdProperty<IndexField>(this,
                        "CI_MD_IDX_FLD                 ",  "F1C800P0    ",  "F1  ");
        /**
         * table CI_MD_IDX_FLD column SEQ_NUM.
         */
        public final IntegerProperty sequence =
                new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence",
                        "CI_MD_IDX_FLD                 ",
                        "SEQ_NUM                       ",
                        true,
                        3,
                        0));
        /**
         * table CI_MD_IDX_FLD columns (IDX_CD).
         */
        public final com.norritec.base.domain.database.table.Index.EntityProperties.ReferenceProperty indexCodeId =
                new com.norritec.base.domain.database.table.Index.EntityProperties.ReferenceProperty(this,
                        "indexCodeId",
                        "CI_MD_IDX_FLD                 ",  "F1C800R01   ",  "F1  ",
                        true, false);
        /**
         * table CI_MD_IDX_FLD version.
         */
        public final VersionProperty version =
                new VersionProperty(this,
                        "CI_MD_IDX_FLD                 ");

        /**
         * Must stay below the property fields. Instance initializers run in textual order, so
         * declaring this earlier would fill the array with nulls.
         */
        private final Property[] ALL_PROPERTIES = new Property[]{
                customizationOwner, fieldId, sequence,
                indexCodeId, id, version};

        /**
         * Look on Field
         */
        public final com.norritec.base.domain.database.field.Field.EntityProperties lookOnField() {
            // Field metadata rooted at fieldId, so conditions can follow the reference to Field
            // columns. A new holder is built on each call.
            return new com.norritec.base.domain.database.field.Field.EntityProperties(fieldId);
        }
        /**
         * Look on Parent Index
         */
        public final com.norritec.base.domain.database.table.Index.EntityProperties lookOnParentIndexCode() {
            // Index metadata rooted at indexCodeId, the parent-key reference. A new holder is
            // built on each call.
            return new com.norritec.base.domain.database.table.Index.EntityProperties(indexCodeId);
        }

        /**
         * This class holds a reference from one entity to another, and should be used in the getter methods which represent
         * N:1 relationships to the Entity IndexField. This class is a DynamicEntityProperty wrapper around the
         * IndexField_Id.
         */
        public static class ReferenceProperty extends
                ReferencePropertyValue {

            /**
             * Counterpart describing the value before the change. It is built on first request and
             * then reused.
             */
            private ReferencePropertyValue _oldValue;

            /**
             * This class should not be instantiated directly.
             */
            public ReferenceProperty (final PropertyHolder propertyHolder,
                    final String propertyName,
                    final String tableName,
                    final String dbName,
                    final String referencedDdMsEnvironment,
                    final boolean isPKForeignKey,
                    final boolean isOptional) {
                super(propertyHolder, propertyName, tableName, dbName, referencedDdMsEnvironment, isPKForeignKey,
                        isOptional);
            }

            /**
             * Returns the oldValue for this reference.
             */
            public ReferencePropertyValue getOldValue() {
                if (_oldValue == null) {
                    // Built from the same holder, name, table, database name and key/optional
                    // flags as this reference, so both sides describe the same column.
                    _oldValue = new ReferencePropertyValue(this.getPropertyHolder(),
                            this.getPropertyName(),
                            this.getTableName(),
                            this.getDbName(),
                            this.getOwner(),
                            isPKForeignKeyProperty(),
                            isOptionalFKProperty());
                }
                return _oldValue;
            }

            /**
             * Returns a condition which is true if this reference has changed.
             */
            public Condition wasChanged() {
                // True when the current reference differs from the one held before the change.
                return isEqualTo(getOldValue()).not();
            }

            /**
             * Return false, since this property is not an oldVersion.
             */
            @Override
            public boolean isOldVersion (){
                // This property stands for the current value. Its previous value comes from
                // getOldValue.
                return false;
            }

            /**
             * Return true, since this property is the newVersion.
             */
            @Override
            public boolean isNewVersion (){
                return true;
            }

        }

        /**
         * This class should NOT be instantiated directly. Instead, see the base class for instantiation instructions.
         */
        public static class ReferencePropertyValue extends ManyToOnePropertyValue<IndexField> {

            /**
             * This class should not be instantiated directly.
             */
            public ReferencePropertyValue (final PropertyHolder propertyHolder,
                    final String propertyName,
                    final String tableName,
                    final String dbName,
                    final String referencedDdMsEnvironment,
                    final boolean isPKForeignKey,
                    final boolean isOptional) {
                super(propertyHolder, propertyName, tableName, dbName, referencedDdMsEnvironment, isPKForeignKey, isOptional);
            }

            /**
             * Return a condition which is true if and only if this ReferencePropertyValue and another ReferencePropertyValue are equal.
             */
            public Condition isEqualTo(final ReferencePropertyValue propertyValue) {
                // Compares against another reference value of the same kind, such as the old
                // value.
                return privateEqualTo(propertyValue);
            }

            /**
             * Return a condition which is true if and only if the referenced entity has the same primary keys as foreignKeyId.
             */
            public Condition isEqualTo(final IndexField_Id foreignKeyId) {
                // Compares the referenced row's key, index code and sequence, against the given
                // id.
                return privateEqualTo(foreignKeyId);
            }

            /**
             * @return the name of the table to which this N:1 reference refers
             */
            @Override
            public String getReferencedTableName() {

                // Unpadded table name, unlike the space-padded names passed to the metadata
                // constructors above.
                return "CI_MD_IDX_FLD";
            }

        }

    }

}
