/*
 * Runs the business object rules around a modifying maintenance in two phases: prepareWithInput
 * before the change is applied, and postProcess after it. prepareWithInput builds the entity id
 * from the input body and registers a processing state for that id in per-thread storage. It also
 * saves the unchanged BO when the BO needs its previous instance, then runs revision control
 * BEFORE. postProcess blocks further reads of the initial BO, then runs validation, state
 * transition, post processing, audit and revision control AFTER, in that order, unless the call is
 * re-entrant for an entity that is already being processed. cleanup writes back the state that was
 * found on entry.
 */
package com.norritec.base.support.schema.rules;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.RevisionControlCallPositionLookup;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.support.context.ContainerRegisteredEntityData;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.context.ThreadlocalStorage;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.domainOriented.DomainToXMLReader;
import com.norritec.base.support.schema.domainOriented.IdToXMLReader;
import com.norritec.base.support.schema.validation.BasicSchemaInstanceValidator;
import com.norritec.base.support.schema.validation.SchemaInstanceValidator;
import com.norritec.base.support.service.BodyToIdMapper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Collections;
import java.util.Map;

import org.dom4j.Document;

/**
 * Applies the business object rules (validation, state transition, post processing and audit) around a
 * modifying maintenance.
 */
public abstract class AbstractModifyingBusinessObjectRuleProcessor extends AbstractBusinessObjectRuleProcessor {
	private static final Logger logger = LoggerFactory.getLogger(AbstractModifyingBusinessObjectRuleProcessor.class);

	/**
	 * Key document built from the entity id the first time getBusinessObjectKey is called, then
	 * reused by validation, post processing and audit.
	 */
	private Document businessObjectKey;
	/**
	 * Copy of the BO before the change, filled lazily by getInitialBusinessObject and passed as
	 * the "before" document to validate, postProcess and audit; it stays null if nothing asked for
	 * it before postProcess.
	 */
	private Document initialBODocument;
	/**
	 * BO after the change, read lazily; transitionState clears it so the next read sees the new
	 * status.
	 */
	private Document currentBODocument;
	/**
	 * True until postProcess starts; while true only the initial BO can be read, and once false
	 * only the updated BO can be read.
	 */
	private boolean canReadOriginal = true;

	/**
	 * Cleared on re-entrant processing of the same entity; transitionState then records an error
	 * when transition rules apply.
	 */
	private boolean allowStatusChange = true;
	/**
	 * Set on re-entrant processing so that postProcess stops right after
	 * postDetermineBusinessObjectAndGetId.
	 */
	private boolean skipValidationsAndPostProcessing = false;
	/**
	 * State found in thread storage for this entity on entry, or null if none; cleanup puts it
	 * back.
	 */
	private BusinessObjectRuleProcessingState originalState;

	protected AbstractModifyingBusinessObjectRuleProcessor(String serviceName, MaintenanceObjectInfo mo,
			boolean checkSecurity) {
		super(serviceName, mo, checkSecurity);
	}

	@Override
	public final PageBody prepareWithInput(PageBody item) {
		if (shouldDebug(logger)) {
			log(logger, "prepare with input");
		}
		MaintenanceObjectInfo moInfo = getMaintenanceObjectInfo();
		// Entity list maintenances pass through unchanged, with no rule processing.
		if (moInfo.isForEntityListService()) {
			log(logger, "Unhandled EntityList maintenances " + moInfo.getServiceName());
			return item;
		}

		// Must run first, because the steps below rely on the entity id and business object it
		// sets up.
		preDetermineBusinessObjectAndGetId(item);

		// The initial read has to happen here, while the entity is still unchanged.
		if (isInitialBOReadLogicallyPossible()) {
			storeInitialBOIfNeeded(item);
		}
		
		// Revision control runs only when an entity id is known.
		if (getEntityId() != null) {
			getMaintenanceObjectInfo().performRevisionControl(getEntityId(),
					getBusinessObjectAction(), RevisionControlCallPositionLookup.constants.BEFORE);
		}
		
		processInput(item);

		return item;

	}

