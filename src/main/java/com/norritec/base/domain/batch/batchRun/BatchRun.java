/*
 * Declares the contract for one batch run: its three-part composite id, stored status, date and
 * log-file values, its child threads, its DTO, and timing and statistics derived from the threads.
 * The nested EntityProperties describes each stored value as a change-handling property bound to
 * its table and column, so conditions can be built over batch runs. A shared root holder lives in
 * the static `properties` field. A holder reached through another entity's reference is built with
 * the public constructor, as lookOnParentBatchControl does for BatchControl. ReferenceProperty
 * lets other entities compare a batch-run reference with an id or with its own earlier value.
 */
package com.norritec.base.domain.batch.batchRun;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.batch.GridWorkProcessId;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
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
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.base.api.lookup.RunStatusLookup;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;
import java.util.Map;

/**
 * Records the performance of a running instance of a batch - from the start time until the end time.
 */
public interface BatchRun extends CompositeKeyedBusinessEntity<BatchRun>,
		SessionManagedEntity, Versioned {
	/**
	 * The compound id (batch control, batch number and rerun number).
	 */
	BatchRun_Id getId();

	/**
	 * Each fetchId method returns one part of the composite id held by getId: the control, the
	 * batch number or the rerun number.
	 */
	BatchControl fetchIdBatchControl();
	BigInteger fetchIdBatchNumber();
	BigInteger fetchIdBatchRerunNumber();

	RunStatusLookup getRunStatus();
	Date getBatchBusinessDate();
	Bool getDoNotAttemptRestart();
	DateTime getEndDateTime();
	DateTime getStartDateTime();
	String getLogFileName();
	BatchRunThreads getThreads();

	BatchRun_DTO getDTO();

	StatisticsHelper computeStatistics();

	GridWorkProcessId getGridWorkProcessId();

	/**
	 * @return The earliest start date time of any of the threads in a batch run.
	 */
	DateTime getEffectiveStartDateTime();

	/**
	 * @return The latest end date time of any of the threads in a batch run.
	 */
	DateTime getEffectiveEndDateTime();

	/**
	 * @return The difference between the effective start and effective end date. If the batch is still running, it is the difference between now and the effective start.
	 */
	TimeInterval getBatchRunTime();

	/**
	 * @return A date time representing the latest update timestamp of any of the threads in this batch run.
	 */
	DateTime getLatestThreadTimestamp();

	/**
	 * The abstract declaration in BatchRun_Gen names this BigInteger parameter rerunNumber.
	 */
	void executePostProcessingAlgorithms(Map params, BigInteger controls);

	void executeErrorPostProcessingAlgorithms(Map params, BigInteger controls);

	/**
	 * Indicator Properties for Change Handling.
	 */
	public static class EntityProperties extends PropertyHolder<BatchRun> {
		/**
		 * Builds a holder reached through another entity's reference property, so its conditions
		 * start from that entity rather than from a batch run.
		 */
		public EntityProperties(Property<BatchRun> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Root holder with no referencing property. Within this interface it is used only to build
		 * the static `properties` instance.
		 */
		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "batchRun";
		} // getEntityName

		@Override
		public final Property[] getAllProperties() {
			// Hands out a copy so callers can reorder or overwrite entries without changing the
			// array shared by this holder.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Every column-backed property below repeats the same space-padded table name.
		 * getReferencedTableName returns it without the padding.
		 */
		public final IdProperty<BatchRun> id = new IdProperty<>(this, "CI_BATCH_RUN                  ", "CI_CXT028P0 ",
				"F1  ");
		// Parent Reference Properties
		public final BatchControl.EntityProperties.ReferenceProperty batchControlId = new BatchControl.EntityProperties.ReferenceProperty(this,
				"batchControlId", "CI_BATCH_RUN                  ", "CI_C0047990 ", "F1  ", true, false);
		// Scalar Properties
		public final IntegerProperty batchNumber = new IntegerProperty(new SinglePropertyStaticMetadata(this,
				"batchNumber", "CI_BATCH_RUN                  ", "BATCH_NBR                     ", true, 10, 0));
		/**
		 * The boolean argument is true only for batchNumber and batchRerunNumber, the two numeric
		 * parts of the id, and false for every other scalar.
		 */
		public final IntegerProperty batchRerunNumber = new IntegerProperty(new SinglePropertyStaticMetadata(this,
				"batchRerunNumber", "CI_BATCH_RUN                  ", "BATCH_RERUN_NBR               ", true, 10, 0));
		/**
		 * The version property needs only the table name, with no column or size arguments.
		 */
		public final VersionProperty version = new VersionProperty(this, "CI_BATCH_RUN                  ");
		public final LookupProperty<RunStatusLookup> runStatus = new LookupProperty<>(new SinglePropertyStaticMetadata(this,
				"runStatus", "CI_BATCH_RUN                  ", "RUN_STATUS                    ", false, 2, 0));
		public final DateProperty batchBusinessDate = new DateProperty(new SinglePropertyStaticMetadata(this,
				"batchBusinessDate", "CI_BATCH_RUN                  ", "BATCH_BUS_DT                  ", false, 10, 0));
		public final BooleanProperty doNotAttemptRestart = new BooleanProperty(new SinglePropertyStaticMetadata(this,
				"doNotAttemptRestart", "CI_BATCH_RUN                  ", "DO_NOT_RESTART_SW             ", false, 1, 0));
		public final DateTimeProperty endDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this,
				"endDateTime", "CI_BATCH_RUN                  ", "END_DTTM                      ", false, 26, 0));
		public final DateTimeProperty startDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this,
				"startDateTime", "CI_BATCH_RUN                  ", "START_DTTM                    ", false, 26, 0));
		/**
		 * The 254 here matches the limit that BatchRun_DTO.setLogFileName passes to
		 * modifyVarCharString.
		 */
		public final StringProperty logFileName = new StringProperty(new SinglePropertyStaticMetadata(this,
				"logFileName", "CI_BATCH_RUN                  ", "LOG_FILE_NAME                 ", false, 254, 0));
		// Child Collection Properties
		public final Threads threads = new Threads(this, "threads", "CI_BATCH_THD                  ");

		// Lookup Parent Properties
		public final BatchControl.EntityProperties lookOnParentBatchControl() {
			// Builds BatchControl properties reached through batchControlId, so conditions on
			// control fields join from this batch run.
			return new BatchControl.EntityProperties(batchControlId);
		}

		/**
		 * Value of a foreign key that points at a batch run. Both isEqualTo overloads delegate to
		 * privateEqualTo, one comparing with another reference and one with a concrete
		 * BatchRun_Id.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<BatchRun> {
			public ReferencePropertyValue(PropertyHolder holder, String propName, String tblName, String dbName,
					String owner, boolean isPKFKProp, boolean isOptFKProp) {
				super(holder, propName, tblName, dbName, owner, isPKFKProp, isOptFKProp);
			}

			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(BatchRun_Id other) {
				return privateEqualTo(other);
			}

			@Override
			public String getReferencedTableName() {
				return "CI_BATCH_RUN";
			} // getReferencedTableName
		}

		static public class ReferenceProperty extends ReferencePropertyValue {
			/**
			 * Created lazily by getOldValue and then reused for every later call.
			 */
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propName, String tblName, String dbName,
					String owner, boolean isPKFKProp, boolean isOptFKProp) {
				super(holder, propName, tblName, dbName, owner, isPKFKProp, isOptFKProp);
			}

			/**
			 * The twin carries the same holder, names and flags, but as a plain
			 * ReferencePropertyValue it keeps the inherited isOldVersion and isNewVersion answers.
			 * This class overrides them to report the new version.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null)
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
							getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				return oldValue;
			} // getOldValue

			/**
			 * Yields a condition that holds when the new reference differs from the old one.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			} // wasChanged

			@Override
			public boolean isOldVersion() {
				return false;
			} // isOldVersion

			@Override
			public boolean isNewVersion() {
				return true;
			} // isNewVersion
		} // class ReferenceProperty

		/**
		 * Ties the threads child collection to BatchThread.properties, so conditions on child rows
		 * use the thread entity's own descriptors.
		 */
		static public class Threads extends ChildCollectionProperty {
			Threads(PropertyHolder parentEntity, String propertyName, String foreignKeyColumnName) {
				super(parentEntity, propertyName, foreignKeyColumnName);
			}

			public BatchThread.EntityProperties childProperties() {
				return BatchThread.properties;
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		} // class Threads

		/**
		 * This must stay below every property field: instance initializers run in declaration
		 * order, and placed earlier it would capture nulls. It lists all 12 properties, and a new
		 * property must be added here for getAllProperties to return it.
		 */
		private final Property[] ALL_PROPERTIES = {runStatus, batchBusinessDate, doNotAttemptRestart, endDateTime,
				startDateTime, logFileName, threads, batchNumber, batchRerunNumber, batchControlId, id, version };
	} // class EntityProperties

	/**
	 * Shared root holder that callers use to build conditions on batch runs.
	 */
	public static final BatchRun.EntityProperties properties = new BatchRun.EntityProperties();
} // class BatchRun
