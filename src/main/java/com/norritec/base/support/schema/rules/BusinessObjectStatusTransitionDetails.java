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
 * Records one status transition of a business object, linked to the transition before it. The
 * chain acts as a stack: the initial status, the successful algorithms and the printed form are
 * all gathered by walking back to the first link.
 */
public class BusinessObjectStatusTransitionDetails implements BusinessObjectStatusTransitionInformation {

  /**
   * Special constant for details that do not reflect a possible transition.
   */
  public final static BusinessObjectStatusTransitionDetails NOT_POSSIBLE =
      new BusinessObjectStatusTransitionDetails(null, null, null, null, null,
          new AlgorithmExecutionInfo());

  /**
   * Shared by the validation and error paths; they raise LoggedException through it.
   */
  private final static Logger logger =
      LoggerFactory.getLogger(BusinessObjectStatusTransitionDetails.class);

  private final BusinessObjectInfo boInfo;

  /**
   * Null on the first link. Several getters recurse through this chain, so recursion depth equals
   * the number of chained transitions.
   */
  private final BusinessObjectStatusTransitionDetails previousTransitionDetails;

  private final BusinessObjectStatusCode fromStatusId;

  private final BusinessObjectStatusCode toStatusId;

  private final StateAndReason suggestedStatusId;

  /**
   * Once set, this flag stays set down the chain. It is true if any earlier link or this link's
   * algorithm info asked for forced post-processing, and it is fixed at construction.
   */
  private final boolean forcePostProcessing;

  private final ServerMessage errorMessage;

  private final AlgorithmExecutionInfo algorithmExecutionInfo;

  /**
   * Stored as passed in. The suggested-status constructor always stores an empty immutable list,
   * so it is never null from that path.
   */
  private final List<BusinessObjectStatusCode> attemptedStatuses;


  /**
   * Constructs details for a transition that occurred or was attempted.
   * <p>
   * 
   * @param boInfo the information that this transition applies to, never <b>null</b>
   * @param previousTransitionDetails the transitions that happened before this, possibly <b>null</b>
   * @param initialStatusId the initial status of the transition
   * @param toStatusId the final status of the transition
   * @param errorMessage an error that happened to stop the transition, <b>null</b> if none
   * @param algorithmExecutionInfo information about the algorithms executed, never <b>null</b>
   * @param attemptedStatuses the list of statuses the transition attempted, never <b>null</b>
   */
  public BusinessObjectStatusTransitionDetails(BusinessObjectInfo boInfo,
      BusinessObjectStatusTransitionDetails previousTransitionDetails,
      BusinessObjectStatusCode initialStatusId, BusinessObjectStatusCode toStatusId,
      ServerMessage errorMessage, AlgorithmExecutionInfo algorithmExecutionInfo,
      List<BusinessObjectStatusCode> attemptedStatuses) {
    this.boInfo = boInfo;
    this.previousTransitionDetails = previousTransitionDetails;
    boolean localforcePostProcessing = false;
    // A first link starts without forced post-processing and can only gain it from its own
    // algorithm info.
    if (previousTransitionDetails != null) {
      localforcePostProcessing = previousTransitionDetails.shouldForcePostProcessing();
    }
    this.fromStatusId = initialStatusId;
    this.toStatusId = toStatusId;
    this.suggestedStatusId = null;
    this.attemptedStatuses = attemptedStatuses;
    this.errorMessage = errorMessage;
    this.algorithmExecutionInfo = algorithmExecutionInfo;
    // algorithmExecutionInfo is dereferenced here, so it must not be null. That is why
    // NOT_POSSIBLE passes an empty AlgorithmExecutionInfo instead of null.
    if (algorithmExecutionInfo.shouldForcePostProcessing()) {
      localforcePostProcessing = true;
    }
    this.forcePostProcessing = localforcePostProcessing;
    // Runs last because validation reads boInfo, fromStatusId and the previous link, which must
    // all be assigned first.
    validateDetails();
  }


