/*
 * Describes one log entry of a statistics snapshot, both as an entity contract and as static
 * property metadata for its table. Each entry is identified by its parent snapshot plus a sequence
 * number. Each entry owns a collection of message parameter rows, which are stored in a separate
 * table. The nested EntityProperties holder declares one typed property object for each column,
 * reference, key and child collection, all bound to the log table, and getAllProperties hands them
 * out as a single array. The lookOn methods return holders for related entities that are anchored
 * on the matching reference property, so properties of the related entity can be reached through
 * that link.
 */
package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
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
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * Log entries associated with this snapshot.
 */
public interface StatisticsSnapshotLog extends CompositeKeyedBusinessEntity<StatisticsSnapshotLog>, OwnedChildEntity<StatisticsSnapshotLog>, Versioned, Characteristic {
    /**
     * Composite id of the entry; its two parts can also be read on their own through
     * fetchIdSnapshot and fetchIdSequence.
     */
    public StatisticsSnapshotLog_Id getId();
    
    /**
     * Snapshot part of the id, matching the snapshotId reference that is declared below as a
     * primary key component.
     */
    public StatisticsSnapshot fetchIdSnapshot();
    
    public BigInteger fetchIdSequence();
    
    public String getCharacteristicValue();
    
    public String getAdhocCharacteristicValue();
    
    public String getCharacteristicValueForeignKey1();
    
    public String getCharacteristicValueFK2();
    
    public String getCharacteristicValueFK3();
    
    public String getCharacteristicValueFk4();
    
    public String getCharacteristicValueFK5();
    
    public LogEntryTypeLookup getLogEntryType();
    
    public DateTime getLogDateTime();
    
    public String getStatus();
    
    public String getStatusReason();
    
    /**
     * A more detailed description.
     */
    public String getLongDescription();
    
    public User getUser();
    
    public Message_Id getMessageId();
    
    public Message fetchMessage();
    
    public CharacteristicType_Id getCharacteristicTypeId();
    
    public CharacteristicType fetchCharacteristicType();
    
    /**
     * Message Variables.
     */
    public StatisticsSnapshotLogMessageParameters getMessageParameters();
    
    public StatisticsSnapshotLog_DTO getDTO();
    
    /**
     * Root metadata instance shared by all callers; a field in an interface is implicitly public
     * static final, so this holder is created once, when the interface is initialized, and has no
     * referencing property.
     */
    public final static EntityProperties properties = new EntityProperties();
    
    /**
     * Every public final field here describes one column, reference, key, version or child
     * collection, and each of them is also listed in ALL_PROPERTIES.
     */
    public static class EntityProperties extends PropertyHolder<StatisticsSnapshotLog> {
        /**
         * Builds a holder reached through a reference property of another entity, as
         * lookOnParentStatisticsSnapshotLog in the parameter entity does; the property is passed
         * to PropertyHolder unchanged.
         */
        public EntityProperties(Property<StatisticsSnapshotLog> referencingProperty) {
            super(
                referencingProperty);
        }
        
        /**
         * Being private, this constructor is called only by the static root instance above, which
         * passes null because no reference leads to it.
         */
        private EntityProperties() {
            super(
                null);
        }
        
        @Override
        public String getEntityName() {
            return "statisticsSnapshotLog";
        }
        
        /**
         * Returns a copy of the array, so callers cannot reorder or replace entries in the shared
         * array; the property objects themselves are not copied.
         */
        @Override
        public final Property[] getAllProperties() {
            return ALL_PROPERTIES.clone();
        }
        
        /**
         * The table name is passed padded with spaces here, while getReferencedTableName returns
         * it unpadded; both forms must be kept in step if the table changes.
         */
        public final StringProperty characteristicValue = new StringProperty(
            new com.norritec.base.support.api.SinglePropertyStaticMetadata(
                this,
                "characteristicValue",
                "F1_STATS_SNPSHT_LOG           ",
                "CHAR_VAL                      ",
                false,
                16,
                0));
        
        public final StringProperty adhocCharacteristicValue = new StringProperty(
            new com.norritec.base.support.api.SinglePropertyStaticMetadata(
                this,
                "adhocCharacteristicValue",
                "F1_STATS_SNPSHT_LOG           ",
                "ADHOC_CHAR_VAL                ",
                false,
                254,
                0));
        
        public final StringProperty characteristicValueForeignKey1 = new StringProperty(
            new com.norritec.base.support.api.SinglePropertyStaticMetadata(
                this,
                "characteristicValueForeignKey1",
                "F1_STATS_SNPSHT_LOG           ",
                "CHAR_VAL_FK1                  ",
                false,
                50,
                0));
        
        public final StringProperty characteristicValueFK2 = new StringProperty(
            new com.norritec.base.support.api.SinglePropertyStaticMetadata(
                this,
                "characteristicValueFK2",
                "F1_STATS_SNPSHT_LOG           ",
                "CHAR_VAL_FK2                  ",
                false,
                50,
                0));
        
