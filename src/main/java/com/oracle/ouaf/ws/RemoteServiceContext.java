/*
 * Builds the caller context for one web service request: each constructor names or authenticates
 * the caller, stamps Log4j ThreadContext keys for logging and creates a fresh RequestContext. For
 * SOAP calls, inspectSoapHeader then reads debug, trace, language, user override and srInfo from
 * the message header, resolving the internal user id first. getRequestContext copies the collected
 * state into the RequestContext, and clear removes the thread keys again, so construction, reading
 * and clearing belong on the same thread. User ids and languages come lazily from
 * UserDefinitionRepository.
 */
package com.oracle.ouaf.ws;

import com.oracle.ouaf.ws.soap11.SOAPHeaderParser;
import com.norritec.base.api.service.RequestContext;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.security.Principal;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.core.SecurityContext;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.WebServiceContext;
import javax.xml.ws.handler.MessageContext;

import org.apache.logging.log4j.ThreadContext;

public class RemoteServiceContext {
  private static final Logger logger = LoggerFactory.getLogger(RemoteServiceContext.class);
  private static final String REQUEST_HEADER_OUAF_ADDITIONAL_IP_INFO = "X-OUAF-ADDITIONAL-IP-INFO";
  private static final String WEBSERVICE_CLIENT_INFO = "WEBSERVICE";
  private static final String REST_DATE_TIME_FORMAT_HEADER = "RestDateTimeFormat";
  /**
   * Shared by every instance in the JVM; each setMDC call takes the next value, so request ids
   * stay unique while the class is loaded.
   */
  private static final AtomicLong NEXT_REMOTE_REQUEST_ID = new AtomicLong(0);
  private static final int ID_LENGTH = 6;
  private static final Random RANDOM = new Random();
  /**
   * Computed once at class load, so every request id from this JVM shares one random prefix.
   */
  private static final String ID = createID();

  private static final String ANONYMOUS = "<anonymous>";
  private static final String ENGLISH = "ENG";
  
  private RequestContext requestContext;
  private String userId;
  private String userName;
  protected String language;
  private boolean debug;
  private boolean trace;
  private String srInfo;
  private String service; //service name, set as request context variable 'programName'.
  private String remoteAddress;
  private String additionalAddresses;
  private String remoteRequestId;

  /**
   * Takes caller addresses and the srInfo request parameter from the servlet request behind the
   * message context, and throws ApplicationError when the principal is null. Only the user name is
   * set here; the user id is resolved later by initializeUser.
   */
  public RemoteServiceContext(WebServiceContext wsContext) {
    requestContext = createRequestContext();
    MessageContext mc = wsContext.getMessageContext();
    HttpServletRequest request = (HttpServletRequest) mc.get(MessageContext.SERVLET_REQUEST);
    additionalAddresses = request.getHeader(REQUEST_HEADER_OUAF_ADDITIONAL_IP_INFO);
    this.remoteAddress = request.getRemoteAddr();
    this.srInfo = request.getParameter("srInfo"); //check if a sr number has been specified
    Principal principal = wsContext.getUserPrincipal();
    if (principal == null) {
      ServerMessage sm = new ServerMessage();
      String text =
          "The IWS request has been rejected. WebServiceContext's User Principal is null, which indicates that the sender has not been authenticated.";
      sm.setMessageText(text);
      throw new ApplicationError(sm);
    } else {
      this.userName = principal.getName();
    }
    // The X-OUAF-ADDITIONAL-IP-INFO header value, when present, is logged in place of the socket
    // address.
    ThreadContext.put("remoteIPAddress",
        (additionalAddresses != null ? additionalAddresses : remoteAddress));
    setMDC();
  }

  public RemoteServiceContext(SecurityContext securityContext) {
    initialize(securityContext, false);
  }

  public RemoteServiceContext(SecurityContext securityContext, boolean allowAnonymous) {
    initialize(securityContext, allowAnonymous);
  }

