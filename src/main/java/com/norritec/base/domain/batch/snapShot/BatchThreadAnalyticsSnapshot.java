/*
 * Declares a batch thread analytics snapshot as a composite-keyed, session-managed, versioned
 * entity with fifteen detail getters, two parent fetchers and a DTO export. The nested
 * EntityProperties holder describes each property by pairing its name with table and column
 * metadata. One root instance of the holder is exposed as the interface constant properties, which
 * is implicitly static and final. Conditions such as wasChanged() are built from these property
 * objects. lookOnParentBatchThread() and the nested reference types reach the parent BatchThread
 * and compare the old and new references.
 */
package com.norritec.base.domain.batch.snapShot;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.BatchJobSubmissionMethodLookup;
import com.norritec.base.api.lookup.RunStatusLookup;
import com.norritec.base.api.lookup.ThreadStatusLookup;
import com.norritec.base.domain.batch.batchRun.BatchThread;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * This is an interface which defines the standard entity BatchThreadAnalyticsSnapshot.
 */
public interface BatchThreadAnalyticsSnapshot extends CompositeKeyedBusinessEntity<BatchThreadAnalyticsSnapshot>, SessionManagedEntity, Versioned {

	//-----------properties accessor factory for this entity-------------
	public static final BatchThreadAnalyticsSnapshot.EntityProperties properties = new BatchThreadAnalyticsSnapshot.EntityProperties();
	
	//-----------id field----------------------------------
	public BatchThreadAnalyticsSnapshot_Id getId();

	//--------------------------parent fetchers---------------------------------
	public BatchThread fetchIdBatchThread();
	
	/**
	 * Returns the batch instance value, typed as BigInteger like the batchInstance IntegerProperty
	 * below.
	 */
	public BigInteger fetchIdBatchInstance();

	//---------------------------det fields getters----------------------------
	public ThreadStatusLookup getThreadStatus();
	public Date getBatchBusinessDate();
	public RunStatusLookup getRunStatus();
	public BigInteger getThreadRetriesCount();
	public String getBatchJobId();
	public String getThreadpool();
	public String getSubmissionUser();
	public BatchJobSubmissionMethodLookup getSubmissionMethod();
	public Date getStartDate();
	public Date getEndDate();
	public DateTime getStartDateTime();
	public DateTime getEndDateTime();
	public BigInteger getRecordsProcessed();
	public BigInteger getRecordsInError();
	public DateTime getCreationDateTime();

	public BatchThreadAnalyticsSnapshot_DTO getDTO();

	/**
	 * Every property object is created against this holder (passed as this), so one holder type
	 * can describe either the root entity or the entity reached through a referencing property.
	 */
	public static class EntityProperties extends PropertyHolder<BatchThreadAnalyticsSnapshot> {
		
		@Override
		public String getEntityName(){
			return "batchThreadAnalyticsSnapshot";
		}
	
		/**
		 * Builds a holder tied to the given referencing property instead of the root; each call
		 * creates a fresh set of property objects.
		 */
		public EntityProperties(Property<BatchThreadAnalyticsSnapshot> referencingProperty) {
			super(referencingProperty);
		}
		
		/**
		 * Returns a copy, so callers cannot replace or reorder entries in the holder's array; the
		 * elements are still the same property objects.
		 */
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}
	
