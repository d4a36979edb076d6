/*
 * Holds one batch run's analytics snapshot as sixteen in-memory fields keyed by a composite
 * BatchRunAnalyticsSnapshot_Id, and moves those values between the entity and
 * BatchRunAnalyticsSnapshot_DTO. Getters call verifyFreshState() before reading, while setters
 * assign without that check. getDTO() copies the values out. setAbstractDTOValues() copies a DTO's
 * values in and returns the previous state as a DTO when an existing entity is updated. The parent
 * run is reached through the id rather than through a field.
 */
package com.norritec.base.domain.batch.snapShot;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.BatchJobStatusLookup;
import com.norritec.base.api.lookup.BatchJobSubmissionMethodLookup;
import com.norritec.base.api.lookup.RunStatusLookup;
import com.norritec.base.domain.batch.batchRun.BatchRun;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;

/**
 * Persistent implementation.
 */
public class  BatchRunAnalyticsSnapshot_Per extends BatchRunAnalyticsSnapshot_Impl implements BatchRunAnalyticsSnapshot, FrameworkBusinessEntity<BatchRunAnalyticsSnapshot> {
 // root(composite) property fields
	private Date	   batchBusinessDate;
	private RunStatusLookup	   runStatus;
	private Bool	   doNotAttemptRestart;
	private Date	   processDate;
	private DateTime	   startDateTime;
	private DateTime	   endDateTime;
	private BigInteger	   elapsedSeconds;
	private String	   batchJobId;
	private String	   threadpool;
	private String	   user;
	private String	   submissionUser;
	private BatchJobSubmissionMethodLookup	   submissionMethod;
	private BatchJobStatusLookup	   batchJobStatus;
	private BigInteger	   recordsProcessed;
	private BigInteger	   recordsInError;
	private DateTime	   creationDateTime;

	/**
	 * Default constructor. 
	 */
	public BatchRunAnalyticsSnapshot_Per() {
		// Registers this instance's freshness information at construction, before any getter can
		// call verifyFreshState().
		storePersistentFreshnessInfo(this);
	}

	/**
	 * Casts the id held by the base class, so a stored id of another Id type fails here with
	 * ClassCastException, while a null id comes back as null.
	 */
	public BatchRunAnalyticsSnapshot_Id getId() {
		return (BatchRunAnalyticsSnapshot_Id)getPrivateId();
	}

	public void setId(BatchRunAnalyticsSnapshot_Id newId) {
		setPrivateId(newId);
	}

	/**
	 * Each getter runs verifyFreshState() before returning its field; the matching setters skip
	 * that check and store the value as given, null included.
	 */
	public Date getBatchBusinessDate() {
		verifyFreshState();
		return batchBusinessDate;
	}

	public void setBatchBusinessDate( Date value) {
		batchBusinessDate = value;
	}

	public RunStatusLookup getRunStatus() {
		verifyFreshState();
		return runStatus;
	}

	public void setRunStatus( RunStatusLookup value) {
		runStatus = value;
	}

	public Bool getDoNotAttemptRestart() {
		verifyFreshState();
		return doNotAttemptRestart;
	}

	public void setDoNotAttemptRestart( Bool value) {
		doNotAttemptRestart = value;
	}

	public Date getProcessDate() {
		verifyFreshState();
		return processDate;
	}

	public void setProcessDate( Date value) {
		processDate = value;
	}

	public DateTime getStartDateTime() {
		verifyFreshState();
		return startDateTime;
	}

	public void setStartDateTime( DateTime value) {
		startDateTime = value;
	}

	public DateTime getEndDateTime() {
		verifyFreshState();
		return endDateTime;
	}

	public void setEndDateTime( DateTime value) {
		endDateTime = value;
	}

	public BigInteger getElapsedSeconds() {
		verifyFreshState();
		return elapsedSeconds;
	}

	public void setElapsedSeconds( BigInteger value) {
		elapsedSeconds = value;
	}

	public String getBatchJobId() {
		verifyFreshState();
		return batchJobId;
	}

	public void setBatchJobId( String value) {
		batchJobId = value;
	}

	public String getThreadpool() {
		verifyFreshState();
		return threadpool;
	}

	public void setThreadpool( String value) {
		threadpool = value;
	}

	public String getUser() {
		verifyFreshState();
		return user;
	}

	public void setUser( String value) {
		user = value;
	}

	public String getSubmissionUser() {
		verifyFreshState();
		return submissionUser;
	}

	public void setSubmissionUser( String value) {
		submissionUser = value;
	}

	public BatchJobSubmissionMethodLookup getSubmissionMethod() {
		verifyFreshState();
		return submissionMethod;
	}

	public void setSubmissionMethod( BatchJobSubmissionMethodLookup value) {
		submissionMethod = value;
	}

	public BatchJobStatusLookup getBatchJobStatus() {
		verifyFreshState();
		return batchJobStatus;
	}

	public void setBatchJobStatus( BatchJobStatusLookup value) {
		batchJobStatus = value;
	}

	public BigInteger getRecordsProcessed() {
		verifyFreshState();
		return recordsProcessed;
	}

