/*
 * Checks the rules of the SPML v2 executors by posting through an SpmlServletClient made for
 * "SPML2". InMemoryServiceDispatcher is installed again before each test. Tests seed a user with
 * givenUser, send SOAP-wrapped requests, and read the status, error code, messages and returned
 * values of the named response element. The cases cover per-modification modes, unknown and
 * duplicate identifiers, and unknown object classes, attributes and operations.
 */
package com.norritec.idm.spml2.core;

import static com.norritec.spml.SpmlServletClient.NAMESPACES;
import static com.norritec.spml.SpmlServletClient.errorMessages;
import static com.norritec.spml.SpmlServletClient.spmlResponse;
import static com.norritec.spml.SpmlServletClient.values;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.api.businessObject.BusinessObjectAction;
import com.norritec.serviceclient.InMemoryServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.spml.SpmlServletClient;

import java.util.List;

import org.dom4j.Element;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The rules of the SPML v2 executors behind /spml2 (the job itself runs in Spml2WebApplicationTest),
 * with the servlet of web.xml on an in-memory business object F1-IDMUser.
 */
class RequestExecutorsTest {

    private static SpmlServletClient client;

    @BeforeAll
    static void startServlet() throws Exception {
        client = new SpmlServletClient("SPML2");
    }

    /**
     * Runs before each test and after startServlet, so each test's givenUser and requests use a
     * newly installed dispatcher.
     */
    @BeforeEach
    void emptyTheServices() {
        InMemoryServiceDispatcher.install();
    }

    /**
     * Written as org.w3c.dom.Element because the simple name Element means the imported dom4j type
     * in this file.
     */
    private static org.w3c.dom.Element send(String request, String responseName) throws Exception {
        return spmlResponse(client.post("<S:Envelope xmlns:S='http://schemas.xmlsoap.org/soap/envelope/'><S:Body>"
                + request + "</S:Body></S:Envelope>"), responseName);
    }

    /**
     * Adds the given user id with first name John and two groups, ADMIN with an expiration date
     * and USERS without, by running F1-IDMUser with the ADD action through the current dispatcher.
     */
    private static void givenUser(String id) {
        ServiceDispatcherFactory.getServiceDispatcher().executeBO("<F1-IDMUser><userId>" + id + "</userId>"
                + "<firstName>John</firstName><Group><groupId>ADMIN</groupId><expirationDate>2030-01-01"
                + "</expirationDate></Group><Group><groupId>USERS</groupId></Group></F1-IDMUser>", "F1-IDMUser",
                BusinessObjectAction.ADD, null, true);
    }

    @Test
    void modifyAppliesEachModificationInItsMode() throws Exception {
        givenUser("JSMITH");

        // the Group modification names no operation: it takes the mode of its SPML modification
        org.w3c.dom.Element response = send("<modifyRequest " + NAMESPACES + " returnData='everything'>"
                + "<psoID ID='JSMITH'/><modification>"
                + "<dsml:modification name='firstName' operation='replace'><dsml:value>Jack</dsml:value>"
                + "</dsml:modification></modification><modification modificationMode='delete'>"
                + "<dsml:modification name='Group'><dsml:value>ADMIN,</dsml:value></dsml:modification>"
                + "</modification></modifyRequest>", "modifyResponse");

        // returnData='everything' makes the response carry both attributes: the replace sets
        // firstName to Jack, and the delete-mode modification removes the ADMIN, value, leaving
        // only USERS, of the two groups.
        assertEquals("success", response.getAttribute("status"), errorMessages(response).toString());
        assertEquals(List.of("Jack"), values(response, "firstName"));
        assertEquals(List.of("USERS,"), values(response, "Group"));
    }

    @Test
    void anUnknownUserIsNoSuchIdentifierAndAKnownOneCannotBeAddedAgain() throws Exception {
        givenUser("JSMITH");

        // Each of lookup, modify and delete on the absent NOBODY must fail with noSuchIdentifier;
        // JSMITH exists so that the add at the end collides.
        for (String request : new String[] {
            "<lookupRequest " + NAMESPACES + "><psoID ID='NOBODY'/></lookupRequest>",
            "<modifyRequest " + NAMESPACES + "><psoID ID='NOBODY'/><modification>"
                    + "<dsml:modification name='firstName' operation='replace'><dsml:value>X</dsml:value>"
                    + "</dsml:modification></modification></modifyRequest>",
            "<deleteRequest " + NAMESPACES + "><psoID ID='NOBODY'/></deleteRequest>"}) {
            // For "<lookupRequest ...", indexOf("Request") is 7 and substring(1, 7) is "lookup",
            // which gives lookupResponse; the first "Request" lies in the tag name because
            // NAMESPACES follows it.
            String name = request.substring(1, request.indexOf("Request")) + "Response";
            org.w3c.dom.Element response = send(request, name);
            assertEquals("failure", response.getAttribute("status"), name);
            assertEquals("noSuchIdentifier", response.getAttribute("error"), name);
        }

        org.w3c.dom.Element response = send("<addRequest " + NAMESPACES + "><data>"
                + "<dsml:attr name='objectclass'><dsml:value>User</dsml:value></dsml:attr>"
                + "<dsml:attr name='userId'><dsml:value>JSMITH</dsml:value></dsml:attr></data></addRequest>",
                "addResponse");
        // Only the error code of the duplicate add is checked, not its status.
        assertEquals("alreadyExists", response.getAttribute("error"));
    }

    @Test
    void aRequestForAnUnknownObjectOrAttributeFails() throws Exception {
        org.w3c.dom.Element widget = send("<addRequest " + NAMESPACES + "><data>"
                + "<dsml:attr name='objectclass'><dsml:value>Widget</dsml:value></dsml:attr>"
                + "<dsml:attr name='userId'><dsml:value>W1</dsml:value></dsml:attr></data></addRequest>",
                "addResponse");
        // An objectclass of Widget fails as malformedRequest, while an unknown attribute on a
        // User, below, gives customError with a message that names it.
        assertEquals("failure", widget.getAttribute("status"));
        assertEquals("malformedRequest", widget.getAttribute("error"));

        org.w3c.dom.Element attribute = send("<addRequest " + NAMESPACES + "><data>"
                + "<dsml:attr name='objectclass'><dsml:value>User</dsml:value></dsml:attr>"
                + "<dsml:attr name='userId'><dsml:value>JSMITH</dsml:value></dsml:attr>"
                + "<dsml:attr name='shoeSize'><dsml:value>44</dsml:value></dsml:attr></data></addRequest>",
                "addResponse");
        assertEquals("customError", attribute.getAttribute("error"));
        assertTrue(errorMessages(attribute).get(0).contains("invalid attribute shoeSize"));

        // no executor serves a list targets request
        org.w3c.dom.Element list = send("<listTargetsRequest " + NAMESPACES + "/>", "response");
        // The listTargets answer is looked up under the element name response.
        assertEquals("unsupportedOperation", list.getAttribute("error"));
        // None of this test's requests, rejected adds included, may leave a user in the
        // dispatcher's USERS.
        assertTrue(InMemoryServiceDispatcher.USERS.isEmpty());
    }
}
