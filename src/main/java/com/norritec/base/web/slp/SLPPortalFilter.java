/*
 * When enabled, rewrites the HTML produced for dashboard and portal requests so the page's body
 * content sits inside the template of an ou-portal element, with the portal scripts loaded around
 * it. doFilter buffers the downstream response, decodes it with the response's character encoding,
 * moves the body start tag's attributes onto the ou-portal element and writes the rewritten bytes
 * with a recomputed content length. Other request types, and every request while the filter is
 * disabled, pass through the chain unchanged; when enabled, a request with no type parameter fails
 * with a ServletException.
 */
package com.norritec.base.web.slp;

import com.norritec.base.web.utility.ByteAccumulatingWrappedResponse;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.util.regex.Matcher;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SLPPortalFilter implements Filter {

    private static final Logger logger = LoggerFactory.getLogger(SLPPortalFilter.class);

    private static final String CONFIG_JS_FILE = "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/core/Config.js\" defer=\"true\"></script>\r\n";
    private static final String LOGGER_JS_FILE = "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/core/LogHelper.js\" defer=\"true\"></script>\r\n";
    private static final String DOM_SCRAPER_JS_FILE = "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/core/DOMScraper.js\" defer=\"true\"></script>\r\n";
    private static final String ATTR_VAL_JS_FILE = "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/core/AttrValueHelper.js\" defer=\"true\"></script>\r\n";
    private static final String PORTAL_ENGINE_JS_FILE = "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/PortalEngine.js\" defer=\"true\"></script>\r\n";
    private static final String PORTAL_PARSER_JS_FILE = "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/PortalParser.js\" defer=\"true\"></script>\r\n";
    private static final String PORTAL_RENDERER_JS_FILE = "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/PortalRenderer.js\" defer=\"true\"></script>\r\n";
    private static final String PORTAL_LAYOUT_HELPER_JS_FILE = "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/PortalLayoutHelper.js\" defer=\"true\"></script>\r\n";
    private static final String ZONE_CONFIG_HELPER_JS_FILE = "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/ZoneConfigHelper.js\" defer=\"true\"></script>\r\n";
    private static final String PORTAL_WC_JS_FILE = "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/webcomponent/ou-portal.js\" defer=\"true\"></script>\r\n";
    /**
     * Inserted into the head, unlike the other script tags, which are added at the end of the
     * body.
     */
    private static final String WC_JS_FILE = "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/dynamicJS/web-components.oumodule?type=js&dynamicJS=false\" defer=\"true\"></script>\r\n ";
    
    /**
     * Opening and closing tags of the template that wraps the original body content inside
     * ou-portal.
     */
    private static final String[] TEMPLATE_TAGS = { 
                "<template class=\"portalTemplate\">\r\n", 
                "\r\n</template>" 
    };

    private FilterConfig config;
    private boolean isEnabled;

    @Override
    public void init(final FilterConfig filterConfig) throws ServletException {

        config = filterConfig;

        String isEnabledParam = config.getInitParameter("isEnabled");
        // parseBoolean yields false for a missing parameter, so the filter stays off unless
        // isEnabled is set to true.
        isEnabled = Boolean.parseBoolean(isEnabledParam);
    }

    @Override
    public void doFilter(final ServletRequest servletRequest, final ServletResponse servletResponse, final FilterChain chain)
            throws IOException, ServletException {

        if (!isEnabled) {
            chain.doFilter(servletRequest, servletResponse);
            return;
        }

        HttpServletRequest request = (HttpServletRequest) servletRequest;
        HttpServletResponse response = (HttpServletResponse) servletResponse;

        // Runs before the type comparison, so an enabled filter rejects any request lacking a type
        // parameter.
        String type = getType(request);

        if ("dashboard".equals(type) || "portal".equals(type)) {

            ByteAccumulatingWrappedResponse wrappedResponse = new ByteAccumulatingWrappedResponse(response, false);
            chain.doFilter(request, wrappedResponse);

            byte[] bytes = wrappedResponse.toByteArray();
            String characterEncoding = response.getCharacterEncoding();

            // The same encoding is used at the end to turn the rewritten text back into bytes.
            String responseHTML = new String(bytes, characterEncoding);

        	// locate the body start tag and take its attributes
        	int pos1 = responseHTML.indexOf("<body");
        	// Without a body start tag the buffered bytes are sent as they were, since there is
        	// nothing to wrap.
        	if (pos1 < 0) {
        		response.setContentLength(bytes.length);
        		response.getOutputStream().write(bytes);
        		return;
        	}
        	int pos2 = responseHTML.indexOf(">", pos1);

        	// Takes the text between "<body " and the first following ">"; for <body class="x"> at
        	// index 0, pos2 is 15 and the attributes are class="x", while a bare <body> gives an
        	// empty string.
        	String bodyAttrs = pos2 > pos1 + 5 ? responseHTML.substring(pos1 + 6, pos2) : "";
        	if (">".equals(bodyAttrs)) {
        		bodyAttrs = "";
        	}

        	String[] wcStr = new String[] {
        			"\r\n<ou-portal data-portalType=\"" + type + "\" " + bodyAttrs + ">" + TEMPLATE_TAGS[0],
        			TEMPLATE_TAGS[1] + "</ou-portal>\r\n" };

        	// Removes the original body start tag; a plain body tag is opened right after the head
        	// instead.
        	responseHTML = responseHTML.substring(0, pos1) + responseHTML.substring(pos2 + 1, responseHTML.length());

        	// Drops the last closing body tag, which is added again after the portal scripts.
        	responseHTML = replaceLast( "</body>", "", responseHTML);

        	// replaceFirst reads its replacement as a regex replacement, so quoteReplacement keeps
        	// any dollar sign or backslash in the inserted text literal.
        	responseHTML = responseHTML.replaceFirst( "</head>",
        			Matcher.quoteReplacement(WC_JS_FILE + "</head>\r\n<body>\r\n" + wcStr[0]));
        	// Closes the template and ou-portal, then appends the script tags in this order before
        	// closing body and html; if no closing html tag is present, nothing is appended.
        	responseHTML = replaceLast( "</html>", wcStr[1]
        			+ CONFIG_JS_FILE//
        			+ LOGGER_JS_FILE//
        			+ DOM_SCRAPER_JS_FILE //
        			+ ATTR_VAL_JS_FILE//
        			+ PORTAL_PARSER_JS_FILE//
        			+ PORTAL_RENDERER_JS_FILE//
        			+ PORTAL_ENGINE_JS_FILE//
        			+ PORTAL_LAYOUT_HELPER_JS_FILE//
        			+ ZONE_CONFIG_HELPER_JS_FILE//
        			+ PORTAL_WC_JS_FILE
        			+ "\r\n</body>\r\n</html>"
        			, responseHTML);

        	byte[] finalBytes = responseHTML.toString().getBytes(
        			characterEncoding);
        	// The length is set from the rewritten bytes, since the inserted markup makes them
        	// longer than the buffered ones.
        	response.setContentLength(finalBytes.length);
        	response.getOutputStream().write(finalBytes);
        	return;
        }

        chain.doFilter(servletRequest, servletResponse);
    }

    protected String getType(final HttpServletRequest request) throws ServletException {

        final String type = request.getParameter("type");

        if (type == null) {
            throw new ServletException("Unknown request type");
        }

        return type;
    }

    @Override
    public void destroy() {
        // nothing special
    }
    
    /**
     * Replaces only the last occurrence of findStr and returns inputStr unchanged when there is
     * none; replaceLast("</body>", "", "a</body>b</body>") gives "a</body>b".
     */
    private String replaceLast(String findStr, String replaceStr,  String inputStr) {
	    int lastIndex = inputStr.lastIndexOf( findStr);
	    if( lastIndex == -1) {
	        return inputStr;
	    }
	    String beginString = inputStr.substring(0, lastIndex);
	    String endString = inputStr.substring(lastIndex + findStr.length());
	    return beginString + replaceStr + endString;
	}
}
