/*
 * Builds a Content-Security-Policy string once in init from application properties and filter init
 * parameters, then adds it and related headers to each HTTP response before passing the request
 * down the chain. init must run before doFilter, because doFilter reads the flags, framing option
 * and policy that init sets. Each request gets X-FRAME-OPTIONS unless CORS is allowed and has its
 * session cookies re-set through ServletHelper. It gets the policy headers only when CSP or CORS
 * is enabled, and a header already on the response is never replaced.
 */
package com.norritec.base.web.services;

import com.norritec.base.web.common.ServletHelper;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Adds Content Security Policy and related security headers to the response.
 */
public class CSPSecurityFilter implements Filter {

	/**
	 * Start of the enforced policy; init appends every other directive to this text, so the header
	 * always begins with default-src.
	 */
	private String filterCSPOption = "default-src 'self'; ";

	private String filterCSPReportOnlyOption = "default-src 'self'; img-src 'self' data: ; "
	        + "script-src 'self' 'unsafe-inline' 'unsafe-eval' https://static.oracle.com https://guidedlearning.oracle.com ; "
	        + "style-src 'self' 'unsafe-inline' ; "
	        + "script-src-elem 'self'; style-src-elem 'self'; "
	        + "font-src 'self'; "
	        + "connect-src 'self'; "
	        + "base-uri 'self' ; "
	        + "form-action 'self' ; "
	        + "frame-ancestors 'self';";

	/**
	 * Default frame-ancestors directive, carrying its own trailing "; ". The "frameAncestors" init
	 * parameter replaces it whole, and ServletHelper rewrites it when CORS is allowed.
	 */
	private String frameAncestors = "frame-ancestors 'self'; ";
	private static final String semiColon = ";";
	private static final String space = " ";
	private static final String imgSrcDirective = "img-src";
	private static final String scriptSrcDirective = "script-src";
	private static final String styleSrcDirective = "style-src";
	private static final String fontSrcDirective = "font-src";
	private static final String connectSrcDirective = "connect-src";
	private static final String baseUriDirective = "base-uri";
	private static final String formActionDirective = "form-action";

	/**
	 * Default source lists, one per directive. An init parameter named after the directive, such
	 * as "img-src", replaces the whole list when present.
	 */
	String imgSrcCSPOption = "'self' data:";
	String scriptSrcCSPOption = "'self' 'unsafe-inline' 'unsafe-eval' https://static.oracle.com https://guidedlearning.oracle.com";
	String styleSrcCSPOption = "'self' 'unsafe-inline'";
	String fontSrcCSPOption = "'self'";
	String connectSrcCSPOption = "'self'";
	String baseURICSPOption = "'self'";
	String formActionCSPOption = "'self'";

	private String xframeFilterOption = "SAMEORIGIN";

	/**
	 * Highest number of frame-ancestor hosts handed to ServletHelper when building the CORS list;
	 * stays 2 unless the numeric property overrides it.
	 */
	private int hostMaxNumber = 2;
	private static String FRAME_ANS_VAR_NAME = "CSP_FRAME_ANS_HOST";

	private boolean isCSPEnabled;
	private boolean isCSPReportingEnabled;
	private boolean allowCORS;

	private static final Logger logger = LoggerFactory.getLogger(CSPSecurityFilter.class);