	/**
	 * Hook that runs after the initial read and the BEFORE revision control; by default it does
	 * nothing.
	 */
	protected void processInput(PageBody item) {
	}

	/**
	 * When this returns false, the initial BO is not stored here and getInitialBusinessObject
	 * returns null.
	 */
	protected boolean isInitialBOReadLogicallyPossible() {
		return true;
	}

	@Override
	public final void postProcess(PageHeader header) {

		// A null header is allowed; only a non-null header is checked.
		if (header != null)
			header.assertIsWeb();

		if (shouldDebug(logger)) {
			log(logger, "post process");
		}

		if (getMaintenanceObjectInfo().isForEntityListService())
			return;

		// From here on getInitialBusinessObject throws unless the copy was already taken.
		canReadOriginal = false;

		postDetermineBusinessObjectAndGetId(header);
		// Re-entrant call: the outer processing of the same entity runs the rules.
		if (skipValidationsAndPostProcessing)
			return;

		// The order matters: transitionState clears the cached updated BO, so audit reads it again
		// and sees the status after the transition.
		validateBORules();

		transitionState();

		postProcessBORules();

		audit();

		// perform revision control after executing BO rules
		getMaintenanceObjectInfo().performRevisionControl(getEntityId(),
				getBusinessObjectAction(), RevisionControlCallPositionLookup.constants.AFTER);

		// Hook that runs after revision control AFTER; by default it does nothing.
		extraPostProcess(header);

	}

	protected void extraPostProcess(PageHeader header) {
	}

	/**
	 * Hook that runs before any rules; by default it does nothing.
	 */
	protected void postDetermineBusinessObjectAndGetId(PageHeader header) {
	}

	/**
	 * Determines the entity id from the input, registers the processing state for it and determines the
	 * business object of the entity.
	 */
	protected void preDetermineBusinessObjectAndGetId(PageBody item) {

		// Null when the MO has no meta info; throws when meta info exists but no id can be built.
		EntityId<BusinessEntity> theEntityId = predetermineEntityId(item);

		handleProcessingState(theEntityId);

		determineSecuredBOFromEntity(theEntityId);

	}

	private EntityId<BusinessEntity> predetermineEntityId(PageBody item) {
		MaintenanceObjectInfo moInfo = getMaintenanceObjectInfo();
		ContainerRegisteredEntityData<?> containerRegisteredEntityData = moInfo.getMetaInfo();
		if (containerRegisteredEntityData == null) {
			return null;
		}
		EntityId<BusinessEntity> id = BodyToIdMapper.buildId(item, containerRegisteredEntityData.getEntityName(),
				containerRegisteredEntityData.getDtoInfo().getRootElement().element("id"), Collections.emptyMap());
		// Processing state is keyed by this id, so a missing or null id stops processing.
		if (id == null || id.isNull()) {
			throw LoggedException.raised(logger,
					"The ID was null while trying to process BO Rules for MO " + moInfo.getId() + " on input " + item);
		}
		return id;
	}

	private void handleProcessingState(EntityId<BusinessEntity> id) {
		Map<EntityId<BusinessEntity>, BusinessObjectRuleProcessingState> boRuleState = getThreadStorage()
				.getBusinessObjectRuleProcessingState();
		// The map lives in the current thread's storage, so a nested maintenance of the same
		// entity on this thread sees the outer entry.
		originalState = boRuleState.get(id);

		if (originalState == null) {
			// first processing of this entity: register the initial processing state
			boRuleState.put(id, initialProcessingState());
		} else {
			// A deletion in progress only records an error; processing goes on.
			if (originalState.equals(BusinessObjectRuleProcessingState.DELETE)) {
				addError(MessageRepository.businessObjectCannotBeDeletedWhileInProcess(getBusinessObjectInfo(), id,
						originalState));
			}

			// A change during validation is rejected outright, because validation marks the entity
			// as VALIDATE.
			if (originalState.equals(BusinessObjectRuleProcessingState.VALIDATE)) {
				throw LoggedException.raised(logger, "A BO change was requested while validation is in progress!");
			}

			/**
			 * Re-entrant call for an entity already in processing: no status change is allowed, and validations and
			 * post processing are left to the outer processing.
			 */

			allowStatusChange = false;
			skipValidationsAndPostProcessing = true;
		}
	}

