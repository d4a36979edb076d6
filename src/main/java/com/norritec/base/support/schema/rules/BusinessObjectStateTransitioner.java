/*
 * Moves a business object's record from its current status to a new one, and keeps chaining to
 * further statuses that enter or auto-transition algorithms suggest until none is suggested. The
 * public entry points build a transitioner through getTransitioner and mark the entity as UPDATE
 * in thread-local rule processing state while the work runs. They then call transition, which
 * loops over singleTransition. Each step validates the move, runs exit algorithms, checks required
 * fields, writes the new status to the record, and runs enter and transition algorithms. When the
 * maintenance object has a transition error algorithm, per-entity savepoints taken at permanent
 * states let a failure roll back to the last permanent state and report the error instead of
 * throwing.
 */
package com.norritec.base.support.schema.rules;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.PersistentEntity;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.api.logging.data.logger.AdvancedLoggerUtility;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.context.ThreadlocalStorage;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.base.support.schema.domainOriented.DomainToXMLReader;
import com.norritec.base.support.schema.domainOriented.IdToXMLReader;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.NonWrappingException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dom4j.Document;

/**
 * Transition a business object to a new state.
 */
public final class BusinessObjectStateTransitioner extends GenericBusinessComponent {
	/**
	 * Prefix of the savepoint name; savePointName appends the entity id's string form, so each
	 * record being transitioned gets its own savepoint name.
	 */
	private static final String BASE_SAVE_POINT_NAME = "BORules";
	private final static Logger logger = LoggerFactory.getLogger(BusinessObjectStateTransitioner.class);

	private final EntityId<BusinessEntity> entityId;
	private final BusinessObjectInfo boInfo;
	/**
	 * Batch the caller runs under, compared with the batch a state requires before it may be left;
	 * it is null for transitionToStateOrCondition and transitionState.
	 */
	private final BatchControl_Id runningUnderBatchId;
	
	/**
	 * Lazily read XML of the record without version, used for required-field validation; set back
	 * to null after exit and enter algorithms so the next read sees their changes.
	 */
	private Document currentBODocument;

	/**
	 * Lazily built key document passed to enter, exit and auto-transition algorithms; unlike
	 * currentBODocument it is built once per instance and never cleared.
	 */
	private Document businessObjectKeyDocument;

	/**
	 * Set once this instance has taken its savepoint; releaseSavePoint returns early and
	 * newSavePointTransitionError throws instead of rolling back while it is false.
	 */
	private boolean savePointWasSet=false;
	
	private BusinessObjectStateTransitioner(BusinessObjectInfo boInfo, EntityId<BusinessEntity> entityId, BatchControl_Id batchId) {
		this.entityId = entityId;
		this.boInfo = boInfo;
		this.runningUnderBatchId = batchId;
	}

	/**
	 * A null set of allowed next states is raised as an exception, while an end state outside the
	 * set only adds an error to the framework session, so the caller carries on past this check.
	 */
	static void validateAllowedTransition(BusinessObjectInfo boInfo,
            EntityId<BusinessEntity> entityId, BusinessObjectStatusCode start,
            BusinessObjectStatusCode end) {
	    Set<BusinessObjectStatusCode> allowedNextStates = boInfo.getAllowedStatusTransitionsFrom(start);
		if (allowedNextStates == null) {
			throw AdvancedLoggerUtility.raisedException(logger, "Could not find allowed states for transition from " + start + " to " + end + ".");
		}
        if (!allowedNextStates.contains(end))
            getFrameworkSession().addError(MessageRepository.invalidNextState(boInfo, entityId,
                start, end));
    }

	/**
	 * Transitions a businessEntity to a new status or a status determined by an condition.
	 *
	 * @param entity required to we can determine its business object.
	 * @param moId maintenance object for the entity.
	 * @param statusId new status, mutually exclusive to be input with the condition.
	 * @param condition new condition, mutually exclusive to statusId
	 * @param requireRequestedTransition
	 *		  true if you require the next state of the requested transition to be the requested state, all
	 *        non-standard state transintions will be ignored.
	 */
    public static BusinessObjectStatusTransitionDetails transitionToStateOrCondition(
    		            BusinessEntity entity,
                        MaintenanceObject_Id moId,
                        String statusId,
                        BusinessObjectStatusTransitionConditionLookup condition,
                        boolean
                        requireRequestedTransition) {
        // Delegates with a null status reason.
        return transitionToStateOrCondition(entity, moId, statusId, condition, requireRequestedTransition, null);
    }
    
    /**
	 * Transitions a businessEntity to a new status or a status determined by an condition.
	 *
	 * @param entity required to we can determine its business object.
	 * @param moId maintenance object for the entity.
	 * @param statusId new status, mutually exclusive to be input with the condition.
	 * @param condition new condition, mutually exclusive to statusId
	 * @param requireRequestedTransition
	 *		  true if you require the next state of the requested transition to be the requested state, all
	 *        non-standard state transintions will be ignored.
	 * @param stateReasonId object status reason id. 
	 */
	