	public void init(FilterConfig filterConfig) {
		// CSP is on when its property is unset, while reporting and CORS use the plain nullable
		// lookup.
		isCSPEnabled = ApplicationProperties.getNullableBooleanPropertyDefaultedToTrue("com.oracle.ouaf.web.csp.enable");
		isCSPReportingEnabled = ApplicationProperties.getNullableBooleanProperty("com.oracle.ouaf.web.cspReporting.enable");
		allowCORS = ApplicationProperties.getNullableBooleanProperty("com.oracle.ouaf.web.allowCORS");
		hostMaxNumber = ApplicationProperties.getNumericPropertyValue("com.oracle.ouaf.web.csp.allowedFrameAnsMaxNumber",
	        "CSP Filter allowed frame ancestores maximum number", hostMaxNumber);
		// The X-FRAME-OPTIONS value keeps SAMEORIGIN unless the "xframeOption" init parameter is
		// given.
		String xframeConfigOption = filterConfig.getInitParameter("xframeOption");
		if (xframeConfigOption != null) {
			this.xframeFilterOption = xframeConfigOption;
		}

		// get the init parameters for CSP properties set by the administrator
		String valueOfImgSRCFromConfig = filterConfig.getInitParameter(imgSrcDirective);
		if (valueOfImgSRCFromConfig != null) {
			imgSrcCSPOption = valueOfImgSRCFromConfig;
		}
		String valueOfScriptSRCFromConfig = filterConfig.getInitParameter(scriptSrcDirective);
		if (valueOfScriptSRCFromConfig != null) {
			scriptSrcCSPOption = valueOfScriptSRCFromConfig;
		}
		String valueOfStyleSrcFromConfig = filterConfig.getInitParameter(styleSrcDirective);
		if (valueOfStyleSrcFromConfig != null) {
			styleSrcCSPOption = valueOfStyleSrcFromConfig;
		}
		String valueOfFontSrcFromConfig = filterConfig.getInitParameter(fontSrcDirective);
		if (valueOfFontSrcFromConfig != null) {
			fontSrcCSPOption = valueOfFontSrcFromConfig;
		}
		String valueOfConnectSrcFromConfig = filterConfig.getInitParameter(connectSrcDirective);
		if (valueOfConnectSrcFromConfig != null) {
			connectSrcCSPOption = valueOfConnectSrcFromConfig;
		}
		String valueOfBaseURIFromConfig = filterConfig.getInitParameter(baseUriDirective);
		if (valueOfBaseURIFromConfig != null) {
			baseURICSPOption = valueOfBaseURIFromConfig;
		}
		String valueOfFormActionFromConfig = filterConfig.getInitParameter(formActionDirective);
		if (valueOfFormActionFromConfig != null) {
			formActionCSPOption = valueOfFormActionFromConfig;
		}

		// Each directive is appended as "name value ; ". With the default image list this gives
		// "default-src 'self'; img-src 'self' data: ; ", and the following lines extend that in a
		// fixed order. Because the field is appended to rather than rebuilt, init must run once
		// per instance.
		filterCSPOption = filterCSPOption.concat(imgSrcDirective).concat(space).concat(imgSrcCSPOption).concat(space).concat(semiColon)
				.concat(space);
		filterCSPOption = filterCSPOption.concat(scriptSrcDirective).concat(space).concat(scriptSrcCSPOption).concat(space)
				.concat(semiColon).concat(space);
		filterCSPOption = filterCSPOption.concat(styleSrcDirective).concat(space).concat(styleSrcCSPOption).concat(space)
				.concat(semiColon).concat(space);
		filterCSPOption = filterCSPOption.concat(fontSrcDirective).concat(space).concat(fontSrcCSPOption).concat(space)
				.concat(semiColon).concat(space);
		filterCSPOption = filterCSPOption.concat(connectSrcDirective).concat(space).concat(connectSrcCSPOption).concat(space)
				.concat(semiColon).concat(space);
		filterCSPOption = filterCSPOption.concat(baseUriDirective).concat(space).concat(baseURICSPOption).concat(space)
				.concat(semiColon).concat(space);
		filterCSPOption = filterCSPOption.concat(formActionDirective).concat(space).concat(formActionCSPOption).concat(space)
				.concat(semiColon).concat(space);

		// append frame ancestors at end
		String configFrameAncestors = filterConfig.getInitParameter("frameAncestors");
		if (configFrameAncestors != null) {
			frameAncestors = configFrameAncestors;
		}
		// With CORS allowed, the default or configured frame-ancestors value, the host variable
		// name and the maximum go to ServletHelper, and its result becomes the directive.
		if (allowCORS) {
			// CORS Enabled. Build list of Frame Ancestors
			frameAncestors = ServletHelper.buildCSPDirectiveForAllowedHosts(frameAncestors, FRAME_ANS_VAR_NAME, hostMaxNumber);
			logger.debug("AllowCORS is enabled. Content Security Policy Frame-ancestors List " + frameAncestors);

		}
		// Frame-ancestors always comes last, after form-action, so the policy ends with its
		// terminator.
		filterCSPOption = filterCSPOption.concat(frameAncestors);
		logger.info("Content Security Policy Filter Options " + filterCSPOption);

	}

	public void destroy() {
		// nothing to do
	}

	public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain chain)
	        throws IOException, ServletException {
		HttpServletRequest request = (HttpServletRequest) servletRequest;
		HttpServletResponse response = (HttpServletResponse) servletResponse;

		// With CORS allowed no X-FRAME-OPTIONS is added, which leaves framing to the
		// frame-ancestors directive. A value set earlier in the chain is also kept.
		if (!allowCORS && !response.containsHeader("X-FRAME-OPTIONS")) {
			// Restrict framing unless CORS is allowed
			response.addHeader("X-FRAME-OPTIONS", xframeFilterOption);
		}

		// Add session cookies such as JSESSIONID back to the response through ServletHelper.setCookieValue
		Cookie[] requestCookies = request.getCookies();
		if (requestCookies != null) {
			for (Cookie requestCookie : requestCookies) {
				String cookieName = requestCookie.getName();
				if (cookieName.equals("JSESSIONID") || cookieName.equals("_WL_AUTHCOOKIE_JSESSIONID")) {
					// Cookies read from a request normally carry no path attribute, so this
					// usually falls back to "/".
					String cookiePath = requestCookie.getPath() == null ? "/" : requestCookie.getPath();
					ServletHelper.setCookieValue(response, cookieName, requestCookie.getValue(), cookiePath, true);
				}
			}
		}

		// If neither CSP nor CORS is enabled, skip the policy headers
		if (!isCSPEnabled && !allowCORS) {
			// With both CSP and CORS off, only the framing header and cookie handling apply.
			chain.doFilter(request, response);
			return;
		}

		// When reporting is on, the same enforced policy string is also sent as a report-only
		// header.
		if (isCSPReportingEnabled && !response.containsHeader("Content-Security-Policy-Report-Only")) {
			// Replace tabs and line breaks with spaces
			response.addHeader("Content-Security-Policy-Report-Only", filterCSPOption.replaceAll("[\\t\\n\\r]+", " "));
		}

		// Sent whenever CSP or CORS is enabled. With CSP disabled but CORS allowed, the full
		// policy is still sent here.
		if (!response.containsHeader("Content-Security-Policy")) {
			// Replace tabs and line breaks with spaces
			response.addHeader("Content-Security-Policy", filterCSPOption.replaceAll("[\\t\\n\\r]+", " "));
		}

		// Tells browsers not to guess a content type other than the declared one.
		if (!response.containsHeader("X-Content-Type-Options")) {
			response.addHeader("X-Content-Type-Options", "nosniff");
		}

		// All headers are added before the chain runs, so they are set before downstream code can
		// commit the response.
		chain.doFilter(request, response);
	}

}
