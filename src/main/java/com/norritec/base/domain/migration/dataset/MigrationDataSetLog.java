/*
 * Declares the read contract for a migration data set log entry, along with the static property
 * metadata used to build conditions over it. An entry carries a timestamp, an entry type, a status
 * and reason, a long description and characteristic values. It also references a user, a message,
 * a characteristic type and its parent data set, and owns a child collection of message
 * parameters. The shared EntityProperties instance lists every property. The nested reference
 * classes let other entities point at a log entry and test whether that pointer changed.
 */
package com.norritec.base.domain.migration.dataset;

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
 * Combines composite keying, ownership as a child entity, versioning and the characteristic
 * contract, so an implementation must supply the accessors below as well as everything those
 * interfaces declare.
 */
public interface MigrationDataSetLog
  extends CompositeKeyedBusinessEntity<MigrationDataSetLog>,
  OwnedChildEntity<MigrationDataSetLog>, Versioned,
  Characteristic {

  /**
   * Interface fields are implicitly public static final, so this is one shared holder. It is built
   * by the private constructor with no referencing property, and it is the root for conditions
   * written directly on log entries.
   */
  MigrationDataSetLog.EntityProperties  properties = new MigrationDataSetLog.EntityProperties();

  MigrationDataSetLog_Id  getId();

  MigrationDataSet        fetchIdMigrationDataSet();

  BigInteger              fetchIdSequence();

  DateTime                getLogDateTime();

  LogEntryTypeLookup      getLogEntryType();

  String                  getStatus();

  String                  getStatusReason();

  String                  getLongDescription();

  /**
   * Each characteristic getter corresponds to a StringProperty below. The spelling of the five
   * foreign-key getters and properties varies, so copy each name exactly when wiring code to them.
   */
  String                  getCharacteristicValue();

  String                  getAdhocCharacteristicValue();

  String                  getCharacteristicValueForeignKey1();

  String                  getCharacteristicValueFK2();

  String                  getCharacteristicValueFK3();

  String                  getCharacteristicValueFk4();

  String                  getCharacteristicValueFK5();

  User                    getUser();

  /**
   * getMessageId yields only the identifier, while fetchMessage returns the referenced Message
   * entity itself. The same split applies to getCharacteristicTypeId and fetchCharacteristicType.
   */
  Message_Id              getMessageId();

  Message                 fetchMessage();

  CharacteristicType_Id   getCharacteristicTypeId();

  CharacteristicType      fetchCharacteristicType();

  /**
   * Returns the owned parameter rows, which the messageParameters collection property below
   * describes for condition building.
   */
  MigrationDataSetLogMessageParameters getMessageParameters();

  MigrationDataSetLog_DTO getDTO();

  public String           getMessageText();

  public String           getLogCharacteristicValueInfo();

  /**
   * Holds one public final Property per column or relation of the log table. An instance is either
   * the shared root or a view rooted at another entity's reference property.
   */
  public static class EntityProperties
    extends PropertyHolder<MigrationDataSetLog> {

    /**
     * Used by the lookOn methods of entities that reference a log entry, so conditions built from
     * this holder are reached through that reference.
     */
    public EntityProperties(Property<MigrationDataSetLog> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * Private, so the only holder without a referencing property is the shared properties
     * constant.
     */
    private EntityProperties() {
      super(null);
    }

    /**
     * Camel-case logical name, distinct from the space-padded table name passed to each property's
     * metadata.
     */
    public String getEntityName() {
      return "migrationDataSetLog";
    }

    /**
     * Returns a copy so callers cannot overwrite or reorder the shared array. Array clone is
     * shallow, so the Property objects themselves are still shared.
     */
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    /**
     * Each SinglePropertyStaticMetadata receives this holder, the property name, then table and
     * column names padded with trailing spaces to fixed widths. New properties written in this
     * style should keep the same padding.
     */
    public final DateTimeProperty logDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(
      this, "logDateTime", "F1_MIGR_DATA_ST_LOG           ", "LOG_DTTM                      ", false, 26, 0));

    public final LookupProperty<LogEntryTypeLookup> logEntryType = new LookupProperty(new SinglePropertyStaticMetadata(
      this, "logEntryType", "F1_MIGR_DATA_ST_LOG           ", "LOG_ENTRY_TYPE_FLG            ", false, 4, 0));

    public final StringProperty status = new StringProperty(new SinglePropertyStaticMetadata(
      this, "status", "F1_MIGR_DATA_ST_LOG           ", "BO_STATUS_CD                  ", false, 12, 0));

    public final StringProperty statusReason = new StringProperty(new SinglePropertyStaticMetadata(
      this, "statusReason", "F1_MIGR_DATA_ST_LOG           ", "BO_STATUS_REASON_CD           ", false, 30, 0));

    public final StringProperty longDescription = new StringProperty(new SinglePropertyStaticMetadata(
      this, "longDescription", "F1_MIGR_DATA_ST_LOG           ", "DESCRLONG                     ", false, 4000, 0));

    public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(
      this, "characteristicValue", "F1_MIGR_DATA_ST_LOG           ", "CHAR_VAL                      ", false, 16, 0));

    public final StringProperty adhocCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(
      this, "adhocCharacteristicValue", "F1_MIGR_DATA_ST_LOG           ", "ADHOC_CHAR_VAL                ", false, 254, 0));

    public final StringProperty characteristicValueForeignKey1 = new StringProperty(new SinglePropertyStaticMetadata(
      this, "characteristicValueForeignKey1", "F1_MIGR_DATA_ST_LOG           ", "CHAR_VAL_FK1                  ", false, 50, 0));

    public final StringProperty characteristicValueFK2 = new StringProperty(new SinglePropertyStaticMetadata(
      this, "characteristicValueFK2", "F1_MIGR_DATA_ST_LOG           ", "CHAR_VAL_FK2                  ", false, 50, 0));

    public final StringProperty characteristicValueFK3 = new StringProperty(new SinglePropertyStaticMetadata(
      this, "characteristicValueFK3", "F1_MIGR_DATA_ST_LOG           ", "CHAR_VAL_FK3                  ", false, 50, 0));

    public final StringProperty characteristicValueFk4 = new StringProperty(new SinglePropertyStaticMetadata(
      this, "characteristicValueFk4", "F1_MIGR_DATA_ST_LOG           ", "CHAR_VAL_FK4                  ", false, 50, 0));

    public final StringProperty characteristicValueFK5 = new StringProperty(new SinglePropertyStaticMetadata(
      this, "characteristicValueFK5", "F1_MIGR_DATA_ST_LOG           ", "CHAR_VAL_FK5                  ", false, 50, 0));

    /**
     * The user, message and characteristic type references below point into other entities. Their
     * lookOn methods open those entities' property holders through them.
     */
    public final User.EntityProperties.ReferenceProperty userId = new User.EntityProperties.ReferenceProperty(this,
                                                                                                              "userId", "F1_MIGR_DATA_ST_LOG           ", "F1T184R03   ", "F1  ", false,
                                                                                                              false);

    public final Message.EntityProperties.ReferenceProperty messageId = new Message.EntityProperties.ReferenceProperty(this,
                                                                                                                       "messageId", "F1_MIGR_DATA_ST_LOG           ", "F1T184R02   ", "F1  ",
                                                                                                                       false, true);

    public final CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId = new CharacteristicType.EntityProperties.ReferenceProperty(this,
                                                                                                                                                      "characteristicTypeId", "F1_MIGR_DATA_ST_LOG           ", "F1T184R04   ", "F1  ",
                                                                                                                                                      false, true);

    /**
     * Child collection over the parameter table. Its childProperties resolve to the shared
     * MigrationDataSetLogParm holder.
     */
    public final MigrationDataSetLog.EntityProperties.MessageParameters messageParameters = new MigrationDataSetLog.EntityProperties.MessageParameters(this,
                                                                                                                                                       "messageParameters", "F1_MIGR_DATA_ST_LOG_PARM      ");

    public final IdProperty<MigrationDataSetLog> id = new IdProperty(this, "F1_MIGR_DATA_ST_LOG           ",
                                                                     "F1T184P0    ", "F1  ");

    public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(
      this, "sequence", "F1_MIGR_DATA_ST_LOG           ", "SEQNO                         ", true, 5, 0));

    public final MigrationDataSet.EntityProperties.ReferenceProperty migrationDataSetId = new MigrationDataSet.EntityProperties.ReferenceProperty(this,
                                                                                                                                                 "migrationDataSetId", "F1_MIGR_DATA_ST_LOG           ", "F1T184R01   ", "F1  ", true,
                                                                                                                                                 false);

    /**
     * Version column that backs the Versioned contract for this table.
     */
    public final VersionProperty version = new VersionProperty(this, "F1_MIGR_DATA_ST_LOG           ");

    /**
     * Each lookOn method allocates a fresh holder of the referenced entity, rooted at the matching
     * reference field here, so conditions navigate through that reference. Nothing is cached
     * between calls.
     */
    public final User.EntityProperties lookOnUser() {
      return new User.EntityProperties(this.userId);
    }

    public final Message.EntityProperties lookOnMessage() {
      return new Message.EntityProperties(this.messageId);
    }

    public final CharacteristicType.EntityProperties lookOnCharacteristicType() {
      return new CharacteristicType.EntityProperties(this.characteristicTypeId);
    }

    /**
     * Rooted at migrationDataSetId, so properties of the owning data set are reached from the log
     * side.
     */
    public final MigrationDataSet.EntityProperties lookOnParentMigrationDataSet() {
      return new MigrationDataSet.EntityProperties(this.migrationDataSetId);
    }

    /**
     * Instance field initializers run in textual order, so this array must stay after every field
     * it lists; placed earlier, it would capture nulls. It also fixes the order getAllProperties
     * returns, and a property missing from it is silently left out of that result.
     */
    private final Property[] ALL_PROPERTIES = { this.logDateTime, this.logEntryType, this.status,
      this.statusReason, this.longDescription, this.characteristicValue,
      this.adhocCharacteristicValue, this.characteristicValueForeignKey1, this.characteristicValueFK2,
      this.characteristicValueFK3, this.characteristicValueFk4, this.characteristicValueFK5,
      this.userId, this.messageParameters, this.messageId, this.characteristicTypeId, this.sequence,
      this.migrationDataSetId, this.id, this.version };

    /**
     * Value of a foreign key that points at a log entry from some other table. The typed isEqualTo
     * overloads allow comparison only with another log reference or a log id, and both delegate to
     * privateEqualTo.
     */
    public static class ReferencePropertyValue
      extends ManyToOnePropertyValue<MigrationDataSetLog> {

      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName,
        String dbName, String owner, boolean isPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isPK, isOptional);
      }

      public Condition isEqualTo(
        MigrationDataSetLog.EntityProperties.ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(MigrationDataSetLog_Id id) {
        return privateEqualTo(id);
      }

      /**
       * Unpadded table name, unlike the space-padded names passed to the metadata constructors.
       */
      public String getReferencedTableName() {
        return "F1_MIGR_DATA_ST_LOG";
      }
    }

    public static class MessageParameters
      extends ChildCollectionProperty {

      /**
       * Package-private, so only the messageParameters field in this holder creates it.
       */
      MessageParameters(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }

      /**
       * Returns the shared parameter holder itself rather than one rooted at this collection.
       */
      public MigrationDataSetLogParm.EntityProperties childProperties() {
        return MigrationDataSetLogParm.properties;
      }

      /**
       * Untyped form for code that handles any child collection. It delegates, so both methods
       * return the same object.
       */
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    /**
     * Current-value form of a reference to a log entry, used for example by migrationDataSetLogId
     * in the parameter holder. It pairs itself with a lazily built old value to express changes.
     */
    public static class ReferenceProperty
      extends MigrationDataSetLog.EntityProperties.ReferencePropertyValue {

      private MigrationDataSetLog.EntityProperties.ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName,
        String dbName, String owner, boolean isPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isPK, isOptional);
      }

      /**
       * On the first call, builds a plain ReferencePropertyValue with the same holder, name,
       * table, db name, owner and key flags, and caches it. Later calls return that same object.
       */
      public MigrationDataSetLog.EntityProperties.ReferencePropertyValue getOldValue() {
        if (this.oldValue == null)
          this.oldValue = new MigrationDataSetLog.EntityProperties.ReferencePropertyValue(getPropertyHolder(),
            getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(),
            isOptionalFKProperty());
        return this.oldValue;
      }

      /**
       * Builds a new condition on each call that is true when the current and old values differ,
       * always comparing against the one cached old value.
       */
      public Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }

      /**
       * Marks this object as the new side of the pair; the old side is the separate value from
       * getOldValue.
       */
      public boolean isOldVersion() {
        return false;
      }

      public boolean isNewVersion() {
        return true;
      }
    }

  }

}
