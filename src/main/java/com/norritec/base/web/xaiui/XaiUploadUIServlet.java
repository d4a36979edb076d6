/*
 * Serves the upload UI on GET requests. doGet disables browser caching and builds a navigation key
 * "base&service&pageType&listName&extra" from request parameters. It passes that key, with the
 * language cookie, to a transform helper chosen by application mode. On errors, tab pages are
 * re-rendered as a blank tab carrying the error text, and other page types get a plain HTML error
 * page. Subclasses change the key and the helpers by overriding baseNavigationKey, extraNavKey and
 * the six-argument output method.
 */
package com.norritec.base.web.xaiui;

import com.norritec.base.web.common.ServletHelper;
import com.norritec.base.web.common.WebStringUtilities;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.context.ApplicationMode;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class XaiUploadUIServlet extends HttpServlet  {

  protected void doGet(HttpServletRequest request, HttpServletResponse response)  {
    ServletHelper.disableBrowserCache(response);

    String navigationKey;
    String language;

    final ServletContext servletContext = getServletContext();
    navigationKey = constructNavigationKey(servletContext, request, response);
    // A null key means an error page has already been written.
    if (navigationKey == null)
      return;

    language = ServletHelper.getLanguageCookie(request);
    outputHTMLToResult(servletContext, request, response, navigationKey,
        language);
  }

  protected String constructNavigationKey(ServletContext servletContext,
      HttpServletRequest request, HttpServletResponse response) {

    String schemaFileName = request.getParameter("service");
    String pageType = request.getParameter("pageType");
    String listName = request.getParameter("listName");    
    
    // A missing service or listName becomes an empty key segment rather than an error.
    if (schemaFileName == null)
      schemaFileName = "";
    if (listName == null)
      listName = "";

    if (pageType == null) {
      printError("PageType not specified", servletContext, request, response,
          null);
      return null;
    }

    // The service parameter is required for every page type except "tab" and "page".
    if ((!pageType.equals("tab") && !pageType.equals("page"))) {
      if (schemaFileName.length() == 0) {
        printError("Service not specified", servletContext, request, response,
            null);
        return null;
      }
    }

    // For service=a.xsd, pageType=list and listName=x this gives "XAIUpload&a.xsd&list&x&".
    return baseNavigationKey() + "&" + schemaFileName + "&" + pageType + "&"
        + listName + "&" + extraNavKey(request, response);

  }

  protected String extraNavKey(HttpServletRequest request,
      HttpServletResponse response) {
    return "";
  }

  public String baseNavigationKey() {
    return "XAIUpload";

  }

  protected void privateOutputHTMLToResult(ServletContext servletContext,
      HttpServletRequest request, HttpServletResponse response,
      String navigationKey, String language) throws IOException {
    // Passing null error text lets subclasses override only the six-argument form.
    privateOutputHTMLToResult(servletContext, request, response, navigationKey,
        language, null);
  }

  protected void privateOutputHTMLToResult(ServletContext servletContext,
      HttpServletRequest request, HttpServletResponse response,
      String navigationKey, String language, String errorText)
      throws IOException {
    if (ApplicationMode.isDevelopment())
      DevXAITransformServletHelper.outputHTMLResult(servletContext, request,
          response, navigationKey, language, errorText);
    else
      XAITransformServletHelper.outputHTMLResult(servletContext, request,
          response, navigationKey, language, errorText);
  }

  protected void outputHTMLToResult(ServletContext servletContext,
      HttpServletRequest request, HttpServletResponse response,
      String navigationKey, String language) {
    try {
      privateOutputHTMLToResult(servletContext, request, response,
          navigationKey, language);
    } catch (Exception e) {
      // Any rendering failure goes through printError, which picks the tab or plain error page by
      // pageType.
      printError("Transformation Error ", servletContext, request, response, e);
    }
  }

  protected void handleTabError(String text, ServletContext servletContext,
      HttpServletRequest request, HttpServletResponse response,
      Exception exception) {
    // Within this class the tab path is reached only from outputHTMLToResult, which always
    // supplies the caught exception.
    String errorText = text + ":\n" + exception.toString();
    // The blank tab key has an empty service and no listName segment, e.g. "XAIUpload&&tab&".
    String blankTabNav = baseNavigationKey() + "&" + "&" + "tab"
        + "&" + extraNavKey(request, response);
    String language = ServletHelper.getLanguageCookie(request);
    try {
      privateOutputHTMLToResult(servletContext, request, response, blankTabNav,
          language, errorText);
    } catch (Exception e) {
      // If even the error tab cannot be rendered, the response falls back to the plain HTML error
      // page.
      severeError("Severe Tab Transformation Error (" + errorText + ")",
          response, e);
    }
  }

  protected void severeError(String text, HttpServletResponse response,
      Exception exception) {
    PrintWriter out;
    try {
      out = response.getWriter();
    } catch (IOException e) {
      // Without a writer no page can be produced, so the error is wrapped and thrown instead.
      throw LoggedException.wrap(logger,
          "Unable to get writer from response to write error--" + text, e);
    }
    out.println("<HTML>\n  <body>\n");
    out.println("<h1>UI Servlet Error</h1> ");
    out.println("<p>" + WebStringUtilities.asHTML(text) + "<p>");
    out.println("<p>");

    if (exception != null) {
      StringWriter stringWriter = new StringWriter();
      PrintWriter writer = new PrintWriter(stringWriter);
      exception.printStackTrace(writer);
      // The stack trace is escaped with asHTML like the message, so its text cannot break the page
      // markup.
      out.print(WebStringUtilities.asHTML(stringWriter.toString()));
    }
    out.println("</p>");

    out.println("  </body>\n</HTML>\n");
  }

  protected void printError(String text,
      ServletContext servletContext, HttpServletRequest request,
      HttpServletResponse response, Exception exception) {
    String pageType = request.getParameter("pageType");
    // The constant-first comparison sends a missing pageType to the plain error page.
    if ("tab".equals(pageType)) {
      handleTabError(text, servletContext, request, response, exception);
      return;
    } else {
      severeError(text, response, exception);
      return;
    }

  }
  
  private static Logger logger = LoggerFactory.getLogger(XaiUploadUIServlet.class);
}
