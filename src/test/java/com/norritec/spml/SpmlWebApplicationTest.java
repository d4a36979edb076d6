/*
 * Drives SPML requests end to end against a deployed web application. It is started once for the
 * class, with its database filled from an SQL script and with settings that name a freshly written
 * system key store. Each request travels as a SOAP envelope whose header carries the deployment's
 * user, a password and the language en, posted over the application's HTTP session to /spml. The
 * SPML response element named by the test is then picked out of the parsed answer. All tests share
 * this one application, so a user added by one test is still there for any test that runs after
 * it.
 */
package com.norritec.spml;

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

import org.apache.catalina.deploy.NamingResourcesImpl;
import org.apache.tomcat.util.descriptor.web.ContextEnvironment;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * SPML requests to /spml of the started web application: SOAPDispatcher checks the caller of the
 * SOAP header with a Ping to the XAI server (the stand-in of the same application), StoreExecutor
 * carries the request out through the user search CILTUSES and page service CILTUSEP.
 */
class SpmlWebApplicationTest {

    private static final String OIM_NS = "http://xmlns.oracle.com/OIM/provisioning";

    /**
     * Started in start and closed in stop; every test in the class uses it.
     */
    private static DeployedWebApplication application;

    @TempDir
    static Path folder;

    @BeforeAll
    static void start() throws Exception {
        // systemKeyStore writes the key files into the temporary folder and returns the settings
        // lines naming them. These lines are applied together with the SQL rows before the
        // application starts.
        application = new DeployedWebApplication().sql("sql/spml-rows.sql").settings(systemKeyStore(folder)).start();
        // ClassicServerURL names the XAI server on the launcher's default port: this one's instead
        NamingResourcesImpl naming = application.context().getNamingResources();
        // The old entry is removed first so the new one can be added under the same name. The new
        // value points at the loopback address, this application's own port and its XAI server
        // path.
        naming.removeEnvironment("ClassicServerURL");
        ContextEnvironment url = new ContextEnvironment();
        url.setName("ClassicServerURL");
        url.setType(String.class.getName());
        url.setValue("http://127.0.0.1:" + application.port() + "/XAIApp/xaiserver");
        naming.addEnvironment(url);
    }

    @AfterAll
    static void stop() throws Exception {
        application.close();
    }

    /**
     * The password is a parameter so one test can send a wrong one. The request is inserted inside
     * sOAPElement without escaping, so it must itself be well-formed XML.
     */
    private static Document post(String password, String request) throws Exception {
        String message = "<SOAP-ENV:Envelope xmlns:SOAP-ENV='http://schemas.xmlsoap.org/soap/envelope/'>"
                + "<SOAP-ENV:Header><p:OIMUser xmlns:p='" + OIM_NS + "'><p:OIMUserId>" + DeployedWebApplication.USER
                + "</p:OIMUserId><p:OIMUserPassword>" + password + "</p:OIMUserPassword></p:OIMUser>"
                + "<p:language xmlns:p='" + OIM_NS + "'>en</p:language></SOAP-ENV:Header>"
                + "<SOAP-ENV:Body><processRequest xmlns='" + OIM_NS + "'><sOAPElement>" + request
                + "</sOAPElement></processRequest></SOAP-ENV:Body></SOAP-ENV:Envelope>";
        // The body of the HTTP answer is parsed as XML before the response element is looked up.
        return answer(application.session().post("/spml", "text/xml", message).body);
    }

    private static Element send(String request, String responseName) throws Exception {
        return spmlResponse(post(DeployedWebApplication.PASSWORD, request), responseName);
    }