    public static BusinessObjectStatusTransitionDetails transitionToStateOrCondition(
            BusinessEntity entity,
           MaintenanceObject_Id moId,
           String statusId,
           BusinessObjectStatusTransitionConditionLookup condition,
           boolean
           requireRequestedTransition,
           BusinessObjectStatusReason_Id stateReasonId) {
    	// Only supplying both is rejected; supplying neither is not checked here.
    	if (statusId != null && condition != null) {
    		throw AdvancedLoggerUtility.raisedException(logger, "Both condition " + condition + " and status " + statusId + " were input, but are mutually exclusive.");
    	}
    	
        // Null means the entity is null, or its maintenance object or business object cannot have
        // states, so nothing is changed; no batch id is passed, so a state that requires a batch
        // to leave is never left by auto-transition in this call.
        BusinessObjectStateTransitioner newMe = getTransitioner(entity, moId, null);
        if (newMe == null) 
            return BusinessObjectStatusTransitionDetails.NOT_POSSIBLE;

		// Marking the entity as UPDATE makes any nested call for the same entity go through
		// getTransitioner, which then adds an error.
		Map<EntityId<BusinessEntity>, BusinessObjectRuleProcessingState> boRuleState = getThreadStorage().getBusinessObjectRuleProcessingState();
		EntityId<BusinessEntity> id = (EntityId<BusinessEntity>) IdHelper.getEntityIdFrom(entity);
		boRuleState.put(id, BusinessObjectRuleProcessingState.UPDATE);
		
		try {
			return newMe.transitionToEither(statusId, condition, requireRequestedTransition, stateReasonId);
		} finally {
			// The entry is set to null rather than removed; getTransitioner treats null the same
			// as absent.
			boRuleState.put(id, null);
		}
    }
	
	/**
	 * Used by the rule processor: the start status and the requested status come from the
	 * processor, and passing true for requireRequestedTransition means no initial savepoint is
	 * taken. It does not use getTransitioner, so the reentrancy check and rule-state marking are
	 * not done here.
	 */
	static BusinessObjectStatusTransitionDetails transitionState(final AbstractModifyingBusinessObjectRuleProcessor processor)
	{
		BusinessObjectStateTransitioner newMe = new BusinessObjectStateTransitioner(processor.getBusinessObjectInfo(), processor.getEntityId(), null);
	    BusinessObjectStatusCode initialStatusId = processor.getInitialStatusId();
		
		// The seeded document only reaches the first required-field check when the initial status
		// is null, because singleTransition clears it after exiting a non-null status.
		newMe.currentBODocument = processor.getUpdatedBusinessObject();
		NextStatusDeterminer nextStatusDeterminer = new NextStatusDeterminer() {
			@Override
			protected BusinessObjectStatusCode getNextStatus(AlgorithmExecutionInfo algExecutionInfo) {
				return processor.getChangedRequestStatusId();
			}

			@Override
			protected BusinessObjectStatusReason_Id getReasonId() {
				return processor.getChangedRequestStatusReasonId();
			};
		};
		
		return newMe.transition(initialStatusId, nextStatusDeterminer, true);
	}
	
	/**
	 * When an entity has been modified as part of a business service, call this method to trigger transition
	 * of the containing business object based on ending status and state algorithms. If no status transition
	 * is needed, this method will have no effect.
	 * 
	 * @param entity The entity being modified within the current transaction
	 */
	public static BusinessObjectStatusTransitionDetails autoTransition(PersistentEntity entity, MaintenanceObject_Id moId, BatchControl_Id batchId) {
		// Same wrapping as transitionToStateOrCondition, but the batch id is kept so
		// auto-transition can leave states that need this batch.
		BusinessObjectStateTransitioner newMe = getTransitioner(entity, moId, batchId);
		if (newMe == null) {
            return BusinessObjectStatusTransitionDetails.NOT_POSSIBLE;
		} 
		
		Map<EntityId<BusinessEntity>, BusinessObjectRuleProcessingState> boRuleState = getThreadStorage().getBusinessObjectRuleProcessingState();
		EntityId<BusinessEntity> id = (EntityId<BusinessEntity>) IdHelper.getEntityIdFrom(entity);
		
		boRuleState.put(id, BusinessObjectRuleProcessingState.UPDATE);
		
		try {
			return newMe.autoTransition();
		} finally {
			boRuleState.put(id, null);
		}
	}

