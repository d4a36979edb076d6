package com.norritec.base.domain.batch.batchRun;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.RunStatusLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Records the performance of a running instance of a batch - from the start time until the end time.
 */
public class BatchRun_DTO extends AbstractDataTransferObject<BatchRun>
		implements Versioned {
	/**
	 * Defaults to 0 until set.
	 */
	private long version;
	/**
	 * Run status starts as the lookup instance for an empty value, not null.
	 */
	private RunStatusLookup runStatus = LookupHelper.getLookupInstance(RunStatusLookup.class, "");
	/**
	 * Dates start as null until set.
	 */
	private Date batchBusinessDate = null;
	private Bool doNotAttemptRestart = Bool.FALSE;
	private DateTime endDateTime = null;
	private DateTime startDateTime = null;
	/**
	 * Defaults to an empty string rather than null.
	 */
	private String logFileName = "";

	/**
	 * @return the entity's name.
	 */
	@Override
	public String entityName() {
		return "batchRun";
	}

	/**
	 * The compound id (batch control, batch number and rerun number).
	 */
	public BatchRun_Id getId() {
		// The id is stored in the abstract base, so it is cast to the compound BatchRun_Id type
		// here.
		return (BatchRun_Id) getAbstractId();
	}

	/**
	 * The database version of this object.
	 */
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		version = newVersion;
	}

	/**
	 * Status of the run.
	 * @see RunStatusLookup
	 */
	public RunStatusLookup getRunStatus() {
		return runStatus;
	}

	/**
	 * Status of the run.
	 * @see RunStatusLookup
	 */
	public void setRunStatus(RunStatusLookup value) {
		runStatus = value;
	}

	/**
	 * Date to use for processing when the batch is run.
	 */
	public Date getBatchBusinessDate() {
		return batchBusinessDate;
	}

	/**
	 * Date to use for processing when the batch is run.
	 */
	public void setBatchBusinessDate(Date value) {
		batchBusinessDate = value;
	}

	/**
	 * Do not restart in case task terminates due to error.
	 */
	public Bool getDoNotAttemptRestart() {
		return doNotAttemptRestart;
	}

	/**
	 * Do not restart in case task terminates due to error.
	 */
	public void setDoNotAttemptRestart(Bool value) {
		doNotAttemptRestart = value;
	}

	/**
	 * End time of a batch run.
	 */
	public DateTime getEndDateTime() {
		return endDateTime;
	}

	/**
	 * End time of a batch run.
	 */
	public void setEndDateTime(DateTime value) {
		endDateTime = value;
	}

	/**
	 * Start time of a batch run.
	 */
	public DateTime getStartDateTime() {
		return startDateTime;
	}

	/**
	 * Start time of a batch run.
	 */
	public void setStartDateTime(DateTime value) {
		startDateTime = value;
	}

	/**
	 * Name of the file/stream where log data was written.
	 */
	public String getLogFileName() {
		return logFileName;
	}

	/**
	 * Name of the file/stream where log data was written.
	 */
	public void setLogFileName(String value) {
		// The value passes through modifyVarCharString with limit 254, the same length declared
		// for logFileName in BatchRun.EntityProperties.
		logFileName = modifyVarCharString("logFileName", value, 254);
	}

	/**
	 * Creates a new entity of this type.
	 */
	@Override
	public BatchRun newEntity() {
		return abstractNewEntity();
	}

}
