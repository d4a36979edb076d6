/*
 * Sets up the current user's page from their profile, which it reads through the service
 * dispatcher. doStartTag stores the response and the JSP writer in fields that privateWriteProfile
 * and writeProfileXML then use, so those helpers depend on doStartTag running first; release
 * clears the fields. The profile gives language, locale, direction and collator cookies and page
 * attributes. It also gives a script block that defines buildUserProfile, the favourites text and
 * userProfileXML. When the profile read throws ApplicationError,
 * InitializeUserInfoTag.handleNoAuthorizations takes over and no more profile content is written.
 */
package com.norritec.base.web.services;

import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.base.web.common.WebStringUtilities;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.reflection.PureJavaReflectionProvider;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import org.dom4j.Document;
import org.dom4j.Element;

public class InitializeUserTag extends TagSupport {

	private static Logger logger = LoggerFactory.getLogger(InitializeUserTag.class);

	/**
	 * Kept from doStartTag so privateWriteProfile can add its cookies.
	 */
	private transient HttpServletResponse response; //NOPMD

	private transient JspWriter jspStream; //NOPMD

	private boolean shouldDebug;
	private boolean shouldTraceTime;
	private String userId;

	/**
	 * One XStream built at class load and shared by every instance of the tag.
	 */
	private static XStream xstream = createXStream();

	private static XStream createXStream() {
		XStream stream = new XStream(new PureJavaReflectionProvider(),
				new DomDriver());
		// Default security has to be applied first; the wildcard below then allows the types under
		// com.norritec and its subpackages. Without that allowance, profile payloads of those types
		// would be rejected.
		XStream.setupDefaultSecurity(stream);
		stream.allowTypesByWildcard(new String[] {"com.norritec.**"});
		return stream;
	}

	public InitializeUserTag() {

	}

	public void setDebug(String debug) {
		// Only the exact text true enables debug; any other value, null included, disables it.
		shouldDebug = "true".equals(debug);
	}

	public void setTraceTime(String traceTime) {
		shouldTraceTime = "true".equals(traceTime);
	}

	@Override
	public int doStartTag() {
		HttpServletRequest p_request = (HttpServletRequest) pageContext.getRequest();
		// Stored in a field because the cookie writing happens later in privateWriteProfile.
		response = (HttpServletResponse) pageContext.getResponse();
		this.userId = ServletHelper.getUserFromRequest(p_request);
		// The user id is made available to the rest of the page as the attribute user.
		pageContext.setAttribute("user", this.userId);
		jspStream = pageContext.getOut();

		// A new context carries just this user id plus the debug and time tracing chosen by the
		// tag attributes.
		RequestContext requestContext = new RequestContext();
		requestContext.setUserId(this.userId);
		if (this.shouldDebug) {
			requestContext.traceAll();
		}
		if (this.shouldTraceTime) {
			requestContext.traceTime(true);
		}

		try {

			// Printed before the profile is read, so it is already in the output when the
			// no-profile path returns early.
			jspStream.print("<script type=\"text/javascript\">");

			IServiceDispatcher dispatcher = ServiceDispatcherFactory.getServiceDispatcher();

			PageHeader header = new PageHeader();
			header.put("USER_ID", this.userId);

			PageBody userProfile;
			try {
				// The profile is looked up by the user id placed in the header.
				userProfile = dispatcher.read("InitializeUserService",
						header, requestContext);
			}
			catch (ApplicationError ae) {
				// there is no user profile for this user.
				logger.warn("No user profile found for user='"
						+this.userId + "' (though authenticated to web server)", ae);
				InitializeUserInfoTag.handleNoAuthorizations(pageContext);
				// return here so that we don't emit any more JSP content.
				return SKIP_BODY;
			}
			catch (Exception e) {
				// Any other failure while reading is logged with the user id and rethrown wrapped.
				throw LoggedException.wrap(logger,
						"Unable to retrieve User Profile, user='" + this.userId + "'",
						e);
			}

			String languageCode = userProfile.getString("LANGUAGE_CODE");
			String locale = userProfile.getString("LOCALE");
			// The direction is lowercased before it becomes a cookie value.
			String languageDir = userProfile
					.getString("LANGUAGE_DIRECTION")
					.toLowerCase();
			String collatorStrength = userProfile.getString("COLLATOR_STRENGTH");

			// The profile's info text is XML that the shared XStream turns into a map; that map
			// feeds both buildUserProfile and userProfileXML.
			@SuppressWarnings("unchecked")
			Map<String, Comparable> userInfoMap = (Map<String, Comparable>)xstream.fromXML(
					userProfile.getString("F1_USER_INFO_TXT"));

			writeProfile(languageCode, locale, collatorStrength, languageDir, userInfoMap);

			String portalZoneFavorites =
				userProfile.getString("USER_PORTALZONES_FAVORITES");
			jspStream.print("\n");
			// Written as given between newlines inside the script block.
			jspStream.print(portalZoneFavorites);
			jspStream.print("\n");

			jspStream.print("</script>");

		}
		catch (IOException e) {
			throw LoggedException.wrap(logger, "Unable to emit user info", e);

		}

		return SKIP_BODY;
	}

