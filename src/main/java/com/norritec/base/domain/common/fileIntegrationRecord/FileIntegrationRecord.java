package com.norritec.base.domain.common.fileIntegrationRecord;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.businessObject.SchemaInstance;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.changehandling.XMLTypeProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.FileIntegrationRecordStatusLookup;
import com.norritec.base.domain.batch.BatchParm;
import com.norritec.base.domain.batch.pluginDriven.BatchParameterHelper;
import com.norritec.base.domain.batch.pluginDriven.Field;
import com.norritec.base.domain.batch.pluginDriven.JobParms;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.dataArea.DataArea;
import com.norritec.base.domain.common.fileIntegrationType.FileIntegrationType;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;
import java.util.List;

import org.w3c.dom.Document;

/**
 * Records which are configured for File Integration.
 */
public interface FileIntegrationRecord extends CompositeKeyedBusinessEntity<FileIntegrationRecord>, 
    SessionManagedEntity, LocaleDependentBusinessEntity<FileIntegrationRecord>, SystemData, Versioned {
  /**
   * Shared root metadata instance. Fields of an interface are implicitly static and final.
   */
  EntityProperties properties = new EntityProperties();
  
  FileIntegrationRecord_Id getId();
  
  /**
   * @return primary key field
   */
  FileIntegrationType fetchIdFileIntegrationType();

  /**
   * @return primary key field
   */
  String fetchIdFileIntegrationRecordType();

  /**
   * Sequence of the parent record this record belongs to.
   * 
   * @return the parentSequence
   */
  BigInteger getParentSequence();

  /**
   * @return the customizationOwner
   */
  CustomizationOwnerLookup getCustomizationOwner();

  /**
   * 
   * @return the businessObjectXMLDataArea
   */
  Document getBusinessObjectXMLDataArea();

  /**
   * @return the sequence
   */
  BigInteger getSequence();

  /**
   * Identifies the root element of the record being processed.
   * 
   * @return the rootElement
   */
  String getRootElement();

  /**
   * Overall status of the record.
   * 
   * @return the fileIntegrationRecordStatus
   */
  FileIntegrationRecordStatusLookup getFileIntegrationRecordStatus();

  /**
   * @return the dataAreaId
   */
  DataArea getDataArea();

  /**
   * @return the businessObjectId
   */
  BusinessObject getBusinessObject();

  /**
   * @return the algorithms
   */
  FileIntegrationRecordAlgorithms getAlgorithms();

  public FileIntegrationRecord_DTO getDTO();

  public FileIntegrationRecord_Language fetchLanguageEntity();

  public String fetchLanguageDescription();

  public String fetchLanguageDetailDescription();

  List<FileIntegrationRecord> getActiveChildrenFileIntegrationRecords();

  List<FileIntegrationRecord> getChildrenFileIntegrationRecords();

  List<SchemaInstance> executeExtractAlgorithm(List<BatchParm> incomingBatchParm,
      BatchParameterHelper incomingBatchParameterHelper, List<SchemaInstance> schemaInstanceList,
      JobParms outputJobParms, List<Field> fields, Bool hasParentProcessed, Bool careAboutExistingRow);

  /**
   * Static inner class which holds the metadata describing the child collections and
   *  reference properties for the <code>FileIntegrationRecord</code> business entity.
   * 
   */
  public static class EntityProperties extends PropertyHolder<FileIntegrationRecord> {
    public EntityProperties(Property<FileIntegrationRecord> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * Used only for the shared root instance, which has no referencing property.
     */
    private EntityProperties() {
      super(null);
    }

    public String getEntityName() {
      return "fileIntegrationRecord";
    }

    /**
     * Returns a copy, so callers cannot replace entries in the shared array.
     */
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    /**
     * Sequence of the parent record this record belongs to.
     */
    public final IntegerProperty parentSequence;

    /**
     * Identifies the Owner of the record. This will indicate whether the record is system
     *  supplied.
     */
    public final LookupProperty<CustomizationOwnerLookup> customizationOwner;

    /**
     * XML data area of the business object.
     */
    public final XMLTypeProperty businessObjectXMLDataArea;

    /**
     * Number identifying the record.
     */
    public final IntegerProperty sequence;

    /**
     * Identifies the root element of the record being processed.
     */
    public final StringProperty rootElement;

    /**
     * Overall status of the record.
     */
    public final LookupProperty<FileIntegrationRecordStatusLookup> fileIntegrationRecordStatus;

    /**
     * Selects the data area used to solicit information for this record.
     */
    public final DataArea.EntityProperties.ReferenceProperty dataAreaId;

    /**
     * Select the business object used to solicit information for this record.
     */
    public final BusinessObject.EntityProperties.ReferenceProperty businessObjectId;

    /**
     * A brief description of the record.
     */
    public final StringProperty languageDescription;

    /**
     * A detailed description of the record.
     */
    public final StringProperty languageDetailDescription;

    /**
     * The algorithms attached to the record.
     */
    public final Algorithms algorithms;

    /**
     * Identifier of the record.
     */
    public final IdProperty<FileIntegrationRecord> id;

    /**
     * Code identifying the record within its file integration type.
     */
    public final StringProperty fileIntegrationRecordType;

    /**
     * Identifies the parent file integration type of each record.
     */
    public final FileIntegrationType.EntityProperties.ReferenceProperty fileIntegrationTypeId;

    /**
     * The system increments a version number by one when data in the row is changed. The system
     *  uses this number to establish data concurrency and control updates from multiple users.
     */
    public final VersionProperty version;

    /**
     * Each call builds a new holder scoped through dataAreaId, for navigating to the data area's
     * properties.
     */
    public final DataArea.EntityProperties lookOnDataArea() {
      return new DataArea.EntityProperties(this.dataAreaId);
    }

    public final BusinessObject.EntityProperties lookOnBusinessObject() {
      return new BusinessObject.EntityProperties(this.businessObjectId);
    }

    /**
     * Navigates to the parent type through the key reference fileIntegrationTypeId.
     */
    public final FileIntegrationType.EntityProperties lookOnParentFileIntegrationType() {
      return new FileIntegrationType.EntityProperties(this.fileIntegrationTypeId);
    }

    {
      // Java runs instance initializer blocks and field initializers in textual order. This block
      // must therefore stay above ALL_PROPERTIES, or that array would capture null entries.
      this.parentSequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "parentSequence", "F1_FILE_INT_REC               ", "PRNT_SEQ                      ", false, 5, 0));

      this.customizationOwner = new LookupProperty(new SinglePropertyStaticMetadata(this, "customizationOwner", "F1_FILE_INT_REC               ", "OWNER_FLG                     ", false, 4, 0));

      this.businessObjectXMLDataArea = new XMLTypeProperty(new SinglePropertyStaticMetadata(this, "businessObjectXMLDataArea", "F1_FILE_INT_REC               ", "BO_XML_DATA_AREA              ", false, 1073741824, 0));

      this.sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "F1_FILE_INT_REC               ", "SEQNO                         ", false, 5, 0));

      this.rootElement = new StringProperty(new SinglePropertyStaticMetadata(this, "rootElement", "F1_FILE_INT_REC               ", "ROOT_ELEM                     ", false, 100, 0));

      this.fileIntegrationRecordStatus = new LookupProperty(new SinglePropertyStaticMetadata(this, "fileIntegrationRecordStatus", "F1_FILE_INT_REC               ", "FILE_INT_REC_STATUS_FLG       ", false, 4, 0));

      this.dataAreaId = new DataArea.EntityProperties.ReferenceProperty(this, "dataAreaId", "F1_FILE_INT_REC               ", "F1C773R03   ", "F1  ", false, false);

      this.businessObjectId = new BusinessObject.EntityProperties.ReferenceProperty(this, "businessObjectId", "F1_FILE_INT_REC               ", "F1C773R01   ", "F1  ", false, false);

      // Both description properties sit on the language table rather than the main table. Only
      // these two take the extra trailing true argument.
      this.languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "languageDescription", "F1_FILE_INT_REC_L             ", "DESCR100                      ", false, 100, 0, true));

      this.languageDetailDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "languageDetailDescription", "F1_FILE_INT_REC_L             ", "DESCR4000                     ", false, 4000, 0, true));

      this.algorithms = new Algorithms(this, "algorithms", "F1_FILE_INT_REC_ALG           ");

      this.id = new IdProperty(this, "F1_FILE_INT_REC               ", "F1C773P0    ", "F1  ");

      // Flagged true, matching fetchIdFileIntegrationRecordType, which is declared as a primary
      // key field.
      this.fileIntegrationRecordType = new StringProperty(new SinglePropertyStaticMetadata(this, "fileIntegrationRecordType", "F1_FILE_INT_REC               ", "FILE_INT_REC_CD               ", true, 30, 0));

      // Part of the key and not optional, matching fetchIdFileIntegrationType.
      this.fileIntegrationTypeId = new FileIntegrationType.EntityProperties.ReferenceProperty(this, "fileIntegrationTypeId", "F1_FILE_INT_REC               ", "F1C773R02   ", "F1  ", true, false);

      this.version = new VersionProperty(this, "F1_FILE_INT_REC               ");
    }

    /**
     * Must come after the initializer block above. The listing order here differs from the
     * declaration order for id and fileIntegrationRecordType.
     */
    private final Property[] ALL_PROPERTIES = { this.parentSequence, this.customizationOwner, this.businessObjectXMLDataArea, this.sequence, this.rootElement, this.fileIntegrationRecordStatus, this.dataAreaId, this.businessObjectId, this.languageDescription, this.languageDetailDescription, this.algorithms, this.fileIntegrationRecordType, this.fileIntegrationTypeId, this.id, this.version };

    /**
     * Static inner class which holds the metadata describing the child collections of the 
     *  <code>FileIntegrationRecord</code> business entity.
     */
    public static class Algorithms extends ChildCollectionProperty {
      /**
       * Package-private, so only this metadata class creates the collection property.
       */
      Algorithms(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }

      /**
       * Returns the child entity's shared root metadata, not a holder scoped through this
       * collection.
       */
      public FileIntegrationRecordAlgorithm.EntityProperties childProperties() {
        return FileIntegrationRecordAlgorithm.properties;
      }

      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    /**
     * Static inner class which defines the metadata about a foreign key field 
     *  of the <code>FileIntegrationRecord</code> business entity.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Built lazily once from this property's own metadata, then reused by every wasChanged call.
       */
      public ReferencePropertyValue getOldValue() {
        if (this.oldValue == null) {
          this.oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }

        return this.oldValue;
      }

      /**
       * True when the current reference differs from the value held before the change.
       */
      public Condition wasChanged()
      {
        return isEqualTo(getOldValue()).not();
      }

      /**
       * This object stands for the new value. The companion returned by getOldValue is a plain
       * ReferencePropertyValue without these overrides.
       */
      public boolean isOldVersion()
      {
        return false;
      }

      public boolean isNewVersion()
      {
        return true;
      }
    }

    /**
     * Static inner class which defines the metadata about a reference to 
     *  the <code>FileIntegrationRecord</code> business entity.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<FileIntegrationRecord> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * One overload compares against another reference property, the other against a fixed id.
       */
      public Condition isEqualTo(FileIntegrationRecord.EntityProperties.ReferencePropertyValue other)
      {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(FileIntegrationRecord_Id id)
      {
        return privateEqualTo(id);
      }

      /**
       * Unpadded table name, unlike the space-padded names passed to the metadata constructors.
       */
      public String getReferencedTableName() {
        return "F1_FILE_INT_REC";
      }
    }
  }
}