	/**
	 * Returns null for a null entity or when no stateful business object applies. If the entity is
	 * already being processed, an error is added to the session, yet a transitioner is still
	 * returned.
	 */
	private static BusinessObjectStateTransitioner getTransitioner(PersistentEntity entity,
			MaintenanceObject_Id moId, BatchControl_Id batchId) {
		if(entity==null) {
			return null;
		}
		EntityId<BusinessEntity> entityId = (EntityId<BusinessEntity>) IdHelper.getEntityIdFrom(entity);
		BusinessObjectInfo boInfo = getTransitionPossibleBOInfo(entityId, moId);
		if (boInfo==null) {
			return null;
		}
		
		Map<EntityId<BusinessEntity>, BusinessObjectRuleProcessingState> boRuleState = getThreadStorage().getBusinessObjectRuleProcessingState();
		BusinessObjectRuleProcessingState currentState = boRuleState.get(entityId);
		
		if (currentState != null) {
			getFrameworkSession().addError(MessageRepository.businessObjectCannotChangeStateWhileAlreadyInProcessing(boInfo, entityId, null));
		}
		
		BusinessObjectStateTransitioner newMe = new BusinessObjectStateTransitioner(boInfo, entityId, batchId);
		return newMe;
	}

	/**
	 * Returns the business object info only when all three hold: the maintenance object has a
	 * status field, a business object is found for the entity, and that business object defines
	 * states. Each failed check returns null and is logged only in debug mode.
	 */
	private static BusinessObjectInfo getTransitionPossibleBOInfo(EntityId<BusinessEntity> entityId, MaintenanceObject_Id moId) {
		MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getRequiredMaintenanceObjectInfo(moId);
		if (moInfo.getStatusFieldName() == null) {
			if (shouldDebug()) {
				logger.info("The MaintenanceObject " + moId + " has no status field, skipping autotransitioning.");
			}
			return null;
		}
		
		// Compute BO
		BusinessObjectInfo boInfo = moInfo.determineBusinessObjectInfo(entityId);
		if (boInfo == null) {
			if (shouldDebug()) {
				logger.info("There is no BusinessObject for " + entityId + "(MO=" + moId + "). No autotransitioning to perform.");
			}
			return null;
		}
		if (boInfo.getAllStates().isEmpty()) {
			if (shouldDebug()) {
				logger.info("The business object " + boInfo.getName() + " does not have any states, skipping autotransitioning");
			}
			return null;
		}
		return boInfo;
	}
	
	private BusinessObjectStatusTransitionDetails transitionToEither(String status, BusinessObjectStatusTransitionConditionLookup condition, boolean requireRequestedTransition, BusinessObjectStatusReason_Id reasonId) {
		// The current status is read through the business object info, and the next status is the
		// named status or the one the condition maps to from it.
		BusinessObjectStatusCode initialStatusId = boInfo.extractStatus(entityId);
		NextStatusDeterminer nextStatusDeterminer = new SpecifiedNextStatusDeterminer(initialStatusId, status, condition, reasonId);
		
		return transition(initialStatusId, nextStatusDeterminer, requireRequestedTransition);
	}
    
	private BusinessObjectStatusTransitionDetails autoTransition() {
		String statusFieldName = boInfo.getMaintenanceObjectInfo().getStatusFieldName();
		// The start status is read from the entity's DTO using the maintenance object's status
		// field name. Passing false to transition lets an initial savepoint be taken.
		BusinessObjectStatusCode initialStatusId = ExtractStatusDTOVisitor
				.extractStatus(boInfo, entityId.getEntity().getDTO(), statusFieldName, false);
		NextStatusDeterminer nextStatusDeterminer = new AutoTransitionNextStatusDeterminer(initialStatusId);

		return transition(initialStatusId, nextStatusDeterminer, false);
	}

	private Document getCurrentBusinessObjectWithoutVersion() {
		if (currentBODocument == null) {
			currentBODocument = readBOWithoutVersion();
		}
		return currentBODocument;
	}

	private Document getBusinessObjectKeyDocument() {
		if (businessObjectKeyDocument == null) {
			businessObjectKeyDocument = IdToXMLReader.read(boInfo, entityId, boInfo.getName());
		}
		return businessObjectKeyDocument;
	}
	
	private Document readBOWithoutVersion() {
		BusinessEntity entity = entityId.getEntity();
		return DomainToXMLReader.read(boInfo, entity, boInfo.getName(), null, false, false);
	}

	private MaintenanceObjectInfo getMaintenanceObjectInfo() {
		return boInfo.getMaintenanceObjectInfo();
	}

