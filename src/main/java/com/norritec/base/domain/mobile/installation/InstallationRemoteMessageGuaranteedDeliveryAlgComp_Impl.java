/*
 * Stores each device message as a remote message and moves it past its initial status, with each
 * step committed in its own session. invoke first looks for a remote message already holding the
 * same device message id and source terminal; if one is found it reports that message and returns
 * without validating or adding anything. Otherwise it validates the schema type and name, adds the
 * message in one child session and auto-transitions it in a second child session, so the add stays
 * committed even if the transition fails. Both paths fill boId, moId and primaryKeys, and
 * optionally responseData, which the getters then expose to the caller.
 */
package com.norritec.base.domain.mobile.installation;

import com.norritec.base.api.Query;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.BusinessObjectStatusTransitionInformation;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.lookup.BusinessObjectStatusConditionLookup;
import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatus_Id;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.common.schema.Schema;
import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.base.domain.mobile.MessageRepository;
import com.norritec.base.domain.mobile.mdt.mdt.F1MobileDataTerminal_Id;
import com.norritec.base.domain.mobile.remoteMessage.F1RemoteMessage;
import com.norritec.base.domain.mobile.remoteMessage.F1RemoteMessage_Id;
import com.norritec.base.domain.rest.GuaranteedDeliveryAlgorithmSpot;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * BO Guaranteed Delivery Default Installation Override
 */