        public final StringProperty characteristicValueFK3 = new StringProperty(
            new com.norritec.base.support.api.SinglePropertyStaticMetadata(
                this,
                "characteristicValueFK3",
                "F1_STATS_SNPSHT_LOG           ",
                "CHAR_VAL_FK3                  ",
                false,
                50,
                0));
        
        public final StringProperty characteristicValueFk4 = new StringProperty(
            new com.norritec.base.support.api.SinglePropertyStaticMetadata(
                this,
                "characteristicValueFk4",
                "F1_STATS_SNPSHT_LOG           ",
                "CHAR_VAL_FK4                  ",
                false,
                50,
                0));
        
        public final StringProperty characteristicValueFK5 = new StringProperty(
            new com.norritec.base.support.api.SinglePropertyStaticMetadata(
                this,
                "characteristicValueFK5",
                "F1_STATS_SNPSHT_LOG           ",
                "CHAR_VAL_FK5                  ",
                false,
                50,
                0));
        
        public final LookupProperty<LogEntryTypeLookup> logEntryType = new LookupProperty(
            new com.norritec.base.support.api.SinglePropertyStaticMetadata(
                this,
                "logEntryType",
                "F1_STATS_SNPSHT_LOG           ",
                "LOG_ENTRY_TYPE_FLG            ",
                false,
                4,
                0));
        
        public final DateTimeProperty logDateTime = new DateTimeProperty(
            new com.norritec.base.support.api.SinglePropertyStaticMetadata(
                this,
                "logDateTime",
                "F1_STATS_SNPSHT_LOG           ",
                "LOG_DTTM                      ",
                false,
                26,
                0));
        
        public final StringProperty status = new StringProperty(
            new com.norritec.base.support.api.SinglePropertyStaticMetadata(
                this,
                "status",
                "F1_STATS_SNPSHT_LOG           ",
                "BO_STATUS_CD                  ",
                false,
                12,
                0));
        
        public final StringProperty statusReason = new StringProperty(
            new com.norritec.base.support.api.SinglePropertyStaticMetadata(
                this,
                "statusReason",
                "F1_STATS_SNPSHT_LOG           ",
                "BO_STATUS_REASON_CD           ",
                false,
                30,
                0));
        
        public final StringProperty longDescription = new StringProperty(
            new com.norritec.base.support.api.SinglePropertyStaticMetadata(
                this,
                "longDescription",
                "F1_STATS_SNPSHT_LOG           ",
                "DESCRLONG                     ",
                false,
                4000,
                0));
        
        /**
         * Mandatory link: the last two arguments are isInPK false and isOptional false, following
         * the parameter order of the ReferencePropertyValue constructor.
         */
        public final User.EntityProperties.ReferenceProperty userId = new User.EntityProperties.ReferenceProperty(
            this,
            "userId",
            "F1_STATS_SNPSHT_LOG           ",
            "F1C708R02   ",
            "F1  ",
            false,
            false);
        
        /**
         * Same table as userId, but isOptional is true, so an entry may have no message;
         * characteristicTypeId below is optional in the same way.
         */
        public final Message.EntityProperties.ReferenceProperty messageId = new Message.EntityProperties.ReferenceProperty(
            this,
            "messageId",
            "F1_STATS_SNPSHT_LOG           ",
            "F1C708R03   ",
            "F1  ",
            false,
            true);
        
        public final CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId = new CharacteristicType.EntityProperties.ReferenceProperty(
            this,
            "characteristicTypeId",
            "F1_STATS_SNPSHT_LOG           ",
            "F1C708R04   ",
            "F1  ",
            false,
            true);
        
        /**
         * Child collection property for the message parameter rows; the third constructor argument
         * names the child table.
         */
        public static class MessageParameters extends ChildCollectionProperty {
            MessageParameters(PropertyHolder holder, String name, String otherTableName) {
                super(holder, name, otherTableName);
            }
            
            /**
             * Returns the child entity's static root holder rather than building a new one, so
             * every call yields the same instance.
             */
            public StatisticsSnapshotLogParameter.EntityProperties childProperties() {
                return StatisticsSnapshotLogParameter.properties;
            }
            
            /**
             * Untyped view of childProperties for callers that work with the PropertyHolder base
             * type.
             */
            public com.norritec.base.support.changehandlers.PropertyHolder getAbstractChildProperties() {
                return childProperties();
            }
        }
        
        /**
         * Appears in ALL_PROPERTIES between userId and messageId, so code that walks that array
         * meets the child collection alongside the columns.
         */
        public final MessageParameters messageParameters = new MessageParameters(
            this,
            "messageParameters",
            "F1_STATS_SNPSHT_LOG_PARM      ");
        
        /**
         * Key property built only from the table, a key name and an owner code, with no column
         * name of its own.
         */
        public final IdProperty<StatisticsSnapshotLog> id = new IdProperty(
            this,
            "F1_STATS_SNPSHT_LOG           ",
            "F1C708P0    ",
            "F1  ");
        
