/*
 * Describes one characteristic row attached to a mobile data terminal, keyed by the terminal, the
 * characteristic type and a sequence number. Getters expose the value columns of F1_MDT_CHAR, and
 * the fetchId methods return the three key parts. The nested EntityProperties holder gives typed
 * metadata for each column and reference. Its static properties instance is what the terminal's
 * Characteristics collection returns as child metadata, and the lookOnParent methods reach the
 * terminal or the characteristic type through the key references.
 */
package com.norritec.base.domain.mobile.mdt.mdt;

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
 *       Interface for Spl Mobile Data Terminal Characteristic
 * 
 */

public interface F1MobileDataTerminalCharacteristic extends CompositeKeyedBusinessEntity<F1MobileDataTerminalCharacteristic>, OwnedChildEntity<F1MobileDataTerminalCharacteristic>, Versioned, Characteristic {

    /**
     * Shared root holder, and the same instance that
     * F1MobileDataTerminal.EntityProperties.Characteristics.childProperties returns.
     */
    public static final F1MobileDataTerminalCharacteristic.EntityProperties properties = new F1MobileDataTerminalCharacteristic.EntityProperties();

    public F1MobileDataTerminalCharacteristic_Id getId();

    /**
     * fetchIdF1Mdt, fetchIdCharacteristicType and fetchIdSequence are the three key parts,
     * matching the three arguments the change handler passes to the _Id constructor.
     */
    public F1MobileDataTerminal fetchIdF1Mdt();

    public CharacteristicType fetchIdCharacteristicType();

    public BigInteger fetchIdSequence();

    /**
     * The foreign-key value getters are spelled differently from one another (ForeignKey1, FK2,
     * Fk4) and must be called exactly as they stand.
     */
    public java.lang.String getCharacteristicValueForeignKey1();

    public java.lang.String getCharacteristicValueFK2();

    public java.lang.String getCharacteristicValueFK5();

    public java.lang.String getCharacteristicValue();

    public java.lang.String getAdhocCharacteristicValue();

    public java.lang.String getSearchCharacteristicValue();

    public java.lang.String getCharacteristicValueFK3();

    public java.lang.String getCharacteristicValueFk4();

    public F1MobileDataTerminalCharacteristic_DTO getDTO();

    /**
     * Typed metadata for the F1_MDT_CHAR columns, used in the same way as the terminal holder to
     * build conditions over characteristic rows.
     */
    public static class EntityProperties extends PropertyHolder<F1MobileDataTerminalCharacteristic> {

        /**
         * Root holder constructor, used only for the static properties instance.
         */
        private EntityProperties() {
            super(null);
        }

        public EntityProperties(Property<F1MobileDataTerminalCharacteristic> referencingProperty) {
            super(referencingProperty);
        }

        public String getEntityName() {
            return "f1MobileDataTerminalCharacteristic";
        }

        /**
         * Every value column passes false in the flag after the column name; only sequence passes
         * true there.
         */
        public final StringProperty characteristicValueForeignKey1 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueForeignKey1", "F1_MDT_CHAR                   ", "CHAR_VAL_FK1                  ", false, 50, 0));

        public final StringProperty characteristicValueFK2 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFK2", "F1_MDT_CHAR                   ", "CHAR_VAL_FK2                  ", false, 50, 0));

        public final StringProperty characteristicValueFK5 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFK5", "F1_MDT_CHAR                   ", "CHAR_VAL_FK5                  ", false, 50, 0));

        public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValue", "F1_MDT_CHAR                   ", "CHAR_VAL                      ", false, 16, 0));