  /**
   * With allowAnonymous, a missing principal yields the ANONYMOUS user name instead of an error.
   * No servlet request is read here, so remoteAddress, additionalAddresses and srInfo stay null
   * unless set later.
   */
  private void initialize(SecurityContext securityContext, boolean allowAnonymous) {
    requestContext = createRequestContext();
    Principal principal = securityContext.getUserPrincipal();
    if (principal == null && !allowAnonymous) {
      ServerMessage sm = new ServerMessage();
      String text =
          "The IWS request has been rejected. WebServiceContext's User Principal is null, which indicates that the sender has not been authenticated.";
      sm.setMessageText(text);
      throw new ApplicationError(sm);
    } else if (principal != null) {
      this.userName = principal.getName(); 
    } else {
      this.userName = ANONYMOUS;
    }
    setMDC();
  }

  /**
   * Use this constructor when all you have is a user name.
   * 
   * @param user The user name
   * @param caseInsensitiveName whether the case of the name should be ignored
   */
  public RemoteServiceContext(String user, boolean caseInsensitiveName) {
    // The two-argument getUserId throws ApplicationError when no user id is found, so this
    // constructor never leaves userId null.
    requestContext = createRequestContext();
    this.userName = user;
    userId = UserDefinitionRepository.getUserId(user, caseInsensitiveName);
    setMDC();
  }

  public RemoteServiceContext() {
    requestContext = createRequestContext();
    this.userName = ANONYMOUS; //use anonymous as username with the default user id.
    userId = UserDefinitionRepository.getDefaultUserId();
    setMDC();
  }

