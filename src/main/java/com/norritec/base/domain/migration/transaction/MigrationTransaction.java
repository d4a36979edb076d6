/*
 * Declares the read side of a migration transaction. That covers its status fields, five primary
 * key value strings, two retry counters, and references to a data set, business object,
 * maintenance object and migration plan, along with its logs, its migration objects and operations
 * on the objects to apply. The nested EntityProperties describes the same record as property
 * objects bound to table F1_MIGR_TRANS: one per column, plus the child log collection, the id and
 * the version. The static properties field is the root holder, and each lookOn method starts a new
 * holder for a referenced entity through the matching reference property. ReferenceProperty and
 * ReferencePropertyValue let other holders point at a migration transaction and compare or
 * change-test that reference.
 */
package com.norritec.base.domain.migration.transaction;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * A migration transaction (F1_MIGR_TRANS): the migration objects of a data set that are applied together.
 */
@SuppressWarnings("serial")
public interface MigrationTransaction extends SimpleKeyedBusinessEntity<MigrationTransaction>, com.norritec.base.api.SessionManagedEntity, Versioned {

  /**
   * Root holder with no referencing property; the lookOn methods give holders reached through a
   * reference.
   */
  public static final EntityProperties properties = new EntityProperties();

  public MigrationTransaction_Id getId();

  public String getStatus();

  public com.norritec.base.api.datatypes.DateTime getStatusDateTime();

  public String getStatusReason();

  public String getPrimaryKeyValue1();

  public String getPrimaryKeyValue2();

  public String getPrimaryKeyValue3();

  public String getPrimaryKeyValue4();

  public String getPrimaryKeyValue5();

  public java.math.BigInteger getRetryIterationNumber();

  public java.math.BigInteger getTransactionRetryNumber();

  public com.norritec.base.domain.migration.dataset.MigrationDataSet getMigrationDataSet();

  public com.norritec.base.domain.common.businessObject.BusinessObject getBusinessObject();

  public com.norritec.base.domain.common.maintenanceObject.MaintenanceObject getMaintenanceObject();

  public com.norritec.base.domain.migration.plan.MigrationPlan_Id getMigrationPlanId();

  public com.norritec.base.domain.migration.plan.MigrationPlan fetchMigrationPlan();

  public MigrationTransactionLogs getLogs();

  public MigrationTransaction_DTO getDTO();

  public java.util.List<String> getPKValueStrings();

  public java.util.Collection<com.norritec.base.domain.migration.object.MigrationObject> getMigrationObjects();

  public com.norritec.base.api.Query<com.norritec.base.domain.migration.object.MigrationObject> getMigrationObjectsToApply();

  public boolean hasObjectsInStatus(String status);

  public boolean hasApplyableObjects();

  public void addLogEntry(com.norritec.shared.common.ServerMessage message,
      com.norritec.base.domain.migration.object.MigrationObject migrationObject,
      com.norritec.base.domain.common.characteristicType.CharacteristicType characteristicType);

  public void initializeOverlappingTableSetForApply();

  public void freeOverlappingTableSetForApply();

  public boolean shouldExecuteSQLStmt(com.norritec.base.domain.database.table.Table_Id tableId, String sqlStatement);

  /**
   * Each instance is bound to one referencing property, which is null for the root. The property
   * fields below are created per instance with this holder as their owner, so every lookOn holder
   * gets its own set.
   */
  public static class EntityProperties extends PropertyHolder<MigrationTransaction> {

    /**
     * Builds a holder reached through referencingProperty, the same way the lookOn methods below
     * build holders for the entities this one references.
     */
    public EntityProperties(Property<MigrationTransaction> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * Private, so outside code can only build holders that have a referencing property.
     */
    private EntityProperties() {
      super(null);
    }

    @Override
    public String getEntityName() {
      return "migrationTransaction";
    }

    @Override
    public final Property[] getAllProperties() {
      // Returns a copy of the 17 properties in declaration order, so callers cannot reorder or
      // replace entries of the shared array.
      return ALL_PROPERTIES.clone();
    }

    /**
     * Describes the logs child collection. Its child holder is the log entity's static root
     * holder, not one tied to this holder.
     */
    public static class Logs extends ChildCollectionProperty {
      Logs(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }

      /**
       * Returns MigrationTransactionLog's shared static holder; getAbstractChildProperties exposes
       * the same object without the specific type.
       */
      public MigrationTransactionLog.EntityProperties childProperties() {
        return MigrationTransactionLog.properties;
      }

      @Override
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    /**
     * Each column property records its holder, property name, table and column, with the table and
     * column names passed blank-padded to fixed widths.
     */
    public final StringProperty status = new StringProperty(new SinglePropertyStaticMetadata(this, "status",
        "F1_MIGR_TRANS                 ", "BO_STATUS_CD                  ", false, 12, 0));

    public final DateTimeProperty statusDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "statusDateTime",
        "F1_MIGR_TRANS                 ", "STATUS_UPD_DTTM               ", false, 26, 0));

