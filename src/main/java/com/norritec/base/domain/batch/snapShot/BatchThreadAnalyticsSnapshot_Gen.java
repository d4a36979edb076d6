package com.norritec.base.domain.batch.snapShot;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;

/**
 * Every accessor here throws UnsupportedOperationException. An instance works only where
 * persistence code overrides these methods.
 */
public abstract class BatchThreadAnalyticsSnapshot_Gen
	extends AbstractBusinessEntity<BatchThreadAnalyticsSnapshot>
	 {

	/**
	 * The cast succeeds only if the runtime object implements BatchThreadAnalyticsSnapshot;
	 * otherwise it throws ClassCastException.
	 */
	protected BatchThreadAnalyticsSnapshot thisEntity() {
		return (BatchThreadAnalyticsSnapshot) this;
	}

	/**
	 *  The id for this entity.
	 */
	public BatchThreadAnalyticsSnapshot_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 *  The status of the associated batch thread.
	 */
	public com.norritec.base.api.lookup.ThreadStatusLookup getThreadStatus() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 *  The business date of the associated batch job.
	 */
	public com.norritec.base.api.datatypes.Date getBatchBusinessDate() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 *  The status of the associated batch job.
	 */
	public com.norritec.base.api.lookup.RunStatusLookup getRunStatus() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 *  The number of times the thread was retried during this run.
	 */
	public BigInteger getThreadRetriesCount() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 *  The identifier for the batch job.
	 */
	public String getBatchJobId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 *  The threadpool that the batch thread is running in.
	 */
	public String getThreadpool() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 *  The user who submitted the batch job for this run.
	 */
	public String getSubmissionUser() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 *  The method through which this run was submitted.
	 */
	public com.norritec.base.api.lookup.BatchJobSubmissionMethodLookup getSubmissionMethod() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 *  The business date on which this run started.
	 */
	public com.norritec.base.api.datatypes.Date getStartDate() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 *  The business date on which this run ended.
	 */
	public com.norritec.base.api.datatypes.Date getEndDate() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 *  The date/time on which this run started.
	 */
	public com.norritec.base.api.datatypes.DateTime getStartDateTime() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 *  The date/time on which this run ended.
	 */
	public com.norritec.base.api.datatypes.DateTime getEndDateTime() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 *  The number of records processed in this run.
	 */
	public BigInteger getRecordsProcessed() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 *  The number of records in error during this run.
	 */
	public BigInteger getRecordsInError() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 *  The date and time the record was created.
	 */
	public com.norritec.base.api.datatypes.DateTime getCreationDateTime() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * A typed overload beside the generic setDTO below; both throw at this level.
	 */
	public void setDTO(BatchThreadAnalyticsSnapshot_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns the DTO of this entity.
	 */
	@Override
	public BatchThreadAnalyticsSnapshot_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@Override
	public void setDTO(DataTransferObject<BatchThreadAnalyticsSnapshot> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Throws unless overridden, as every accessor here does.
	 */
	public void delete() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

}
