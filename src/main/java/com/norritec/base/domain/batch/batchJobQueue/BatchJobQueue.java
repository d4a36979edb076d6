package com.norritec.base.domain.batch.batchJobQueue;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.batch.SubmissionParameters;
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
import com.norritec.base.api.lookup.BatchJobStatusLookup;
import com.norritec.base.api.lookup.BatchJobSubmissionMethodLookup;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * Batch Job Queue
 */
public interface BatchJobQueue extends SimpleKeyedBusinessEntity<BatchJobQueue>, SessionManagedEntity, Versioned {     
	/**
	 * Return the entity properties for BatchJobQueue.
	 */
	public static final EntityProperties properties = new EntityProperties();

    /**
	 * Return the ID class for BatchJobQueue.
	 */
	public BatchJobQueue_Id getId();

	/**
	 * Define the methods used to access batchNumber
	 */
	public BigInteger getBatchNumber();

	/**
	 * Define the methods used to access batchRerunNumber
	 */
	public BigInteger getBatchRerunNumber();

	/**
	 * Define the methods used to access emailAddress
	 */
	public String getEmailAddress();

	/**
	 * Define the methods used to access batchStartDateTime
	 */
	public DateTime getBatchStartDateTime();

	/**
	 * Define the methods used to access threadCount
	 */
	public BigInteger getThreadCount();

	/**
	 * Define the methods used to access batchThreadNumber
	 */
	public BigInteger getBatchThreadNumber();

	/**
	 * Define the methods used to access processDate
	 */
	public Date getProcessDate();

	/**
	 * Define the methods used to access maximumCommitRecords
	 */
	public BigInteger getMaximumCommitRecords();

	/**
	 * Define the methods used to access maximumTimeoutMinutes
	 */
	public BigInteger getMaximumTimeoutMinutes();

	/**
	 * Define the methods used to access isTracingProgramStart
	 */
	public Bool getIsTracingProgramStart();

	/**
	 * Define the methods used to access isTracingProgramEnd
	 */
	public Bool getIsTracingProgramEnd();

	/**
	 * Define the methods used to access isTracingSQL
	 */
	public Bool getIsTracingSQL();

	/**
	 * Define the methods used to access isTracingStandardOut
	 */
	public Bool getIsTracingStandardOut();

	/**
	 * Define the methods used to access batchJobStatus
	 */
	public BatchJobStatusLookup getBatchJobStatus();

	/**
	 * Define the methods used to access submissionMethod
	 */
	public BatchJobSubmissionMethodLookup getSubmissionMethod();

	/**
	 * Returns the Batch Control (CI_C0011001).
	 */
	public BatchControl getBatchControl();


	/**
	 * Returns the User (CI_C0011033).
	 */
	public User fetchUser();

	/**
	* The APIs related to userId.
	*/
	public User_Id getUserId();


	/**
	 * Returns the User (F1T240R01).
	 */
	public User fetchSubmissionUser();

	/**
	* The APIs related to submissionUserId.
	*/
	public User_Id getSubmissionUserId();


	/**
	 * Returns the Language (CI_C0011037).
	 */
	public Language fetchLanguage();

	/**
	* The APIs related to languageId.
	*/
	public Language_Id getLanguageId();


	/**
	 * Define the methods used to access extraParameters
	 */
	public BatchJobQueueExtraParameters getExtraParameters();

	/**
	 * Return the DTO for BatchJobQueue.
	 */
	public BatchJobQueue_DTO getDTO();

	public SubmissionParameters createParameters();

    public String getInfo();
    
	/**
	 * The properties class for BatchJobQueue.
	 */
	static class EntityProperties extends PropertyHolder<BatchJobQueue> {
		/**
		 * Constructs the properties for BatchJobQueue.
		 */
		public EntityProperties(Property<BatchJobQueue> referencingProperty) {
			// Used when navigation arrives from another entity's reference, as
			// BatchJobExtraParameter's lookOnParentBatchJob does through batchJobId.
			super(referencingProperty);
		}

		/**
		 * Root holder behind the static properties constant, with no referencing property.
		 */
		private EntityProperties() {
			super(null);
		}