    public final StringProperty statusReason = new StringProperty(new SinglePropertyStaticMetadata(this, "statusReason",
        "F1_MIGR_TRANS                 ", "BO_STATUS_REASON_CD           ", false, 30, 0));

    public final StringProperty primaryKeyValue1 = new StringProperty(new SinglePropertyStaticMetadata(this, "primaryKeyValue1",
        "F1_MIGR_TRANS                 ", "PK_VALUE1                     ", false, 254, 0));

    public final StringProperty primaryKeyValue2 = new StringProperty(new SinglePropertyStaticMetadata(this, "primaryKeyValue2",
        "F1_MIGR_TRANS                 ", "PK_VALUE2                     ", false, 254, 0));

    public final StringProperty primaryKeyValue3 = new StringProperty(new SinglePropertyStaticMetadata(this, "primaryKeyValue3",
        "F1_MIGR_TRANS                 ", "PK_VALUE3                     ", false, 254, 0));

    public final StringProperty primaryKeyValue4 = new StringProperty(new SinglePropertyStaticMetadata(this, "primaryKeyValue4",
        "F1_MIGR_TRANS                 ", "PK_VALUE4                     ", false, 254, 0));

    public final StringProperty primaryKeyValue5 = new StringProperty(new SinglePropertyStaticMetadata(this, "primaryKeyValue5",
        "F1_MIGR_TRANS                 ", "PK_VALUE5                     ", false, 254, 0));

    public final IntegerProperty retryIterationNumber = new IntegerProperty(new SinglePropertyStaticMetadata(this, "retryIterationNumber",
        "F1_MIGR_TRANS                 ", "RETRY_ITERATION_NBR           ", false, 5, 0));

    public final IntegerProperty transactionRetryNumber = new IntegerProperty(new SinglePropertyStaticMetadata(this, "transactionRetryNumber",
        "F1_MIGR_TRANS                 ", "TRANS_RETRY_NBR               ", false, 5, 0));

    /**
     * The reference properties take their types from the referenced entities' EntityProperties,
     * and the lookOn methods below reuse them as the referencing property of new holders.
     */
    public final com.norritec.base.domain.migration.dataset.MigrationDataSet.EntityProperties.ReferenceProperty migrationDataSetId = new com.norritec.base.domain.migration.dataset.MigrationDataSet.EntityProperties.ReferenceProperty(this,
        "migrationDataSetId", "F1_MIGR_TRANS                 ", "F1T183R01   ", "F1  ", false, false);

    public final com.norritec.base.domain.common.businessObject.BusinessObject.EntityProperties.ReferenceProperty businessObjectId = new com.norritec.base.domain.common.businessObject.BusinessObject.EntityProperties.ReferenceProperty(this,
        "businessObjectId", "F1_MIGR_TRANS                 ", "F1T183R02   ", "F1  ", false, false);

    public final com.norritec.base.domain.common.maintenanceObject.MaintenanceObject.EntityProperties.ReferenceProperty maintenanceObjectId = new com.norritec.base.domain.common.maintenanceObject.MaintenanceObject.EntityProperties.ReferenceProperty(this,
        "maintenanceObjectId", "F1_MIGR_TRANS                 ", "F1T183R03   ", "F1  ", false, false);

    /**
     * The only reference created with true as its last argument; the other three pass false there.
     */
    public final com.norritec.base.domain.migration.plan.MigrationPlan.EntityProperties.ReferenceProperty migrationPlanId = new com.norritec.base.domain.migration.plan.MigrationPlan.EntityProperties.ReferenceProperty(this,
        "migrationPlanId", "F1_MIGR_TRANS                 ", "F1T183R04   ", "F1  ", false, true);