	/**
	 * Runs the chain of single transitions. For example, with start A and requested B, if B's
	 * enter algorithm suggests C and C suggests nothing, the loop runs A→B and then B→C and
	 * returns details whose final status is C; that final status must be permanent.
	 */
	private BusinessObjectStatusTransitionDetails transition(
			BusinessObjectStatusCode startStatus, NextStatusDeterminer nextStatusDeterminer, boolean requireRequestedTransition) {
		boolean useSavePoints = getMaintenanceObjectInfo().hasTransitionErrorAlgorithm();
	
		// With requireRequestedTransition true there is no savepoint before the first step, so a
		// failure before the first permanent state is rethrown by newSavePointTransitionError
		// rather than rolled back.
		if (useSavePoints && !requireRequestedTransition) {
			takeInitialSavePoint(startStatus);
		}
		
		AlgorithmExecutionInfo algorithmExecutionInfo = new AlgorithmExecutionInfo();
		BusinessObjectStatusTransitionDetails details = null;
		BusinessObjectStatusCode requestedNextState = null;
		
		try {
			requestedNextState = nextStatusDeterminer.getNextStatus(algorithmExecutionInfo);
			
			// Safe to call without savepoints, since releaseSavePoint checks savePointWasSet
			// first.
			if (requestedNextState == null) {
				releaseSavePoint("no transition requested");
				return BusinessObjectStatusTransitionDetails.noTransition(boInfo, startStatus);
			}
			BusinessObjectStatusReason_Id reasonId = nextStatusDeterminer.getReasonId();
			BusinessObjectStatusCode initialStatus = startStatus;
			BusinessObjectStatusCode newStatus = requestedNextState;
			
			while (newStatus != null) {
				// Each step gets a fresh execution info; after the loop or on error, the variable
				// holds the last step's info, which is passed to error handling.
				algorithmExecutionInfo = new AlgorithmExecutionInfo();
				
				// Each result links to the previous details, forming the chain that
				// backupToLastPermanentTranstion walks back through.
				details = singleTransition(initialStatus, newStatus, details, algorithmExecutionInfo, reasonId);
				BusinessObjectStatusCode nextStatus = details.getSuggestedNextStatusId();
				reasonId = details.getSuggestedNextStatusReason();
				initialStatus = newStatus;
				newStatus = nextStatus;
			}
			
			validateFinalStateIsPermanent(details);
		} catch (TransitionErrorLoggingException e) {
			logger.error("Encountered an error while logging a transition error. Stopping transition", e);
			throw (RuntimeException) e.getCause();
		} catch (Exception e) {
			// Reached for exceptions outside singleTransition's own handling, such as a failure in
			// getNextStatus.
			if (useSavePoints) {
				return newSavePointTransitionError(startStatus, requestedNextState, details, e, algorithmExecutionInfo);
			}
			return newTransitionError(startStatus, requestedNextState, e);
		}
		
		// Releasing after success keeps the changes and frees the name for later transitions of
		// the same record.
		if (useSavePoints) {
			releaseSavePoint("finished with transitions");
		}
		
		return details;	
	}

	private void validateFinalStateIsPermanent(BusinessObjectStatusTransitionDetails details) {
		if (boInfo.getPermanentStates().contains(details.getFinalStatus())) {
			return;
		}
		addError(MessageRepository.businessObjectFinalStateNotPermanent(entityId, details));
	}
	
	/**
	 * Order matters: validate and exit the old status, check required fields, write the new status
	 * and reason, enter it, run transition algorithms, then maybe take a savepoint. For a record
	 * with no status yet (null initial status), validation and exit are skipped.
	 */
	private BusinessObjectStatusTransitionDetails singleTransition(
			BusinessObjectStatusCode initialStatusId, BusinessObjectStatusCode requestedStatusId, BusinessObjectStatusTransitionDetails previousTransitionDetails, AlgorithmExecutionInfo algorithmExecutionInfo, BusinessObjectStatusReason_Id reasonId) {

		MaintenanceObjectInfo moInfo = getMaintenanceObjectInfo();
		boolean useSavePoints = moInfo.hasTransitionErrorAlgorithm();
		
		StateAndReason enterSuggestedNextStatus = null;
		try {
			if (initialStatusId != null) {
				validateAllowedTransition(boInfo, entityId, initialStatusId, requestedStatusId);
				exitStatus(initialStatusId, algorithmExecutionInfo);
				// Exit algorithms may change the record, so the cached document is dropped before
				// required-field validation rereads it.
				currentBODocument = null;
			}
			BusinessObjectInfo.BODocReader reader = new BusinessObjectInfo.BODocReader() {
				@Override
				public Document readBO() {
					return getCurrentBusinessObjectWithoutVersion();
				}
			};
			// Absolutely required fields are checked only for online connections.
			boolean includeAbsolutelyRequiredFields = SessionHolder.getSession().isOnlineConnection();
			boInfo.validateRequiredFields(reader, requestedStatusId, includeAbsolutelyRequiredFields);
			StateChangingDTOVisitor.changeState(entityId, requestedStatusId, moInfo.getStatusFieldName(), reasonId, moInfo.getStatusReasonFieldName());
			// A non-null result is the next status suggested by an enter algorithm, which
			// finishSingleTransition prefers over auto-transition.
			enterSuggestedNextStatus = enterStatus(requestedStatusId, algorithmExecutionInfo);
			currentBODocument = null;
			transition(initialStatusId, requestedStatusId, moInfo, algorithmExecutionInfo);
			if (useSavePoints) {
				takeSavePoint(requestedStatusId, enterSuggestedNextStatus);
			}
		} catch (RuntimeException e) {
			try {
				if (useSavePoints) {
					return newSavePointTransitionError(initialStatusId, requestedStatusId, previousTransitionDetails, e, algorithmExecutionInfo);
				}
				return newTransitionError(initialStatusId, requestedStatusId, e);
			} catch (RuntimeException e2) {
				throw new TransitionErrorLoggingException(e2,e);
			}
		}
		return finishSingleTransition(initialStatusId, requestedStatusId, previousTransitionDetails, algorithmExecutionInfo, useSavePoints,
				enterSuggestedNextStatus);
	}

