/*
 * Turns an exception into a SOAP 1.1 fault message. createSOAPFault first reduces the exception to
 * a ServerMessage, uses isServerError on it to pick a Server or Client fault code, and then fills
 * one OUAF_FAULT detail entry. That entry gets ResponseStatus, ResponseCode, ResponseText,
 * ResponseData and ServerMessage children, in that order. The ResponseText and ResponseData
 * overloads are picked by exception type: ApplicationError uses its ServerMessage, XaiException
 * its XaiMessage, and anything else the message of its deepest cause. Call sequence, program,
 * table and field are written only when the caller asks for internal details.
 */
package com.oracle.ouaf.ws.soap11;

import com.oracle.ouaf.ws.page.XaiException;
import com.oracle.ouaf.ws.page.XaiMessage;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.soap.Detail;
import javax.xml.soap.DetailEntry;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFault;
import javax.xml.soap.SOAPMessage;

/**
 * SOAP Fault builder.
 * 
 */
public final class SOAPFaultBuilder {

    private static final Logger logger =
                                    LoggerFactory.getLogger(SOAPFaultBuilder.class);

    /**
     * Category paired with message 1016 for exceptions that carry no message of their own.
     */
    private static final String XAI_MSG_CATEGORY = "11011";
    // default message
    private static final String ERROR_WHILE_PROCESSING_REQUEST = "1016";

    // categories/messages to check for fatal errors
    private static final int MSG_CAT_COBOL = 30;
    private static final int MSG_CAT_CM = 90000;
    /**
     * In isServerError, matched with any category up to MSG_CAT_COBOL or equal to MSG_CAT_CM.
     */
    private static final int MSG_CONCURR = 8;

    /**
     * Appended to the fault code name to form the fault string, for example "Client error".
     */
    private static final String ERROR = "error";

    private static final String CLIENT = "Client";
    private static final String SERVER = "Server";
    private static final String FAULT = "Fault";
    private static final String RESPONSE_DATA = "ResponseData";
    private static final String RESPONSE_TEXT = "ResponseText";

    private static final String OUAF_URI = "http://ouaf.oracle.com/";
    /**
     * Detail entry namespace and prefix; the XaiMessage overloads also name their children with
     * OUAF_URI, while the other builders pass a plain local name.
     */
    private static final QName OUAF_FAULT = new QName(OUAF_URI, FAULT, "ouaf");

    /**
     * Only static methods are offered, so no instances are created.
     */
    private SOAPFaultBuilder() {
    }

    /**
     * Create a SOAP Fault
     * 
     * @param e Exception causing the fault
     * @param shouldIncludeInternalDetails include details about INTERNAL fields
     *            or not
     * @return the SOAPMessage with a Fault
     */
    public static SOAPMessage createSOAPFault(Exception e, boolean shouldIncludeInternalDetails) {
        SOAPMessage soapMessage;

        try {
            // Each call builds a fresh message, so faults never share state.
            soapMessage = MessageFactory.newInstance().createMessage();
            SOAPEnvelope soapEnvelope = soapMessage.getSOAPPart().getEnvelope();
            soapEnvelope.setEncodingStyle("http://schemas.xmlsoap.org/soap/encoding/");
            SOAPFault fault = soapEnvelope.getBody().addFault();

            ServerMessage serverMessage = getServerMessage(e);

            // Only the message pairs listed in isServerError give Server; every other message,
            // including those for unknown exceptions, gives Client.
            String errorType = isServerError(serverMessage) ? SERVER : CLIENT;

            // Reuses the envelope's namespace prefix, read from the header element, so the fault
            // code's prefix matches its namespace declaration.
            String prefix = soapMessage.getSOAPHeader().getPrefix();
            QName faultName =
                    new QName("http://schemas.xmlsoap.org/soap/envelope/", errorType, prefix);

            fault.setFaultCode(faultName);
            fault.setFaultString(errorType + " " + ERROR);

            Detail detail = fault.addDetail();
            DetailEntry ouafFault = detail.addDetailEntry(OUAF_FAULT);

            buildResponseStatus(ouafFault);
            // The code is the message number, or 1016 when the message has none.
            buildResponseCode(ouafFault, serverMessage.getNumber() != null ? serverMessage.getNumber()
                                                                                           .toString()
                                                                           : ERROR_WHILE_PROCESSING_REQUEST);

            // ApplicationError is checked first, so an exception of both types takes the
            // ApplicationError branch.
            if (e instanceof ApplicationError) {
                buildResponseText(ouafFault, serverMessage);
                buildResponseData(ouafFault, serverMessage);

            } else if (e instanceof XaiException) {
                XaiMessage xaiMessage = ((XaiException) e).getXAIMessage();
                buildResponseText(ouafFault, xaiMessage);
                buildResponseData(ouafFault, xaiMessage);

            } else { // unknown exception type
                buildResponseText(ouafFault, e);
                buildResponseData(ouafFault, e);
            }

            // Added after ResponseData, so it is the last child of the detail entry.
            buildServerMessage(ouafFault, serverMessage, shouldIncludeInternalDetails);

        } catch (SOAPException soapExc) {
            logger.error("Unexpected error", soapExc);
            throw new IllegalStateException(soapExc);
        }

        return soapMessage;
    }

