/*
 * Provides shared servlet support: it builds and caches a per-request IRequestContext, maps
 * authenticated principals to internal user ids, builds cookie, cache and CSP header values, and
 * writes JSON responses that start with "while(1);". The context is assembled in getRequestContext
 * from the principal, cookies, request parameters and headers, and stored as a request attribute.
 * The resolved user id is cached in the session. The user lookup calls the F1-GetUserSecProfile
 * service and checks the returned security hash. Each static write method creates a new instance,
 * stores the request and response in its fields, and passes an anonymous
 * ServletHelperResponseWrapper to doOutput. That wrapper's execute prints into a UTF-8 PrintWriter
 * over an in-memory buffer, and endResponse hands the buffered bytes to CompressedResponseHelper.
 */
package com.norritec.base.web.common;

import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IItemList;
import com.norritec.base.api.service.IListBody;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.api.service.ISearchList;
import com.norritec.base.common.StringBufferStream;
import com.norritec.base.domain.web.DeviceInfo;
import com.norritec.base.support.scripting.WrappedElement;
import com.norritec.base.support.scripting.WrappedW3CDomElement;
import com.norritec.base.support.scripting.XMLUtils;
import com.norritec.base.support.service.metainfo.BigIntegerField;
import com.norritec.base.support.service.metainfo.BooleanField;
import com.norritec.base.support.service.metainfo.IBodyField;
import com.norritec.base.support.service.metainfo.ListField;
import com.norritec.base.support.service.metainfo.MetaInformation;
import com.norritec.base.support.service.metainfo.MetaInformationRepository;
import com.norritec.base.support.service.metainfo.PageField;
import com.norritec.base.support.service.metainfo.RecursiveFieldFinder;
import com.norritec.base.support.service.metainfo.SearchField;
import com.norritec.base.support.service.metainfo.SingletonField;
import com.norritec.base.web.common.cache.FieldLabelRepository;
import com.norritec.base.web.common.cache.FieldMetaDataRepository;
import com.norritec.base.web.services.WebSecurityHelper;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.AlertRow;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.IServerMessage;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.common.URIHelper;
import com.norritec.shared.context.ApplicationMode;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.MalformedURLException;
import java.net.URLDecoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.ws.rs.core.SecurityContext;

import org.dom4j.Document;
import org.dom4j.DocumentException;

/**
 * Instances hold state for a single response (request, response, buffer, writer), so the static
 * entry points never reuse an instance across calls.
 */
public final class ServletHelper {
    /**
     * Seconds used by the no-argument setCacheControlMaxAge. It is set once in the static block
     * from ouaf.web.JspHeader.maxAge and stays 1 when the property is absent or cannot be parsed.
     */
    public static final int MAX_AGE;
    private static Logger logger = LoggerFactory.getLogger(ServletHelper.class);
    private static final String STRING_TRUE = "true";
    private static final int INITIAL_OUTPUT_SIZE = 4096;
    private static final int INITIAL_MESSAGE_BUFFER_LENGTH = 100;
    /**
     * Request attribute under which getRequestContext stores the built context, so later calls in
     * the same request get the same object.
     */
    private static final String COM_NORRITEC_REQUESTCONTEXT = "com.norritec.requestContext";
    /**
     * Session attribute that caches the resolved internal user id, so the profile service is
     * called only until a non-null id has been stored.
     */
    private static final String USER_ID_ATTRIBUTE_NAME = "OUAF_FW_USER_ID";
    /**
     * Header whose value getRequestContext copies into the context as additional IP addresses.
     */
    private static final String REQUEST_HEADER_OUAF_ADDITIONAL_IP_INFO = "X-OUAF-ADDITIONAL-IP-INFO";
    /**
     * Request attribute; when it holds Boolean.TRUE, getRequestContext re-resolves the user on an
     * already cached context.
     */
    private static final String INITIALIZE_CONTEXT_USER = "X-OUAF-INITIALIZE-CONTEXT-USER";

    private HttpServletRequest request;
    private HttpServletResponse response;
    /**
     * Holds the whole encoded response body until endResponse passes it on. It is created fresh in
     * startResponse.
     */
    private ByteArrayOutputStream rawBytes;
    private boolean allowGZIP;
    /**
     * Null until startResponse runs, so print and endResponse must only be called after it.
     */
    private PrintWriter writer;
    private PageToJavaScriptMapper pageMapper;
    /**
     * Read by startResponse to build the Content-Type header; privateWriteHTMLString changes it to
     * text/html before output starts.
     */
    private String contentType = "application/json";
    private static final String USER_ID = "USER_ID";
    private static final String F1_IS_EXTUSER_SW = "F1_IS_EXTUSER_SW";
    private static final String USR_PROFILE_DETAILS = "USR_PROFILE_DETAILS";
    private static final String F1_SECURITY_HASH = "F1_SECURITY_HASH";
    private static final String LANGUAGE_CODE = "LANGUAGE_CODE";

    static {
        // A parsed value replaces this default as is, e.g. "30" gives 30 seconds, while "abc" is
        // only logged and leaves 1.
        int maxAge = 1;
        String maxAgeString = ApplicationProperties.getNullableProperty("ouaf.web.JspHeader.maxAge");
        if (maxAgeString != null) {
            try {
                maxAge = Integer.parseInt(maxAgeString);
            } catch (NumberFormatException e) {
                // If value cannot be parsed, set to 1 sec
                logger.warn("Cannot parse web app env variable maxAge, value: '" + maxAgeString
                        + "',  defaulting to 1 sec");
            } catch (Exception e) {
                // Just in case anything else bad happen, set to 1 sec
                logger.error("Unexpected exception while loading web app env variable maxAge, defaulting to 1 sec", e);
            }
        }
        MAX_AGE = maxAge;
    }

    public static void setContentDispositionAttachment(HttpServletResponse response, final String filename) {
        // CR, LF and colon become '-', so the value cannot split the header; e.g. "a:b\n.txt"
        // becomes "a-b-.txt".
        String safeFilename = filename.replaceAll("[\n\r:]", "-");
        response.setHeader("content-disposition", "attachment; filename=" + safeFilename);
    }

    /**
     * Returns the relative URI for the given requestURI.
     *
     * @param httpRequest
     */
    public static String getRelativeRequestURL(HttpServletRequest httpRequest) {
        // The servlet API gives null when the URL has no query part, and then only the URI is
        // returned.
        String queryString = httpRequest.getQueryString();

        // send error when there is malicious code in query string
        if (StringUtilities.notEmptyOrBlank(queryString) && !queryString.startsWith("?")) {
            // The "?" is added only for a non-blank string that does not already start with one;
            // such a string is then checked for forbidden characters.
            queryString = "?" + queryString;

            String nSeparator = "\n";
            String rSeparator = "\r";
            String colon = ":";
            // CR, LF or a colon in the query makes the call fail with IllegalArgumentException
            // instead of returning the URL; e.g. "/app/x?a=1" is accepted, "/app/x?u=http:" is
            // not.
            if (queryString.contains(nSeparator) || queryString.contains(rSeparator) || queryString.contains(colon)) {
                logger.warn("Query string contains invalid characters: '" + queryString + "'");
                throw new IllegalArgumentException("Query string contains invalid characters");
            }
        }
        // A blank but non-null query is appended unchanged, e.g. "/app/x" plus "" stays "/app/x".
        return queryString == null ? httpRequest.getRequestURI() : (httpRequest.getRequestURI() + queryString);
    }

    public static void setCacheControlMaxAge(HttpServletResponse response, int maxAgeSeconds) {
        response.setHeader("Cache-Control", "max-age=" + maxAgeSeconds);
    }

    public static void setCacheControlMaxAge(HttpServletResponse response) {
        // Uses the configured MAX_AGE, which is 1 second unless the property sets another value.
        setCacheControlMaxAge(response, MAX_AGE);
    }