	/**
	 * Get the processing state to register for the entity when no processing is in progress for it yet.
	 */
	protected abstract BusinessObjectRuleProcessingState initialProcessingState();

	/**
	 * Thread storage of the current framework session.
	 */
	protected final ThreadlocalStorage getThreadStorage() {
		return getFrameworkSession().getThreadStorage();
	}

	private void storeInitialBOIfNeeded(PageBody item) {

		BusinessObjectInfo boInfo = getBusinessObjectInfo();
		if (boInfo == null) {
			return;
		}

		// Only BOs that need their previous instance get a copy taken here.
		if (!boInfo.requiresPreviousBOInstance()) {
			return;
		}

		if (shouldDebug(logger)) {
			log(logger, "storing initial BO (needed by later known algorithms)");
		}

		// The result is ignored; the call exists to fill initialBODocument.
		getInitialBusinessObject();
	}

	protected final Document getInitialBusinessObject() {

		// The cached copy is returned even after canReadOriginal has turned false.
		if (initialBODocument != null) {
			return initialBODocument;
		}

		if (!isInitialBOReadLogicallyPossible()) {
			return null;
		}

		// Once postProcess has begun, a first read would return the changed entity rather than the
		// initial one.
		if (!canReadOriginal) {
			throw LoggedException.raised(logger,
					"No longer able to read the initial Business Object- this is a coding error.");
		}

		initialBODocument = readBO();

		return initialBODocument;
	}

	protected final Document getUpdatedBusinessObject() {

		// The updated BO is readable only once postProcess has begun.
		if (canReadOriginal) {
			throw LoggedException.raised(logger,
					"Only able to read the initial Business Object at this time- this is a coding error.");
		}

		// Stays cached until transitionState clears it.
		if (currentBODocument == null) {
			currentBODocument = readBO();
		}

		return currentBODocument;

	}

	private Document readBO() {
		BusinessObjectInfo boInfo = getBusinessObjectInfo();

		if (boInfo == null) {
			return null;
		}

		BusinessEntity entity = getEntityId().getEntity();
		// With no entity the document is null, so both getters can return null.
		if (entity == null) {
			return null;
		}

		if (shouldDebug(logger)) {
			log(logger, "reading BO");
		}

		Document doc = DomainToXMLReader.read(boInfo, entity, boInfo.getName(), null, false);

		return doc;
	}

	private void transitionState() {
		BusinessObjectInfo boInfo = getBusinessObjectInfo();
		if (boInfo == null) {
			return;
		}

		// By default transition rules apply only when the MO has a status field.
		if (!shouldApplyTransitionRules()) {
			return;
		}

		// The error is recorded, but the transitioner is still called.
		if (!allowStatusChange) {
			addError(MessageRepository.businessObjectCannotChangeStateWhileAlreadyInProcessing(boInfo, getEntityId(),
					getChangedRequestStatusId()));
		}

		if (shouldDebug(logger)) {
			log(logger, "transitioning BO state from " + getInitialStatusId() + " to " + getChangedRequestStatusId());
		}
		// The whole processor is handed to the transitioner.
		BusinessObjectStateTransitioner.transitionState(this);

		// force that the current document will be read again
		currentBODocument = null;
	}

	private FrameworkSession getFrameworkSession() {
		return (FrameworkSession) SessionHolder.getSession();
	}

	/**
	 * Restores the state found on entry so that an outer processing sees its own state again; for
	 * a first processing this puts null back for the id.
	 */
	@Override
	public void cleanup() {
		Map<EntityId<BusinessEntity>, BusinessObjectRuleProcessingState> boRuleState = getThreadStorage()
				.getBusinessObjectRuleProcessingState();
		boRuleState.put(getEntityId(), originalState);
	}

