/*
 * Writes an inline script block describing the signed-in user. It also sets the user's language
 * and locale cookies when no earlier tag on the page has done so. The user id and page body are
 * taken from the page attributes "user" and "initialUserPage" when present. Otherwise the id comes
 * from ServletHelper and the body from the "InitializeUserService" read, followed by setCookies.
 * The output order is fixed: an opening script tag, then writeProfile (a buildUserProfile function
 * and a userProfileXML string), then writeFavoriteZones, which writes the closing tag. setCookies
 * is static and package-visible, so InitializeUserCookiesTag uses the same cookie logic.
 */
package com.norritec.base.web.services;

import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.base.web.common.WebStringUtilities;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.OUAFApplicationError;
import com.norritec.shared.common.deserialization.XMLDeserialization;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.thoughtworks.xstream.XStream;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

import org.dom4j.Document;
import org.dom4j.Element;

public class InitializeUserTag extends TagSupport {
    private static Logger logger = LoggerFactory.getLogger(InitializeUserTag.class);

    private static boolean disableSecureCookie = ApplicationProperties.getNullableBooleanProperty("com.oracle.ouaf.web.disableSecureCookie");

    
    private transient HttpServletResponse response;
    /**
     * Taken from the page context in doStartTag; the private write methods print through it, so
     * they can only run after doStartTag sets it.
     */
    private transient JspWriter jspStream;
    private boolean shouldDebug;
    private boolean shouldTraceTime;
    private String userId;
    // Shared XStream instance used to read the user info XML
    private static final XStream xstream = XMLDeserialization.initializeJavaReflectionDomDriver();

    /**
     * Set whether or not to trace services that run as a result of this tag.
     * 
     * @param debug
     */
    public void setDebug(String debug) {
        this.shouldDebug = "true".equals(debug);
    }

    /**
     * Set whether or not to trace service times.
     * 
     * @param traceTime
     */
    public void setTraceTime(String traceTime) {
        this.shouldTraceTime = "true".equals(traceTime);
    }

    public int doStartTag() {

        HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
        response = (HttpServletResponse) pageContext.getResponse();
        String remoteUser = request.getRemoteUser();
        // Prefers the id already stored by an earlier tag on the page, falling back to resolving
        // it from the request.
        userId = (String) pageContext.getAttribute("user");
        if (userId == null) {
            userId = ServletHelper.getUserFromRequest(request);
        }
        if (userId == null) {
            // provide some result if user id is null.
            logger.warn("No user profile found for authenticated user='" + remoteUser + "'");
            try {
                InitializeUserInfoTag.handleNoAuthorizations(pageContext);
                return SKIP_BODY;
            } catch (IOException e) {
                throw LoggedException.wrap(logger, "Unable to emit user info", e);
            }
        }

        pageContext.setAttribute("user", userId);

        jspStream = pageContext.getOut();
        IRequestContext context = CreationHelper.getInstance().newRequestContext();
        context.setUserId(userId);
        if (shouldDebug)
            context.traceAll();
        if (shouldTraceTime)
            context.traceTime(true);

        try {
            // On success writeFavoriteZones writes the closing </script>, so writeProfile must come
            // first and writeFavoriteZones last.
            jspStream.print("<script type=\"text/javascript\">");
            // Reuse the page body already read on this page, if any
            IPageBody pageBody = (IPageBody) pageContext.getAttribute("initialUserPage");
            // setCookies is what stores this attribute, so when a body is found both the service
            // call and the cookie step are skipped.
            if (pageBody == null) {
                IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
                IPageHeader header = CreationHelper.getInstance().newPageHeader();
                header.put("USER_ID", userId);
                // use the service to get the page body with the information

                try {
                    pageBody = serviceDispatcher.readSystem("InitializeUserService", header, context);
                } catch (OUAFApplicationError e) {
                    logger.warn("No user profile found for user='" + userId + "' (though authenticated to web server as '" + remoteUser + "')", e);
                    // The script tag has already been opened, so it is closed here before the
                    // no-authorization output is written.
                    jspStream.print("</script>");
                    InitializeUserInfoTag.handleNoAuthorizations(pageContext);
                    return SKIP_BODY;
                } catch (Exception e) {
                    throw LoggedException.wrap(logger, "Unable to retrieve User Profile, user='" + userId + "' (authenticated as '" + remoteUser + "')", e);
                }
                if (logger.isDebugEnabled()) {
                    logger.debug("Setting User Cookies, user: '" + userId + "'");
                }
                setCookies(pageContext, pageBody, request.getContextPath(), response);
            }

            // Both the profile function and the favorites text come from the same page body,
            // whether it was reused or freshly read.
            writeProfile(pageBody, request.getContextPath());

            writeFavoriteZones(pageBody);
            
        } catch (IOException e) {
            throw LoggedException.wrap(logger, "Unable to emit user info", e);
        }

        return SKIP_BODY;
    }

