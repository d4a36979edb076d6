/*
 * Declares a data export control's log entry as a read-only entity view. Its getters cover text,
 * characteristic values, log type, time, user, an optional message and characteristic type, and
 * its message-parameter child list and DTO. The nested EntityProperties holder describes each
 * persisted property against one table. Its key is built from the parent-control reference, a
 * sequence and an id property. A shared static holder acts as the root, while the lookOn methods
 * build holders rooted at a reference so that conditions can walk into related entities.
 * ReferenceProperty and ReferencePropertyValue let other entities point at a log entry and test
 * whether that pointer changed.
 */
package com.norritec.base.domain.dataExport.dataExportControl;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.domain.common.characteristicType.Characteristic;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * DataExportControlLog
 * Log entry of a data export control, with optional message and characteristic values.
 */
public interface DataExportControlLog extends CompositeKeyedBusinessEntity<DataExportControlLog>,OwnedChildEntity<DataExportControlLog>, Versioned, com.norritec.base.domain.common.characteristicType.Characteristic {

    /**
     * The composite id's parts are exposed by the fetchId methods below, the owning control and
     * the sequence, which match the two key components in EntityProperties.
     */
    public DataExportControlLog_Id getId();

    public DataExportControl fetchIdDataExportControl();

    public java.math.BigInteger fetchIdSequence();

    public java.lang.String getLongDescription();

    public java.lang.String getCharacteristicValueForeignKey1();

    public java.lang.String getCharacteristicValueFK2();

    public java.lang.String getCharacteristicValueFK5();

    public java.lang.String getCharacteristicValue();

    public java.lang.String getAdhocCharacteristicValue();

    public LogEntryTypeLookup getLogEntryType();

    public java.lang.String getCharacteristicValueFK3();

    public java.lang.String getCharacteristicValueFk4();

    public DateTime getLogDateTime();

    public User getUser();

    public Message_Id getMessageId();

    /**
     * The fetch methods return the related entity, while the matching get methods return only its
     * id.
     */
    public Message fetchMessage();

    public CharacteristicType_Id getCharacteristicTypeId();

    public CharacteristicType fetchCharacteristicType();

    public DataExportControlLogMessageParameters getMessageParameters();

    public DataExportControlLog_DTO getDTO();

    /**
     * The root holder for this entity, built with the private constructor, so it has no
     * referencing property; conditions usually start from here.
     */
    public static final EntityProperties properties = new EntityProperties();

    /**
     * Each property field is created with this holder as its owner, so one holder instance ties a
     * set of property objects to one path (root or through a reference).
     */
    public static class EntityProperties extends PropertyHolder<DataExportControlLog> {

        /**
        * Constructor for EntityProperties.
        */
        public EntityProperties(Property<DataExportControlLog> referencingProperty) {
            // Used by other entities' lookOn methods to describe this entity as reached through
            // their reference property.
            super(referencingProperty);
        }
        /**
        * Constructor for EntityProperties for a top-level entity.
        */
        private EntityProperties() {
            super(null);
        }

        public String getEntityName() {
            return "dataExportControlLog";
        }

        /**
         * Returns a copy so callers cannot reorder or overwrite the shared array that this holder
         * keeps.
         */
        public final Property[] getAllProperties() {
            return ALL_PROPERTIES.clone();
        }

