/*
 * Synchronizes remote messages between the server and one mobile data terminal in a single
 * syncData call. Callers set the terminal ID, and optionally the device-init flag and the
 * acknowledgement list, then call syncData. It validates the terminal, updates the delivery state
 * of each acknowledged message, collects the queued to-device messages into the to-device list,
 * and stamps the terminal's last registration date. Each database step runs through its own
 * SavepointExecutable, so a failure comes back in that step's result. The failure is logged only
 * under debug or standard-out tracing, and the later steps still run.
 */
package com.norritec.base.domain.mobile.services;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SavepointExecutable;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.BusinessObjectStatusOptionTypeLookup;
import com.norritec.base.api.lookup.F1DeliveryStateLookup;
import com.norritec.base.api.lookup.F1MessageClassLookup;
import com.norritec.base.api.lookup.F1QueueLookup;
import com.norritec.base.api.lookup.StateConditionLookup;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatusOption;
import com.norritec.base.domain.mobile.mdt.mdt.F1MobileDataTerminal;
import com.norritec.base.domain.mobile.mdt.mdt.F1MobileDataTerminal_DTO;
import com.norritec.base.domain.mobile.mdt.mdt.F1MobileDataTerminal_Id;
import com.norritec.base.domain.mobile.mobileComponent.F1MobileComponent_Id;
import com.norritec.base.domain.mobile.remoteMessage.F1RemoteMessage;
import com.norritec.base.domain.mobile.remoteMessage.F1RemoteMessage_DTO;
import com.norritec.base.domain.mobile.remoteMessage.F1RemoteMessage_Id;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;

