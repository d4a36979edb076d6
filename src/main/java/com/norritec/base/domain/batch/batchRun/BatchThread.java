/*
 * Declares the batch thread entity: its key parts (owning batch run and thread number), status,
 * log file name, retry count and child instance collection, plus DTO access and statistics hooks.
 * The nested EntityProperties holds one property object per mapped column, which callers use to
 * build conditions on thread fields. The static `properties` holder is the root one, and further
 * holders are created through the public constructor from a reference property.
 * BatchThreadInstance uses the nested ReferenceProperty for its `batchThreadId` link, and
 * lookOnParentBatchRun uses BatchRun's ReferenceProperty to reach run fields.
 */
package com.norritec.base.domain.batch.batchRun;

import com.norritec.base.api.Property;
import com.norritec.base.api.batch.GridWorkId;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.ThreadStatusLookup;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface BatchThread extends
  com.norritec.base.api.CompositeKeyedBusinessEntity<BatchThread>,
  com.norritec.base.support.api.OwnedChildEntity<BatchThread>,
  com.norritec.base.api.Versioned {

    /**
     * Root holder, built by the private constructor with no referencing property; holders reached
     * through a link come from the public constructor instead.
     */
    static final EntityProperties properties = new EntityProperties();
    
    BatchThread_Id getId();

    com.norritec.base.domain.batch.batchRun.BatchRun fetchIdBatchRun();

    java.math.BigInteger fetchIdBatchThreadNumber();

    com.norritec.base.api.lookup.ThreadStatusLookup getThreadStatus();

    java.lang.String getLogFileName();

    java.math.BigInteger getThreadRetriesCount();

    com.norritec.base.domain.batch.batchRun.BatchThreadThreadInstances getThreadInstances();


    public com.norritec.base.domain.batch.batchRun.BatchThread_DTO getDTO();

    StatisticsHelper computeStatistics();

    void accumulateStatistics(
    	StatisticsHelper statisticsHelper);

    GridWorkId getGridWorkId();

    /**
     * The file details handler calls this on thread 1 of a run to find the instance that receives
     * concatenated or manifest file details.
     */
    BatchThreadInstance getLastInstance();

    public static class EntityProperties extends PropertyHolder<BatchThread> {

      public String getEntityName() {
        return "batchThread";
      }

      private EntityProperties() {
        super(null);
      }

      public EntityProperties(Property<BatchThread> referencingProperty) {
        super(referencingProperty);
      }

      /**
       * Returns a copy, so callers cannot replace or reorder entries in this holder's array.
       */
      public final Property[] getAllProperties() {
        return ALL_PROPERTIES.clone();
      }

      public final LookupProperty<ThreadStatusLookup> threadStatus =
          new LookupProperty<ThreadStatusLookup>(new SinglePropertyStaticMetadata(this,
          "threadStatus",
          "CI_BATCH_THD                  ",
          "THREAD_STATUS                 ",
          false, 2, 0));

      public final StringProperty logFileName =
          new StringProperty(new SinglePropertyStaticMetadata(this,
          "logFileName",
          "CI_BATCH_THD                  ",
          "LOG_FILE_NAME                 ",
          false, 254, 0));

      public final IntegerProperty threadRetriesCount =
          new IntegerProperty(new SinglePropertyStaticMetadata(this,
          "threadRetriesCount",
          "CI_BATCH_THD                  ",
          "THD_RETRY_CNT                 ",
          false, 2, 0));

      /**
       * Child collection over the instance table; its childProperties resolves to the shared
       * BatchThreadInstance.properties holder.
       */
      public final ThreadInstances threadInstances =
          new ThreadInstances(this,
          "threadInstances", "CI_BATCH_INST                 ");

      public final IdProperty<BatchThread> id =
          new IdProperty<BatchThread>(this,
          "CI_BATCH_THD                  ",
          "CI_CXT029P0 ", "F1  ");

      public final IntegerProperty batchThreadNumber =
          new IntegerProperty(new SinglePropertyStaticMetadata(this,
          "batchThreadNumber",
          "CI_BATCH_THD                  ",
          "BATCH_THREAD_NBR              ",
          true, 10, 0));

      /**
       * Link to the parent run, typed with BatchRun's ReferenceProperty so it can be compared with
       * run ids or other run references.
       */
      public final com.norritec.base.domain.batch.batchRun.BatchRun.EntityProperties.ReferenceProperty batchRunId =
          new com.norritec.base.domain.batch.batchRun.BatchRun.EntityProperties.ReferenceProperty(this,
          "batchRunId",
          "CI_BATCH_THD                  ",
          "CI_C0047991 ", "F1  ", true, false);

      public final VersionProperty version =
          new VersionProperty(this,
          "CI_BATCH_THD                  ");

      /**
       * Each call builds a fresh BatchRun holder whose referencing property is batchRunId, so
       * conditions on run fields are reached through this thread's link.
       */
      public final com.norritec.base.domain.batch.batchRun.BatchRun.EntityProperties lookOnParentBatchRun() {
        return new com.norritec.base.domain.batch.batchRun.BatchRun.EntityProperties(batchRunId);
      }

      /**
       * Field initializers run in textual order, so this array must stay below every property it
       * lists or it would capture nulls.
       */
      private final Property[] ALL_PROPERTIES = new Property[] {
        threadStatus,
        logFileName,
        threadRetriesCount,
        threadInstances,
        batchThreadNumber,
        batchRunId,
        id,
        version};

      public static class ThreadInstances
          extends ChildCollectionProperty {

        ThreadInstances(
        		PropertyHolder holder,
            String propertyName,
            String tableName) {
          super(holder, propertyName, tableName);
        }

        /**
         * Returns the static shared holder rather than one tied to this collection.
         */
        public com.norritec.base.domain.batch.batchRun.BatchThreadInstance.EntityProperties childProperties() {
          return BatchThreadInstance.properties;
        }

        public PropertyHolder getAbstractChildProperties() {
          return childProperties();
        }
      }

      /**
       * Reference to a batch thread, as held by a child entity; BatchThreadInstance.batchThreadId
       * is one such property.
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
          * Created on the first getOldValue call and reused afterwards, with the same holder,
          * names and flags as this property. It is a plain ReferencePropertyValue, so the
          * isOldVersion and isNewVersion overrides below do not apply to it.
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
         * Builds a condition that holds when the current reference differs from its old-value
         * twin.
         */
        public Condition wasChanged() {
          return isEqualTo(getOldValue()).not();
        }

        /**
         * This object always stands for the new side; the old side is the object from getOldValue.
         */
        public boolean isOldVersion() {
          return false;
        }

        public boolean isNewVersion() {
          return true;
        }
      }

      public static class ReferencePropertyValue
          extends ManyToOnePropertyValue<BatchThread> {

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
         * Both overloads delegate to privateEqualTo, one comparing with another reference value
         * and one with a fixed thread id.
         */
        public Condition isEqualTo(ReferencePropertyValue value) {
          return privateEqualTo(value);
        }

        public Condition isEqualTo(BatchThread_Id value) {
          return privateEqualTo(value);
        }

        public String getReferencedTableName() {
            return "CI_BATCH_THD";
        }
      }
    }
}
