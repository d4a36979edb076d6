/*
 * Submission variant of the upload UI servlet. It uses "XAISubmission" as the base navigation key
 * and appends the request's version parameter as the final key segment. It routes output to the
 * submission transform helpers, using the development helper when the application runs in
 * development mode.
 */
package com.norritec.base.web.xaiui;

import com.norritec.shared.context.ApplicationMode;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class XaiSubmissionUIServlet extends XaiUploadUIServlet  {

  protected String extraNavKey(HttpServletRequest request,
      HttpServletResponse response) {
    // A missing version gives an empty final segment; version=2 makes the key end in "&2".
    String version = "";
    try {
      version = request.getParameter("version");
    } catch (Exception e) {
    }
    if (version == null)
      version = "";
    return version;
  }

  public String baseNavigationKey() {
    return "XAISubmission";
  }
  
  /**
   * The parent's five-argument output method delegates here, so this override also covers normal
   * rendering.
   */
  protected void privateOutputHTMLToResult(ServletContext servletContext,
      HttpServletRequest request, HttpServletResponse response,
      String navigationKey, String language, String errorText) throws IOException {
    if (ApplicationMode.isDevelopment())
      DevXAISubmissionTransformServletHelper.outputHTMLResult(servletContext,
          request, response, navigationKey, language, errorText);
    else
      XAISubmissionTransformServletHelper.outputHTMLResult(servletContext,
          request, response, navigationKey, language, errorText);
  }

}
