/*
 * Runs the SPML servlet declared in web.xml inside this process through SpmlServletClient. Its
 * JNDI lookup of the XAI server URL is answered by the Naming factory, and the XAI server itself
 * is a local HTTP server. The server, the factory property and the client are set up once for the
 * class. Before each test InMemoryServiceDispatcher.install() runs, so the users a test adds with
 * givenUser are the ones its requests see. Tests check the SPML status, error and returned values,
 * and where needed read the stored page from PAGES or the caller and language from lastContext.
 */
package com.norritec.spml;

import static com.norritec.spml.SpmlServletClient.NAMESPACES;
import static com.norritec.spml.SpmlServletClient.errorMessages;
import static com.norritec.spml.SpmlServletClient.spmlResponse;
import static com.norritec.spml.SpmlServletClient.values;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.PageBody;
import com.norritec.serviceclient.InMemoryServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;
import javax.naming.spi.InitialContextFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

/**
 * The rules of StoreExecutor and User behind /spml (the job itself runs in SpmlWebApplicationTest),
 * with the servlet of web.xml on an in-memory user page service and a test XAI server.
 */
public class StoreExecutorTest {

    /**
     * Namespace of the OIMUser and language header elements and of the processRequest wrapper in
     * every envelope.
     */
    private static final String OIM_NS = "http://xmlns.oracle.com/OIM/provisioning";

    private static HttpServer xaiServer;
    /**
     * Read by Naming's context each time it is asked for the lookup, so it is set before the
     * client and servlet are created.
     */
    private static String xaiUrl;
    /**
     * The initial context factory property as it was before this class ran; stopServer puts it
     * back, or clears it if it was unset.
     */
    private static String previousFactory;
    private static SpmlServletClient client;

    /**
     * The naming of the web application: its env-entry ClassicServerURL names the test's XAI server.
     */
    public static class Naming implements InitialContextFactory {
        @Override
        public Context getInitialContext(Hashtable<?, ?> environment) {
            // Every Context method returns null except a lookup of exactly
            // java:comp/env/ClassicServerURL, which returns the current xaiUrl.
            return (Context) Proxy.newProxyInstance(Naming.class.getClassLoader(), new Class<?>[] {Context.class},
                    (proxy, method, args) -> "lookup".equals(method.getName())
                            && "java:comp/env/ClassicServerURL".equals(args[0]) ? xaiUrl : null);
        }
    }

