package com.norritec.base.domain.batch.snapShot;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.math.BigInteger;

/**
 *  Entity POJO class
 */
public  class BatchThreadAnalyticsSnapshot_POJO {

    /**
     * Composite key (batch thread plus batch instance). toString dereferences it, so it must be
     * set before the object is printed.
     */
    private BatchThreadAnalyticsSnapshot_POJO_Id id;

    /**
     * Lookups are held here as the generic HibernatePOJOLookup. The entity class keeps them as
     * typed lookups such as ThreadStatusLookup.
     */
    private HibernatePOJOLookup threadStatus;

    private Date batchBusinessDate;

    private HibernatePOJOLookup runStatus;

    /**
     * Counts are BigInteger with no range check here. They stay null until set, so null can mean
     * "not recorded" as well as zero.
     */
    private BigInteger threadRetriesCount;

    private String batchJobId;

    private String threadpool;

    private String submissionUser;

    private HibernatePOJOLookup submissionMethod;

    /**
     * Date and DateTime are stored separately for start and end. Nothing in this class keeps a
     * date consistent with its date-time.
     */
    private Date startDate;

    private Date endDate;

    private DateTime startDateTime;

    private DateTime endDateTime;

    private BigInteger recordsProcessed;

    private BigInteger recordsInError;

    private DateTime creationDateTime;

    /**
     * Public, and also exposed through getVersion and setVersion. It defaults to 0 until set.
     */
    public long version;


    /**
     * Leaves every field null and version 0. The id must be assigned before toString is called.
     */
    public BatchThreadAnalyticsSnapshot_POJO () {
        // zero-arg constructor
    }

    public BatchThreadAnalyticsSnapshot_POJO_Id getId() {
        return this.id;
    }

    public void setId(BatchThreadAnalyticsSnapshot_POJO_Id newId) {
        this.id = newId;
    }


    
/**
 * A POJO class value object for the ThreadStatus property.
 */
    public HibernatePOJOLookup getThreadStatus () {
      return this.threadStatus;
    }
    public void setThreadStatus (HibernatePOJOLookup value) {
    this.threadStatus = value;
    }
    

    
/**
 * A POJO class value object for the BatchBusinessDate property.
 */
    public Date getBatchBusinessDate () {
      return this.batchBusinessDate;
    }
    public void setBatchBusinessDate (Date value) {
    this.batchBusinessDate = value;
    }
    

    
/**
 * A POJO class value object for the RunStatus property.
 */
    public HibernatePOJOLookup getRunStatus () {
      return this.runStatus;
    }
    public void setRunStatus (HibernatePOJOLookup value) {
    this.runStatus = value;
    }
    

    
/**
 * A POJO class value object for the ThreadRetriesCount property.
 */
    public BigInteger getThreadRetriesCount () {
      return this.threadRetriesCount;
    }
    public void setThreadRetriesCount (BigInteger value) {
    this.threadRetriesCount = value;
    }
    

    
/**
 * A POJO class value object for the BatchJobId property.
 */
    public String getBatchJobId () {
      return this.batchJobId;
    }
    public void setBatchJobId (String value) {
    this.batchJobId = value;
    }
    

    
/**
 * A POJO class value object for the Threadpool property.
 */
    public String getThreadpool () {
      return this.threadpool;
    }
    public void setThreadpool (String value) {
    this.threadpool = value;
    }
    

    
/**
 * A POJO class value object for the SubmissionUser property.
 */
    public String getSubmissionUser () {
      return this.submissionUser;
    }
    public void setSubmissionUser (String value) {
    this.submissionUser = value;
    }
    

    
/**
 * A POJO class value object for the SubmissionMethod property.
 */
    public HibernatePOJOLookup getSubmissionMethod () {
      return this.submissionMethod;
    }
    public void setSubmissionMethod (HibernatePOJOLookup value) {
    this.submissionMethod = value;
    }
    

    
/**
 * A POJO class value object for the StartDate property.
 */
    public Date getStartDate () {
      return this.startDate;
    }
    public void setStartDate (Date value) {
    this.startDate = value;
    }
    

    
/**
 * A POJO class value object for the EndDate property.
 */
    public Date getEndDate () {
      return this.endDate;
    }
    public void setEndDate (Date value) {
    this.endDate = value;
    }
    

    
/**
 * A POJO class value object for the StartDateTime property.
 */
    public DateTime getStartDateTime () {
      return this.startDateTime;
    }
    public void setStartDateTime (DateTime value) {
    this.startDateTime = value;
    }
    

    
/**
 * A POJO class value object for the EndDateTime property.
 */
    public DateTime getEndDateTime () {
      return this.endDateTime;
    }
    public void setEndDateTime (DateTime value) {
    this.endDateTime = value;
    }
    

    
/**
 * A POJO class value object for the RecordsProcessed property.
 */
    public BigInteger getRecordsProcessed () {
      return this.recordsProcessed;
    }
    public void setRecordsProcessed (BigInteger value) {
    this.recordsProcessed = value;
    }
    

    
/**
 * A POJO class value object for the RecordsInError property.
 */
    public BigInteger getRecordsInError () {
      return this.recordsInError;
    }
    public void setRecordsInError (BigInteger value) {
    this.recordsInError = value;
    }
    

    
/**
 * A POJO class value object for the CreationDateTime property.
 */
    public DateTime getCreationDateTime () {
      return this.creationDateTime;
    }
    public void setCreationDateTime (DateTime value) {
    this.creationDateTime = value;
    }
    
    public long getVersion() {
        return this.version;
    }

    public void setVersion(long newVersion) {
        this.version = newVersion;
    }
/**
* Debug representation showing the entity id.
*/
    @Override
    public String toString() {
        // Throws NullPointerException when no id has been set.
        return "Entity: " + id.toString();
    }



}
