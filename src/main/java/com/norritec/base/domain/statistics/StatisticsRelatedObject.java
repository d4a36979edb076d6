package com.norritec.base.domain.statistics;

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
import com.norritec.base.api.lookup.StatisticsRelatedObjectTypeLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * Entity for one row owned by a Statistics record. It is keyed by the parent statistics, the
 * related-object type and a sequence, and its five key values name a record of the linked
 * maintenance object.
 */
public interface StatisticsRelatedObject extends CompositeKeyedBusinessEntity<StatisticsRelatedObject>, OwnedChildEntity<StatisticsRelatedObject>, Versioned {

    /**
     * Define properties used for querying by this entity.
     */
    static final EntityProperties properties = new EntityProperties();

    /**
     * Composite id made of the statistics, the related-object type and the sequence.
     */
    StatisticsRelatedObject_Id getId();

    /**
     * This relationship is always required.
     */
    Statistics fetchIdStatistics();

    /**
     * This value cannot be null.
     */
    StatisticsRelatedObjectTypeLookup fetchIdStatisticsRelatedObjectType();

    /**
     * This value cannot be null.
     */
    BigInteger fetchIdSequence();

    /**
     * Primary Key Value 1
     * <p>
     * This value cannot be null.
     */
    String getPrimaryKeyValue1();

    /**
     * Primary Key Value 2
     * <p>
     * This value cannot be null.
     */
    String getPrimaryKeyValue2();

    /**
     * Primary Key Value 3
     * <p>
     * This value cannot be null.
     */
    String getPrimaryKeyValue3();

    /**
     * Primary Key Value 4
     * <p>
     * This value cannot be null.
     */
    String getPrimaryKeyValue4();

    /**
     * Primary Key Value 5
     * <p>
     * This value cannot be null.
     */
    String getPrimaryKeyValue5();

    /**
     * The Primary maintenance object related to this statistic.
     * <p>
     * This relationship is always required.
     */
    MaintenanceObject getMaintenanceObject();

    StatisticsRelatedObject_DTO getDTO();

    /**
     * This class contains constant values used to reference the properties of the entity StatisticsRelatedObject. It also provides methods for constructing Conditions composed from
     * these properties.
     */
    static class EntityProperties extends PropertyHolder<StatisticsRelatedObject> {
        /**
         * Used when another entity navigates here, so that conditions are built through that
         * entity's foreign key property.
         */
        public EntityProperties(final Property<StatisticsRelatedObject> referencingProperty) {
            super(referencingProperty);
        }

        /**
         * A null referencing property makes this the root holder behind the static properties
         * field.
         */
        private EntityProperties() {
            super(null);
        }

        @Override
        public String getEntityName() {
            return "statisticsRelatedObject";
        }

        @Override
        public final Property[] getAllProperties() {
            // A copy is returned so callers cannot change the shared array. ALL_PROPERTIES is
            // filled by field initializers in textual order, so it must stay declared after every
            // property it lists or it would hold nulls.
            return ALL_PROPERTIES.clone();
        }

        /** Primary Key Value 1 */
        public final StringProperty primaryKeyValue1 = new StringProperty(new SinglePropertyStaticMetadata(this, "primaryKeyValue1", "F1_STATS_REL_OBJ              ",
                "PK_VALUE1                     ", false, 254, 0));

        /** Primary Key Value 2 */
        public final StringProperty primaryKeyValue2 = new StringProperty(new SinglePropertyStaticMetadata(this, "primaryKeyValue2", "F1_STATS_REL_OBJ              ",
                "PK_VALUE2                     ", false, 254, 0));

        /** Primary Key Value 3 */
        public final StringProperty primaryKeyValue3 = new StringProperty(new SinglePropertyStaticMetadata(this, "primaryKeyValue3", "F1_STATS_REL_OBJ              ",
                "PK_VALUE3                     ", false, 254, 0));

        /** Primary Key Value 4 */
        public final StringProperty primaryKeyValue4 = new StringProperty(new SinglePropertyStaticMetadata(this, "primaryKeyValue4", "F1_STATS_REL_OBJ              ",
                "PK_VALUE4                     ", false, 254, 0));