		public String getEntityName() {
			return "batchJobQueue";
		}
		@SuppressWarnings("rawtypes")
		public final Property[] getAllProperties() {
			// Returns a copy so callers cannot change the shared array behind later calls.
			return ALL_PROPERTIES.clone();
		}		
        /**
         * Batch Nbr (BATCH_NBR).
         */
        public final IntegerProperty batchNumber = new IntegerProperty(new SinglePropertyStaticMetadata(this, "batchNumber", "CI_BATCH_JOB                  ", "BATCH_NBR                     ", false, 10, 0));
        /**
         * Batch Rerun Nbr (BATCH_RERUN_NBR).
         */
        public final IntegerProperty batchRerunNumber = new IntegerProperty(new SinglePropertyStaticMetadata(this, "batchRerunNumber", "CI_BATCH_JOB                  ", "BATCH_RERUN_NBR               ", false, 10, 0));
        /**
         * Email ID (EMAILID).
         */
        public final StringProperty emailAddress = new StringProperty(new SinglePropertyStaticMetadata(this, "emailAddress", "CI_BATCH_JOB                  ", "EMAILID                       ", false, 254, 0));
        /**
         * Batch Start Dt/Time (BATCH_START_DTTM).
         */
        public final DateTimeProperty batchStartDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "batchStartDateTime", "CI_BATCH_JOB                  ", "BATCH_START_DTTM              ", false, 26, 0));
        /**
         * Batch Thread Count (BATCH_THREAD_CNT).
         */
        public final IntegerProperty threadCount = new IntegerProperty(new SinglePropertyStaticMetadata(this, "threadCount", "CI_BATCH_JOB                  ", "BATCH_THREAD_CNT              ", false, 10, 0));
        /**
         * Batch Thread Number (BATCH_THREAD_NBR).
         */
        public final IntegerProperty batchThreadNumber = new IntegerProperty(new SinglePropertyStaticMetadata(this, "batchThreadNumber", "CI_BATCH_JOB                  ", "BATCH_THREAD_NBR              ", false, 10, 0));
        /**
         * Process Date (PROCESS_DT).
         */
        public final DateProperty processDate = new DateProperty(new SinglePropertyStaticMetadata(this, "processDate", "CI_BATCH_JOB                  ", "PROCESS_DT                    ", false, 10, 0));
        /**
         * Maximum Commit Recs (MAX_COMMIT_RECS).
         */
        public final IntegerProperty maximumCommitRecords = new IntegerProperty(new SinglePropertyStaticMetadata(this, "maximumCommitRecords", "CI_BATCH_JOB                  ", "MAX_COMMIT_RECS               ", false, 10, 0));
        /**
         * Maximum Timeout Mins (MAX_TIMEOUT_MINS).
         */
        public final IntegerProperty maximumTimeoutMinutes = new IntegerProperty(new SinglePropertyStaticMetadata(this, "maximumTimeoutMinutes", "CI_BATCH_JOB                  ", "MAX_TIMEOUT_MINS              ", false, 10, 0));
        /**
         * Trace Program Start Ind (TRC_PGM_STRT_SW).
         */
        public final BooleanProperty isTracingProgramStart = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isTracingProgramStart", "CI_BATCH_JOB                  ", "TRC_PGM_STRT_SW               ", false, 1, 0));
        /**
         * Trace Program End Ind (TRC_PGM_END_SW).
         */
        public final BooleanProperty isTracingProgramEnd = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isTracingProgramEnd", "CI_BATCH_JOB                  ", "TRC_PGM_END_SW                ", false, 1, 0));
        /**
         * Trace SQL Indicator (TRC_SQL_SW).
         */
        public final BooleanProperty isTracingSQL = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isTracingSQL", "CI_BATCH_JOB                  ", "TRC_SQL_SW                    ", false, 1, 0));
        /**
         * Trace Standard Out (TRC_STD_SW).
         */
        public final BooleanProperty isTracingStandardOut = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isTracingStandardOut", "CI_BATCH_JOB                  ", "TRC_STD_SW                    ", false, 1, 0));
        /**
         * Batch Job Status (BATCH_JOB_STAT_FLG).
         */
        public final LookupProperty<BatchJobStatusLookup> batchJobStatus = new LookupProperty<>(new SinglePropertyStaticMetadata(this, "batchJobStatus", "CI_BATCH_JOB                  ", "BATCH_JOB_STAT_FLG            ", false, 2, 0));
        /**
         * Submission Method (SUBMIT_METH_FLG).
         */
        public final LookupProperty<BatchJobSubmissionMethodLookup> submissionMethod = new LookupProperty<>(new SinglePropertyStaticMetadata(this, "submissionMethod", "CI_BATCH_JOB                  ", "SUBMIT_METH_FLG               ", false, 4, 0));
        /**
         * Returns the Batch Control (CI_C0011001).
         */
        public final BatchControl.EntityProperties.ReferenceProperty batchControlId = new BatchControl.EntityProperties.ReferenceProperty(this, "batchControlId", "CI_BATCH_JOB                  ", "CI_C0011001 ","F1  ", false, false);
        /**
         * Returns the User (CI_C0011033).
         */
        public final User.EntityProperties.ReferenceProperty userId = new User.EntityProperties.ReferenceProperty(this, "userId", "CI_BATCH_JOB                  ", "CI_C0011033 ","F1  ", false, true);
        /**
         * Returns the User (F1T240R01).
         */
        public final User.EntityProperties.ReferenceProperty submissionUserId = new User.EntityProperties.ReferenceProperty(this, "submissionUserId", "CI_BATCH_JOB                  ", "F1T240R01   ","F1  ", false, true);
        /**
         * Returns the Language (CI_C0011037).
         */
        public final Language.EntityProperties.ReferenceProperty languageId = new Language.EntityProperties.ReferenceProperty(this, "languageId", "CI_BATCH_JOB                  ", "CI_C0011037 ","F1  ", false, true);
        /**
         * Batch Job Extra Parameter.
         */
        public final ExtraParameters extraParameters = new ExtraParameters(this, "extraParameters", "CI_BATCH_JOB_PRM              ");
		/**
		 * This contains all the keys of BatchJobQueue. This property allows various operations on the ID fields, such as equalTo and in.
		 */
		public final IdProperty<BatchJobQueue> id = new IdProperty<>(this, "CI_BATCH_JOB                  ", "CI_CXT240P0 ","F1  ");			
		/**
		 * Version column required to implement optimistic locking.
		 */
        public final VersionProperty version = new VersionProperty(this, "CI_BATCH_JOB                  ");
	    
		/**
		 * Follows batchControlId, the only reference here marked not optional. userId,
		 * submissionUserId and languageId pass true for isOptional, so lookOnUser,
		 * lookOnSubmissionUser and lookOnLanguage may find no row.
		 */
		public final BatchControl.EntityProperties lookOnBatchControl() {
			return new BatchControl.EntityProperties(batchControlId);
        }
	    
		public final User.EntityProperties lookOnUser() {
			return new User.EntityProperties(userId);
        }
	    
		/**
		 * Separate from lookOnUser because the job keeps two user references, userId and
		 * submissionUserId, in different columns.
		 */
		public final User.EntityProperties lookOnSubmissionUser() {
			return new User.EntityProperties(submissionUserId);
        }
	    
		public final Language.EntityProperties lookOnLanguage() {
			return new Language.EntityProperties(languageId);
        }
		
        /**
         * Declared after every field it lists because field initializers run in text order. Moved
         * earlier, the array would hold nulls.
         */
        private final Property[] ALL_PROPERTIES = { batchNumber, batchRerunNumber, emailAddress, batchStartDateTime, threadCount, batchThreadNumber, processDate, maximumCommitRecords, maximumTimeoutMinutes, isTracingProgramStart, isTracingProgramEnd, isTracingSQL, isTracingStandardOut, batchJobStatus, submissionMethod, batchControlId, extraParameters, userId, submissionUserId, languageId, id, version };
        
        /**
         * A property representing a collection of business objects.
         */
        public static class ExtraParameters extends ChildCollectionProperty {
            /**
             * Package-private, so only code in this package creates the collection property.
             */
            ExtraParameters(PropertyHolder holder, String propertyName, String tableName) {
                super(holder, propertyName, tableName);
            }
            
            /**
             * Returns the child entity's shared static holder, not one bound to this collection
             * property.
             */
            public BatchJobExtraParameter.EntityProperties childProperties() {
            	return BatchJobExtraParameter.properties;
            }
            /**
             * Same holder as childProperties, typed as a plain PropertyHolder.
             */
            public com.norritec.base.support.changehandlers.PropertyHolder getAbstractChildProperties() {
            	return childProperties();
            }
        }		
        
		/**
		 * A property representing a reference to a different business object.
		 */
		public static class ReferenceProperty extends
				ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public ReferencePropertyValue getOldValue() {
				// Built once on first request and cached, so repeated calls share one old-value
				// object.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(),
							getPropertyName(), getTableName(), getDbName(),
							getOwner(), isPKForeignKeyProperty(),
							isOptionalFKProperty());
				}
				return oldValue;
			}

			public Condition wasChanged() {
				// True when the current reference differs from the cached old value.
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * This object always stands for the new value; the prior value comes from getOldValue.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		/**
		 * A property representing a reference to a different business object.
		 */
		public static class ReferencePropertyValue extends
				ManyToOnePropertyValue<BatchJobQueue> {
			public ReferencePropertyValue(PropertyHolder holder,
					String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK,
						isOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(BatchJobQueue_Id id) {
				return privateEqualTo(id);
			}

			public String getReferencedTableName() {
				// Plain table name, without the space padding used in the metadata literals.
				return "CI_BATCH_JOB";
			}
		}
	}
}