	/**
	 * The enter-suggested next status wins; otherwise auto-transition algorithms are asked for
	 * one. If they fail while savepoints are in use, this step is recorded as successful and the
	 * error is reported as leaving requestedStatusId toward a null status. Backing up can then
	 * stop at this state if it is permanent.
	 */
	private BusinessObjectStatusTransitionDetails finishSingleTransition(BusinessObjectStatusCode initialStatusId,
			BusinessObjectStatusCode requestedStatusId, BusinessObjectStatusTransitionDetails previousTransitionDetails,
			AlgorithmExecutionInfo algorithmExecutionInfo, boolean useSavePoints, StateAndReason enterSuggestedNextStatus) {
		StateAndReason nextStatus = enterSuggestedNextStatus;
		if (nextStatus == null) {
			try {
				nextStatus = getAutoTransitionNextStatus(requestedStatusId, algorithmExecutionInfo);
			} catch (Exception e) {
				if (shouldDebug()) {
					logError("Autotransition algorithm call encountered an error.", e);
				}
				try {
					if (useSavePoints) {
						BusinessObjectStatusTransitionDetails succesfulTransition = new BusinessObjectStatusTransitionDetails(boInfo,
								previousTransitionDetails, initialStatusId, requestedStatusId, null, algorithmExecutionInfo);
						return newSavePointTransitionError(requestedStatusId, null,
								succesfulTransition, e, algorithmExecutionInfo);
					}
					return newTransitionError(initialStatusId, requestedStatusId, e);
				} catch (RuntimeException e2) {
					// The original exception may be checked, so it is wrapped to fit the
					// RuntimeException root.
					throw new TransitionErrorLoggingException(e2,new RuntimeException(e));
				}
			}
		}
			return new BusinessObjectStatusTransitionDetails(boInfo,
				previousTransitionDetails, initialStatusId, requestedStatusId, nextStatus, algorithmExecutionInfo);
	}

	/**
	 * Never returns: runtime exceptions are rethrown as they are and checked ones become an
	 * ApplicationError; the return type only lets callers write a return statement.
	 */
	private BusinessObjectStatusTransitionDetails newTransitionError(BusinessObjectStatusCode initialStatusId,
			BusinessObjectStatusCode requestedStatusId, Exception e) {
		if (shouldDebug()) {
			logError(" had status transition error transitioning from " + initialStatusId + " to "
					+ requestedStatusId, e);
		}
		throw asApplicationError(e);
	}

	private StateAndReason getAutoTransitionNextStatus(BusinessObjectStatusCode requestedStatusId,
			AlgorithmExecutionInfo algorithmExecutionInfo) {
		// Auto-transition algorithms run only if leaving the state needs no batch, or needs
		// exactly the batch this instance runs under. For example, a state requiring batch X while
		// running under null is skipped with null, so the chain stops there.
		BatchControl_Id batchIdRequiredToLeaveState = boInfo.getBatchIdRequiredToLeaveState(requestedStatusId);
		if (batchIdRequiredToLeaveState == null || batchIdRequiredToLeaveState.equals(runningUnderBatchId)) {
			StateAndReason nextStatus = boInfo.getAutoTransitionNextStatus(boInfo,
					getBusinessObjectKeyDocument(), requestedStatusId, algorithmExecutionInfo);
			if (shouldDebug()) {
				log("suggested next auto transition status " + nextStatus);
			}
			return nextStatus;
		} else {
			if (shouldDebug()) {
				log("skipping auto transition request; to leave state " + requestedStatusId + " requires running under batch " + batchIdRequiredToLeaveState + 
						" but currently running under " + runningUnderBatchId);
			}
			return null;
		}
	}

	/**
	 * Fails if a savepoint with this record's name is already active, for example from an outer
	 * transition of the same record.
	 */
	private void takeInitialSavePoint(BusinessObjectStatusCode initialStatus) {
		if (shouldDebug()) {
			log("taking initial savepoint before attempting transitioning from status " + initialStatus + ".");
		}
		verifyNoExistingSavepoint();
		getFrameworkSession().setSavepoint(savePointName());
		savePointWasSet=true;
	}

	private void verifyNoExistingSavepoint() {
		if (!getFrameworkSession().hasActiveSavepointWithName(savePointName())) {
			return;
		}
		throw LoggedException.raised(logger,
				"There should be no existing savepoint with the name " + savePointName() + ", but there is one!");
	}

