/*
 * Declares the read interface for one characteristic row of a tag, together with its
 * EntityProperties metadata holder for 14 properties. The shared static properties instance is the
 * holder that EntityTag's characteristics collection returns as child metadata. It is also what
 * EntityTagCharacteristic_CHandler passes to its validation rule. lookOnParentTag and
 * lookOnParentCharacteristicType build nested holders anchored on the two key references, so
 * conditions can reach into the parent entities. ReferenceProperty and ReferencePropertyValue
 * repeat the tag's reference pattern for references that point at a characteristic row.
 */
package com.norritec.base.domain.tag.entityTag;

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
import com.norritec.base.domain.common.characteristicType.Characteristic;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * Besides the composite-key and owned-child contracts it extends Characteristic, so a row can be
 * passed wherever a Characteristic is expected.
 */
public interface EntityTagCharacteristic extends CompositeKeyedBusinessEntity<EntityTagCharacteristic>,
        OwnedChildEntity<EntityTagCharacteristic>, SystemData, Versioned, Characteristic {

    /**
     * Property holder for metadata for EntityTagCharacteristic
     */
    public final static EntityProperties properties = new EntityProperties();

    /**
     * Composite key made of tag, characteristic type and sequence, as
     * EntityTagCharacteristic_CHandler.prepareToAdd builds it with the EntityTagCharacteristic_Id
     * constructor.
     */
    public EntityTagCharacteristic_Id getId();

    public EntityTag fetchIdTag();

    public CharacteristicType fetchIdCharacteristicType();

    public BigInteger fetchIdSequence();

    /**
     * Returns the characteristicValue.
     */
    public String getCharacteristicValue();

    /**
     * Returns the adhocCharacteristicValue.
     */
    public String getAdhocCharacteristicValue();

    /**
     * Returns the characteristicValueForeignKey1.
     */
    public String getCharacteristicValueForeignKey1();

    /**
     * Returns the characteristicValueFK2.
     */
    public String getCharacteristicValueFK2();

    /**
     * Returns the characteristicValueFK3.
     */
    public String getCharacteristicValueFK3();

    /**
     * Returns the characteristicValueFk4.
     */
    public String getCharacteristicValueFk4();

    /**
     * Returns the characteristicValueFK5.
     */
    public String getCharacteristicValueFK5();

    /**
     * Returns the searchCharacteristicValue.
     */
    public String getSearchCharacteristicValue();

    /**
     * Returns the customizationOwner.
     */
    @Override
    public CustomizationOwnerLookup getCustomizationOwner();

    @Override
    public EntityTagCharacteristic_DTO getDTO();

    /**
     * This class contains metadata for all 14 properties of EntityTagCharacteristic.
     */
    public static class EntityProperties extends PropertyHolder<EntityTagCharacteristic> {

        /**
         * Constructor for nested property holders.  This constructor is used to support isEqualTo and related operations
         * on embedded and reference properties.
         */
        public EntityProperties(Property<EntityTagCharacteristic> referencingProperty) {
            // Used by holders of other entities whose reference properties point at a
            // characteristic row.
            super(referencingProperty);
        }

        /**
         * Constructor for the shared static instance.
         */
        private EntityProperties() {
            // A null referencing property makes this the root holder exposed as
            // EntityTagCharacteristic.properties.
            super(null);
        }

        @Override
        public String getEntityName() {
            return "entityTagCharacteristic";
        }

        @Override
        public final Property[] getAllProperties() {
            // Returns a shallow copy, so callers can change the returned array without affecting
            // the holder's own list.
            return ALL_PROPERTIES.clone();
        }

        /**
         * Returns the characteristicValue.
         */
        public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValue",
                "F1_TAG_CHAR                   ", "CHAR_VAL                      ", false, 16, 0));

        /**
         * Returns the adhocCharacteristicValue.
         */
        public final StringProperty adhocCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this,
                "adhocCharacteristicValue", "F1_TAG_CHAR                   ", "ADHOC_CHAR_VAL                ", false, 254, 0));

        /**
         * Returns the characteristicValueForeignKey1.
         */
        public final StringProperty characteristicValueForeignKey1 = new StringProperty(new SinglePropertyStaticMetadata(this,
                "characteristicValueForeignKey1", "F1_TAG_CHAR                   ", "CHAR_VAL_FK1                  ", false, 50, 0));

        /**
         * Returns the characteristicValueFK2.
         */
        public final StringProperty characteristicValueFK2 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFK2",
                "F1_TAG_CHAR                   ", "CHAR_VAL_FK2                  ", false, 50, 0));

        /**
         * Returns the characteristicValueFK3.
         */
        public final StringProperty characteristicValueFK3 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFK3",
                "F1_TAG_CHAR                   ", "CHAR_VAL_FK3                  ", false, 50, 0));

        /**
         * Returns the characteristicValueFk4.
         */
        public final StringProperty characteristicValueFk4 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFk4",
                "F1_TAG_CHAR                   ", "CHAR_VAL_FK4                  ", false, 50, 0));

        /**
         * Returns the characteristicValueFK5.
         */
        public final StringProperty characteristicValueFK5 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFK5",
                "F1_TAG_CHAR                   ", "CHAR_VAL_FK5                  ", false, 50, 0));

        /**
         * Returns the searchCharacteristicValue.
         */
        public final StringProperty searchCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this,
                "searchCharacteristicValue", "F1_TAG_CHAR                   ", "SRCH_CHAR_VAL                 ", false, 50, 0));

        /**
         * Returns the customizationOwner.
         */
        public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty(new SinglePropertyStaticMetadata(this,
                "customizationOwner", "F1_TAG_CHAR                   ", "OWNER_FLG                     ", false, 4, 0));

        /**
         * Returns the id.
         */
        public final IdProperty<EntityTagCharacteristic> id = new IdProperty(this, "F1_TAG_CHAR                   ", "F1C797P0    ", "F1  ");

        /**
         * Returns the sequence.
         */
        public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence",
                "F1_TAG_CHAR                   ", "SEQ_NUM                       ", true, 3, 0));

        /**
         * Returns the tagId.
         */
        public final EntityTag.EntityProperties.ReferenceProperty tagId = new EntityTag.EntityProperties.ReferenceProperty(this, "tagId",
                "F1_TAG_CHAR                   ", "F1C797R01   ", "F1  ", true, false);

        /**
         * tagId is built with isInPK true and isOptional false, as EntityTag's ReferenceProperty
         * constructor names those arguments, so the parent tag reference is part of the key and
         * required. Each call returns a fresh EntityTag holder anchored on tagId, through
         * EntityTag's public nested-holder constructor.
         */
        public final EntityTag.EntityProperties lookOnParentTag() {
            return new EntityTag.EntityProperties(tagId);
        }

        /**
         * Returns the characteristicTypeId.
         */
        public final CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId = new CharacteristicType.EntityProperties.ReferenceProperty(
                this, "characteristicTypeId", "F1_TAG_CHAR                   ", "F1C797R02   ", "F1  ", true, false);

        /**
         * Each call returns a fresh CharacteristicType holder anchored on characteristicTypeId,
         * giving conditions access to the characteristic type's properties.
         */
        public final CharacteristicType.EntityProperties lookOnParentCharacteristicType() {
            return new CharacteristicType.EntityProperties(characteristicTypeId);
        }

        /**
         * Optimistic lock version.
         */
        public final VersionProperty version = new VersionProperty(this, "F1_TAG_CHAR                   ");

        /**
         * Must stay declared after all 14 properties it lists, because field initializers run in
         * source order and earlier placement would store nulls. sequence, tagId and
         * characteristicTypeId appear before id and version.
         */
        private final Property[] ALL_PROPERTIES = { characteristicValue, adhocCharacteristicValue, characteristicValueForeignKey1,
                characteristicValueFK2, characteristicValueFK3, characteristicValueFk4, characteristicValueFK5, searchCharacteristicValue,
                customizationOwner, sequence, tagId, characteristicTypeId, id, version };

        /**
         * Reference property pointing to an EntityTagCharacteristic.
         */
        public static class ReferenceProperty extends ReferencePropertyValue {

            /**
             * Cached old-side value; null until getOldValue is first called.
             */
            private ReferencePropertyValue oldValue;

            public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
                    boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            /**
             * Creates, once per property instance, a plain ReferencePropertyValue with identical
             * holder, names and key flags to stand for the value before the change.
             */
            public ReferencePropertyValue getOldValue() {
                if (oldValue == null) {
                    oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
                            isPKForeignKeyProperty(), isOptionalFKProperty());
                }
                return oldValue;
            }

            /**
             * Fixed to the new side, so that wasChanged can set this property against the old-side
             * object from getOldValue.
             */
            @Override
            public boolean isOldVersion() {
                return false;
            }

            @Override
            public boolean isNewVersion() {
                return true;
            }

            /**
             * Negates the equality condition between this property and its old value.
             */
            public Condition wasChanged() {
                return isEqualTo(getOldValue()).not();
            }
        }

        /**
         * Property value representing a reference to an EntityTagCharacteristic.
         */
        public static class ReferencePropertyValue extends ManyToOnePropertyValue<EntityTagCharacteristic> {

            public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
                    boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            /**
             * The two overloads let the comparand be another reference property value or a
             * concrete EntityTagCharacteristic_Id.
             */
            public Condition isEqualTo(ReferencePropertyValue other) {
                return (Condition) privateEqualTo(other);
            }

            public Condition isEqualTo(EntityTagCharacteristic_Id value) {
                return (Condition) privateEqualTo(value);
            }

            @Override
            public String getReferencedTableName() {
                // Table of the referenced characteristic rows, without the space padding used in
                // this holder's metadata strings.
                return "F1_TAG_CHAR";
            }
        }
    }
}
