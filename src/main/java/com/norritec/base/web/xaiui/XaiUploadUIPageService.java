/*
 * Single upload page. The static getResult builds a new instance per call and renders the named
 * schema with xaiUploadPage.xsl through the inherited privateGetResult.
 */
package com.norritec.base.web.xaiui;

import com.norritec.base.api.service.RequestContext;

import javax.servlet.ServletContext;

import org.dom4j.Document;

public class XaiUploadUIPageService extends XaiUploadUIService {

  public XaiUploadUIPageService(RequestContext requestContext,
      ServletContext servletContext) {
    super(requestContext, servletContext);
  }

  public static Document getResult(RequestContext requestContext,
      ServletContext servletContext, String schemaFileName) {
    XaiUploadUIPageService newMe = new XaiUploadUIPageService(requestContext,
        servletContext);
    return newMe.privateGetResult(schemaFileName);
  }

  public String getTransformerFileName() {
    return "xaiUploadPage.xsl";
  }

}
