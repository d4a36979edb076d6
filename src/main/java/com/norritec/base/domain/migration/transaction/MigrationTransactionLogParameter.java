/*
 * Describes one message parameter row under a migration transaction log: its id combines the
 * parent log and a sequence number, and it carries a value string and a parameter type lookup. The
 * nested EntityProperties publishes one metadata object per column, each on the same table. Query
 * and change-handling code use these objects to name columns and build conditions.
 * ReferenceProperty and ReferencePropertyValue let a change handler compare the parent reference
 * before and after an update.
 */
package com.norritec.base.domain.migration.transaction;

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

public interface MigrationTransactionLogParameter extends CompositeKeyedBusinessEntity<MigrationTransactionLogParameter>,
    OwnedChildEntity<MigrationTransactionLogParameter>, Versioned {

  /**
   * Interface fields are implicitly static, so this single root holder is shared by every caller
   * that needs this entity's columns directly rather than through a parent; the private
   * constructor gives it a null referencing property.
   */
  public final static EntityProperties properties = new EntityProperties();

  public MigrationTransactionLogParameter_Id getId();

  public MigrationTransactionLog fetchIdMigrationTransactionLog();

  public BigInteger fetchIdMessageParameterSequence();

  public String getMessageParameterValue();

  public MessageParameterTypeLookup getMessageParameterType();

  public MigrationTransactionLogParameter_DTO getDTO();

  public static class EntityProperties extends PropertyHolder<MigrationTransactionLogParameter> {

    public EntityProperties(final Property<MigrationTransactionLogParameter> referencingProperty) {
      super(referencingProperty);
    }

    private EntityProperties() {
      super(null);
    }

    @Override
    public String getEntityName() {

      return "migrationTransactionLogParameter";
    }

    /**
     * Returns a copy of the array, so a caller can reorder or overwrite entries without affecting
     * other callers; the Property objects themselves are shared, not copied.
     */
    public final Property[] getAllProperties() {

      return ALL_PROPERTIES.clone();
    }

    /**
     * Table and column names are blank-padded to a fixed width of 30 characters; the length 30
     * matches the limit the DTO setter applies to this value.
     */
    public final StringProperty messageParameterValue =
        new StringProperty(
            new SinglePropertyStaticMetadata(this, "messageParameterValue",
                "F1_MIGR_TRANS_LOG_PARM        ", "MSG_PARM_VAL                  ", false,
                30, 0));

    public final LookupProperty<MessageParameterTypeLookup> messageParameterType =
        new LookupProperty<MessageParameterTypeLookup>(
            new SinglePropertyStaticMetadata(this, "messageParameterType",
                "F1_MIGR_TRANS_LOG_PARM        ", "MSG_PARM_TYP_FLG              ", false, 4, 0));

    public final IdProperty<MigrationTransactionLogParameter> id =
        new IdProperty<MigrationTransactionLogParameter>(this,
            "F1_MIGR_TRANS_LOG_PARM        ", "F1T180P0    ", "F1  ");

    /**
     * Unlike the value and type columns, the boolean flag here is true, in line with the sequence
     * being read as part of the id through fetchIdMessageParameterSequence.
     */
    public final IntegerProperty messageParameterSequence =
        new IntegerProperty(new SinglePropertyStaticMetadata(this, "messageParameterSequence",
            "F1_MIGR_TRANS_LOG_PARM        ", "PARM_SEQ                      ", true, 3, 0));

    /**
     * The flags are passed as isInPK true and isOptional false, so the parent log reference is
     * part of the key and may not be absent.
     */
    public final com.norritec.base.domain.migration.transaction.MigrationTransactionLog.EntityProperties.ReferenceProperty migrationTransactionLogId =
        new com.norritec.base.domain.migration.transaction.MigrationTransactionLog.EntityProperties.ReferenceProperty(
            this, "migrationTransactionLogId", "F1_MIGR_TRANS_LOG_PARM        ",
            "F1T180R01   ", "F1  ", true, false);

    /**
     * Get the entity properties for MigrationTransactionLog at the other end of the reference
     * property migrationTransactionLogId. Allows you to traverse the reference.
     */
    public final com.norritec.base.domain.migration.transaction.MigrationTransactionLog.EntityProperties lookOnParentMigrationTransactionLog() {
      // Each call builds a fresh parent holder that remembers this reference, so properties
      // reached from it are tied to this path rather than to the parent's root holder.
      return new com.norritec.base.domain.migration.transaction.MigrationTransactionLog.EntityProperties(
          this.migrationTransactionLogId);
    }

    public final VersionProperty version =
        new VersionProperty(this, "F1_MIGR_TRANS_LOG_PARM        ");

    /**
     * Must stay after the property fields: instance initializers run in declaration order, so
     * listing a field declared further down would store null in the array.
     */
    private final Property[] ALL_PROPERTIES =
        { this.messageParameterValue, this.messageParameterType, this.messageParameterSequence,
            this.migrationTransactionLogId, this.id, this.version };

    public static class ReferenceProperty extends ReferencePropertyValue {

      public ReferenceProperty(final PropertyHolder holder, final String propertyName,
          final String tableName, final String dbName, final String owner,
          final boolean isInPK, final boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);

      }

      /**
       * Gets an instance of ReferencePropertyValue for checking isEqualTo before and after trigger
       * ids
       * 
       * @return ReferencePropertyValue
       */
      public ReferencePropertyValue getOldValue() {
        // Created lazily and then cached, so repeated calls and wasChanged share one old-value
        // object, built from this property's own metadata.
        if (this.oldValue == null)
          this.oldValue =
              new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
                  getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());

        return this.oldValue;
      }

      /**
       * Returns a condition that checks whether the value of the property was changed in this
       * update. Do not use with inserts.
       * 
       * @return Condition
       */
      public Condition wasChanged() {
        return this.isEqualTo(getOldValue()).not();
      }

      /**
       * This subclass always stands for the value after the update; the old value is the plain
       * ReferencePropertyValue returned by getOldValue.
       */
      @Override
      public boolean isOldVersion() {
        return false;
      }

      @Override
      public boolean isNewVersion() {
        return true;
      }

      private ReferencePropertyValue oldValue;
    }

    public static class ReferencePropertyValue extends
        ManyToOnePropertyValue<MigrationTransactionLogParameter> {

      public ReferencePropertyValue(final PropertyHolder holder, final String propertyName,
          final String tableName, final String dbName, final String owner,
          final boolean isInPK, final boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      @Override
      public String getReferencedTableName() {

        return "F1_MIGR_TRANS_LOG_PARM";
      }

      /**
       * Both overloads pass the argument to privateEqualTo: one compares with another reference
       * value, the other with a fixed id.
       */
      public Condition isEqualTo(final ReferencePropertyValue other) {

        return privateEqualTo(other);

      }

      public Condition isEqualTo(final MigrationTransactionLogParameter_Id value) {

        return privateEqualTo(value);

      }
    }

  }
}