        // Properties
        public final StringProperty longDescription = new StringProperty(
                new SinglePropertyStaticMetadata(this, "longDescription", "F1_DATA_EXPORT_CTRL_LOG       ", "DESCRLONG                     ", false, 4000, 0));
        /**
         * Each property's metadata records its Java name, the table and the column, with column
         * names padded with trailing blanks; keep the padding as it stands when adding a column.
         * The boolean is false here and true only for sequence, the key component.
         */
        public final StringProperty characteristicValueForeignKey1 = new StringProperty(
                new SinglePropertyStaticMetadata(this, "characteristicValueForeignKey1", "F1_DATA_EXPORT_CTRL_LOG       ", "CHAR_VAL_FK1                  ", false, 50, 0));
        public final StringProperty characteristicValueFK2 = new StringProperty(
                new SinglePropertyStaticMetadata(this, "characteristicValueFK2", "F1_DATA_EXPORT_CTRL_LOG       ", "CHAR_VAL_FK2                  ", false, 50, 0));
        public final StringProperty characteristicValueFK5 = new StringProperty(
                new SinglePropertyStaticMetadata(this, "characteristicValueFK5", "F1_DATA_EXPORT_CTRL_LOG       ", "CHAR_VAL_FK5                  ", false, 50, 0));
        public final StringProperty characteristicValue = new StringProperty(
                new SinglePropertyStaticMetadata(this, "characteristicValue", "F1_DATA_EXPORT_CTRL_LOG       ", "CHAR_VAL                      ", false, 16, 0));
        public final StringProperty adhocCharacteristicValue = new StringProperty(
                new SinglePropertyStaticMetadata(this, "adhocCharacteristicValue", "F1_DATA_EXPORT_CTRL_LOG       ", "ADHOC_CHAR_VAL                ", false, 254, 0));
        /**
         * A lookup-typed property, so values are LogEntryTypeLookup instances rather than raw
         * strings.
         */
        public final LookupProperty<LogEntryTypeLookup> logEntryType = new LookupProperty<>(
                new SinglePropertyStaticMetadata(this, "logEntryType", "F1_DATA_EXPORT_CTRL_LOG       ", "LOG_ENTRY_TYPE_FLG            ", false, 4, 0));
        public final StringProperty characteristicValueFK3 = new StringProperty(
                new SinglePropertyStaticMetadata(this, "characteristicValueFK3", "F1_DATA_EXPORT_CTRL_LOG       ", "CHAR_VAL_FK3                  ", false, 50, 0));
        public final StringProperty characteristicValueFk4 = new StringProperty(
                new SinglePropertyStaticMetadata(this, "characteristicValueFk4", "F1_DATA_EXPORT_CTRL_LOG       ", "CHAR_VAL_FK4                  ", false, 50, 0));
        public final DateTimeProperty logDateTime = new DateTimeProperty(
                new SinglePropertyStaticMetadata(this, "logDateTime", "F1_DATA_EXPORT_CTRL_LOG       ", "LOG_DTTM                      ", false, 26, 0));

        /**
        * Access to the user Property as a Reference Property.
        */
        public final User.EntityProperties.ReferenceProperty userId =
                new User.EntityProperties.ReferenceProperty(this, "userId", "F1_DATA_EXPORT_CTRL_LOG       ", "F1C766R04   ", "F1  ",false, false);

        /**
        * Access to the properties of the user for a direct traversal of a reference.
        */
        public final User.EntityProperties lookOnUser() {
            // A new holder is built on every call, rooted at userId, so properties reached through
            // it describe the user seen from this log entry rather than a top-level user.
            return new User.EntityProperties(userId);
        }

        /**
        * Access to the messageId Property as a Reference Property.
        */
        public final Message.EntityProperties.ReferenceProperty messageId =
                new Message.EntityProperties.ReferenceProperty(this, "messageId", "F1_DATA_EXPORT_CTRL_LOG       ", "F1C766R02   ", "F1  ",false, true);

        /**
        * Access to the properties of the message for a direct traversal of a reference.
        */
        public final Message.EntityProperties lookOnMessage() {
            return new Message.EntityProperties(messageId);
        }

        /**
        * Access to the characteristicTypeId Property as a Reference Property.
        */
        public final CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId =
                new CharacteristicType.EntityProperties.ReferenceProperty(this, "characteristicTypeId", "F1_DATA_EXPORT_CTRL_LOG       ", "F1C766R03   ", "F1  ",false, true);

        /**
        * Access to the properties of the characteristicType for a direct traversal of a reference.
        */
        public final CharacteristicType.EntityProperties lookOnCharacteristicType() {
            return new CharacteristicType.EntityProperties(characteristicTypeId);
        }
        /**
         * Binds the message parameters to their own child table.
         */
        public final MessageParameters messageParameters = new MessageParameters(this, "messageParameters", "F1_DATA_EXPORT_CTRL_LOG_PARM  ");