        /**
         * The only scalar property here given true for the boolean flag, in line with sequence
         * being the second component of the id returned by fetchIdSequence.
         */
        public final com.norritec.base.api.changehandling.IntegerProperty sequence = new com.norritec.base.api.changehandling.IntegerProperty(
            new com.norritec.base.support.api.SinglePropertyStaticMetadata(
                this,
                "sequence",
                "F1_STATS_SNPSHT_LOG           ",
                "SEQNO                         ",
                true,
                5,
                0));
        
        /**
         * Link to the owning snapshot, with isInPK true and isOptional false, making it the
         * required first component of the composite id.
         */
        public final StatisticsSnapshot.EntityProperties.ReferenceProperty snapshotId = new StatisticsSnapshot.EntityProperties.ReferenceProperty(
            this,
            "snapshotId",
            "F1_STATS_SNPSHT_LOG           ",
            "F1C708R01   ",
            "F1  ",
            true,
            false);
        
        /**
         * Lets another entity refer to a log entry; StatisticsSnapshotLogParameter declares one of
         * these, in its ReferenceProperty form, to reach its parent.
         */
        public static class ReferencePropertyValue extends ManyToOnePropertyValue<StatisticsSnapshotLog> {
            public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
                super(
                    holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }
            
            /**
             * Both overloads delegate to privateEqualTo, comparing either with another reference
             * value or with a concrete id.
             */
            public Condition isEqualTo(ReferencePropertyValue value) {
                return privateEqualTo(value);
            }
            
            public Condition isEqualTo(StatisticsSnapshotLog_Id other) {
                return privateEqualTo(other);
            }
            
            /**
             * Returns the unpadded table name, unlike the space-padded form given to the metadata
             * constructors.
             */
            public String getReferencedTableName() {
                return "F1_STATS_SNPSHT_LOG";
            }
        }
        
        /**
         * Form used as the current value of a reference; it adds access to the previous value and
         * a change condition.
         */
        public static class ReferenceProperty extends ReferencePropertyValue {
            public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
                super(
                    holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }
            
            /**
             * Created on the first getOldValue call and reused for as long as this property object
             * lives.
             */
            private StatisticsSnapshotLog.EntityProperties.ReferencePropertyValue oldValue;
            
            /**
             * Builds the old value from this property's own holder, name, table, database name,
             * owner and flags, so it describes the same link and differs only in its type.
             */
            public StatisticsSnapshotLog.EntityProperties.ReferencePropertyValue getOldValue() {
                if (oldValue == null) {
                    oldValue =
                    new StatisticsSnapshotLog.EntityProperties.ReferencePropertyValue(
                        getPropertyHolder(),
                        getPropertyName(),
                        getTableName(),
                        getDbName(),
                        getOwner(),
                        isPKForeignKeyProperty(),
                        isOptionalFKProperty());
                }
                return oldValue;
            }
            
            /**
             * Condition that holds when the current reference differs from the old value; because
             * it calls getOldValue, it also creates that value on first use.
             */
            public Condition wasChanged() {
                return isEqualTo(getOldValue()).not();
            }
            
            /**
             * These fixed answers mark this object as the new-version side; the object from
             * getOldValue is of the base type and does not carry these overrides.
             */
            public boolean isOldVersion() {
                return false;
            }
            
            public boolean isNewVersion() {
                return true;
            }
        }
        
        /**
         * Each call creates a fresh User holder anchored on userId; the message and characteristic
         * type variants below work the same way.
         */
        public final User.EntityProperties lookOnUser() {
            return new User.EntityProperties(userId);
        }
        
        public final Message.EntityProperties lookOnMessage() {
            return new Message.EntityProperties(messageId);
        }
        
        public final CharacteristicType.EntityProperties lookOnCharacteristicType() {
            return new CharacteristicType.EntityProperties(characteristicTypeId);
        }
        
        /**
         * Version column property for the log table, matching the Versioned contract that the
         * interface extends.
         */
        public final VersionProperty version = new VersionProperty(
            this,
            "F1_STATS_SNPSHT_LOG           ");
        
        /**
         * Navigates up to the owning snapshot through snapshotId, a non-optional key component.
         */
        public final StatisticsSnapshot.EntityProperties lookOnParentSnapshot() {
            return new StatisticsSnapshot.EntityProperties(snapshotId);
        }
        
        /**
         * Must stay the last field, because instance initializers run in textual order and a
         * property declared after this array would be stored in it as null. It holds all 20
         * properties in a fixed order, which getAllProperties keeps.
         */
        private final com.norritec.base.api.Property[] ALL_PROPERTIES = {
        characteristicValue,
        adhocCharacteristicValue,
        characteristicValueForeignKey1,
        characteristicValueFK2,
        characteristicValueFK3,
        characteristicValueFk4,
        characteristicValueFK5,
        logEntryType,
        logDateTime,
        status,
        statusReason,
        longDescription,
        userId,
        messageParameters,
        messageId,
        characteristicTypeId,
        sequence,
        snapshotId,
        id,
        version};
        
    }
    
}
