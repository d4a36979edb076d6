/*
 * Carries the field values of a batch thread analytics snapshot as bean properties, one private
 * field with a getter and setter for each, plus a long version exposed through Versioned. Each
 * field starts from a default set at declaration: lookups from LookupHelper with an empty code,
 * counts at zero, strings empty, dates and date-times null. The id is not held here but read from
 * the inherited abstract id and cast. newEntity builds the matching entity through the inherited
 * abstractNewEntity. Only the threadpool setter passes its value through a helper before storing
 * it.
 */
package com.norritec.base.domain.batch.snapShot;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.BatchJobSubmissionMethodLookup;
import com.norritec.base.api.lookup.RunStatusLookup;
import com.norritec.base.api.lookup.ThreadStatusLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

public class BatchThreadAnalyticsSnapshot_DTO extends AbstractDataTransferObject<BatchThreadAnalyticsSnapshot>
	implements Versioned {

	// Bean properties
	private long version;
	/**
	 * Initialised from LookupHelper with an empty code instead of being left null; the run-status
	 * and submission-method lookups below follow the same rule.
	 */
	private com.norritec.base.api.lookup.ThreadStatusLookup threadStatus = LookupHelper.getLookupInstance(ThreadStatusLookup.class, "");
	/**
	 * Dates and date-times start null, so a reader of an unset DTO must expect null from these
	 * getters.
	 */
	private com.norritec.base.api.datatypes.Date batchBusinessDate = null;
	private com.norritec.base.api.lookup.RunStatusLookup runStatus = LookupHelper.getLookupInstance(RunStatusLookup.class, "");
	/**
	 * Counts start at BigInteger.ZERO, so an untouched DTO reports zero retries, records processed
	 * and records in error.
	 */
	private BigInteger threadRetriesCount = BigInteger.ZERO;
	/**
	 * Strings start as empty text, not null.
	 */
	private String batchJobId = "";
	private String threadpool = "";
	private String submissionUser = "";
	private com.norritec.base.api.lookup.BatchJobSubmissionMethodLookup submissionMethod = LookupHelper.getLookupInstance(BatchJobSubmissionMethodLookup.class, "");
	private com.norritec.base.api.datatypes.Date startDate = null;
	private com.norritec.base.api.datatypes.Date endDate = null;
	private com.norritec.base.api.datatypes.DateTime startDateTime = null;
	private com.norritec.base.api.datatypes.DateTime endDateTime = null;
	private BigInteger recordsProcessed = BigInteger.ZERO;
	private BigInteger recordsInError = BigInteger.ZERO;
	private com.norritec.base.api.datatypes.DateTime creationDateTime = null;

	@Override
	public String entityName() {
		// Same entity name that BatchThreadAnalyticsSnapshot_Id reports from getEntityName.
		return "batchThreadAnalyticsSnapshot";
	}

	/**
	 * Returns the Id of the current entity from the current dto.  
	 * @return Returns the ID of the current instance of the underlying entity.
	 */
	@Override
	public BatchThreadAnalyticsSnapshot_Id getId() {
		// The id lives in the base class; the cast throws ClassCastException if something other
		// than a BatchThreadAnalyticsSnapshot_Id was stored there.
		return (BatchThreadAnalyticsSnapshot_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return this.version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public com.norritec.base.api.lookup.ThreadStatusLookup getThreadStatus() {
		return this.threadStatus;
	}

	public void setThreadStatus(com.norritec.base.api.lookup.ThreadStatusLookup value) {
		// Stores the argument as given, null included; like every setter here except
		// setThreadpool, it does no checking or conversion.
		this.threadStatus = value;
	}

	public com.norritec.base.api.datatypes.Date getBatchBusinessDate() {
		return this.batchBusinessDate;
	}

	public void setBatchBusinessDate(com.norritec.base.api.datatypes.Date value) {
		this.batchBusinessDate = value;
	}

	public com.norritec.base.api.lookup.RunStatusLookup getRunStatus() {
		return this.runStatus;
	}

	public void setRunStatus(com.norritec.base.api.lookup.RunStatusLookup value) {
		this.runStatus = value;
	}

	public BigInteger getThreadRetriesCount() {
		return this.threadRetriesCount;
	}

	public void setThreadRetriesCount(BigInteger value) {
		this.threadRetriesCount = value;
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

	public void setThreadpool(String value) {
		// Unlike the other setters, the value goes through the inherited modifyVarCharString with
		// the property name and a limit of 254 before it is stored.
		this.threadpool = modifyVarCharString("threadpool", value, 254);
	}

	public String getSubmissionUser() {
		return this.submissionUser;
	}

	public void setSubmissionUser(String value) {
		this.submissionUser = value;
	}

	public com.norritec.base.api.lookup.BatchJobSubmissionMethodLookup getSubmissionMethod() {
		return this.submissionMethod;
	}

	public void setSubmissionMethod(com.norritec.base.api.lookup.BatchJobSubmissionMethodLookup value) {
		this.submissionMethod = value;
	}

	public com.norritec.base.api.datatypes.Date getStartDate() {
		return this.startDate;
	}

	public void setStartDate(com.norritec.base.api.datatypes.Date value) {
		this.startDate = value;
	}

	public com.norritec.base.api.datatypes.Date getEndDate() {
		return this.endDate;
	}

	public void setEndDate(com.norritec.base.api.datatypes.Date value) {
		this.endDate = value;
	}

	public com.norritec.base.api.datatypes.DateTime getStartDateTime() {
		return this.startDateTime;
	}

	public void setStartDateTime(com.norritec.base.api.datatypes.DateTime value) {
		this.startDateTime = value;
	}

	public com.norritec.base.api.datatypes.DateTime getEndDateTime() {
		return this.endDateTime;
	}

	public void setEndDateTime(com.norritec.base.api.datatypes.DateTime value) {
		this.endDateTime = value;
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

	public com.norritec.base.api.datatypes.DateTime getCreationDateTime() {
		return this.creationDateTime;
	}

	public void setCreationDateTime(com.norritec.base.api.datatypes.DateTime value) {
		this.creationDateTime = value;
	}

	@Override
	public BatchThreadAnalyticsSnapshot newEntity() {
		// Creation is left to the inherited abstractNewEntity; this override only narrows the
		// return type to BatchThreadAnalyticsSnapshot.
		return abstractNewEntity();
	}

}
