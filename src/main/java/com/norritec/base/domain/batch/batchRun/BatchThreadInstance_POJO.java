package com.norritec.base.domain.batch.batchRun;

import com.norritec.base.api.datatypes.DateTime;

import java.math.BigInteger;

/** convenience class for implementors of logical entity BatchThreadInstance. This POJO class is used as a "mix in" by classes in
    the domain model.  */
public class BatchThreadInstance_POJO {

	// instance fields 

	private BatchThreadInstance_POJO_Id id; 
	/**
	 * Plain field holder mirroring the persistent fields of BatchThreadInstance_Per. Unlike that
	 * class, its getters run no freshness check.
	 */
	private BigInteger recordsProcessed; 
	private BigInteger recordsInError; 
	private String restartData; 
	private String fileDetails; 
	private DateTime endDateTime; 
	private DateTime startDateTime; 

	// version field
	public long version;

	// getters and setters 

	/** Returns the instance id. */
	public BatchThreadInstance_POJO_Id getId() { 
		return id; 
	}

	/** Sets the instance id. */
	public void setId(BatchThreadInstance_POJO_Id newId) { 
		id = newId; 
	}

	/** Returns the recordsProcessed.  */
	public BigInteger getRecordsProcessed() { 
		return recordsProcessed; 	
	}

	/** Sets the recordsProcessed.  */
	public void setRecordsProcessed(BigInteger value) { 
		recordsProcessed = value; 	
	}

	/** Returns the recordsInError.  */
	public BigInteger getRecordsInError() { 
		return recordsInError; 	
	}

	/** Sets the recordsInError.  */
	public void setRecordsInError(BigInteger value) { 
		recordsInError = value; 	
	}

	/** Returns the restartData.  */
	public String getRestartData() { 
		return restartData; 	
	}

	/** Sets the restartData.  */
	public void setRestartData(String value) { 
		restartData = value; 	
	}

	/** Returns the fileDetails.  */
	public String getFileDetails() { 
		return fileDetails; 	
	}

	/** Sets the fileDetails.  */
	public void setFileDetails(String value) { 
		fileDetails = value; 	
	}

	/** Returns the endDateTime.  */
	public DateTime getEndDateTime() { 
		return endDateTime; 	
	}

	/** Sets the endDateTime.  */
	public void setEndDateTime(DateTime value) { 
		endDateTime = value; 	
	}

	/** Returns the startDateTime.  */
	public DateTime getStartDateTime() { 
		return startDateTime; 	
	}

	/** Sets the startDateTime.  */
	public void setStartDateTime(DateTime value) { 
		startDateTime = value; 	
	}

	/** Returns the version.  */
	public long getVersion() {
		return version;
	}

	/** Sets the version. */
	public void setVersion(long newVersion) {
		version = newVersion;
	}

	/**
	 * The id must be set before toString is called, since a null id throws NullPointerException
	 * here.
	 */
	@Override
	public String toString() {
		String s = "Entity: " + id.toString();
		return s;
	}

}