        public final StringProperty adhocCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "adhocCharacteristicValue", "F1_MDT_CHAR                   ", "ADHOC_CHAR_VAL                ", false, 254, 0));

        public final StringProperty searchCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "searchCharacteristicValue", "F1_MDT_CHAR                   ", "SRCH_CHAR_VAL                 ", false, 50, 0));

        public final StringProperty characteristicValueFK3 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFK3", "F1_MDT_CHAR                   ", "CHAR_VAL_FK3                  ", false, 50, 0));

        public final StringProperty characteristicValueFk4 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFk4", "F1_MDT_CHAR                   ", "CHAR_VAL_FK4                  ", false, 50, 0));

        public final IdProperty<F1MobileDataTerminalCharacteristic> id = new IdProperty<F1MobileDataTerminalCharacteristic>(this, "F1_MDT_CHAR                   ", "F1T727P0    ", "F1  ");;

        /**
         * The only column whose flag is true; together with f1MdtId and characteristicTypeId,
         * which pass true as isInPK, it makes up the three-part key.
         */
        public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "F1_MDT_CHAR                   ", "SEQ_NUM                       ", true, 3, 0));

        /**
         * Reference to the owning terminal, which lookOnParentF1Mdt navigates through.
         */
        public final F1MobileDataTerminal.EntityProperties.ReferenceProperty f1MdtId = new F1MobileDataTerminal.EntityProperties.ReferenceProperty(this, "f1MdtId", "F1_MDT_CHAR                   ", "F1T727R1    ", "F1  ", true, false);

        public final CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId = new CharacteristicType.EntityProperties.ReferenceProperty(this, "characteristicTypeId", "F1_MDT_CHAR                   ", "F1T727R2    ", "F1  ", true, false);

        public final VersionProperty version = new VersionProperty(this, "F1_MDT_CHAR                   ");

        /**
         * Builds a new terminal holder on each call, rooted at f1MdtId, so conditions can test the
         * owning terminal's fields.
         */
        public final F1MobileDataTerminal.EntityProperties lookOnParentF1Mdt() {
            return new F1MobileDataTerminal.EntityProperties(this.f1MdtId);
        }

        public final CharacteristicType.EntityProperties lookOnParentCharacteristicType() {
            return new CharacteristicType.EntityProperties(this.characteristicTypeId);
        }

        /**
         * Follows the same pattern as the terminal's ReferenceProperty: the current reference
         * value, plus a lazily built old value for change tests.
         */
        public static class ReferenceProperty extends ReferencePropertyValue {
            private ReferencePropertyValue oldValue;

            public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            /**
             * Creates the old-value view on the first call from this property's own metadata and
             * reuses it after that.
             */
            public ReferencePropertyValue getOldValue() {
                if(this.oldValue == null) {
                    this.oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
                }

                return this.oldValue;
            }

            /**
             * Holds when the current and old references differ, because the equality condition is
             * negated.
             */
            public Condition wasChanged() {
                return isEqualTo(getOldValue()).not();
            }

            /**
             * Always reports the new version and never the old one.
             */
            public boolean isOldVersion() {
                return false;
            }

            public boolean isNewVersion() {
                return true;
            }
        }

        /**
         * The isEqualTo overloads accept either another characteristic reference or a
         * characteristic key.
         */
        public static class ReferencePropertyValue extends ManyToOnePropertyValue<F1MobileDataTerminalCharacteristic> {

            public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            public Condition isEqualTo(ReferencePropertyValue foreignKeyValue) {
                return privateEqualTo(foreignKeyValue);
            }

            public Condition isEqualTo(F1MobileDataTerminalCharacteristic_Id id) {
                return privateEqualTo(id);
            }

            public String getReferencedTableName() {
                return "F1_MDT_CHAR";
            }
        }

        /**
         * Returns a fresh copy, so callers cannot change the stored array.
         */
        public final Property[] getAllProperties() {
            return ALL_PROPERTIES.clone();
        }

        /**
         * Must stay after every listed field, since instance fields initialise in textual order;
         * it holds all thirteen declared properties.
         */
        private final Property[] ALL_PROPERTIES = { characteristicValueForeignKey1, characteristicValueFK2, characteristicValueFK5, characteristicValue, adhocCharacteristicValue, searchCharacteristicValue, characteristicValueFK3, characteristicValueFk4, sequence, f1MdtId, characteristicTypeId, id, version };

    }
}
