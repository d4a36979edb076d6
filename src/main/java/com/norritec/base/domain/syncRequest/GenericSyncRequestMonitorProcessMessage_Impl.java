/*
 * Runs the synchronization script of a sync request and decides its next lifecycle status.
 * setBusinessObject and setBusinessObjectKey must be called before invoke, because invoke and the
 * helpers read the stored bo and boKey. invoke first reads the business object instance by sync
 * request id. It then sends a request document to the save-point dispatcher service and branches
 * on its hadError flag. On error it reuses or replaces a To Do entry, logs the error and stores it
 * in exceptionDetails. On success it logs any outbound message, clears exceptionDetails and maps
 * the returned sync option to a status that getNextStatus then reports.
 */
package com.norritec.base.domain.syncRequest;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.businessObject.COTSInstanceList;
import com.norritec.base.api.businessObject.COTSInstanceListNode;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.businessService.BusinessServiceInstance;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.api.lookup.SyncOptionLookup;
import com.norritec.base.api.lookup.SynchronizationScriptModeLookup;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.api.maintenanceObject.MaintenanceObjectLogHelper;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatusAutoTransitionAlgorithmSpot;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.common.message.ServerMessageFactory;
import com.norritec.base.domain.todo.toDoEntry.ToDoCreator;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_Id;
import com.norritec.base.domain.todo.toDoType.ToDoDrillKeyType;
import com.norritec.base.domain.todo.toDoType.ToDoDrillKeyType_Id;
import com.norritec.base.domain.todo.toDoType.ToDoSortKeyType;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * @BusinessComponent
 */