    public static void setDateHeaderExpires(HttpServletResponse response, int maxAge) {
        // Expires is an absolute time: the current epoch milliseconds plus maxAge seconds
        // converted to milliseconds, e.g. maxAge 60 adds 60000 ms.
        response.setDateHeader("Expires", System.currentTimeMillis() + (maxAge * 1000));
    }

    public static String getOuafAdditionalIpInfoHeader() {
        return REQUEST_HEADER_OUAF_ADDITIONAL_IP_INFO;
    }

    /**
     * Returns the cookie value for the specified cookie Name in the specified Request.
     * 
     * @param request
     * @param cookieName
     * @return
     */
    public static String getCookieValue(HttpServletRequest request, String cookieName) {
        Cookie[] cookies = request.getCookies();
        // Passes "" as the default, so a missing cookie header or a missing name both give an
        // empty string rather than null.
        return getCookieValue(cookies, cookieName, "");
    }

    /**
     * Returns the cookie value for the specified cookie Name among the set of cookies passed in.
     * 
     * @param cookies
     * @param cookieName
     * @return
     */
    public static String getCookieValue(Cookie[] cookies, String cookieName, String defaultValue) {
        // getCookies returns null when the request carries no cookies, so this check comes before
        // the loop.
        if (cookies == null) {
            return defaultValue;
        }

        // The first cookie whose name matches exactly, case-sensitively, wins; later duplicates
        // are ignored.
        for (int i = 0; i < cookies.length; ++i) {
            Cookie cookie = cookies[i];
            if (cookieName.equals(cookie.getName())) {
                return cookie.getValue();
            }
        }

        return defaultValue;
    }

    public static void setCookieValue(HttpServletResponse httpResp, String cookieName, String cookieValue,
            String contextPath, Boolean isHttpOnly) {
        // The header is added with addHeader, not set, so earlier Set-Cookie headers on the
        // response are kept.
        httpResp.addHeader("Set-Cookie",
                buildCookieWithAttributes(cookieName, cookieValue, contextPath, isHttpOnly));
    }

    public static String buildCookieWithAttributes(String cookieName, String cookieValue, String contextPath,
            Boolean isHttpOnly) {
        // Both properties are read on every call, not cached in fields.
        final boolean DISABLE_SECURE_COOKIES = ApplicationProperties
                .getNullableBooleanProperty("com.oracle.ouaf.web.disableSecureCookie");
        final boolean ALLOW_CORS = ApplicationProperties
                .getNullableBooleanProperty("com.oracle.ouaf.web.allowCORS");

        StringBuilder builder = new StringBuilder();
        // Name and value are joined verbatim with no encoding, so callers must pass cookie-safe
        // text.
        builder.append(cookieName).append('=').append(cookieValue);
        builder.append(";path=" + contextPath);
        // The Boolean is unboxed here, so a null isHttpOnly throws NullPointerException.
        if (isHttpOnly) {
            builder.append(";HttpOnly");
        }

        String secureString;
        // allowCORS wins over disableSecureCookie: SameSite=None is paired with Secure, so Secure
        // is kept then. Example result without CORS: "S=abc;path=/app;HttpOnly;SameSite=Strict;
        // Secure".
        if (ALLOW_CORS) {
            secureString = ";SameSite=None; Secure";
        } else if (DISABLE_SECURE_COOKIES) {
            secureString = ";SameSite=Strict";
        } else {
            secureString = ";SameSite=Strict; Secure";
        }
        builder.append(secureString);

        return builder.toString();
    }

    /**
     * Builds directive value for a given security directive and a list of values.
     *
     * @param originalDirective
     *            previously set directive (null if none is set yet)
     * @param allowedHostName
     *            used to build the directive. The values will be resolved to
     *            substitution variables @<<hostName>>N@ where N runs from 1 to
     *            'hostMaxNumber'
     */
    public static String buildCSPDirectiveForAllowedHosts(String originalDirective, String allowedHostName,
            int hostMaxNumber) {
        String newDirective = "";

        // Everything from the last ';' on is dropped so the hosts join the existing directive;
        // e.g. "script-src 'self';" becomes "script-src 'self'", and a directive without ';' is
        // kept whole.
        if (originalDirective != null) {
            newDirective = (originalDirective.length() > 0
                    && originalDirective.lastIndexOf(';') != -1) ? originalDirective
                            .substring(0, originalDirective.lastIndexOf(';')) : originalDirective;
        }

        // getAllowedHosts leaves a trailing space, so with hosts h1 and h2 the result is
        // "script-src 'self' h1 h2 ;"; a null original gives " h1 h2 ;".
        return newDirective.concat(
                " " + getAllowedHosts(allowedHostName, hostMaxNumber) + ";");
    }

    public static String getAllowedHosts(String hostAlias, int hostMaxNumber) {
        StringBuffer allowedHosts = new StringBuffer();

        // Substitution variables @alias1@ through @aliasN@ are resolved in order. Each one that
        // fails is logged and skipped, and a hostMaxNumber below 1 gives "".
        for (int i = 1; i <= hostMaxNumber; ++i) {
            try {
                String hostValue = URIHelper.getExpandedAndValidatedValue('@' + hostAlias + i + '@');
                allowedHosts.append(hostValue + " ");
            } catch (URIHelper.URIHelperException e) {
                logger.warn("Missing value for Substitution variable " + hostAlias + i + ". " + e);
            }
        }
        return allowedHosts.toString();
    }

    public static void auditUserLogoutAction(HttpServletRequest request) {
        // Resolving the user can also cache it in the session and call the profile service, so
        // this logging call has those side effects.
        String userId = getUserFromRequest(request);
        logger.info(" Logged out  User : " + userId);
    }

    /**
     * Returns remote user name from the request object.
     * 
     * @param request
     * @return
     */
    public static String getUserFromRequest(HttpServletRequest request, SecurityContext... scs) {
        // getSession(false) never creates a session, so a session-less request is resolved again
        // on each call and nothing is cached.
        HttpSession httpSession = request.getSession(false);
        if (httpSession != null) {
            String cachedUserId = (String) httpSession.getAttribute(USER_ID_ATTRIBUTE_NAME);
            // A cached id is returned even if a different security context is passed, so a later
            // principal change is not seen while the attribute remains.
            if (cachedUserId != null) {
                return cachedUserId;
            }
        }

        String user;
        // The security context principal takes precedence over the remote user of the request
        if (scs.length>0 && scs[0].getUserPrincipal() != null && scs[0].getUserPrincipal().getName() != null) {
            user = scs[0].getUserPrincipal().getName();
        } else if (request.getRemoteUser() != null) {
            user = request.getRemoteUser();
        } else {
            // With no principal at all, "" is returned and nothing is cached.
            return "";
        }

        // Everything up to and including the first '/' is dropped, e.g. "dom/jdoe" becomes "jdoe";
        // a name without '/' is kept.
        int index = user.indexOf("/");
        if (index != -1) {
            user = user.substring((index + 1));
        }

        // The external id is mapped to the internal one; null comes back both when no profile
        // matches and when validation fails.
        user = getInternalUserIdFromExternalUserId(request, user);

        // Only a non-null id is cached, so an unmatched user is looked up again on the next call
        // in the same session.
        if (user != null && httpSession != null) {
            httpSession.setAttribute(USER_ID_ATTRIBUTE_NAME, user);
            logger.info(" Logged in  User : " + user);

        }
        return user;
    }

    /**
     * Returns a user id for a given external user Id if it exists, returns null otherwise.
     * 
     * @param request
     * @param extUser
     *            external user id
     * @return String a userid if found or a null
     */
    @Deprecated
    public static String getInternalUserIdFromExternalUserId(HttpServletRequest request, String extUser) {
        try {
            // Security failures are swallowed, so callers cannot tell an unknown user from a
            // rejected one; both give null.
            return getValidInternalUserIdFromExternalUserId(request, extUser);
        } catch (ApplicationSecurityException e) {
            return null;
        }
    }

