/*
 * Builds SOAP 1.1 fault messages from either a ServerMessage or an Exception. Each createSOAPFault
 * makes a new SOAPMessage and adds a fault whose code is Server or Client in the envelope
 * namespace. It then adds one ouaf:Fault detail entry with five children in fixed order:
 * ResponseStatus, ResponseCode, ResponseText, ResponseData and ServerMessage. Private builders
 * with ServerMessage or Exception overloads make these children. isServerError picks the fault
 * code on the ServerMessage path, while the Exception path is always Client.
 */
package com.oracle.ouaf.ws.soap11;

import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.soap.Detail;
import javax.xml.soap.DetailEntry;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPConstants;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFactory;
import javax.xml.soap.SOAPFault;
import javax.xml.soap.SOAPMessage;

public final class SOAPFaultBuilder {

  private SOAPFaultBuilder() {

  }

  private static final String OUAF_NS = "http://ouaf.oracle.com/";

  /**
   * These three constants are read only by isServerError: a category of at most MSG_CAT_COBOL, or
   * exactly MSG_CAT_CM, together with number MSG_CONCURR marks a server error.
   */
  private final static int MSG_CAT_COBOL = 30;
  private final static int MSG_CAT_CM = 90000;
  private final static int MSG_CONCURR = 8;

  public static SOAPMessage createSOAPFault(ServerMessage serverMessage) throws SOAPException {

    SOAPMessage soapMessage = MessageFactory.newInstance().createMessage();

    SOAPFault fault = soapMessage.getSOAPBody().addFault();

    // serverMessage must not be null on this path, since isServerError calls its getters directly.
    String errorType = isServerError(serverMessage) ? "Server" : "Client";

    String prefix = soapMessage.getSOAPHeader().getPrefix();
    // Reuses the prefix that the new message's header carries for the envelope namespace, so the
    // code reads as that prefix followed by :Server or :Client.
    QName faultName = new QName(SOAPConstants.URI_NS_SOAP_ENVELOPE, errorType, prefix);
    fault.setFaultCode(faultName);
    fault.setFaultString(errorType + " error");

    Detail detail = fault.addDetail();

    QName ouafFaultName = new QName(OUAF_NS, "Fault", "ouaf");
    DetailEntry ouafFault = detail.addDetailEntry(ouafFaultName);

    // The order of these calls fixes the order of the children inside ouaf:Fault; the Exception
    // overload keeps the same order.
    ouafFault.addChildElement(buildResponseStatus());
    ouafFault.addChildElement(buildResponseCode(serverMessage));
    ouafFault.addChildElement(buildResponseText(serverMessage));
    ouafFault.addChildElement(buildResponseData(serverMessage));
    ouafFault.addChildElement(buildServerMessage(serverMessage));

    return soapMessage;

  }

  /**
   * Builds the same fault shape for an exception: the code is always Client, ResponseCode takes
   * its fixed fallback and the ServerMessage element stays empty. e must not be null, since its
   * builders call e.toString() and e.getMessage().
   */
  public static SOAPMessage createSOAPFault(Exception e) throws SOAPException {

    SOAPMessage soapMessage = MessageFactory.newInstance().createMessage();

    SOAPFault fault = soapMessage.getSOAPBody().addFault();

    String errorType = "Client";

    String prefix = soapMessage.getSOAPHeader().getPrefix();

    QName faultName = new QName(SOAPConstants.URI_NS_SOAP_ENVELOPE, errorType, prefix);
    fault.setFaultCode(faultName);
    fault.setFaultString(errorType + " error");

    Detail detail = fault.addDetail();

    QName ouafFaultName = new QName(OUAF_NS, "Fault", "ouaf");
    DetailEntry ouafFault = detail.addDetailEntry(ouafFaultName);

    ouafFault.addChildElement(buildResponseStatus());
    // Passing null selects the branch of buildResponseCode that writes the fixed code 1016.
    ouafFault.addChildElement(buildResponseCode(null));
    ouafFault.addChildElement(buildResponseText(e));
    ouafFault.addChildElement(buildResponseData(e));
    ouafFault.addChildElement(buildServerMessage((ServerMessage) null));

    return soapMessage;

  }

  private static SOAPElement buildResponseStatus() throws SOAPException {

    SOAPFactory factory = SOAPFactory.newInstance();
    // An empty namespace URI makes this an unqualified element, unlike its ouaf:Fault parent;
    // every builder here does the same.
    SOAPElement soapElement = factory.createElement(new QName("", "ResponseStatus"));
    soapElement.addTextNode("F");

    return soapElement;

  }

  /**
   * Writes the message number as text: number 42 gives "42", a null number gives "0" and a null
   * message gives the fixed "1016".
   */
  private static SOAPElement buildResponseCode(ServerMessage serverMessage) throws SOAPException {

    SOAPFactory factory = SOAPFactory.newInstance();
    SOAPElement soapElement = factory.createElement(new QName("", "ResponseCode"));

    if (serverMessage == null) {
      soapElement.addTextNode("1016");
      return soapElement;
    }

    soapElement.addTextNode(serverMessage.getNumber() != null ? serverMessage.getNumber().toString() : "0");

    return soapElement;

  }

