/*
 * Describes a characteristic row attached to an inbound web service. The row is keyed by the
 * owning service, a characteristic type and a sequence. It carries the value as a plain value, an
 * ad hoc value, five foreign-key columns and a search form. The interface exposes the getters and
 * DTO access. The nested EntityProperties holder declares one property object per column, so
 * change-handling code can build Conditions over them. A static root holder is the entry point,
 * and lookOnParent methods build holders for the parent types, chained through this holder's
 * reference properties.
 */
package com.norritec.base.domain.webservices.inbound.service;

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

public interface IwsServiceCharacteristic extends CompositeKeyedBusinessEntity<IwsServiceCharacteristic>, OwnedChildEntity<IwsServiceCharacteristic>, Versioned, Characteristic {

    public IwsServiceCharacteristic_Id getId();

    public IwsService fetchIdIwsName();

    public CharacteristicType fetchIdCharacteristicType();

    public BigInteger fetchIdSequence();

    public String getCharacteristicValue();

    public String getAdhocCharacteristicValue();

    public String getCharacteristicValueForeignKey1();

    public String getCharacteristicValueFK2();

    public String getCharacteristicValueFK3();

    public String getCharacteristicValueFk4();

    public String getCharacteristicValueFK5();

    public String getSearchCharacteristicValue();

    public IwsServiceCharacteristic_DTO getDTO();

    /**
     * Shared root holder, so change-handling code refers to properties such as
     * IwsServiceCharacteristic.properties.characteristicValue.
     */
    public static final EntityProperties properties = new EntityProperties();

    public static class EntityProperties extends PropertyHolder<IwsServiceCharacteristic> {

        /**
         * Takes the reference property that leads to this entity, the same way lookOnParentIwsName
         * below hands iwsNameId to the IwsService holder.
         */
        public EntityProperties(Property<IwsServiceCharacteristic> referencingProperty) {
            super(referencingProperty);
        }

        /**
         * Private and used only for the static properties field; it passes null because a root
         * holder has no referencing property.
         */
        private EntityProperties() {
            super(null);
        }

        @Override
        public String getEntityName() {
            return "iwsServiceCharacteristic";
        }

        /**
         * Returns a copy, so callers cannot reorder or overwrite the shared thirteen-entry
         * ALL_PROPERTIES array.
         */
        public final Property[] getAllProperties() {
            return ALL_PROPERTIES.clone();
        }

