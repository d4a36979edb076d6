/*
 * Renders XAI submission pages with the non-development transform helper. A static entry point
 * builds one helper per call, sets the error text and renders. getMetaDataHolder supplies a
 * DynamicSubmissionXAINavMDHolder, so page, tab and list data come from the submission services,
 * and tab schemas are chosen using the request's Cookie header.
 */
package com.norritec.base.web.xaiui;

import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.web.dynamicui.NavMetaDataHolder;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class XAISubmissionTransformServletHelper extends XAITransformServletHelper {

  public XAISubmissionTransformServletHelper(ServletContext servletContext) {
    super(servletContext);
  }

  public static void outputHTMLResult(ServletContext servletContext, HttpServletRequest request,
      HttpServletResponse response, String navigationKey, String language, String theErrorText)
      throws IOException {

    XAISubmissionTransformServletHelper newMe = new XAISubmissionTransformServletHelper(servletContext);

    newMe.setErrorText(theErrorText);
    newMe.privateOutputHTMLResult(request, response, navigationKey, language);
  }

  @Override
  protected NavMetaDataHolder getMetaDataHolder(HttpServletRequest request, ServletContext servletContext,
      IRequestContext requestContext, String navigationKey) {
    // The request context must be a RequestContext for this cast to succeed.
    return DynamicSubmissionXAINavMDHolder.forNavigationKey(request, servletContext, (RequestContext) requestContext, navigationKey,
        getErrorText());
  }

}
