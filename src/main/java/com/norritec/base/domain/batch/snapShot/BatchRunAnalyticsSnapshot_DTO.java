/*
 * Carries one snapshot row as plain values outside the entity: one private field per column, plus
 * a version number for the Versioned interface. Every field has a plain getter and setter. Fields
 * start with fixed defaults: counters at zero, strings empty, the restart flag false, dates and
 * timestamps null, and lookup fields filled by LookupHelper for their class. getId and newEntity
 * cast what the inherited AbstractDataTransferObject methods return to this entity's own id and
 * entity types.
 */
package com.norritec.base.domain.batch.snapShot;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.BatchJobStatusLookup;
import com.norritec.base.api.lookup.BatchJobSubmissionMethodLookup;
import com.norritec.base.api.lookup.RunStatusLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

public class BatchRunAnalyticsSnapshot_DTO extends AbstractDataTransferObject<BatchRunAnalyticsSnapshot> implements Versioned {
	/**
	 * Only getVersion and setVersion touch this field; nothing in this class increments it.
	 */
	private long version;
	private Date batchBusinessDate = null;
	/**
	 * Unlike the date fields, lookup fields are filled at construction through LookupHelper for
	 * their lookup class instead of being left null.
	 */
	private RunStatusLookup runStatus = LookupHelper.getLookupInstance(RunStatusLookup.class, "");
	private Bool doNotAttemptRestart = Bool.FALSE;
	private Date processDate = null;
	private DateTime startDateTime = null;
	private DateTime endDateTime = null;
	/**
	 * Stored exactly as set; no code here computes it from startDateTime and endDateTime, so
	 * callers keep the three consistent themselves.
	 */
	private BigInteger elapsedSeconds = BigInteger.ZERO;
	private String batchJobId = "";
	private String threadpool = "";
	private String user = "";
	private String submissionUser = "";
	private BatchJobSubmissionMethodLookup submissionMethod = LookupHelper.getLookupInstance(BatchJobSubmissionMethodLookup.class, "");
	private BatchJobStatusLookup batchJobStatus = LookupHelper.getLookupInstance(BatchJobStatusLookup.class, "");
	private BigInteger recordsProcessed = BigInteger.ZERO;
	private BigInteger recordsInError = BigInteger.ZERO;
	private DateTime creationDateTime = null;

	/**
	 * Returns the same name as BatchRunAnalyticsSnapshot_Id.getEntityName and
	 * BatchRunAnalyticsSnapshot_POJO_Id.getEntityName, so keep the three in step when renaming.
	 */
	public String entityName() {
		return "batchRunAnalyticsSnapshot";
	}

	/**
	 * Casts the inherited abstract id; a ClassCastException follows if that id is of any other
	 * type.
	 */
	public BatchRunAnalyticsSnapshot_Id getId() {
		return ((BatchRunAnalyticsSnapshot_Id) this.getAbstractId());
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public Date getBatchBusinessDate() {
		return this.batchBusinessDate;
	}

	public void setBatchBusinessDate(Date value) {
		this.batchBusinessDate = value;
	}

	public RunStatusLookup getRunStatus() {
		return this.runStatus;
	}

	public void setRunStatus(RunStatusLookup value) {
		this.runStatus = value;
	}

	public Bool getDoNotAttemptRestart() {
		return this.doNotAttemptRestart;
	}

	public void setDoNotAttemptRestart(Bool value) {
		this.doNotAttemptRestart = value;
	}

	public Date getProcessDate() {
		return this.processDate;
	}

	public void setProcessDate(Date value) {
		this.processDate = value;
	}

	public DateTime getStartDateTime() {
		return this.startDateTime;
	}

	public void setStartDateTime(DateTime value) {
		this.startDateTime = value;
	}

	public DateTime getEndDateTime() {
		return this.endDateTime;
	}

	public void setEndDateTime(DateTime value) {
		this.endDateTime = value;
	}

	public BigInteger getElapsedSeconds() {
		return this.elapsedSeconds;
	}

	public void setElapsedSeconds(BigInteger value) {
		this.elapsedSeconds = value;
	}

	public String getBatchJobId() {
		return this.batchJobId;
	}

	public void setBatchJobId(String value) {
		this.batchJobId = value;
	}

	public String getThreadpool() {
		return this.threadpool;
	}

	/**
	 * Unlike every other String setter in this class, routes the value through the inherited
	 * modifyVarCharString with the property name and a 254 limit before storing it. batchJobId,
	 * user and submissionUser are stored exactly as given.
	 */
	public void setThreadpool(String value) {
		this.threadpool = modifyVarCharString("threadpool", value, 254);
	}

	public String getUser() {
		return this.user;
	}

	public void setUser(String value) {
		this.user = value;
	}

	public String getSubmissionUser() {
		return this.submissionUser;
	}

	public void setSubmissionUser(String value) {
		this.submissionUser = value;
	}

	public BatchJobSubmissionMethodLookup getSubmissionMethod() {
		return this.submissionMethod;
	}

	public void setSubmissionMethod(BatchJobSubmissionMethodLookup value) {
		this.submissionMethod = value;
	}

	public BatchJobStatusLookup getBatchJobStatus() {
		return this.batchJobStatus;
	}

	public void setBatchJobStatus(BatchJobStatusLookup value) {
		this.batchJobStatus = value;
	}

	public BigInteger getRecordsProcessed() {
		return this.recordsProcessed;
	}

	public void setRecordsProcessed(BigInteger value) {
		this.recordsProcessed = value;
	}

	public BigInteger getRecordsInError() {
		return this.recordsInError;
	}

	public void setRecordsInError(BigInteger value) {
		this.recordsInError = value;
	}

	public DateTime getCreationDateTime() {
		return this.creationDateTime;
	}

	public void setCreationDateTime(DateTime value) {
		this.creationDateTime = value;
	}

	/**
	 * Delegates to the inherited abstractNewEntity and casts its result to the snapshot entity
	 * type.
	 */
	public BatchRunAnalyticsSnapshot newEntity() {
		return ((BatchRunAnalyticsSnapshot) this.abstractNewEntity());
	}
}
