/*
 * Renders a dynamic XAI page for submission requests in the development flavour of the transform
 * helper. Each call to the static entry point builds a new helper, gives it the error text and
 * then renders. The only behaviour changed from the parent is the metadata holder it supplies: a
 * DynamicSubmissionXAINavMDHolder, which reads submission page, tab and list data and picks tab
 * schemas using the request's Cookie header.
 */
package com.norritec.base.web.xaiui;

import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.web.dynamicui.NavMetaDataHolder;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DevXAISubmissionTransformServletHelper extends DevXAITransformServletHelper {

  public DevXAISubmissionTransformServletHelper(ServletContext servletContext) {
    super(servletContext);
  }

  public static void outputHTMLResult(ServletContext servletContext, HttpServletRequest request,
      HttpServletResponse response, String navigationKey, String language, String theErrorText)
      throws IOException {

    DevXAISubmissionTransformServletHelper newMe = new DevXAISubmissionTransformServletHelper(servletContext);

    // The text is stored before privateOutputHTMLResult runs, so getMetaDataHolder, which reads it
    // back with getErrorText, sees the caller's value.
    newMe.setErrorText(theErrorText);
    newMe.privateOutputHTMLResult(request, response, navigationKey, language);
  }

  @Override
  protected NavMetaDataHolder getMetaDataHolder(HttpServletRequest request, ServletContext servletContext,
      IRequestContext requestContext, String navigationKey) {
    return DynamicSubmissionXAINavMDHolder.forNavigationKey(request, servletContext, (RequestContext) requestContext, navigationKey,
        getErrorText());
  }

}