    /**
     * Builds an addRequest for objectclass User with fixed last name, language, display profile
     * and to-do ages. The given id goes into both userId and externalUserId, and returnData
     * everything asks for the new object's data in the response.
     */
    private static String add(String userId, String firstName) {
        return "<addRequest " + NAMESPACES + " returnData='everything'><data>"
                + "<dsml:attr name='objectclass'><dsml:value>User</dsml:value></dsml:attr>"
                + "<dsml:attr name='userId'><dsml:value>" + userId + "</dsml:value></dsml:attr>"
                + "<dsml:attr name='externalUserId'><dsml:value>" + userId + "</dsml:value></dsml:attr>"
                + "<dsml:attr name='firstName'><dsml:value>" + firstName + "</dsml:value></dsml:attr>"
                + "<dsml:attr name='lastName'><dsml:value>Smith</dsml:value></dsml:attr>"
                + "<dsml:attr name='languageCd'><dsml:value>ENG</dsml:value></dsml:attr>"
                + "<dsml:attr name='displayProfile'><dsml:value>DEFAULT</dsml:value></dsml:attr>"
                + "<dsml:attr name='toDoEntriesAge1'><dsml:value>5</dsml:value></dsml:attr>"
                + "<dsml:attr name='toDoEntriesAge2'><dsml:value>10</dsml:value></dsml:attr></data></addRequest>";
    }

    @Test
    void usersAreAddedLookedUpChangedAndDeleted() throws Exception {
        // Ids are sent in lower case but looked up and modified below as User: plus the upper-case
        // id, so the test expects the add to store them upper-cased.
        Element added = send(add("jsmith", "John"), "addResponse");
        // The error messages serve as the failure text, so a failed add shows the reason.
        assertEquals("success", added.getAttribute("status"), errorMessages(added).toString());
        assertEquals(List.of("John"), values(added, "firstName"));
        assertEquals("success", send(add("mjones", "Mary"), "addResponse").getAttribute("status"));
        // the user search finds the first one
        assertEquals("alreadyExists", send(add("jsmith", "Jack"), "addResponse").getAttribute("error"));

        // A psoID is the objectclass, a colon and the user id, with the target users.
        Element lookup = send("<lookupRequest " + NAMESPACES + " returnData='data'>"
                + "<psoID ID='User:MJONES' targetID='users'/></lookupRequest>", "lookupResponse");
        assertEquals(List.of("Mary"), values(lookup, "firstName"));

        // Replaces firstName; returnData data makes the response carry the new value, which is
        // checked next.
        Element modified = send("<modifyRequest " + NAMESPACES + " returnData='data'>"
                + "<psoID ID='User:JSMITH' targetID='users'/><modification>"
                + "<dsml:modification name='firstName' operation='replace'><dsml:value>Jack</dsml:value>"
                + "</dsml:modification></modification></modifyRequest>", "modifyResponse");
        assertEquals("success", modified.getAttribute("status"), errorMessages(modified).toString());
        assertEquals(List.of("Jack"), values(modified, "firstName"));

        // Deletes the same user twice: the first delete succeeds, and the second reports
        // noSuchIdentifier.
        Element deleted = send("<deleteRequest " + NAMESPACES + "><psoID ID='User:MJONES' targetID='users'/>"
                + "</deleteRequest>", "deleteResponse");
        assertEquals("success", deleted.getAttribute("status"), errorMessages(deleted).toString());
        assertEquals("noSuchIdentifier", send("<deleteRequest " + NAMESPACES + "><psoID ID='User:MJONES' "
                + "targetID='users'/></deleteRequest>", "deleteResponse").getAttribute("error"));
    }

    @Test
    void anUnknownUserAnswersWithTheFrameworksMessage() throws Exception {
        // A lookup of an id with no row fails, and the first error message carries the framework's
        // own text for a missing record.
        Element lookup = send("<lookupRequest " + NAMESPACES + "><psoID ID='User:NOBODY' targetID='users'/>"
                + "</lookupRequest>", "lookupResponse");

        assertEquals("failure", lookup.getAttribute("status"));
        assertTrue(errorMessages(lookup).get(0).contains(
                "There is nothing on the database that corresponds to the value entered"), errorMessages(lookup).toString());
    }

    @Test
    void aWrongPasswordIsRefusedByTheXaiServer() throws Exception {
        // With a wrong password the request is refused before any SPML handling, so the test reads
        // the SOAP fault's faultstring instead of an SPML response.
        Document answer = post("wrong", add("wsmith", "Will"));

        // getElementsByTagName matches the literal name faultstring, with no namespace.
        assertEquals("Invalid credentials", answer.getElementsByTagName("faultstring").item(0).getTextContent());
    }
}
