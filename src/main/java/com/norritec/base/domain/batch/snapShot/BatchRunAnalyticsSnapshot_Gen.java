/*
 * Abstract base for the snapshot entity that holds no state of its own. Every accessor, both
 * setDTO overloads and delete throw UnsupportedOperationException until a subclass overrides them.
 * Its getters cover the same properties as BatchRunAnalyticsSnapshot_DTO apart from version, so a
 * column added to one needs a matching getter in the other. thisEntity gives subclasses a typed
 * reference to the current object.
 */
package com.norritec.base.domain.batch.snapShot;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.BatchJobStatusLookup;
import com.norritec.base.api.lookup.BatchJobSubmissionMethodLookup;
import com.norritec.base.api.lookup.RunStatusLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;

public abstract class BatchRunAnalyticsSnapshot_Gen extends AbstractBusinessEntity<BatchRunAnalyticsSnapshot> {
	/**
	 * Casts this to the entity type; throws ClassCastException unless the runtime subclass is also
	 * a BatchRunAnalyticsSnapshot.
	 */
	protected BatchRunAnalyticsSnapshot thisEntity() {
		return ((BatchRunAnalyticsSnapshot) this);
	}

	/**
	 * Throws the same exception and message as every accessor below, so a caller catching
	 * UnsupportedOperationException cannot tell from the type which accessor raised it.
	 */
	public BatchRunAnalyticsSnapshot_Id getId() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public Date getBatchBusinessDate() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public RunStatusLookup getRunStatus() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public Bool getDoNotAttemptRestart() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public Date getProcessDate() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public DateTime getStartDateTime() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public DateTime getEndDateTime() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * No elapsed-time calculation happens here; like the other getters, it only throws.
	 */
	public BigInteger getElapsedSeconds() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public String getBatchJobId() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * The 254 limit that the DTO setter applies has no counterpart in this class.
	 */
	public String getThreadpool() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public String getUser() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public String getSubmissionUser() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public BatchJobSubmissionMethodLookup getSubmissionMethod() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public BatchJobStatusLookup getBatchJobStatus() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public BigInteger getRecordsProcessed() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public BigInteger getRecordsInError() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public DateTime getCreationDateTime() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Typed overload. By Java overload resolution, a call whose argument is statically a
	 * BatchRunAnalyticsSnapshot_DTO binds here rather than to the generic overload below.
	 */
	public void setDTO(BatchRunAnalyticsSnapshot_DTO lowestDto) {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public BatchRunAnalyticsSnapshot_DTO getDTO() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Generic overload for any DataTransferObject of this entity. It throws too, so a subclass
	 * that overrides only one overload leaves the other one throwing.
	 */
	public void setDTO(DataTransferObject<BatchRunAnalyticsSnapshot> dto) {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Delete throws as well, so nothing can be removed through this base class alone.
	 */
	public void delete() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}
}
