/*
 * Sends SPML v2 requests through SpmlProcessor the way its endpoint does. Each request travels in
 * a SOAP envelope whose body wraps it in SPMLv2Document, with a WebServiceContext for the
 * authenticated caller SYSUSER and an SpmlRemoteServiceContext built from that context. The
 * in-memory service dispatcher holds the user business objects: it is reinstalled before each test
 * and seeded by givenUser, and the tests read its USERS map and the context of its last call. Each
 * test checks the response element's name and status attributes and, where data comes back, the
 * DSML attribute values.
 */
package com.oracle.ouaf.ws.hc.spmlv2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.api.businessObject.BusinessObjectAction;
import com.norritec.serviceclient.InMemoryServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.spml.SpmlServletClient;
import com.oracle.ouaf.ws.RemoteServiceContext;
import com.oracle.ouaf.ws.context.WSApplicationContext;
import com.oracle.ouaf.ws.context.WSContextHolder;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.security.Principal;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.WebServiceContext;
import javax.xml.ws.handler.MessageContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

/**
 * SPML v2 requests to the SPMLv2 service of the inbound web services, handed to the SpmlProcessor
 * as its generated endpoint does, and carried out on the user business object F1-IDMUser.
 */
class SpmlProcessorTest {

    /**
     * Every request root declares the SPML, DSML and suspend prefixes itself, because the envelope
     * declares none of them.
     */
    private static final String NAMESPACES = "xmlns:spml='" + SpmlServletClient.SPML_NS + "' xmlns:dsml='"
            + SpmlServletClient.DSML_NS + "' xmlns:spmlsuspend='urn:oasis:names:tc:SPML:2:0:suspend'";

    @BeforeAll
    static void startWebServices() {
        // The remote service context built in send needs a default application context in
        // WSContextHolder.
        WSContextHolder.setDefaultContext(WSApplicationContext.getContext());
    }

    @BeforeEach
    void emptyTheServices() {
        // A fresh dispatcher before each test means the user store starts with no users, as the
        // last test confirms.
        InMemoryServiceDispatcher.install();
    }

    /**
     * Sends the request as the authenticated user SYSUSER, in English, through the endpoint's steps.
     *
     * @return the response element inside the answer's SPMLv2Document
     */
    private static Element send(String request) throws Exception {
        // The language header is in the provisioning namespace with the value en. The body holds
        // SPMLv2Document in the service's namespace, with the request as its only child.
        SOAPMessage message = MessageFactory.newInstance().createMessage(null, new ByteArrayInputStream(
                ("<S:Envelope xmlns:S='http://schemas.xmlsoap.org/soap/envelope/'><S:Header>"
                        + "<p:language xmlns:p='http://xmlns.oracle.com/OIM/provisioning'>en</p:language>"
                        + "</S:Header><S:Body><SPMLv2Document xmlns='http://ouaf.oracle.com/webservices/f1/SPMLv2Service'>"
                        + request + "</SPMLv2Document></S:Body></S:Envelope>").getBytes(StandardCharsets.UTF_8)));
        // Every method of this servlet request answers null.
        HttpServletRequest httpRequest = (HttpServletRequest) Proxy.newProxyInstance(
                SpmlProcessorTest.class.getClassLoader(), new Class<?>[] {HttpServletRequest.class},
                (proxy, method, args) -> null);
        // The message context answers only get(SERVLET_REQUEST), with the servlet request above;
        // every other call gives null.
        MessageContext messageContext = (MessageContext) Proxy.newProxyInstance(
                SpmlProcessorTest.class.getClassLoader(), new Class<?>[] {MessageContext.class},
                (proxy, method, args) -> "get".equals(method.getName())
                        && MessageContext.SERVLET_REQUEST.equals(args[0]) ? httpRequest : null);
        Principal user = () -> "SYSUSER";
        // Only getMessageContext and getUserPrincipal answer; the principal SYSUSER is the user
        // the dispatcher calls are expected to run as.
        WebServiceContext wsContext = (WebServiceContext) Proxy.newProxyInstance(
                SpmlProcessorTest.class.getClassLoader(), new Class<?>[] {WebServiceContext.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getMessageContext": return messageContext;
                        case "getUserPrincipal": return user;
                        default: return null;
                    }
                });

