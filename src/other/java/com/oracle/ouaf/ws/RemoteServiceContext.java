/*
 * Builds the identity and settings for one incoming web service call. The constructor takes the
 * caller's addresses and authenticated principal from the servlet request and tags the log4j
 * diagnostic context. inspectSoapHeader then reads debug, trace, language and effective user from
 * the SOAP header, replacing the principal name with a mapped internal user id.
 * createRequestContext turns these fields into a RequestContext. inspectSoapHeader has to run
 * first, or userId stays the raw principal name and header settings are ignored.
 */
package com.oracle.ouaf.ws;

import com.oracle.ouaf.ws.soap11.SOAPHeaderParser;
import com.norritec.base.api.service.RequestContext;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.security.Principal;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

import javax.security.auth.login.CredentialException;
import javax.servlet.http.HttpServletRequest;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.WebServiceContext;
import javax.xml.ws.handler.MessageContext;

import org.apache.log4j.MDC;

public class RemoteServiceContext {
    private static final Logger logger = LoggerFactory.getLogger(RemoteServiceContext.class);
    private static final String REQUEST_HEADER_OUAF_ADDITIONAL_IP_INFO = "X-OUAF-ADDITIONAL-IP-INFO";
    private static final String WEBSERVICE_CLIENT_INFO = "WEBSERVICE";
    /**
     * Shared by all instances, and each constructor call takes the next value. Successive requests
     * therefore get remoteRequestId values ID-0, ID-1, ID-2 and so on.
     */
    private static final AtomicLong NEXT_REMOTE_REQUEST_ID = new AtomicLong(0L);
    private static final int ID_LENGTH = 6;
    private static final Random RANDOM = new Random();
    /**
     * Made once when the class loads and used as the prefix of every remoteRequestId.
     */
    private static final String ID = createID();
    private String userId;
    private String language;
    private boolean debug;
    private boolean trace;
    private String service;
    private String remoteAddress;
    private String additionalAddresses;
    
    public RemoteServiceContext (WebServiceContext wsContext) {
        MessageContext mc = wsContext.getMessageContext();
        HttpServletRequest request = (HttpServletRequest) mc.get(MessageContext.SERVLET_REQUEST);
        // The header may be absent, leaving null. The diagnostic context then falls back to the
        // socket's remote address.
        this.additionalAddresses = request.getHeader(REQUEST_HEADER_OUAF_ADDITIONAL_IP_INFO);
        this.remoteAddress = request.getRemoteAddr();
        
        Principal principal = wsContext.getUserPrincipal();
        // A request without an authenticated principal is rejected here, before userId or any
        // diagnostic values are set.
        if(principal == null){
            throw LoggedException.raised(logger, "The IWS request has been rejected. WebServiceContext's User Principal is null, which indicates"
                    + " that the sender has not been authenticated.");
        }
        this.userId = principal.getName();
        
        // log4j MDC values belong to the current thread, so later log lines on this thread carry
        // the user, address and request id.
        MDC.put("remoteUserId", userId);
        MDC.put("remoteIPAddress", additionalAddresses != null ? additionalAddresses : remoteAddress);
        MDC.put("remoteRequestId", ID + '-' + NEXT_REMOTE_REQUEST_ID.getAndIncrement());
    }

    private void setDebug(SOAPMessage message) throws SOAPException {
        debug = SOAPHeaderParser.isDebug(message);
    }

    private void setTrace(SOAPMessage message) throws SOAPException {
        trace = SOAPHeaderParser.isTrace(message);
    }

    private void setLanguage(SOAPMessage message) throws SOAPException {
        language = SOAPHeaderParser.getLanguage(message);
    }

    private void setUser(SOAPMessage message) throws SOAPException, CredentialException {
        // Resolution order: an explicit effectiveUserId wins. Otherwise an effectiveUser name is
        // mapped through UserDefinitionRepository and fails if it is unknown. Any effective user
        // requires the authenticated caller to be a superuser. With neither header set, the
        // principal name itself is mapped as an external id. For example, principal alice with no
        // headers becomes getUserId("alice"), and a null result throws.
        String effectiveUserId = SOAPHeaderParser.getEffectiveUserId(message);
        if (effectiveUserId == null) {
            String effectiveUser = SOAPHeaderParser.getEffectiveUser(message);
            if (effectiveUser != null) {
                effectiveUserId = UserDefinitionRepository.getUserId(effectiveUser);
                if (effectiveUserId == null) {
                    throw new CredentialException("User " + effectiveUser + " is not authorized");
                }
            }
        }
        if (effectiveUserId != null && !RemoteService.isSuperuser(userId)) {
            throw new CredentialException(
                    "User " + userId + " is not authorized to set effectiveUser/effectiveUserId");
        }
        if (effectiveUserId == null) {
            effectiveUserId = UserDefinitionRepository.getUserId(userId);
        }
        if (effectiveUserId == null) {
            throw new CredentialException("User " + userId + " is not authorized");
        }
        userId = effectiveUserId;
    }

    /**
     * setUser runs last, so a header parse failure in an earlier step stops the call before any
     * user mapping or service lookup.
     */
    public void inspectSoapHeader(SOAPMessage message) throws SOAPException, CredentialException {
        setDebug(message);
        setTrace(message);
        setLanguage(message);
        setUser(message);
    }

    private String getLanguage() {
        // The profile language lookup uses the current userId, so it expects the mapped internal
        // id that setUser produces.
        if (this.language == null) {
            this.language = UserDefinitionRepository.getUserLanguage(getUser());
        }
        if(  this.language == null) {//  No language detected in either the SOAP header or the user information.
          ServerMessage sm = new ServerMessage();
          sm.setMessageText("User '" + this.userId + "' does not have valid language code set");
          throw new ApplicationError(sm);
        }
        return this.language;
    }

    private String getUser() {
        return userId;
    }

    public RequestContext createRequestContext() {
        RequestContext requestContext = new RequestContext();
        requestContext.setLanguageCode(getLanguage());
        requestContext.setUserId(userId);
        requestContext.ignoreWarnings(true);
        requestContext.setRequestingIPAddress(remoteAddress);
        requestContext.setAdditionalIPAddresses(additionalAddresses);
        requestContext.setVariable("clientInfo", WEBSERVICE_CLIENT_INFO);
        requestContext.setVariable("programName", service);
        // Only the debug header turns on full tracing here. The trace flag is merely exposed
        // through isTrace.
        if (debug) {
            requestContext.traceAll();
        }
        // Runs after every field is set, so the diagnostic context reflects the final user,
        // language and addresses.
        requestContext.populateDiagnosticContext();

        return requestContext;
    }

    private static String createID() {
        // The decimal form of a random long can be negative and is usually much longer than six
        // characters. It is passed to leftPadWithZeros with ID_LENGTH.
        String randomString = Long.toString(RANDOM.nextLong());
        return StringUtilities.leftPadWithZeros(randomString, ID_LENGTH);
    }

    public boolean isTrace() {
        return trace;
    }

    /**
     * Becomes the programName variable in createRequestContext. If it is not set before that call,
     * the variable is null.
     */
    public void setService(String service) {
        this.service = service;
    }

}
