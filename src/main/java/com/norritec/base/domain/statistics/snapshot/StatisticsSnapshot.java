/*
 * Declares the read view of a statistics snapshot and, in EntityProperties, the static metadata of
 * each property: column names and sizes, references to a user, a statistics record and a business
 * object, three child collections, the id and the version. A shared root instance, properties, is
 * built with no referencing property. Each lookOn method wraps one of the reference properties in
 * a new holder for the referenced entity's properties, which lets conditions reach across the
 * reference. ReferenceProperty gives other entities a typed link to a snapshot with an old-value
 * counterpart for change detection.
 */
package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.changehandling.XMLTypeProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.statistics.Statistics;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.util.List;

import org.w3c.dom.Document;

/**
 * Snapshot entities are keyed by a single id, managed by a session and carry a version.
 */
public interface StatisticsSnapshot extends SimpleKeyedBusinessEntity<StatisticsSnapshot>, SessionManagedEntity,
        Versioned {

    public StatisticsSnapshot_Id getId();

    public DateTime getSnapshotCaptureDttm();

    public Document getSnapshotXmlDataArea();

    public Document getBusinessObjectXMLDataArea();

    public String getStatus();

    public DateTime getCreationDateTime();

    public DateTime getStatusDateTime();

    public Date getIlmDate();

    public Bool getIsEligibleForArchiving();

    public User getCaptureByUser();

    public Statistics getStatistics();

    public BusinessObject getBusinessObject();

    /**
     * Child characteristics view; its metadata is described by EntityProperties.characteristics.
     */
    public StatisticsSnapshotCharacteristics getCharacteristics();

    /**
     * Returns a raw List, so callers must cast its elements themselves.
     */
    public List getSortedCharacteristicsOfType(CharacteristicType type);

    public StatisticsSnapshotStatisticsSnapshotLog getStatisticsSnapshotLog();

    /**
     * Child related-objects view; its metadata is described by EntityProperties.relatedObjects.
     */
    public StatisticsSnapshotRelatedObjects getRelatedObjects();

    public StatisticsSnapshot_DTO getDTO();

    /**
     * Metadata holder for snapshot properties; the referencing property is null for the shared
     * root instance and set when the holder is reached through a reference.
     */
    public static class EntityProperties extends PropertyHolder<StatisticsSnapshot> {

        public EntityProperties(Property<StatisticsSnapshot> referencingProperty) {
            super(referencingProperty);
        }

        public String getEntityName() {
            return "statisticsSnapshot";
        }

        public final Property[] getAllProperties() {
            // A clone is returned so callers cannot change the order or contents of the shared
            // array.
            return ALL_PROPERTIES.clone();
        }

        /** The time when snapshot capturing started. */
        public final DateTimeProperty snapshotCaptureDttm = new DateTimeProperty(new SinglePropertyStaticMetadata(
                this, "snapshotCaptureDttm", "F1_STATS_SNPSHT               ", "SNAPSHOT_CAPTURE_DTTM         ", false, 26,
                0));

        /** Snapshot XML of the Business Object */
        public final XMLTypeProperty snapshotXmlDataArea = new XMLTypeProperty(new SinglePropertyStaticMetadata(this,
                "snapshotXmlDataArea", "F1_STATS_SNPSHT               ", "SNAPSHOT_XML_DATA_AREA        ", false,
                2000, 0));

        /** XML document of current Business Object */
        public final XMLTypeProperty businessObjectXMLDataArea = new XMLTypeProperty(new SinglePropertyStaticMetadata(
                this, "businessObjectXMLDataArea", "F1_STATS_SNPSHT               ", "BO_XML_DATA_AREA              ",
                false, 1073741824, 0));

        /** Enumerated string Status of the statistics snapshot */
        public final StringProperty status = new StringProperty(new SinglePropertyStaticMetadata(this, "status",
                "F1_STATS_SNPSHT               ", "BO_STATUS_CD                  ", false, 12, 0));

        /** Date and Time of the creation */
        public final DateTimeProperty creationDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this,
                "creationDateTime", "F1_STATS_SNPSHT               ", "CRE_DTTM                      ", false, 26, 0));

        /** Date and time of status update */
        public final DateTimeProperty statusDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this,
                "statusDateTime", "F1_STATS_SNPSHT               ", "STATUS_UPD_DTTM               ", false, 26, 0));

        /** The date used in determining the validity of an Information Lifecycle Management (ILM) Policy */
        public final DateProperty ilmDate = new DateProperty(new SinglePropertyStaticMetadata(this, "ilmDate",
                "F1_STATS_SNPSHT               ", "ILM_DT                        ", false, 10, 0));

        /** Denotes if this record is eligible to be archived. */
        public final BooleanProperty isEligibleForArchiving = new BooleanProperty(new SinglePropertyStaticMetadata(this,
                "isEligibleForArchiving", "F1_STATS_SNPSHT               ", "ILM_ARCH_SW                   ", false,
                1, 0));

        /**
         * Reference to the capturing user; table and constraint names stay blank-padded like the
         * other metadata strings here.
         */
        public final User.EntityProperties.ReferenceProperty captureByUserId = new User.EntityProperties.ReferenceProperty(
                this, "captureByUserId", "F1_STATS_SNPSHT               ", "F1C706R02   ", "F1  ", false, false);

        /**
         * Reference to the owning statistics record, declared in the same form as captureByUserId.
         */
        public final Statistics.EntityProperties.ReferenceProperty statisticsId = new Statistics.EntityProperties.ReferenceProperty(
                this, "statisticsId", "F1_STATS_SNPSHT               ", "F1C706R01   ", "F1  ", false, false);

        /**
         * Reference to the business object the snapshot was taken of.
         */
        public final BusinessObject.EntityProperties.ReferenceProperty businessObjectId = new BusinessObject.EntityProperties.ReferenceProperty(
                this, "businessObjectId", "F1_STATS_SNPSHT               ", "F1C706R03   ", "F1  ", false, false);

        /**
         * Property through which other entities reference a snapshot; it stands for the new value,
         * and getOldValue supplies the matching old value.
         */
        public static class ReferenceProperty extends ReferencePropertyValue {

            private ReferencePropertyValue oldValue;

            public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
                    String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            public ReferencePropertyValue getOldValue() {
                // The old value is built once, from this property's own holder, names and flags,
                // and is then cached, so repeated calls return the same object.
                if (oldValue == null) {
                    oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
                            getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
                }
                return oldValue;
            }

            public Condition wasChanged() {
                // The condition is true when the current reference differs from the old value.
                return this.isEqualTo(getOldValue()).not();
            }

            /**
             * Marks this as the new-value side; the paired old value is a plain
             * ReferencePropertyValue.
             */
            public boolean isOldVersion() {
                return false;
            }

            public boolean isNewVersion() {
                return true;
            }
        }

        /**
         * Value side of a many-to-one reference to a snapshot; the isEqualTo overloads restrict
         * comparisons to another snapshot reference or a snapshot id.
         */
        public static class ReferencePropertyValue extends
                com.norritec.base.api.changehandling.ManyToOnePropertyValue<StatisticsSnapshot> {
            public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
                    String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue other) {
                return this.privateEqualTo(other);
            }

            public com.norritec.base.api.changehandling.Condition isEqualTo(StatisticsSnapshot_Id id) {
                return this.privateEqualTo(id);
            }

            public String getReferencedTableName() {
                // Unlike the blank-padded table strings passed in the metadata, this name carries
                // no padding.
                return "F1_STATS_SNPSHT";
            }
        }

        /**
         * Child collection properties, each naming its child table in the same blank-padded form.
         */
        public final Characteristics characteristics = new Characteristics(
                this, "characteristics", "F1_STATS_SNPSHT_CHAR          ");

        public final StatisticsSnapshotLog statisticsSnapshotLog = new StatisticsSnapshotLog(
                this, "statisticsSnapshotLog", "F1_STATS_SNPSHT_LOG           ");

        public final RelatedObjects relatedObjects = new RelatedObjects(
                this, "relatedObjects", "F1_STATS_SNPSHT_REL_OBJ       ");

        /**
         * Primary key property, in the same table as the scalar columns.
         */
        public final IdProperty<StatisticsSnapshot> id = new IdProperty<>(this, "F1_STATS_SNPSHT               ",
                "F1C706P0    ", "F1  ");

        public final VersionProperty version = new VersionProperty(this, "F1_STATS_SNPSHT               ");

        /**
         * Each call creates a new holder, so callers that need a stable instance must keep it.
         */
        public final User.EntityProperties lookOnCaptureByUser() {
            return new User.EntityProperties(this.captureByUserId);
        }

        public final Statistics.EntityProperties lookOnStatistics() {
            return new Statistics.EntityProperties(this.statisticsId);
        }

        public final BusinessObject.EntityProperties lookOnBusinessObject() {
            return new BusinessObject.EntityProperties(this.businessObjectId);
        }

        /**
         * Declared after every field it lists because instance initializers run in textual order;
         * placed above them, it would hold nulls.
         */
        private final Property[] ALL_PROPERTIES = { snapshotCaptureDttm, snapshotXmlDataArea,
                businessObjectXMLDataArea, status, creationDateTime, statusDateTime, ilmDate, isEligibleForArchiving,
                captureByUserId, statisticsId, businessObjectId, characteristics, statisticsSnapshotLog,
                relatedObjects, id, version, };

        /**
         * Bridges this collection to the child entity's shared metadata;
         * getAbstractChildProperties returns the same holder under the generic type.
         */
        public static class Characteristics extends ChildCollectionProperty {
            Characteristics(PropertyHolder holder, String propertyName, String tableName) {
                super(holder, propertyName, tableName);
            }

            public StatisticsSnapshotCharacteristic.EntityProperties childProperties() {
                return StatisticsSnapshotCharacteristic.properties;
            }

            public PropertyHolder getAbstractChildProperties() {
                return childProperties();
            }
        }

        public static class StatisticsSnapshotLog extends ChildCollectionProperty {
            StatisticsSnapshotLog(PropertyHolder holder, String propertyName, String tableName) {
                super(holder, propertyName, tableName);
            }

            // Fully qualified: the nested class name shadows the child entity type
            public com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLog.EntityProperties childProperties() {
                return com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLog.properties;
            }

            public PropertyHolder getAbstractChildProperties() {
                return childProperties();
            }
        }

        /**
         * Same bridge as Characteristics, for related-object children.
         */
        public static class RelatedObjects extends ChildCollectionProperty {
            RelatedObjects(PropertyHolder holder, String propertyName, String tableName) {
                super(holder, propertyName, tableName);
            }

            public StatisticsSnapshotRelatedObject.EntityProperties childProperties() {
                return StatisticsSnapshotRelatedObject.properties;
            }

            public PropertyHolder getAbstractChildProperties() {
                return childProperties();
            }
        }

        /**
         * Private so that the only root holder is the shared properties instance, which is not
         * reached through any reference.
         */
        private EntityProperties() {
            super(null);
        }
    }

    /**
     * Package-private single root instance, as childProperties in the collection classes here
     * return for the child entities.
     */
    static final EntityProperties properties = new EntityProperties();
}