	@Override
	public void release() {
		// Clears per-use state so a reused tag instance starts with tracing off and no response or
		// writer.
		this.shouldDebug = false;
		this.jspStream = null;
		this.response = null;
		this.shouldTraceTime = false;
		this.userId = null;
	}

	private void writeProfile(String languageCode, String locale, String collatorStrength,
			String languageDir,
			Map<String, Comparable> userInfo)
	throws IOException {

		// The guard skips building the message when debug logging is off.
		if (logger.isDebugEnabled()) {
			logger.debug("Getting User Profile, user: '" + this.userId + "'");
		}

		privateWriteProfile(languageCode, locale, collatorStrength, languageDir, userInfo);
	}

	private void privateWriteProfile(String languageCode,
			String locale,
			String collatorStrength,
			String languageDir,
			Map<String, Comparable> userInfo)
			throws UnsupportedEncodingException,
			IOException {
		//add 'SPL-Language' cookie
		Cookie cookie = new Cookie("SPL-Language", languageCode);
		// Path / makes the browser send the cookie with requests for every path on the host.
		cookie.setPath("/");
		response.addCookie(cookie);

		//add 'SPL-Locale-Info' cookie
		String localeCookie = URLEncoder.encode(locale + "," + collatorStrength, "UTF-8");
		Cookie localeCookieObject = new Cookie("SPL-Locale-Info", localeCookie);
		localeCookieObject.setPath("/");
		response.addCookie(localeCookieObject);
				
		//add 'SPL-Language-Dir' cookie
		Cookie langDirCookie = new Cookie("SPL-Language-Dir", languageDir);
		langDirCookie.setPath("/");
		response.addCookie(langDirCookie);

		// save off the language for the rest of the JSP.
		pageContext.setAttribute("language", languageCode);

		// save off the locale for the rest of the JSP
		pageContext.setAttribute("locale", locale);

		// save collator strength for the rest of the JSP
		pageContext.setAttribute("collatorStrength", collatorStrength);

		jspStream.print("\n");
		// Defines a JavaScript function that returns an object literal; TagHelper.emitBody writes
		// the map's entries between its braces.
		jspStream.print("function buildUserProfile() {\n");
		jspStream.print("	return {\n");
		jspStream.print("		 ");

		TagHelper.emitBody(jspStream, userInfo);

		jspStream.print("\n	}\n}\n");

		// The same map is written a second time as XML.
		writeProfileXML(userInfo);
	}

	private void writeProfileXML(Map<String, Comparable> values) throws IOException {
		Document doc = Dom4JHelper.createDocument("profile");
		Element profileElement = doc.getRootElement();
		// Each map key becomes a child element name under profile, with the value as its text.
		for (Map.Entry<String, Comparable> each : values.entrySet()) {
			String xmlName = each.getKey();
			Object value = each.getValue();
			// Strings are used directly and other values through toString.
			String stringValue = (value instanceof String) ? (String) value : value.toString();
			profileElement.addElement(xmlName).addText(stringValue);
		}

		// The serialized document is made a JavaScript literal and placed in single quotes, e.g.
		// an entry LANG=ENG appears as a LANG element holding ENG.
		String profile = WebStringUtilities.asJavaScriptLiteral(doc.asXML());

		jspStream.print("var userProfileXML = '");
		jspStream.print(profile);
		jspStream.print("';\n");
	}

}
