package com.norritec.base.domain.integration;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.lookup.BusinessObjectSystemEventLookup;
import com.norritec.base.api.lookup.OutboundMessageProcessingMethodLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.outboundMessage.outboundMessage.OutboundMessage;
import com.norritec.base.domain.outboundMessage.outboundMessage.OutboundMessageMaintenance_Gen;
import com.norritec.base.domain.outboundMessage.outboundMessage.OutboundMessageMessageParameter;
import com.norritec.base.domain.outboundMessage.outboundMessage.OutboundMessageMessageParameters;
import com.norritec.base.support.context.ThreadlocalStorage;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.BusinessObjectInfoCache;
import com.norritec.base.support.schema.RequestToBodyMapper;
import com.norritec.base.support.schema.ResponseBodyToXMLMapper;
import com.norritec.base.support.schema.rules.AddBusinessObjectDefaulter;
import com.norritec.base.support.scripting.XMLUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;

import org.dom4j.Document;

/**
 * <p>
 * The outbound message mediator takes a business object request and converts it into outbound message and sends the outbound
 * message to the {@link RealtimeOutboundMessage} class where it is either posted or sent via the ccb URI.
 * </p>
 *
 *
 */
public class OutboundMessageMediator extends OutboundMessageMediator_Gen {

  private static Logger logger = LoggerFactory.getLogger(OutboundMessageMediator.class);

  /**
   * Do the CHANGE event.
   *
   * @param item
   */
  @Override
  protected void change(DataElement item) {
    setOverrideResultForChange(item);

    Document request = item.getRequiredDocument(STRUCTURE.businessObjectRequest);
    String businessObjectName = item.getRequired(STRUCTURE.businessObjectName);
    Bool shouldTrapException = item.get(STRUCTURE.F1_TRAP_ERROR_SW);
    Bool shouldPersist = item.get(STRUCTURE.persist);

    // setup an error reporting helper.
    // Note that this constructor clears the message elements in page and thus handles the no-error case.
    ErrorReportingServiceHelper helper = new ErrorReportingServiceHelper(item, shouldTrapException.isFalse());

    // the default exception handling will traverse the business service stack, we however want to handle the error in this
    // service. See below where the error is absorbed if required and the message fields are populated.
    ThreadlocalStorage threadlocalStorage = ThreadlocalStorage.getLinkedStorage();
    // The thread-local flag is saved so the finally block can restore it. Otherwise this request's
    // setting would carry over to later work on the same thread.
    boolean originalWasThrowingExceptions = threadlocalStorage.isThrowException();
    threadlocalStorage.setThrowException(shouldTrapException.isTrue());

    Document response = null;
    OutboundMessage outboundMessage = null;

    try {
      BusinessObjectInfo info = BusinessObjectInfoCache.getRequiredBusinessObjectInfo(businessObjectName);
      // Defaults are applied before preprocessing, so PREPROCESS algorithms see the defaulted
      // request.
      Document defaultedRequest = AddBusinessObjectDefaulter.applyDefaults(info.getSchemaMD(), request);

      // Preprocessing runs only when the business object has PREPROCESS algorithms, and it runs as
      // an ADD.
      if (!info.getAllAlgorithmInfos(BusinessObjectSystemEventLookup.constants.PREPROCESS).isEmpty()) {
        defaultedRequest = info.preprocess(info, BusinessObjectActionLookup.constants.ADD, defaultedRequest);
      }

      PageBody body = RequestToBodyMapper.convert(defaultedRequest, info, true);
      OutboundMessageProcessingMethodLookup processingMethod = LookupHelper.getLookupInstance(OutboundMessageProcessingMethodLookup.class,
          body.getString(OutboundMessageMaintenance_Gen.STRUCTURE.OUTMSG_PROC_METH_FLG));
      
      // Only real-time processing methods are accepted. Any other method raises a field-invalid
      // error on OUTMSG_PROC_METH_FLG, which goes through the catch below like any other
      // ApplicationError.
      if (!processingMethod.isRealTime()) {
        throw new ApplicationError(StandardMessages.fieldInvalid((OutboundMessageMaintenance_Gen.STRUCTURE.OUTMSG_PROC_METH_FLG)));
      }

      outboundMessage = sendRealtimeOutboundMessage(body, shouldPersist.isTrue());
      // populate fields that have been set since the add.
      if (outboundMessage != null) {
        body.put(OutboundMessageMaintenance_Gen.STRUCTURE.OUTMSG_ID, outboundMessage.getId().getIdValue());
        body.put(OutboundMessageMaintenance_Gen.STRUCTURE.CRE_DTTM, outboundMessage.getCreationDateTime().toString());
        body.put(OutboundMessageMaintenance_Gen.STRUCTURE.OUTMSG_STATUS_FLG, outboundMessage.getStatus().trimmedValue());
      }
      // convert response body to Document with the system error indicator as a business service would set it.
      response = ResponseBodyToXMLMapper.convert(body, info, defaultedRequest.getRootElement().getName(), null, false);
    } catch (ApplicationError ae) {
      // When trapping, this fills the message fields and the return skips the output. Otherwise it
      // rethrows. Either way the finally block restores the thread-local flag. Exceptions other
      // than ApplicationError are not caught here.
      helper.handleException(ae, "processing outbound message for Business Object " + businessObjectName);
      return;
    } finally {
      threadlocalStorage.setThrowException(originalWasThrowingExceptions);

    }

    // set the output
    item.put(STRUCTURE.businessObjectRequest, response);

    // populate the outbound message identifying fields
    populateErrorElement(item, outboundMessage);

  }