        public static class MessageParameters extends ChildCollectionProperty {
            MessageParameters(PropertyHolder holder, String propertyName, String tableName) {
                super(holder, propertyName, tableName);
            }
            /**
             * Returns the child's shared root holder, not one rooted at this collection, so paths
             * built from it start at the parameter entity itself.
             */
            public DataExportControlLogParameter.EntityProperties childProperties() {
                return DataExportControlLogParameter.properties;
            }
            public PropertyHolder getAbstractChildProperties() {
                return childProperties();
            }
        }

        // Composite Key Components
        public final IdProperty<DataExportControlLog> id = new IdProperty<>(this, "F1_DATA_EXPORT_CTRL_LOG       ", "F1C766P0    ", "F1  ");
        /**
         * Flag true marks this as a key column.
         */
        public final IntegerProperty sequence = new IntegerProperty(
                new SinglePropertyStaticMetadata(this, "sequence", "F1_DATA_EXPORT_CTRL_LOG       ", "SEQNO                         ", true, 5, 0));

        /**
        * Access to the dataExportControlId Property as a Reference Property.
        */
        public final DataExportControl.EntityProperties.ReferenceProperty dataExportControlId =
                new DataExportControl.EntityProperties.ReferenceProperty(this, "dataExportControlId", "F1_DATA_EXPORT_CTRL_LOG       ", "F1C766R01   ", "F1  ",true, false);

        /**
        * Access to the properties of the parentDataExportControl for a direct traversal of a reference.
        */
        public final DataExportControl.EntityProperties lookOnParentDataExportControl() {
            return new DataExportControl.EntityProperties(dataExportControlId);
        }

        public final VersionProperty version = new VersionProperty(this, "F1_DATA_EXPORT_CTRL_LOG       ");

        /**
         * Must stay declared after every field it lists, because instance fields are set in
         * textual order; placed earlier, it would capture nulls. Add any new property here as
         * well, or getAllProperties will omit it.
         */
        private final Property[] ALL_PROPERTIES = { longDescription, characteristicValueForeignKey1, characteristicValueFK2,
                characteristicValueFK5, characteristicValue, adhocCharacteristicValue, logEntryType, characteristicValueFK3,
                characteristicValueFk4, logDateTime, userId, messageParameters, messageId, characteristicTypeId, sequence,
                dataExportControlId, id, version };

        /**
         * The reference type other entities use to point at a log entry; it stands for the current
         * (new) value of that pointer.
         */
        public static class ReferenceProperty extends ReferencePropertyValue {
            public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            public boolean isNewVersion() {
                return true;
            }

            public boolean isOldVersion() {
                return false;
            }

            /**
            * Get the old value for the reference.
            */
            private ReferencePropertyValue oldValue;
            /**
             * The old-value counterpart is created on first use from this property's own holder,
             * name, table, column, owner and flags, then cached and reused on later calls.
             */
            public ReferencePropertyValue getOldValue() {
                if(oldValue == null) {
                    oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
                }
                return oldValue;
            }

            /**
            * Returns a Condition object that compares the New and Old value for change.
            */
            public Condition wasChanged() {
                // Builds a condition that holds when the new and old values of the reference
                // differ, by negating their equality.
                return this.isEqualTo(getOldValue()).not();
            }
        }

        /**
         * The shared base of a reference to this entity; the equality overloads accept either
         * another reference value or a concrete id, and both go to privateEqualTo.
         */
        public static class ReferencePropertyValue extends ManyToOnePropertyValue<DataExportControlLog> {
            public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            public Condition isEqualTo(ReferencePropertyValue theSlave) {
                return privateEqualTo(theSlave);
            }

            public Condition isEqualTo(DataExportControlLog_Id theSlaveId) {
                return privateEqualTo(theSlaveId);
            }

            public String getReferencedTableName() {
                // Returns the bare table name, without the trailing blanks used in the metadata
                // strings above.
                return "F1_DATA_EXPORT_CTRL_LOG";
            }
        }
    }

}