    /**
     * Returns a user id for a given external user Id if it exists, null if no user is found, and throws
     * ApplicationSecurityException if the user cannot be validated.
     * 
     * @param request
     * @param extUser
     *            external user id
     * @return String a userid
     * @throws ApplicationSecurityException
     */
    public static String getValidInternalUserIdFromExternalUserId(HttpServletRequest request, String extUser)
            throws ApplicationSecurityException {
        String user = null;

        // getUserString returns null when the profile list is empty, and user then stays null.
        String[] values = getUserString(request, extUser);
        if (values != null) {
            user = values[0];
            String securityHash = values[1];

            // The hash is checked against both ids. A mismatch is logged as an authentication
            // failure and thrown rather than returning the id.
            if (!WebSecurityHelper
                    .isUserSecurityHashValid(user, extUser, securityHash)) {

                String errorMsg = "User security hash doesn't match for user '" + user + "', external userid '"
                        + extUser + "'";

                WebSecurityLogger.logAuthenticationFailure(logger, errorMsg, extUser, user, request);

                throw new ApplicationSecurityException(errorMsg);
            }
        }

        return user;
    }

    private static String[] getUserString(HttpServletRequest request, String extUser)
            throws ApplicationSecurityException {
        IRequestContext context = CreationHelper.getInstance()
                .newRequestContext();
        IPageHeader header = CreationHelper.getInstance().newPageHeader();

        // The external user id goes into USER_ID, and the switch set to TRUE marks it as external
        // for the profile service.
        header.put(USER_ID, extUser);
        header.put(F1_IS_EXTUSER_SW, Boolean.TRUE);

        IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory
                .getServiceDispatcher();
        logger.info(" Service call F1-GetUserSecProfile start from getInternalUserIdFromExternalUserId method ");

        try {
            IPageBody pageBody = serviceDispatcher.readSystem(
                    "F1-GetUserSecProfile", header, context);
            IItemList<? extends IListBody> itemList = pageBody
                    .getList(USR_PROFILE_DETAILS);

            // Exactly one profile row is required: zero rows gives null, two or more is logged and
            // thrown, because the external id would be ambiguous.
            if (itemList.size() == 0) {
                return null;
            } else if (itemList.size() > 1) {
                // More than 1 user found. Disallow this. External user ids must be unique
                String errorMsg = "More than 1 user with external User Id '" + extUser + "'";

                WebSecurityLogger.logAuthenticationFailure(logger, errorMsg, extUser, "", request);

                throw new ApplicationSecurityException(errorMsg);
            }

            IListBody userDetails = itemList.getListBodies().get(0);

            // Element 0 is the trimmed internal user id and element 1 the trimmed security hash,
            // which is the layout getValidInternalUserIdFromExternalUserId reads.
            return new String[] { userDetails.getString(USER_ID).trim(),
                    userDetails.getString(F1_SECURITY_HASH).trim() };
        } catch (ApplicationError e) {
            String errorMsg = e.getLocalizedMessage();

            WebSecurityLogger.logAuthenticationFailure(logger, e.getLocalizedMessage(), extUser, "", request);

            throw new ApplicationSecurityException(errorMsg);
        }
    }

    /**
     * Returns the language code of the given user.
     * 
     * @param user
     *            user id
     * @return the language code, or null if the user is not found or not unique
     */
    public static String getUserLanguage(String user) {
        IRequestContext context = CreationHelper.getInstance()
                .newRequestContext();
        IPageHeader header = CreationHelper.getInstance().newPageHeader();

        header.put(USER_ID, user);
        // The switch is FALSE here, so USER_ID is looked up as an internal id, unlike
        // getUserString.
        header.put(F1_IS_EXTUSER_SW, Boolean.FALSE);

        IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory
                .getServiceDispatcher();
        logger.info(" Service call F1-GetUserSecProfile start from getUserLanguage method ");

        // ApplicationError from the service is not caught here and reaches the caller.
        IPageBody pageBody = serviceDispatcher.readSystem(
                "F1-GetUserSecProfile", header, context);
        IItemList<? extends IListBody> itemList = pageBody
                .getList(USR_PROFILE_DETAILS);

        // Unlike getUserString, an ambiguous id only logs a warning and returns null instead of
        // throwing.
        if (itemList.size() > 1) {
            logger.warn("More than 1 user with User Id '" + user + "'");
            return null;
        } else if (itemList.size() > 0) {
            IListBody userDetails = itemList.getListBodies().get(0);
            // The language code is trimmed before returning.
            return userDetails.getString(LANGUAGE_CODE).trim();
        }
        logger.info("User " + user + " not found");
        return null;
    }

    // Usual or most common usage is to set the attribute to true
    // and the context will be reinitialized.
    // This allows request to be authenticated first and then read the user.
    public static void setInitializeContextUserAttr(HttpServletRequest httpRequest, Boolean value) {
        httpRequest.setAttribute(INITIALIZE_CONTEXT_USER, value);
    }

    private static boolean shouldInitializeContextUser(HttpServletRequest httpRequest) {
        // Only the exact Boolean.TRUE object value counts; null, FALSE or the string "true" leave
        // the cached context untouched.
        return Boolean.TRUE.equals(httpRequest.getAttribute(INITIALIZE_CONTEXT_USER));
    }

    /**
     * Constructs a request context object and populates it based on the given http servlet request, or returns the
     * one already stored in the request.
     * 
     * @param request
     *            -- the HttpServletRequest object.
     * @param scs
     *            -- optional security context used to determine the user.
     */
    public static IRequestContext getRequestContext(HttpServletRequest request, SecurityContext... scs) {
        // When the attribute is present, the earlier context is reused, and the cookies,
        // parameters and security contexts of this call are ignored unless the re-initialize flag
        // is set.
        IRequestContext context = (IRequestContext) request.getAttribute(COM_NORRITEC_REQUESTCONTEXT);

        if (context != null) {
            if (shouldInitializeContextUser(request)) {
                String user = getUserFromRequest(request, scs);
                // A null from user resolution is stored as "", so later checks such as
                // checkDebugSecurity see a blank id.
                context.setUserId(user == null ? "" : user);
            }
            return context;
        }

        // The user id is set before checkForDebug runs, because checkDebugSecurity reads
        // context.getUserId() to decide debug rights.
        context = CreationHelper.getInstance().newRequestContext();

        Cookie[] cookies = request.getCookies();
        context.setCookieString(request.getHeader("Cookie"));

        String user = getUserFromRequest(request, scs);
        context.setUserId(user == null ? "" : user);

        // DeviceInfoHelper receives the partly built context, so the cookie string and user id are
        // already set on it.
        DeviceInfo deviceInfo = DeviceInfoHelper.getDevice(context, request);
        context.setDeviceInfo(deviceInfo.getInformationKey());
        context.setDeviceOS(deviceInfo.getOs());
        context.setDeviceBrowser(deviceInfo.getBrowser());
        context.setDeviceDisplayType(deviceInfo.getDisplayType());

        populateLanguageInfo(context, cookies);
        populateLocaleInfo(context, cookies);
        // Both the profile and global context steps throw when their XML parameter is present but
        // malformed, aborting construction before the context is cached.
        populateProfileInfo(context, request);
        populateGlobalContext(context, request);

        context.setSRInfo(request.getParameter("srInfo"));
        context.setRequestingIPAddress(request.getRemoteAddr());
        context.setAdditionalIPAddresses(request.getHeader(REQUEST_HEADER_OUAF_ADDITIONAL_IP_INFO));

        // A DebugSecurityException here leaves the request attribute unset, so a later call in the
        // same request builds the context again.
        checkForDebug(request, context);

        // Only the exact parameter value "true" forces getAll.
        if (STRING_TRUE.equals(request.getParameter("getAll"))) {
            context.forceGetAll();
        }

        // The context is cached before the service id is set; that is the same object, so cached
        // readers still see the service id.
        request.setAttribute(COM_NORRITEC_REQUESTCONTEXT, context);

        String service = request.getParameter("service");
        context.setSecurityServiceIdContext(service);
        return context;
    }

