package com.norritec.base.support.cluster.entryProcessor;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class contains a run map entry for each run id 
 */
@SuppressWarnings("serial")
public class RunMapEntry implements Serializable {
	// BATCH_NBR
	// BATCH_RERUN_NBR
	// BATCH_CD

	/**
	 * @return the batchControlId
	 */
	public String getBatchControlId() {
		return batchControlId;
	}

	/**
	 * @param batchControlId the batchControlId to set
	 */
	public void setBatchControlId(String batchControlId) {
		this.batchControlId = batchControlId;
	}

	/**
	 * @return the batchNumber
	 */
	public BigInteger getBatchNumber() {
		return batchNumber;
	}

	/**
	 * @param batchNumber the batchNumber to set
	 */
	public void setBatchNumber(BigInteger batchNumber) {
		this.batchNumber = batchNumber;
	}

	/**
	 * @return the batchRerunNumber
	 */
	public BigInteger getBatchRerunNumber() {
		return batchRerunNumber;
	}

	/**
	 * @param batchRerunNumber the batchRerunNumber to set
	 */
	public void setBatchRerunNumber(BigInteger batchRerunNumber) {
		this.batchRerunNumber = batchRerunNumber;
	}

	/**
	 * Ids of the threads running for the run. addThread keeps each id once, so the list acts as a
	 * set in insertion order.
	 */
	private List<String> threadList = new ArrayList<String>();
	private String batchControlId;
	private BigInteger batchNumber;
	private BigInteger batchRerunNumber;
	
	/**
	 * Add the thread to the running list for the job
	 * <p>
	 * @param threadId
	 */
	public void addThread(String threadId) {
		// Duplicate adds are ignored, so a single removeThread always drops a thread completely.
		if (this.threadList.contains(threadId)) 
			return;
		this.threadList.add(threadId);
	}

	/**
	 * Remove the thread from the running list
	 * <p>
	 * @param threadId
	 */
	public void removeThread(String threadId) {
		// Removing an id that is not in the list does nothing.
		this.threadList.remove(threadId);
	}
	/**
	 * Determine if there are no threads running
	 * <p>
	 * @return threadList.isEmpty
	 */
	public boolean isEmpty() {
		// True once the last thread is removed; RemoveThreadFromRunMapProcessor then deletes the
		// whole entry.
		return this.threadList.isEmpty();
	}
	
	@Override
	public String toString() {

		// Lists only the thread ids, comma separated, for example "t1, t2". The batch fields are
		// left out, and the result is empty when no threads remain.
		StringBuilder sb = new StringBuilder();
		Iterator<String> threadIterator = this.threadList.iterator();
		
		while (threadIterator.hasNext()){
			sb.append(threadIterator.next());
			if (threadIterator.hasNext()) {
				sb.append(", ");
			}
		}
		return sb.toString();
	}
}
