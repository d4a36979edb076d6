package com.norritec.base.domain.migration.object;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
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
import com.norritec.base.api.lookup.AlgorithmProcessingTypeLookup;
import com.norritec.base.api.lookup.MigrationObjectActionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.migration.dataset.MigrationDataSet;
import com.norritec.base.domain.migration.transaction.MigrationTransaction;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.base.support.migration.MOTableRowData;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;
import java.util.List;

/**
 * This represents table "F1_MIGR_OBJ".
 */
public interface MigrationObject extends SimpleKeyedBusinessEntity<MigrationObject>,
    SessionManagedEntity, Versioned {

  /**
   * Shared root holder built with the private constructor. It has no referencing property.
   */
  EntityProperties properties = new EntityProperties();

  /**
   * The unique identifier.
   */
  public MigrationObject_Id getId();
  
  /**
   * The status code of the migration object.
   */
  public String getStatus();
  
  /**
   * The date/time the status was last updated.
   */
  public DateTime getStatusDateTime();
  
  /**
   * The status reason code of the migration object.
   */
  public String getStatusReason();
  
  /**
   * The first primary key value of the object.
   */
  public String getPrimaryKeyValue1();
  
  /**
   * The second primary key value of the object.
   */
  public String getPrimaryKeyValue2();
  
  /**
   * The third primary key value of the object.
   */
  public String getPrimaryKeyValue3();
  
  /**
   * The fourth primary key value of the object.
   */
  public String getPrimaryKeyValue4();
  
  /**
   * The fifth primary key value of the object.
   */
  public String getPrimaryKeyValue5();
  
  /**
   * The table data of the object.
   */
  public String getTableStructure();
  
  /**
   * The object action flag used to determine what action to take while processing the object.
   */
  public MigrationObjectActionLookup getObjectAction();
  
  /**
   * The version of the object, used for validation purposes.
   */
  public BigInteger getObjectVersion();
  
  /**
   * The number of retry iterations.
   */
  public BigInteger getRetryIterationNumber();
  
  /**
   * The number of retries for processing this object.
   */
  public BigInteger getObjectRetryNumber();
  
  /**
   * Backed by the ENTITIES_CNT column.
   */
  public BigInteger getIncludedEntities();
  
  /**
   * The migration transaction this object belongs to.
   */
  public MigrationTransaction getMigrationTransaction();
  
  /**
   * The migration data set this object belongs to.
   */
  public MigrationDataSet getMigrationDataSet();
  
  /**
   * The business object of this migration object.
   */
  public BusinessObject getBusinessObject();
  
  /**
   * Stores the Business Object of MO specific for this object
   */
  public BusinessObject getObjectBoCode();
  
  /**
   * A reference to the maintenance object the data refers to.
   */
  public MaintenanceObject getMaintenanceObject();
  
  /**
   * This is a dependant collection of sql's that must be executed to complete the migration
   * for this object.
   */
  public MigrationObjectSqls getSqls();

  /**
   * This is a dependant collection of algorithms that must be executed to complete the migration
   * for this object.
   */
  public MigrationObjectAlgorithms getAlgorithms();

  /**
   * This is a dependant collection of data applicable to this object
   */
  public MigrationObjectDatas getDatas();

  /**
   * This is a dependant collection of logs for this object record
   */
  public MigrationObjectLogs getLogs();

  /**
   * Property metadata for F1_MIGR_OBJ. Table and column names carry trailing blanks to a fixed
   * width, so new entries should keep the same form.
   */
  public static class EntityProperties extends PropertyHolder<MigrationObject> {

    /**
     * Builds a holder reached through a reference property, as the lookOn methods do, so
     * conditions can follow a path into this entity.
     */
    public EntityProperties(Property<MigrationObject> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * Root holder with no referencing property, used only for the shared properties constant.
     */
    private EntityProperties() {
      super(null);
    }
    
    public String getEntityName() {
      return "migrationObject";
    }
    
    /**
     * Returns a copy so callers cannot replace or reorder entries in the shared array.
     */
    @Override
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }
    
    public final StringProperty status = new StringProperty(new SinglePropertyStaticMetadata(
        this, "status",
        "F1_MIGR_OBJ                   ", "BO_STATUS_CD                  ", false, 12, 0));
    public final DateTimeProperty statusDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(
        this, "statusDateTime",
        "F1_MIGR_OBJ                   ", "STATUS_UPD_DTTM               ", false, 26, 0));
    public final StringProperty statusReason = new StringProperty(new SinglePropertyStaticMetadata(
        this, "statusReason",
        "F1_MIGR_OBJ                   ", "BO_STATUS_REASON_CD           ", false, 30, 0));
    public final StringProperty primaryKeyValue1 = new StringProperty(new SinglePropertyStaticMetadata(
        this, "primaryKeyValue1",
        "F1_MIGR_OBJ                   ", "PK_VALUE1                     ", false, 254, 0));
    public final StringProperty primaryKeyValue2 = new StringProperty(new SinglePropertyStaticMetadata(
        this, "primaryKeyValue2",
        "F1_MIGR_OBJ                   ", "PK_VALUE2                     ", false, 254, 0));
    public final StringProperty primaryKeyValue3 = new StringProperty(new SinglePropertyStaticMetadata(
        this, "primaryKeyValue3",
        "F1_MIGR_OBJ                   ", "PK_VALUE3                     ", false, 254, 0));
    public final StringProperty primaryKeyValue4 = new StringProperty(new SinglePropertyStaticMetadata(
        this, "primaryKeyValue4",
        "F1_MIGR_OBJ                   ", "PK_VALUE4                     ", false, 254, 0));
    public final StringProperty primaryKeyValue5 = new StringProperty(new SinglePropertyStaticMetadata(
        this, "primaryKeyValue5",
        "F1_MIGR_OBJ                   ", "PK_VALUE5                     ", false, 254, 0));
    /**
     * Unlike the other string columns, TBL_DATA is declared with Integer.MAX_VALUE in the size
     * position rather than a fixed width.
     */
    public final StringProperty tableStructure = new StringProperty(new SinglePropertyStaticMetadata(
        this, "tableStructure",
        "F1_MIGR_OBJ                   ", "TBL_DATA                      ", false, Integer.MAX_VALUE, 0));
    public final LookupProperty<MigrationObjectActionLookup> objectAction = new LookupProperty<MigrationObjectActionLookup>(new SinglePropertyStaticMetadata(
        this, "objectAction",
        "F1_MIGR_OBJ                   ", "OBJ_ACT_FLG                   ", false, 4, 0));
    public final IntegerProperty objectVersion = new IntegerProperty(new SinglePropertyStaticMetadata(
        this, "objectVersion",
        "F1_MIGR_OBJ                   ", "OBJ_VERSION                   ", false, 5, 0));
    public final IntegerProperty retryIterationNumber = new IntegerProperty(new SinglePropertyStaticMetadata(
        this, "retryIterationNumber",
        "F1_MIGR_OBJ                   ", "RETRY_ITERATION_NBR           ", false, 3, 0));
    public final IntegerProperty objectRetryNumber = new IntegerProperty(new SinglePropertyStaticMetadata(
        this, "objectRetryNumber",
        "F1_MIGR_OBJ                   ", "OBJ_RETRY_NBR                 ", false, 3, 0));
    public final IntegerProperty includedEntities = new IntegerProperty(new SinglePropertyStaticMetadata(
        this, "includedEntities",
        "F1_MIGR_OBJ                   ", "ENTITIES_CNT                  ", false, 6, 0));
    /**
     * The two trailing flags are isInPK and isOptional. This reference is outside the key and is
     * not optional. The same holds for the other references below.
     */
    public final MigrationTransaction.EntityProperties.ReferenceProperty migrationTransactionId = new MigrationTransaction.EntityProperties.ReferenceProperty(
        this, 
        "migrationTransactionId", 
        "F1_MIGR_OBJ                   ",
        "F1T188R01   ",
        "F1  ", 
        false, 
        false);

    public final MigrationDataSet.EntityProperties.ReferenceProperty migrationDataSetId = new MigrationDataSet.EntityProperties.ReferenceProperty(
        this, 
        "migrationDataSetId", 
        "F1_MIGR_OBJ                   ",
        "F1T188R03   ",
        "F1  ", 
        false, 
        false);

    public final BusinessObject.EntityProperties.ReferenceProperty businessObjectId = new BusinessObject.EntityProperties.ReferenceProperty(
        this, 
        "businessObjectId", 
        "F1_MIGR_OBJ                   ",
        "F1T188R05   ",
        "F1  ", 
        false, 
        false);

    public final BusinessObject.EntityProperties.ReferenceProperty objectBoCodeId = new BusinessObject.EntityProperties.ReferenceProperty(
        this, 
        "objectBoCodeId", 
        "F1_MIGR_OBJ                   ",
        "F1T188R06   ",
        "F1  ", 
        false, 
        false);

    public final MaintenanceObject.EntityProperties.ReferenceProperty maintenanceObjectId = new MaintenanceObject.EntityProperties.ReferenceProperty(
        this, 
        "maintenanceObjectId", 
        "F1_MIGR_OBJ                   ",
        "F1T188R04   ",
        "F1  ", 
        false, 
        false);

    /**
     * Dependent child collections, each named with the table that holds its rows.
     */
    public final Sqls sqls = new Sqls(this, "sqls", "F1_MIGR_OBJ_SQL               ");
    public final Algorithms algorithms = new Algorithms(this, "algorithms", "F1_MIGR_OBJ_ALG               ");
    public final Datas datas = new Datas(this, "datas", "F1_MIGR_OBJ_DATA              ");
    public final Logs logs = new Logs(this, "logs", "F1_MIGR_OBJ_LOG               ");
    /**
     * Each call builds a new holder rooted at the reference, so conditions can reach properties of
     * the referenced transaction.
     */
    public final MigrationTransaction.EntityProperties lookOnMigrationTransaction(){ 
      return new MigrationTransaction.EntityProperties(migrationTransactionId);
    }

    public final MigrationDataSet.EntityProperties lookOnMigrationDataSet(){ 
      return new MigrationDataSet.EntityProperties(migrationDataSetId);
    }

    public final BusinessObject.EntityProperties lookOnBusinessObject(){ 
      return new BusinessObject.EntityProperties(businessObjectId);
    }

    public final BusinessObject.EntityProperties lookOnObjectBoCode(){ 
      return new BusinessObject.EntityProperties(objectBoCodeId);
    }

    public final MaintenanceObject.EntityProperties lookOnMaintenanceObject(){ 
      return new MaintenanceObject.EntityProperties(maintenanceObjectId);
    }

    /**
     * Simple key of F1_MIGR_OBJ.
     */
    public final IdProperty<MigrationObject> id = new IdProperty<MigrationObject>(this, "F1_MIGR_OBJ                   ",
      "F1T188P0    " , "F1  ");
    public final VersionProperty version = new VersionProperty(this, "F1_MIGR_OBJ                   ");
    
    /**
     * This must stay below every field it lists. Instance fields initialize in textual order, so
     * moving it higher would fill the array with nulls.
     */
    private final Property[] ALL_PROPERTIES = new Property[] { status, statusDateTime,
        statusReason, primaryKeyValue1, primaryKeyValue2, primaryKeyValue3, primaryKeyValue4,
        primaryKeyValue5, tableStructure, objectAction, objectVersion, retryIterationNumber,
        objectRetryNumber, includedEntities, migrationTransactionId, migrationDataSetId, businessObjectId,
        objectBoCodeId, maintenanceObjectId, sqls, algorithms, datas, logs, id, version };

    /**
     * The current-value side of a reference, used in change conditions. Its old-value counterpart
     * comes from getOldValue.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {
      public ReferenceProperty(
          PropertyHolder holder,
          String propertyName,
          String tableName,
          String dbName,
          String owner,
          boolean isInPK,
          boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Creates a condition that is true when the value of this property is changed.
       *
       * The comparison is based on the 'isEqualTo' condition defined on this property.
       */
      public Condition wasChanged() {
        // True when the current value differs from the old value. Equality follows isEqualTo.
        return this.isEqualTo(getOldValue()).not();
      }

      /**
       * Created on first use and then reused for the life of this property.
       */
      private ReferencePropertyValue oldValue;

      /**
       * Built from this property's own holder, name, table, database name and key and optional
       * flags. It is a plain ReferencePropertyValue, so it does not carry the version overrides
       * below.
       */
      public ReferencePropertyValue getOldValue() {
        if (oldValue == null)
          oldValue = new ReferencePropertyValue(getPropertyHolder(), this.getPropertyName(),
            this.getTableName(), this.getDbName(), this.getOwner(), this.isPKForeignKeyProperty(),
            this.isOptionalFKProperty());
        return oldValue;
      }

      /**
       * Always reports the new version. The paired old value is a separate object.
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
     * Reference to a migration object. The typed isEqualTo overloads only accept another reference
     * or an id of this entity.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<MigrationObject> {
      public ReferencePropertyValue(
          PropertyHolder holder,
          String propertyName,
          String tableName,
          String dbName,
          String owner,
          boolean isInPK,
          boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Creates a condition that is true when this reference property is equal to the given reference property.
       */
      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      /**
       * Creates a condition that is true when this reference property is equal to the given ID.
       */
      public Condition isEqualTo(MigrationObject_Id id) {
        return privateEqualTo(id);
      }

      /**
       * Returned without the trailing blanks used in the metadata strings.
       */
      @Override
      public String getReferencedTableName() {
        return "F1_MIGR_OBJ";
      }
    }

    /**
     * The constructor is package-private, so this collection is only created by the holder above.
     * childProperties returns the child entity's shared root holder.
     */
    public static class Sqls extends ChildCollectionProperty {
      Sqls(
        PropertyHolder holder,
        String propertyName,
        String tableName){
        super(holder, propertyName, tableName);
      }
      public MigrationObjectSql.EntityProperties childProperties() {
        return MigrationObjectSql.properties;
      }
      /**
       * Untyped view of the same child holder, for callers that work with PropertyHolder.
       */
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    public static class Algorithms extends ChildCollectionProperty {
      Algorithms(
        PropertyHolder holder,
        String propertyName,
        String tableName){
        super(holder, propertyName, tableName);
      }
      public MigrationObjectAlgorithm.EntityProperties childProperties() {
        return MigrationObjectAlgorithm.properties;
      }
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    public static class Datas extends ChildCollectionProperty {
      Datas(
        PropertyHolder holder,
        String propertyName,
        String tableName){
        super(holder, propertyName, tableName);
      }
      public MigrationObjectData.EntityProperties childProperties() {
        return MigrationObjectData.properties;
      }
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    public static class Logs extends ChildCollectionProperty {
      Logs(
        PropertyHolder holder,
        String propertyName,
        String tableName){
        super(holder, propertyName, tableName);
      }
      public MigrationObjectLog.EntityProperties childProperties() {
        return MigrationObjectLog.properties;
      }
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

  }
  
  public MigrationObject_DTO getDTO();
  
  public List<String> getPKValueStrings();

  public void validateObject();
  
  /**
  * Logs a migration message using the provided ServerMessage and characteristic type.
  *
  * @param idMsg the server message containing log information
  * @param charType the characteristic type ID associated with the log
  */
  public void logMigrationMessage(ServerMessage idMsg, CharacteristicType_Id charType);
  
  /**
  * Logs an exception message using the provided ServerMessage.
  *
  * @param idMsg the server message containing log information
  */
  public void logExceptionMessage(ServerMessage idMsg);

  public void validateObjectVersion(boolean isRunFromMainApp);
  
  public void executeSQLs(boolean isRunFromMainApp);
  public void executeAlgorithms();
  public MOTableRowData executePrecompareAlgorithms(MOTableRowData moRowDataIn, MOTableRowData moRowDataOut);

  public List<MigrationObjectAlgorithm> getAlgorithmsByType(AlgorithmProcessingTypeLookup processingType);

  
}
