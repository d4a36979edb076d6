/*
 * Base class that concrete batch-run entities extend. Each stored-value accessor, both setDTO
 * overloads, getDTO, getThreads and delete throw UnsupportedOperationException here, so a subclass
 * must override them before they can be used. The computed members are abstract: statistics, grid
 * work process id, effective times, run time, latest thread timestamp and post-processing.
 * thisEntity gives typed access to the instance as a BatchRun.
 */
package com.norritec.base.domain.batch.batchRun;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.batch.GridWorkProcessId;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.base.api.lookup.RunStatusLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;
import java.util.Map;

public abstract class BatchRun_Gen extends AbstractBusinessEntity<BatchRun> {
	/** 
	* @return the business entity interface 
	*/
	protected BatchRun thisEntity() {
		// The cast succeeds only when the concrete subclass also implements BatchRun; otherwise it
		// throws ClassCastException.
		return (BatchRun)this;
	} // thisEntity
	
	public BatchRun_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public RunStatusLookup getRunStatus() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public Date getBatchBusinessDate() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public Bool getDoNotAttemptRestart() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public DateTime getEndDateTime() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public DateTime getStartDateTime() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getLogFileName() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * The typed overload takes the most specific DTO. The generic overload at
	 * setDTO(DataTransferObject) throws in the same way.
	 */
	public void setDTO(BatchRun_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public BatchRun_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public BatchRunThreads getThreads() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Every abstract member here computes from the run's threads or algorithms, so no stored
	 * default is possible.
	 */
	public abstract StatisticsHelper computeStatistics();
	public abstract GridWorkProcessId getGridWorkProcessId();
	public abstract DateTime getEffectiveStartDateTime();
	public abstract DateTime getEffectiveEndDateTime();
	public abstract TimeInterval getBatchRunTime();
	public abstract DateTime getLatestThreadTimestamp();
	/**
	 * The interface names this second parameter controls, while this declaration names it
	 * rerunNumber.
	 */
	public abstract void executePostProcessingAlgorithms(Map postProcessingAlgoParams, BigInteger rerunNumber);
	public abstract void executeErrorPostProcessingAlgorithms(Map postProcessingAlgoParams, BigInteger rerunNumber);
	
	public void setDTO(DataTransferObject<BatchRun> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Deleting also throws until a subclass supplies the persistence behaviour.
	 */
	public void delete() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
