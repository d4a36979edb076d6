/*
 * Upload list page. The static getResult builds one instance per call and runs the list form of
 * privateGetResult, which adds the listName parameter. It renders with xaiUploadPage.xsl, the same
 * stylesheet as XaiUploadUIPageService.
 */
package com.norritec.base.web.xaiui;

import com.norritec.base.api.service.RequestContext;

import javax.servlet.ServletContext;

import org.dom4j.Document;

public class XaiUploadUIListPageService extends XaiUploadUIListService {

  public XaiUploadUIListPageService(RequestContext requestContext,
      ServletContext servletContext) {
    super(requestContext, servletContext);
  }

  public static Document getResult(RequestContext requestContext,
      ServletContext servletContext, String schemaFileName, String listName) {
    XaiUploadUIListPageService newMe = new XaiUploadUIListPageService(
        requestContext, servletContext);
    return newMe.privateGetResult(schemaFileName, listName);
  }

  public String getTransformerFileName() {
    return "xaiUploadPage.xsl";
  }

}
