/*
 * Grid view of the upload UI. The static getResult creates an instance per call and runs the list
 * form of privateGetResult, so the stylesheet receives listName. It renders with
 * xaiUploadGrid.xsl.
 */
package com.norritec.base.web.xaiui;

import com.norritec.base.api.service.RequestContext;

import javax.servlet.ServletContext;

import org.dom4j.Document;

public class XaiUploadUIGridService extends XaiUploadUIListService {

  public XaiUploadUIGridService(RequestContext requestContext,
      ServletContext servletContext) {
    super(requestContext, servletContext);
  }

  public static Document getResult(RequestContext requestContext,
      ServletContext servletContext, String schemaFileName, String listName) {
    XaiUploadUIGridService newMe = new XaiUploadUIGridService(requestContext,
        servletContext);
    return newMe.privateGetResult(schemaFileName, listName);
  }

  public String getTransformerFileName() {
    return "xaiUploadGrid.xsl";
  }

}