		/**
		 * Root holder with no referencing property; because it is private, only code inside the
		 * interface, such as the properties constant, can create it.
		 */
		private EntityProperties() {
			super(null);
		}
			/**
			 * Each SinglePropertyStaticMetadata takes the Java property name, then the table and
			 * column names padded with trailing spaces, then a flag and two numeric settings that
			 * are carried as given.
			 */
			public final LookupProperty<ThreadStatusLookup> threadStatus = new LookupProperty<ThreadStatusLookup>(new SinglePropertyStaticMetadata(this,"threadStatus","F1_BATCH_THD_ANALYTICS_SNAP   ","THREAD_STATUS                 ",false,2,0));
			public final DateProperty batchBusinessDate = new DateProperty(new SinglePropertyStaticMetadata(this,"batchBusinessDate","F1_BATCH_THD_ANALYTICS_SNAP   ","BATCH_BUS_DT                  ",false,10,0));
			public final LookupProperty<RunStatusLookup> runStatus = new LookupProperty<RunStatusLookup>(new SinglePropertyStaticMetadata(this,"runStatus","F1_BATCH_THD_ANALYTICS_SNAP   ","RUN_STATUS                    ",false,2,0));
			public final IntegerProperty threadRetriesCount = new IntegerProperty(new SinglePropertyStaticMetadata(this,"threadRetriesCount","F1_BATCH_THD_ANALYTICS_SNAP   ","THD_RETRY_CNT                 ",false,2,0));
			public final StringProperty batchJobId = new StringProperty(new SinglePropertyStaticMetadata(this,"batchJobId","F1_BATCH_THD_ANALYTICS_SNAP   ","BATCH_JOB_ID                  ",false,14,0));
			public final StringProperty threadpool = new StringProperty(new SinglePropertyStaticMetadata(this,"threadpool","F1_BATCH_THD_ANALYTICS_SNAP   ","THREADPOOL                    ",false,254,0));
			public final StringProperty submissionUser = new StringProperty(new SinglePropertyStaticMetadata(this,"submissionUser","F1_BATCH_THD_ANALYTICS_SNAP   ","SUBMIT_USER_ID                ",false,8,0));
			public final LookupProperty<BatchJobSubmissionMethodLookup> submissionMethod = new LookupProperty<BatchJobSubmissionMethodLookup>(new SinglePropertyStaticMetadata(this,"submissionMethod","F1_BATCH_THD_ANALYTICS_SNAP   ","SUBMIT_METH_FLG               ",false,4,0));
			public final DateProperty startDate = new DateProperty(new SinglePropertyStaticMetadata(this,"startDate","F1_BATCH_THD_ANALYTICS_SNAP   ","START_DT                      ",false,10,0));
			public final DateProperty endDate = new DateProperty(new SinglePropertyStaticMetadata(this,"endDate","F1_BATCH_THD_ANALYTICS_SNAP   ","END_DT                        ",false,10,0));
			public final DateTimeProperty startDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this,"startDateTime","F1_BATCH_THD_ANALYTICS_SNAP   ","START_DTTM                    ",false,26,0));
			public final DateTimeProperty endDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this,"endDateTime","F1_BATCH_THD_ANALYTICS_SNAP   ","END_DTTM                      ",false,26,0));
			public final IntegerProperty recordsProcessed = new IntegerProperty(new SinglePropertyStaticMetadata(this,"recordsProcessed","F1_BATCH_THD_ANALYTICS_SNAP   ","REC_PROC_CNT                  ",false,10,0));
			public final IntegerProperty recordsInError = new IntegerProperty(new SinglePropertyStaticMetadata(this,"recordsInError","F1_BATCH_THD_ANALYTICS_SNAP   ","REC_ERR_CNT                   ",false,10,0));
			public final DateTimeProperty creationDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this,"creationDateTime","F1_BATCH_THD_ANALYTICS_SNAP   ","CRE_DTTM                      ",false,26,0));
			/**
			 * The id property takes the padded table name and two further codes instead of
			 * single-column metadata.
			 */
			public final IdProperty<BatchThreadAnalyticsSnapshot> id = new IdProperty<BatchThreadAnalyticsSnapshot>(this,"F1_BATCH_THD_ANALYTICS_SNAP   ","F1T401P0    ","F1  ");
	
	
	
		/**
		 * batchInstance is the only single-valued property here whose metadata flag is true.
		 */
		public final IntegerProperty batchInstance = new IntegerProperty(new SinglePropertyStaticMetadata(this,"batchInstance","F1_BATCH_THD_ANALYTICS_SNAP   ","SCHEDULER_ID                  ",true,10,0));
	
	
		/**
		 * Reference to the parent BatchThread; this is the property that lookOnParentBatchThread()
		 * passes on.
		 */
		public final BatchThread.EntityProperties.ReferenceProperty batchThreadId = new BatchThread.EntityProperties.ReferenceProperty(this,"batchThreadId","F1_BATCH_THD_ANALYTICS_SNAP   ","F1T401R01   ","F1  ",true,false);
			/**
			 * Creates a new BatchThread holder anchored on batchThreadId on each call, so its
			 * properties are addressed through this snapshot's parent reference.
			 */
			public final BatchThread.EntityProperties lookOnParentBatchThread() {
				return new BatchThread.EntityProperties(batchThreadId);
			}
	
		
		//Contains this: version
			public final VersionProperty version = new VersionProperty(this,"F1_BATCH_THD_ANALYTICS_SNAP   ");
	
		
		/**
		 * Must stay after every property field, because instance fields initialize in source order
		 * and moving this array above them would fill it with nulls. A new property has to be
		 * added both as a field and here, or getAllProperties() will leave it out.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {
			threadStatus
			, batchBusinessDate
			, runStatus
			, threadRetriesCount
			, batchJobId
			, threadpool
			, submissionUser
			, submissionMethod
			, startDate
			, endDate
			, startDateTime
			, endDateTime
			, recordsProcessed
			, recordsInError
			, creationDateTime
			, batchInstance
			, batchThreadId
			, id
			, version
			};
			
		/**
		 * The new-value side of a reference: it reports isNewVersion() as true and pairs itself
		 * lazily with a plain ReferencePropertyValue that stands for the old value.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			public ReferenceProperty(PropertyHolder holder, String propertyName, String classTableName, String dbName, String owner, boolean pkForeignKeyProperty, boolean optionalFKProperty) {
				super(holder, propertyName,classTableName, dbName, owner, pkForeignKeyProperty, optionalFKProperty);
			}
			private ReferencePropertyValue oldValue;
			public ReferencePropertyValue getOldValue() {
				// Built on first use with the same holder, names and flags, then cached, so
				// repeated wasChanged() calls compare against the same old-value object.
				if (oldValue == null) {
					this.oldValue = new ReferencePropertyValue(this.getPropertyHolder(), this.getPropertyName(),this.getTableName(), this.getDbName(),this.getOwner(), this.isPKForeignKeyProperty(),this.isOptionalFKProperty());
				}
				return this.oldValue;
			}
			public Condition wasChanged() {
				// Builds a Condition that holds when the current reference differs from the old
				// one, rather than returning a boolean.
				return this.isEqualTo(this.getOldValue()).not();
			}
			public boolean isOldVersion() {
				return false;
			}
			public boolean isNewVersion() {
				return true;
			}
		} //end need ReferenceProperty
			
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<BatchThreadAnalyticsSnapshot> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String classTableName, String dbName, String owner, boolean pkForeignKeyProperty, boolean optionalFKProperty) {
				super(holder, propertyName,classTableName, dbName, owner, pkForeignKeyProperty, optionalFKProperty);
			}
			/**
			 * Both overloads delegate to the inherited privateEqualTo, one comparing with another
			 * reference value and the other with a concrete snapshot id.
			 */
			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}
			public Condition isEqualTo(BatchThreadAnalyticsSnapshot_Id id){
				return privateEqualTo(id);
			}
	
			/**
			 * Unpadded table name, unlike the space-padded names passed into the metadata above.
			 */
			public String getReferencedTableName() {
				return "F1_BATCH_THD_ANALYTICS_SNAP";
			}
		} //end need ReferencePropertyValue
	
	
	
		
	} //end need EntityProperties
	


}