    /**
     * populates the language info for the given request context from the cookies
     * 
     * @param context
     *            -- the IRequestContext object.
     * @param cookies
     *            -- array of cookies.
     */
    private static void populateLanguageInfo(IRequestContext context, Cookie[] cookies) {
        // Defaults to "ENG" when the cookie is absent; a value rejected by ClientInputValidator is
        // logged and also replaced by "ENG".
        String language = getCookieValue(cookies, "ORA_OUAF_Language", "ENG");
        if (!ClientInputValidator.isValidLanguage(language)) {
            logger.error("Invalid language cookie value: '" + language + "'");
            language = "ENG"; // Use ENG if invalid input
        }
        context.setLanguageCode(language);

        String rawLanguageDir = getCookieValue(cookies, "ORA_OUAF_Language_Dir", "ltr");
        // Any value other than exactly "rtl", including "RTL", becomes "ltr".
        String languageDir = "rtl".equals(rawLanguageDir) ? "rtl" : "ltr";
        context.setLanguageDir(languageDir);
    }

    /**
     * populates the profile info for the given request context.
     * 
     * @param context
     *            -- the IRequestContext object.
     * @param request
     *            -- the HttpServletRequest object.
     */
    private static void populateProfileInfo(IRequestContext context, HttpServletRequest request) {
        String profileXML = request.getParameter("userProfileXML");
        // The parameter is optional; when it is absent the context profile is left as it was.
        if (profileXML != null) {
            try {
                Document profile = Dom4JHelper.parseText(profileXML, true);
                context.initializeProfile(profile);
            } catch (DocumentException e) {
                // A malformed document is wrapped and rethrown, so construction of the request
                // context stops here.
                throw LoggedException.wrap(logger, "Could not parse XML document into userProfileXML", e);
            }
        }
    }

    /**
     * populates the global context for the given request context.
     * 
     * @param context
     *            -- the IRequestContext object.
     * @param request
     *            -- the HttpServletRequest object.
     */
    private static void populateGlobalContext(IRequestContext context, HttpServletRequest request) {
        String globalContextXML = request.getParameter("globalContextXML");
        // When the parameter is absent the method returns at once and the global context is left
        // uninitialized.
        if (globalContextXML == null)
            return;
        Document contextDoc;
        try {
            contextDoc = Dom4JHelper.parseText(globalContextXML, true);
            context.initializeGlobalContext(contextDoc);
        } catch (DocumentException e) {
            logger.error("Unable to populate global context using xml: " + globalContextXML);
            throw LoggedException.wrap(logger, "Could not parse XML document into globalContextXML", e);
        }
    }