public class InstallationRemoteMessageGuaranteedDeliveryAlgComp_Impl extends
		InstallationRemoteMessageGuaranteedDeliveryAlgComp_Gen implements
		GuaranteedDeliveryAlgorithmSpot {
	/**
	 * Error logs in the inner executables are written only when debug logging or standard-out
	 * tracing is on.
	 */
	private final static Logger logger = LoggerFactory
			.getLogger(InstallationRemoteMessageGuaranteedDeliveryAlgComp_Impl.class);
	private static final String PERIOD = ".";
	private static final String REMOTE_MESSAGE_MO = "F1-REMOTEMSG";
	private static final String MESSAGE_FROM_DEVICE_BO = "F1-MessageFromDevice";
	private static final String REMOTE_MESSAGE_ID = "remoteMessageId";

	/**
	 * Prefixes for the child session names; the add session appends the sender message id, the
	 * transition session appends the new remote message id.
	 */
	private static final String CONNECTION_NAME_ADD = "AddMessage-";
	private static final String CONNECTION_NAME_TRANS = "TransitionMessage-";

	/**
	 * Output fields: boId, moId and primaryKeys are set by invoke on both the duplicate path and
	 * the add path, and responseData only when a response document is requested.
	 */
	private BusinessObject_Id boId;
	private MaintenanceObject_Id moId;
	private List<String> primaryKeys;
	private Element responseData;
	private String schemaName;
	private SchemaTypeLookup schemaType;
	private Element requestData;
	private Map<String, String> context;
	private boolean shouldReturnResponseDocument;
	private String senderMessageId;
	private String relatedEntityMo;
	private String relatedEntityPk1;
	private String relatedEntityPk2;
	private String relatedEntityPk3;
	private String relatedEntityPk4;
	private String relatedEntityPk5;
	private String sourceId;
	private BusinessObjectActionLookup boAction;

	/**
	 * primaryKeys is created once here and appended to on each invoke, so a second invoke on the
	 * same instance leaves two ids in the list.
	 */
	public InstallationRemoteMessageGuaranteedDeliveryAlgComp_Impl() {
		primaryKeys = new ArrayList<String>();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norritec.base.domain.rest.GuaranteedDeliveryAlgorithmSpot#invoke()
	 */
	@Override
	public void invoke() {
		// Check if this message has already been processed
		F1RemoteMessage_Id existingRemoteMessageId = checkDeviceMessage();
		// A non-null id means the device already delivered this message, so the stored message is
		// reported instead of adding a second one.
		if (notNull(existingRemoteMessageId)) {
			boId = new BusinessObject_Id(MESSAGE_FROM_DEVICE_BO);
			moId = new MaintenanceObject_Id(REMOTE_MESSAGE_MO);
			primaryKeys.add(existingRemoteMessageId.getIdValue());
			if (notNull(shouldReturnResponseDocument)
					&& shouldReturnResponseDocument) {
				setResponseData(existingRemoteMessageId);
			}
			return;
		}

		// Validate the hard parameters
		validateHardParameters();

		// Add the message
		F1RemoteMessage_Id remoteMessageId = addMessage();

		// Process the message
		processMessage(remoteMessageId);

		// Read after processMessage returns, so the response shows the status the transition
		// session committed.
		if (notNull(shouldReturnResponseDocument)
				&& shouldReturnResponseDocument) {
			setResponseData(remoteMessageId);
		}
	}

	/**
	 * Finds the maintenance object info from the id's table, asks it which business object fits
	 * this particular message, reads that object with the id set, and keeps its XML element as the
	 * response.
	 */
	private void setResponseData(F1RemoteMessage_Id remoteMessageId) {
		MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache
				.getMaintenanceObjectInfo(remoteMessageId.metaInfo()
						.getTableId());
		BusinessObjectInfo boInfo = moInfo
				.determineBusinessObjectInfo(remoteMessageId);
		BusinessObjectInstance boInstance = BusinessObjectInstance.create(boInfo
				.getBusinessObject());
		boInstance.set(REMOTE_MESSAGE_ID, remoteMessageId.getTrimmedValue());
		boInstance = BusinessObjectDispatcher.read(boInstance);
		responseData = boInstance.getElement();
	}

	/*
	 * Process the message by starting a child transaction with transition to
	 * processed status
	 */
	private void processMessage(F1RemoteMessage_Id remoteMessageId) {
		// The transition runs in a new session named TransitionMessage- plus the message id,
		// carrying the current request context into it.
		RequestContext requestContext = SessionHolder.getSession()
				.getRequestContext();
		SessionExecutable<Object> executable = new TransitionRemoteMessageExecutable(
				remoteMessageId, moId);
		executable.doInNewSession(CONNECTION_NAME_TRANS
				+ remoteMessageId.getIdValue(), requestContext);
	}

	/**
	 * Auto-transitions one remote message in its own session, retrying while the message is left
	 * in an initial-condition status and finally forcing a run in error mode.
	 */
	private final class TransitionRemoteMessageExecutable extends
			SessionExecutable<Object> {
		/**
		 * The loop runs while attempt < MAX_RETRIES, so attempts 1, 2 and 3 are normal tries
		 * before the error-mode run.
		 */
		private static final int MAX_RETRIES = 4;
		private final F1RemoteMessage_Id finalRemoteMessageId;
		private final MaintenanceObject_Id finalMOId;
		private boolean logError;

		private TransitionRemoteMessageExecutable(
				F1RemoteMessage_Id remoteMessageId, MaintenanceObject_Id mo) {
			// Read from the creating session when the executable is built, not inside the child
			// session.
			logError = logger.isDebugEnabled()
					|| SessionHolder.getSession().getRequestContext()
							.traceStandardOut();
			finalRemoteMessageId = remoteMessageId;
			finalMOId = mo;
		}

		@Override
		public Object execute() throws Exception {
			// The entity is loaded once and reused by every attempt and by the error-mode run.
			F1RemoteMessage finalRemoteMessage = finalRemoteMessageId
					.getEntity();

			// Try to auto transition
			for (int attempt = 1; attempt < MAX_RETRIES; attempt++) {
				// A RuntimeException from one attempt is caught so the next attempt, or the
				// error-mode run, still happens.
				try {
					BusinessObjectStatusTransitionInformation transitionInformation = 
							BusinessObjectDispatcher.autotransition(finalRemoteMessage,
							finalMOId);
					BusinessObjectStatus_Id lifeCycleStatusId = transitionInformation
							.getFinalStatus().getLifeCycleStatusId();
					BusinessObjectStatusConditionLookup statusCondition = lifeCycleStatusId
							.getEntity().getCondition();
					// Ending in a status whose condition is initial counts as no transition, so
					// nothing is committed and the loop tries again.
					if (statusCondition.isInitial()) {
						if (logError)
							logger.error("Unable to transition Remote Message: "
									+ finalRemoteMessageId.getTrimmedValue()
									+ " in attempt " + attempt + " of "
									+ MAX_RETRIES);
					} else {
						// The commit and the return happen only for a non-initial final status,
						// which ends the retries.
						getSession().commit();
						logger.info("Successfully transitioned Remote Message: "
								+ finalRemoteMessageId.getTrimmedValue()
								+ " to status "
								+ transitionInformation.getFinalStatus()
										.getStatusString() + " in attempt "
								+ attempt + " of " + MAX_RETRIES);
						return null; // message has been processed
					}
				} catch (RuntimeException e) {
					// The exception is logged only when logError is set; either way the loop goes
					// on to the next attempt.
					if (logError)
						logger.error("Application error" + e.getMessage()
								+ " occurred while transitioning Remote Message: "
								+ finalRemoteMessageId.getTrimmedValue()
								+ " in attempt " + attempt + " of "
								+ MAX_RETRIES);
				}
			}
			// Invoke autotransition with ERROR_MODE = true
			RequestContext requestContext = SessionHolder.getSession()
					.getRequestContext();
			// Reached only when every normal attempt failed; the variable is set on this child
			// session's request context before the last auto-transition.
			requestContext.setVariable("ERROR_MODE", "true"); 
			BusinessObjectStatusTransitionInformation transitionInformation = 
					BusinessObjectDispatcher.autotransition(finalRemoteMessage, finalMOId);
			logger.info("Invoked autotransition with ERROR_MODE = true for remote message : "
					+ finalRemoteMessageId.getTrimmedValue() + " resulting status "
					+ transitionInformation.getFinalStatus().getStatusString() );
			// This commit happens whatever status the error-mode run reaches, and exceptions from
			// this run are not caught here.
			getSession().commit();
			return null;
		}
	}

	/*
	 * Add the message inside a child transaction
	 */
	private F1RemoteMessage_Id addMessage() {
		// Adds the message in a new session named AddMessage- plus the sender message id, so its
		// commit does not depend on the caller's transaction.
		RequestContext requestContext = SessionHolder.getSession()
				.getRequestContext();
		SessionExecutable<F1RemoteMessage_Id> executable = new CreateRemoteMessageExecutable(
				senderMessageId, context, schemaName, requestData,
				relatedEntityMo, relatedEntityPk1, relatedEntityPk2,
				relatedEntityPk3, relatedEntityPk4, relatedEntityPk5, sourceId);
		// Gets null when the child session swallowed a creation failure, as its execute does when
		// logging is off.
		F1RemoteMessage_Id remoteMessageId = executable.doInNewSession(
				CONNECTION_NAME_ADD + senderMessageId, requestContext);
		if (isNull(remoteMessageId)) {
			addError(MessageRepository.remoteMessageNotCreated(senderMessageId));
		}
		// Same values as the duplicate path in invoke, so the caller sees one shape of result for
		// a new or an existing message.
		boId = new BusinessObject_Id(MESSAGE_FROM_DEVICE_BO);
		moId = new MaintenanceObject_Id(REMOTE_MESSAGE_MO);
		primaryKeys.add(remoteMessageId.getIdValue());
		return remoteMessageId;
	}

	/**
	 * Builds the remote message business object from the copied inputs and adds and commits it
	 * inside the child session.
	 */
	private final class CreateRemoteMessageExecutable extends
			SessionExecutable<F1RemoteMessage_Id> {

		private final String finalSchemaName;
		private final Element finalRequestData;
		private final Map<String, String> finalContext;
		private final String finalSenderMessageId;
		private final String finalRelatedEntityMo;
		private final String finalRelatedEntityPk1;
		private final String finalRelatedEntityPk2;
		private final String finalRelatedEntityPk3;
		private final String finalRelatedEntityPk4;
		private final String finalRelatedEntityPk5;
		private final String finalSourceId;

		/**
		 * Element names of the remote message business object schema, plus the request variable
		 * set around the add.
		 */
		private static final String FINAL_DEFER_TRANS = "DEFER_TRANS";
		private static final String FINAL_FROM_DEVICE_MESSAGE_BO = "F1-MessageFromDevice";
		private static final String FINAL_REMOTE_MESSAGE_ID = "remoteMessageId";
		private static final String FINAL_BO = "bo";
		private static final String FINAL_USER_ID = "user";
		private static final String FINAL_DEVICE_MSG_ID = "deviceMessageId";
		private static final String FINAL_SCRIPT_GROUP = "script";
		private static final String FINAL_SCRIPT_NAME = "scriptName";
		private static final String FINAL_SCRIPT_DATA = "scriptData";
		private static final String FINAL_INPUT = "input";
		private static final String FINAL_MO = "mo";
		private static final String FINAL_PK_VAL1 = "pkValue1";
		private static final String FINAL_PK_VAL2 = "pkValue2";
		private static final String FINAL_PK_VAL3 = "pkValue3";
		private static final String FINAL_PK_VAL4 = "pkValue4";
		private static final String FINAL_PK_VAL5 = "pkValue5";
		private static final String FINAL_MDT_ID = "mdt";

		private CreateRemoteMessageExecutable(String senderMessageId,
				Map<String, String> context, String schemaName,
				Element requestData, String relatedEntityMo,
				String relatedEntityPk1, String relatedEntityPk2,
				String relatedEntityPk3, String relatedEntityPk4,
				String relatedEntityPk5, String sourceId) {
			finalSenderMessageId = senderMessageId;
			finalContext = context;
			finalSchemaName = schemaName;
			finalRequestData = requestData;
			finalRelatedEntityMo = relatedEntityMo;
			finalRelatedEntityPk1 = relatedEntityPk1;
			finalRelatedEntityPk2 = relatedEntityPk2;
			finalRelatedEntityPk3 = relatedEntityPk3;
			finalRelatedEntityPk4 = relatedEntityPk4;
			finalRelatedEntityPk5 = relatedEntityPk5;
			finalSourceId = sourceId;
		}

		@Override
		public F1RemoteMessage_Id execute() throws Exception {
			// Stays null when a RuntimeException is caught and not rethrown.
			F1RemoteMessage_Id remoteMessageId = null;
			try {
				RequestContext requestContext = SessionHolder.getSession()
						.getRequestContext();
				// Set before the add and cleared just before the commit, so it stays in force only
				// while the business object is added.
				requestContext.setVariable(FINAL_DEFER_TRANS, "true");

				BusinessObjectInstance boInstance = BusinessObjectInstance
						.create(FINAL_FROM_DEVICE_MESSAGE_BO);
				// The bo element gets the same business object name that the instance is created
				// from.
				boInstance.set(FINAL_BO, FINAL_FROM_DEVICE_MESSAGE_BO);
				// The user is taken from the active context of the child session.
				boInstance.set(FINAL_USER_ID,
						getActiveContextUser().getId().getTrimmedValue());
				// A blank sender id is left out, so that message carries no device message id.
				if (!isBlankOrNull(finalSenderMessageId)) {
					boInstance
							.set(FINAL_DEVICE_MSG_ID, finalSenderMessageId);
				}

				// The script name goes under the script group; this is the schema name checked
				// earlier by validateHardParameters.
				COTSInstanceNode messageDetailsGroup = boInstance
						.getGroup(FINAL_SCRIPT_GROUP);
				messageDetailsGroup
						.set(FINAL_SCRIPT_NAME, finalSchemaName);

				// Related entity fields and the source terminal id are set only when not null;
				// empty strings are still written.
				if (notNull(finalRelatedEntityMo)) {
					boInstance.set(FINAL_MO, finalRelatedEntityMo);
				}

				if (notNull(finalRelatedEntityPk1)) {
					boInstance.set(FINAL_PK_VAL1, finalRelatedEntityPk1);
				}
				if (notNull(finalRelatedEntityPk2)) {
					boInstance.set(FINAL_PK_VAL2, finalRelatedEntityPk2);
				}
				if (notNull(finalRelatedEntityPk3)) {
					boInstance.set(FINAL_PK_VAL3, finalRelatedEntityPk3);
				}
				if (notNull(finalRelatedEntityPk4)) {
					boInstance.set(FINAL_PK_VAL4, finalRelatedEntityPk4);
				}
				if (notNull(finalRelatedEntityPk5)) {
					boInstance.set(FINAL_PK_VAL5, finalRelatedEntityPk5);
				}
				if (notNull(finalSourceId)) {
					boInstance.set(FINAL_MDT_ID, finalSourceId);
				}

				// Every context entry becomes a request variable of the child session, set before
				// the add so the add can read them.
				if (notNull(finalContext) && notNull(finalContext.entrySet())
						&& finalContext.entrySet().size() > 0) {
					for (Map.Entry<String, String> contextEntry : finalContext
							.entrySet()) {
						String contextName = contextEntry.getKey();
						String contextValue = contextEntry.getValue();
						requestContext.setVariable(contextName, contextValue);
					}
				}

				// Place the first element of the request data under the
				// script group's scriptData element
				if (notNull(finalRequestData)) {
					Document boDoc = boInstance.getDocument();
					Document reqDoc = getDoc(finalRequestData.asXML(),
							FINAL_SCRIPT_DATA);
					// Only the first child node of the parsed request root is copied; a request
					// root with no child leaves scriptData out but still adds the message.
					if (notNull(reqDoc.getRootElement())
							&& notNull(reqDoc.getRootElement().node(0))) {
						Element root = boDoc.getRootElement();
						Element messageDetailsElement = root
								.element(FINAL_SCRIPT_GROUP);
						// Reuses the script group made when the script name was set, and adds one
						// only if the document lacks it.
						if (isNull(messageDetailsElement)) {
							messageDetailsElement = root
									.addElement(FINAL_SCRIPT_GROUP);
						}
						Element messageDataElement = messageDetailsElement
								.addElement(FINAL_SCRIPT_DATA);
						// Clones the node so it can be attached to the business object document
						// while the parsed request still owns the original.
						messageDataElement.add((Element) reqDoc
								.getRootElement().node(0).clone());
						// Ensures scriptData has a direct input child, adding an empty one when
						// the cloned element is not itself named input.
						Element input = messageDataElement
								.element(FINAL_INPUT);
						if (isNull(input)) {
							input = messageDataElement
									.addElement(FINAL_INPUT);
						}
					}
					// With request data the whole edited document is added, because the extra
					// scriptData element exists only in the document, not in the instance's set
					// fields.
					boDoc = BusinessObjectDispatcher.add(boDoc);
					remoteMessageId = new F1RemoteMessage_Id(boDoc
							.getRootElement().element(REMOTE_MESSAGE_ID)
							.getTextTrim());
				} else {
					// Without request data the instance is added directly and the new id is read
					// from its remoteMessageId field.
					boInstance = BusinessObjectDispatcher.add(boInstance);
					remoteMessageId = new F1RemoteMessage_Id(
							boInstance.getString(REMOTE_MESSAGE_ID));
				}
				// Cleared before the commit so the variable does not stay on the request context.
				requestContext.setVariable(FINAL_DEFER_TRANS, null);
				getSession().commit();
			} catch (RuntimeException e) {
				// The failure is wrapped and rethrown only when debug logging or standard-out
				// tracing is on; otherwise it is dropped, no commit is made and null is returned.
				boolean logError = logger.isDebugEnabled()
						|| SessionHolder.getSession().getRequestContext()
								.traceStandardOut();
				if (logError)
					throw LoggedException.wrap(
							logger,
							"Unable to create remote message for Device Message ID '"
									+ finalSenderMessageId + "'.", e);
			}
			return remoteMessageId;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norritec.base.domain.rest.GuaranteedDeliveryAlgorithmSpot#getBusinessObject
	 * ()
	 */
	@Override
	public BusinessObject_Id getBusinessObject() {
		// Null until invoke reaches either the duplicate path or the add.
		return boId;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norritec.base.domain.rest.GuaranteedDeliveryAlgorithmSpot#getMaintenanceObject
	 * ()
	 */
	@Override
	public MaintenanceObject_Id getMaintenanceObject() {
		return moId;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norritec.base.domain.rest.GuaranteedDeliveryAlgorithmSpot#getPrimaryKeys
	 * ()
	 */
	@Override
	public List<String> getPrimaryKeys() {
		// Returns the list itself, so a caller's changes show up in this component.
		return primaryKeys;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norritec.base.domain.rest.GuaranteedDeliveryAlgorithmSpot#getResponseData
	 * ()
	 */
	@Override
	public Element getResponseData() {
		return responseData;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norritec.base.domain.rest.GuaranteedDeliveryAlgorithmSpot#setSchemaObjectName
	 * (java.lang.String)
	 */
	@Override
	public void setSchemaObjectName(String schemaName) {
		// Used both as the script name stored on the message and, trimmed, as the key of the
		// schema lookup in validateHardParameters.
		this.schemaName = schemaName;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norritec.base.domain.rest.GuaranteedDeliveryAlgorithmSpot#setSchemaObjectType
	 * (com.norritec.base.api.lookup.SchemaTypeLookup)
	 */
	@Override
	public void setSchemaObjectType(SchemaTypeLookup schemaType) {
		// Must be a valid lookup value that is a service script, or validation adds an error.
		this.schemaType = schemaType;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norritec.base.domain.rest.GuaranteedDeliveryAlgorithmSpot#setRequestData
	 * (org.dom4j.Element)
	 */
	@Override
	public void setRequestData(Element requestData) {
		this.requestData = requestData;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norritec.base.domain.rest.GuaranteedDeliveryAlgorithmSpot#setBusinessObjectAction
	 * (com.norritec.base.api.lookup.BusinessObjectActionLookup)
	 */
	@Override
	public void setBusinessObjectAction(BusinessObjectActionLookup boAction) {
		this.boAction = boAction;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norritec.base.domain.rest.GuaranteedDeliveryAlgorithmSpot#setContext(java
	 * .util.Map)
	 */
	@Override
	public void setContext(Map context) {
		// Each entry is copied into the child session's request variables when the message is
		// added.
		this.context = context;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norritec.base.domain.rest.GuaranteedDeliveryAlgorithmSpot#setShouldReturnResponseDocument
	 * (boolean)
	 */
	@Override
	public void setShouldReturnResponseDocument(
			boolean shouldReturnResponseDocument) {
		// When true, invoke reads the message back and stores its XML as the response.
		this.shouldReturnResponseDocument = shouldReturnResponseDocument;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norritec.base.domain.rest.GuaranteedDeliveryAlgorithmSpot#setSenderMessageId
	 * (java.lang.String)
	 */
	@Override
	public void setSenderMessageId(String senderMessageId) {
		// With sourceId this forms the duplicate key in checkDeviceMessage, and it also names the
		// add session.
		this.senderMessageId = senderMessageId;
	}

	/**
	 * Runs only for new messages, after the duplicate check and before anything is added; each
	 * failed rule reports its own error.
	 */
	private void validateHardParameters() {

		if (isNull(schemaType)) {
			addError(StandardMessages.fieldMissing("SCHEMA_TYPE_FLG"));
		}

		if (!schemaType.isValidLookupValue()) {
			addError(StandardMessages.fieldInvalid("SCHEMA_TYPE_FLG"));
		}

		if (!schemaType.isServiceScript()) {
			addError(StandardMessages.fieldInvalid("SCHEMA_TYPE_FLG"));
		}

		if (isBlankOrNull(schemaName)) {
			addError(StandardMessages.fieldMissing("SCHEMA_NAME"));
		}

		// validate the service script

		Schema_Id schemaId = new Schema_Id(schemaName.trim(), schemaType);
		// Looks up the schema by trimmed name and type, so a name with stray spaces still matches.
		Schema schema = schemaId.getEntity();
		// A schema that does not exist for this name and type reports a record-not-found error for
		// that id.
		if (isNull(schema)) {
			addError(StandardMessages.recordNotFoundError(schemaId));
		}
	}

	/*
	 * Check if this message has already been processed by looking for a remote
	 * message with the Device Message Id from the same source MDT
	 */
	private F1RemoteMessage_Id checkDeviceMessage() {
		// return null if no sender message Id
		if (isBlankOrNull(senderMessageId)) {
			return null;
		}
		if (isBlankOrNull(sourceId)) {
			return null;
		}
		// Matches on both device message id and terminal, so the same device id from two terminals
		// counts as two messages.
		StringBuffer queryClause = new StringBuffer();
		queryClause.append("from F1RemoteMessage remMsg ");
		queryClause
				.append("where remMsg.f1DeviceMessageId = :deviceMessageId ");
		queryClause.append(" and remMsg.f1MdtId = :sourceMDTId ");
		// The query name is this class's simple name plus .doesDeviceMessageExist.
		Query<F1RemoteMessage_Id> query = createQuery(queryClause.toString(),
				getClass().getSimpleName() + PERIOD
						+ "doesDeviceMessageExist");
		query.bindStringProperty("deviceMessageId",
				F1RemoteMessage.properties.f1DeviceMessageId, senderMessageId);
		// The source id is bound as a mobile data terminal id.
		query.bindId("sourceMDTId", new F1MobileDataTerminal_Id(sourceId));
		query.addResult("remoteMessageId", "remMsg.id");
		// Takes only the first matching row, so if several messages match, just one id is
		// reported.
		F1RemoteMessage_Id remoteMessageId = query.firstRow();
		if (notNull(remoteMessageId)) {
			return remoteMessageId;
		}
		return null;
	}

	/**
	 * Parses XML text; on failure it adds an invalid-XML error naming elementName and returns
	 * null.
	 */
	private Document getDoc(String xmlText, String elementName) {
		Document returnValue;
		try {
			returnValue = Dom4JHelper.parseText(xmlText);
		} catch (Exception e) {
			addError(StandardMessages.invalidXMLField(elementName));
			returnValue = null;
		}
		return returnValue;
	}

	@Override
	public void setRelatedEntityPK1(String relatedEntityPk1) {
		this.relatedEntityPk1 = relatedEntityPk1;
	}

	@Override
	public void setRelatedEntityPK2(String relatedEntityPk2) {
		this.relatedEntityPk2 = relatedEntityPk2;
	}

	@Override
	public void setRelatedEntityPK3(String relatedEntityPk3) {
		this.relatedEntityPk3 = relatedEntityPk3;
	}

	@Override
	public void setRelatedEntityPK4(String relatedEntityPk4) {
		this.relatedEntityPk4 = relatedEntityPk4;
	}

	@Override
	public void setRelatedEntityPK5(String relatedEntityPk5) {
		this.relatedEntityPk5 = relatedEntityPk5;
	}

	@Override
	public void setRelatedEntityMaintenanceObject(String relatedEntityMo) {
		this.relatedEntityMo = relatedEntityMo;
	}

	@Override
	public void setSourceId(String sourceId) {
		// Stored as the terminal id of the new message and used with the sender id in the
		// duplicate check; blank turns the check off.
		this.sourceId = sourceId;
	}
}