        // The remote context is built before the processor and cleared in finally, so its log keys
        // do not outlive the call even when invoke throws.
        RemoteServiceContext rsContext = new SpmlRemoteServiceContext(wsContext);
        SOAPMessage answer;
        try {
            SpmlProcessor processor = new SpmlProcessor();
            // The processor receives both contexts before invoke, as the endpoint supplies them.
            processor.setRsContext(rsContext);
            processor.setWebServiceContext(wsContext);
            answer = processor.invoke(message);
        } finally {
            rsContext.clear();
        }
        // The first child of the answer's body must be SPMLv2Document. Its first element child is
        // the response, and any text nodes before it are skipped.
        Element document = (Element) answer.getSOAPBody().getFirstChild();
        assertEquals("SPMLv2Document", document.getLocalName());
        for (org.w3c.dom.Node child = document.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                return (Element) child;
            }
        }
        throw new AssertionError("Empty SPMLv2Document");
    }

    private static void givenUser(String id) {
        // Seeds the store directly through the dispatcher with the enabled user, first name John,
        // and the groups ADMIN and USERS, each with its expiration date.
        ServiceDispatcherFactory.getServiceDispatcher().executeBO("<F1-IDMUser><userId>" + id + "</userId>"
                + "<firstName>John</firstName><userEnable>ENBL</userEnable><Group><groupId>ADMIN</groupId>"
                + "<expirationDate>2030-01-01</expirationDate></Group><Group><groupId>USERS</groupId><expirationDate>2031-01-01</expirationDate></Group>"
                + "</F1-IDMUser>", "F1-IDMUser", BusinessObjectAction.ADD, null, true);
    }

    private static void assertSuccess(Element response) {
        // When the assertion fails, its message lists the response's error messages.
        assertEquals("success", response.getAttribute("status"),
                SpmlServletClient.errorMessages(response).toString());
    }

    @Test
    void addCreatesAnEnabledUserAsTheCaller() throws Exception {
        // Group values carry the group id and the expiration date joined by a comma; returnData
        // everything asks for the stored data back.
        Element response = send("<spml:addRequest " + NAMESPACES + " requestID='r1' targetID='users'"
                + " returnData='everything'><spml:data>"
                + "<dsml:attr name='objectclass'><dsml:value>User</dsml:value></dsml:attr>"
                + "<dsml:attr name='userId'><dsml:value>JSMITH</dsml:value></dsml:attr>"
                + "<dsml:attr name='firstName'><dsml:value>John</dsml:value></dsml:attr>"
                + "<dsml:attr name='Group'><dsml:value>ADMIN,2030-01-01</dsml:value><dsml:value>USERS,2031-01-01</dsml:value>"
                + "</dsml:attr></spml:data></spml:addRequest>");

        assertEquals("addResponse", response.getLocalName());
        assertSuccess(response);
        assertEquals("r1", response.getAttribute("requestID"));
        Element psoID = (Element) response.getElementsByTagNameNS(SpmlServletClient.SPML_NS, "psoID").item(0);
        // The identifier of the new object is its user id.
        assertEquals("JSMITH", psoID.getAttribute("ID"));
        assertEquals(List.of("John"), SpmlServletClient.values(response, "firstName"));
        assertEquals(List.of("ADMIN,2030-01-01", "USERS,2031-01-01"), SpmlServletClient.values(response, "Group"));
        // The request gave no enable flag, yet the stored user is enabled.
        assertEquals("ENBL", InMemoryServiceDispatcher.USERS.get("JSMITH").elementText("userEnable"));
        // The dispatcher's last call ran as the caller SYSUSER in language ENG.
        assertEquals("SYSUSER", InMemoryServiceDispatcher.lastContext.getUserId());
        assertEquals("ENG", InMemoryServiceDispatcher.lastContext.getLanguageCode());
    }

    @Test
    void lookupReturnsTheUser() throws Exception {
        givenUser("JSMITH");

        // returnData='data' returns the attributes, with each group back in its id,date form.
        Element response = send("<spml:lookupRequest " + NAMESPACES + " returnData='data'>"
                + "<spml:psoID ID='JSMITH'/></spml:lookupRequest>");

        assertEquals("lookupResponse", response.getLocalName());
        assertSuccess(response);
        assertEquals(List.of("John"), SpmlServletClient.values(response, "firstName"));
        assertEquals(List.of("ADMIN,2030-01-01", "USERS,2031-01-01"), SpmlServletClient.values(response, "Group"));
    }

    @Test
    void modifyAppliesModificationsAndData() throws Exception {
        givenUser("JSMITH");

        // A replace modification changes firstName to Jack. A delete modification given as data
        // removes the group whose id is ADMIN, with nothing after the comma.
        Element response = send("<spml:modifyRequest " + NAMESPACES + " returnData='everything'>"
                + "<spml:psoID ID='JSMITH'/><spml:modification modificationMode='replace'>"
                + "<dsml:modification name='firstName' operation='replace'><dsml:value>Jack</dsml:value>"
                + "</dsml:modification></spml:modification><spml:modification modificationMode='delete'>"
                + "<spml:data><dsml:attr name='Group'><dsml:value>ADMIN,</dsml:value></dsml:attr></spml:data>"
                + "</spml:modification></spml:modifyRequest>");

        assertEquals("modifyResponse", response.getLocalName());
        assertSuccess(response);
        assertEquals(List.of("Jack"), SpmlServletClient.values(response, "firstName"));
        // Only the USERS group remains.
        assertEquals(List.of("USERS,2031-01-01"), SpmlServletClient.values(response, "Group"));
    }

    @Test
    void deleteRemovesTheUser() throws Exception {
        givenUser("JSMITH");

        Element response = send("<spml:deleteRequest " + NAMESPACES + "><spml:psoID ID='JSMITH'/></spml:deleteRequest>");

        assertEquals("deleteResponse", response.getLocalName());
        assertSuccess(response);
        assertFalse(InMemoryServiceDispatcher.USERS.containsKey("JSMITH"));
    }

    @Test
    void suspendAndResumeSetTheEnableFlagThatActiveReads() throws Exception {
        givenUser("JSMITH");

        // Suspend stores the disable flag DSBL, which activeRequest then reports as active false.
        assertSuccess(send("<spmlsuspend:suspendRequest " + NAMESPACES + "><spmlsuspend:psoID ID='JSMITH'/>"
                + "</spmlsuspend:suspendRequest>"));
        assertEquals("DSBL", InMemoryServiceDispatcher.USERS.get("JSMITH").elementText("userEnable"));
        Element active = send("<spmlsuspend:activeRequest " + NAMESPACES + "><spmlsuspend:psoID ID='JSMITH'/>"
                + "</spmlsuspend:activeRequest>");
        assertSuccess(active);
        assertEquals("false", active.getAttribute("active"));

        // Resume turns the flag back, and active reads true.
        assertSuccess(send("<spmlsuspend:resumeRequest " + NAMESPACES + "><spmlsuspend:psoID ID='JSMITH'/>"
                + "</spmlsuspend:resumeRequest>"));
        active = send("<spmlsuspend:activeRequest " + NAMESPACES + "><spmlsuspend:psoID ID='JSMITH'/>"
                + "</spmlsuspend:activeRequest>");
        assertEquals("true", active.getAttribute("active"));
    }

    @Test
    void anUnknownUserIsNoSuchIdentifierAndAKnownOneCannotBeAddedAgain() throws Exception {
        givenUser("JSMITH");

        // Lookup, delete and suspend of an unknown id each fail with noSuchIdentifier; the local
        // name in the assertion message tells which request failed.
        for (String request : new String[] {
            "<spml:lookupRequest " + NAMESPACES + "><spml:psoID ID='NOBODY'/></spml:lookupRequest>",
            "<spml:deleteRequest " + NAMESPACES + "><spml:psoID ID='NOBODY'/></spml:deleteRequest>",
            "<spmlsuspend:suspendRequest " + NAMESPACES + "><spmlsuspend:psoID ID='NOBODY'/>"
                    + "</spmlsuspend:suspendRequest>"}) {
            Element response = send(request);
            assertEquals("failure", response.getAttribute("status"), response.getLocalName());
            assertEquals("noSuchIdentifier", response.getAttribute("error"), response.getLocalName());
        }

        // Adding a user id that is already in the store fails with alreadyExists.
        Element response = send("<spml:addRequest " + NAMESPACES + "><spml:data>"
                + "<dsml:attr name='objectclass'><dsml:value>User</dsml:value></dsml:attr>"
                + "<dsml:attr name='userId'><dsml:value>JSMITH</dsml:value></dsml:attr></spml:data></spml:addRequest>");
        assertEquals("alreadyExists", response.getAttribute("error"));
    }

    @Test
    void aRequestForAnUnknownObjectOrOperationFails() throws Exception {
        // An objectclass other than User is a malformedRequest.
        Element widget = send("<spml:addRequest " + NAMESPACES + "><spml:data>"
                + "<dsml:attr name='objectclass'><dsml:value>Widget</dsml:value></dsml:attr>"
                + "<dsml:attr name='userId'><dsml:value>W1</dsml:value></dsml:attr></spml:data></spml:addRequest>");
        assertEquals("failure", widget.getAttribute("status"));
        assertEquals("malformedRequest", widget.getAttribute("error"));

        // A search gets back the generic response element with unsupportedOperation.
        Element search = send("<spml:searchRequest " + NAMESPACES + "/>");
        assertEquals("response", search.getLocalName());
        assertEquals("unsupportedOperation", search.getAttribute("error"));
        // Neither request stored anything.
        assertTrue(InMemoryServiceDispatcher.USERS.isEmpty());
    }
}
