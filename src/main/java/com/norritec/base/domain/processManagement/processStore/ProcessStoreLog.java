/*
 * Declares read access to a log entry whose id exposes a process store and a sequence number,
 * together with one shared metadata object that maps each value to a column of the
 * F1_PROC_STORE_LOG table. The nested EntityProperties creates one descriptor per column,
 * reference or child collection as it is built, then gathers them all in ALL_PROPERTIES for
 * generic code. Its lookOn methods return holders rooted at a reference, so conditions can reach
 * into related entities. The nested ReferenceProperty pairs a current value with a lazily built
 * old value to express change checks.
 */
package com.norritec.base.domain.processManagement.processStore;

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
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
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

public interface ProcessStoreLog extends CompositeKeyedBusinessEntity<ProcessStoreLog>, OwnedChildEntity<ProcessStoreLog>,
        Versioned, Characteristic {
    /**
     * This single root holder is built through the private constructor with no referencing
     * property, and every caller shares it.
     */
    public static final EntityProperties properties = new EntityProperties();

    public ProcessStoreLog_Id getId();

    public ProcessStore fetchIdProcessStore();

    public BigInteger fetchIdSequence();

    public String getStatus();

    public String getLongDescription();

    public String getCharacteristicValueForeignKey1();

    public String getCharacteristicValueFK2();

    public String getCharacteristicValueFK5();

    public String getCharacteristicValue();

    public String getAdhocCharacteristicValue();

    public LogEntryTypeLookup getLogEntryType();

    public String getCharacteristicValueFK3();

    public String getCharacteristicValueFk4();

    public DateTime getLogDateTime();

    public User getUser();

    public Message_Id getMessageId();

    public Message fetchMessage();

    public BusinessObjectStatusReason_Id getStatusReasonId();

    public BusinessObjectStatusReason fetchStatusReason();

    public CharacteristicType_Id getCharacteristicTypeId();

    public CharacteristicType fetchCharacteristicType();

    public ProcessStoreLogParameters getParameters();

    @Override
    public ProcessStoreLog_DTO getDTO();

    /**
     * Each field below is a descriptor built from this holder, a property name, the table name and
     * the column name. The holder keeps them until getAllProperties hands them out.
     */
    public static class EntityProperties extends PropertyHolder<ProcessStoreLog> {

        /**
         * Used when this entity is reached through another entity's reference property, so its
         * descriptors are resolved relative to that reference.
         */
        public EntityProperties(Property<ProcessStoreLog> referencingProperty) {
            super(referencingProperty);
        }

        /**
         * Only the static properties field calls this, which is why it is the one holder with no
         * referencing property.
         */
        private EntityProperties() {
            super(null);
        }

        @Override
        public String getEntityName() {
            return "processStoreLog";
        }

        @Override
        public final Property[] getAllProperties() {
            // Returns a copy of the array, so a caller that reorders or overwrites entries cannot
            // change the shared list. The descriptors themselves are still shared.
            return ALL_PROPERTIES.clone();
        }

        /**
         * The table and column strings are passed with their trailing spaces exactly as written.
         */
        public final StringProperty               status                            = new StringProperty(
                new SinglePropertyStaticMetadata(this, "status", "F1_PROC_STORE_LOG             ",
                        "BO_STATUS_CD                  ", false, 12, 0));

        public final StringProperty               longDescription                   = new StringProperty(
                new SinglePropertyStaticMetadata(this, "longDescription", "F1_PROC_STORE_LOG             ",
                        "DESCRLONG                     ", false, 4000, 0));

        public final StringProperty               characteristicValueForeignKey1    = new StringProperty(
                new SinglePropertyStaticMetadata(this, "characteristicValueForeignKey1",
                        "F1_PROC_STORE_LOG             ", "CHAR_VAL_FK1                  ", false, 50, 0));

        public final StringProperty               characteristicValueFK2            = new StringProperty(
                new SinglePropertyStaticMetadata(this, "characteristicValueFK2", "F1_PROC_STORE_LOG             ",
                        "CHAR_VAL_FK2                  ", false, 50, 0));

        public final StringProperty               characteristicValueFK5            = new StringProperty(
                new SinglePropertyStaticMetadata(this, "characteristicValueFK5", "F1_PROC_STORE_LOG             ",
                        "CHAR_VAL_FK5                  ", false, 50, 0));

        public final StringProperty               characteristicValue               = new StringProperty(
                new SinglePropertyStaticMetadata(this, "characteristicValue", "F1_PROC_STORE_LOG             ",
                        "CHAR_VAL                      ", false, 16, 0));

        public final StringProperty               adhocCharacteristicValue          = new StringProperty(
                new SinglePropertyStaticMetadata(this, "adhocCharacteristicValue", "F1_PROC_STORE_LOG             ",
                        "ADHOC_CHAR_VAL                ", false, 254, 0));

        public final LookupProperty<LogEntryTypeLookup> logEntryType                      = new LookupProperty<>(
                new SinglePropertyStaticMetadata(this, "logEntryType", "F1_PROC_STORE_LOG             ",
                        "LOG_ENTRY_TYPE_FLG            ", false, 4, 0));

        public final StringProperty               characteristicValueFK3            = new StringProperty(
                new SinglePropertyStaticMetadata(this, "characteristicValueFK3", "F1_PROC_STORE_LOG             ",
                        "CHAR_VAL_FK3                  ", false, 50, 0));

        public final StringProperty               characteristicValueFk4            = new StringProperty(
                new SinglePropertyStaticMetadata(this, "characteristicValueFk4", "F1_PROC_STORE_LOG             ",
                        "CHAR_VAL_FK4                  ", false, 50, 0));

        public final DateTimeProperty             logDateTime                       = new DateTimeProperty(
                new SinglePropertyStaticMetadata(this, "logDateTime", "F1_PROC_STORE_LOG             ",
                        "LOG_DTTM                      ", false, 26, 0));

        /**
         * userId and processStoreId pass false as their last flag, and the other three references
         * pass true.
         */
        public final User.EntityProperties.ReferenceProperty userId                              = new User.EntityProperties.ReferenceProperty(
                this, "userId", "F1_PROC_STORE_LOG             ", "F1T749R05   ", "F1  ", false, false);

        public final Message.EntityProperties.ReferenceProperty messageId                             = new Message.EntityProperties.ReferenceProperty(
                this, "messageId", "F1_PROC_STORE_LOG             ", "F1T749R03   ", "F1  ", false, true);

        public final BusinessObjectStatusReason.EntityProperties.ReferenceProperty statusReasonId     = new BusinessObjectStatusReason.EntityProperties.ReferenceProperty(
                this, "statusReasonId", "F1_PROC_STORE_LOG             ", "F1T749R02   ", "F1  ", false, true);

        public final CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId    = new CharacteristicType.EntityProperties.ReferenceProperty(
                this, "characteristicTypeId", "F1_PROC_STORE_LOG             ", "F1T749R04   ", "F1  ", false, true);

        /**
         * The child rows live in their own table, F1_PROC_STORE_LOG_PARM, rather than in the log
         * table.
         */
        public final Parameters                   parameters                        = new Parameters(this, "parameters",
                "F1_PROC_STORE_LOG_PARM        ");

        public final IdProperty<ProcessStoreLog>  id                                = new IdProperty<>(this,
                "F1_PROC_STORE_LOG             ", "F1T749P0    ", "F1  ");

        /**
         * Of the simple properties, sequence is the only one built with the boolean flag set to
         * true. That matches the sequence that fetchIdSequence reads from the id.
         */
        public final IntegerProperty              sequence                          = new IntegerProperty(
                new SinglePropertyStaticMetadata(this, "sequence", "F1_PROC_STORE_LOG             ", "SEQNO                         ",
                        true, 5, 0));

        /**
         * processStoreId is the only reference whose first flag is true, the one this file's
         * ReferenceProperty constructor calls isInPK. It is the store half of the key, beside
         * sequence.
         */
        public final ProcessStore.EntityProperties.ReferenceProperty processStoreId                     = new ProcessStore.EntityProperties.ReferenceProperty(
                this, "processStoreId", "F1_PROC_STORE_LOG             ", "F1T749R01   ", "F1  ", true, false);

        public final VersionProperty              version                           = new VersionProperty(this,
                "F1_PROC_STORE_LOG             ");

        /**
         * Each call builds a new holder rooted at the reference field, and nothing caches it.
         * Conditions built from it therefore navigate from this log entry through userId into the
         * user's properties.
         */
        public final User.EntityProperties lookOnUser() {
            return new User.EntityProperties(userId);
        }

        public final Message.EntityProperties lookOnMessage() {
            return new Message.EntityProperties(messageId);
        }

        public final BusinessObjectStatusReason.EntityProperties lookOnStatusReason() {
            return new BusinessObjectStatusReason.EntityProperties(statusReasonId);
        }

        public final CharacteristicType.EntityProperties lookOnCharacteristicType() {
            return new CharacteristicType.EntityProperties(characteristicTypeId);
        }

        /**
         * The parent store is reached through processStoreId, the reference that is part of the
         * key.
         */
        public final ProcessStore.EntityProperties lookOnParentProcessStore() {
            return new ProcessStore.EntityProperties(processStoreId);
        }

        /**
         * Java runs instance field initializers in textual order, so this array has to come after
         * every descriptor field. If it were declared earlier, it would capture null entries.
         */
        private final Property[] ALL_PROPERTIES = new Property[] {status, longDescription,
                characteristicValueForeignKey1, characteristicValueFK2, characteristicValueFK5, characteristicValue,
                adhocCharacteristicValue, logEntryType, characteristicValueFK3, characteristicValueFk4, logDateTime,
                userId, parameters, messageId, statusReasonId, characteristicTypeId, sequence, processStoreId, id,
                version};

        /**
         * A child-collection descriptor that points generic code at the parameter rows' own
         * metadata.
         */
        public static class Parameters extends ChildCollectionProperty {

            Parameters(PropertyHolder holder, String propertyName, String tableName) {
                super(holder, propertyName, tableName);
            }

            /**
             * Returns the static ProcessStoreLogParameter.properties, so every Parameters
             * descriptor shares one child holder.
             */
            public ProcessStoreLogParameter.EntityProperties childProperties() {
                return ProcessStoreLogParameter.properties;
            }

            /**
             * Generic callers that see only PropertyHolder go through this override and get the
             * same instance as childProperties.
             */
            @Override
            public PropertyHolder getAbstractChildProperties() {
                return childProperties();
            }
        }

        /**
         * The reference in its current form. It answers true to isNewVersion, and getOldValue
         * supplies the matching earlier value for comparisons.
         */
        public static class ReferenceProperty extends ReferencePropertyValue {
            private ReferencePropertyValue oldValue;

            public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
                    String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            /**
             * The old value is built on first use from this property's own holder, names, table,
             * owner and flags, then cached in oldValue. Later calls return that same instance.
             */
            public ReferencePropertyValue getOldValue() {
                if (oldValue == null) {
                    oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
                            getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
                }
                return oldValue;
            }

            /**
             * Builds a condition, not a boolean: it is the negation of "current equals old", so it
             * holds when the reference's value differs between the two versions.
             */
            public Condition wasChanged() {
                return isEqualTo(getOldValue()).not();
            }

            /**
             * These fixed answers mark this object as the new-version side. The plain
             * ReferencePropertyValue from getOldValue is the side that wasChanged treats as old.
             */
            @Override
            public boolean isOldVersion() {
                return false;
            }

            @Override
            public boolean isNewVersion() {
                return true;
            }
        }

        /**
         * Both overloads of isEqualTo delegate to privateEqualTo, so they compare either with
         * another reference value or with a fixed ProcessStoreLog_Id.
         */
        public static class ReferencePropertyValue extends ManyToOnePropertyValue<ProcessStoreLog> {

            public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
                    String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            /**
             * Comparing with another ReferencePropertyValue is how wasChanged sets the current
             * value against getOldValue.
             */
            public Condition isEqualTo(ReferencePropertyValue other) {
                return super.privateEqualTo(other);
            }

            /**
             * Comparing with a concrete id gives a condition that holds when the reference points
             * at that particular log entry.
             */
            public Condition isEqualTo(ProcessStoreLog_Id id) {
                return super.privateEqualTo(id);
            }

            /**
             * Unlike the table names passed to the constructors, this name has no trailing spaces.
             */
            @Override
            public String getReferencedTableName() {
                return "F1_PROC_STORE_LOG";
            }
        }

    }

}