public class GenericSyncRequestMonitorProcessMessage_Impl extends GenericSyncRequestMonitorProcessMessage_Gen implements
        BusinessObjectStatusAutoTransitionAlgorithmSpot {

    private final static Logger logger = LoggerFactory
            .getLogger(GenericSyncRequestMonitorProcessMessage_Impl.class);

    /**
     * Lifecycle status codes: the trimmed current status is compared against these, and they are
     * assigned as the next status.
     */
    private final static String STATE_PENDING = "PENDING";

    private final static String STATE_ERROR = "ERROR";

    private final static String STATE_SENT = "SENT";

    private final static String STATE_CNCL = "CANCELLED";

    /**
     * The dispatcher service runs the named script, and its response root element carries this
     * same name, which invoke uses to select it.
     */
    private final static String SAVE_POINT_DISPATCHER_BS = "F1-SavePointDispatcher";

    /**
     * To Do type for new entries; its drill key type with sequence 1 and its sort key types are
     * looked up from it.
     */
    private final static String TODO_TYPE = "F1-GENSY";

    private static final String BS_NODE_HAD_ERROR = "hadError";

    private static final String NODE_MESSAGE_PARAMETERS = "messageParameters";

    private static final String BS_NODE_LIST_PARAMETERS = "parameters";

    private static final String BS_NODE_LIST_ITEM_PARAMETER_VALUE = "parameterValue";

    private static final String BO_NODE_SYNC_REQ_ID = "syncRequestId";

    private static final String BO_NODE_STATUS = "boStatus";

    private static final String BO_NODE_SCRIPT = "synchronizationScript";

    private static final String GET_FK_INFO_BS = "F1-GetFKReferenceDetails";

    private static final String NODE_MESSAGE_CATEGORY = "messageCategory";

    private static final String NODE_MESSAGE_NUMBER = "messageNumber";

    /**
     * Characteristic types whose foreign key reference resolves the log entry's key values to an
     * entity: a To Do entry id or an outbound message id.
     */
    private static final String CHAR_TYPE_TODO = "F1-TODO";

    private static final String CHAR_TYPE_OUTMSG = "F1OUTMSG";

    /**
     * Category and number of the message logged when the script returns an outbound message id.
     */
    private static final int OUTBOUND_MESSAGE_CATEGORY = 11011;

    private static final int OUTBOUND_MESSAGE_NUMBER = 11814;

    /**
     * State shared across one invoke. Its helpers rely on syncReqId being set before
     * fetchBoStatusInNewSession, createBSDoc and createNewToDoEntry run, and on boInst being read
     * before createBSDoc, which takes externalSystem from it.
     */
    private BusinessObject bo;
    private String nextStatus;
    private BusinessObjectInstanceKey boKey;
    private String syncReqId;
    private BusinessObjectInstance boInst;

    @Override
    public BusinessObjectStatusCode getNextStatus() {
        // Null means invoke chose no transition: an early return, a WAIT option, an option that is
        // none of the three handled ones, or an error while the status was not PENDING.
        if (nextStatus == null) {
            return null;
        }
        return new BusinessObjectStatusCode(this.bo.getLifecycleBusinessObjectId(), this.nextStatus, true);
    }

    @Override
    public boolean getUseDefaultNextStatus() {
        return false;
    }

    @Override
    public void invoke() {
        // boKey must already be set, or this call fails with a null reference.
        SyncRequest syncReq = this.boKey.getEntity(SyncRequest.class);
        String currentStatus = syncReq.getStatus().trim();
        syncReqId = syncReq.getId().getTrimmedValue();

        // The loaded entity says ERROR, but a read in a separate session shows another status, so
        // the move into ERROR is not yet visible outside this session; processing stops and no
        // next status is set.
        if (currentStatus.trim().equals(STATE_ERROR) && !fetchBoStatusInNewSession().trim().equals(STATE_ERROR)) {
            logger.info("Transition from other state to error state. Hence not processing right now");
            return;
        }

        // boInst has to be filled here, before createBSDoc, because addSSDocToElement copies
        // externalSystem from it.
        BusinessObjectInstance tempBoInst = BusinessObjectInstance.create(this.bo);
        tempBoInst.set(BO_NODE_SYNC_REQ_ID, syncReqId);
        this.boInst = BusinessObjectDispatcher.read(tempBoInst);

        String syncScript = this.boInst.getString(BO_NODE_SCRIPT);

        Document bsDoc = createBSDoc(syncScript, syncReq);
        bsDoc = BusinessServiceDispatcher.execute(bsDoc, SAVE_POINT_DISPATCHER_BS);
        Node rootNode = bsDoc.selectSingleNode(SAVE_POINT_DISPATCHER_BS);

        // Boolean.valueOf is true only for the text "true" in any case, so a missing or empty
        // hadError node counts as success.
        Boolean hadError = Boolean.valueOf(rootNode.valueOf(BS_NODE_HAD_ERROR));
        if (hadError) {
            Boolean createNewToDoEntry = true;
            // new BigInteger throws on an empty or non-numeric value, so an error response must
            // carry both a numeric category and a numeric number.
            BigInteger errorMessageCategory = new BigInteger(rootNode.valueOf(NODE_MESSAGE_CATEGORY));
            BigInteger errorMessageNumber = new BigInteger(rootNode.valueOf(NODE_MESSAGE_NUMBER));

            Node messageParametersNode = rootNode.selectSingleNode(NODE_MESSAGE_PARAMETERS);
            // Each parameters entry adds its parameterValue in document order; with no entries the
            // list is empty and the message has no parameters.
            List<Node> parameters = messageParametersNode.selectNodes(BS_NODE_LIST_PARAMETERS);
            List<String> messageParams = new ArrayList<String>();
            Iterator<Node> paramIter = parameters.iterator();
            while (paramIter.hasNext()) {
                Node param = paramIter.next();
                String paramValue = param.valueOf(BS_NODE_LIST_ITEM_PARAMETER_VALUE);
                messageParams.add(paramValue);
            }

            COTSInstanceNode exceptionDetails = this.boInst.getGroup("exceptionDetails");

            // Returns the stored entry only if it still exists and carries the same category and
            // number; a mismatching entry is completed and null comes back.
            ToDoEntry existingToDoEntry = fetchAndCompleteExistingToDoEntry(exceptionDetails.getString("toDoEntryId"),
                    errorMessageCategory, errorMessageNumber);
            // A new entry is made when no id is stored, the id does not resolve, or the message
            // changed. A matching entry is kept, and exceptionDetails and the log stay untouched.
            createNewToDoEntry = null == existingToDoEntry;

            if (createNewToDoEntry) {
                // Create new To Do Entry
                ToDoEntry toDoEntry = createNewToDoEntry(createSortKeysList(syncReq), errorMessageCategory,
                        errorMessageNumber, messageParams);
                // Add a sync request log entry as well.
                MessageParameters errorMessageParams = new MessageParameters();
                final String toDoId = toDoEntry.getId().getTrimmedValue();
                messageParams.forEach(messageParam -> {
                            errorMessageParams.addRawString(messageParam);
                        }
                        );
                // The log message uses the same category, number and parameters as the To Do
                // entry, so the two describe the same error.
                ServerMessage message = ServerMessageFactory.Factory.newInstance().createMessage(
                        new MessageCategory_Id(errorMessageCategory), errorMessageNumber.intValue(), errorMessageParams);
                List<String> pkVals = new ArrayList<String>();
                pkVals.add(toDoId);
                addSyncRequestLog(syncReq, message, CHAR_TYPE_TODO, pkVals, LogEntryTypeLookup.constants.EXCEPTION);

                // The error is stored on the object so that a later run can compare against it and
                // reuse or replace the To Do entry.
                exceptionDetails.set(NODE_MESSAGE_CATEGORY, new BigDecimal(errorMessageCategory));
                exceptionDetails.set(NODE_MESSAGE_NUMBER, new BigDecimal(errorMessageNumber));
                BigInteger seq = BigInteger.ZERO;
                COTSInstanceList messageParameters = exceptionDetails.getList(NODE_MESSAGE_PARAMETERS);

                // Old parameters are removed first, then rewritten with sequences counting from 1;
                // for example ["A","B"] becomes sequence 1 "A" and sequence 2 "B".
                Iterator<COTSInstanceListNode> listIter = messageParameters.iterator();
                while (listIter.hasNext()) {
                    messageParameters.removeChild(listIter.next());
                }

                for (String param : messageParams) {
                    seq = seq.add(BigInteger.ONE);
                    COTSInstanceListNode msgParam = messageParameters.newChild();
                    msgParam.set("parameterSequence", new BigDecimal(seq));
                    msgParam.set("messageParameterValue", param);
                }
                exceptionDetails.set("toDoEntryId", toDoEntry.getId().getTrimmedValue());
                BusinessObjectDispatcher.update(this.boInst.getDocument());
            }

            // Only PENDING moves to ERROR. A sync request already in ERROR keeps its status
            // because nextStatus stays null.
            if (currentStatus.equals(STATE_PENDING)) {
                nextStatus = STATE_ERROR;
            }

        } else {
            // On success the script's result sits under scriptData/output, which supplies the sync
            // option and an optional outbound message id.
            Node scriptData = rootNode.selectSingleNode("scriptData");
            String syncOption = scriptData.selectSingleNode("output").valueOf("syncOption");
            String outboundMessageId = scriptData.selectSingleNode("output").valueOf("outboundMessageId");
            // A blank id writes no log entry; otherwise the id is both the message parameter and
            // the key resolved through F1OUTMSG.
            if (StringUtilities.notEmptyOrBlank(outboundMessageId)) {
                MessageParameters messageParams = new MessageParameters();
                messageParams.addRawString(outboundMessageId);
                ServerMessage message = ServerMessageFactory.Factory.newInstance().createMessage(
                        new MessageCategory_Id(BigInteger.valueOf(OUTBOUND_MESSAGE_CATEGORY)),
                        OUTBOUND_MESSAGE_NUMBER, messageParams);
                List<String> pkVals = new ArrayList<String>();
                pkVals.add(outboundMessageId);
                addSyncRequestLog(syncReq, message, CHAR_TYPE_OUTMSG, pkVals,
                        LogEntryTypeLookup.constants.STATUS_TRANSITION);

            }

            // Clears exception details left from an earlier failed run; the object is updated only
            // when something actually changed.
            Boolean needForUpdate = resetExceptionDetailsIfPopulated();
            if (needForUpdate) {
                BusinessObjectDispatcher.update(this.boInst);
            }

            // WAIT returns with no status, CANCEL leads to CANCELLED and PROCESSED leads to SENT;
            // any other option leaves nextStatus unset.
            SyncOptionLookup lkp = LookupHelper.getLookupInstance(SyncOptionLookup.class, syncOption);
            if (lkp.isWait()) {
                return;
            } else if (lkp.isCancel()) {
                nextStatus = STATE_CNCL;
            } else if (lkp.isProcessed()) {
                nextStatus = STATE_SENT;
            }
        }
    }

    /**
     * Returns true if any field was changed. Zero numbers, an empty list and a blank To Do id
     * count as already reset, so a clean group gives false and no update.
     */
    private Boolean resetExceptionDetailsIfPopulated() {
        Boolean needForUpdate = false;
        COTSInstanceNode exceptionDetails = this.boInst.getGroup("exceptionDetails");

        // Fields of an empty group return null, so check for null before resetting them.
        if (null != exceptionDetails.getNumber(NODE_MESSAGE_CATEGORY)
                && exceptionDetails.getNumber(NODE_MESSAGE_CATEGORY).intValue() != 0) {
            exceptionDetails.set(NODE_MESSAGE_CATEGORY, new BigDecimal(BigInteger.ZERO));
            needForUpdate = true;
        }
        if (null != exceptionDetails.getNumber(NODE_MESSAGE_NUMBER)
                && exceptionDetails.getNumber(NODE_MESSAGE_NUMBER).intValue() != 0) {
            exceptionDetails.set(NODE_MESSAGE_NUMBER, new BigDecimal(BigInteger.ZERO));
            needForUpdate = true;
        }

        // Every parameter row is removed, so a later error run starts writing parameters from an
        // empty list.
        COTSInstanceList messageParameters = exceptionDetails.getList(NODE_MESSAGE_PARAMETERS);
        if (messageParameters.getSize() > 0) {
            Iterator<COTSInstanceListNode> iter = messageParameters.iterator();
            while (iter.hasNext()) {
                messageParameters.removeChild(iter.next());
            }
            needForUpdate = true;
        }

        // The id is reset to an empty string, which notEmptyOrBlank in
        // fetchAndCompleteExistingToDoEntry treats as no entry.
        if (StringUtilities.notEmptyOrBlank(exceptionDetails.getString("toDoEntryId"))) {
            exceptionDetails.set("toDoEntryId", "");
            needForUpdate = true;
        }
        return needForUpdate;
    }

    /**
     * Rereads boStatus through doInNewSession, so the value comes from a separate session rather
     * than from the entity already loaded in this one.
     */
    private String fetchBoStatusInNewSession() {
        SessionExecutable<String> executable = new SessionExecutable<String>() {
            @Override
            public String execute() {
                BusinessObjectInstance oldBoInst = BusinessObjectInstance
                        .create(GenericSyncRequestMonitorProcessMessage_Impl.this.bo);
                // Relies on syncReqId, which invoke assigns before this is called.
                oldBoInst.set(BO_NODE_SYNC_REQ_ID, syncReqId);
                oldBoInst = BusinessObjectDispatcher.read(oldBoInst);
                String status = oldBoInst.getString(BO_NODE_STATUS);
                return status;
            }
        };
        return executable.doInNewSession("GenericSyncRequestMonitorProcessMessage.fetchBoStatusInNewSession");
    }

    /**
     * Builds a request with a root named after the dispatcher service, holding scriptName and
     * scriptData, whose input part addSSDocToElement fills.
     */
    private Document createBSDoc(String scriptName, SyncRequest syncReq) {
        Document doc = Dom4JHelper.createDocument();
        Element root = doc.addElement(SAVE_POINT_DISPATCHER_BS);
        root.addElement("scriptName").setText(scriptName);
        Element scriptData = root.addElement("scriptData");
        addSSDocToElement(scriptName, syncReq, scriptData);
        return doc;
    }

    /**
     * The input gets PROCESS mode, the maintenance object, pkValue1 and syncRequestId in every
     * case; pkValue2 to pkValue5 are added only when not blank, and externalSystem comes from
     * boInst.
     */
    private void addSSDocToElement(String scriptName, SyncRequest syncReq, Element scriptData) {
        Element input = scriptData.addElement("input");
        input.addElement("mode").setText(SynchronizationScriptModeLookup.constants.PROCESS.trimmedValue());
        input.addElement("mo").setText(syncReq.getMaintenanceObject().getId().getTrimmedValue());
        input.addElement("pkValue1").setText(syncReq.getPrimaryKeyValue1());
        String pkVal2 = syncReq.getPrimaryKeyValue2();
        if (StringUtilities.notEmptyOrBlank(pkVal2)) {
            input.addElement("pkValue2").setText(syncReq.getPrimaryKeyValue2());
        }
        String pkVal3 = syncReq.getPrimaryKeyValue3();
        if (StringUtilities.notEmptyOrBlank(pkVal3)) {
            input.addElement("pkValue3").setText(syncReq.getPrimaryKeyValue3());
        }
        String pkVal4 = syncReq.getPrimaryKeyValue4();
        if (StringUtilities.notEmptyOrBlank(pkVal4)) {
            input.addElement("pkValue4").setText(syncReq.getPrimaryKeyValue4());
        }
        String pkVal5 = syncReq.getPrimaryKeyValue5();
        if (StringUtilities.notEmptyOrBlank(pkVal5)) {
            input.addElement("pkValue5").setText(syncReq.getPrimaryKeyValue5());
        }
        input.addElement("externalSystem").setText(boInst.getString("externalSystem"));
        input.addElement(BO_NODE_SYNC_REQ_ID).setText(syncReqId);
    }

    private ToDoEntry fetchAndCompleteExistingToDoEntry(String toDoEntryString, BigInteger messageCategory,
            BigInteger messageNumber) {
        ToDoEntry toDoEntry = null;
        // If the message category or number of the new error does not match the message on the existing To Do
        // entry, the entry is treated as stale and completed, so that a fresh one can be created.

        if (StringUtilities.notEmptyOrBlank(toDoEntryString)) {
            ToDoEntry_Id toDoEntryId = new ToDoEntry_Id(toDoEntryString);
            toDoEntry = toDoEntryId.getEntity();
            if (null != toDoEntry) {
                Message message = toDoEntry.getMessage();
                // Category is compared through the message category id value and number directly,
                // both as BigInteger, so either differing marks the entry stale.
                if (!messageCategory.equals(message.fetchIdMessageCategory().getId().getIdValue())
                        || !messageNumber.equals(message.fetchIdMessageNumber())) {
                    toDoEntry.complete();
                    toDoEntry = null;
                }
            }
        }
        return toDoEntry;
    }

    /**
     * Creates an OPEN entry of type F1-GENSY with the error message, the system time and drill key
     * 1 set to the sync request id. It adds the given sort keys and message parameters and returns
     * the created entry.
     */
    private ToDoEntry createNewToDoEntry(List<String> sortKeys, BigInteger messageCategory, BigInteger messageNumber,
            List<String> params) {

        ToDoCreator creator = ToDoCreator.Factory.newInstance();

        // Lines below create the header information
        ToDoType_Id toDoTypeId = new ToDoType_Id(TODO_TYPE);

        ToDoEntry_DTO toDoEntryDTO = (ToDoEntry_DTO) createDTO(ToDoEntry.class);
        toDoEntryDTO.setToDoTypeId(toDoTypeId);
        Message_Id messageId = new Message_Id(new MessageCategory_Id(messageCategory).getEntity(), messageNumber);
        toDoEntryDTO.setMessageId(messageId);
        toDoEntryDTO.setToDoEntryStatus(ToDoEntryStatusLookup.constants.OPEN);
        toDoEntryDTO.setCreationDateTime(getSystemDateTime());
        creator.setToDoDTO(toDoEntryDTO);

        ToDoDrillKeyType drillKeyType = new ToDoDrillKeyType_Id(toDoTypeId, BigInteger.ONE).getEntity();
        creator.addDrillKeyValue(drillKeyType, syncReqId);

        // Pair the given sort keys, in order, with the sort key types of the To Do type.
        if (sortKeys != null && sortKeys.size() > 0) {
            Iterator<String> sortKeyIterator = sortKeys.iterator();
            Iterator<ToDoSortKeyType> tdSortKeyTypeIterator = toDoTypeId.getEntity().getSortKeyTypes().iterator();
            while (tdSortKeyTypeIterator.hasNext() && sortKeyIterator.hasNext()) {
                creator.addSortKeyValue(tdSortKeyTypeIterator.next(), sortKeyIterator.next());
            }
        }

        // Parameters are added in list order, matching their order in the error response.
        for (String param : params) {
            creator.addMessageParameter(param);
        }

        return creator.create();
    }

    /**
     * Returns three sort keys: the maintenance object code, the key values joined by commas, and
     * the extended description from F1-GetFKReferenceDetails. For example pkValue1 "100", a blank
     * pkValue2 and pkValue3 "7" give "100,7".
     */
    private List<String> createSortKeysList(SyncRequest syncReq) {
        List<String> sortKeys = new ArrayList<String>();
        StringBuffer pkVals = new StringBuffer();
        BusinessServiceInstance bsInst = BusinessServiceInstance.create(GET_FK_INFO_BS);
        String mo = syncReq.getMaintenanceObject().getId().getTrimmedValue();
        sortKeys.add(mo);
        COTSInstanceNode inputgroup = bsInst.getGroup("input");
        inputgroup.set("maintenanceObject", mo);
        String pkVal1 = syncReq.getPrimaryKeyValue1();
        // pkValue1 is appended and set without a blank check, while values 2 to 5 are added only
        // when not blank, each preceded by a comma.
        pkVals.append(pkVal1);
        inputgroup.set("pkValue1", pkVal1);
        String pkVal2 = syncReq.getPrimaryKeyValue2();
        if (StringUtilities.notEmptyOrBlank(pkVal2)) {
            pkVals.append(",");
            pkVals.append(pkVal2);
            inputgroup.set("pkValue2", pkVal2);
        }
        String pkVal3 = syncReq.getPrimaryKeyValue3();
        if (StringUtilities.notEmptyOrBlank(pkVal3)) {
            pkVals.append(",");
            pkVals.append(pkVal3);
            inputgroup.set("pkValue3", pkVal3);
        }
        String pkVal4 = syncReq.getPrimaryKeyValue4();
        if (StringUtilities.notEmptyOrBlank(pkVal4)) {
            pkVals.append(",");
            pkVals.append(pkVal4);
            inputgroup.set("pkValue4", pkVal4);
        }
        String pkVal5 = syncReq.getPrimaryKeyValue5();
        if (StringUtilities.notEmptyOrBlank(pkVal5)) {
            pkVals.append(",");
            pkVals.append(pkVal5);
            inputgroup.set("pkValue5", pkVal5);
        }
        sortKeys.add(pkVals.toString());
        // The service runs only after all key values are set in its input group, and its output
        // supplies the third sort key.
        bsInst = BusinessServiceDispatcher.execute(bsInst);
        sortKeys.add(bsInst.getGroup("output").getString("extendedInfoDescription"));
        return sortKeys;
    }

    /**
     * Resolves the characteristic type's foreign key reference with pkVals to the referenced
     * entity, then adds a log entry of the given type with that message and entity to the sync
     * request, against this business object's maintenance object.
     */
    private void addSyncRequestLog(SyncRequest syncReq, ServerMessage message, String charTypeCode,
            List<String> pkVals, LogEntryTypeLookup type) {
        CharacteristicType charType = new CharacteristicType_Id(charTypeCode).getEntity();
        BusinessEntity entity = charType.fetchForeignKeyReference().getEntityId(pkVals).getEntity();
        MaintenanceObjectLogHelper<SyncRequest, SyncRequestLog> logHelper = new MaintenanceObjectLogHelper<SyncRequest, SyncRequestLog>(
                this.bo.getMaintenanceObject(), syncReq, this.bo.getId());
        logHelper.addLogEntry(type, message, null, charType, entity);
    }

    @Override
    public void setBusinessObject(BusinessObject bo) {
        // Stored for invoke, getNextStatus and the helpers; getNextStatus uses its lifecycle
        // business object id.
        this.bo = bo;
    }

    @Override
    public void setBusinessObjectKey(BusinessObjectInstanceKey bo) {
        // Stored for invoke, which loads the sync request entity from this key.
        this.boKey = bo;
    }

}
