/*
 * Adds a list name to the upload UI rendering. privateGetResult stores the name before delegating,
 * so the overridden setParameters, called during that run, can pass it to the stylesheet as
 * "listName".
 */
package com.norritec.base.web.xaiui;

import com.norritec.base.api.service.RequestContext;

import javax.servlet.ServletContext;

import org.dom4j.Document;

public abstract class XaiUploadUIListService extends XaiUploadUIService {

  public XaiUploadUIListService(RequestContext requestContext,
      ServletContext servletContext) {
    super(requestContext, servletContext);
  }

  public Document privateGetResult(String schemaFileName, String aListName) {
    this.listName = aListName;
    return super.privateGetResult(schemaFileName);
  }

  public void setParameters() {
    super.setParameters();
    getTransformer().setParameter("listName", listName);
  }

  private String listName;

}