    /**
     * Logs names the child table F1_MIGR_TRANS_LOG instead of this entity's table.
     */
    public final Logs logs = new Logs(this, "logs", "F1_MIGR_TRANS_LOG             ");

    /**
     * The id and version properties are tied to the same table as the column properties above.
     */
    public final IdProperty<MigrationTransaction> id = new IdProperty<MigrationTransaction>(this, "F1_MIGR_TRANS                 ", "F1T183P0    ", "F1  ");

    public final VersionProperty version = new VersionProperty(this, "F1_MIGR_TRANS                 ");

    /**
     * Each call returns a new holder and nothing is cached, so callers that need the same holder
     * twice should keep the result.
     */
    public final com.norritec.base.domain.migration.dataset.MigrationDataSet.EntityProperties lookOnMigrationDataSet() {
      return new com.norritec.base.domain.migration.dataset.MigrationDataSet.EntityProperties(migrationDataSetId);
    }

    public final com.norritec.base.domain.common.businessObject.BusinessObject.EntityProperties lookOnBusinessObject() {
      return new com.norritec.base.domain.common.businessObject.BusinessObject.EntityProperties(businessObjectId);
    }

    public final com.norritec.base.domain.common.maintenanceObject.MaintenanceObject.EntityProperties lookOnMaintenanceObject() {
      return new com.norritec.base.domain.common.maintenanceObject.MaintenanceObject.EntityProperties(maintenanceObjectId);
    }

    public final com.norritec.base.domain.migration.plan.MigrationPlan.EntityProperties lookOnMigrationPlan() {
      return new com.norritec.base.domain.migration.plan.MigrationPlan.EntityProperties(migrationPlanId);
    }

    /**
     * Must stay after every property it lists: instance fields initialize in textual order.
     */
    private final Property[] ALL_PROPERTIES = new Property[] { status, statusDateTime, statusReason, primaryKeyValue1, primaryKeyValue2, primaryKeyValue3, primaryKeyValue4, primaryKeyValue5, retryIterationNumber, transactionRetryNumber, migrationDataSetId, businessObjectId, maintenanceObjectId, migrationPlanId, logs, id, version };

    /**
     * A reference to a migration transaction as seen from another holder, standing for the current
     * value: isNewVersion is true and isOldVersion is false.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {
      /**
       * Built by getOldValue on its first call and reused after that.
       */
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String tableName,
          String dbColumnName, String owner, boolean isPKForeignKeyProperty, boolean isOptionalForeignKeyProperty) {
        super(propertyHolder, propertyName, tableName, dbColumnName, owner, isPKForeignKeyProperty,
            isOptionalForeignKeyProperty);
      }

      public ReferencePropertyValue getOldValue() {
        if (this.oldValue == null) {
          // Copies this property's holder, name, table, column, owner and both flags, so the old
          // value addresses the same column.
          this.oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
              getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return this.oldValue;
      }

      public Condition wasChanged() {
        // A change condition that is true when the current reference differs from the old one,
        // built by negating isEqualTo.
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

    /**
     * The value side of a many-to-one reference to MigrationTransaction; it supplies equality
     * conditions against another reference value or against a concrete key.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<MigrationTransaction> {

      public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName,
          String dbColumnName, String owner, boolean isPKForeignKeyProperty, boolean isOptionalForeignKeyProperty) {
        super(propertyHolder, propertyName, tableName, dbColumnName, owner, isPKForeignKeyProperty,
            isOptionalForeignKeyProperty);
      }

      /**
       * Used by wasChanged to compare the current reference with its old value.
       */
      public Condition isEqualTo(ReferencePropertyValue property) {
        return privateEqualTo(property);
      }

      /**
       * Builds a condition that the reference points at the given transaction key.
       */
      public Condition isEqualTo(MigrationTransaction_Id value) {
        return privateEqualTo(value);
      }

      @Override
      public String getReferencedTableName() {
        // Returns the plain table name, unlike the blank-padded names passed in the property
        // metadata.
        return "F1_MIGR_TRANS";
      }
    }
  }
}
