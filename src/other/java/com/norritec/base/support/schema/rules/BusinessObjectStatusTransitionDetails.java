/*
 * Immutable record of one step of a status transition, linked to the previous step so that the
 * steps form a chain from the first status to the latest one. One constructor records a successful
 * step with a suggested next status; the other records a failed step with an error message and the
 * statuses it attempted. When boInfo is non-null and a previous step exists, the constructor
 * checks that both steps share the same boInfo and that the steps join. Queries walk back along
 * the chain: the initial status comes from the first step, the final status from the last step
 * without an error, and algorithms are gathered oldest first.
 */
package com.norritec.base.support.schema.rules;

import com.norritec.base.api.businessObject.AlgorithmInfo;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.businessObject.BusinessObjectStatusTransitionInformation;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Internal Framework Representation of the details of a
 * transition.
 * <br/>
 * May be chained together where several algorithms executed.
 */
public class BusinessObjectStatusTransitionDetails implements BusinessObjectStatusTransitionInformation {
	
	/**
	 * Has a null boInfo, so no checks run; it has no error and all statuses are null, so
	 * wasTransitioned is false.
	 */
	public static final BusinessObjectStatusTransitionDetails NOT_POSSIBLE = new BusinessObjectStatusTransitionDetails(null, null, null, null, null, new AlgorithmExecutionInfo());
	
	private static final Logger logger = LoggerFactory.getLogger(BusinessObjectStatusTransitionDetails.class);
	
	private final BusinessObjectInfo boInfo;
	/**
	 * Earlier step in the chain, or null for the first step.
	 */
	private final BusinessObjectStatusTransitionDetails previousTransitionDetails;
	private final BusinessObjectStatusCode fromStatusId;
	private final BusinessObjectStatusCode toStatusId;
	/**
	 * Set only by the success constructor; null in failed steps.
	 */
	private final StateAndReason suggestedStatusId;
	/**
	 * Covers only the algorithms run in this step.
	 */
	private final AlgorithmExecutionInfo algorithmExecutionInfo;
	private final ServerMessage errorMessage;
	/**
	 * Empty for the success constructor.
	 */
	private final List<BusinessObjectStatusCode> attemptedStatuses;
	
	public BusinessObjectStatusTransitionDetails(BusinessObjectInfo boInfo, BusinessObjectStatusTransitionDetails previousTransitionDetails, BusinessObjectStatusCode initialStatusId, BusinessObjectStatusCode toStatusId, StateAndReason suggestedStatusId, AlgorithmExecutionInfo algorithmExecutionInfo) {
		super();
		this.boInfo= boInfo;
		this.previousTransitionDetails = previousTransitionDetails;
		this.fromStatusId = initialStatusId;
		this.toStatusId = toStatusId;
		this.suggestedStatusId = suggestedStatusId;
		this.errorMessage = null;
		this.algorithmExecutionInfo = algorithmExecutionInfo;
		this.attemptedStatuses = Collections.emptyList();
		
		validateDetails();
		
	}

	public BusinessObjectStatusTransitionDetails(BusinessObjectInfo boInfo, BusinessObjectStatusTransitionDetails previousTransitionDetails, BusinessObjectStatusCode initialStatusId, BusinessObjectStatusCode toStatusId, ServerMessage message, AlgorithmExecutionInfo algorithmExecutionInfo, List<BusinessObjectStatusCode> attemptedStatuses) {
		super();
		this.boInfo= boInfo;
		this.previousTransitionDetails = previousTransitionDetails;
		this.fromStatusId = initialStatusId;
		this.toStatusId = toStatusId;
		this.suggestedStatusId = null;
		this.attemptedStatuses = attemptedStatuses;
		this.errorMessage = message;
		this.algorithmExecutionInfo = algorithmExecutionInfo;
		
		validateDetails();
		
	}
	
	public static BusinessObjectStatusTransitionDetails noTransition(BusinessObjectInfo boInfo, BusinessObjectStatusCode status) {
		// From and to are the same status, so wasTransitioned is false.
		return new BusinessObjectStatusTransitionDetails(boInfo, null, status, status, null, new AlgorithmExecutionInfo());
	}
	
	private void validateDetails() {
		// Without a boInfo, chain consistency is not checked.
		if (this.boInfo == null) {
			return;
		}
		if (this.previousTransitionDetails != null) {
			this.validatePreviousDetails();
		}
	}

	private void validatePreviousDetails() {
		// Compares references, not equality.
		if (this.previousTransitionDetails.boInfo != this.boInfo) {
			throw LoggedException.raised(logger, "The previous boInfo " + this.previousTransitionDetails.boInfo + " differs from the current boInfo " + this.boInfo);
		}
		
		// The steps must join: after A to B, a step from B to C is accepted, but a step from A
		// throws.
		if (!this.previousTransitionDetails.toStatusId.equals(this.fromStatusId)) {
			throw LoggedException.raised(logger, "The previous 'to' status " + this.previousTransitionDetails.toStatusId + " does not match the current 'from' status " + this.fromStatusId);	
		}
		
		
	}
	
	public BusinessObjectStatusCode getSuggestedNextStatusId() {
		return this.suggestedStatusId != null ? this.suggestedStatusId.getStateId() : null;
	}
	
	public BusinessObjectStatusReason_Id getSuggestedNextStatusReason() {
		return (this.suggestedStatusId != null) ? this.suggestedStatusId.getReasonId() : null;
	}
	