    /**
     * Returns one ServerMessage for every exception shape, so createSOAPFault can pick the fault
     * code and response code without checking types again.
     */
    private static ServerMessage getServerMessage(Throwable e) {
        ServerMessage serverMessage = null;
        if (e instanceof ApplicationError) {
            serverMessage = ((ApplicationError) e).getServerMessage();

        } else if (e instanceof XaiException) {
            serverMessage = ((XaiException) e).getXAIMessage().getServerMessage();

            if (serverMessage == null) {
                // An XaiException without a server message gets one built from its XaiMessage
                // category, number and text.
                BigInteger catNum =
                        BigInteger.valueOf(((XaiException) e).getXAIMessage().getMessageCategory());
                BigInteger msgNum =
                        BigInteger.valueOf(((XaiException) e).getXAIMessage().getMessageNumber());
                String text = ((XaiException) e).getXAIMessage().getMessageText();

                serverMessage = new ServerMessage();
                serverMessage.setCategory(catNum);
                serverMessage.setNumber(msgNum);
                serverMessage.setMessageText(text);
            }
        } else {
            // unknown exception type
            serverMessage = new ServerMessage();
            // Unknown exceptions get category 11011 and number 1016, a pair isServerError does not
            // list, so they always produce a Client fault.
            serverMessage.setCategory(new BigInteger(XAI_MSG_CATEGORY));
            serverMessage.setNumber(new BigInteger(ERROR_WHILE_PROCESSING_REQUEST));
            // The text ends with the deepest cause's message, e.g. "Unexpected error during
            // request processing. disk full".
            serverMessage.setMessageText("Unexpected error during request processing. " +
                                         getMessage(e));
        }

        return serverMessage;
    }

    private static SOAPElement buildResponseStatus(DetailEntry ouafFault) throws SOAPException {
        SOAPElement soapElement = ouafFault.addChildElement("ResponseStatus");
        // Always "F", since this element appears only in faults.
        soapElement.addTextNode("F");
        return soapElement;
    }

    private static SOAPElement buildResponseCode(DetailEntry ouafFault, String code)
                                                                              throws SOAPException {
        SOAPElement soapElement = ouafFault.addChildElement("ResponseCode");
        soapElement.addTextNode(code);
        return soapElement;
    }

