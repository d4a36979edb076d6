package com.norritec.base.web.utility;

import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.util.regex.Pattern;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This servlet filter exists to fix up references to top (such as top.main, top.model) so they work inside the portal.
 * 
 */
public class TopReplaceFilter implements Filter {

	public TopReplaceFilter() {
	}

	/**
	 * {@inheritDoc}
	 */
	public void init(FilterConfig aConfig) throws ServletException {}

	/**
	 * {@inheritDoc}
	 */
	public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain chain)
			throws IOException, ServletException {
		HttpServletRequest request = (HttpServletRequest) servletRequest;
		HttpServletResponse response = (HttpServletResponse) servletResponse;
		ByteAccumulatingWrappedResponse wrappedResponse = new ByteAccumulatingWrappedResponse(response,
				false);

		chain.doFilter(request, wrappedResponse);

		byte[] bytes = wrappedResponse.toByteArray();

		String characterEncoding = response.getCharacterEncoding();
		String responseHTML = new String(bytes, characterEncoding);

		boolean isMainPresent = mainPattern.matcher(responseHTML).find();
		if (!isMainPresent) {
			// Inject a definition of main if this html does not reference it: main walks up from the opener
			// (or the parent) until it finds the window that defines ouafTop.
			boolean isOpenerPresent = openerPattern.matcher(responseHTML).find();
			String mainStr = "var main = function(startWin) {\r\n" +
					"    var curWindow = startWin || self;\r\n" +
					"    var pastWindow;\r\n" +
					"    while(curWindow && pastWindow != curWindow) {\r\n" +
					"        if(curWindow.ouafTop) break;\r\n" +
					"        pastWindow = curWindow;\r\n" +
					"        curWindow = curWindow.parent;\r\n" +
					"    }\r\n" +
					"    return curWindow;\r\n" +
					"}";
			if (isOpenerPresent) {
				mainStr += "(window.opener);";
			} else {
				mainStr += "(parent);";
			}
			mainStr = "<script type=\"text/javascript\">\r\n" + mainStr + "\r\n</script>\r\n";
			responseHTML = responseHTML.replaceAll("<head>", "<head>\r\n" + mainStr);
		}


		// remove bad css class reference
		responseHTML = responseHTML.replaceAll("cisEnabled.css", "");
		// CIS uses myPos for the window instead of main so we need to replace
		responseHTML = responseHTML.replaceAll("myPos\\.", "main\\.");
		responseHTML = responseHTML.replaceAll("\\.myPos", "\\.main");
		responseHTML = responseHTML.replaceAll("\\.tabMenu\\Q(\\E\\Q)\\E", "\\.tabMenu");
		responseHTML = responseHTML.replaceAll("\\.tabPage\\Q(\\E\\Q)\\E", "\\.tabPage");
		responseHTML = responseHTML.replaceAll("\\.model\\Q(\\E\\Q)\\E", "\\.model");

		// remove .getMain() calls, main already refers to the right window
		responseHTML = responseHTML.replaceAll("\\.getMain\\Q(\\E\\Q)\\E", "");


		// replace top. to main. references (existing top.mainS must be converted as well - from above and below)
		responseHTML = responseHTML.replaceAll("top\\.main\\.", "main\\.");
		// we need main.ouafTop defined on the portal, so replace top.tabMenu to main.ouafTop.tabMenu
		// (this won't interfere with above replacements as main. is in the middle)
		responseHTML = responseHTML.replaceAll("top\\.tabMenu\\.", "main\\.ouafTop\\.tabMenu\\.");
		responseHTML = responseHTML.replaceAll("top\\.tabPage\\.", "main\\.ouafTop\\.tabPage\\.");
		responseHTML = responseHTML.replaceAll("top\\.model\\.", "main\\.ouafTop\\.model\\.");
		// We made main become a function.  Replace main.top with main.ouafTop
		responseHTML = responseHTML.replaceAll("main\\.top\\.", "main\\.ouafTop\\.");
		responseHTML = responseHTML.replaceAll("parent\\.top\\.", "parent\\.main\\.ouafTop\\.");
		responseHTML = responseHTML.replaceAll("opener\\.top\\.", "opener\\.main\\.ouafTop\\.");
		// replace top. in arguments, blocks and assignments
		responseHTML = responseHTML.replaceAll("\\Q(\\E\\s*top\\.", "(main\\.ouafTop\\.");
		responseHTML = responseHTML.replaceAll("\\Q{\\E\\s*top\\.", "{main\\.ouafTop\\.");
		responseHTML = responseHTML.replaceAll("=\\s*top\\.", "= main\\.ouafTop\\.");


		byte[] finalBytes = responseHTML.toString().getBytes(characterEncoding);
		response.setContentLength(finalBytes.length);
		response.getOutputStream().write(finalBytes);
	}

	/**
	 * {@inheritDoc}
	 */
	public void destroy() {}

	private Pattern mainPattern = Pattern.compile("\\bmain\\.");
	private Pattern openerPattern = Pattern.compile("\\bopener\\b");

	private static final Logger logger = LoggerFactory.getLogger(TopReplaceFilter.class);

}