	public void setRecordsProcessed( BigInteger value) {
		recordsProcessed = value;
	}

	public BigInteger getRecordsInError() {
		verifyFreshState();
		return recordsInError;
	}

	public void setRecordsInError( BigInteger value) {
		recordsInError = value;
	}

	public DateTime getCreationDateTime() {
		verifyFreshState();
		return creationDateTime;
	}

	public void setCreationDateTime( DateTime value) {
		creationDateTime = value;
	}

	public void setDTO(DataTransferObject<BatchRunAnalyticsSnapshot> dto) {
		setDTOEtc(dto);
	}

	public BatchRunAnalyticsSnapshot_DTO getDTO() {
		// Checks freshness once, then reads the fields directly rather than through the getters,
		// so the check is not repeated for each field; the id and version are copied along with
		// the sixteen values.
		verifyFreshState();
		BatchRunAnalyticsSnapshot_DTO dto = new BatchRunAnalyticsSnapshot_DTO();
		dto.setId(getId());
		dto.setBatchBusinessDate(batchBusinessDate);
		dto.setRunStatus(runStatus);
		dto.setDoNotAttemptRestart(doNotAttemptRestart);
		dto.setProcessDate(processDate);
		dto.setStartDateTime(startDateTime);
		dto.setEndDateTime(endDateTime);
		dto.setElapsedSeconds(elapsedSeconds);
		dto.setBatchJobId(batchJobId);
		dto.setThreadpool(threadpool);
		dto.setUser(user);
		dto.setSubmissionUser(submissionUser);
		dto.setSubmissionMethod(submissionMethod);
		dto.setBatchJobStatus(batchJobStatus);
		dto.setRecordsProcessed(recordsProcessed);
		dto.setRecordsInError(recordsInError);
		dto.setCreationDateTime(creationDateTime);
		dto.setVersion(getVersion());
		return dto;
	}

	// --------------------------name-------------------------------------------- 
	public String entityName(){
		return "batchRunAnalyticsSnapshot";
	}
	// ----------------------------parents-------------------------------------------	  
	@Override
	public BatchRun fetchIdBatchRun() {
		// Takes the parent from the composite id, so an id must already be assigned when this is
		// called.
		return getId().getBatchRun();
	}
	/**
	 * Applies a DTO's values to this entity and returns its earlier state, or null for a new
	 * entity or when change handling is off.
	 */
	public DataTransferObject<BatchRunAnalyticsSnapshot> setAbstractDTOValues(DataTransferObject<BatchRunAnalyticsSnapshot> newDto) {
		BatchRunAnalyticsSnapshot_DTO dto = (BatchRunAnalyticsSnapshot_DTO) newDto;
		Id id = this.getPrivateId();
		// An entity counts as being added when it has no id yet or its id reports isNull(). For
		// example, a freshly constructed instance gives beingAdded = true, and the method then
		// returns null.
		boolean beingAdded = true;
		if ((id == null) || id.isNull()) {
			beingAdded = true;
		} else {
			beingAdded = false;
		}
		verifyFreshState();
		BatchRunAnalyticsSnapshot_DTO oldDTO = null;  
		FrameworkSession frameworkSession = (FrameworkSession)getSession();
		// The old snapshot must be taken here, before any field is overwritten below. It is
		// skipped for additions and when the session disables change handling, which leaves oldDTO
		// null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		 PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		// Hands the NULL constant of this id type to the shared middle step, together with the
		// add/update flag and the strategy.
		privateSetAbstractDTOValuesMiddle(beingAdded, BatchRunAnalyticsSnapshot_Id.NULL, dto,
		persistenceStrategy);
		Id proposedId = dto.getId();
		// The id, the fields and the version are replaced only when the strategy allows it.
		// Otherwise the entity keeps its values and only the old DTO is returned.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
 			// A DTO id that is null or reports isNull() clears the private id to null rather than
 			// storing an empty id object.
 			if ((proposedId == null) || proposedId.isNull() ) {
				id = null;
			} else {
				id = proposedId;
			}
			setPrivateId(id);
 			this.batchBusinessDate = dto.getBatchBusinessDate();
 			this.runStatus = dto.getRunStatus();
 			this.doNotAttemptRestart = dto.getDoNotAttemptRestart();
 			this.processDate = dto.getProcessDate();
 			this.startDateTime = dto.getStartDateTime();
 			this.endDateTime = dto.getEndDateTime();
 			this.elapsedSeconds = dto.getElapsedSeconds();
 			this.batchJobId = dto.getBatchJobId();
 			this.threadpool = dto.getThreadpool();
 			this.user = dto.getUser();
 			this.submissionUser = dto.getSubmissionUser();
 			this.submissionMethod = dto.getSubmissionMethod();
 			this.batchJobStatus = dto.getBatchJobStatus();
 			this.recordsProcessed = dto.getRecordsProcessed();
 			this.recordsInError = dto.getRecordsInError();
 			this.creationDateTime = dto.getCreationDateTime();
			// The DTO's version goes to touchVersion after the fields, so the id, values and
			// version all come from the same DTO.
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
	public void delete() {
		executeDelete();
	}

}