        /** Primary Key Value 5 */
        public final StringProperty primaryKeyValue5 = new StringProperty(new SinglePropertyStaticMetadata(this, "primaryKeyValue5", "F1_STATS_REL_OBJ              ",
                "PK_VALUE5                     ", false, 254, 0));

        /**
         * Foreign key value pointing at F1_STATS_REL_OBJ, which lets other entities compare their
         * reference against this entity's id.
         */
        public static class ReferencePropertyValue extends ManyToOnePropertyValue<StatisticsRelatedObject> {
            public ReferencePropertyValue(final PropertyHolder holder, final String propertyName, final String tableName, final String dbName, final String owner,
                    final boolean isInPK, final boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            public Condition isEqualTo(final ReferencePropertyValue other) {
                return privateEqualTo(other);
            }

            public Condition isEqualTo(final StatisticsRelatedObject_Id id) {
                return privateEqualTo(id);
            }

            @Override
            public String getReferencedTableName() {
                return "F1_STATS_REL_OBJ";
            }

        }

        /**
         * The current-value side of a reference. getOldValue gives the matching prior-value side
         * built over the same column and metadata.
         */
        public static class ReferenceProperty extends ReferencePropertyValue {
            public ReferenceProperty(final PropertyHolder holder, final String propertyName, final String tableName, final String dbName, final String owner,
                    final boolean isInPK, final boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            private ReferencePropertyValue oldValue;

            public ReferencePropertyValue getOldValue() {
                // Built on first use and cached, so every caller compares against the same
                // old-value object.
                if (oldValue == null) {
                    oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(),
                            isOptionalFKProperty());
                }
                return oldValue;
            }

            /**
             * Returns a condition giving an expression which is true if and only if the value of this property has had its value changed
             */
            public Condition wasChanged() {
                // True when the new value differs from the old one, by negating their equality
                // condition.
                return isEqualTo(getOldValue()).not();
            }

            @Override
            public boolean isOldVersion() {
                // This class always stands for the new value; the object from getOldValue does not
                // use these overrides.
                return false;
            }

            @Override
            public boolean isNewVersion() {
                return true;
            }

        }

        /** The Primary maintenance object related to this statistic. */
        public final MaintenanceObject.EntityProperties.ReferenceProperty maintenanceObjectId = new MaintenanceObject.EntityProperties.ReferenceProperty(this, "maintenanceObjectId",
                "F1_STATS_REL_OBJ              ", "F1C705R02   ", "F1  ", false, false);

        public final IdProperty<StatisticsRelatedObject> id = new IdProperty<StatisticsRelatedObject>(this, "F1_STATS_REL_OBJ              ", "F1C705P0    ", "F1  ");

        public final LookupProperty<StatisticsRelatedObjectTypeLookup> statisticsRelatedObjectType = new LookupProperty<StatisticsRelatedObjectTypeLookup>(new SinglePropertyStaticMetadata(
                this, "statisticsRelatedObjectType", "F1_STATS_REL_OBJ              ", "STATS_REL_OBJ_TYPE_FLG        ", true, 4, 0));

        public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "F1_STATS_REL_OBJ              ", "SEQ_NUM                       ",
                true, 3, 0));

        /** This relationship is always required. */
        public final Statistics.EntityProperties.ReferenceProperty statisticsId = new Statistics.EntityProperties.ReferenceProperty(this, "statisticsId",
                "F1_STATS_REL_OBJ              ", "F1C705R01   ", "F1  ", true, false);

        public final VersionProperty version = new VersionProperty(this, "F1_STATS_REL_OBJ              ");

        /**
         * Each call returns a new holder that reaches the maintenance object through
         * maintenanceObjectId.
         */
        public final MaintenanceObject.EntityProperties lookOnMaintenanceObject() {
            return new MaintenanceObject.EntityProperties(this.maintenanceObjectId);
        }

        /** This relationship is always required. */
        public final Statistics.EntityProperties lookOnParentStatistics() {
            // Each call returns a new holder that reaches the parent through statisticsId.
            return new Statistics.EntityProperties(this.statisticsId);
        }

        // This array must go after all properties are defined
        private final Property[] ALL_PROPERTIES = { primaryKeyValue1, primaryKeyValue2, primaryKeyValue3, primaryKeyValue4, primaryKeyValue5,

                maintenanceObjectId, statisticsRelatedObjectType, sequence, statisticsId, id, version };

    }
}