  /**
   * Flattens the message into attributes number, category, text, numParm and parm1 to parmN, with
   * null fields as empty strings. For example, parameters ["A", null] give numParm="2", parm1="A"
   * and parm2="". A null message yields the element with no attributes.
   */
  private static SOAPElement buildResponseData(ServerMessage serverMessage) throws SOAPException {

    SOAPFactory factory = SOAPFactory.newInstance();
    SOAPElement soapElement = factory.createElement(new QName("", "ResponseData"));

    if (serverMessage == null)
      return soapElement;

    soapElement
        .setAttribute("number", serverMessage.getNumber() != null ? serverMessage.getNumber().toString() : "");
    soapElement.setAttribute("category", serverMessage.getCategory() != null ? serverMessage.getCategory()
        .toString() : "");
    soapElement.setAttribute("text", serverMessage.getMessageText() == null ? "" : serverMessage
        .getMessageText());

    MessageParameters messageParameters = serverMessage.getMessageParameters();
    List parmList = messageParameters != null ? messageParameters.getParameters() : new ArrayList();
    soapElement.setAttribute("numParm", String.valueOf(parmList.size()));

    for (int i = 0; i < parmList.size(); i++)
      soapElement.setAttribute("parm" + (i + 1), parmList.get(i) != null ? parmList.get(i).toString() : "");

    return soapElement;

  }

  /**
   * Exception counterpart of buildResponseData: number and category are fixed values, and exactly
   * one parameter is written, which is the exception message or, when that is null, e.toString().
   */
  private static SOAPElement buildResponseData(Exception e) throws SOAPException {

    SOAPFactory factory = SOAPFactory.newInstance();
    SOAPElement soapElement = factory.createElement(new QName("", "ResponseData"));

    soapElement.setAttribute("number", "1016");
    soapElement.setAttribute("category", "11011");
    soapElement.setAttribute("text", "Unexpected error during request processing. " + e.getMessage());

    List<String> parmList = new ArrayList<String>();
    String message = e.getMessage();
    if (message == null)
      message = e.toString();
    parmList.add(message);

    soapElement.setAttribute("numParm", String.valueOf(parmList.size()));

    for (int i = 0; i < parmList.size(); i++)
      soapElement.setAttribute("parm" + (i + 1), parmList.get(i));

    return soapElement;

  }

  /**
   * Holds the message text, or an empty string when the text is null; a null message leaves the
   * element empty.
   */
  private static SOAPElement buildResponseText(ServerMessage serverMessage) throws SOAPException {

    SOAPFactory factory = SOAPFactory.newInstance();
    SOAPElement soapElement = factory.createElement(new QName("", "ResponseText"));

    if (serverMessage == null)
      return soapElement;

    soapElement.addTextNode(serverMessage.getMessageText() == null ? "" : serverMessage.getMessageText());

    return soapElement;

  }

  private static SOAPElement buildResponseText(Exception e) throws SOAPException {

    SOAPFactory factory = SOAPFactory.newInstance();
    SOAPElement soapElement = factory.createElement(new QName("", "ResponseText"));

    // Throwable.toString gives the class name, followed by ": " and the message when one is
    // present.
    soapElement.addTextNode(e.toString());

    return soapElement;

  }

  /**
   * Adds eight child elements in fixed order, with null numeric fields written as "0" and null
   * text fields as an empty string. A null message yields an empty ServerMessage element, as on
   * the Exception path.
   */
  private static SOAPElement buildServerMessage(ServerMessage serverMessage) throws SOAPException {

    SOAPFactory factory = SOAPFactory.newInstance();
    SOAPElement soapElement = factory.createElement(new QName("", "ServerMessage"));

    if (serverMessage == null)
      return soapElement;

    soapElement.addChildElement("Category").addTextNode(
        serverMessage.getCategory() != null ? serverMessage.getCategory().toString() : "0");
    soapElement.addChildElement("Number").addTextNode(
        serverMessage.getNumber() != null ? serverMessage.getNumber().toString() : "0");
    soapElement.addChildElement("CallSequence").addTextNode(
        serverMessage.getCallSequence() == null ? "" : serverMessage.getCallSequence());
    soapElement.addChildElement("ProgramName").addTextNode(
        serverMessage.getProgramName() == null ? "" : serverMessage.getProgramName());
    soapElement.addChildElement("Text").addTextNode(
        serverMessage.getMessageText() == null ? "" : serverMessage.getMessageText());
    soapElement.addChildElement("Description").addTextNode(
        serverMessage.getLongDescription() == null ? "" : serverMessage.getLongDescription());
    soapElement.addChildElement("Table").addTextNode(
        serverMessage.getTableName() == null ? "" : serverMessage.getTableName());
    soapElement.addChildElement("Field").addTextNode(
        serverMessage.getFieldName() == null ? "" : serverMessage.getFieldName());

    return soapElement;

  }

    /**
     * Returns false when category or number is null. Category 30 or 90000 with number 8 is a
     * server error, category 31 with number 8 is not, and 11001 with 501 is; every other pair is a
     * client error. The test cat <= MSG_CAT_COBOL also accepts zero and negative categories.
     */
    public static boolean isServerError(ServerMessage sm) {
        if ((sm.getCategory() == null) || (sm.getNumber() == null))
            return false;
        
        int cat = sm.getCategory().intValue();
        int num = sm.getNumber().intValue();
        
      // concurrent update messages of COBOL or CM categories are server errors
      if ((cat <= MSG_CAT_COBOL || cat == MSG_CAT_CM) && num == MSG_CONCURR)
        return true;
      else  if (cat==11001 && num==501)
        return true;
      else
        return false;
    }

}