  /**
   * Constructs details for a transition that had a suggested status.
   * <p>
   * 
   * @param boInfo the information that this transition applies to, never <b>null</b>
   * @param previousTransitionDetails the transitions that happened before this, possibly <b>null</b>
   * @param initialStatusId the initial status of the transition
   * @param toStatusId the final status of the transition
   * @param suggestedStatusId the status that the transition was suggested to go to, can be fully
   *        qualified.
   * @param algorithmExecutionInfo information about the algorithms executed, never <b>null</b>
   */
  public BusinessObjectStatusTransitionDetails(BusinessObjectInfo boInfo,
      BusinessObjectStatusTransitionDetails previousTransitionDetails,
      BusinessObjectStatusCode initialStatusId, BusinessObjectStatusCode toStatusId,
      StateAndReason suggestedStatusId, AlgorithmExecutionInfo algorithmExecutionInfo) {
    this.boInfo = boInfo;
    this.previousTransitionDetails = previousTransitionDetails;
    boolean localforcePostProcessing = false;
    if (previousTransitionDetails != null) {
      localforcePostProcessing = previousTransitionDetails.shouldForcePostProcessing();
    }
    this.fromStatusId = initialStatusId;
    this.toStatusId = toStatusId;
    this.suggestedStatusId = suggestedStatusId;
    this.errorMessage = null;
    this.algorithmExecutionInfo = algorithmExecutionInfo;
    if (algorithmExecutionInfo.shouldForcePostProcessing()) {
      localforcePostProcessing = true;
    }
    this.forcePostProcessing = localforcePostProcessing;
    // An empty list keeps appendStatuses and callers of getAttemptedStatuses from meeting null.
    this.attemptedStatuses = Collections.emptyList();
    validateDetails();
  }


  /**
   * Creates details for a business object that stays in the given status, no algorithm having run.
   */
  public static BusinessObjectStatusTransitionDetails noTransition(BusinessObjectInfo boInfo,
      BusinessObjectStatusCode status) {
    return noTransition(boInfo, status, new AlgorithmExecutionInfo());
  }

  /**
   * Creates details for a business object that stays in the given status.
   * <p>
   * 
   * @param boInfo the information that this transition applies to
   * @param status both the initial and the final status
   * @param algorithmExecutionInfo information about the algorithms executed, never <b>null</b>
   * @return the details of a transition that did not change the status
   */

  public static BusinessObjectStatusTransitionDetails noTransition(BusinessObjectInfo boInfo,
      BusinessObjectStatusCode status, AlgorithmExecutionInfo algorithmExecutionInfo) {
    // From and to are the same status and there is no previous link, so wasTransitioned is false
    // and no chain validation happens.
    return new BusinessObjectStatusTransitionDetails(boInfo, null, status, status, null,
        algorithmExecutionInfo);
  }


  /**
   * Validates the details passed to the constructor.
   * <p>
   * At this time this confirms that the previous transition was for the same boInfo, and that the
   * previous transitions toState is the this.fromStatus.
   */
  private void validateDetails() {
    // A null boInfo, as in NOT_POSSIBLE, skips every check, including the previous-link checks.
    if (boInfo == null) {
      return;
    }
    // Validate to see if previous was the same.
    if (previousTransitionDetails != null) {
      validatePreviousDetails();
    }
  }


  /**
   * Confirms that the previous transition details match the current transition details.
   * <p>
   * 
   * @throws LoggedException if any validation fails
   */
  private void validatePreviousDetails() {
    // Compares by identity, not equals, so every link in a chain must hold the very same
    // BusinessObjectInfo instance.
    if (previousTransitionDetails.boInfo != boInfo) {
      throw LoggedException.raised(logger, "The previous boInfo "
          + previousTransitionDetails.boInfo + " differs from the current boInfo " + boInfo);
    }
    // Compares the previous link's raw toStatusId, not its getFinalStatus. A link after a failed
    // transition must therefore start from the status that was attempted. A null previous
    // toStatusId fails here with a NullPointerException.
    if (!previousTransitionDetails.toStatusId.equals(fromStatusId)) {
      throw LoggedException.raised(logger, "The previous 'to' status "
          + previousTransitionDetails.toStatusId + " does not match the current 'from' status "
          + fromStatusId);
    }
  }