    private static SOAPElement buildResponseData(DetailEntry ouafFault, ServerMessage serverMessage)
                                                                                                    throws SOAPException {
        SOAPElement soapElement = ouafFault.addChildElement("ResponseData");
        if (serverMessage == null) {
            return soapElement;
        }

        // Missing number or category is written as "0", missing text as "".
        soapElement.setAttribute("number", serverMessage.getNumber() != null ? serverMessage.getNumber()
                                                                                            .toString()
                                                                            : "0");
        soapElement.setAttribute("category",
                                 serverMessage.getCategory() != null ? serverMessage.getCategory()
                                                                                    .toString()
                                                                    : "0");
        soapElement.setAttribute("text",
                                 serverMessage.getMessageText() == null ? ""
                                                                       : serverMessage.getMessageText());

        MessageParameters messageParameters = serverMessage.getMessageParameters();
        // Parameters become numParm plus 1-based parmN attributes; [A, null] gives numParm="2",
        // parm1="A", parm2="".
        List parmList = messageParameters != null ? messageParameters.getParameters()
                                                  : new ArrayList();
        soapElement.setAttribute("numParm", String.valueOf(parmList.size()));
        for (int i = 0; i < parmList.size(); i++) {
            soapElement.setAttribute("parm" + (i + 1), parmList.get(i) != null ? parmList.get(i)
                                                                                         .toString()
                                                                              : "");
        }

        return soapElement;
    }

    private static SOAPElement buildResponseData(DetailEntry ouafFault, Exception e)
                                                                                    throws SOAPException {
        SOAPElement soapElement = ouafFault.addChildElement("ResponseData");
        // Fixed to category 11011 and number 1016 whatever the exception is.
        soapElement.setAttribute("number", ERROR_WHILE_PROCESSING_REQUEST);
        soapElement.setAttribute("category", XAI_MSG_CATEGORY);
        // Uses the top exception's own message, while parm1 uses the deepest cause. For new
        // RuntimeException(new IOException("disk")), text ends "java.io.IOException: disk" and
        // parm1 is "disk"; a null message appends "null".
        soapElement.setAttribute("text",
                                 "Unexpected error during request processing. " +
                                         e.getMessage());
        soapElement.setAttribute("numParm", "1");
        soapElement.setAttribute("parm1", getMessage(e));

        return soapElement;
    }

    private static SOAPElement buildResponseData(DetailEntry ouafFault, XaiMessage xaiMessage)
                                                                                              throws SOAPException {
        ServerMessage serverMessage = xaiMessage.getServerMessage();
        // When the XaiMessage carries a server message, output matches the ApplicationError path.
        if (serverMessage != null) {
            return buildResponseData(ouafFault, serverMessage);
        }

        SOAPElement soapElement = ouafFault.addChildElement(new QName(OUAF_URI, "ResponseData"));
        Map<String, String> data = new HashMap<String, String>();
        // The empty map is handed to setMessageData, and whatever keys it holds afterwards become
        // attributes.
        xaiMessage.setMessageData(data);
        Iterator<String> dataIterator = data.keySet().iterator();

        while (dataIterator.hasNext()) {
            String key = dataIterator.next();
            soapElement.setAttribute(key, data.get(key));
        }

        return soapElement;
    }

    private static SOAPElement buildResponseText(DetailEntry ouafFault, ServerMessage serverMessage)
                                                                                                    throws SOAPException {
        SOAPElement soapElement = ouafFault.addChildElement(RESPONSE_TEXT);
        // An empty ResponseText is still added, so the element is present even without a message.
        if (serverMessage == null) {
            return soapElement;
        }
        soapElement.addTextNode(serverMessage.getMessageText() == null ? "" : serverMessage.getMessageText());
        return soapElement;
    }

    private static SOAPElement buildResponseText(DetailEntry ouafFault, Exception e)
                                                                                    throws SOAPException {
        SOAPElement soapElement = ouafFault.addChildElement(RESPONSE_TEXT);
        // Text comes from the deepest cause, or its toString when that has no message.
        soapElement.addTextNode(getMessage(e));
        return soapElement;
    }

    private static SOAPElement buildResponseText(DetailEntry ouafFault, XaiMessage errorMessage)
                                                                                                throws SOAPException {
        SOAPElement soapElement = ouafFault.addChildElement(new QName(OUAF_URI, RESPONSE_TEXT));
        if (errorMessage == null) {
            return soapElement;
        }
        // The XaiMessage text is written as it is, with no null replacement here.
        soapElement.addTextNode(errorMessage.getMessageText());
        return soapElement;
    }

