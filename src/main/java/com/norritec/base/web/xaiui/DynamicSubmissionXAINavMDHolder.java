/*
 * Navigation metadata holder for XAI submission pages. It reuses the parent's parsing of the
 * navigation key and its template choice, but fetches page, tab and list-page data from the
 * submission services; grid data still comes from the parent's upload grid service.
 * forNavigationKey sets the error text before initializing. Initialization also keeps the
 * request's Cookie header, which getTabResult later uses to pick a schema version.
 */
package com.norritec.base.web.xaiui;

import com.norritec.base.api.service.RequestContext;
import com.norritec.base.web.dynamicui.NavMetaDataHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.dom4j.Document;

public class DynamicSubmissionXAINavMDHolder extends DynamicXAINavMDHolder {

  private static Logger logger = LoggerFactory.getLogger(DynamicSubmissionXAINavMDHolder.class);
  private String _cookieInfo;

  public DynamicSubmissionXAINavMDHolder(ServletContext servletContext, RequestContext requestContext) {
    super(servletContext, requestContext);
  }

  public static NavMetaDataHolder forNavigationKey(HttpServletRequest request, ServletContext servletContext,
      RequestContext requestContext, String navigationKey, String errorText) {
    DynamicSubmissionXAINavMDHolder newMe = new DynamicSubmissionXAINavMDHolder(servletContext, requestContext);

    newMe.setErrorText(errorText);
    newMe.privateInitialize(request, navigationKey);

    return newMe;

  }

  @Override
  protected Document getPageResult(RequestContext requestContext, ServletContext servletContext, String schemaFileName) {
    return XaiSubmissionPageService.getResult(requestContext, servletContext, schemaFileName);
  }

  @Override
  protected void privateInitializeFromParameters(String[] parameters) {
    // Only delegates, so the key is still split into schema file, page type and list name by the
    // parent.
    super.privateInitializeFromParameters(parameters);
  }

  @Override
  protected void privateInitialize(HttpServletRequest request, String navigationKey) {
    super.privateInitialize(request, navigationKey);
    // Captured after the parent has parsed the key; it stays null when the request sends no Cookie
    // header.
    _cookieInfo = request.getHeader("Cookie");
  }

  @Override
  protected Document getTabResult(RequestContext requestContext, ServletContext servletContext, String service) {
    // The parent passes the key's second segment here, which this class treats as a service name
    // rather than a schema file. An empty one skips the lookup and leaves the schema file name
    // empty.
    String theSchemaFileName = "";
    if (StringUtilities.notEmpty(service)) {
      try {
        theSchemaFileName = WebXaiSchemaRepository.getSchemaFileNameForServiceAndVersion(service, _cookieInfo);
      } catch (Exception e) {
        throw LoggedException.wrap(logger, "XAI Submission Tab error for " + service, e);
      }
    }
    return XaiSubmissionTabService.getResult(requestContext, servletContext, theSchemaFileName, getErrorText());
  }

  @Override
  protected Document getListPageResult(RequestContext requestContext, ServletContext servletContext,
      String schemaFileName, String listName) {
    return XaiSubmissionListPageService.getResult(requestContext, servletContext, schemaFileName, listName);
  }
}
