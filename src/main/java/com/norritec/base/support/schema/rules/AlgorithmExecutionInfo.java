/*
 * Tracks which algorithms run during one step, with at most one running at a time.
 * prepareToExecute makes an algorithm current and throws if another is still current.
 * finishedExecuting moves the current algorithm to the success list. If an algorithm fails before
 * finishedExecuting is called, it stays current, and BusinessObjectStatusTransitionDetails reports
 * it as the algorithm that caused the error. A separate flag records a request to force post
 * processing.
 */
package com.norritec.base.support.schema.rules;

import com.norritec.base.api.businessObject.AlgorithmInfo;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatusAlgorithm_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectAlgorithm_Id;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Execution details around algorithms, including which ones ran and succeeded, and which one (if any) had an error.
 */
public class AlgorithmExecutionInfo {
	private static final Logger logger = LoggerFactory.getLogger(AlgorithmExecutionInfo.class);

	/**
	 * Kept in completion order; the getter returns this live list.
	 */
	private final List<AlgorithmInfo> successfullyExecutedAlgorithmIds = new ArrayList<>();
	/**
	 * Null between algorithms; it stays set if finishedExecuting is never reached.
	 */
	private AlgorithmInfo currentlyExecutingAlgorithmId;
	private boolean forcePostProcessing = false;

	/**
	 * Set when an executed algorithm asks for post-processing to run even without a change.
	 */
	public void forcePostProcessing() {
		forcePostProcessing = true;
	}

	public boolean shouldForcePostProcessing() {
		return forcePostProcessing;
	}

	public void prepareToExecute(BusinessObjectStatusAlgorithm_Id boAlgId) {
		prepareToExecute(new ConcreteAlgorithmInfo(boAlgId));
	}

	public void prepareToExecute(MaintenanceObjectAlgorithm_Id moAlgId) {
		prepareToExecute(new ConcreteAlgorithmInfo(moAlgId));
	}

	private void prepareToExecute(AlgorithmInfo algInfo) {
		// Prevents overlap: a second prepare without finishedExecuting throws.
		if (currentlyExecutingAlgorithmId != null) {
			throw LoggedException.raised(logger, "Already executing algorithm " + currentlyExecutingAlgorithmId);
		}
		currentlyExecutingAlgorithmId = algInfo;
	}

	/**
	 * Expects a matching prepareToExecute before it.
	 */
	public void finishedExecuting() {
		successfullyExecutedAlgorithmIds.add(currentlyExecutingAlgorithmId);
		currentlyExecutingAlgorithmId = null;
	}

	public AlgorithmInfo getCurrentlyExecutingAlgorithmId() {
		return currentlyExecutingAlgorithmId;
	}

	public List<AlgorithmInfo> getSuccessfullyExecutedAlgorithmIds() {
		return successfullyExecutedAlgorithmIds;
	}

	/**
	 * Wraps exactly one id kind, an MO algorithm id or a BO status algorithm id; the other field
	 * stays null.
	 */
	private static class ConcreteAlgorithmInfo implements AlgorithmInfo {

		private final MaintenanceObjectAlgorithm_Id moAlgId;
		private final BusinessObjectStatusAlgorithm_Id boAlgId;

		ConcreteAlgorithmInfo(MaintenanceObjectAlgorithm_Id moAlgId) {
			this.moAlgId = moAlgId;
			this.boAlgId = null;
		}

		ConcreteAlgorithmInfo(BusinessObjectStatusAlgorithm_Id boAlgId) {
			this.boAlgId = boAlgId;
			this.moAlgId = null;
		}

		@Override
		public BusinessObjectStatusAlgorithm_Id getBusinessObjectStatusAlgorithm_Id() {
			return this.boAlgId;
		}

		@Override
		public MaintenanceObjectAlgorithm_Id getMaintenanceObjectAlgorithmId() {
			return this.moAlgId;
		}

		@Override
		public boolean isBusinessObjectStatusAlgorithm() {
			return this.boAlgId != null;
		}

		@Override
		public boolean isMaintenanceObjectAlgorithm() {
			return this.moAlgId != null;
		}

		@Override
		public Algorithm_Id getAlgorithmId() {
			// Reads the algorithm id from whichever id kind was set.
			if (this.isBusinessObjectStatusAlgorithm()) {
				return this.boAlgId.getAlgorithmId();
			} else {
				return moAlgId.getAlgorithmId();
			}
		}
	}
}
