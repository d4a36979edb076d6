package com.norritec.base.web.services;

import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.web.common.ServerMessageHelper;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.base.web.common.WebSecurityLogger;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.Cryptography;
import com.norritec.shared.common.IServerMessage;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.OUAFApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.common.URIHelper;
import com.norritec.shared.common.URISubstitutionVariableHelper;
import com.norritec.shared.context.ApplicationMode;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import net.jcip.annotations.ThreadSafe;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang3.StringUtils;

/**
 * Web-Tier Security Helper.
 */
@ThreadSafe
public final class WebSecurityHelper {

private static final Logger logger =
      LoggerFactory.getLogger(WebSecurityHelper.class);

/**
 * One SecureRandom is shared by every thread; it is safe for concurrent use, so token creation
 * needs no lock.
 */
private static final Random secureRandom = new SecureRandom();
/**
 * Session attribute key for the CSRF token; both the getter and the setter below read and write
 * it.
 */
public static final String SESSION_SECURITY_TOKEN_ATTRIBUTE_NAME = "OUAF_SECURITY_TOKEN";

/**
 * Access is granted if the user has "C" on CILZRPTP or "R" on CILZRPHP. Otherwise a 401 is sent
 * and false is returned, so the caller must stop writing the response.
 */
public static boolean canAccessReportRedirectJSP(final HttpServletRequest request, final HttpServletResponse response) throws IOException {
    String userId = ServletHelper.getRequestContext(request).getUserId();
    String language = ServletHelper.getRequestContext(request).getLanguageCode();
    if (hasRights(userId, "CILZRPTP", "C", language)
            || hasRights(userId, "CILZRPHP", "R", language)) {
        return true;
    }
    response.sendError(HttpServletResponse.SC_UNAUTHORIZED);
    return false;
}

public static boolean checkAdminRights(final HttpServletRequest request, final HttpServletResponse response) throws IOException {
    // In development mode every caller passes, with no rights lookup and no change to the
    // response.
    if (ApplicationMode.isDevelopment()) { return true; }
    String userId = ServletHelper.getRequestContext(request).getUserId();
    String language = ServletHelper.getRequestContext(request).getLanguageCode();
    if (!hasAdminRights(userId, language)) {
        response.sendError(HttpServletResponse.SC_UNAUTHORIZED);
        return false;
    }
    return true;
}

/**
 * The language only changes the language of the rights lookup. In development mode this always
 * returns true.
 */
protected static boolean hasAdminRights(final String userId, String language) {
    if (ApplicationMode.isDevelopment()) { return true; }
    return hasRights(userId, "F1ADMIN", "C", language);
}

/**
 * Passes a null language, so the lookup keeps the system context's own language.
 */
protected static boolean hasAdminRights(final String userId) {
    if (ApplicationMode.isDevelopment()) { return true; }
    return hasRights(userId, "F1ADMIN", "C", null);
}

public static boolean hasDebugRights(final String userId, String language) {
    if (ApplicationMode.isDevelopment()) { return true; }
    return hasRights(userId, "F1DEBUG", "R", language);
}

public static boolean hasDebugRights(final String userId) {
    if (ApplicationMode.isDevelopment()) { return true; }
    return hasRights(userId, "F1DEBUG", "R", null);
}

/**
 * Asks the FWLASVCP service whether the user holds the access mode on the application service. A
 * blank or null language leaves the system context's language unchanged.
 */
private static boolean hasRights(final String userId, final String appService, final String accessMode, String language) {
    IPageHeader header = CreationHelper.getInstance().newPageHeader();
    header.put("USER_ID",userId);
    header.put("APP_SVC_ID", appService);
    header.put("ACCESS_MODE",accessMode);
    try {
      IRequestContext context = CreationHelper.getInstance().buildSystemRequestContext();
      if (StringUtils.isNotBlank(language)) {
          context.setLanguageCode(language);
      }
      final IPageBody result = ServiceDispatcherFactory.getServiceDispatcher().readSystem("FWLASVCP", header, context);
      return result.getBoolean("ACCESS_SW");
    } catch (OUAFApplicationError e) {
        IServerMessage msg = e.getServerMessage();
        // a "not authorized" message means no access rather than a failure
        if (msg.getCategory().intValue() == 11001
                && msg.getNumber().intValue() == 401) {
            return false;
        }
        // Any application error other than "not authorized" reaches the caller instead of being
        // read as "no access".
        throw e;
    }
}

/**
 * @param userId
 *            Current user id
 * @param externalUserId
 *            Current external user id
 * @param hash
 *            Hash value to check
 * @return true if externalUserId == userId && hash is empty || hash is authentic for the message userId + '#' +
 *         externalUserId
 */
public static boolean isUserSecurityHashValid(final String userId, final String externalUserId, final String hash) {
    // An empty hash is accepted only when both ids are equal. userId and hash must not be null,
    // because both are dereferenced here.
    if (userId.equals(externalUserId) && hash.length() == 0) {
        // no external user is associated to the userId
        return true;
    }
    // The signed message is the two ids joined by '#'. For example, "U1" and "EXT9" give
    // "U1#EXT9".
    final String plaintext = userId + "#" + externalUserId;
    return Cryptography.isAuthentic(plaintext, hash);
}

/**
 * Ensure that session has a security token installed in its session, if needed.
 *
 */
public static String installNewSessionSecurityTokenIfNeeded(HttpSession session) {

    // Check if is disable the CSRF protection mechanism
    boolean disableCSRFProtection = ApplicationProperties.getNullableBooleanProperty("spl.runtime.disableCSRFProtection");
    // With CSRF protection disabled, no token is created and callers receive null.
    if (disableCSRFProtection) { return null; }

    // Don't procced if there is already a token defined in the user's session
    String oldToken = getSessionSecurityToken(session);
    // A token already in the session is reused, so it stays the same for every request in that
    // session. A blank value counts as absent and is replaced.
    if (StringUtilities.notEmptyOrBlank(oldToken)) { return oldToken; }

    // Token wasn't found in the session, create a token and save it in the session
    String token = createSecurityToken();
    setSessionSecurityToken(session, token);
    return token;
}

/**
 * Returns a randomly generated plain security token, to be transmitted by the client to the server.
 */
private static String createSecurityToken() {
    // 32 random bytes give 44 base64 characters: 11 groups of 4, with one '=' of padding.
    byte[] randomBytes = new byte[32];
    secureRandom.nextBytes(randomBytes);
    byte[] base64Bytes = Base64.encodeBase64(randomBytes);
    try {
        /*
         * The base64 encoding process only translates 6 bits of data into a set of 64 possible characters, and thus restricts
         * itself to a restricted subset of ASCII. so if this is represented in UTF-8 or some other format, it should remain
         * unmodified
         */
        return new String(base64Bytes, "ASCII");
    } catch (UnsupportedEncodingException e) {
        // Every JVM must support ASCII, so this is only reached if the runtime is broken.
        throw LoggedException.wrap(logger, "Unexpected UnsupportedEncodingException", e);
    }
}

/**
 * Return the security token for this session.
 * 
 */
public static String getSessionSecurityToken(HttpSession session) {
    return (String) session.getAttribute(SESSION_SECURITY_TOKEN_ATTRIBUTE_NAME);
}

private static void setSessionSecurityToken(HttpSession session, String token) {
    session.setAttribute(SESSION_SECURITY_TOKEN_ATTRIBUTE_NAME, token);
}

/**
 * Allocate a security token for this newly logged in session. Do not call this unless a security token has never been created on
 * this session, else ForbiddenAccessException will be thrown.
 * 
 */
public static String allocateSessionSecurityToken(HttpSession session) throws ForbiddenAccessException {

    // Check if is disable the CSRF protection mechanism
    boolean disableCSRFProtection = ApplicationProperties.getNullableBooleanProperty("spl.runtime.disableCSRFProtection");
    if (disableCSRFProtection) { return null; }

    // Unlike installNewSessionSecurityTokenIfNeeded, an existing non-blank token is an error here,
    // so a session is given a token only once.
    if (StringUtilities.notEmptyOrBlank(getSessionSecurityToken(session))) { throw new ForbiddenAccessException(); }
    // Token wasn't found in the session, create a token and save it in the session
    String token = createSecurityToken();
    setSessionSecurityToken(session, token);
    return token;
}

// =================================================================================================================================
// Handling redirections
// =================================================================================================================================

private static void raiseNotAValidRedirectURL(final String redirectLocation, final IRequestContext reqCtxt) {
    // Always throws; the calls to this method never return to their callers.
    throw CreationHelper.getInstance().newApplicationError(ServerMessageHelper.buildURLValueNotAllowed(redirectLocation, reqCtxt));
}

/**
 * Checks if the location where the redirection will occur is fine or not.
 * 
 * The location must not be blank, must be a path relative to the server root (starting with a single slash) and must start with
 * the context path of the application (the redirection must be done to a page inside the web application)
 */
private static String validateRedirectLocation(final HttpServletRequest httpRequest, final String redirectLocation) {

    final IRequestContext reqCtxt = ServletHelper.getRequestContext(httpRequest);
    if (StringUtilities.isBlankOrNull(redirectLocation)) {
        raiseNotAValidRedirectURL(redirectLocation, reqCtxt);
    }
    final ServletContext servletContext = httpRequest.getServletContext();
    final String contextPath = servletContext.getContextPath();
    // For example, with context path "/app", "/app/page" passes, while "app/page" and "//host/app"
    // are rejected. With an empty context path, the prefix check accepts every server-relative
    // path.
    if (!isServerRelativePath(redirectLocation) || !redirectLocation.startsWith(contextPath)) {
        raiseNotAValidRedirectURL(redirectLocation, reqCtxt);
    }

    return redirectLocation;
}

/**
 * Browsers treat "//host" and "/\host" as a link to another host, so a second slash or backslash
 * is rejected. A lone "/" is accepted.
 */
private static boolean isServerRelativePath(final String location) {
    if (!location.startsWith("/")) {
        return false;
    }
    if (location.length() > 1) {
        final char second = location.charAt(1);
        if (second == '/' || second == '\\') {
            return false;
        }
    }
    return true;
}

/**
 * Performs a redirection after validating the redirect location.
 * 
 * @param request
 *            the HTTP request
 * @param response
 *            the HTTP response
 * @param redirectLocation
 *            the location where the redirection will be performed
 * @throws IOException
 */
public static void performRedirection(final HttpServletRequest request, final HttpServletResponse response,
        String redirectLocation) throws IOException {

    // The redirect is sent only after validation; an invalid location throws before the response
    // is touched.
    final String redirectURL = validateRedirectLocation(request, redirectLocation);
    response.sendRedirect(redirectURL);
}

/**
 * This method handles requests to redirect to url not in OUAF applications.
 * 
 * Extra parameters are expected to perform the call:
 * 
 * <ul>
 * <li>host: The allowed destination host.
 * <li>path: The path to redirect
 * </ul>
 * 
 * Both parameters have to be URI encoded. The host is expanded and validated through URIHelper.
 * 
 * @param request
 *            the current http request
 * @param response
 *            the current http response
 * @throws IOException
 */
public static void performAllowedRedirection(final HttpServletRequest request, final HttpServletResponse response)
        throws IOException {

    String host, path, allowedHost;
    IRequestContext reqCtxt = ServletHelper.getRequestContext(request);

    host = request.getParameter("host");
    // A blank host is logged as a CORS failure and then rejected by an exception.
    if (StringUtilities.isBlankOrNull(host)) {
    	WebSecurityLogger.logCORSFailure(logger, "Cross Reference Host can not be empty", request.getRemoteUser(), request);
        raiseNotAValidRedirectURL(host,reqCtxt);
    }
    try {
        // The host is decoded before URIHelper expands and checks it. A decoding or validation
        // failure sends a 403 and returns without redirecting.
        host = URLDecoder.decode(host, "UTF-8");
    	allowedHost = URIHelper.getExpandedAndValidatedValue(host);
    } catch (URIHelper.URIHelperException | UnsupportedEncodingException e) {
    	WebSecurityLogger.logCORSFailure(logger, "Forbidden Cross Reference Host: '"+  host + "'", request.getRemoteUser(), request);
		response.sendError(HttpServletResponse.SC_FORBIDDEN);
		return;
	}
    path = request.getParameter("path");

    if (StringUtilities.isBlankOrNull(path)) {
    	WebSecurityLogger.logCORSFailure(logger, "Cross Reference Path can not be empty", request.getRemoteUser(), request);    	
        raiseNotAValidRedirectURL(host,reqCtxt);
    }

    try {
        path = URLDecoder.decode(path, "UTF-8");
    } catch (final UnsupportedEncodingException e) {
        /*
         * This exception should not happen because UTF-8 is a valid value. If the exception throws, the application must be healed
         * to avoid unexpected behaviour
         */
        throw LoggedException.wrap(logger, "Unable to decode path parameter value: " + path, e);
    }
    /*
     * Make sure the path starts with a slash
     */
	path = path.startsWith("/") ? path : "/" + path;

    // The host part always comes from URIHelper's expanded value, never from the raw parameter.
    final String redirectURL = allowedHost + path;
    logger.warn("Redirecting to allowed host : " + redirectURL);
    response.sendRedirect(redirectURL);
}

/*
 * This method checks if actionURL is a Substitution Variable defined in URI Substitution Services
 * or not. Null value is returned in case of not being a Substitution Variable.
 */
public static Map<String,String> validateAndExpandSubstitutionVariable(String actionURL) throws URIHelper.URIHelperException{
    Map <String,String> value = null;
    
    // Apply some quickly checks in order to consider some trivial situations fast
    if (actionURL.startsWith("@") && actionURL.length() > 1) {
        int endIndex = actionURL.indexOf("@", 1);
        if (endIndex != -1) {
            String substitutionVariable = actionURL.substring(0, endIndex + 1);
            // Determine if 'substitutionVariable' is a Substitution Variable defined in URI Substitution Services
            Map<String, Boolean> substitutedValueInfo = URISubstitutionVariableHelper.substituteVariableIfAny(substitutionVariable);
            if (substitutedValueInfo != null) {
                // Each entry replaces the map, so the result holds at most one mapping, the last
                // one iterated. The Boolean value is ignored.
                for (Map.Entry<String, Boolean> entry : substitutedValueInfo.entrySet()) {
                    value = new HashMap<String,String>();
                    value.put(substitutionVariable, entry.getKey());
                }
            }
        }
    }
    return value;
}
}
