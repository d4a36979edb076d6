/*
 * Describes one message parameter row of a statistics snapshot log entry, as an entity contract
 * plus static property metadata for its table. A row is keyed by its parent log entry together
 * with a parameter sequence, and it carries a parameter type lookup and a text value. The nested
 * EntityProperties holder follows the same pattern as the one in StatisticsSnapshotLog. It has
 * typed property objects for each column, a link back to the parent built from the parent's
 * ReferenceProperty class, and an array of all properties that is handed out as a copy.
 */
package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

public interface StatisticsSnapshotLogParameter extends CompositeKeyedBusinessEntity<StatisticsSnapshotLogParameter>, OwnedChildEntity<StatisticsSnapshotLogParameter>, Versioned {
    /**
     * Composite id of the row; its parts are also exposed through fetchIdStatisticsSnapshotLog and
     * fetchIdMessageParameterSequence.
     */
    public StatisticsSnapshotLogParameter_Id getId();
    
    public StatisticsSnapshotLog fetchIdStatisticsSnapshotLog();
    
    public BigInteger fetchIdMessageParameterSequence();
    
    public MessageParameterTypeLookup getMessageParameterType();
    
    public String getMessageParameterValue();
    
    public StatisticsSnapshotLogParameter_DTO getDTO();
    
    /**
     * Shared root holder, created once with no referencing property; both the parent's
     * MessageParameters.childProperties and the change handler use this instance.
     */
    public final static EntityProperties properties = new EntityProperties();
    
    public static class EntityProperties extends PropertyHolder<StatisticsSnapshotLogParameter> {
        public EntityProperties(Property<StatisticsSnapshotLogParameter> referencingProperty) {
            super(
                referencingProperty);
        }
        
        private EntityProperties() {
            super(
                null);
        }
        
        @Override
        public String getEntityName() {
            return "statisticsSnapshotLogParameter";
        }
        
        @Override
        public final Property[] getAllProperties() {
            // Returns a copy, so the shared array cannot be altered by callers.
            return ALL_PROPERTIES.clone();
        }
        
        public final LookupProperty<MessageParameterTypeLookup> messageParameterType = new LookupProperty(
            new com.norritec.base.support.api.SinglePropertyStaticMetadata(
                this,
                "messageParameterType",
                "F1_STATS_SNPSHT_LOG_PARM      ",
                "MSG_PARM_TYP_FLG              ",
                false,
                4,
                0));
        
        /**
         * The figure 2000 here equals the limit that the DTO setter passes to modifyVarCharString,
         * so the two must change together.
         */
        public final StringProperty messageParameterValue = new StringProperty(
            new com.norritec.base.support.api.SinglePropertyStaticMetadata(
                this,
                "messageParameterValue",
                "F1_STATS_SNPSHT_LOG_PARM      ",
                "MSG_PARM_VAL                  ",
                false,
                2000,
                0));
        
        /**
         * Key property bound to the parameter table, built from the table, a key name and an owner
         * code.
         */
        public final IdProperty<StatisticsSnapshotLogParameter> id = new IdProperty(
            this,
            "F1_STATS_SNPSHT_LOG_PARM      ",
            "F1C709P0    ",
            "F1  ");
        
        /**
         * The only scalar property given true for the boolean flag, just as sequence is on the log
         * entry, in line with its role as the second id component.
         */
        public final com.norritec.base.api.changehandling.IntegerProperty messageParameterSequence = new com.norritec.base.api.changehandling.IntegerProperty(
            new com.norritec.base.support.api.SinglePropertyStaticMetadata(
                this,
                "messageParameterSequence",
                "F1_STATS_SNPSHT_LOG_PARM      ",
                "PARM_SEQ                      ",
                true,
                3,
                0));
        
        /**
         * Reuses the parent's ReferenceProperty class, so getOldValue and wasChanged are available
         * on this link; isInPK true and isOptional false make the parent a required part of every
         * key.
         */
        public final StatisticsSnapshotLog.EntityProperties.ReferenceProperty statisticsSnapshotLogId = new StatisticsSnapshotLog.EntityProperties.ReferenceProperty(
            this,
            "statisticsSnapshotLogId",
            "F1_STATS_SNPSHT_LOG_PARM      ",
            "F1C709R01   ",
            "F1  ",
            true,
            false);
        
        /**
         * Lets another entity refer to a parameter row; getReferencedTableName returns the
         * unpadded table name.
         */
        public static class ReferencePropertyValue extends ManyToOnePropertyValue<StatisticsSnapshotLogParameter> {
            public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
                super(
                    holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }
            
            public Condition isEqualTo(ReferencePropertyValue value) {
                return privateEqualTo(value);
            }
            
            public Condition isEqualTo(StatisticsSnapshotLogParameter_Id other) {
                return privateEqualTo(other);
            }
            
            public String getReferencedTableName() {
                return "F1_STATS_SNPSHT_LOG_PARM";
            }
        }
        
        /**
         * Current-value form of the reference, adding old-value access and a change condition.
         */
        public static class ReferenceProperty extends ReferencePropertyValue {
            public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
                super(
                    holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }
            
            private StatisticsSnapshotLogParameter.EntityProperties.ReferencePropertyValue oldValue;
            
            /**
             * Created on first call from this property's own metadata and reused afterwards.
             */
            public StatisticsSnapshotLogParameter.EntityProperties.ReferencePropertyValue getOldValue() {
                if (oldValue == null) {
                    oldValue =
                    new StatisticsSnapshotLogParameter.EntityProperties.ReferencePropertyValue(
                        getPropertyHolder(),
                        getPropertyName(),
                        getTableName(),
                        getDbName(),
                        getOwner(),
                        isPKForeignKeyProperty(),
                        isOptionalFKProperty());
                }
                return oldValue;
            }
            
            /**
             * Holds when the current link is not equal to the old value, creating the old value if
             * needed.
             */
            public Condition wasChanged() {
                return isEqualTo(getOldValue()).not();
            }
            
            public boolean isOldVersion() {
                return false;
            }
            
            public boolean isNewVersion() {
                return true;
            }
        }
        
        /**
         * Each call creates a fresh parent holder anchored on statisticsSnapshotLogId; the change
         * handler passes one to its helper.
         */
        public final StatisticsSnapshotLog.EntityProperties lookOnParentStatisticsSnapshotLog() {
            return new StatisticsSnapshotLog.EntityProperties(statisticsSnapshotLogId);
        }
        
        public final VersionProperty version = new VersionProperty(
            this,
            "F1_STATS_SNPSHT_LOG_PARM      ");
        
        /**
         * Declared last so that all six referenced fields are already initialized when the array
         * is built.
         */
        private final com.norritec.base.api.Property[] ALL_PROPERTIES = {
        messageParameterType,
        messageParameterValue,
        messageParameterSequence,
        statisticsSnapshotLogId,
        id,
        version};
        
    }
    
}