  /**
   * Gives back the suggested next state.
   * <p>
   * 
   * @return the state id of the suggested next status code, or <b>null</b> if none was set.
   */
  public BusinessObjectStatusCode getSuggestedNextStatusId() {
    // The suggestion may hold only a state, so the reason getter below can return null even when
    // this does not.
    return suggestedStatusId != null ? suggestedStatusId.getStateId() : null;
  }


  /**
   * Provides the suggested transition reason.
   * <p>
   * May return null on a partially qualified State Id
   * 
   * @see #getSuggestedNextStatusId()
   * @return the suggested transition reason, or <b>null</b>
   */
  public BusinessObjectStatusReason_Id getSuggestedNextStatusReason() {
    return suggestedStatusId != null ? suggestedStatusId.getReasonId() : null;
  }


  /**
   * Provides the initial status of the transitions.
   * 
   * @return the initial status of the transitions.
   */
  @Override
  public BusinessObjectStatusCode getInitialStatus() {
    // Recurses to the first link, so this is the status before the whole chain.
    if (previousTransitionDetails != null) {
      return previousTransitionDetails.getInitialStatus();
    }
    return fromStatusId;
  }


  /**
   * Provides the final status of the transitions.
   * <p>
   * Note the 'result' of this is the final status of the previous transitions (or the initial
   * status) if an error occurred.
   * 
   * @return the final status of the transitions.
   */
  @Override
  public BusinessObjectStatusCode getFinalStatus() {
    // A failed link falls back to the previous link's final status, which may itself fall back.
    // For example, A to B succeeds and B to C fails: the result is B. A failed first link yields
    // its from status.
    if (hadError()) {
      if (previousTransitionDetails != null) {
        return previousTransitionDetails.getFinalStatus();
      }
      return fromStatusId;
    }
    return toStatusId;
  }


  /**
   * Determines if an error occurred that stopped the state transition.
   * 
   * @return true if an error message exists for this transition.
   */
  @Override
  public boolean hadError() {
    return errorMessage != null;
  }


  /**
   * Gives back the list of attempted statuses for this state transition.
   * 
   * @see com.norritec.base.api.businessObject.BusinessObjectStatusTransitionInformation#getAttemptedStatuses()
   */
  @Override
  public List<BusinessObjectStatusCode> getAttemptedStatuses() {
    return attemptedStatuses;
  }


  /**
   * Returns the error message that occurred during the state transition, or <b>null</b> if none.
   * 
   * @see com.norritec.base.api.businessObject.BusinessObjectStatusTransitionInformation#getErrorMessage()
   */
  @Override
  public ServerMessage getErrorMessage() {
    return errorMessage;
  }


  /**
   * Collects all plugs executed successfully during the state transition here and any previous
   * transitions.
   * 
   * @see com.norritec.base.api.businessObject.BusinessObjectStatusTransitionInformation#getAllSuccessfullyExecutedAlgorithmInfos()
   */
  @Override
  public List<AlgorithmInfo> getAllSuccessfullyExecutedAlgorithmInfos() {
    List<AlgorithmInfo> allSuccessfullyExecutedAlgorithms;
    // The recursion bottoms out in a new ArrayList, so appending never touches stored state. The
    // result is ordered oldest link first.
    if (previousTransitionDetails != null) {
      allSuccessfullyExecutedAlgorithms =
          previousTransitionDetails.getAllSuccessfullyExecutedAlgorithmInfos();
    } else {
      allSuccessfullyExecutedAlgorithms = new ArrayList<AlgorithmInfo>();
    }
    allSuccessfullyExecutedAlgorithms.addAll(algorithmExecutionInfo
        .getSuccessfullyExecutedAlgorithmIds());
    return allSuccessfullyExecutedAlgorithms;
  }


  /**
   * Provides the algorithm information of the algorithm causing an error on the state transition.
   * <p>
   * This would only apply to the current transition, and so not pass onto any previous transitions.
   * 
   * @see com.norritec.base.api.businessObject.BusinessObjectStatusTransitionInformation#getAlgorithmInfoCausingError()
   */
  @Override
  public AlgorithmInfo getAlgorithmInfoCausingError() {
    // Only this link's algorithm info is consulted, never a previous link's.
    return algorithmExecutionInfo.getCurrentlyExecutingAlgorithmId();
  }


