/*
 * Sends SPML v2 requests over HTTP to a started web application, built once for the class with the
 * rows of sql/idm-user-rows.sql and the settings from systemKeyStore. One logged-in session is
 * kept for all tests. Each request goes through send, which wraps it in a SOAP envelope, posts it
 * to /spml2 and returns the named response element. The first test depends on its own step order
 * (add, modify, lookup, delete), all on JSMITH.
 */
package com.norritec.idm.spml2;

import static com.norritec.spml.SpmlServletClient.NAMESPACES;
import static com.norritec.spml.SpmlServletClient.answer;
import static com.norritec.spml.SpmlServletClient.errorMessages;
import static com.norritec.spml.SpmlServletClient.spmlResponse;
import static com.norritec.spml.SpmlServletClient.systemKeyStore;
import static com.norritec.spml.SpmlServletClient.values;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.web.DeployedWebApplication;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;

/**
 * SPML v2 requests to /spml2 of the started web application, whose executors run business object
 * F1-IDMUser (rows sql/idm-user-rows.sql) as SYSUSER.
 */
class Spml2WebApplicationTest {

    private static DeployedWebApplication application;

    /**
     * The single session that start logs in; every request of every test goes through it.
     */
    private static DeployedWebApplication.Session session;

    /**
     * Static so that JUnit has created the folder before the static start method runs, and removes
     * it after all tests; its path is handed to systemKeyStore.
     */
    @TempDir
    static Path folder;

    @BeforeAll
    static void start() throws Exception {
        application = new DeployedWebApplication().sql("sql/idm-user-rows.sql").settings(systemKeyStore(folder)).start();
        session = application.login(DeployedWebApplication.USER, DeployedWebApplication.PASSWORD);
    }

    @AfterAll
    static void stop() throws Exception {
        application.close();
    }

    /**
     * The envelope namespace is SOAP 1.1; the reply body goes through answer, and then
     * spmlResponse is asked for the element named responseName, such as addResponse.
     */
    private static Element send(String request, String responseName) throws Exception {
        String answer = session.post("/spml2", "text/xml", "<S:Envelope xmlns:S='http://schemas.xmlsoap.org/soap/envelope/'>"
                + "<S:Body>" + request + "</S:Body></S:Envelope>").body;
        return spmlResponse(answer(answer), responseName);
    }

    @Test
    void aUserIsAddedLookedUpChangedAndDeleted() throws Exception {
        // returnData='data' asks for the object's data in the response, which is how userEnable, a
        // value never sent in the request, can be checked below.
        Element added = send("<addRequest " + NAMESPACES + " returnData='data'><data>"
                + "<dsml:attr name='objectclass'><dsml:value>User</dsml:value></dsml:attr>"
                + "<dsml:attr name='userId'><dsml:value>JSMITH</dsml:value></dsml:attr>"
                + "<dsml:attr name='externalUserId'><dsml:value>jsmith</dsml:value></dsml:attr>"
                + "<dsml:attr name='firstName'><dsml:value>John</dsml:value></dsml:attr>"
                + "<dsml:attr name='lastName'><dsml:value>Smith</dsml:value></dsml:attr>"
                + "<dsml:attr name='languageCd'><dsml:value>ENG</dsml:value></dsml:attr>"
                + "<dsml:attr name='displayProfile'><dsml:value>DEFAULT</dsml:value></dsml:attr>"
                + "<dsml:attr name='toDoEntriesAge1'><dsml:value>5</dsml:value></dsml:attr>"
                + "<dsml:attr name='toDoEntriesAge2'><dsml:value>10</dsml:value></dsml:attr></data></addRequest>",
                "addResponse");
        // The third argument is the failure message, so a failed add shows the response's error
        // messages.
        assertEquals("success", added.getAttribute("status"), errorMessages(added).toString());
        assertEquals(List.of("ENBL"), values(added, "userEnable"));

        Element modified = send("<modifyRequest " + NAMESPACES + " returnData='data'><psoID ID='JSMITH'/>"
                + "<modification><dsml:modification name='firstName' operation='replace'><dsml:value>Jack"
                + "</dsml:value></dsml:modification></modification></modifyRequest>", "modifyResponse");
        assertEquals("success", modified.getAttribute("status"), errorMessages(modified).toString());

        // A separate lookup, so Jack must have been stored by the modify and not merely echoed in
        // its response.
        Element lookup = send("<lookupRequest " + NAMESPACES + " returnData='data'><psoID ID='JSMITH'/>"
                + "</lookupRequest>", "lookupResponse");
        assertEquals(List.of("Jack"), values(lookup, "firstName"));

        Element deleted = send("<deleteRequest " + NAMESPACES + "><psoID ID='JSMITH'/></deleteRequest>",
                "deleteResponse");
        assertEquals("success", deleted.getAttribute("status"), errorMessages(deleted).toString());
    }

    @Test
    void anUnknownUserAnswersWithTheFrameworksMessage() throws Exception {
        Element lookup = send("<lookupRequest " + NAMESPACES + "><psoID ID='NOBODY'/></lookupRequest>",
                "lookupResponse");

        assertEquals("failure", lookup.getAttribute("status"));
        assertEquals("noSuchIdentifier", lookup.getAttribute("error"));
        // Only checks that the first message contains the framework's text, so more may surround
        // it; get(0) needs at least one message.
        assertTrue(errorMessages(lookup).get(0).contains(
                "There is nothing on the database that corresponds to the value entered"), errorMessages(lookup).toString());
    }
}
