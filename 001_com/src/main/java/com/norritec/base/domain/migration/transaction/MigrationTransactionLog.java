package com.norritec.base.domain.migration.transaction;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleEntityList;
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
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * A log entry of a migration transaction (F1_MIGR_TRANS_LOG), numbered within the transaction.
 */
@SuppressWarnings("serial")
public interface MigrationTransactionLog extends CompositeKeyedBusinessEntity<MigrationTransactionLog>, com.norritec.base.support.api.OwnedChildEntity<MigrationTransactionLog>, Versioned {

  /**
   * Root holder with no referencing property; the lookOn methods give holders reached through a
   * reference.
   */
  public static final EntityProperties properties = new EntityProperties();

  public MigrationTransactionLog_Id getId();

  public com.norritec.base.api.datatypes.DateTime getLogDateTime();

  public com.norritec.base.api.lookup.LogEntryTypeLookup getLogEntryType();

  public String getLongDescription();

  public com.norritec.base.api.SimpleEntityList<MigrationTransactionLogParameter> getMessageParameters();

  public MigrationTransaction fetchIdMigrationTransaction();

  public java.math.BigInteger fetchIdSequence();

  public static class EntityProperties extends PropertyHolder<MigrationTransactionLog> {

    public EntityProperties(Property<MigrationTransactionLog> referencingProperty) {
      super(referencingProperty);
    }

    private EntityProperties() {
      super(null);
    }

    @Override
    public String getEntityName() {
      return "migrationTransactionLog";
    }

    @Override
    public final Property[] getAllProperties() {
      return (Property[]) ALL_PROPERTIES.clone();
    }

    public static class MessageParameters extends ChildCollectionProperty {
      MessageParameters(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }

      public MigrationTransactionLogParameter.EntityProperties childProperties() {
        return MigrationTransactionLogParameter.properties;
      }

      @Override
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence",
        "F1_MIGR_TRANS_LOG             ", "SEQNO                         ", true, 5, 0));

    public final DateTimeProperty logDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "logDateTime",
        "F1_MIGR_TRANS_LOG             ", "LOG_DTTM                      ", false, 26, 0));

    public final LookupProperty<com.norritec.base.api.lookup.LogEntryTypeLookup> logEntryType = new LookupProperty<com.norritec.base.api.lookup.LogEntryTypeLookup>(new SinglePropertyStaticMetadata(this, "logEntryType",
        "F1_MIGR_TRANS_LOG             ", "LOG_ENTRY_TYPE_FLG            ", false, 4, 0));

    public final StringProperty longDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "longDescription",
        "F1_MIGR_TRANS_LOG             ", "DESCRLONG                     ", false, 4000, 0));

    public final com.norritec.base.domain.migration.transaction.MigrationTransaction.EntityProperties.ReferenceProperty migrationTransactionId = new com.norritec.base.domain.migration.transaction.MigrationTransaction.EntityProperties.ReferenceProperty(this,
        "migrationTransactionId", "F1_MIGR_TRANS_LOG             ", "F1T184R01   ", "F1  ", true, false);

    public final MessageParameters messageParameters = new MessageParameters(this, "messageParameters", "F1_MIGR_TRANS_LOG_PARM        ");

    public final IdProperty<MigrationTransactionLog> id = new IdProperty<MigrationTransactionLog>(this, "F1_MIGR_TRANS_LOG             ", "F1T184P0    ", "F1  ");

    public final VersionProperty version = new VersionProperty(this, "F1_MIGR_TRANS_LOG             ");

    public final com.norritec.base.domain.migration.transaction.MigrationTransaction.EntityProperties lookOnMigrationTransaction() {
      return new com.norritec.base.domain.migration.transaction.MigrationTransaction.EntityProperties(migrationTransactionId);
    }

    /**
     * Must stay after every property it lists: instance fields initialize in textual order.
     */
    private final Property[] ALL_PROPERTIES = new Property[] { sequence, logDateTime, logEntryType, longDescription, migrationTransactionId, messageParameters, id, version };

    public static class ReferenceProperty extends ReferencePropertyValue {
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String tableName,
          String dbColumnName, String owner, boolean isPKForeignKeyProperty, boolean isOptionalForeignKeyProperty) {
        super(propertyHolder, propertyName, tableName, dbColumnName, owner, isPKForeignKeyProperty,
            isOptionalForeignKeyProperty);
      }

      public ReferencePropertyValue getOldValue() {
        if (this.oldValue == null) {
          this.oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
              getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return this.oldValue;
      }

      public Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }

      @Override
      public boolean isOldVersion() {
        return false;
      }

      @Override
      public boolean isNewVersion() {
        return true;
      }
    }

    public static class ReferencePropertyValue extends ManyToOnePropertyValue<MigrationTransactionLog> {

      public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName,
          String dbColumnName, String owner, boolean isPKForeignKeyProperty, boolean isOptionalForeignKeyProperty) {
        super(propertyHolder, propertyName, tableName, dbColumnName, owner, isPKForeignKeyProperty,
            isOptionalForeignKeyProperty);
      }

      public Condition isEqualTo(ReferencePropertyValue property) {
        return privateEqualTo(property);
      }

      public Condition isEqualTo(MigrationTransactionLog_Id value) {
        return privateEqualTo(value);
      }

      @Override
      public String getReferencedTableName() {
        return "F1_MIGR_TRANS_LOG";
      }
    }
  }
}