    /**
     * populates the locale info for the given request context from the cookies
     * 
     * @param context
     *            -- the IRequestContext object.
     * @param cookies
     *            -- array of cookies.
     */
    private static void populateLocaleInfo(IRequestContext context, Cookie[] cookies) {
        String localeCookieValue = null;
        try {
            // The cookie is URL-decoded as UTF-8 and defaults to "EN-US,TERTIARY"; e.g.
            // "FR-FR%2CSECONDARY" decodes to "FR-FR,SECONDARY".
            localeCookieValue = URLDecoder.decode(getCookieValue(cookies, "ORA_OUAF_Locale_Info",
                    "EN-US,TERTIARY"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw LoggedException.wrap(logger, "Unable to decode locale cookie", e);
        }
        int commaIndex = localeCookieValue.indexOf(",");
        // The text before the first comma is the locale and the rest is the collator strength. A
        // value with no comma makes indexOf return -1, and substring then throws
        // StringIndexOutOfBoundsException.
        String locale = localeCookieValue.substring(0, commaIndex);
        String collatorStrength = localeCookieValue.substring(commaIndex + 1);
        context.setLocale(locale);
        context.setCollatorStrength(collatorStrength);
    }

    public static void writeString(HttpServletRequest request, HttpServletResponse response, final String string)
            throws IOException {
        // Each write creates its own instance because the fields hold one response's state.
        ServletHelper newMe = new ServletHelper();
        newMe.privateWriteHTMLString(request, response, string);
    }

    public static void writeDeleteSucceeded(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        ServletHelper newMe = new ServletHelper();
        newMe.privateWriteDeleteSucceeded(request, response);
    }

    public static void writeValidateSucceeded(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        ServletHelper newMe = new ServletHelper();
        newMe.privateWriteValidateSucceeded(request, response);
    }

    public static void writeException(HttpServletRequest request, HttpServletResponse response, Throwable exception)
            throws IOException {
        ServletHelper newMe = new ServletHelper();
        newMe.privateWriteException(request, response, exception);
    }

    public static void writeItemList(HttpServletRequest request, HttpServletResponse response,
            final IItemList<? extends IListBody> itemList) throws IOException {
        ServletHelper newMe = new ServletHelper();
        newMe.privateWriteItemList(request, response, itemList);
    }

    public static void writeLoginInfo(HttpServletRequest request, HttpServletResponse response,
            final String loginInfo, final String menuInfo) throws IOException {
        ServletHelper newMe = new ServletHelper();
        newMe.privateWriteLoginInfo(request, response, loginInfo, menuInfo);
    }

    public static void writeLoginInfo(HttpServletRequest request, HttpServletResponse response,
            final String loginInfo, final String menuInfo, final String deviceInfo) throws IOException {
        ServletHelper newMe = new ServletHelper();
        newMe.privateWriteLoginInfo(request, response, loginInfo, menuInfo, deviceInfo);
    }

    public static void writePageBody(HttpServletRequest request, HttpServletResponse response, final IPageBody body)
            throws IOException {
        writePageBody(request, response, body, null);
    }

    public static void writePageBody(HttpServletRequest request, HttpServletResponse response, final IPageBody body,
            final PageToJavaScriptMapper mapper) throws IOException {
        ServletHelper newMe = new ServletHelper();
        // A null mapper leaves pageMapper unset, and writePageBodyAsJavaScript then creates a
        // default PageToJavaScriptMapper.
        if (mapper != null) {
            newMe.setPageMapper(mapper);
        }
        newMe.privateWritePageBody(request, response, body);
    }

    public static void writeSearchList(HttpServletRequest request, HttpServletResponse response,
            final ISearchList<? extends IListBody> searchList) throws IOException {
        ServletHelper newMe = new ServletHelper();
        newMe.privateWriteSearchList(request, response, searchList);
    }

    public static void writeXMLJavascriptResult(HttpServletRequest request, HttpServletResponse response,
            final String resultDoc) throws IOException {
        ServletHelper newMe = new ServletHelper();
        newMe.privateWriteXMLJavascriptResult(request, response, resultDoc);
    }

    public static void writeServerError(HttpServletRequest request, HttpServletResponse response, final String service,
            final IServerMessage message) throws IOException {
        ServletHelper newMe = new ServletHelper();
        newMe.privateWriteServerError(request, response, service, message);
    }

    public static void writeServerWarning(HttpServletRequest request, HttpServletResponse response,
            final List<? extends IServerMessage> warningMessages) throws IOException {
        ServletHelper newMe = new ServletHelper();
        newMe.privateWriteServerWarning(request, response, warningMessages);
    }

    protected void setPageMapper(PageToJavaScriptMapper mapper) {
        pageMapper = mapper;
    }

    /*
     * End a response that has been generated by the various private write methods, writing out the buffered
     * results.
     */
    protected void endResponse() throws IOException {
        // Closing flushes the OutputStreamWriter's buffered characters into rawBytes; without it
        // the tail of the body would be missing. Closing a ByteArrayOutputStream does not discard
        // its bytes.
        writer.close();

        String service = request.getParameter("service");
        // The prefix is used for logging only, e.g. "Servlet /svc (X) ", or "Servlet /svc " when
        // the service parameter is missing or empty.
        String serviceString = ((service == null) || (service.length() <= 0)) ? " " : " (" + service + ") ";
        String logPrefix = "Servlet " + request.getServletPath() + serviceString;
        CompressedResponseHelper.writeResponse(ServletContextWrapper.getServletContext(), request, response,
                logPrefix, rawBytes, allowGZIP);
    }

    // Return a string containing the stack trace of an exception.
    protected String getStackTraceAsString(Throwable e) {
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        // Stack traces are written to a byte buffer and decoded with the platform default charset
        // by toString.
        PrintWriter printWriter = new PrintWriter(byteStream, true);
        e.printStackTrace(printWriter);
        printWriter.flush();
        String stackTrace = byteStream.toString();
        printWriter.close();
        return stackTrace;
    }

    protected void print(final int i) {
        // Both print overloads write through writer, so they may only run between startResponse
        // and endResponse.
        writer.print(i);
    }

    protected void print(final Object x) {
        writer.print(x);
    }

    private void privateWriteHTMLString(HttpServletRequest aRequest, HttpServletResponse aResponse, final String string)
            throws IOException {
        request = aRequest;
        response = aResponse;
        // The content type must change before doOutput, because startResponse reads it to set the
        // header.
        contentType = "text/html";
        ServletHelperResponseWrapper wrapper = new ServletHelperResponseWrapper() {
            @Override
            public void execute() {
                print(string);
            }
        };
        wrapper.doOutput(this);
    }

    protected void privateWriteDeleteSucceeded(HttpServletRequest aRequest, HttpServletResponse aResponse)
            throws IOException {
        // Delete and validate success share the same empty success body.
        writeEmptyResponse(aRequest, aResponse);
    }

    private void writeEmptyResponse(HttpServletRequest aRequest, HttpServletResponse aResponse) throws IOException {
        request = aRequest;
        response = aResponse;
        ServletHelperResponseWrapper wrapper = new ServletHelperResponseWrapper(false) {
            @Override
            public void execute() {
                // Every JSON writer starts with "while(1);", so the body parses as JSON only after
                // that prefix is removed. An empty resultCode marks success; the writers here use
                // "C", "E" and "W" for exception, error and warning.
                print("while(1);{\"resultCode\": \"\"}");
            }
        };
        wrapper.doOutput(this);
    }

    protected void privateWriteValidateSucceeded(HttpServletRequest aRequest, HttpServletResponse aResponse)
            throws IOException {
        writeEmptyResponse(aRequest, aResponse);
    }

    protected void privateWriteException(HttpServletRequest aRequest, HttpServletResponse aResponse, final Throwable e)
            throws IOException {
        request = aRequest;
        response = aResponse;
        ServletHelperResponseWrapper wrapper = new ServletHelperResponseWrapper() {
            @Override
            public void execute() {
                print("while(1);{\"resultCode\": \"C\", \"message\": \"");
                // only print stack traces in development mode
                if (ApplicationMode.isDevelopment()) {
                    String stackTrace = getStackTraceAsString(e);
                    // The trace is escaped with asJSON because it sits inside a JSON string
                    // literal.
                    String modifiedStackTrace = WebStringUtilities.asJSON(stackTrace);
                    print(modifiedStackTrace);
                }
                print("\"}");
            }
        };
        wrapper.doOutput(this);
    }

    protected void privateWriteItemList(HttpServletRequest aRequest, HttpServletResponse aResponse,
            final IItemList<? extends IListBody> itemList) throws IOException {
        request = aRequest;
        response = aResponse;
        ServletHelperResponseWrapper wrapper = new ServletHelperResponseWrapper() {
            @Override
            public void execute() {
                print("while(1);{\"resultCode\": \"\", \"itemList\": ");
                writeItemListAsJSON(itemList);
                print("}");
            }
        };
        wrapper.doOutput(this);
    }

    protected void privateWriteLoginInfo(HttpServletRequest aRequest, HttpServletResponse aResponse,
            final String loginInfo, final String menuInfo) throws IOException {
        request = aRequest;
        response = aResponse;
        ServletHelperResponseWrapper wrapper = new ServletHelperResponseWrapper() {
            @Override
            public void execute() {
                print("while(1);{\"resultCode\": \"\", \"loginInfo\": {");
                // loginInfo and menuInfo are printed raw inside the braces, so each must already
                // be JSON member text such as "\"a\": 1".
                print(loginInfo);
                print(",");
                print(menuInfo);
                print("}}");
            }
        };
        wrapper.doOutput(this);
    }

    protected void privateWriteLoginInfo(HttpServletRequest aRequest, HttpServletResponse aResponse,
            final String loginInfo, final String menuInfo, final String deviceInfo) throws IOException {
        request = aRequest;
        response = aResponse;
        ServletHelperResponseWrapper wrapper = new ServletHelperResponseWrapper() {
            @Override
            public void execute() {
                print("while(1);{\"resultCode\": \"\", \"loginInfo\": {");
                print(loginInfo);
                print(",");
                print(menuInfo);
                print(",");
                // Same as the two-part form, with deviceInfo added as a third raw member.
                print(deviceInfo);
                print("}}");
            }
        };
        wrapper.doOutput(this);
    }

    protected void privateWritePageBody(HttpServletRequest aRequest, HttpServletResponse aResponse,
            final IPageBody item) throws IOException {
        request = aRequest;
        response = aResponse;
        ServletHelperResponseWrapper wrapper = new ServletHelperResponseWrapper() {
            @Override
            public void execute() {
                // The page body writer prints its own prefix and result code, so nothing is
                // printed around it here.
                writePageBodyAsJavaScript(item);
            }
        };
        wrapper.doOutput(this);
    }

    protected void privateWriteSearchList(HttpServletRequest aRequest, HttpServletResponse aResponse,
            final ISearchList<? extends IListBody> searchList) throws IOException {
        request = aRequest;
        response = aResponse;
        ServletHelperResponseWrapper wrapper = new ServletHelperResponseWrapper() {
            @Override
            public void execute() {
                print("while(1);{\"resultCode\": \"\", \"searchList\": ");
                writeSearchListAsJSON(searchList);
                print("}");
            }
        };
        wrapper.doOutput(this);
    }

    private void privateWriteXMLJavascriptResult(HttpServletRequest aRequest, HttpServletResponse aResponse,
            final String resultDoc) throws IOException {
        request = aRequest;
        response = aResponse;
        ServletHelperResponseWrapper wrapper = new ServletHelperResponseWrapper() {
            @Override
            public void execute() {
                print("while(1);{\"resultCode\": \"\", \"xmlResponse\": \"");
                if (resultDoc != null) {
                    // A null document leaves xmlResponse as the empty string.
                    writeXMLAsJSON(resultDoc);
                }
                print("\"}");
            }
        };
        wrapper.doOutput(this);
    }

    protected void privateWriteServerError(HttpServletRequest aRequest, HttpServletResponse aResponse,
            final String service, final IServerMessage message) throws IOException {
        request = aRequest;
        response = aResponse;
        ServletHelperResponseWrapper wrapper = new ServletHelperResponseWrapper() {
            @Override
            public void execute() {
                privateWriteServerErrorDetail(service, message);
            }
        };
        wrapper.doOutput(this);
    }

    protected void privateWriteServerErrorDetail(String service, IServerMessage message) {
        // Member order is fixed: message, longDescription, category, number, callSequence,
        // fieldName, elementName, optional primeKeys, then alertRow. Only the message and long
        // description are escaped with asJSON; the others are printed as returned.
        print("while(1);{\"resultCode\": \"E\", \"serverMessage\": {");

        printPropertyName("message");
        print(" ");
        quote();
        print(WebStringUtilities.asJSON(message.getMessageText()));
        quote();
        comma();

        printPropertyName("longDescription");
        print(" ");
        quote();
        print(WebStringUtilities.asJSON(message.getLongDescription()));
        quote();
        comma();

        printPropertyName("category");
        print(" ");
        quote();
        print(message.getCategory());
        quote();
        comma();

        printPropertyName("number");
        print(" ");
        quote();
        print(message.getNumber());
        quote();
        comma();

        printPropertyName("callSequence");
        print("  ");
        quote();
        // The call sequence is written only in development mode; otherwise callSequence is "".
        if (ApplicationMode.isDevelopment()) {
            print(message.getCallSequence());
        }
        quote();
        comma();

        printPropertyName("fieldName");
        print(" ");
        quote();
        print(message.getFieldName());
        quote();
        comma();

        printPropertyName("elementName");
        print(" ");
        quote();
        print(message.getErrorElementPath());
        quote();

        Map<String, String> primeKeys = message.getPrimeKeys();
        // getPrimeKeys must not return null. An empty map omits primeKeys, and the PK writer
        // prints its own leading comma so the comma below always separates the last member from
        // alertRow.
        if (!primeKeys.isEmpty()) {
            privateWriteServerErrorPKs(service, primeKeys);
        }
        comma();

        printPropertyName("alertRow");
        print(" ");
        writeAlertRow(message.getAlertRow());

        print("}}");
    }

    private void printPropertyName(String propertyName) {
        // The property name is printed without escaping, so a name containing a quote would break
        // the JSON.
        print("\"");
        print(propertyName);
        print("\":");
    }

    private void comma() {
        print(",");
    }

    private void quote() {
        print("\"");
    }

    private void privateWriteServerErrorPKs(String service, Map<String, String> primeKeys) {
        comma();

        printPropertyName("primeKeys");

        print(" {");
        Object o = null;
        // Field metadata is looked up only when a service id was given; otherwise each key falls
        // back to FieldMetaDataRepository.
        if (service != null) {
            MetaInformation metaInfo = MetaInformationRepository.getMetaInformation(service);
            // Service metadata is expected to be a PageField, ListField or SearchField; any other
            // type makes the final cast throw ClassCastException.
            if ((Object) metaInfo instanceof PageField) {
                o = ((PageField) (Object) metaInfo).getBody();
            } else if ((Object) metaInfo instanceof ListField) {
                o = ((ListField) (Object) metaInfo).getBody();
            } else {
                o = ((SearchField) (Object) metaInfo).getBody();
            }
        }

        // Keys follow the map's iteration order, and a comma is printed only between entries,
        // never after the last one.
        Iterator<Map.Entry<String, String>> iter = primeKeys.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> entry = iter.next();
            String key = entry.getKey();
            String value = entry.getValue();

            if (o != null) {
                privateWriteServerErrorPK((IBodyField) o, key, value);
            } else {
                privateWriteServerErrorPK(key, value);
            }

            if (iter.hasNext()) {
                print(",");
            }
        }

        print("}");
    }

    private void privateWriteServerErrorPK(IBodyField body, String key, String value) {
        printPropertyName(key);
        print(" ");
        // When the body has no such field, field is null and the value is written as an escaped
        // string.
        SingletonField field = RecursiveFieldFinder.find(key, body);
        if (field instanceof BooleanField) {
            // Booleans are unquoted JSON literals: "Y" gives true and every other value, including
            // "y", gives false.
            print((value.equals("Y") ? true : false));
        }
        else if (field instanceof BigIntegerField) {
            // Numbers stay quoted strings and are not escaped, e.g. 1234 is written as "1234".
            quote();
            print(value);
            quote();
        } else {
            quote();
            print(WebStringUtilities.asJSON(value));
            quote();
        }
    }

    private void privateWriteServerErrorPK(String key, String value) {
        IFieldMetaData fieldMetaData = FieldMetaDataRepository.getFieldMetaData(key);
        printPropertyName(key);
        print(" ");
        // A key with no metadata is logged and written in single quotes as a string rather than as
        // a number or boolean.
        if (fieldMetaData == null) {
            logger.error("Field + '" + key + "'  not found in FieldMetaDataRepository while writing server error PKs");
            // Default to String, not like a number or boolean
            print("'");
            print(WebStringUtilities.asJSON(value));
            print("'");
            return;
        }

        if (fieldMetaData.isBoolean()) {
            // Same rule as the body-based writer: "Y" becomes true, anything else false.
            print((value.equals("Y") ? true : false));
        } else if (fieldMetaData.isNumber()) {
            print("\"");
            print(value);
            print("\"");
        } else {
            print("\"");
            print(WebStringUtilities.asJSON(value));
            print("\"");
        }
    }

    protected void privateWriteServerWarning(HttpServletRequest aRequest, HttpServletResponse aResponse,
            final List<? extends IServerMessage> warningMessages) throws IOException {
        request = aRequest;
        response = aResponse;
        ServletHelperResponseWrapper wrapper = new ServletHelperResponseWrapper(false) {
            @Override
            public void execute() {
                // Messages are joined with the two-character JSON escape backslash-n. Every
                // message is followed by one, and each non-last one gets a second, so A and B give
                // "A\n\nB\n".
                StringBuilder messageList = new StringBuilder(INITIAL_MESSAGE_BUFFER_LENGTH);
                Iterator<? extends IServerMessage> iter = warningMessages.iterator();
                while (iter.hasNext()) {
                    IServerMessage each = iter.next();
                    messageList.append(WebStringUtilities.asJSON(each.toWarningString()));
                    if (iter.hasNext())
                        messageList.append("\\n");
                    messageList.append("\\n");
                }
                print("while(1);{\"resultCode\": \"W\", \"serverWarnings\": \"");
                print(messageList.toString());
                print("\"}");
            }
        };
        wrapper.doOutput(this);
    }

    /**
     * Start a response. Sets the content type and cache headers and initializes the writer such that it can be used
     * as a JavaScript/JSON string output stream.
     * 
     * @param allowCompression
     * @throws IOException
     */
    protected void startResponse(boolean allowCompression) throws IOException {
        // The declared charset matches the UTF-8 OutputStreamWriter built below.
        response.setContentType(contentType + "; charset=UTF-8");
        // This must follow setContentType, because disableBrowserCache picks no-store only when it
        // sees a JSON content type.
        disableBrowserCache(response);
        // The whole body is kept in memory, starting at 4096 bytes and growing as needed.
        rawBytes = new ByteArrayOutputStream(INITIAL_OUTPUT_SIZE);
        allowGZIP = allowCompression;
        Writer out = new OutputStreamWriter(rawBytes, "UTF-8");
        writer = new PrintWriter(out);
    }

    /**
     * Write an AlertRow object as JSON. Does not write any surrounding parentheses, property names, commas, colons, or
     * any other terminal symbols.
     * 
     * @param alertRow
     */
    protected void writeAlertRow(AlertRow alertRow) {
        // A null row is written as the JSON literal null so the enclosing object stays valid.
        if (alertRow == null) {
            print("null");
            return;
        }

        print("{");

        printPropertyName("listNames");
        print(" [");
        // List names are quoted but not escaped, and are separated by ", ".
        Iterator iterator = alertRow.getListNames().iterator();
        while (iterator.hasNext()) {
            quote();
            print(iterator.next());
            quote();
            if (iterator.hasNext()) {
                comma();
                print(" ");
            }
        }

        print("], \"indexes\": [");
        iterator = alertRow.getIndexes().iterator();
        while (iterator.hasNext()) {
            Integer javaIndex = (Integer) iterator.next();
            // Indexes are shifted from 0-based to 1-based, e.g. [0, 2] is written as [1, 3].
            int xmlIndex = javaIndex.intValue() + 1;
            print(xmlIndex);
            if (iterator.hasNext()) {
                comma();
                print(" ");
            }
        }

        print("]}");
    }

    /**
     * Write an item list as JavaScript.
     * 
     * @param itemList
     */
    protected void writeItemListAsJSON(IItemList<? extends IListBody> itemList) {
        StringBufferStream stream = new StringBufferStream();
        // The mapper writes into a string buffer whose text is then copied into the response
        // writer.
        ItemListToJavaScriptMapper.print(stream, itemList);
        print(stream.toString());
    }

    /**
     * Write a page body as JavaScript.
     * 
     * @param item
     */
    protected void writePageBodyAsJavaScript(IPageBody item) {
        StringBufferStream stream = new StringBufferStream();
        print("while(1);{\"resultCode\": \"\", \"pageBody\": ");
        // The default mapper is created lazily and kept on the instance.
        if (pageMapper == null) {
            pageMapper = new PageToJavaScriptMapper();
        }
        pageMapper.print(stream, item);
        print(stream.toString());
        print("}");
    }

    /**
     * Write a search list as JavaScript.
     * 
     * @param searchList
     *            the SearchList object.
     */
    protected void writeSearchListAsJSON(ISearchList<? extends IListBody> searchList) {
        StringBufferStream stream = new StringBufferStream();
        // Same buffering as writeItemListAsJSON, using the search list mapper.
        SearchListToJavaScriptMapper.print(stream, searchList);
        print(stream.toString());
    }

    private void writeXMLAsJSON(String resultDoc) {
        // The XML text is escaped so it fits inside the quoted xmlResponse string.
        print(WebStringUtilities.asJSON(resultDoc));
    }

    /**
     * Get the SPL service id from a Request.
     * 
     * @param request
     * @return non-null service id
     * @throws ServletException
     *             if service not specified
     */
    public static String getService(ServletRequest request) throws ServletException {
        String service = request.getParameter("service");
        // Only a missing parameter fails; an empty value is returned as is.
        if (service == null) {
            throw new ServletException("Service not specified");
        }
        return service;
    }

    public static void disableBrowserCache(HttpServletResponse response) {
        String contentType = response.getContentType();
        // true for JSON responses
        boolean flagContentType = response.getContentType() != null && contentType.indexOf("application/json") > -1;
        // only set Cache-Control if it hasn't been set yet to allow other servlets to override this
        if (response.getHeader("Cache-Control") == null) {
            if (flagContentType) {
                // JSON responses are not stored
                response.setHeader("Cache-Control", "no-store, must-revalidate");
            }
            else {
                response.setHeader("Cache-Control", "no-cache, must-revalidate");
            }
        }
    }

    /**
     * Set automatic downloads off in response
     * 
     * @param response
     */
    public static void setDownloadOptions(HttpServletResponse response) {
        response.addHeader("X-Download-Options", "noopen");
    }

    /**
     * Checks for debugging flags and updates the context accordingly.
     * 
     * @param request
     * @param context
     */
    public static void checkForDebug(HttpServletRequest request, IRequestContext context) throws DebugSecurityException {
        // The security check runs first, so no trace flag is set when it throws.
        checkDebugSecurity(request, context);
        context.traceTime(STRING_TRUE.equals(request.getParameter("traceTime")));
        context.traceSQL(STRING_TRUE.equals(request.getParameter("traceSQL")));
        context.traceSQLParameters(STRING_TRUE.equals(request.getParameter("traceSQLParameters")));
        context.traceProgramStart(STRING_TRUE.equals(request.getParameter("traceProgramStart")));
        // The parameter name traceProgramEnd drives traceProgramExit.
        context.traceProgramExit(STRING_TRUE.equals(request.getParameter("traceProgramEnd")));
        context.traceStandardOut(STRING_TRUE.equals(request.getParameter("debug")));
        context.traceCobolBuffers(STRING_TRUE.equals(request.getParameter("traceCobolBuffers")));
        context.enableAdvancedLogging(STRING_TRUE.equals(request.getParameter("configToolDebug")));
    }

    private static void checkDebugSecurity(HttpServletRequest request, IRequestContext context)
            throws DebugSecurityException {
        // Development mode allows every debug flag without checking the user.
        if (ApplicationMode.isDevelopment()) {
            return;
        }

        String[] debugParmNames = { "traceTime", "traceSQL", "traceSQLParameters", "traceProgramStart",
                "traceProgramEnd", "debug", "traceCobolBuffers", "configToolDebug" };

        // The first parameter equal to "true" triggers one rights check; once it passes, the
        // method returns, because rights depend on the user, not on the flag.
        for (String each : debugParmNames) {
            if (STRING_TRUE.equals(request.getParameter(each))) {
                String userId = context.getUserId();
                // A blank or null user id always fails, so an anonymous request cannot turn on
                // tracing outside development mode.
                if (StringUtilities.isBlankOrNull(userId) || !WebSecurityHelper.hasDebugRights(userId)) {
                    throw new DebugSecurityException();
                }
                return;
            }
        }
    }

    public static String getLanguageCookie(HttpServletRequest request) {
        // A missing cookie yields "", which is then converted to a JavaScript literal.
        return (WebStringUtilities.asJavaScriptLiteral(getCookieValue(request, "ORA_OUAF_Language")));

    }

    public static void writeFunctionResponse(HttpServletRequest request, HttpServletResponse response,
            final Map<String, String> resultMap) throws IOException {
        ServletHelper newMe = new ServletHelper();
        newMe.privateWriteFunctionResponse(request, response, resultMap);
    }

    private void privateWriteFunctionResponse(HttpServletRequest aRequest, HttpServletResponse aResponse,
            final Map<String, String> resultMap) throws IOException {
        request = aRequest;
        response = aResponse;
        ServletHelperResponseWrapper wrapper = new ServletHelperResponseWrapper() {
            @Override
            public void execute() {
                print("while(1);{\"resultCode\": \"\", \"resultMap\": {");
                Iterator<Map.Entry<String, String>> iter = resultMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<String, String> entry = iter.next();
                    // Keys are printed unescaped, and values are escaped with asJSON.
                    printPropertyName(entry.getKey());
                    print(" ");
                    quote();
                    String value = entry.getValue();
                    // A null value is written as an empty string, not as JSON null.
                    if (value != null) {
                        print(WebStringUtilities.asJSON(value));
                    }
                    quote();
                    if (iter.hasNext()) {
                        print(", ");
                    }
                }
                print("}}");
            }
        };
        wrapper.doOutput(this);
    }

