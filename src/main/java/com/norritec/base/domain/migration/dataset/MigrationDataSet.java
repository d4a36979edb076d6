package com.norritec.base.domain.migration.dataset;

import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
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
import com.norritec.base.api.lookup.BulkImportLookup;
import com.norritec.base.api.lookup.InsertOnlyLookup;
import com.norritec.base.api.lookup.RedactionOptionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.migration.request.MigrationRequest;
import com.norritec.base.domain.migration.request.MigrationRequest_Id;
import com.norritec.base.domain.migration.transaction.MigrationTransaction;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * A dataset included in a file. There is one parent for each dataset included in the file. There is
 * also one child for each table included in the dataset.
 */
public interface MigrationDataSet extends SimpleKeyedBusinessEntity<MigrationDataSet>,
    SessionManagedEntity, Versioned {

  /**
   * Shared root holder with no referencing property; queries on data sets start from these
   * properties.
   */
  public static final EntityProperties properties = new EntityProperties();

  public MigrationDataSet_Id getId();

  /**
   * Identifies the status of the object.<br>
   * <br>
   * Alias of the Status on the Business Object.
   *
   * @Length 12
   */
  public String getStatus();

  /**
   * Identifies the last update date time of the Status on the Business Object.
   */
  public DateTime getStatusDateTime();

  /**
   * Identifies the reason for the Status on the Business Object.
   *
   * @Length 30
   */
  public String getStatusReason();

  /**
   * Reference to an external system. Used to identify the referenced object in the originating
   * environment when populated.
   *
   * @Length 36
   */
  public String getExternalReferenceId();

  /**
   * References the system identifier or environment that the records are extracted from. Human
   * readable reference to the source environment.
   *
   * @Length 4000
   */
  public String getSourceEnvironmentReference();

  /**
   * The time when the dataset has been produced.
   */
  public DateTime getExportDateTime();

  /**
   * The time when the dataset has been compared to another dataset.
   */
  public DateTime getCompareDateTime();

  /**
   * The uploaded file name with the extension.
   *
   * @Length 500
   */
  public String getFileName();

  /**
   * The status that will be statused to when this data set is used to add records to the
   * application.
   *
   * @Length 12
   */
  public String getDefaultStatusForAdd();

  /**
   * The status that will be statused to when this data set is used to change records in the
   * application.
   *
   * @Length 12
   */
  public String getDefaultStatusForChange();

  /**
   * The date and time when this entity was created.
   */
  public DateTime getCreationDateTime();

  /** @Length 8 */
  public String getUser();

  /**
   * The maximum number of times that any automatic retry will occur for a failed transaction.
   */
  public BigInteger getTransactionRetryNumber();

  /**
   * The maximum number of times that any automatic retry will occur for a failed object.
   */
  public BigInteger getObjectRetryNumber();

  /**
   * Declared with length 1073741824 in its property metadata, so the data area is treated as
   * effectively unbounded text.
   */
  public String getBusinessObjectDataArea();

  public BigInteger getMigrationFileVersion();

  public BulkImportLookup getBulkImport();

  /**
   * Value set to true if redaction of objects must be considered when this data set is applied.
   */
  public RedactionOptionLookup getRedactionOption();

  public InsertOnlyLookup getInsertOnly();

  /** @Required */
  public BusinessObject getBusinessObject();

  /**
   * @Nullable
   */
  public MigrationRequest_Id getMigrationRequestId();

  public MigrationRequest fetchMigrationRequest();

  public MigrationDataSetAlgorithms getAlgorithms();

  public MigrationDataSetTableStructures getTableStructures();

  public MigrationDataSetLogs getLogs();

  @Override
  public MigrationDataSet_DTO getDTO();

  public Query<MigrationTransaction> getTransactions();

  public Query<MigrationTransaction> getTransactionsByStatus(String status);

  public Query<MigrationTransaction> getTransactionsToApply();

  public boolean hasTransactionsToApply();

  public boolean hasObjectsToApply();

  public boolean hasObjectsUnderReview();

  public boolean hasObjectsInStatus(String status);

  public boolean hasTransactionsInStatus(String status);

  public static class EntityProperties extends PropertyHolder<MigrationDataSet> {

    /**
     * Used when a data set is reached through another entity's reference, so conditions are built
     * relative to that reference.
     */
    public EntityProperties(Property<MigrationDataSet> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * Only for the static root holder; a null referencing property marks it as the starting
     * entity.
     */
    private EntityProperties() {
      super(null);
    }

    @Override
    public String getEntityName() {
      return "migrationDataSet";
    }

    @Override
    final public Property[] getAllProperties() {
      // Returns a copy so callers cannot replace or reorder entries of the shared array.
      return ALL_PROPERTIES.clone();
    }

    /**
     * Table and column names are padded with spaces to a fixed width; keep the padding when adding
     * properties so the metadata stays uniform. Length 12 matches the getter's documented length.
     */
    final public StringProperty status = new StringProperty(
        new SinglePropertyStaticMetadata(this, "status", "F1_MIGR_DATA_ST               ",
            "BO_STATUS_CD                  ", false, 12, 0));

    /**
     * Date-time columns are declared with length 26.
     */
    final public DateTimeProperty statusDateTime = new DateTimeProperty(
        new SinglePropertyStaticMetadata(this, "statusDateTime", "F1_MIGR_DATA_ST               ",
            "STATUS_UPD_DTTM               ", false, 26, 0));

    final public StringProperty statusReason = new StringProperty(
        new SinglePropertyStaticMetadata(this, "statusReason", "F1_MIGR_DATA_ST               ",
            "BO_STATUS_REASON_CD           ", false, 30, 0));

    final public StringProperty externalReferenceId = new StringProperty(
        new SinglePropertyStaticMetadata(this, "externalReferenceId", "F1_MIGR_DATA_ST               ",
            "EXT_REFERENCE_ID              ", false, 36, 0));

    final public StringProperty sourceEnvironmentReference = new StringProperty(
        new SinglePropertyStaticMetadata(this, "sourceEnvironmentReference",
            "F1_MIGR_DATA_ST               ", "SRC_ENV_REFERENCE             ", false, 4000, 0));

    final public DateTimeProperty exportDateTime = new DateTimeProperty(
        new SinglePropertyStaticMetadata(this, "exportDateTime", "F1_MIGR_DATA_ST               ",
            "EXPORT_DTTM                   ", false, 26, 0));

    final public DateTimeProperty compareDateTime = new DateTimeProperty(
        new SinglePropertyStaticMetadata(this, "compareDateTime", "F1_MIGR_DATA_ST               ",
            "COMPARE_DTTM                  ", false, 26, 0));

    final public StringProperty fileName = new StringProperty(
        new SinglePropertyStaticMetadata(this, "fileName", "F1_MIGR_DATA_ST               ",
            "MIGR_FILENAME                 ", false, 500, 0));

    final public StringProperty defaultStatusForAdd = new StringProperty(
        new SinglePropertyStaticMetadata(this, "defaultStatusForAdd", "F1_MIGR_DATA_ST               ",
            "ADD_BO_STATUS_CD              ", false, 12, 0));

    final public StringProperty defaultStatusForChange = new StringProperty(
        new SinglePropertyStaticMetadata(this, "defaultStatusForChange", "F1_MIGR_DATA_ST               ",
            "CHG_BO_STATUS_CD              ", false, 12, 0));

    final public DateTimeProperty creationDateTime = new DateTimeProperty(
        new SinglePropertyStaticMetadata(this, "creationDateTime", "F1_MIGR_DATA_ST               ",
            "CRE_DTTM                      ", false, 26, 0));

    final public StringProperty user = new StringProperty(
        new SinglePropertyStaticMetadata(this, "user", "F1_MIGR_DATA_ST               ",
            "USER_ID                       ", false, 8, 0));

    /**
     * Declared with length 3 even though the getter exposes a BigInteger; values wider than the
     * column cannot be stored.
     */
    final public IntegerProperty transactionRetryNumber = new IntegerProperty(
        new SinglePropertyStaticMetadata(this, "transactionRetryNumber", "F1_MIGR_DATA_ST               ",
            "TRANS_RETRY_NBR               ", false, 3, 0));

    final public IntegerProperty objectRetryNumber = new IntegerProperty(
        new SinglePropertyStaticMetadata(this, "objectRetryNumber", "F1_MIGR_DATA_ST               ",
            "OBJ_RETRY_NBR                 ", false, 3, 0));

    /**
     * 1073741824 is 2^30, the largest length used here.
     */
    final public StringProperty businessObjectDataArea = new StringProperty(
        new SinglePropertyStaticMetadata(this, "businessObjectDataArea", "F1_MIGR_DATA_ST               ",
            "BO_DATA_AREA                  ", false, 1073741824, 0));

    /**
     * Length 2 bounds the file version number stored per data set.
     */
    final public IntegerProperty migrationFileVersion = new IntegerProperty(
        new SinglePropertyStaticMetadata(this, "migrationFileVersion", "F1_MIGR_DATA_ST               ",
            "MIGR_FILEVERSION              ", false, 2, 0));

    /**
     * Lookup flags are stored in four-character columns.
     */
    final public LookupProperty<BulkImportLookup> bulkImport = new LookupProperty<BulkImportLookup>(
        new SinglePropertyStaticMetadata(this, "bulkImport", "F1_MIGR_DATA_ST               ",
            "BULK_IMPORT_FLG               ", false, 4, 0));

    final public LookupProperty<RedactionOptionLookup> redactionOption = new LookupProperty<RedactionOptionLookup>(
        new SinglePropertyStaticMetadata(this, "redactionOption", "F1_MIGR_DATA_ST               ",
            "REDACT_OPT_FLG                ", false, 4, 0));

    final public LookupProperty<InsertOnlyLookup> insertOnly = new LookupProperty<InsertOnlyLookup>(
        new SinglePropertyStaticMetadata(this, "insertOnly", "F1_MIGR_DATA_ST               ",
            "INSERT_ONLY_FLG               ", false, 4, 0));

    /**
     * @Required
     */
    final public BusinessObject.EntityProperties.ReferenceProperty businessObjectId = new BusinessObject.EntityProperties.ReferenceProperty(
        this, "businessObjectId", "F1_MIGR_DATA_ST               ", "F1T182R01   ", "F1  ", false, false);

    /**
     * @Nullable
     */
    final public MigrationRequest.EntityProperties.ReferenceProperty migrationRequestId = new MigrationRequest.EntityProperties.ReferenceProperty(
        this, "migrationRequestId", "F1_MIGR_DATA_ST               ", "F1T182R02   ", "F1  ", false, true);

    /**
     * Each child collection lives in its own table; the algorithm rows use this data set's id as
     * part of their key.
     */
    final public Algorithms algorithms = new Algorithms(this, "algorithms",
        "F1_MIGR_DATA_ST_ALG           ");

    final public TableStructures tableStructures = new TableStructures(this, "tableStructures",
        "F1_MIGR_DATA_ST_TBL           ");

    final public Logs logs = new Logs(this, "logs", "F1_MIGR_DATA_ST_LOG           ");

    /**
     * Primary key of the data set table; the child tables reference it.
     */
    final public IdProperty<MigrationDataSet> id = new IdProperty<MigrationDataSet>(this,
        "F1_MIGR_DATA_ST               ", "F1T182P0    ", "F1  ");

    /**
     * Version column of the same table, needed because the entity is Versioned.
     */
    final public VersionProperty version = new VersionProperty(this, "F1_MIGR_DATA_ST               ");

    /**
     * Each call returns a new holder rooted at the business object reference, so conditions can
     * reach that object's properties.
     */
    final public BusinessObject.EntityProperties lookOnBusinessObject() {
      return new BusinessObject.EntityProperties(businessObjectId);
    }

    final public MigrationRequest.EntityProperties lookOnMigrationRequest() {
      return new MigrationRequest.EntityProperties(migrationRequestId);
    }

    /**
     * Instance fields initialize in textual order, so this array must stay after every property it
     * lists or those entries would be null. The order here differs from declaration order, with
     * migrationRequestId listed late.
     */
    final private Property[] ALL_PROPERTIES = {
      status, statusDateTime, statusReason, externalReferenceId,
      sourceEnvironmentReference, exportDateTime, compareDateTime, fileName,
      defaultStatusForAdd, defaultStatusForChange, creationDateTime, user,
      transactionRetryNumber, objectRetryNumber, businessObjectDataArea,
      migrationFileVersion, bulkImport, redactionOption, insertOnly,
      businessObjectId, algorithms, tableStructures, logs, migrationRequestId, id,
      version};

    /**
     * Links the collection to the child entity's shared holder, so child conditions use the same
     * metadata everywhere.
     */
    public static class TableStructures extends ChildCollectionProperty {
      TableStructures(PropertyHolder propertyHolder, String propertyName, String tableName) {
        super(propertyHolder, propertyName, tableName);
      }

      public MigrationDataSetTable.EntityProperties childProperties() {
        return MigrationDataSetTable.properties;
      }

      @Override
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    public static class Logs extends ChildCollectionProperty {
      Logs(PropertyHolder propertyHolder, String propertyName, String tableName) {
        super(propertyHolder, propertyName, tableName);
      }

      public MigrationDataSetLog.EntityProperties childProperties() {
        return MigrationDataSetLog.properties;
      }

      @Override
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    public static class Algorithms extends ChildCollectionProperty {
      Algorithms(PropertyHolder propertyHolder, String propertyName, String tableName) {
        super(propertyHolder, propertyName, tableName);
      }

      public MigrationDataSetAlgorithm.EntityProperties childProperties() {
        return MigrationDataSetAlgorithm.properties;
      }

      @Override
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    /**
     * Used by other entities to point at a data set; MigrationDataSetAlgorithm declares its
     * migrationDataSetId this way, as a non-nullable key.
     */
    public static class ReferenceProperty
        extends
          ReferencePropertyValue {
      public ReferenceProperty(PropertyHolder propertyHolder, String propertyName,
          String tableName, String fieldName, String fieldLevel, boolean isKey, boolean nullable) {
        super(propertyHolder, propertyName, tableName, fieldName, fieldLevel, isKey, nullable);
      }

      /**
       * Created on the first call to getOldValue and reused afterwards.
       */
      private ReferencePropertyValue oldValue;

      /**
       * The old value carries the same table, column, owner, key and nullable settings, so
       * comparing it with this property compares the same column before and after a change.
       */
      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(),
              getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(),
              isOptionalFKProperty());
        }
        return oldValue;
      }

      /**
       * Holds when the current reference differs from its old value.
       */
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

    /**
     * Many-to-one value pointing at F1_MIGR_DATA_ST, offering equality against another reference
     * or a data set id.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<MigrationDataSet> {
      public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName,
          String tableName, String fieldName, String fieldLevel, boolean isKey,
          boolean nullable) {
        super(propertyHolder, propertyName, tableName, fieldName, fieldLevel, isKey,
            nullable);
      }

      /**
       * Generates a condition that compares the referencing value to the given value.
       *
       * @param value - the entity whose reference will be compared to this value.
       * @return the new condition.
       */
      public Condition isEqualTo(ReferencePropertyValue value) {
        return privateEqualTo(value);
      }

      /**
       * Generates a condition that compares the referencing value to the given id of the entity,
       * which will be converted to a direct reference to the entity using it's id.
       *
       * @param id - the id of the entity which will be used in the database query.
       * @return the new condition.
       */
      public Condition isEqualTo(MigrationDataSet_Id id) {
        return privateEqualTo(id);
      }

      @Override
      public String getReferencedTableName() {
        // Unpadded, unlike the table names passed to the property metadata.
        return "F1_MIGR_DATA_ST";
      }
    }
  }

}
