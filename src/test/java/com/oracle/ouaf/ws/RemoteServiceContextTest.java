/*
 * Exercises RemoteServiceContext, which takes the caller from a JAX-RS SecurityContext and
 * resolves it to a user id. It records that user and a per-request id in the log4j ThreadContext,
 * and builds the RequestContext that service calls run under. inspectSoapHeader then reads the
 * framework's header fields to change the language, debug, trace, service request info or
 * effective user. Each test ends with clear, which removes the ThreadContext keys that the
 * constructor set. The web services context is set once for the class, and the in-memory service
 * dispatcher is reinstalled before every test.
 */
package com.oracle.ouaf.ws;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.api.service.RequestContext;
import com.norritec.serviceclient.InMemoryServiceDispatcher;
import com.norritec.shared.common.ApplicationError;
import com.oracle.ouaf.ws.context.WSApplicationContext;
import com.oracle.ouaf.ws.context.WSContextHolder;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.Principal;

import javax.ws.rs.core.SecurityContext;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPMessage;

import org.apache.logging.log4j.ThreadContext;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Who an inbound call runs as, and in which language and mode: the caller's principal, resolved
 * to a user id through the users' security profiles, and the framework's SOAP header fields.
 */
class RemoteServiceContextTest {

    @BeforeAll
    static void startWebServices() {
        // The contexts built below need a default application context in WSContextHolder; setting
        // it once serves every test.
        WSContextHolder.setDefaultContext(WSApplicationContext.getContext());
    }

    @BeforeEach
    void services() {
        // Reinstalling the in-memory dispatcher before each test gives every test the same
        // starting services.
        InMemoryServiceDispatcher.install();
    }

    /** A REST caller authenticated as the user given, or not at all when null. */
    private static SecurityContext caller(String user) {
        return new SecurityContext() {
            public Principal getUserPrincipal() {
                // A null user gives no principal at all, which is how an unauthenticated call
                // reaches the context.
                return user == null ? null : () -> user;
            }

            public boolean isUserInRole(String role) {
                return false;
            }

            public boolean isSecure() {
                return true;
            }

            public String getAuthenticationScheme() {
                return BASIC_AUTH;
            }
        };
    }

