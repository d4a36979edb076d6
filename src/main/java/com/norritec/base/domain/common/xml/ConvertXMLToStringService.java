package com.norritec.base.domain.common.xml;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.Dom4JHelper;

import java.math.BigInteger;

import org.apache.commons.text.StringEscapeUtils;
import org.dom4j.Document;
import org.dom4j.Element;

/**
 * This is a service for displaying XML in a readable format.
 *
 * The XMLToStringConverter business component uses the Dom4J API to trim out all unnecessary white space and format
 * the XML Document as a string in an XML-like format.
 */
public class ConvertXMLToStringService extends ConvertXMLToStringService_Gen {

  /**
   * Error text that is not an ApplicationError is split into parameters of at most this many
   * characters, and at most MAX_PARAMETERS of them.
   */
  private static final int MAX_PARM_LENGTH = 30;

  private static final int MAX_PARAMETERS = 9;

  @Override
  protected void change(DataElement item) throws ApplicationError {
    try {
      Document inputXML = item.getRequiredDocument(STRUCTURE.INPUT_XML);
      // Call unescapeXml to decode embedded XML
      String unescapedString = StringEscapeUtils.unescapeXml(inputXML.getRootElement().asXML());
      inputXML = Dom4JHelper.parseText(unescapedString);
      Document doc = Dom4JHelper.createDocument();
      StringBuilder responseString = new StringBuilder();
      Element root = inputXML.getRootElement();
      // The input root is only a wrapper. Its child elements become the new document's content,
      // and the wrapper itself is not printed.
      for (Element element : Dom4JHelper.getElements(root)) {
        // Move the child elements of the wrapper root into the new document
        element.detach();
        // The element is detached first because a dom4j node that still has a parent cannot be
        // added elsewhere.
        if (doc.getRootElement() != null) {
          responseString.append(XMLToStringConverter.Factory.newInstance().convertXMLToString(doc));
          doc = Dom4JHelper.createDocument();
        }
        doc.add(element);
      }
      responseString.append(XMLToStringConverter.Factory.newInstance().convertXMLToString(doc));
      item.put(STRUCTURE.XML_STRING, responseString.toString());
    }
    catch (ApplicationError e) {
      handleError(item, e); 
    }
    catch (Exception e) {
      handleError(item, e.toString());
    }

    // Runs on success and on both error paths.
    setOverrideResultForChange(item);
  }

  private void handleError(DataElement item, ApplicationError e) {
    Message_Id messageId = e.getServerMessage().getMessageId();
    BigInteger messageCategory = messageId.getMessageCategory().getId().getIdValue();
    item.put(STRUCTURE.MESSAGE_CAT_NBR, messageCategory);

    BigInteger messageNumber = messageId.getMessageNumber();
    item.put(STRUCTURE.MESSAGE_NBR, messageNumber);

    // Get the message parameters
    MessageParameters messageParameters = e.getServerMessage().getMessageParameters();

    // Get the parameter list
    ItemList<DataElement> paramList = item.newList(ConvertXMLToStringService_Gen.STRUCTURE.list_MSG_PARMS.name);

    // With no parameters the list stays empty. Types and raw values are paired by index.
    if (messageParameters != null) {
      for (int i = 0; i < messageParameters.getSize(); i++) {
        DataElement element = paramList.newDataElement();
        element.put(ConvertXMLToStringService_Gen.STRUCTURE.list_MSG_PARMS.MSG_PARM_TYP_FLG,
            messageParameters.getParameterTypes().get(i));
        element.put(ConvertXMLToStringService_Gen.STRUCTURE.list_MSG_PARMS.MSG_PARM_VAL,
            (String) messageParameters.getRawParameters().get(i));
      }
    }
    item.put(STRUCTURE.F1_HAD_ERROR_SW, Bool.TRUE);
  }

  /**
   * Example: 75 characters gives [0,30), [30,60) and the rest [60,75), so 3 parameters. At 305
   * characters, nine full chunks cover 270; the tenth chunk and the remainder are dropped. Empty
   * text adds no parameters, but the error flag is still set.
   */
  private void handleError(DataElement item, String messageText) {
    int seq = 0;
    int messageLength = messageText.length();

    // Get the parameter list
    ItemList<DataElement> paramList = item.newList(ConvertXMLToStringService_Gen.STRUCTURE.list_MSG_PARMS.name);

    // The message can be longer than a single parameter, so it is broken into
    // 30 character parameters.

    // create 30 character parms for each full set of 30 characters in the message.
    for (int i = 0; i + MAX_PARM_LENGTH <= messageLength; i += MAX_PARM_LENGTH) {
      // Just in case the message is very, very long, set a limit of 9 optional
      // parameters.  Stop once we reach that limit.
      seq++;
      if (seq > MAX_PARAMETERS) {
        break;
      }
      DataElement element = paramList.newDataElement();
      element.put(ConvertXMLToStringService_Gen.STRUCTURE.list_MSG_PARMS.MSG_PARM_TYP_FLG,
          MessageParameterTypeLookup.constants.MESSAGE_PARAMETER);
      element.put(ConvertXMLToStringService_Gen.STRUCTURE.list_MSG_PARMS.MSG_PARM_VAL,
          messageText.substring(i, i + MAX_PARM_LENGTH));
    }
    // if the message is short or left- over characters then add a message parm to include the rest 
    int remainderStartIndex = messageLength - (messageLength % MAX_PARM_LENGTH);
    if (remainderStartIndex != messageLength) {
      seq++;
      if (seq <= MAX_PARAMETERS) {
        DataElement element = paramList.newDataElement();
        element.put(ConvertXMLToStringService_Gen.STRUCTURE.list_MSG_PARMS.MSG_PARM_TYP_FLG,
            MessageParameterTypeLookup.constants.MESSAGE_PARAMETER);
        element.put(ConvertXMLToStringService_Gen.STRUCTURE.list_MSG_PARMS.MSG_PARM_VAL,
            messageText.substring(remainderStartIndex, messageLength));
      }
    }
    item.put(STRUCTURE.F1_HAD_ERROR_SW, Bool.TRUE);
  }
}