    /**
     * Enable overriding warning messages.
     * 
     * @param request
     * @param context
     */
    public static void checkForIgnoreWarnings(HttpServletRequest request, IRequestContext context) {
        String debug = request.getParameter("ignoreWarnings");
        // Only the exact value "true" enables it; otherwise the context is not changed, not reset
        // to false.
        if (debug != null && debug.equals(STRING_TRUE)) {
            context.ignoreWarnings(true);
        }
    }

    public static String getErrorResponse(String expMsg, IRequestContext requestContext) {
        return getErrorResponse(expMsg, requestContext, null);
    }

    public static String getErrorResponse(String expMsg, IRequestContext requestContext, String inlineFunctionCall) {
        String functionCall = inlineFunctionCall == null ? "" : inlineFunctionCall;
        String errorInfoLbl = FieldLabelRepository.getFieldLabel("ERROR_INFO", requestContext.getLanguageCode());
        // The placeholders are filled by plain replace. expMsg and the inline script are inserted
        // verbatim, so callers must pass HTML-safe text. The lang attribute takes the locale, not
        // the language code.
        return "<html lang=\"__LANGUAGE__\" dir=\"__LANGUAGEDIRECTION__\"><head><title>__ERRORINFO__</title><head>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"cisDisabled.css\"/>\n<script type=\"text/javascript\" src=\"jquery/jquery.js\"></script><script type=\"text/javascript\" src=\"js/ouaf.js\"></script><script type=\"text/javascript\" src=\"js/array_utils.js\"></script><script type=\"text/javascript\" src=\"js/ajax_helper.js\"></script><script type=\"text/javascript\" src=\"js/css_helper.js\"></script><script type=\"text/javascript\" src=\"js/dom_helper.js\"></script><script type=\"text/javascript\" src=\"js/html_utils.js\"></script><script type=\"text/javascript\" src=\"js/string_utils.js\"></script><script type=\"text/javascript\" src=\"js/ui_event_helper.js\"></script><script type=\"text/javascript\" src=\"code/common.js\"></script>\n<script type=\"text/javascript\" src=\"code/privateUserMapSupport.js\"></script>\n<script type=\"text/javascript\" src=\"code/userMapSupport.js\"></script>\n<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/webcomponent/ouaf-web-component.js\" defer=\"true\"></script>\n<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/core/AttrValueHelper.js\" defer=\"true\"></script>\n</head><body>\n<table summary=\"\" style=\"border-spacing: 4px;width:100%;\"><tr class=\"oraErrorText\"><td><span id=\"zoneMapErrorMessage\" class=\"oraErrorText\">__ERRMSG__</span></td></tr></table></body>\n<script type=\"text/javascript\">__INLINESCRIPT__\n</script></html>"
                .replace("__LANGUAGE__", requestContext.getLocale())
                .replace("__LANGUAGEDIRECTION__", requestContext.getLanguageDir())
                .replace("__ERRORINFO__", errorInfoLbl)
                .replace("__ERRMSG__", expMsg)
                .replace("__INLINESCRIPT__", functionCall);
    }