    /** A SOAP request with the given framework header fields (prefix o). */
    private static SOAPMessage soap(String headerFields) throws Exception {
        String envelope = "<S:Envelope xmlns:S='http://schemas.xmlsoap.org/soap/envelope/'"
                + " xmlns:o='http://ouaf.oracle.com/'><S:Header>" + headerFields
                + "</S:Header><S:Body><Account/></S:Body></S:Envelope>";
        // Null MIME headers are passed, so the message is read from the envelope bytes alone.
        return MessageFactory.newInstance().createMessage(null,
                new ByteArrayInputStream(envelope.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    void unauthenticatedCallerIsRejectedUnlessAnonymousIsAllowed() {
        // The one-argument constructor refuses a missing principal with an ApplicationError whose
        // message says the user has not been authenticated.
        ApplicationError rejected = assertThrows(ApplicationError.class,
                () -> new RemoteServiceContext(caller(null)));
        assertTrue(rejected.getMessage().contains("not been authenticated"), rejected.getMessage());

        // Passing true allows the anonymous call: the log key remoteUserId becomes <anonymous> and
        // initializeUser yields no user id.
        RemoteServiceContext anonymous = new RemoteServiceContext(caller(null), true);
        assertEquals("<anonymous>", ThreadContext.get("remoteUserId"));
        assertNull(anonymous.initializeUser());
        anonymous.clear();
    }

    @Test
    void callerRunsAsItsOwnUserInItsProfileLanguage() throws Exception {
        RemoteServiceContext context = new RemoteServiceContext(caller("CLERK"));
        context.setService("CM-Account");
        // An empty header leaves every default in place.
        context.inspectSoapHeader(soap(""));

        RequestContext request = context.getRequestContext();
        // The defaults are the caller's own id, language ENG, the service name as programName,
        // WEBSERVICE as clientInfo and xsd as the REST date time format; debug and trace stay off.
        assertEquals("CLERK", request.getUserId());
        assertEquals("ENG", request.getLanguageCode());
        assertEquals("CM-Account", request.getVariable("programName"));
        assertEquals("WEBSERVICE", request.getVariable("clientInfo"));
        assertEquals("xsd", request.getVariable("RestDateTimeFormat"));
        assertFalse(context.isDebug());
        assertFalse(context.isTrace());
        context.clear();
    }

    @Test
    void headerFieldsSetLanguageDebugAndTrace() throws Exception {
        RemoteServiceContext context = new RemoteServiceContext(caller("CLERK"));
        // Debug is given as yes and Trace as YES, and both turn on, so case does not matter.
        // srInfo is passed on to the request context unchanged.
        context.inspectSoapHeader(soap("<o:language>FRA</o:language><o:Debug>yes</o:Debug>"
                + "<o:Trace>YES</o:Trace><o:srInfo>SR-42</o:srInfo>"));

        RequestContext request = context.getRequestContext();
        assertEquals("FRA", request.getLanguageCode());
        assertEquals("SR-42", request.getSRInfo());
        assertTrue(context.isDebug());
        assertTrue(context.isTrace());
        context.clear();
    }

    @Test
    void onlyASuperuserMayRunAsAnotherUser() throws Exception {
        RemoteServiceContext clerk = new RemoteServiceContext(caller("CLERK"));
        // CLERK is not in the superuser set, so asking for another effective user fails inside
        // inspectSoapHeader, even though construction succeeded.
        ApplicationError refused = assertThrows(ApplicationError.class,
                () -> clerk.inspectSoapHeader(soap("<o:effectiveUserId>MANAGER</o:effectiveUserId>")));
        assertTrue(refused.getMessage().contains("User CLERK is not authorized"), refused.getMessage());
        clerk.clear();

        // The superuser set is shared static state; the finally block removes BATCHADM again so
        // that other tests do not see it as a superuser.
        RemoteService.getSuperusers().add("BATCHADM");
        try {
            RemoteServiceContext byName = new RemoteServiceContext(caller("BATCHADM"));
            // effectiveUser gives a user name, which the context resolves to a user id, here
            // MANAGER.
            byName.inspectSoapHeader(soap("<o:effectiveUser>MANAGER</o:effectiveUser>"));
            assertEquals("MANAGER", byName.getRequestContext().getUserId());
            byName.clear();

            // An effective user id is taken as given and wins over an effective user name.
            RemoteServiceContext byId = new RemoteServiceContext(caller("BATCHADM"));
            byId.inspectSoapHeader(soap("<o:effectiveUser>MANAGER</o:effectiveUser>"
                    + "<o:effectiveUserId>AUDITOR</o:effectiveUserId>"));
            assertEquals("AUDITOR", byId.getRequestContext().getUserId());
            byId.clear();
        } finally {
            RemoteService.getSuperusers().remove("BATCHADM");
        }
    }

    @Test
    void eachRequestGetsItsOwnIdAndClearRemovesTheLogKeys() {
        // Each constructor makes a new request id and overwrites the ThreadContext keys, so after
        // the second one the log holds the second id.
        RemoteServiceContext first = new RemoteServiceContext(caller("CLERK"));
        String firstId = first.getRemoteRequestId();
        RemoteServiceContext second = new RemoteServiceContext(caller("CLERK"));
        assertNotNull(firstId);
        assertNotEquals(firstId, second.getRemoteRequestId());
        assertEquals(second.getRemoteRequestId(), ThreadContext.get("remoteRequestId"));
        assertEquals("CLERK", ThreadContext.get("remoteUserId"));

        // clear removes both keys from the ThreadContext.
        second.clear();
        assertNull(ThreadContext.get("remoteRequestId"));
        assertNull(ThreadContext.get("remoteUserId"));
    }
}
