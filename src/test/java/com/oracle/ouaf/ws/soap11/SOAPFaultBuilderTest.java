/*
 * Checks SOAPFaultBuilder.createSOAPFault on three kinds of failure: an ApplicationError, an
 * XaiException and any other exception. Each test reads the ouaf:Fault detail back out of the
 * built SOAPMessage with XPath. message() builds the ServerMessage each error carries, and
 * detail() turns a path relative to the Fault element into a string. isServerError is tested on
 * its own with category and number pairs.
 */
package com.oracle.ouaf.ws.soap11;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.oracle.ouaf.ws.page.XaiException;
import com.oracle.ouaf.ws.page.XaiMessage;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;

import java.io.IOException;
import java.math.BigInteger;

import javax.xml.soap.SOAPFault;
import javax.xml.soap.SOAPMessage;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.junit.jupiter.api.Test;

/**
 * The SOAP faults sent back for a failed request: Server or Client by the message, the ouaf:Fault
 * detail from a service error, a page service error or an unexpected failure.
 */
class SOAPFaultBuilderTest {

    /**
     * One XPath serves every detail() call; each query string is compiled afresh on each evaluate.
     */
    private static final XPath XP = XPathFactory.newInstance().newXPath();

    /**
     * Program and table names are fixed so the internal-details test has known values to look for.
     * Category and number are passed as int and widened to BigInteger, so message(30, 8, ...)
     * gives category 30 and number 8.
     */
    private static ServerMessage message(int category, int number, String text) {
        ServerMessage sm = new ServerMessage();
        sm.setCategory(BigInteger.valueOf(category));
        sm.setNumber(BigInteger.valueOf(number));
        sm.setMessageText(text);
        sm.setProgramName("CIPZPGM");
        sm.setTableName("CI_ACCT");
        return sm;
    }

    private static String detail(SOAPMessage fault, String path) throws Exception {
        return XP.evaluate("//*[local-name()='Fault' and namespace-uri()='http://ouaf.oracle.com/']/" + path,
                fault.getSOAPPart());
    }

    @Test
    void serviceErrorGivesItsMessageAndInternalDetailsOnlyWhenAsked() throws Exception {
        // Category 30 with number 8 is expected to give a Server fault code.
        ApplicationError error = new ApplicationError(message(30, 8, "Record changed by another user"));

        // With true the detail also holds internal fields: ProgramName and Table appear only in
        // this fault.
        SOAPMessage fault = SOAPFaultBuilder.createSOAPFault(error, true);
        SOAPFault soapFault = fault.getSOAPBody().getFault();
        assertEquals("Server", soapFault.getFaultCodeAsQName().getLocalPart());
        // ResponseStatus is "F", ResponseCode carries the message number, ResponseText its text,
        // and ResponseData's category attribute its category.
        assertEquals("F", detail(fault, "*[local-name()='ResponseStatus']"));
        assertEquals("8", detail(fault, "*[local-name()='ResponseCode']"));
        assertEquals("Record changed by another user", detail(fault, "*[local-name()='ResponseText']"));
        assertEquals("30", detail(fault, "*[local-name()='ResponseData']/@category"));
        assertEquals("CIPZPGM", detail(fault, "*[local-name()='ServerMessage']/*[local-name()='ProgramName']"));
        assertEquals("CI_ACCT", detail(fault, "*[local-name()='ServerMessage']/*[local-name()='Table']"));

        // With false, ProgramName reads as empty, while ServerMessage/Text still carries the
        // message text.
        SOAPMessage external = SOAPFaultBuilder.createSOAPFault(error, false);
        assertEquals("", detail(external, "*[local-name()='ServerMessage']/*[local-name()='ProgramName']"));
        assertEquals("Record changed by another user",
                detail(external, "*[local-name()='ServerMessage']/*[local-name()='Text']"));
    }

    @Test
    void serviceErrorWithoutTextGivesAnEmptyResponseText() throws Exception {
        // A null message text must still give a fault: the number comes through and ResponseText
        // reads as empty.
        SOAPMessage fault = SOAPFaultBuilder.createSOAPFault(new ApplicationError(message(3, 253, null)), false);

        assertEquals("253", detail(fault, "*[local-name()='ResponseCode']"));
        assertEquals("", detail(fault, "*[local-name()='ResponseText']"));
    }