    public static String getErrorDetails(IServerMessage sm, IRequestContext requestContext) {
        String errorLbl = FieldLabelRepository.getFieldLabel("ERROR_MSG", requestContext.getLanguageCode());
        String descrLbl = FieldLabelRepository.getFieldLabel("DESCRIPTION_LBL", requestContext.getLanguageCode());
        String msgCatLbl = FieldLabelRepository.getFieldLabel("MESSAGE_CAT_NBR", requestContext.getLanguageCode());
        String msgNbrLbl = FieldLabelRepository.getFieldLabel("MESSAGE_NBR", requestContext.getLanguageCode());
        String errorInfoLbl = FieldLabelRepository.getFieldLabel("ERROR_INFO", requestContext.getLanguageCode());

        String colon = ": ";
        String br = "<br>";

        StringBuilder messageList = new StringBuilder(INITIAL_MESSAGE_BUFFER_LENGTH);
        // The message text and description are HTML-escaped, while the category and number are
        // appended as returned.
        messageList.append(errorLbl).append(colon).append(WebStringUtilities.asHTML(sm.getMessageText()))
                .append(br)
                .append(descrLbl).append(colon).append(WebStringUtilities.asHTML(sm.getLongDescription()))
                .append(br)
                .append("<img id=\"zoneMapErrorIcon\" src=\"images/error.gif\"" + " alt=\"" + errorInfoLbl
                        + "\" title=\"" + errorInfoLbl + "\" style=\"cursor: default; padding-right:6px;\"/>")
                .append(br)
                .append(msgCatLbl).append(colon).append(sm.getCategory())
                .append(br)
                .append(msgNbrLbl).append(colon).append(sm.getNumber());
        return messageList.toString();
    }

