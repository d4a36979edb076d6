/*
 * Declares a message parameter row owned by a migration data set log entry, with its value, its
 * parameter type and the property metadata for its table. The parent link migrationDataSetLogId
 * uses the log file's ReferenceProperty with isPK true and isOptional false, so every row is keyed
 * under one existing log entry. The log's messageParameters collection resolves back to this
 * file's shared properties holder, giving navigation in both directions. The nested reference
 * classes follow the same lazy old-value pattern as the log's.
 */
package com.norritec.base.domain.migration.dataset;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * Child entity with a composite key and version, owned by a log entry rather than standing alone.
 */
public interface MigrationDataSetLogParm
  extends CompositeKeyedBusinessEntity<MigrationDataSetLogParm>,
  OwnedChildEntity<MigrationDataSetLogParm>, Versioned {

  /**
   * Single shared root holder. The log's MessageParameters.childProperties returns this exact
   * instance.
   */
  MigrationDataSetLogParm.EntityProperties  properties = new MigrationDataSetLogParm.EntityProperties();

  MigrationDataSetLogParm_Id         getId();

  /**
   * Returns the owning log entry. The parent link in the metadata is declared as part of the key,
   * so this never refers to a different entry for the same row.
   */
  MigrationDataSetLog                fetchIdMigrationDataSetLog();

  BigInteger                         fetchIdMessageParameterSequence();

  /**
   * Holds the parameter text, which is described in metadata by messageParameterValue and typed by
   * messageParameterType.
   */
  String                             getMessageParameterValue();

  MessageParameterTypeLookup         getMessageParameterType();

  MigrationDataSetLogParm_DTO        getDTO();

  /**
   * Property metadata for the parameter table, used either as the shared root or rooted at another
   * entity's reference through the public constructor.
   */
  public static class EntityProperties
    extends PropertyHolder<MigrationDataSetLogParm> {

    public EntityProperties(Property<MigrationDataSetLogParm> referencingProperty) {
      super(referencingProperty);
    }

    private EntityProperties() {
      super(null);
    }

    public String getEntityName() {
      return "migrationDataSetLogParm";
    }

    /**
     * Returns a shallow copy, so callers may alter the array but the Property objects are shared.
     */
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    /**
     * Metadata arguments follow the same order as in the log holder: holder, property name, padded
     * table name, padded column name, then a flag and two numbers.
     */
    public final StringProperty messageParameterValue = new StringProperty(new SinglePropertyStaticMetadata(
      this, "messageParameterValue", "F1_MIGR_DATA_ST_LOG_PARM      ", "MSG_PARM_VAL                  ", false, 2000, 0));

    public final LookupProperty<MessageParameterTypeLookup> messageParameterType = new LookupProperty(new SinglePropertyStaticMetadata(
      this, "messageParameterType", "F1_MIGR_DATA_ST_LOG_PARM      ", "MSG_PARM_TYP_FLG              ", false, 4, 0));

    /**
     * Identifier property covering the whole composite key of a parameter row.
     */
    public final IdProperty<MigrationDataSetLogParm> id = new IdProperty(this, "F1_MIGR_DATA_ST_LOG_PARM      ",
                                                                         "F1T185P0    ", "F1  ");

    public final IntegerProperty messageParameterSequence = new IntegerProperty(new SinglePropertyStaticMetadata(
      this, "messageParameterSequence", "F1_MIGR_DATA_ST_LOG_PARM      ", "PARM_SEQ                      ", true, 3, 0));

    /**
     * Passes isPK true and isOptional false, so the parent log id forms part of this row's key and
     * is required.
     */
    public final MigrationDataSetLog.EntityProperties.ReferenceProperty migrationDataSetLogId = new MigrationDataSetLog.EntityProperties.ReferenceProperty(this,
                                                                                                                                                             "migrationDataSetLogId", "F1_MIGR_DATA_ST_LOG_PARM      ", "F1T185R01   ", "F1  ", true,
                                                                                                                                                             false);

    public final VersionProperty version = new VersionProperty(this, "F1_MIGR_DATA_ST_LOG_PARM      ");

    /**
     * Opens the parent log's properties through migrationDataSetLogId, so conditions here can test
     * fields of the owning log entry.
     */
    public final MigrationDataSetLog.EntityProperties lookOnParentMigrationDataSetLog() {
      return new MigrationDataSetLog.EntityProperties(this.migrationDataSetLogId);
    }

    /**
     * Must stay after all the fields it lists, because initializers run top to bottom. Any
     * property not added here is absent from getAllProperties.
     */
    private final Property[] ALL_PROPERTIES = { this.messageParameterValue, this.messageParameterType,
      this.messageParameterSequence, this.migrationDataSetLogId, this.id, this.version };

    /**
     * Foreign-key value aimed at a parameter row. The isEqualTo overloads accept only another such
     * value or a MigrationDataSetLogParm_Id.
     */
    public static class ReferencePropertyValue
      extends ManyToOnePropertyValue<MigrationDataSetLogParm> {

      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName,
        String dbName, String owner, boolean isPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isPK, isOptional);
      }

      public Condition isEqualTo(
        MigrationDataSetLogParm.EntityProperties.ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(MigrationDataSetLogParm_Id id) {
        return privateEqualTo(id);
      }

      /**
       * Bare table name, returned without the trailing spaces used in the metadata.
       */
      public String getReferencedTableName() {
        return "F1_MIGR_DATA_ST_LOG_PARM";
      }
    }

    /**
     * Current-value reference to a parameter row, with a cached old counterpart so that change
     * conditions can be built.
     */
    public static class ReferenceProperty
      extends MigrationDataSetLogParm.EntityProperties.ReferencePropertyValue {

      private MigrationDataSetLogParm.EntityProperties.ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName,
        String dbName, String owner, boolean isPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isPK, isOptional);
      }

      /**
       * Builds and caches the old value on first use, copying every constructor argument from this
       * property, so all later calls share it.
       */
      public MigrationDataSetLogParm.EntityProperties.ReferencePropertyValue getOldValue() {
        if (this.oldValue == null)
          this.oldValue = new MigrationDataSetLogParm.EntityProperties.ReferencePropertyValue(getPropertyHolder(),
            getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(),
            isOptionalFKProperty());
        return this.oldValue;
      }

      /**
       * True when the reference differs from its old value; the negation is applied to a fresh
       * equality condition each time.
       */
      public Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }

      /**
       * The constant answers identify this object as the new version in the old/new pair.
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
