/*
 * Declares the batch thread instance entity: its key parts (owning batch thread and instance
 * number), processed and error record counts, restart data, file details, start and end times,
 * plus run duration, message logging and statistics. The nested EntityProperties has the same
 * shape as BatchThread's: a static root holder, one property object per column, and a
 * batchThreadId link built from BatchThread's ReferenceProperty. lookOnParentBatchThread turns
 * that link into a BatchThread holder so conditions can reach the parent thread's fields. The
 * nested ReferenceProperty and ReferencePropertyValue types let other entities hold a link to an
 * instance and test whether it changed.
 */
package com.norritec.base.domain.batch.batchRun;

import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.util.List;

public interface BatchThreadInstance extends
  com.norritec.base.api.CompositeKeyedBusinessEntity<BatchThreadInstance>,
  com.norritec.base.support.api.OwnedChildEntity<BatchThreadInstance>,
  com.norritec.base.api.Versioned {

    /**
     * Root holder with no referencing property; BatchThread's threadInstances collection returns
     * this same object from childProperties.
     */
    static final BatchThreadInstance.EntityProperties properties = new BatchThreadInstance.EntityProperties();
    
    BatchThreadInstance_Id getId();

    com.norritec.base.domain.batch.batchRun.BatchThread fetchIdBatchThread();

    java.math.BigInteger fetchIdBatchInstance();

    java.math.BigInteger getRecordsProcessed();

    java.math.BigInteger getRecordsInError();

    java.lang.String getRestartData();

    java.lang.String getFileDetails();

    com.norritec.base.api.datatypes.DateTime getEndDateTime();

    com.norritec.base.api.datatypes.DateTime getStartDateTime();


    public com.norritec.base.domain.batch.batchRun.BatchThreadInstance_DTO getDTO();

    com.norritec.base.api.datatypes.TimeInterval getRunDuration();

    com.norritec.base.api.datatypes.DateTime getInstanceStartDateTime();

    void logMessage(com.norritec.shared.common.ServerMessage serverMessage, 
    	com.norritec.base.api.lookup.MessageSeverityLookup severity);

    List getStartEndMessages();

    java.lang.String getInstanceEndTime();

    /**
     * Returns the message log entry the implementation treats as last for this instance.
     */
    com.norritec.base.domain.common.message.MessageLog getLastMessage();

    StatisticsHelper computeStatistics();

    public static class EntityProperties extends PropertyHolder<BatchThreadInstance> {

      public String getEntityName() {
        return "batchThreadInstance";
      }

      private EntityProperties() {
        super(null);
      }

      public EntityProperties(Property<BatchThreadInstance> referencingProperty) {
        super(referencingProperty);
      }

      /**
       * Returns a copy, so callers cannot alter this holder's internal array.
       */
      public final Property[] getAllProperties() {
        return ALL_PROPERTIES.clone();
      }

      public final IntegerProperty recordsProcessed =
          new IntegerProperty(new SinglePropertyStaticMetadata(this,
          "recordsProcessed",
          "CI_BATCH_INST                 ",
          "REC_PROC_CNT                  ",
          false, 10, 0));

      public final IntegerProperty recordsInError =
          new IntegerProperty(new SinglePropertyStaticMetadata(this,
          "recordsInError",
          "CI_BATCH_INST                 ",
          "REC_ERR_CNT                   ",
          false, 10, 0));

      /**
       * Declared length 254 matches the limit the DTO setter applies to restartData.
       */
      public final StringProperty restartData =
          new StringProperty(new SinglePropertyStaticMetadata(this,
          "restartData",
          "CI_BATCH_INST                 ",
          "RESTART_DATA                  ",
          false, 254, 0));

      public final StringProperty fileDetails =
          new StringProperty(new SinglePropertyStaticMetadata(this,
          "fileDetails",
          "CI_BATCH_INST                 ",
          "FILE_DETAILS                  ",
          false, 1073741824, 0));

      public final DateTimeProperty endDateTime =
          new DateTimeProperty(new SinglePropertyStaticMetadata(this,
          "endDateTime",
          "CI_BATCH_INST                 ",
          "END_DTTM                      ",
          false, 26, 0));

      public final DateTimeProperty startDateTime =
          new DateTimeProperty(new SinglePropertyStaticMetadata(this,
          "startDateTime",
          "CI_BATCH_INST                 ",
          "START_DTTM                    ",
          false, 26, 0));

      public final IdProperty<BatchThreadInstance> id =
          new IdProperty<BatchThreadInstance>(this,
          "CI_BATCH_INST                 ",
          "CI_CXT071P0 ", "F1  ");

      public final IntegerProperty batchInstance =
          new IntegerProperty(new SinglePropertyStaticMetadata(this,
          "batchInstance",
          "CI_BATCH_INST                 ",
          "SCHEDULER_ID                  ",
          true, 10, 0));

      /**
       * Link to the owning thread, typed with BatchThread's ReferenceProperty so it can be
       * compared with thread ids or other thread references.
       */
      public final com.norritec.base.domain.batch.batchRun.BatchThread.EntityProperties.ReferenceProperty batchThreadId =
          new com.norritec.base.domain.batch.batchRun.BatchThread.EntityProperties.ReferenceProperty(this,
          "batchThreadId",
          "CI_BATCH_INST                 ",
          "CI_C0047989 ", "F1  ", true, false);

      public final VersionProperty version =
          new VersionProperty(this,
          "CI_BATCH_INST                 ");

      /**
       * Each call builds a fresh BatchThread holder whose referencing property is batchThreadId,
       * so thread fields are reached through this instance's link.
       */
      public final com.norritec.base.domain.batch.batchRun.BatchThread.EntityProperties lookOnParentBatchThread() {
        return new com.norritec.base.domain.batch.batchRun.BatchThread.EntityProperties(batchThreadId);
      }

      /**
       * Must stay below all the property fields it lists, since initializers run in textual order
       * and earlier placement would store nulls.
       */
      private final Property[] ALL_PROPERTIES = new Property[] {
        recordsProcessed,
        recordsInError,
        restartData,
        fileDetails,
        endDateTime,
        startDateTime,
        batchInstance,
        batchThreadId,
        id,
        version};

      /**
       * Reference to a batch thread instance for use by another entity's property holder.
       */
      public static class ReferenceProperty
          extends ReferencePropertyValue {

        public ReferenceProperty(PropertyHolder holder,
            String propertyName,
            String tableName,
            String dbName,
            String owner,
            boolean isInPK,
            boolean isOptional) {
          super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
         }

         /**
          * Built lazily on first use and reused afterwards, copying this property's holder, names
          * and flags. As a plain ReferencePropertyValue, it does not carry the overrides below.
          */
         private ReferencePropertyValue oldValue;

         public ReferencePropertyValue getOldValue() {
           if (oldValue == null)
             oldValue = new ReferencePropertyValue(
                 getPropertyHolder(),
                 getPropertyName(),
                 getTableName(),
                 getDbName(),
                 getOwner(),
                 isPKForeignKeyProperty(),
                 isOptionalFKProperty());
           return oldValue;
         }

        /**
         * Condition that holds when the current reference is not equal to its old-value twin.
         */
        public Condition wasChanged() {
          return isEqualTo(getOldValue()).not();
        }

        /**
         * Always marks this object as the new side of the comparison made by wasChanged.
         */
        public boolean isOldVersion() {
          return false;
        }

        public boolean isNewVersion() {
          return true;
        }
      }

      public static class ReferencePropertyValue
          extends ManyToOnePropertyValue<BatchThreadInstance> {

        public ReferencePropertyValue(PropertyHolder holder,
            String propertyName,
            String tableName,
            String dbName,
            String owner,
            boolean isInPK,
            boolean isOptional) {
          super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
        }

        /**
         * Both overloads delegate to privateEqualTo, one against another reference value and one
         * against a fixed instance id.
         */
        public Condition isEqualTo(ReferencePropertyValue value) {
          return privateEqualTo(value);
        }

        public Condition isEqualTo(BatchThreadInstance_Id value) {
          return privateEqualTo(value);
        }

        public String getReferencedTableName() {
            return "CI_BATCH_INST";
        }
      }
    }
}