    public void release() {
        shouldDebug = false;
        jspStream = null;
        response = null;
        shouldTraceTime = false;
        userId = null;
    }

    /**
     * @param pageContext
     * @param pageBody
     * @param path
     * @param response
     * @throws UnsupportedEncodingException
     * @throws IOException
     */
    static void setCookies(PageContext pageContext, IPageBody pageBody, String path, HttpServletResponse response) throws UnsupportedEncodingException, IOException {
        // The service result must contain LANGUAGE_DIRECTION, because toLowerCase is called on it
        // directly.
        String languageCode = pageBody.getString("LANGUAGE_CODE");
        String locale = pageBody.getString("LOCALE");
        String languageDir = pageBody.getString("LANGUAGE_DIRECTION").toLowerCase();
        String collatorStrength = pageBody.getString("COLLATOR_STRENGTH");
        // Write the locale and language so they are available for other tags and
        // scriptlets
        addCookie(response, "ORA_OUAF_Language", WebStringUtilities.asJavaScriptLiteral(languageCode), path, false);
        // Locale and collator strength share one cookie, joined by a comma that URL encoding turns
        // into %2C; for example "en_US" and "3" become "en_US%2C3".
        String localeCookieString = URLEncoder.encode(locale + "," + collatorStrength, "UTF-8");
        // This cookie is the only one marked HttpOnly. The language and direction cookies stay
        // readable by page script.
        addCookie(response, "ORA_OUAF_Locale_Info", localeCookieString, path, true);
        addCookie(response, "ORA_OUAF_Language_Dir", WebStringUtilities.asJavaScriptLiteral(languageDir), path, false);
        pageContext.setAttribute("language", languageCode);
        pageContext.setAttribute("locale", locale);
        pageContext.setAttribute("collatorStrength", collatorStrength);
        // Shares the body with later tags on the same page so they need no second service call.
        pageContext.setAttribute("initialUserPage", pageBody);
    }

    private void writeFavoriteZones(IPageBody pageBody) throws IOException {
        String portalZoneFavorites = pageBody.getString("USER_PORTALZONES_FAVORITES");
        jspStream.print("\n");
        // The favorites value is printed unescaped inside the script block, so it must already be
        // valid script text.
        jspStream.print(portalZoneFavorites);
        jspStream.print("\n</script>");
        // Flushing after the closing tag sends the whole script block to the client before the tag
        // returns.
        jspStream.flush();
    }

    private void writeProfile(IPageBody pageBody, String path) throws IOException {
        if (logger.isDebugEnabled()) {
            logger.debug("Getting User Profile, user: '" + userId + "'");
        }
        String userXFields = pageBody.getString("F1_USER_INFO_TXT");
        @SuppressWarnings("unchecked")
        Map<String, Comparable> userInfoMap = (Map<String, Comparable>) xstream.fromXML(userXFields);
        jspStream.print("\nfunction buildUserProfile() {\n\treturn {\n\t\t ");

        // Put each property of the map into the output script text
        TagHelper.emitBody(jspStream, userInfoMap);

        jspStream.print("\n\t}\n}\n");
        jspStream.flush();

        // Written after the profile function, so userProfileXML still falls inside the script
        // block opened in doStartTag.
        writeProfileXML(userInfoMap);
    }

    static void addCookie(HttpServletResponse response, String name, String value, String path, boolean isHttpOnly) {
        ServletHelper.setCookieValue(response, name, value, path, isHttpOnly);
    }

    /**
     * Builds a "profile" root element with one child per map entry, named by the key and holding
     * the value's text.
     */
    private void writeProfileXML(Map<String, Comparable> values) throws IOException {
        Document doc = Dom4JHelper.createDocument("profile");
        Element profileElement = doc.getRootElement();
        for (Map.Entry<String, Comparable> each : values.entrySet()) {
            String xmlName = each.getKey();
            Object value = each.getValue();
            // Values that are not strings are converted with toString, so a null map value would
            // fail here.
            String stringValue = (value instanceof String) ? (String) value : value.toString();
            // Map keys become element names, so each key has to be a valid XML element name.
            profileElement.addElement(xmlName).addText(stringValue);
        }
        // Escaped as a JavaScript literal so the XML can sit inside the single-quoted string
        // printed next.
        String profileString = WebStringUtilities.asJavaScriptLiteral(doc.asXML());
        jspStream.print("var userProfileXML = '");
        jspStream.print(profileString);
        jspStream.print("';\n");
        jspStream.flush();
    }

}