  /**
   * Determines if anything actually transitioned on the business object.
   * <p>
   * This means that the initial status does not equal the final status for the transitions.
   * 
   * @see com.norritec.base.api.businessObject.BusinessObjectStatusTransitionInformation#wasTransitioned()
   */
  @Override
  public boolean wasTransitioned() {
    BusinessObjectStatusCode initialStatus = getInitialStatus();
    // Only a chain with no initial status, such as NOT_POSSIBLE, gets here.
    if (initialStatus == null) {
      return false;
    }
    // Compares only the two ends of the chain, so A to B to A reports false.
    return !initialStatus.equals(getFinalStatus());
  }


  /**
   * Provides the transition details before this one.
   * <p>
   * The details here provide largely the same things as the parent (this) details but encapsulates
   * a single transition and not all transitions of the stack.
   * 
   * @return previous transition details, or <b>null</b> if this is the first
   */
  public BusinessObjectStatusTransitionDetails getPreviousTransitionDetails() {
    return previousTransitionDetails;
  }


  /**
   * Provides the ID of the business object that this transition applies to.
   * <p>
   * 
   * @return the boInfo ID of the BO that this transition applies to, or <b>null</b> if none.
   */
  @Override
  public BusinessObject_Id getBusinessObjectId() {
    return boInfo == null ? null : boInfo.getBusinessObjectId();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("Transition details (Business Object" + (boInfo == null ? null : boInfo.getName()) + ")\n");
    builder.append("Initial status " + getInitialStatus() + "\n");
    builder.append("Final status " + getFinalStatus() + "\n");
    if (hadError()) {
      // Guarded by hadError, so the error message is non-null here.
      builder.append(" Error: " + getErrorMessage().getMessageText() + "\n");
    }
    builder.append("Transition 'Stack':\n");
    // Prints every link, oldest first, because appendTo recurses before appending its own link.
    appendTo(builder);
    builder.append("-- End Transition details");
    return builder.toString();
  }


  /**
   * Appends one link after all earlier ones: its statuses, successful algorithms, the algorithm
   * that was executing, and its error text if any.
   */
  protected void appendTo(StringBuilder builder) {
    if (previousTransitionDetails != null) {
      previousTransitionDetails.appendTo(builder);
    }
    appendStatuses(builder);
    appendSuccessfulAlgorithms(builder);
    appendErrorAlgorithm(builder);
    if (errorMessage != null) {
      builder.append("  Error: " + errorMessage.getMessageText());
    }
  }


  private void appendStatuses(StringBuilder builder) {
    builder.append("  --");
    builder.append("  Initial Status " + fromStatusId + "\n");
    builder.append("  Suggested Status " + suggestedStatusId + "\n");
    builder.append("  To Status " + toStatusId + "\n");
    builder.append("    attempted statuses: ");
    for (BusinessObjectStatusCode each : attemptedStatuses) {
      // Null entries are printed as the text "null" instead of calling getStatusString on them.
      if (each != null) {
        builder.append(each.getStatusString());
      } else {
        builder.append(each);
      }
      builder.append(",");
    }
    builder.append("\n");
  }


  private void appendErrorAlgorithm(StringBuilder builder) {
    AlgorithmInfo errorAlgInfo = algorithmExecutionInfo.getCurrentlyExecutingAlgorithmId();
    if (errorAlgInfo != null) {
      builder.append("  Error executing Algorithm: ");
      // An AlgorithmInfo carries either a maintenance object algorithm id or a status algorithm
      // id; print whichever one applies.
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
    for (AlgorithmInfo each : algorithmExecutionInfo.getSuccessfullyExecutedAlgorithmIds()) {
      builder.append("    ");
      if (each.isMaintenanceObjectAlgorithm()) {
        builder.append(each.getMaintenanceObjectAlgorithmId());
      } else {
        builder.append(each.getBusinessObjectStatusAlgorithm_Id());
      }
      builder.append("\n");
    }
  }

  /**
   * Determines if post-processing should be forced for this or any previous transition.
   * 
   * @return <b>true</b> if post-processing should be forced
   */
  public boolean shouldForcePostProcessing() {
    // Already includes every previous link, so callers need check only the latest link.
    return forcePostProcessing;
  }
}