    @BeforeAll
    static void startServer() throws Exception {
        // The XAI server answers a Ping of SYSUSER or JDOE with password "secret", and faults any other.
        xaiServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The two Authorization headers the server accepts are HTTP Basic encodings of
        // user:password for the two known users.
        List<String> accepted = List.of("Basic " + Base64.getEncoder().encodeToString("SYSUSER:secret".getBytes()),
                "Basic " + Base64.getEncoder().encodeToString("JDOE:secret".getBytes()));
        // Every answer has status 200; a refused caller is recognised only by the SOAP Fault
        // element in the body.
        xaiServer.createContext("/xaiserver", exchange -> {
            String body = accepted.contains(exchange.getRequestHeaders().getFirst("Authorization"))
                    ? "<SOAP-ENV:Envelope><SOAP-ENV:Body><ServerCommand/></SOAP-ENV:Body></SOAP-ENV:Envelope>"
                    : "<SOAP-ENV:Envelope><SOAP-ENV:Body><SOAP-ENV:Fault/></SOAP-ENV:Body></SOAP-ENV:Envelope>";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The content length is the byte count of the UTF-8 body, not the number of characters
            // in the string.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        xaiServer.start();
        xaiUrl = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
                + xaiServer.getAddress().getPort() + "/xaiserver";
        previousFactory = System.getProperty(Context.INITIAL_CONTEXT_FACTORY);
        // Set before the client is created, so any InitialContext the servlet opens resolves
        // through Naming.
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, Naming.class.getName());
        client = new SpmlServletClient("SPML");
    }

    @AfterAll
    static void stopServer() {
        xaiServer.stop(0);
        // Restores the factory property exactly as it was, so later test classes are not left
        // using Naming.
        if (previousFactory == null) {
            System.clearProperty(Context.INITIAL_CONTEXT_FACTORY);
        } else {
            System.setProperty(Context.INITIAL_CONTEXT_FACTORY, previousFactory);
        }
    }

    @BeforeEach
    void emptyTheServices() {
        InMemoryServiceDispatcher.install();
    }

    /**
     * The header always names the first accepted user. A test that needs another caller or
     * language replaces that text in the returned string.
     */
    private static String soap(String password, String request) {
        return "<SOAP-ENV:Envelope xmlns:SOAP-ENV='http://schemas.xmlsoap.org/soap/envelope/'>"
                + "<SOAP-ENV:Header><p:OIMUser xmlns:p='" + OIM_NS + "'><p:OIMUserId>SYSUSER</p:OIMUserId>"
                + "<p:OIMUserPassword>" + password + "</p:OIMUserPassword></p:OIMUser>"
                + "<p:language xmlns:p='" + OIM_NS + "'>en</p:language></SOAP-ENV:Header>"
                + "<SOAP-ENV:Body><processRequest xmlns='" + OIM_NS + "'><sOAPElement>" + request
                + "</sOAPElement></processRequest></SOAP-ENV:Body></SOAP-ENV:Envelope>";
    }

    private static Element send(String request, String responseName) throws Exception {
        return spmlResponse(client.post(soap("secret", request)), responseName);
    }

    /** Adds a user through the page service, with its groups. */
    private static void givenUser(String id, String firstName, String... groups) {
        PageBody page = new PageBody();
        page.put("USER_ID", id);
        page.put("FIRST_NAME", firstName);
        page.put("LAST_NAME", "Smith");
        // The group list is created even when no groups are given, so every page carries
        // USER_USR_GRP.
        page.newList("USER_USR_GRP");
        for (String group : groups) {
            ListBody row = new ListBody();
            row.put("USR_GRP_ID", group);
            // Every group gets the same expiry date, which appears after the comma in a returned
            // Group value, for example USERS,2030-01-01.
            row.put("EXPIRATION_DT", "2030-01-01");
            row.prepareToAdd();
            page.getList("USER_USR_GRP").add(row);
        }
        // The page is stored through the dispatcher installed for this test, where PAGES can read
        // it back by user id.
        ServiceDispatcherFactory.getServiceDispatcher().add("CILTUSEP", page, null);
    }

    @Test
    void deleteOfAValueRemovesTheEntryOfAMultivaluedAttributeAndEmptiesASingleOne() throws Exception {
        givenUser("JSMITH", "John", "ADMIN", "USERS");

        // One request holds two modifications: Group is multivalued and loses one entry, while
        // lastName has a single value.
        Element response = send("<modifyRequest " + NAMESPACES + " returnData='data'>"
                + "<psoID ID='User:JSMITH' targetID='users'/>"
                + "<modification><dsml:modification name='Group' operation='delete'><dsml:value>ADMIN</dsml:value>"
                + "</dsml:modification></modification>"
                + "<modification><dsml:modification name='lastName' operation='delete'><dsml:value>Smith</dsml:value>"
                + "</dsml:modification></modification></modifyRequest>", "modifyResponse");

        assertEquals("success", response.getAttribute("status"), errorMessages(response).toString());
        // Deleting ADMIN removes that group's row and leaves USERS with its date.
        assertEquals(List.of("USERS,2030-01-01"), values(response, "Group"));
        // Deleting the single lastName value leaves an empty string in LAST_NAME instead of
        // removing the field.
        assertEquals("", InMemoryServiceDispatcher.PAGES.get("JSMITH").getString("LAST_NAME"));
    }

    @Test
    void aValueChangesOrDeletesTheRowOfItsKeyAsTheDatabasePadsIt() throws Exception {
        // Groups are stored padded with blanks to eight characters, while the SPML values below
        // use the unpadded key.
        givenUser("JSMITH", "John", "ADMIN   ", "USERS   ");

        Element response = send("<modifyRequest " + NAMESPACES + " returnData='data'>"
                + "<psoID ID='User:JSMITH' targetID='users'/>"
                + "<modification><dsml:modification name='Group' operation='replace'><dsml:value>USERS,2031-01-01"
                + "</dsml:value></dsml:modification></modification></modifyRequest>", "modifyResponse");
        // The replace of USERS,2031-01-01 updates the date of the padded USERS row instead of
        // adding a row, and the returned key keeps its padding.
        assertEquals(List.of("ADMIN   ,2030-01-01", "USERS   ,2031-01-01"), values(response, "Group"));

        response = send("<modifyRequest " + NAMESPACES + " returnData='data'>"
                + "<psoID ID='User:JSMITH' targetID='users'/>"
                + "<modification><dsml:modification name='Group' operation='delete'><dsml:value>ADMIN</dsml:value>"
                + "</dsml:modification></modification></modifyRequest>", "modifyResponse");
        // Deleting ADMIN matches the padded ADMIN row, so only USERS is left.
        assertEquals(List.of("USERS   ,2031-01-01"), values(response, "Group"));
    }

    @Test
    void anUnknownUserIsNoSuchIdentifierAndAKnownOneCannotBeAddedAgain() throws Exception {
        givenUser("JSMITH", "John");

        // Lookup, modify and delete of an id with no page must each fail with noSuchIdentifier.
        for (String request : new String[] {
            "<lookupRequest " + NAMESPACES + "><psoID ID='User:NOBODY' targetID='users'/></lookupRequest>",
            "<modifyRequest " + NAMESPACES + "><psoID ID='User:NOBODY' targetID='users'/><modification>"
                    + "<dsml:modification name='firstName' operation='replace'><dsml:value>X</dsml:value>"
                    + "</dsml:modification></modification></modifyRequest>",
            "<deleteRequest " + NAMESPACES + "><psoID ID='User:NOBODY' targetID='users'/></deleteRequest>"}) {
            // The response name comes from the request element: for "<lookupRequest", substring(1,
            // index of "Request") gives lookup, so lookupResponse is expected.
            String name = request.substring(1, request.indexOf("Request")) + "Response";
            Element response = send(request, name);
            assertEquals("failure", response.getAttribute("status"), name);
            assertEquals("noSuchIdentifier", response.getAttribute("error"), name);
        }

        // Adding the existing user's id in lower case is reported as alreadyExists, and the stored
        // first name stays unchanged.
        Element response = send("<addRequest " + NAMESPACES + "><data>"
                + "<dsml:attr name='objectclass'><dsml:value>User</dsml:value></dsml:attr>"
                + "<dsml:attr name='userId'><dsml:value>jsmith</dsml:value></dsml:attr></data></addRequest>",
                "addResponse");
        assertEquals("alreadyExists", response.getAttribute("error"));
        assertEquals("John", InMemoryServiceDispatcher.PAGES.get("JSMITH").getString("FIRST_NAME"));
    }

    @Test
    void eachRequestRunsAsItsOwnCallerInItsLanguage() throws Exception {
        givenUser("JSMITH", "John");
        String lookup = "<lookupRequest " + NAMESPACES + "><psoID ID='User:JSMITH' targetID='users'/></lookupRequest>";

        send(lookup, "lookupResponse");
        // Each request runs in its own call context; lastContext holds the one from the most
        // recent service call.
        assertEquals("SYSUSER", InMemoryServiceDispatcher.lastContext.getUserId());
        // The same lookup is sent as the other accepted user with language fr. The context then
        // shows that user and the language code FRA.
        spmlResponse(client.post(soap("secret", lookup).replace("SYSUSER", "JDOE").replace(">en<", ">fr<")),
                "lookupResponse");
        assertEquals("JDOE", InMemoryServiceDispatcher.lastContext.getUserId());
        assertEquals("FRA", InMemoryServiceDispatcher.lastContext.getLanguageCode());
    }

    @Test
    void aRequestForAnUnknownObjectIsMalformed() throws Exception {
        // An unknown objectclass is rejected whether it appears in a psoID prefix or in the add
        // data.
        Element lookup = send("<lookupRequest " + NAMESPACES + "><psoID ID='Widget:1' targetID='users'/>"
                + "</lookupRequest>", "lookupResponse");
        Element add = send("<addRequest " + NAMESPACES + "><data>"
                + "<dsml:attr name='objectclass'><dsml:value>Widget</dsml:value></dsml:attr></data></addRequest>",
                "addResponse");

        for (Element response : new Element[] {lookup, add}) {
            assertEquals("failure", response.getAttribute("status"));
            assertEquals("malformedRequest", response.getAttribute("error"));
            assertTrue(errorMessages(response).get(0).startsWith("Unsupported objectclass"));
        }
        // Neither request stored a page.
        assertTrue(InMemoryServiceDispatcher.PAGES.isEmpty());
    }

}
