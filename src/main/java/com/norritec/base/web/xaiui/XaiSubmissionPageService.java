/*
 * Page service for submissions. The static getResult builds a new instance for each call and
 * renders the named request schema with xaiSubmissionPage.xsl through the inherited
 * privateGetResult, returning the resulting document.
 */
package com.norritec.base.web.xaiui;

import com.norritec.base.api.service.RequestContext;

import javax.servlet.ServletContext;

import org.dom4j.Document;

public class XaiSubmissionPageService extends XaiUploadUIPageService {

  public XaiSubmissionPageService(RequestContext requestContext,
      ServletContext servletContext) {
    super(requestContext, servletContext);
  }

  public static Document getResult(RequestContext requestContext,
      ServletContext servletContext, String schemaFileName) {
    XaiSubmissionPageService newMe = new XaiSubmissionPageService(
        requestContext, servletContext);
    return newMe.privateGetResult(schemaFileName);
  }

  public String getTransformerFileName() {
    return "xaiSubmissionPage.xsl";
  }

}