  /**
   * Sends the message over a realtime mechanisim which can either post or send via a URI.
   *
   * @param body
   * @param persist
   * @return the outbound message created by the realtime send
   */
  private OutboundMessage sendRealtimeOutboundMessage(PageBody body, boolean persist) {
    RealtimeOutboundMessage realtimeOutboundMessage = RealtimeOutboundMessage.Factory.newInstance();
    realtimeOutboundMessage.setExternalSystemId(body.getString(OutboundMessageMaintenance_Gen.STRUCTURE.NT_XID_CD));

    // wrap the BO data area in a root element so it can be parsed as a single document
    String boXmlDataArea = "<BO_XML_DATA_AREA>" + body.get(OutboundMessageMaintenance_Gen.STRUCTURE.BO_XML_DATA_AREA)
        + "</BO_XML_DATA_AREA>";
    // Wrapping gives the data area a single root, so content with several top-level elements still
    // parses as one document.
    Document doc = XMLUtils.parseIntoDom4JDocument(boXmlDataArea);
    realtimeOutboundMessage.setBoXmlDataArea(doc);
    realtimeOutboundMessage.setMessage(body.getString(OutboundMessageMaintenance_Gen.STRUCTURE.XML_SOURCE));
    realtimeOutboundMessage.setOutboundMessageType(body.getString(OutboundMessageMaintenance_Gen.STRUCTURE.OUTMSG_TYPE_CD));
    realtimeOutboundMessage.setPersist(persist);

    // The outbound message is read only after create() has run.
    body.put(OutboundMessageMaintenance_Gen.STRUCTURE.XML_RESPONSE, realtimeOutboundMessage.create());

    return realtimeOutboundMessage.getOutboundMessage();
  }

  /**
   * Populates the identifying information of the error outbound message (if present) in the item.
   *
   * @param item
   * @param outMsg
   */
  private void populateErrorElement(DataElement item, OutboundMessage outMsg) {
    if (outMsg == null) {
      // null in -> null out.
      return;
    }
    Message_Id messageId = outMsg.getMessageId();
    if (messageId == null) {
      // no errors to report
      return;
    }

    item.put(OutboundMessageMediator_Gen.STRUCTURE.F1_HAD_ERROR_SW, Bool.TRUE);
    BigInteger messageCategory = messageId.getMessageCategory().getId().getIdValue();
    item.put(OutboundMessageMediator_Gen.STRUCTURE.MESSAGE_CAT_NBR, messageCategory);
    BigInteger messageNumber = messageId.getMessageNumber();
    item.put(OutboundMessageMediator_Gen.STRUCTURE.MESSAGE_NBR, messageNumber);

    OutboundMessageMessageParameters omMessageParameters = outMsg.getMessageParameters();
    // The parameter list is started only once an error is known. It stays empty when the message
    // has no parameters.
    ItemList<DataElement> paramList = item.newList(STRUCTURE.list_MSG_PARMS.name);
    if (omMessageParameters != null) {
      for (Iterator<OutboundMessageMessageParameter> iter = omMessageParameters.iterator(); iter.hasNext();) {
        OutboundMessageMessageParameter messageParameter = iter.next();
        DataElement element = paramList.newDataElement();
        element.put(STRUCTURE.list_MSG_PARMS.MSG_PARM_TYP_FLG, messageParameter.getMessageParameterType());
        element.put(STRUCTURE.list_MSG_PARMS.MSG_PARM_VAL, messageParameter.getMessageParameterValue());
      }
    }
  }

}