        /**
         * Each metadata takes the holder, the Java property name, the space-padded table and
         * column names, a flag and a length, which is 16 here.
         */
        public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValue",
                "F1_IWS_SVC_CHAR               ", "CHAR_VAL                      ", false, 16, 0));

        /**
         * The ad hoc value allows up to 254 characters, against 16 for characteristicValue.
         */
        public final StringProperty adhocCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this,
                "adhocCharacteristicValue", "F1_IWS_SVC_CHAR               ", "ADHOC_CHAR_VAL                ", false, 254, 0));

        /**
         * The five foreign-key value columns share a 50-character length; their names mirror the
         * differently cased getters above (ForeignKey1, FK2, Fk4) exactly as written.
         */
        public final StringProperty characteristicValueForeignKey1 = new StringProperty(new SinglePropertyStaticMetadata(this,
                "characteristicValueForeignKey1", "F1_IWS_SVC_CHAR               ", "CHAR_VAL_FK1                  ", false, 50, 0));

        public final StringProperty characteristicValueFK2 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFK2",
                "F1_IWS_SVC_CHAR               ", "CHAR_VAL_FK2                  ", false, 50, 0));

        public final StringProperty characteristicValueFK3 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFK3",
                "F1_IWS_SVC_CHAR               ", "CHAR_VAL_FK3                  ", false, 50, 0));

        public final StringProperty characteristicValueFk4 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFk4",
                "F1_IWS_SVC_CHAR               ", "CHAR_VAL_FK4                  ", false, 50, 0));

        public final StringProperty characteristicValueFK5 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFK5",
                "F1_IWS_SVC_CHAR               ", "CHAR_VAL_FK5                  ", false, 50, 0));

        public final StringProperty searchCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this,
                "searchCharacteristicValue", "F1_IWS_SVC_CHAR               ", "SRCH_CHAR_VAL                 ", false, 50, 0));

        /**
         * Key property for the whole composite id; its string arguments are passed through as
         * given.
         */
        public final IdProperty<IwsServiceCharacteristic> id = new IdProperty<IwsServiceCharacteristic>(this,
                "F1_IWS_SVC_CHAR               ", "F1C501P0    ", "F1  ");

        /**
         * The flag is true here, and sequence is one of the id parts returned by fetchIdSequence.
         */
        public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence",
                "F1_IWS_SVC_CHAR               ", "SEQ_NUM                       ", true, 3, 0));

        /**
         * A reference to this entity as seen from other holders; its isEqualTo overloads come from
         * ReferencePropertyValue below.
         */
        public static class ReferenceProperty extends ReferencePropertyValue {

            public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName, String owner,
                    boolean isInPK, boolean isOptional) {
                super(propertyHolder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            /**
             * Lazily builds a plain ReferencePropertyValue with the same holder, names, owner and
             * key flags, then reuses it, so repeated calls return the same old-value object.
             */
            public ReferencePropertyValue getOldValue() {
                if (oldValue == null) {
                    oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
                            isPKForeignKeyProperty(), isOptionalFKProperty());
                }
                return oldValue;
            }

            /**
             * Holds when the current reference differs from the old-value twin, which getOldValue
             * creates on first use.
             */
            public Condition wasChanged() {
                return isEqualTo(getOldValue()).not();
            }

            /**
             * Marks this object as the new-version side; the twin from getOldValue is a plain
             * ReferencePropertyValue without these overrides.
             */
            public boolean isOldVersion() {
                return false;
            }

            public boolean isNewVersion() {
                return true;
            }
            /**
             * Stays null until getOldValue is first called.
             */
            private ReferencePropertyValue oldValue;
        }

        /**
         * Builds a fresh IwsService holder on each call, chained through iwsNameId, so its
         * properties describe this row's parent service.
         */
        public final IwsService.EntityProperties lookOnParentIwsName() {
            return new IwsService.EntityProperties(iwsNameId);
        }

        /**
         * isInPK is true and isOptional is false, so the owning service is a required key part.
         */
        public final IwsService.EntityProperties.ReferenceProperty iwsNameId = new IwsService.EntityProperties.ReferenceProperty(this,
                "iwsNameId", "F1_IWS_SVC_CHAR               ", "F1C501R02   ", "F1  ", true, false);

        /**
         * Same pattern for the characteristic type, chained through characteristicTypeId.
         */
        public final CharacteristicType.EntityProperties lookOnParentCharacteristicType() {
            return new CharacteristicType.EntityProperties(characteristicTypeId);
        }

        /**
         * Also a required key part, completing the key together with iwsNameId and sequence.
         */
        public final CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId = new CharacteristicType.EntityProperties.ReferenceProperty(this,
                "characteristicTypeId", "F1_IWS_SVC_CHAR               ", "F1C501R04   ", "F1  ", true, false);

        public final VersionProperty version = new VersionProperty(this, "F1_IWS_SVC_CHAR               ");

        /**
         * Declared after every property it lists because Java runs instance field initializers in
         * source order; moved above them, it would hold nulls.
         */
        private final Property[] ALL_PROPERTIES = { characteristicValue, adhocCharacteristicValue, characteristicValueForeignKey1,
                characteristicValueFK2, characteristicValueFK3, characteristicValueFk4, characteristicValueFK5, searchCharacteristicValue,
                sequence, iwsNameId, characteristicTypeId, id, version };

        /**
         * Base for comparing a reference to this entity, either with another reference value or
         * with a concrete id.
         */
        public static class ReferencePropertyValue extends ManyToOnePropertyValue<IwsServiceCharacteristic> {

            public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName, String owner,
                    boolean isInPK, boolean isOptional) {
                super(propertyHolder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            /**
             * Both overloads delegate to privateEqualTo, so a reference can be compared with
             * another reference or with a specific IwsServiceCharacteristic_Id.
             */
            public Condition isEqualTo(ReferencePropertyValue value) {
                return privateEqualTo(value);
            }

            public Condition isEqualTo(IwsServiceCharacteristic_Id value) {
                return privateEqualTo(value);
            }

            /*
             * Override to obtain the table name
             */
            public String getReferencedTableName() {
                // Unpadded, unlike the space-padded table name passed to the property metadata.
                return "F1_IWS_SVC_CHAR";
            }
        }
    }
}
