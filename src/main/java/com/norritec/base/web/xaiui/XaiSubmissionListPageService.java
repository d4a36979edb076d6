/*
 * List-page service for submissions. The static getResult creates an instance per call and runs
 * the list form of privateGetResult, which also passes listName to the stylesheet. It uses
 * xaiSubmissionPage.xsl, the same stylesheet as XaiSubmissionPageService.
 */
package com.norritec.base.web.xaiui;

import com.norritec.base.api.service.RequestContext;

import javax.servlet.ServletContext;

import org.dom4j.Document;

public class XaiSubmissionListPageService extends XaiUploadUIListService {

  public XaiSubmissionListPageService(RequestContext requestContext,
      ServletContext servletContext) {
    super(requestContext, servletContext);
  }

  public static Document getResult(RequestContext requestContext,
      ServletContext servletContext, String schemaFileName, String listName) {
    XaiSubmissionListPageService newMe = new XaiSubmissionListPageService(
        requestContext, servletContext);
    return newMe.privateGetResult(schemaFileName, listName);
  }

  public String getTransformerFileName() {
    return "xaiSubmissionPage.xsl";
  }

}