public class RemoteMessageSyncDataProcessor_Impl extends GenericBusinessComponent
  implements RemoteMessageSyncDataProcessor
{

  private static final Logger logger = LoggerFactory
    .getLogger(RemoteMessageSyncDataProcessor_Impl.class);
  /**
   * Field name reported by validateInputs when no terminal ID was set.
   */
  private static final String FLD_MD_MDT_ID = "F1_MDT_ID";
  private static final String PERIOD = ".";
  private static final String REMOTE_MESSAGE_ID = "remoteMessageId";
  private static final String PRIORITY = "priority";
  private static final String MESSAGE_DETAILS_GROUP = "messageDetails";
  private static final String MESSAGE_NAME = "messageName";
  private static final String MESSAGE_DATA = "messageData";
  private static final String SAVEPOINT_ACK_DATA = "processAcknowledgedData";
  private static final String SAVEPOINT_RET_REM_MSGS = "retrieveOutboundRemoteMessages";
  private static final String SAVEPOINT_PROC_OUTBOUND_DATA = "processOutboundData";
  private static final String SAVEPOINT_PROC_MDT = "processMDT";
  /**
   * Root element name given to the cloned message data before it is serialized for the device.
   */
  private static final String MSG_DATA = "msgData";

  private F1MobileDataTerminal mdt;
  private F1MobileDataTerminal_Id mdtId;
  /**
   * Starts empty, so processAcknowledgedData does nothing unless the setter supplied a list; the
   * setter replaces this reference with the caller's list.
   */
  private List<RemoteMessageSyncDataAcknowledgedData> remoteMessageSyncDataAcknowledgedDataList =
    new ArrayList<RemoteMessageSyncDataAcknowledgedData>();
  /**
   * Filled by processToDeviceData and returned as this same list by the getter; a second syncData
   * on the same instance appends to what is already here.
   */
  private List<RemoteMessageSyncDataToDeviceData> remoteMessageSyncDataToDeviceDataList =
    new ArrayList<RemoteMessageSyncDataToDeviceData>();

  /**
   * When true, messages already delivered are sent to the device again along with the queued ones.
   */
  private Bool deviceInit = Bool.FALSE;

  /**
   * Acknowledgements are applied before the to-device query is built, so that query runs after
   * this call's delivery-state updates have been made.
   */
  @Override
  public void syncData() {

    // check for mandatory fields
    validateInputs();

    // process acknowledge data
    processAcknowledgedData();

    // set the preset data to be consumed by the device
    processToDeviceData();

    // process MDT entity
    processMDT();
  }

  private void processMDT() {

    //update MDT last update time
    final F1MobileDataTerminal_Id finalMDTId = this.mdtId;
    SavepointExecutable<Void> spExecutable = new SavepointExecutable<Void>() {

      @Override
      protected void execute() {
        updateMDTLastCommTime(finalMDTId);
      }
    };

    SavepointExecutable.SavepointResult<Void> result = spExecutable.doIt(SAVEPOINT_PROC_MDT);
    // A failed update is only logged; syncData still returns normally.
    if (result.hasError()) {
      boolean logError = logger.isDebugEnabled() ||
        SessionHolder.getSession().getRequestContext().traceStandardOut();
      if (logError) {
        logger.error("Error executing " + SAVEPOINT_PROC_MDT + " for MDT ID: " +
          this.mdtId.getTrimmedValue() + PERIOD + result.getMessage().getMessageText());
      }
    }
  }

  private void updateMDTLastCommTime(F1MobileDataTerminal_Id mdtIdForUpdate) {
    F1MobileDataTerminal mdtForUpdate = mdtIdForUpdate.getEntity();

    // Update the last device registration date with the current time
    F1MobileDataTerminal_DTO mdtDto = mdtForUpdate.getDTO();
    // Changes are made on the DTO copy and applied with setDTO; the date comes from the standard
    // system date/time.
    mdtDto.setF1LastDeviceRegDate(getStandardSystemDateTime());
    mdtForUpdate.setDTO(mdtDto);
  }

  private void processToDeviceData() {
    // Fetch the Messages to be processed by the device
    boolean logError =
      logger.isDebugEnabled() || SessionHolder.getSession().getRequestContext().traceStandardOut();
    final F1MobileDataTerminal finalMdt = this.mdt;

    SavepointExecutable<Query<QueryResultRow>> queryExecutable = new SavepointExecutable<Query<QueryResultRow>>() {

      @Override
      protected void execute(SavepointResult<Query<QueryResultRow>> result) {
        result.setResult(retrieveQueuedToDeviceRemoteMessages(finalMdt));
      }
    };

    SavepointExecutable.SavepointResult<Query<QueryResultRow>> queryResult =
      queryExecutable.doIt(SAVEPOINT_RET_REM_MSGS);
    // If the query step fails, nothing is added to the list and the method returns, but syncData
    // still goes on to processMDT.
    if (queryResult.hasError()) {
      if (logError) {
        logger.error("Error executing processToDeviceData - retrieveToDeviceRemoteMessages " +
          queryResult.getMessage().getMessageText());
      }
      // skip the remaining process
      return;
    }

    if (isNull(queryResult) || isNull(queryResult.getResult())) {
      return;
    }

    // For each next Remote Msg being downloaded, fetch and put in Data List
    Query<QueryResultRow> query = queryResult.getResult();

    // Each row is converted in its own savepoint: a failing message is logged and left out, while
    // the rest are still added in query order (priority, then status date/time).
    for (QueryResultRow row : query.list()) {
      final F1RemoteMessage_Id finalRemoteMessageId =
        (F1RemoteMessage_Id) row.getId(REMOTE_MESSAGE_ID, F1RemoteMessage.class);

      // fetch the XML for the remote Msg table id
      SavepointExecutable<RemoteMessageSyncDataToDeviceData> outboundExecutable =
        new SavepointExecutable<RemoteMessageSyncDataToDeviceData>() {

          @Override
          protected void execute(SavepointResult<RemoteMessageSyncDataToDeviceData> result) {
            result.setResult(setOutboundData(finalRemoteMessageId));
          }
        };

      SavepointExecutable.SavepointResult<RemoteMessageSyncDataToDeviceData> outboundResult =
        outboundExecutable.doIt(SAVEPOINT_PROC_OUTBOUND_DATA);
      if (outboundResult.hasError()) {
        if (logError) {
          logger.error("Error executing " + SAVEPOINT_PROC_OUTBOUND_DATA + " - setOutboundData " +
            outboundResult.getMessage().getMessageText());
        }
      }
      else {
        remoteMessageSyncDataToDeviceDataList.add(outboundResult.getResult());
      }
    }
  }

  /**
   * Finds the business object for this remote message from its maintenance-object metadata, reads
   * that business object instance, and copies its priority, message data and message name into a
   * new to-device record.
   */
  private RemoteMessageSyncDataToDeviceData setOutboundData(F1RemoteMessage_Id remoteMessageId) {
    MaintenanceObjectInfo moInfo =
      MaintenanceObjectInfoCache.getMaintenanceObjectInfo(remoteMessageId.metaInfo().getTableId());
    // The business object is determined per message, so different messages may be read through
    // different business objects that share the element names used here.
    BusinessObjectInfo boInfo = moInfo.determineBusinessObjectInfo(remoteMessageId);
    BusinessObjectInstance boInstance = BusinessObjectInstance.create(boInfo.getBusinessObject());
    boInstance.set(REMOTE_MESSAGE_ID, remoteMessageId.getTrimmedValue());
    boInstance = BusinessObjectDispatcher.read(boInstance);

    RemoteMessageSyncDataToDeviceData outboundData =
      RemoteMessageSyncDataToDeviceData.Factory.newInstance();
    outboundData.setF1RemoteMessageId(remoteMessageId);
    if (notNull(boInstance.getLookup(PRIORITY))) {
      outboundData.setPriority((F1QueueLookup) boInstance.getLookup(PRIORITY));
    }
    // get the group instance with message details, get the message data from it
    COTSInstanceNode messageDetailsGroup = boInstance.getGroup(MESSAGE_DETAILS_GROUP);
    // Message data is copied only when the element exists and has a first child node; otherwise
    // messageData is left unset.
    if (notNull(messageDetailsGroup.getSingleRawElement(MESSAGE_DATA)) &&
      notNull(messageDetailsGroup.getSingleRawElement(MESSAGE_DATA).node(0))) {
      // Cloned so that renaming does not change the business object's own element; the copy is
      // renamed to msgData and serialized, giving text of the form <msgData>...</msgData>.
      Element root =
        (Element) messageDetailsGroup.getSingleRawElement(MESSAGE_DATA).clone();
      root.setName(MSG_DATA);
      outboundData.setMessageData(root.asXML());
    }
    // The message name is set even when no message data was copied.
    outboundData.setMessageName(new F1MobileComponent_Id(
      messageDetailsGroup.getString(MESSAGE_NAME)));
    return outboundData;
  }

  /**
   * Builds the query for the to-device remote messages of the MDT that are in a queued state, ordered by priority
   * and status date/time.
   *
   * @param finalMdt
   */
  private Query<QueryResultRow> retrieveQueuedToDeviceRemoteMessages(F1MobileDataTerminal finalMdt) {
    StringBuffer queryClause = new StringBuffer();
    queryClause.append("from F1RemoteMessage remMsg where remMsg.f1MdtId = :mdtId ");
    queryClause.append("and remMsg.f1MessageClass = :messageClass ");
    // With deviceInit true, a message already DELIVERED matches as well as a QUEUED one, so it is
    // sent again; with false, only QUEUED messages match.
    if (this.deviceInit.isTrue()) {
      queryClause
        .append("and (remMsg.f1DeliveryState = :deliveryStateQue or remMsg.f1DeliveryState = :deliveryStateDel )");
    }
    else {
      queryClause.append("and remMsg.f1DeliveryState = :deliveryStateQue ");
    }
    // Keeps only messages whose current status, in their business object's lifecycle, carries a
    // state-condition option whose value is bound below.
    queryClause.append("and exists (from BusinessObject bo,BusinessObjectStatusOption boso ");
    queryClause
      .append("where bo.id = remMsg.businessObject.id and bo.lifecycleBusinessObjectId = boso.id.businessObjectStatus.id.businessObject.id and remMsg.status = boso.id.businessObjectStatus.id.status ");
    queryClause
      .append("and boso.id.optionType = :statusOptionType and boso.id.value = :stateCondition ) ");
    Query<QueryResultRow> query =
      createQuery(queryClause.toString(), getClass().getSimpleName() + PERIOD +
        SAVEPOINT_RET_REM_MSGS);
    query.bindId("mdtId", finalMdt.getId());
    query.bindLookup("messageClass", F1MessageClassLookup.constants.MESSAGE_TO_DEVICE);
    query.bindLookup("deliveryStateQue", F1DeliveryStateLookup.constants.QUEUED);
    if (this.deviceInit.isTrue()) {
      query.bindLookup("deliveryStateDel", F1DeliveryStateLookup.constants.DELIVERED);
    }
    query.bindLookup("statusOptionType",
      BusinessObjectStatusOptionTypeLookup.constants.STATE_CONDITION);
    // Bind the value of the stateCondition to the queued state condition
    query.bindStringProperty("stateCondition", BusinessObjectStatusOption.properties.value,
      StateConditionLookup.constants.F_1_QUEUED.getLookupValue().fetchIdFieldValue());
    // The creationDate column holds the status date/time, not a separate creation stamp.
    query.addResult(REMOTE_MESSAGE_ID, "remMsg.id");
    query.addResult(PRIORITY, "remMsg.f1Queue");
    query.addResult("creationDate", "remMsg.statusDateTime");
    // Priority sorts first; messages with the same queue are then ordered by status date/time.
    query.orderBy(PRIORITY);
    query.orderBy("creationDate");
    return query;
  }

  /**
   * Each acknowledgement is updated in its own savepoint, so one failing message does not stop the
   * others.
   */
  private void processAcknowledgedData() {
    // iterate through acknowledged data list
    for (final RemoteMessageSyncDataAcknowledgedData ackData : this.remoteMessageSyncDataAcknowledgedDataList) {

      //update remote message delivery state
      SavepointExecutable<Void> spExecutable = new SavepointExecutable<Void>() {

        @Override
        protected void execute() {
          updateRemoteMessage(ackData);

        }
      };

      SavepointExecutable.SavepointResult<Void> result = spExecutable.doIt(SAVEPOINT_ACK_DATA);
      if (result.hasError()) {
        boolean logError = logger.isDebugEnabled() ||
          SessionHolder.getSession().getRequestContext().traceStandardOut();
        if (logError) {
          logger.error("Error executing " + SAVEPOINT_ACK_DATA + " for Remote Message ID: " +
            ackData.getRemoteMessageId() + PERIOD + result.getMessage().getMessageText());
        }
      }
    }
  }

  /**
   * Chooses the new delivery state in order: non-blank error data gives ERROR and stores that
   * text; otherwise isProcessed true gives PROCESSED; anything else gives DELIVERED. For example,
   * error data "x" with isProcessed true still gives ERROR.
   */
  private void updateRemoteMessage(
    RemoteMessageSyncDataAcknowledgedData acknowledgedMessageData) {

    F1RemoteMessage_Id remoteMessageId = acknowledgedMessageData.getRemoteMessageId();

    F1RemoteMessage remoteMessage = remoteMessageId.getEntity();

    // A message already in a final status is left unchanged.
    if (remoteMessage.isStatusFinal()) {
      return;
    }

    F1RemoteMessage_DTO remoteMessageDto = remoteMessage.getDTO();
    // if data has errors, then delivery state is error
    if (!isBlankOrNull(acknowledgedMessageData.getErrorData())) {
      remoteMessageDto.setF1DeliveryState(F1DeliveryStateLookup.constants.ERROR);
      remoteMessageDto.setF1ErrorData(acknowledgedMessageData.getErrorData());
    }
    else if (notNull(acknowledgedMessageData.getIsProcessed()) &&
      acknowledgedMessageData.getIsProcessed()) {
      remoteMessageDto.setF1DeliveryState(F1DeliveryStateLookup.constants.PROCESSED);
    }
    else {
      remoteMessageDto.setF1DeliveryState(F1DeliveryStateLookup.constants.DELIVERED);
    }
    remoteMessage.setDTO(remoteMessageDto);
  }

  /**
   * Also loads the terminal entity into mdt, which processToDeviceData uses to bind the query.
   */
  private void validateInputs() {
    if (isNull(this.mdtId)) {
      addError(StandardMessages.fieldMissing(FLD_MD_MDT_ID));
    }
    // check if entered MDT record exists in the DB
    this.mdt = this.mdtId.getEntity();
    if (isNull(this.mdt)) {
      addError(StandardMessages.recordNotFoundError(this.mdtId));
    }
  }

  @Override
  public void setDeviceInit(Bool devInit) {
    this.deviceInit = devInit;

  }

  @Override
  public void setMDTId(F1MobileDataTerminal_Id mdtId) {
    this.mdtId = mdtId;
  }

  @Override
  public void setRemoteMessageSyncDataAcknowledgedDataList(
    List<RemoteMessageSyncDataAcknowledgedData> remoteMessageSyncDataAcknowledgedDataList) {
    // Stores the caller's list as is; the list is read later when syncData runs.
    this.remoteMessageSyncDataAcknowledgedDataList = remoteMessageSyncDataAcknowledgedDataList;
  }

  @Override
  public List<RemoteMessageSyncDataToDeviceData> getRemoteMessageSyncDataToDeviceDataList() {
    return remoteMessageSyncDataToDeviceDataList;
  }
}