  /**
   * Sets the logging thread context for this remote request.
   */
  private void setMDC() {
    // Example: with prefix ID "4821937710" and the counter at 7, the id is "4821937710-7" and the
    // counter moves to 8.
    remoteRequestId = ID + '-' + NEXT_REMOTE_REQUEST_ID.getAndIncrement();
    ThreadContext.put("remoteUserId", userName); //set to user name, not user id.
    ThreadContext.put("remoteRequestId", remoteRequestId);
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

  private void setSrInfo(SOAPMessage message) throws SOAPException {
    srInfo = SOAPHeaderParser.getSrInfo(message);
  }

  /**
   * An effective user id header takes precedence over an effective user name. The name is resolved
   * through the repository, and an unknown name is rejected.
   */
  private void setUserOverride(SOAPMessage message) throws SOAPException {
    String effectiveUserId = SOAPHeaderParser.getEffectiveUserId(message);
    if (effectiveUserId == null) {
      String effectiveUser = SOAPHeaderParser.getEffectiveUser(message);
      if (effectiveUser != null) {
        // This overload returns null instead of throwing, so the null check below is what rejects
        // an unknown name.
        effectiveUserId = UserDefinitionRepository.getUserId(effectiveUser);
        if (effectiveUserId == null) {
          ServerMessage sm = new ServerMessage();
          sm.setMessageText("User " + effectiveUser + " is not authorized");
          throw new ApplicationError(sm);
        }
      }
    }
    if (effectiveUserId != null) {
      // The check uses the caller's own resolved userId, so initializeUser must have run first.
      // Example: a superuser sending effectiveUser "EXT1" that resolves to "U1" continues as "U1".
      if (!RemoteService.isSuperuser(userId)) {
        ServerMessage sm = new ServerMessage();
        String text = "User " + userId + " is not authorized to set effectiveUser/effectiveUserId";
        sm.setMessageText(text);
        throw new ApplicationError(sm);
      } else {
        userId = effectiveUserId;
      }
    }
  }

  /**
   * User id override is processed only for super user
   */
  public void inspectSoapHeader(SOAPMessage message) throws SOAPException {
    // Order matters: initializeUser sets userId before setUserOverride checks superuser rights,
    // and setLanguage stores any header language before getLanguage would look one up.
    initializeUser();
    setDebug(message);
    setTrace(message);
    setLanguage(message);
    setUserOverride(message);
    // Replaces the srInfo taken from the request parameter in the WebServiceContext constructor
    // with the header value.
    setSrInfo(message);
  }

  /**
   * Lazily resolves and keeps the language: a header value wins, then the default user's language
   * for the anonymous caller, otherwise the language of userId, and finally ENGLISH when the
   * lookup gives null. It looks up by userId, so userId should already be resolved.
   */
  private String getLanguage() {
    if (language == null) {
      if (isAnonymous(userName)) {
        language = UserDefinitionRepository.getUserLanguage(UserDefinitionRepository.getDefaultUserId());
      } else {
        language = UserDefinitionRepository.getUserLanguage(getUser()); 
      }
      if (language == null) {
        language = ENGLISH; // In case of non-existing user, default is English
        logger.warn("User does not have valid language code set, defaulting to English");
      }
    }
    return language;
  }

  /**
   * Looks up userId from userName only while it is blank and the caller is not anonymous; ids set
   * by a constructor or an earlier call are kept, and an anonymous SecurityContext caller keeps a
   * null userId. Throws ApplicationError when the name has no user id.
   */
  public String initializeUser() {
    if (StringUtilities.isBlankOrNull(userId)) {
      if (!isAnonymous(userName)) {
        userId = UserDefinitionRepository.getUserId(userName);
        //If userId is null at this point then we can't proceed with this service.
        if (StringUtilities.isBlankOrNull(userId)) {
          ServerMessage sm = new ServerMessage();
          String text =
              "The IWS request has been rejected. System could not get userId for '" 
              + userName 
              + "' username";
          sm.setMessageText(text);
          throw new ApplicationError(sm);
        }
      }
    }
    return userId;
  }
  
  private boolean isAnonymous(String user) {
    return ANONYMOUS.equals(user);
  }

  //returns user id
  private String getUser() {
    return userId;
  }

  /**
   * Every request context starts with a populated diagnostic context and the "xsd" date-time
   * format variable.
   */
  private RequestContext createRequestContext() {
    RequestContext ctxt = new RequestContext();
    ctxt.populateDiagnosticContext();
    ctxt.setVariable(REST_DATE_TIME_FORMAT_HEADER, "xsd");
    return ctxt;
  }

  /**
   * Rewrites all collected state into the same RequestContext on each call, so later changes such
   * as setService or a user override appear on the next call. The "userId" thread key is set only
   * when an id is known, and debug turns on traceAll.
   */
  public RequestContext getRequestContext() {
    if(userId != null){
      ThreadContext.put("userId", userId);
    }
    requestContext.setLanguageCode(getLanguage());
    requestContext.setUserId(userId);
    requestContext.ignoreWarnings(true);
    requestContext.setRequestingIPAddress(remoteAddress);
    requestContext.setAdditionalIPAddresses(additionalAddresses);
    requestContext.setVariable("clientInfo", WEBSERVICE_CLIENT_INFO);
    requestContext.setVariable("programName", service);
    if (debug) {
    	requestContext.traceAll();
    }
    requestContext.setSRInfo(srInfo);
    requestContext.forceGetAll();
    return requestContext;
  }

  /**
   * A random long rendered as text and passed through leftPadWithZeros with ID_LENGTH.
   */
  private static String createID() {
    String randomString = Long.toString(RANDOM.nextLong());
    return StringUtilities.leftPadWithZeros(randomString, ID_LENGTH);
  }

  public boolean isTrace() {
    return trace;
  }

  public boolean isDebug() {
    return debug;
  }

  public void setService(String service) {
    this.service = service;
  }
  
  public String getRemoteRequestId() {
    return remoteRequestId;
  }

  /**
   * Must run on the thread that built the instance, because ThreadContext values are held per
   * thread.
   */
  public void clear() {
    if(requestContext != null){
      requestContext.clearDiagnosticContext();
    }
    ThreadContext.remove("remoteUserId");
    ThreadContext.remove("remoteRequestId");
    ThreadContext.remove("remoteIPAddress");
  }
}
