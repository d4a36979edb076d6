/*
 * Mutable bean holding one snapshot row with the same columns as BatchRunAnalyticsSnapshot_DTO.
 * Lookup columns are kept as HibernatePOJOLookup rather than the typed lookup classes, and the key
 * is a BatchRunAnalyticsSnapshot_POJO_Id. Nothing is defaulted or checked: object fields start
 * null, version starts at zero, and each setter stores its argument exactly as given.
 */
package com.norritec.base.domain.batch.snapShot;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.math.BigInteger;

public class BatchRunAnalyticsSnapshot_POJO {
	/**
	 * Composite key; toString reads it directly.
	 */
	private BatchRunAnalyticsSnapshot_POJO_Id id;
	private Date batchBusinessDate;
	private HibernatePOJOLookup runStatus;
	private Bool doNotAttemptRestart;
	private Date processDate;
	private DateTime startDateTime;
	private DateTime endDateTime;
	private BigInteger elapsedSeconds;
	private String batchJobId;
	private String threadpool;
	private String user;
	private String submissionUser;
	/**
	 * Untyped lookup value, unlike the BatchJobSubmissionMethodLookup the DTO holds for the same
	 * column.
	 */
	private HibernatePOJOLookup submissionMethod;
	private HibernatePOJOLookup batchJobStatus;
	private BigInteger recordsProcessed;
	private BigInteger recordsInError;
	private DateTime creationDateTime;
	/**
	 * Public as well as behind getVersion and setVersion, so writes can bypass the setter.
	 */
	public long version;

	public BatchRunAnalyticsSnapshot_POJO_Id getId() {
		return id;
	}

	public void setId(BatchRunAnalyticsSnapshot_POJO_Id newId) {
		this.id = newId;
	}

	public Date getBatchBusinessDate() {
		return this.batchBusinessDate;
	}

	public void setBatchBusinessDate(Date value) {
		this.batchBusinessDate = value;
	}

	public HibernatePOJOLookup getRunStatus() {
		return this.runStatus;
	}

	public void setRunStatus(HibernatePOJOLookup value) {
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
	 * Stored as given, with no 254 limit, unlike the DTO setter for the same column.
	 */
	public void setThreadpool(String value) {
		this.threadpool = value;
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

	public HibernatePOJOLookup getSubmissionMethod() {
		return this.submissionMethod;
	}

	public void setSubmissionMethod(HibernatePOJOLookup value) {
		this.submissionMethod = value;
	}

	public HibernatePOJOLookup getBatchJobStatus() {
		return this.batchJobStatus;
	}

	public void setBatchJobStatus(HibernatePOJOLookup value) {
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

	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	/**
	 * Returns "Entity: " followed by the id's own text. It calls id.toString directly, so id must
	 * be set first.
	 */
	public String toString() {

		return "Entity: " + this.id.toString();
	}
}
