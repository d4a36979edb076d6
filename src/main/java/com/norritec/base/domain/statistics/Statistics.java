/*
 * Declares the read-side contract of a statistics entity: getters for its category, snapshot and
 * retention settings, status fields, two business object links and three child collections. The
 * nested EntityProperties holder builds one property descriptor per field, each naming its table
 * and column. It also collects them all in one array for generic callers. A single shared holder
 * is exposed through the interface's static properties field. Its reference classes let other
 * entities build conditions against a Statistics row. The child collection classes point at the
 * holders of the child entity types.
 */
package com.norritec.base.domain.statistics;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.RetentionModeFlagLookup;
import com.norritec.base.api.lookup.StatCategoryFlagLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;

import java.math.BigInteger;
import java.util.List;

import org.w3c.dom.Document;

/**
 * Statistics entity.
 */
public interface Statistics extends SimpleKeyedBusinessEntity<Statistics>, SessionManagedEntity,
    LocaleDependentBusinessEntity<Statistics>, Versioned {

  /**
   * Shared holder built through the private no-argument constructor, which passes null as the
   * referencing property; as an interface field it is implicitly static and final, so every caller
   * sees this one instance.
   */
  public static final EntityProperties properties = new EntityProperties();

  /**
   * Primary key - the statistics ID.
   */
  public Statistics_Id getId();

  /**
   * Statistics category.
   */
  public StatCategoryFlagLookup getStatisticsCategory();

  /**
   * Snapshot frequency in hours.
   */
  public BigDecimal getSnapshotFrequencyHours();

  /**
   * Retention mode.
   */
  public RetentionModeFlagLookup getRetentionMode();

  /**
   * Retention period - number of days statistics should be retained for.
   */
  public BigInteger getRetentionDays();

  /**
   * Business object XML data area.
   */
  public Document getBusinessObjectXMLDataArea();

  /**
   * Status.
   */
  public String getStatus();

  /**
   * Status reason - additional information regarding the status.
   */
  public String getStatusReason();

  /**
   * Creation date/time.
   */
  public DateTime getCreationDateTime();

  /**
   * Status update date/time.
   */
  public DateTime getStatusDateTime();

  /**
   * Business object - the business object corresponding to the statistics.
   */
  public BusinessObject getBusinessObject();

  /**
   * Snapshot business object.
   */
  public BusinessObject getSnapshotBusinessObject();

  /**
   * Characteristics.
   */
  public StatisticsCharacteristics getCharacteristics();

  /**
   * Returns the characteristics of the given type, sorted.
   */
  public List getSortedCharacteristicsOfType(CharacteristicType type);

  /**
   * Logs.
   */
  public StatisticsLogs getLogs();

  /**
   * Related objects - objects related to the statistics object.
   */
  public StatisticsRelatedObjects getRelatedObjects();

  /**
   * Snapshot-style accessor and language-table fetchers; the description properties they relate to
   * are declared further down against a separate table from the main fields.
   */
  public Statistics_DTO getDTO();

  public Statistics_Language fetchLanguageEntity();

  public String fetchLanguageDescription();

  public String fetchLanguageLongDescription();

  /**
   * Property holder for Statistics. The public constructor takes a referencing property so another
   * entity's holder can reach these fields through a reference, the same way lookOnBusinessObject
   * below does for BusinessObject. The private constructor exists only for the shared static
   * instance.
   */
  @SuppressWarnings("unchecked")
  public static class EntityProperties extends com.norritec.base.support.changehandlers.PropertyHolder<com.norritec.base.domain.statistics.Statistics> {
    public EntityProperties(com.norritec.base.api.Property<com.norritec.base.domain.statistics.Statistics> referencingProperty) {
      super(referencingProperty);
    }

    private EntityProperties() {
      super(null);
    }

    public java.lang.String getEntityName() {
      return "statistics";
    }

    /**
     * Returns a copy so callers can reorder or overwrite entries without altering ALL_PROPERTIES;
     * array clone is shallow, so the Property objects themselves are still the shared ones.
     */
    public final com.norritec.base.api.Property[] getAllProperties() {
      return (com.norritec.base.api.Property[])this.ALL_PROPERTIES.clone();
    }

    /**
     * Each simple property gets this holder, a name matching its getter, the table name, a column
     * name, a false flag and two integers; table and column strings are passed space-padded
     * exactly as written.
     */
    public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.StatCategoryFlagLookup> statisticsCategory = new com.norritec.base.api.changehandling.LookupProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "statisticsCategory", "F1_STATS                      ", "STAT_CATEGORY_FLG             ", false, 4, 0));
    public final com.norritec.base.api.changehandling.DecimalProperty snapshotFrequencyHours = new com.norritec.base.api.changehandling.DecimalProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "snapshotFrequencyHours", "F1_STATS                      ", "SNAPSHOT_FREQ_HOURS           ", false, 5, 2));
    public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.RetentionModeFlagLookup> retentionMode = new com.norritec.base.api.changehandling.LookupProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "retentionMode", "F1_STATS                      ", "RETENTION_MODE_FLG            ", false, 4, 0));
    public final com.norritec.base.api.changehandling.IntegerProperty retentionDays = new com.norritec.base.api.changehandling.IntegerProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "retentionDays", "F1_STATS                      ", "RETENTION_DAYS                ", false, 5, 0));
    public final com.norritec.base.api.changehandling.XMLTypeProperty businessObjectXMLDataArea = new com.norritec.base.api.changehandling.XMLTypeProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "businessObjectXMLDataArea", "F1_STATS                      ", "BO_XML_DATA_AREA              ", false, 1073741824, 0));
    public final com.norritec.base.api.changehandling.StringProperty status = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "status", "F1_STATS                      ", "BO_STATUS_CD                  ", false, 12, 0));
    public final com.norritec.base.api.changehandling.StringProperty statusReason = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "statusReason", "F1_STATS                      ", "BO_STATUS_REASON_CD           ", false, 30, 0));
    public final com.norritec.base.api.changehandling.DateTimeProperty creationDateTime = new com.norritec.base.api.changehandling.DateTimeProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "creationDateTime", "F1_STATS                      ", "CRE_DTTM                      ", false, 26, 0));
    public final com.norritec.base.api.changehandling.DateTimeProperty statusDateTime = new com.norritec.base.api.changehandling.DateTimeProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "statusDateTime", "F1_STATS                      ", "STATUS_UPD_DTTM               ", false, 26, 0));
    /**
     * The two business object links use BusinessObject's own reference property type, so
     * conditions on them compare BusinessObject ids; both are also the entry points for
     * lookOnBusinessObject and lookOnSnapshotBusinessObject.
     */
    public final com.norritec.base.domain.common.businessObject.BusinessObject.EntityProperties.ReferenceProperty businessObjectId = new com.norritec.base.domain.common.businessObject.BusinessObject.EntityProperties.ReferenceProperty(this, "businessObjectId", "F1_STATS                      ", "F1C700R01   ", "F1  ", false, false);
    public final com.norritec.base.domain.common.businessObject.BusinessObject.EntityProperties.ReferenceProperty snapshotBusinessObjectId = new com.norritec.base.domain.common.businessObject.BusinessObject.EntityProperties.ReferenceProperty(this, "snapshotBusinessObjectId", "F1_STATS                      ", "F1C700R02   ", "F1  ", false, false);
    /**
     * Unlike the fields above, both description properties name a different table and pass an
     * extra trailing true argument.
     */
    public final com.norritec.base.api.changehandling.StringProperty languageDescription = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "languageDescription", "F1_STATS_L                    ", "DESCR100                      ", false, 100, 0, true));
    public final com.norritec.base.api.changehandling.StringProperty languageLongDescription = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "languageLongDescription", "F1_STATS_L                    ", "DESCRLONG                     ", false, 4000, 0, true));
    /**
     * Child collections name only their child table; their field-level metadata comes from the
     * child entity's holder returned by childProperties.
     */
    public final com.norritec.base.domain.statistics.Statistics.EntityProperties.Characteristics characteristics = new com.norritec.base.domain.statistics.Statistics.EntityProperties.Characteristics(this, "characteristics", "F1_STATS_CHAR                 ");
    public final com.norritec.base.domain.statistics.Statistics.EntityProperties.Logs logs = new com.norritec.base.domain.statistics.Statistics.EntityProperties.Logs(this, "logs", "F1_STATS_LOG                  ");
    public final com.norritec.base.domain.statistics.Statistics.EntityProperties.RelatedObjects relatedObjects = new com.norritec.base.domain.statistics.Statistics.EntityProperties.RelatedObjects(this, "relatedObjects", "F1_STATS_REL_OBJ              ");
    /**
     * Id and version are bound to the same table as the simple properties above.
     */
    public final com.norritec.base.api.changehandling.IdProperty<com.norritec.base.domain.statistics.Statistics> id = new com.norritec.base.api.changehandling.IdProperty(this, "F1_STATS                      ", "F1C700P0    ", "F1  ");
    public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(this, "F1_STATS                      ");

    /**
     * Value type that other entities use to refer to a Statistics row. Both isEqualTo overloads
     * build a Condition through privateEqualTo, one against a concrete id and one against another
     * reference value; nothing is evaluated here.
     */
    @SuppressWarnings("unchecked")
    public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<com.norritec.base.domain.statistics.Statistics> {
      public ReferencePropertyValue(com.norritec.base.support.changehandlers.PropertyHolder holder, java.lang.String propertyName, java.lang.String tableName, java.lang.String dbName, java.lang.String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Compares the reference with a fixed Statistics id, giving a Condition for the caller to
       * combine or evaluate.
       */
      public com.norritec.base.api.changehandling.Condition isEqualTo(com.norritec.base.domain.statistics.Statistics_Id id) {
        return super.privateEqualTo(id);
      }

      /**
       * Matches the table named by this holder's own properties, so a reference resolves to the
       * same rows those properties describe.
       */
      public java.lang.String getReferencedTableName() {
        return "F1_STATS";
      }

      public com.norritec.base.api.changehandling.Condition isEqualTo(com.norritec.base.domain.statistics.Statistics.EntityProperties.ReferencePropertyValue other) {
        return super.privateEqualTo(other);
      }
    }

    /**
     * Reference as seen on the current row, adding access to its previous value and a changed
     * test.
     */
    @SuppressWarnings("unchecked")
    public static class ReferenceProperty extends com.norritec.base.domain.statistics.Statistics.EntityProperties.ReferencePropertyValue {
      private com.norritec.base.domain.statistics.Statistics.EntityProperties.ReferencePropertyValue oldValue;

      public ReferenceProperty(com.norritec.base.support.changehandlers.PropertyHolder holder, java.lang.String propertyName, java.lang.String tableName, java.lang.String dbName, java.lang.String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Builds the old-value view lazily by copying this property's holder, name, table, db name,
       * owner and both flags, then caches it, so repeated calls return the same object.
       */
      public com.norritec.base.domain.statistics.Statistics.EntityProperties.ReferencePropertyValue getOldValue() {
        if (this.oldValue == null) this.oldValue = new com.norritec.base.domain.statistics.Statistics.EntityProperties.ReferencePropertyValue(this.getPropertyHolder(), this.getPropertyName(), this.getTableName(), this.getDbName(), this.getOwner(), this.isPKForeignKeyProperty(), this.isOptionalFKProperty());
        return this.oldValue;
      }

      /**
       * Produces a Condition, not a boolean: equality with the old value, negated; it only says
       * whether the reference changed once evaluated elsewhere.
       */
      public com.norritec.base.api.changehandling.Condition wasChanged() {
        return this.isEqualTo(this.getOldValue()).not();
      }

      /**
       * The current reference always reports itself as the new version; the object from
       * getOldValue is a plain ReferencePropertyValue and does not carry these overrides.
       */
      public boolean isOldVersion() {
        return false;
      }

      public boolean isNewVersion() {
        return true;
      }
    }

    /**
     * Collection of related-object rows. The package-private constructor means only code in this
     * package, such as the field initializers above, creates it.
     */
    @SuppressWarnings("unchecked")
    public static class RelatedObjects extends com.norritec.base.api.changehandling.ChildCollectionProperty {
      RelatedObjects(com.norritec.base.support.changehandlers.PropertyHolder holder, java.lang.String propertyName, java.lang.String tableName) {
        super(holder, propertyName, tableName);
      }

      /**
       * Hands back the child entity's shared holder, not a new one, so conditions on children use
       * the same descriptors as that entity.
       */
      public com.norritec.base.domain.statistics.StatisticsRelatedObject.EntityProperties childProperties() {
        return com.norritec.base.domain.statistics.StatisticsRelatedObject.properties;
      }

      /**
       * Untyped route to the same holder for generic code; it delegates so both paths always
       * agree.
       */
      public com.norritec.base.support.changehandlers.PropertyHolder getAbstractChildProperties() {
        return this.childProperties();
      }
    }

    /**
     * Collection of log rows, wired like the related-objects collection but pointing at the log
     * entity's holder.
     */
    @SuppressWarnings("unchecked")
    public static class Logs extends com.norritec.base.api.changehandling.ChildCollectionProperty {
      Logs(com.norritec.base.support.changehandlers.PropertyHolder holder, java.lang.String propertyName, java.lang.String tableName) {
        super(holder, propertyName, tableName);
      }

      public com.norritec.base.domain.statistics.StatisticsLog.EntityProperties childProperties() {
        return com.norritec.base.domain.statistics.StatisticsLog.properties;
      }

      public com.norritec.base.support.changehandlers.PropertyHolder getAbstractChildProperties() {
        return this.childProperties();
      }
    }

    /**
     * Collection of characteristic rows, again returning the characteristic entity's shared holder
     * from both accessors.
     */
    @SuppressWarnings("unchecked")
    public static class Characteristics extends com.norritec.base.api.changehandling.ChildCollectionProperty {
      Characteristics(com.norritec.base.support.changehandlers.PropertyHolder holder, java.lang.String propertyName, java.lang.String tableName) {
        super(holder, propertyName, tableName);
      }

      public com.norritec.base.domain.statistics.StatisticsCharacteristic.EntityProperties childProperties() {
        return com.norritec.base.domain.statistics.StatisticsCharacteristic.properties;
      }

      public com.norritec.base.support.changehandlers.PropertyHolder getAbstractChildProperties() {
        return this.childProperties();
      }
    }

    /**
     * Each call creates a fresh BusinessObject holder whose referencing property is
     * businessObjectId, letting conditions reach BusinessObject fields through this link; results
     * are not cached.
     */
    public final com.norritec.base.domain.common.businessObject.BusinessObject.EntityProperties lookOnBusinessObject() {
      return new com.norritec.base.domain.common.businessObject.BusinessObject.EntityProperties(this.businessObjectId);
    }

    /**
     * Same navigation as lookOnBusinessObject, but through the snapshot link, so conditions built
     * from it refer to the snapshot business object.
     */
    public final com.norritec.base.domain.common.businessObject.BusinessObject.EntityProperties lookOnSnapshotBusinessObject() {
      return new com.norritec.base.domain.common.businessObject.BusinessObject.EntityProperties(this.snapshotBusinessObjectId);
    }

    /**
     * Must stay after all property fields: instance initializers run in textual order, so moving
     * this line above them would fill the array with nulls. It lists all 18 property fields; a new
     * field is only returned by getAllProperties once it is added here.
     */
    private final com.norritec.base.api.Property[] ALL_PROPERTIES = new com.norritec.base.api.Property[] {this.statisticsCategory, this.snapshotFrequencyHours, this.retentionMode, this.retentionDays, this.businessObjectXMLDataArea, this.status, this.statusReason, this.creationDateTime, this.statusDateTime, this.businessObjectId, this.snapshotBusinessObjectId, this.languageDescription, this.languageLongDescription, this.characteristics, this.logs, this.relatedObjects, this.id, this.version};
  }
}