	/**
	 * Only removes a savepoint that this instance set and that is still active; both other cases
	 * just log the reason in debug mode.
	 */
	private void releaseSavePoint(String reason) {
		if (!savePointWasSet) {
			if (shouldDebug()) {
				log("No savepoints used, none to release: " + reason);
			}
			return;
		}
		if (!getFrameworkSession().hasActiveSavepointWithName(savePointName())) {
			if (shouldDebug()) {
				log("No active savepoint, none to reelase:" + reason);
			}
			return;
		}
		if (shouldDebug()) {
			log("releasing savepoint: " + reason);
		}
		getFrameworkSession().removeSavepoint(savePointName());
	}

	/**
	 * A savepoint is taken only at a permanent state that no enter algorithm is moving away from;
	 * it replaces the earlier one, so a rollback always returns to the latest permanent state
	 * reached.
	 */
	private void takeSavePoint(BusinessObjectStatusCode requestedStatusId, StateAndReason enterSuggestedNextStatus) {
		if (!savePointWasSet) {
			verifyNoExistingSavepoint();
		}
		if (enterSuggestedNextStatus != null) {
			if (shouldDebug()) {
				log("skipping save point because next state " + enterSuggestedNextStatus + " was suggested by an enter algorithm.");
			}
			return;
		}
		if (!boInfo.getPermanentStates().contains(requestedStatusId)) {
			if (shouldDebug()) {
				log("skipping save point for transitory state " + requestedStatusId);
			}
			return;
		}
		if (savePointWasSet) {
			releaseSavePoint("taking a new savepoint snapshot");
		}
		if (shouldDebug()) {
			log("taking savepoint after transitioning to permanent status " + requestedStatusId + ".");
		}
		getFrameworkSession().setSavepoint(savePointName());
		savePointWasSet=true;
	}
	
	/**
	 * Calls transition algorithms (if any).
	 */
	private void transition(BusinessObjectStatusCode initialStatusId,
			BusinessObjectStatusCode requestedStatusId, MaintenanceObjectInfo moInfo, AlgorithmExecutionInfo algorithmExecutionInfo) {
		if (shouldDebug()) {
			log("has transitioned from status " + initialStatusId + " to " + requestedStatusId);
		}
		// Runs after the enter algorithms and after the status has been written to the record.
		moInfo.transition(boInfo, entityId, initialStatusId, requestedStatusId, algorithmExecutionInfo);
		if (shouldDebug()) {
			log("successfully transitioned from " + initialStatusId + " to " + requestedStatusId + ".");
		}
	}
	
	private StateAndReason enterStatus(BusinessObjectStatusCode requestedStatusId,
			AlgorithmExecutionInfo algorithmExecutionInfo) {
		if (shouldDebug()) {
			log("is entering status " + requestedStatusId);
		}
		// Returns the next status suggested by an enter algorithm, or null when none is suggested.
		StateAndReason nextStatus = boInfo.enterStatus(boInfo, getBusinessObjectKeyDocument(), requestedStatusId, algorithmExecutionInfo);
		if (nextStatus != null) {
			if (shouldDebug()) {
				log("entered status " + requestedStatusId + " and returned suggested next status " + nextStatus);
			}
		}
		return nextStatus;
	}

	private void exitStatus(BusinessObjectStatusCode initialStatusId, AlgorithmExecutionInfo algorithmExecutionInfo) {
		if (shouldDebug()) {
			log("is exiting status " + initialStatusId);
		}
		boInfo.exitStatus(boInfo, getBusinessObjectKeyDocument(), initialStatusId, algorithmExecutionInfo);
	}

	private void log(String text) {
		logger.info("BO " + boInfo.getName() + " " + entityId + " " + text);
	}

	private void logError(String text, Exception e) {
		logger.error("BO " + boInfo.getName() + " " + entityId + " " + text, e);
	}

	/**
	 * Gates the info-level trace logs: either debug logging is on, or the request context asks for
	 * standard-out tracing.
	 */
	static boolean shouldDebug() {
		return logger.isDebugEnabled() || getFrameworkSession().getRequestContext().traceStandardOut();
	}