    private static void buildServerMessage(DetailEntry ouafFault, ServerMessage serverMessage,
                                           boolean shouldIncludeInternalDetails)
                                                                                throws SOAPException {
        // Without a server message, no ServerMessage element is written at all.
        if (serverMessage == null) {
            return;
        }

        SOAPElement serverMessageElement = ouafFault.addChildElement("ServerMessage");

        // Children follow a fixed order: Category, Number, optional CallSequence and ProgramName,
        // Text, Description, optional Table and Field.
        serverMessageElement.addChildElement("Category")
                            .addTextNode(serverMessage.getCategory() != null ? serverMessage.getCategory()
                                                                                            .toString()
                                                                             : "0");
        serverMessageElement.addChildElement("Number")
                            .addTextNode(serverMessage.getNumber() != null ? serverMessage.getNumber()
                                                                                          .toString()
                                                                           : "0");

        // Internal fields are left out completely, not written empty, when details are not
        // requested.
        if (shouldIncludeInternalDetails) {
            serverMessageElement.addChildElement("CallSequence")
                                .addTextNode(serverMessage.getCallSequence() == null ? ""
                                                                                    : serverMessage.getCallSequence());
            serverMessageElement.addChildElement("ProgramName")
                                .addTextNode(serverMessage.getProgramName() == null ? ""
                                                                                   : serverMessage.getProgramName());
        }

        serverMessageElement.addChildElement("Text")
                            .addTextNode(serverMessage.getMessageText() == null ? ""
                                                                               : serverMessage.getMessageText());
        serverMessageElement.addChildElement("Description")
                            .addTextNode(serverMessage.getLongDescription() == null ? ""
                                                                                   : serverMessage.getLongDescription());

        if (shouldIncludeInternalDetails) {
            serverMessageElement.addChildElement("Table")
                                .addTextNode(serverMessage.getTableName() == null ? ""
                                                                                 : serverMessage.getTableName());
            serverMessageElement.addChildElement("Field")
                                .addTextNode(serverMessage.getFieldName() == null ? ""
                                                                                 : serverMessage.getFieldName());
        }
    }

    /**
     * Checks whether the server message denotes a fatal server error.
     *
     * @param sm the server message
     * @return Returns true if the server error is one of the fatals. False otherwise
     */
    public static boolean isServerError(ServerMessage sm) {
        // A message missing its category or number is never treated as a server error.
        if (sm.getCategory() == null || sm.getNumber() == null) {
            return false;
        }

        int cat = sm.getCategory().intValue();
        int num = sm.getNumber().intValue();

        // "<=" covers every category up to 30, so 30/8 and 90000/8 match while 31/8 does not.
        if ((cat <= MSG_CAT_COBOL || cat == MSG_CAT_CM) && num == MSG_CONCURR) {
            return true;
        }

        // Exact category/number pairs that also count as server errors.
        if (cat == 11001 && num == 501) {
            return true;
        }

        if (cat == 11011 && num == 11808) {
            return true;
        }

        return false;
    }

    /**
     * Gets the exception message or it's cause message, if any.
     *
     * @param throwable The exception
     *
     * @return The Message.
     */
    private static String getMessage(Throwable throwable) {
        Throwable e = getCause(throwable);

        // Taken from the deepest cause; for an IOException with a null message the result is its
        // toString, "java.io.IOException".
        String message = e.getMessage();

        if (message == null) {
            message = e.toString();
        }

        return message;
    }

    /**
     * Gets the exception or its cause, if any.
     *
     * @param throwable The exception
     *
     * @return The Cause.
     */
    private static Throwable getCause(Throwable throwable) {
        // Recurses down the cause chain and returns the last non-null link; a throwable with no
        // cause returns itself, and the recursion depth equals the chain length.
        if (null == throwable) {
            return null;
        } else {
            Throwable cause = getCause(throwable.getCause());
            if (null == cause) {
                cause = throwable;
            }
            return cause;
        }
    }

}