	/**
	 * Determine the status of the BO when and if it is requested to change.
	 * 
	 * @return the status to change to. Null means no transition.
	 */
	protected BusinessObjectStatusCode getChangedRequestStatusId() {
		// The default of null means no transition is requested.
		return null;
	}

	protected BusinessObjectStatusReason_Id getChangedRequestStatusReasonId() {
		return null;
	}

	protected BusinessObjectStatusCode getInitialStatusId() {
		return null;
	}

	/**
	 * Default rule: apply transitions only if the MO has a status field.
	 */
	protected boolean shouldApplyTransitionRules() {
		MaintenanceObjectInfo moInfo = getMaintenanceObjectInfo();
		return moInfo.hasStatusField();
	}

	private void validateBORules() {
		BusinessObjectInfo boInfo = getBusinessObjectInfo();
		if (boInfo == null) {
			return;
		}

		if (shouldDebug(logger)) {
			log(logger, "validating BO");
		}

		validateBORequiredFields(boInfo);

		Map<EntityId<BusinessEntity>, BusinessObjectRuleProcessingState> boRuleState = getThreadStorage()
				.getBusinessObjectRuleProcessingState();
		// Saved so that the entry can be restored after validation.
		BusinessObjectRuleProcessingState previousState = boRuleState.get(getEntityId());

		/**
		 * Set to VALIDATE, so future re-entrant calls will be caught.
		 */
		boRuleState.put(getEntityId(), BusinessObjectRuleProcessingState.VALIDATE);

		// The finally block restores the state even if validation throws; otherwise later calls
		// for this entity would be rejected as happening during validation.
		try {
			// Uses the field directly, so the "before" document is null unless a copy was taken
			// during prepare.
			boInfo.validate(boInfo, getBusinessObjectAction(), initialBODocument, getUpdatedBusinessObject(),
					getBusinessObjectKey(), getEntityId());
		} finally {
			/** restore to its previous state */
			boRuleState.put(getEntityId(), previousState);
		}
	}

	private void validateBORequiredFields(BusinessObjectInfo boInfo) {
		/**
		 * Required fields are only validated here when no transition rules are applied.
		 */
		if (shouldApplyTransitionRules()) {
			return;
		}
		if (shouldDebug(logger)) {
			log(logger, " validating required fields");
		}

		// Required fields are checked only when there is an updated BO.
		if (getUpdatedBusinessObject() != null) {
			SchemaInstanceValidator.validateIncludingRequiredFields(getUpdatedBusinessObject(),
					boInfo.getSchemaMD(), BasicSchemaInstanceValidator.RequiredFieldsValidationType.ON);
		}

	}

	private void postProcessBORules() {
		BusinessObjectInfo boInfo = getBusinessObjectInfo();
		if (boInfo == null) {
			return;
		}

		if (shouldDebug(logger)) {
			log(logger, "post processing BO rules");
		}
		// Post processing gets no updated document, only the initial one and the key.
		boInfo.postProcess(boInfo, getBusinessObjectAction(), initialBODocument, getBusinessObjectKey(),
				getEntityId());
	}

	private Document getBusinessObjectKey() {
		if (businessObjectKey != null) {
			return businessObjectKey;
		}

		BusinessObjectInfo boInfo = getBusinessObjectInfo();
		businessObjectKey = IdToXMLReader.read(boInfo, getEntityId(), boInfo.getName());
		return businessObjectKey;
	}

	private void audit() {
		BusinessObjectInfo boInfo = getBusinessObjectInfo();
		if (boInfo == null) {
			return;
		}

		if (shouldDebug(logger)) {
			log(logger, "auditing BO");
		}

		boInfo.audit(boInfo, getBusinessObjectAction(), initialBODocument, getUpdatedBusinessObject(),
				getBusinessObjectKey(), getEntityId());
	}

	/**
	 * Lets subclasses check whether a status change is allowed in this processing.
	 */
	protected final boolean allowStatusChange() {
		return allowStatusChange;
	}

}