	/**
	 *	Roll-back to the last save point and take appropriate action depending on whether the last permanent transition was the starting point or not.
	 *
	 * @param initialStatusId
	 *		  the starting status
	 * @param requestedStatusId
	 *		  the requested status we failed to move to
	 * @param previousTransitionDetails
	 *		  summary of previous transitions to the last permanent state.
	 * @param e
	 *		  the source of the error
	 * @return a transition detail that describes the transition error.
	 */
	private BusinessObjectStatusTransitionDetails newSavePointTransitionError(
			BusinessObjectStatusCode initialStatusId, BusinessObjectStatusCode requestedStatusId,
			BusinessObjectStatusTransitionDetails previousTransitionDetails, Exception e, AlgorithmExecutionInfo algorithmExecutionInfo) {
		// Without a savepoint there is nothing to roll back to, so the error is thrown as it would
		// be without savepoints.
		if (!savePointWasSet) {
			throw asApplicationError(e);
		}
		MaintenanceObjectInfo moInfo = getMaintenanceObjectInfo();
		FrameworkSession session = getFrameworkSession();
		// Undoes every change since the last permanent state, including the exit, enter and
		// transition algorithm work of the failed steps.
		session.rollbackToSavepoint(savePointName());
		ServerMessage message;
		if (e instanceof ApplicationError) {
			message = ((ApplicationError) e).getServerMessage();
		} else {
			message = StandardMessages.systemError(e);
		}

		List<BusinessObjectStatusCode> attemptedStatuses = new ArrayList<BusinessObjectStatusCode>();
		// Example: a chain A→B, B→C, C→D where B is permanent and C, D are transitory, failing at
		// E. Backing up gives [C, D] and stops at B. Adding E gives [C, D, E], and the returned
		// details start from B.
		BusinessObjectStatusTransitionDetails lastPermanentTransition = backupToLastPermanentTranstion(previousTransitionDetails, attemptedStatuses);
		addAttemptedRequestedStatus(attemptedStatuses, requestedStatusId);
		
		try {
			// The error algorithm receives the status this failing step started from, not the last
			// permanent one. If it fails, the original error is logged and the algorithm's failure
			// is wrapped and thrown.
			moInfo.transitionError(boInfo, entityId, initialStatusId, requestedStatusId, message, algorithmExecutionInfo);
		} catch (Exception e1) {
			logError(
					"An error was encountered while calling the transitionError algorithm. the original error causing the transition error is ",
					e);
			if (e1 instanceof NonWrappingException) {
				logError("Error while calling transition error algorithm", e1);
			}
			throw LoggedException.wrap(logger, "Error while calling transition error algorithm", e1);
		}
		BusinessObjectStatusCode errorDetailsInitialStatusId = initialStatusId;
		if (lastPermanentTransition != null) {
			errorDetailsInitialStatusId = lastPermanentTransition.getFinalStatus();
		}
		return new BusinessObjectStatusTransitionDetails(boInfo, lastPermanentTransition, errorDetailsInitialStatusId, requestedStatusId, message, algorithmExecutionInfo, attemptedStatuses);
	}

	/**
	 * Skips adding the requested status when it equals the last attempted one, so it is not listed
	 * twice.
	 */
	private void addAttemptedRequestedStatus(List<BusinessObjectStatusCode> attemptedStatuses, BusinessObjectStatusCode requestedStatusId) {
		if (!attemptedStatuses.isEmpty()) {
			BusinessObjectStatusCode lastAttemptedStatus = attemptedStatuses.get(attemptedStatuses.size()-1);
			if (lastAttemptedStatus == null || !lastAttemptedStatus.equals(requestedStatusId)) {
				attemptedStatuses.add(requestedStatusId);
			}
		} else {
			attemptedStatuses.add(requestedStatusId);
		}
	}

	/**
	 * Walks back through the chain, putting each non-permanent final status at the front of
	 * attemptedStatuses, and returns the first details ending in a permanent state. It returns
	 * null if none does, and the error details then start from the original initial status.
	 */
	private BusinessObjectStatusTransitionDetails backupToLastPermanentTranstion(
			BusinessObjectStatusTransitionDetails previousTransitionDetails, List<BusinessObjectStatusCode> attemptedStatuses) {
		Set<BusinessObjectStatusCode> permanentStates = boInfo.getPermanentStates();
		BusinessObjectStatusTransitionDetails lastPermanentTransition = previousTransitionDetails;
		while (lastPermanentTransition != null && !permanentStates.contains(lastPermanentTransition.getFinalStatus())) {
			attemptedStatuses.add(0, lastPermanentTransition.getFinalStatus());
			lastPermanentTransition = lastPermanentTransition.getPreviousTransitionDetails();
		}
		return lastPermanentTransition;
	}

	/**
	 * Runtime exceptions are thrown directly from here; only checked ones are wrapped and returned
	 * for the caller to throw.
	 */
	private RuntimeException asApplicationError(Exception e) {
		if (e instanceof RuntimeException) {
			throw (RuntimeException) e;
		}
		return new ApplicationError(StandardMessages.systemError(e));
	}

	private static FrameworkSession getFrameworkSession() {
		return (FrameworkSession) SessionHolder.getSession();
	}
	
	private static ThreadlocalStorage getThreadStorage() {
		return getFrameworkSession().getThreadStorage();
	}

	/**
	 * A status transition of a business object's record: the record, and the status it leaves and
	 * the one it goes to.
	 */
	public static final class BusinessObjectTransition {
		private final EntityId<BusinessEntity> entityId;
		private final BusinessObjectStatusCode fromStatus;
		private final BusinessObjectStatusCode toStatus;