	@Override
	public BusinessObjectStatusCode getInitialStatus() {
		// Recurses to the first step of the chain.
		if (this.previousTransitionDetails != null) {
			return this.previousTransitionDetails.getInitialStatus();
		} else {
			return this.fromStatusId;
		}
	}
	
	@Override
	public BusinessObjectStatusCode getFinalStatus() {
		// A failed step did not move the status; for example, A to B followed by a failed B to C
		// gives B.
		if (this.hadError()) {
			if (this.previousTransitionDetails != null) {
				return this.previousTransitionDetails.getFinalStatus();
			} else {
				return this.fromStatusId;
			}
		}
		return this.toStatusId;
	}

	@Override
	public boolean hadError() {
		return this.errorMessage != null;
	}
	
	@Override
	public List<BusinessObjectStatusCode> getAttemptedStatuses() {
		return this.attemptedStatuses;
	}
	
	@Override
	public ServerMessage getErrorMessage() {
		return this.errorMessage;
	}

	@Override
	public List<AlgorithmInfo> getAllSuccessfullyExecutedAlgorithmInfos() {
		
		List<AlgorithmInfo> allSuccessfullyExecutedAlgorithms;
		// A fresh list is built at the first step and each later step appends its own algorithms,
		// so the result runs oldest first and no step's stored list is changed.
		if (this.previousTransitionDetails != null) {
			allSuccessfullyExecutedAlgorithms = this.previousTransitionDetails
					.getAllSuccessfullyExecutedAlgorithmInfos();
		} else {
			allSuccessfullyExecutedAlgorithms = new ArrayList<>();
		}
		allSuccessfullyExecutedAlgorithms.addAll(this.algorithmExecutionInfo.getSuccessfullyExecutedAlgorithmIds());
		return allSuccessfullyExecutedAlgorithms;
	}
	
	@Override
	public AlgorithmInfo getAlgorithmInfoCausingError() {
		// Checks only this step's tracker; a non-null value means an algorithm started but did not
		// finish.
		return this.algorithmExecutionInfo
				.getCurrentlyExecutingAlgorithmId();
		
	}

	@Override
	public boolean wasTransitioned() {
		BusinessObjectStatusCode initialStatus = this.getInitialStatus();
		// A null initial status counts as no transition.
		if (initialStatus == null) {
			return false;
		}
		return !initialStatus.equals(this.getFinalStatus());
	}
	
	public BusinessObjectStatusTransitionDetails getPreviousTransitionDetails() {
		return this.previousTransitionDetails;
	}

	@Override
	public BusinessObject_Id getBusinessObjectId() {
		return this.boInfo == null ? null : this.boInfo.getBusinessObjectId();
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		
		// A null boInfo prints as "null".
		builder.append("Transition details (Business Object" + (this.boInfo == null ? null : this.boInfo.getName()) + ")\n");
		builder.append("Initial status " + this.getInitialStatus() + "\n");
		builder.append("Final status " + this.getFinalStatus() + "\n");
		if (this.hadError()) {
			builder.append(" Error: " + this.getErrorMessage().getMessageText() + "\n");
		}
		
		builder.append("Transition 'Stack':\n");
		this.appendTo(builder);
		builder.append("-- End Transition details");
		
		return builder.toString();
	}
	
	/**
	 * Recursing first prints the steps oldest first.
	 */
	protected void appendTo(StringBuilder builder) {
		if (this.previousTransitionDetails != null) {
			this.previousTransitionDetails.appendTo(builder);
		}
		
		this.appendStatuses(builder);
		this.appendSuccessfulAlgorithms(builder);
		this.appendErrorAlgorithm(builder);
		if (this.errorMessage != null) {
			builder.append("  Error: " + this.errorMessage.getMessageText());
		}
		
	}

	private void appendStatuses(StringBuilder builder) {
		builder.append("  --");
		builder.append("  Initial Status " + this.fromStatusId + "\n");
		builder.append("  Suggested Status " + this.suggestedStatusId + "\n");
		builder.append("  To Status " + this.toStatusId + "\n");
		builder.append("    attempted statuses: ");
		// Each status is followed by a comma, including the last one.
		for (BusinessObjectStatusCode each : this.attemptedStatuses) {
			builder.append(each.getStatusString()) ;
			builder.append(",");
		}
		builder.append("\n");
	}

	private void appendErrorAlgorithm(StringBuilder builder) {
		AlgorithmInfo errorAlgInfo = this.algorithmExecutionInfo.getCurrentlyExecutingAlgorithmId();
		if (errorAlgInfo != null) {
			builder.append("  Error executing Algorithm: ");
			// Shows the MO algorithm id when that kind is set, otherwise the BO status algorithm
			// id.
			if (errorAlgInfo.isMaintenanceObjectAlgorithm()) {
				builder.append(errorAlgInfo.getMaintenanceObjectAlgorithmId());
			} else {
				builder.append(errorAlgInfo.getBusinessObjectStatusAlgorithm_Id());
			}
			builder.append("\n");
		}
	}

	private void appendSuccessfulAlgorithms(StringBuilder builder) {
		builder.append("  Successfully Executed Algorithms:\n");
		for (AlgorithmInfo each : this.algorithmExecutionInfo.getSuccessfullyExecutedAlgorithmIds()) {
			builder.append("    ");
			if (each.isMaintenanceObjectAlgorithm()) {
				builder.append(each.getMaintenanceObjectAlgorithmId());
			} else {
				builder.append(each.getBusinessObjectStatusAlgorithm_Id());
			}
			builder.append("\n");
		}
		
	}

	
}
