package com.norritec.base.domain.batch.snapShot;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.BatchJobSubmissionMethodLookup;
import com.norritec.base.api.lookup.RunStatusLookup;
import com.norritec.base.api.lookup.ThreadStatusLookup;
import com.norritec.base.domain.batch.batchRun.BatchThread;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;

/**
 * <p>Class implementation for the BatchThreadAnalyticsSnapshot business entity.</p>
 */
public  class BatchThreadAnalyticsSnapshot_Per
    extends BatchThreadAnalyticsSnapshot_Impl
    implements BatchThreadAnalyticsSnapshot, FrameworkBusinessEntity<BatchThreadAnalyticsSnapshot> {

    private ThreadStatusLookup threadStatus;
    private Date batchBusinessDate;
    private RunStatusLookup runStatus;
    private BigInteger threadRetriesCount;
    private String batchJobId;
    private String threadpool;
    private String submissionUser;
    private BatchJobSubmissionMethodLookup submissionMethod;
    private Date startDate;
    private Date endDate;
    private DateTime startDateTime;
    private DateTime endDateTime;
    private BigInteger recordsProcessed;
    private BigInteger recordsInError;
    private DateTime creationDateTime;    
    
    public BatchThreadAnalyticsSnapshot_Per(){
    
        // Records freshness info at construction so that later verifyFreshState calls have a
        // baseline to check against.
        storePersistentFreshnessInfo(this);
        
    }
  
    /**
	     * Wraps the id for the key property
	     */
	    @Override
	    public BatchThreadAnalyticsSnapshot_Id getId() {
	        // The stored private id must be a BatchThreadAnalyticsSnapshot_Id or this cast throws
	        // ClassCastException. A null id is returned as null.
	        return (BatchThreadAnalyticsSnapshot_Id)getPrivateId();
	    }
	
	    public void setId(BatchThreadAnalyticsSnapshot_Id newId) {
	       	setPrivateId(newId);
	    }
        
        /**
	 * Get Method for the Thread Status property.
	 */
	@Override
	public ThreadStatusLookup getThreadStatus() {
		// Every getter checks freshness before reading. Setters assign without a check.
		verifyFreshState();
		return threadStatus;
	}

	/**
	 * Set Method for the Thread Status property.
	 */
	public void setThreadStatus(ThreadStatusLookup value) {
		// Assigns the field directly. Freshness is not verified, and no change handling runs here.
		threadStatus = value;
	}

        /**
	 * Get Method for the Batch Business Date property.
	 */
	@Override
	public Date getBatchBusinessDate() {
		verifyFreshState();
		return batchBusinessDate;
	}

	/**
	 * Set Method for the Batch Business Date property.
	 */
	public void setBatchBusinessDate(Date value) {
		batchBusinessDate = value;
	}

        /**
	 * Get Method for the Run Status property.
	 */
	@Override
	public RunStatusLookup getRunStatus() {
		verifyFreshState();
		return runStatus;
	}

	/**
	 * Set Method for the Run Status property.
	 */
	public void setRunStatus(RunStatusLookup value) {
		runStatus = value;
	}

        /**
	 * Get Method for the Thread Retries Count property.
	 */
	@Override
	public BigInteger getThreadRetriesCount() {
		verifyFreshState();
		return threadRetriesCount;
	}

	/**
	 * Set Method for the Thread Retries Count property.
	 */
	public void setThreadRetriesCount(BigInteger value) {
		threadRetriesCount = value;
	}

        /**
	 * Get Method for the Batch Job ID property.
	 */
	@Override
	public String getBatchJobId() {
		verifyFreshState();
		return batchJobId;
	}

	/**
	 * Set Method for the Batch Job ID property.
	 */
	public void setBatchJobId(String value) {
		batchJobId = value;
	}

        /**
	 * Get Method for the Threadpool property.
	 */
	@Override
	public String getThreadpool() {
		verifyFreshState();
		return threadpool;
	}

	/**
	 * Set Method for the Threadpool property.
	 */
	public void setThreadpool(String value) {
		threadpool = value;
	}

        /**
	 * Get Method for the Submission User property.
	 */
	@Override
	public String getSubmissionUser() {
		verifyFreshState();
		return submissionUser;
	}

	/**
	 * Set Method for the Submission User property.
	 */
	public void setSubmissionUser(String value) {
		submissionUser = value;
	}

        /**
	 * Get Method for the Submission Method property.
	 */
	@Override
	public BatchJobSubmissionMethodLookup getSubmissionMethod() {
		verifyFreshState();
		return submissionMethod;
	}

	/**
	 * Set Method for the Submission Method property.
	 */
	public void setSubmissionMethod(BatchJobSubmissionMethodLookup value) {
		submissionMethod = value;
	}

        /**
	 * Get Method for the Start Date property.
	 */
	@Override
	public Date getStartDate() {
		verifyFreshState();
		return startDate;
	}

	/**
	 * Set Method for the Start Date property.
	 */
	public void setStartDate(Date value) {
		startDate = value;
	}

        /**
	 * Get Method for the End Date property.
	 */
	@Override
	public Date getEndDate() {
		verifyFreshState();
		return endDate;
	}

	/**
	 * Set Method for the End Date property.
	 */
	public void setEndDate(Date value) {
		endDate = value;
	}

        /**
	 * Get Method for the Start Date Time property.
	 */
	@Override
	public DateTime getStartDateTime() {
		verifyFreshState();
		return startDateTime;
	}

	/**
	 * Set Method for the Start Date Time property.
	 */
	public void setStartDateTime(DateTime value) {
		startDateTime = value;
	}

        /**
	 * Get Method for the End Date Time property.
	 */
	@Override
	public DateTime getEndDateTime() {
		verifyFreshState();
		return endDateTime;
	}

	/**
	 * Set Method for the End Date Time property.
	 */
	public void setEndDateTime(DateTime value) {
		endDateTime = value;
	}

        /**
	 * Get Method for the Records Processed property.
	 */
	@Override
	public BigInteger getRecordsProcessed() {
		verifyFreshState();
		return recordsProcessed;
	}

	/**
	 * Set Method for the Records Processed property.
	 */
	public void setRecordsProcessed(BigInteger value) {
		recordsProcessed = value;
	}

        /**
	 * Get Method for the Records in Error property.
	 */
	@Override
	public BigInteger getRecordsInError() {
		verifyFreshState();
		return recordsInError;
	}

	/**
	 * Set Method for the Records in Error property.
	 */
	public void setRecordsInError(BigInteger value) {
		recordsInError = value;
	}

        /**
	 * Get Method for the Creation Date Time property.
	 */
	@Override
	public DateTime getCreationDateTime() {
		verifyFreshState();
		return creationDateTime;
	}

	/**
	 * Set Method for the Creation Date Time property.
	 */
	public void setCreationDateTime(DateTime value) {
		creationDateTime = value;
	}

    @Override
    public void setDTO(DataTransferObject<BatchThreadAnalyticsSnapshot> dto) {
        // Delegates to setDTOEtc; the field copy itself happens in setAbstractDTOValues.
        setDTOEtc(dto);
    }

	@Override
	public BatchThreadAnalyticsSnapshot_DTO getDTO() {
		// Checked once, then the fields are read directly, not through the checking getters.
		// References are copied into the DTO as they are.
		verifyFreshState();
		BatchThreadAnalyticsSnapshot_DTO dto = new BatchThreadAnalyticsSnapshot_DTO();
		dto.setId(getId());
		dto.setThreadStatus(threadStatus);
		dto.setBatchBusinessDate(batchBusinessDate);
		dto.setRunStatus(runStatus);
		dto.setThreadRetriesCount(threadRetriesCount);
		dto.setBatchJobId(batchJobId);
		dto.setThreadpool(threadpool);
		dto.setSubmissionUser(submissionUser);
		dto.setSubmissionMethod(submissionMethod);
		dto.setStartDate(startDate);
		dto.setEndDate(endDate);
		dto.setStartDateTime(startDateTime);
		dto.setEndDateTime(endDateTime);
		dto.setRecordsProcessed(recordsProcessed);
		dto.setRecordsInError(recordsInError);
		dto.setCreationDateTime(creationDateTime);
		// Version travels with the DTO so that setAbstractDTOValues can apply it through
		// touchVersion.
		dto.setVersion(getVersion());
		return dto;
	}

	@Override
	public String entityName() {
		return "batchThreadAnalyticsSnapshot";
	}

    @Override
    public BatchThread fetchIdBatchThread() {return getId().getBatchThread();}

    @Override
    public BigInteger fetchIdBatchInstance() {return getId().getBatchInstance();}

    @Override
    public void delete() {
        executeDelete();
    }

    @Override
    public DataTransferObject<BatchThreadAnalyticsSnapshot> setAbstractDTOValues(DataTransferObject<BatchThreadAnalyticsSnapshot> newDto)
    {
        BatchThreadAnalyticsSnapshot_DTO dto = (BatchThreadAnalyticsSnapshot_DTO)newDto;
        Id id = getPrivateId();
        // A missing id and a null-valued id both count as a new entity.
        boolean beingAdded = (id == null || id.isNull());
        verifyFreshState();

        // the previous state is only captured for existing entities when change handling is active
        BatchThreadAnalyticsSnapshot_DTO oldDTO = null;
        FrameworkSession _frameworkSession =  (FrameworkSession)getSession();
        // The old state is taken before the middle step and before any field is overwritten, so it
        // reflects the values prior to this call. New entities have no previous state to capture.
        if(!beingAdded && !_frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = getDTO();
        }

        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

        // Receives the beingAdded flag computed from the id as it stood before this call.
        privateSetAbstractDTOValuesMiddle(beingAdded, BatchThreadAnalyticsSnapshot_Id.NULL, dto, persistenceStrategy);

        Id proposedId = dto.getId();
        // Fields are replaced only when the persistence strategy allows it. Otherwise the entity
        // keeps its current values and id.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // A null-valued proposed id is stored as null. A later call will therefore treat the
            // entity as being added.
            id = (proposedId != null && !proposedId.isNull()) ? proposedId : null;
            setPrivateId(id);
            threadStatus = dto.getThreadStatus();
            batchBusinessDate = dto.getBatchBusinessDate();
            runStatus = dto.getRunStatus();
            threadRetriesCount = dto.getThreadRetriesCount();
            batchJobId = dto.getBatchJobId();
            threadpool = dto.getThreadpool();
            submissionUser = dto.getSubmissionUser();
            submissionMethod = dto.getSubmissionMethod();
            startDate = dto.getStartDate();
            endDate = dto.getEndDate();
            startDateTime = dto.getStartDateTime();
            endDateTime = dto.getEndDateTime();
            recordsProcessed = dto.getRecordsProcessed();
            recordsInError = dto.getRecordsInError();
            creationDateTime = dto.getCreationDateTime();
            // The version comes from the DTO, not from the entity's current value.
            touchVersion(dto.getVersion());
        }
 
        // Null for new entities or when change handling is disabled.
        return oldDTO;
    }
    
}