    public static String getWarningDetails(final List<? extends IServerMessage> warningMessages,
            IRequestContext requestContext) {
        StringBuilder messageList = new StringBuilder(INITIAL_MESSAGE_BUFFER_LENGTH);
        String br = "<br>";
        // The localized heading comes first, then each warning is HTML-escaped and followed by a
        // line break.
        String warnLbl = FieldLabelRepository.getFieldLabel("WARN_BY_SERVER_LBL", requestContext.getLanguageCode());
        messageList.append(warnLbl).append(br);
        for (IServerMessage each : warningMessages) {
            messageList.append(WebStringUtilities.asHTML(each.toWarningString())).append(br);
        }
        return messageList.toString();
    }

    /**
     * Get the contents of a file in the Servlet resources directory. This is the so-called WebContent directory and is
     * not the class path.
     * 
     * @param resourcePath
     *            resource path
     * @return the contents of the resource if any, or throws a runtime exception
     */
    private static String getResourceContents(ServletContext application, String resourcePath) {
        BufferedInputStream bufferedInputStream = null;
        try {
            // load content to ByteArrayOutputStream
            InputStream inputStream = application.getResourceAsStream(resourcePath);
            byte[] buffer = new byte[1024 * 10];
            int bytesRead = -1;
            ByteArrayOutputStream streamContents = new ByteArrayOutputStream();
            bufferedInputStream = new BufferedInputStream(inputStream);
            // Reading stops at end of stream, when read returns -1; with this non-empty buffer
            // read never returns 0 before the end.
            while ((bytesRead = bufferedInputStream.read(buffer)) > 0) {
                streamContents.write(buffer, 0, bytesRead);
            }
            // convert data to utf-8
            byte[] data = streamContents.toByteArray();
            // The bytes are decoded as UTF-8 whatever the file's declared encoding.
            return new String(data, "UTF-8");

            // log errors if any; a runtime exception is thrown below
        } catch (MalformedURLException mURLE) {
            logger.error("Unexpected exception while reading resource " + resourcePath, mURLE);
        } catch (UnsupportedEncodingException uEE) {
            logger.error("Unexpected exception while reading resource " + resourcePath, uEE);
        } catch (IOException iOE) {
            logger.error("Unexpected exception while reading resource " + resourcePath, iOE);
        } finally {
            if (null != bufferedInputStream) {
                try {
                    // A failure to close is ignored, so it cannot hide the result or the earlier
                    // error.
                    bufferedInputStream.close();
                } catch (IOException e) {
                    // ignore
                }
                bufferedInputStream = null;
            }
        }
        // This line is reached only after one of the catch blocks ran, since a successful read
        // returns earlier.
        throw new LoggedException("Unable to read resource " + resourcePath, null);
    }

    /**
     * Gets the contents of WEB-INF/web.xml for a web application and returns the loginPage property found.
     * 
     * @param application
     *            the application object for the web application
     * @return a String representing the URL for the login page of a web application
     */
    public static String getLoginPage(ServletContext application) {
        // Read web.xml.
        String webXmlContents = getResourceContents(application, "/WEB-INF/web.xml");

        // Parse into document.
        org.w3c.dom.Document webXMLDocument = XMLUtils.parseIntoDomDocument(webXmlContents);

        // Wrap root element for ease of use
        WrappedW3CDomElement rootElement = new WrappedW3CDomElement(webXMLDocument.getDocumentElement());
        // The login page is found by walking login-config, then form-login-config, then
        // form-login-page. web.xml must contain these elements.
        WrappedElement loginConfigElement = rootElement.getSameNameSpacedElement("login-config");
        WrappedElement formLoginConfigElement = loginConfigElement.getSameNameSpacedElement("form-login-config");

        // We have correct element; return login page
        String loginPage = formLoginConfigElement.elementText("form-login-page");

        String contextPath = application.getContextPath();

        // The context path is prepended, e.g. "/app" plus "/login.jsp" gives "/app/login.jsp".
        return contextPath + loginPage;
    }
}