    @Test
    void pageServiceErrorGivesTheXaiMessage() throws Exception {
        // The XaiMessage's parameter "MERGE" is expected in three places: inside the formatted
        // text, in ResponseData's parm1 attribute, and nowhere else changed. The fault code is
        // Client, and the ServerMessage Number repeats ResponseCode 1017.
        XaiException error = new XaiException(new XaiMessage(XaiMessage.INVALID_TRANSACTION_TYPE, "MERGE"));

        SOAPMessage fault = SOAPFaultBuilder.createSOAPFault(error, false);

        assertEquals("Client", fault.getSOAPBody().getFault().getFaultCodeAsQName().getLocalPart());
        assertEquals("1017", detail(fault, "*[local-name()='ResponseCode']"));
        assertEquals("Invalid transaction type 'MERGE'", detail(fault, "*[local-name()='ResponseText']"));
        assertEquals("11011", detail(fault, "*[local-name()='ResponseData']/@category"));
        assertEquals("MERGE", detail(fault, "*[local-name()='ResponseData']/@parm1"));
        assertEquals("1017", detail(fault, "*[local-name()='ServerMessage']/*[local-name()='Number']"));
    }

    @Test
    void pageServiceErrorFromTheServiceGivesTheServicesMessage() throws Exception {
        ApplicationError serviceError = new ApplicationError(message(3, 253, "Account not found"));
        // The XaiMessage wraps the service's ApplicationError and names it as its fault code. The
        // fault then reports the service's number 253 and category 3, not 2013, and prefixes the
        // service's text with "Error calling the service: ".
        XaiMessage xaiMessage = new XaiMessage(2013, serviceError);
        xaiMessage.setFaultCode(serviceError);

        SOAPMessage fault = SOAPFaultBuilder.createSOAPFault(new XaiException(xaiMessage), false);

        assertEquals("253", detail(fault, "*[local-name()='ResponseCode']"));
        assertEquals("3", detail(fault, "*[local-name()='ResponseData']/@category"));
        assertEquals("Error calling the service: Account not found", detail(fault, "*[local-name()='ResponseText']"));
    }

    @Test
    void unexpectedFailureReportsItsInnermostCause() throws Exception {
        // The middle RuntimeException takes its message from its cause, so its message is
        // "java.io.IOException: disk full". Expecting plain "disk full" in ResponseText and parm1
        // shows that the builder walks the chain to the last cause. The outermost message
        // "wrapper" goes only into the text attribute, after a fixed sentence.
        Exception failure = new IllegalStateException("wrapper", new RuntimeException(new IOException("disk full")));

        SOAPMessage fault = SOAPFaultBuilder.createSOAPFault(failure, false);

        assertEquals("Client", fault.getSOAPBody().getFault().getFaultCodeAsQName().getLocalPart());
        assertEquals("1016", detail(fault, "*[local-name()='ResponseCode']"));
        assertEquals("disk full", detail(fault, "*[local-name()='ResponseText']"));
        assertEquals("Unexpected error during request processing. wrapper", detail(fault, "*[local-name()='ResponseData']/@text"));
        assertEquals("disk full", detail(fault, "*[local-name()='ResponseData']/@parm1"));
    }

    @Test
    void onlyConcurrencyAndListedMessagesAreServerErrors() {
        // Neither field decides alone: 30/8 (seen above) and 90000/8 are server errors, but 31/8
        // and 30/9 are not. A ServerMessage with nothing set must give false rather than fail.
        assertTrue(SOAPFaultBuilder.isServerError(message(90000, 8, "")));
        assertFalse(SOAPFaultBuilder.isServerError(message(31, 8, "")));
        assertFalse(SOAPFaultBuilder.isServerError(message(30, 9, "")));
        assertTrue(SOAPFaultBuilder.isServerError(message(11001, 501, "")));
        assertTrue(SOAPFaultBuilder.isServerError(message(11011, 11808, "")));
        assertFalse(SOAPFaultBuilder.isServerError(new ServerMessage()));
    }
}
