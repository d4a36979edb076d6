/*
 * Declares a batch run analytics snapshot entity that callers can only read, with a composite key
 * and a reference to its BatchRun. The nested EntityProperties holder gives one typed property
 * object per column of the snapshot table, and these objects are used to build Conditions. The
 * shared static `properties` instance is the root holder for conditions on the snapshot itself. A
 * holder built with a referencing property instead reaches the snapshot through another entity,
 * and lookOnParentBatchRun goes the other way, to BatchRun. ReferencePropertyValue and
 * ReferenceProperty let other entities' columns that point at this snapshot be compared with
 * snapshot ids and with their own old value.
 */
package com.norritec.base.domain.batch.snapShot;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.BatchJobStatusLookup;
import com.norritec.base.api.lookup.BatchJobSubmissionMethodLookup;
import com.norritec.base.api.lookup.RunStatusLookup;
import com.norritec.base.domain.batch.batchRun.BatchRun;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * Only getters are declared, so nothing on this interface lets a caller change a snapshot.
 */
public interface BatchRunAnalyticsSnapshot
	extends CompositeKeyedBusinessEntity<BatchRunAnalyticsSnapshot>, SessionManagedEntity, Versioned {

	/**
	 * Built through the private no-argument constructor, so its referencing property is null and
	 * its conditions apply directly to snapshot rows.
	 */
	static final EntityProperties properties = new EntityProperties();

	/**
	 * The key is composite; fetchIdBatchRun resolves the BatchRun that forms part of it.
	 */
	public BatchRunAnalyticsSnapshot_Id getId();

	// Property: $.id

	public BatchRun fetchIdBatchRun();

	// Association: $.batchRun 
	public Date getBatchBusinessDate();

	// Property: $.batchBusinessDate 
	public RunStatusLookup getRunStatus();

	// Property: $.runStatus 
	public Bool getDoNotAttemptRestart();

	// Property: $.doNotAttemptRestart 
	public Date getProcessDate();

	// Property: $.processDate 
	public DateTime getStartDateTime();

	// Property: $.startDateTime 
	public DateTime getEndDateTime();

	// Property: $.endDateTime 
	public BigInteger getElapsedSeconds();

	// Property: $.elapsedSeconds 
	public String getBatchJobId();

	// Property: $.batchJobId 
	public String getThreadpool();

	// Property: $.threadpool 
	public String getUser();

	// Property: $.user 
	public String getSubmissionUser();

	// Property: $.submissionUser 
	public BatchJobSubmissionMethodLookup getSubmissionMethod();

	// Property: $.submissionMethod 
	public BatchJobStatusLookup getBatchJobStatus();

	// Property: $.batchJobStatus 
	public BigInteger getRecordsProcessed();

	// Property: $.recordsProcessed 
	public BigInteger getRecordsInError();

	// Property: $.recordsInError 
	public DateTime getCreationDateTime();

	// Property: $.creationDateTime

	BatchRunAnalyticsSnapshot_DTO getDTO();

	/**
	* Inner class that holds this entity's 
	* properties.  Can be used to construct Conditions.
	*/
	public class EntityProperties extends PropertyHolder<BatchRunAnalyticsSnapshot> {

		/**
		 * Used when the snapshot is reached from another entity's reference property, so
		 * conditions built from these fields follow that path instead of starting at the snapshot
		 * table.
		 */
		public EntityProperties(Property<BatchRunAnalyticsSnapshot>
				referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Private so that, within this type, the only root holder is the static `properties`
		 * instance.
		 */
		private EntityProperties() {
			super(null);
		}

		/** {@inheritDoc} */
		public String getEntityName() {
			// Logical entity name, which is not the same string as the padded table name the
			// properties carry.
			return "batchRunAnalyticsSnapshot";
		}

		/** {@inheritDoc} */
		public final Property<?>[] getAllProperties() {
			// Returns a copy of the array so callers cannot replace or reorder the shared entries;
			// the Property objects inside are still shared.
			return (Property<?>[]) ALL_PROPERTIES.clone();
		}

		/**$.batchBusinessDate */
		public final DateProperty batchBusinessDate =
			new DateProperty(new SinglePropertyStaticMetadata<BatchRunAnalyticsSnapshot>(this,
			"batchBusinessDate","F1_BATCH_RUN_ANALYTICS_SNAP   ","BATCH_BUS_DT                  ",false,10,0));
		/**$.runStatus */
		public final LookupProperty<RunStatusLookup> runStatus =
			new LookupProperty<RunStatusLookup>(new SinglePropertyStaticMetadata<BatchRunAnalyticsSnapshot>(this,
			"runStatus","F1_BATCH_RUN_ANALYTICS_SNAP   ","RUN_STATUS                    ",false,2,0));
		/**$.doNotAttemptRestart */
		public final BooleanProperty doNotAttemptRestart =
			new BooleanProperty(new SinglePropertyStaticMetadata<BatchRunAnalyticsSnapshot>(this,
			"doNotAttemptRestart","F1_BATCH_RUN_ANALYTICS_SNAP   ","DO_NOT_RESTART_SW             ",false,1,0));
		/**$.processDate */
		public final DateProperty processDate =
			new DateProperty(new SinglePropertyStaticMetadata<BatchRunAnalyticsSnapshot>(this,
			"processDate","F1_BATCH_RUN_ANALYTICS_SNAP   ","PROCESS_DT                    ",false,10,0));
		/**$.startDateTime */
		public final DateTimeProperty startDateTime =
			new DateTimeProperty(new SinglePropertyStaticMetadata<BatchRunAnalyticsSnapshot>(this,
			"startDateTime","F1_BATCH_RUN_ANALYTICS_SNAP   ","START_DTTM                    ",false,26,0));
		/**$.endDateTime */
		public final DateTimeProperty endDateTime =
			new DateTimeProperty(new SinglePropertyStaticMetadata<BatchRunAnalyticsSnapshot>(this,
			"endDateTime","F1_BATCH_RUN_ANALYTICS_SNAP   ","END_DTTM                      ",false,26,0));
		/**$.elapsedSeconds */
		public final IntegerProperty elapsedSeconds =
			new IntegerProperty(new SinglePropertyStaticMetadata<BatchRunAnalyticsSnapshot>(this,
			"elapsedSeconds","F1_BATCH_RUN_ANALYTICS_SNAP   ","ELAPSED_SECS                  ",false,22,0));
		/**$.batchJobId */
		public final StringProperty batchJobId =
			new StringProperty(new SinglePropertyStaticMetadata<BatchRunAnalyticsSnapshot>(this,
			"batchJobId","F1_BATCH_RUN_ANALYTICS_SNAP   ","BATCH_JOB_ID                  ",false,14,0));
		/**$.threadpool */
		public final StringProperty threadpool =
			new StringProperty(new SinglePropertyStaticMetadata<BatchRunAnalyticsSnapshot>(this,
			"threadpool","F1_BATCH_RUN_ANALYTICS_SNAP   ","THREADPOOL                    ",false,254,0));
		/**$.user */
		public final StringProperty user =
			new StringProperty(new SinglePropertyStaticMetadata<BatchRunAnalyticsSnapshot>(this,
			"user","F1_BATCH_RUN_ANALYTICS_SNAP   ","USER_ID                       ",false,8,0));
		/**$.submissionUser */
		public final StringProperty submissionUser =
			new StringProperty(new SinglePropertyStaticMetadata<BatchRunAnalyticsSnapshot>(this,
			"submissionUser","F1_BATCH_RUN_ANALYTICS_SNAP   ","SUBMIT_USER_ID                ",false,8,0));
		/**$.submissionMethod */
		public final LookupProperty<BatchJobSubmissionMethodLookup> submissionMethod =
			new LookupProperty<BatchJobSubmissionMethodLookup>(new SinglePropertyStaticMetadata<BatchRunAnalyticsSnapshot>(this,
			"submissionMethod","F1_BATCH_RUN_ANALYTICS_SNAP   ","SUBMIT_METH_FLG               ",false,4,0));
		/**$.batchJobStatus */
		public final LookupProperty<BatchJobStatusLookup> batchJobStatus =
			new LookupProperty<BatchJobStatusLookup>(new SinglePropertyStaticMetadata<BatchRunAnalyticsSnapshot>(this,
			"batchJobStatus","F1_BATCH_RUN_ANALYTICS_SNAP   ","BATCH_JOB_STAT_FLG            ",false,2,0));
		/**$.recordsProcessed */
		public final IntegerProperty recordsProcessed =
			new IntegerProperty(new SinglePropertyStaticMetadata<BatchRunAnalyticsSnapshot>(this,
			"recordsProcessed","F1_BATCH_RUN_ANALYTICS_SNAP   ","REC_PROC_CNT                  ",false,10,0));
		/**$.recordsInError */
		public final IntegerProperty recordsInError =
			new IntegerProperty(new SinglePropertyStaticMetadata<BatchRunAnalyticsSnapshot>(this,
			"recordsInError","F1_BATCH_RUN_ANALYTICS_SNAP   ","REC_ERR_CNT                   ",false,10,0));
		/**$.creationDateTime */
		public final DateTimeProperty creationDateTime =
			new DateTimeProperty(new SinglePropertyStaticMetadata<BatchRunAnalyticsSnapshot>(this,
			"creationDateTime","F1_BATCH_RUN_ANALYTICS_SNAP   ","CRE_DTTM                      ",false,26,0));
		/**
		 * Key property of the snapshot table, built from the table name and two further
		 * identifiers.
		 */
		public final IdProperty<BatchRunAnalyticsSnapshot> id =
			new IdProperty<BatchRunAnalyticsSnapshot>(this,
			"F1_BATCH_RUN_ANALYTICS_SNAP   ","F1T301P0    ","F1  ");
		/**
		 * Reference from this snapshot to its BatchRun; lookOnParentBatchRun builds on this field.
		 */
		public final BatchRun.EntityProperties.ReferenceProperty batchRunId =
			new BatchRun.EntityProperties.ReferenceProperty(this,
			"batchRunId","F1_BATCH_RUN_ANALYTICS_SNAP   ","F1T301R02   ","F1  ",new Boolean(true).booleanValue(),new Boolean(false).booleanValue()
			);
		/**
		 * Version column of the same table, listed in ALL_PROPERTIES with the data columns.
		 */
		public final VersionProperty version =
			new VersionProperty(this,
			"F1_BATCH_RUN_ANALYTICS_SNAP   ");

		/**
		 * Creates a new BatchRun holder on every call, anchored on batchRunId, so conditions on
		 * BatchRun columns are expressed from the snapshot's side.
		 */
		public final BatchRun.EntityProperties lookOnParentBatchRun() {
			return new BatchRun.EntityProperties(batchRunId);
		}

		/**
		 * Must stay below every property field: instance initializers run in textual order, so
		 * moving it higher would fill the array with nulls. It holds 19 entries: 16 data
		 * properties, then batchRunId, id and version.
		 */
		private final Property<?>[] ALL_PROPERTIES = {
			batchBusinessDate,
			runStatus,
			doNotAttemptRestart,
			processDate,
			startDateTime,
			endDateTime,
			elapsedSeconds,
			batchJobId,
			threadpool,
			user,
			submissionUser,
			submissionMethod,
			batchJobStatus,
			recordsProcessed,
			recordsInError,
			creationDateTime,
			batchRunId,
			id,
			version,
		};

		/**
		 * Describes a column on another table that references this snapshot, so conditions can
		 * compare it either with another such reference or with a concrete snapshot id.
		 */
		public static class ReferencePropertyValue
			extends ManyToOnePropertyValue<BatchRunAnalyticsSnapshot> {
			public ReferencePropertyValue(PropertyHolder holder,
				String propertyName, String tableName, String dbName,
				String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * True when both references point at the same snapshot, as decided by privateEqualTo.
			 */
			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			/**
			 * Compares the referencing column with one specific snapshot key.
			 */
			public Condition isEqualTo(BatchRunAnalyticsSnapshot_Id id) {
				return privateEqualTo(id);
			}

			/** {@inheritDoc} */
			public String getReferencedTableName() {
				// Unlike the table names passed into the property metadata above, this name has no
				// trailing padding.
				return "F1_BATCH_RUN_ANALYTICS_SNAP";
			}
		}
		/**
		 * Adds old-value tracking on top of the plain reference value, so a change handler can
		 * test whether the reference moved.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			public ReferenceProperty(PropertyHolder holder,
				String propertyName, String tableName, String dbName,
				String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Created lazily and then cached, so repeated calls to getOldValue or wasChanged share
			 * one instance.
			 */
			private ReferencePropertyValue oldValue;

			/**
			 * Built on the first call from this property's own holder, names and key or optional
			 * flags, so the old value describes the same column.
			 */
			public ReferencePropertyValue getOldValue() {
				if(oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(),
						getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(),
						isOptionalFKProperty());
				}
				return oldValue;
			}

			/**
			 * Yields a condition that holds when the current reference is not equal to the old
			 * one, by negating isEqualTo on getOldValue.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			/** {@inheritDoc} */
			public boolean isOldVersion() {
				// This property stands for the current value of the reference, never the old one.
				return false;
			}

			/** {@inheritDoc} */
			public boolean isNewVersion() {
				// Paired with isOldVersion so that code inspecting this property treats it as the
				// new value.
				return true;
			}
		}
	}
}