		public BusinessObjectTransition(EntityId<BusinessEntity> entityId, BusinessObjectStatusCode fromStatus,
				BusinessObjectStatusCode toStatus) {
			this.entityId = entityId;
			this.fromStatus = fromStatus;
			this.toStatus = toStatus;
		}

		public EntityId<BusinessEntity> getEntityId() {
			return entityId;
		}

		public BusinessObjectStatusCode getFromStatus() {
			return fromStatus;
		}

		public BusinessObjectStatusCode getToStatus() {
			return toStatus;
		}

		@Override
		public String toString() {
			// Renders as the entity id, a colon, then "from -> to".
			return entityId + ": " + fromStatus + " -> " + toStatus;
		}
	}

	/**
	 * Supplies the first requested status and its reason; transition calls getReasonId only after
	 * getNextStatus returned a non-null status.
	 */
	private abstract static class NextStatusDeterminer {
		protected abstract BusinessObjectStatusCode getNextStatus(AlgorithmExecutionInfo algExecutionInfo);
		protected abstract BusinessObjectStatusReason_Id getReasonId();
	}
	
	/**
	 * A named status is turned into a status code through
	 * BusinessObjectStatusHelper.createValidStatus. Otherwise the condition is mapped from the
	 * initial status, and no matching status means no transition.
	 */
	private final class SpecifiedNextStatusDeterminer extends NextStatusDeterminer {

		private final BusinessObjectStatusCode initialStatusId;
		private final String status;
		private final BusinessObjectStatusTransitionConditionLookup condition;
		private final BusinessObjectStatusReason_Id reasonId;
		
		private SpecifiedNextStatusDeterminer(
				BusinessObjectStatusCode initialStatusId, String status,
				BusinessObjectStatusTransitionConditionLookup condition, BusinessObjectStatusReason_Id reasonId) {
			super();
			this.initialStatusId = initialStatusId;
			this.status = status;
			this.condition = condition;
			this.reasonId = reasonId;
		}
		
		@Override
		protected BusinessObjectStatusCode getNextStatus(AlgorithmExecutionInfo algExecutionInfo) {
			BusinessObjectStatusCode nextState;
			if (status != null) {
				if (shouldDebug()) {
					log(" attemping transition to specified status " + status);
				}
				BusinessObjectStatusCode nextStatusId = BusinessObjectStatusHelper.createValidStatus(boInfo, status);
				nextState = nextStatusId;
			} else {
				if (shouldDebug()) {
					log("attempting transition to status with condition " + condition);
				}
				nextState = boInfo.getNextStatusForCondition(initialStatusId, condition);
				if (nextState == null) {
					if (shouldDebug()) {
						log("transition request to condition " + condition + " produced no next status.");
					}
					return null;
				}
				if (shouldDebug()) {
					log("transition request to condition " + condition + " equates to state " + nextState);
				}
			}
			return nextState;
		}

		@Override
		protected BusinessObjectStatusReason_Id getReasonId() {
			return reasonId;
		}
	}
	
	/**
	 * getReasonId depends on getNextStatus having run first, since that call stores the state and
	 * reason it returns.
	 */
	private final class AutoTransitionNextStatusDeterminer extends NextStatusDeterminer {
		private final BusinessObjectStatusCode initialStatusId;
		private StateAndReason stateAndReason;
		
		private AutoTransitionNextStatusDeterminer(BusinessObjectStatusCode initialStatusId) {
			super();
			this.initialStatusId = initialStatusId;
		}

		@Override
		protected BusinessObjectStatusCode getNextStatus(AlgorithmExecutionInfo algExecutionInfo) {
			stateAndReason = getAutoTransitionNextStatus(initialStatusId, algExecutionInfo);
			BusinessObjectStatusCode autoNextStatus = stateAndReason != null ? stateAndReason.getStateId() : null;
			if (autoNextStatus == null) {
				if (shouldDebug()) {
					log("has no AutoTransitionNextStatus.");
				}
				return null;
			} else {
				if (shouldDebug()) {
					log("autotransition status = " + autoNextStatus);
				}
				return autoNextStatus;
			}
		}
		
		@Override
		protected BusinessObjectStatusReason_Id getReasonId() {
			return stateAndReason != null ? this.stateAndReason.getReasonId() : null;
		}
	}

	private String savePointName() {
		// Combining the prefix with the entity id lets transitions of different records hold
		// separate savepoints at once.
		return BASE_SAVE_POINT_NAME + entityId.toString();
	}

	/**
	 * The cause is the failure raised while handling a transition error; root keeps the transition
	 * error that started the handling.
	 */
	private static class TransitionErrorLoggingException extends RuntimeException {

	    private final RuntimeException root;

		public TransitionErrorLoggingException(RuntimeException e2, RuntimeException originalException) {
			super(e2);		
			root = originalException;
		}
	};
}
