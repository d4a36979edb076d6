package com.norritec.base.domain.common.fileIntegrationRecord;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.FileIntegrationRecordSystemEventLookup;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * Algorithms attached to file integration record.
 */
public interface FileIntegrationRecordAlgorithm extends CompositeKeyedBusinessEntity<FileIntegrationRecordAlgorithm>, 
    OwnedChildEntity<FileIntegrationRecordAlgorithm>, SystemData, Versioned {
  /**
   * Shared root metadata instance, implicitly static and final as an interface field.
   */
  EntityProperties properties = new EntityProperties();
  
  FileIntegrationRecordAlgorithm_Id getId();
  
  /**
   * @return primary key field
   */
  FileIntegrationRecord fetchIdFileIntegrationRecord();

  /**
   * @return primary key field
   */
  Algorithm fetchIdAlgorithm();

  /**
   * @return primary key field
   */
  FileIntegrationRecordSystemEventLookup fetchIdFileIntegrationRecordSystemEvent();

  /**
   * @return primary key field
   */
  BigInteger fetchIdSequence();

  /**
   * @return the customizationOwner
   */
  CustomizationOwnerLookup getCustomizationOwner();

  public FileIntegrationRecordAlgorithm_DTO getDTO();

  /**
   * Static inner class which holds the metadata describing the child collections and
   *  reference properties for the <code>FileIntegrationRecordAlgorithm</code> business entity.
   * 
   */
  public static class EntityProperties extends PropertyHolder<FileIntegrationRecordAlgorithm> {
    public EntityProperties(Property<FileIntegrationRecordAlgorithm> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * Used only for the shared root instance, which has no referencing property.
     */
    private EntityProperties() {
      super(null);
    }

    public String getEntityName() {
      return "fileIntegrationRecordAlgorithm";
    }

    /**
     * Returns a copy, so the shared array cannot be altered by callers.
     */
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    /**
     * Identifies the Owner of the record. This will indicate whether the record is system
     *  supplied.
     */
    public final LookupProperty<CustomizationOwnerLookup> customizationOwner;

    /**
     * A file integration record algorithm is uniquely identified by the ID.
     */
    public final IdProperty<FileIntegrationRecordAlgorithm> id;

    /**
     * The events to be processed.
     */
    public final LookupProperty<FileIntegrationRecordSystemEventLookup> fileIntegrationRecordSystemEvent;

    /**
     * This field holds the value that defines the sequence ID.
     */
    public final IntegerProperty sequence;

    /**
     * Enter the parent File Integration Record.
     */
    public final FileIntegrationRecord.EntityProperties.ReferenceProperty fileIntegrationRecordId;

    /**
     * The algorithm type and parameters.
     */
    public final Algorithm.EntityProperties.ReferenceProperty algorithmId;

    /**
     * The system increments a version number by one when data in the row is changed. The system
     *  uses this number to establish data concurrency and control updates from multiple users.
     */
    public final VersionProperty version;

    /**
     * Navigates to the parent record through fileIntegrationRecordId, which is part of this
     * entity's key.
     */
    public final FileIntegrationRecord.EntityProperties lookOnParentFileIntegrationRecord() {
      return new FileIntegrationRecord.EntityProperties(this.fileIntegrationRecordId);
    }

    public final Algorithm.EntityProperties lookOnParentAlgorithm() {
      return new Algorithm.EntityProperties(this.algorithmId);
    }

    {
      // Initializers run in textual order, so this block must stay above ALL_PROPERTIES, or the
      // array would hold nulls.
      this.customizationOwner = new LookupProperty(new SinglePropertyStaticMetadata(this, "customizationOwner", "F1_FILE_INT_REC_ALG           ", "OWNER_FLG                     ", false, 4, 0));

      this.id = new IdProperty(this, "F1_FILE_INT_REC_ALG           ", "F1C775P0    ", "F1  ");

      // Event, sequence, parent record and algorithm are all flagged as key parts, matching the
      // four fetchId methods.
      this.fileIntegrationRecordSystemEvent = new LookupProperty(new SinglePropertyStaticMetadata(this, "fileIntegrationRecordSystemEvent", "F1_FILE_INT_REC_ALG           ", "FILE_INT_REC_SEVT_FLG         ", true, 4, 0));

      this.sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "F1_FILE_INT_REC_ALG           ", "SEQ_NUM                       ", true, 3, 0));

      // isInPK is true and isOptional is false: every algorithm row needs a parent record, and
      // that record forms part of its key.
      this.fileIntegrationRecordId = new FileIntegrationRecord.EntityProperties.ReferenceProperty(this, "fileIntegrationRecordId", "F1_FILE_INT_REC_ALG           ", "F1C775R01   ", "F1  ", true, false);

      this.algorithmId = new Algorithm.EntityProperties.ReferenceProperty(this, "algorithmId", "F1_FILE_INT_REC_ALG           ", "F1C775R02   ", "F1  ", true, false);

      this.version = new VersionProperty(this, "F1_FILE_INT_REC_ALG           ");
    }

    /**
     * Must follow the initializer block. Entries appear in a different order from the field
     * declarations.
     */
    private final Property[] ALL_PROPERTIES = { this.customizationOwner, this.fileIntegrationRecordSystemEvent, this.sequence, this.fileIntegrationRecordId, this.algorithmId, this.id, this.version };

    /**
     * Static inner class which defines the metadata about a foreign key field 
     *  of the <code>FileIntegrationRecordAlgorithm</code> business entity.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Created lazily once with identical metadata and reused, so repeated wasChanged calls
       * compare against the same old value.
       */
      public ReferencePropertyValue getOldValue() {
        if (this.oldValue == null) {
          this.oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }

        return this.oldValue;
      }

      /**
       * True when the current reference differs from its value before the change.
       */
      public Condition wasChanged()
      {
        return isEqualTo(getOldValue()).not();
      }

      /**
       * This property represents the new value. The object from getOldValue inherits the base
       * behaviour instead.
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
     *  the <code>FileIntegrationRecordAlgorithm</code> business entity.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<FileIntegrationRecordAlgorithm> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Overloads compare against another reference property or against a specific id.
       */
      public Condition isEqualTo(FileIntegrationRecordAlgorithm.EntityProperties.ReferencePropertyValue other)
      {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(FileIntegrationRecordAlgorithm_Id id)
      {
        return privateEqualTo(id);
      }

      public String getReferencedTableName() {
        return "F1_FILE_INT_REC_ALG";
      }
    }
  }
}
