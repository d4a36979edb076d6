/*
 * Tab service for submissions that renders with xaiSubmissionTab.xsl. getResult builds one
 * instance per call, hands on the error text only when it is non-null, and then renders the schema
 * through privateGetResult.
 */
package com.norritec.base.web.xaiui;

import com.norritec.base.api.service.RequestContext;

import javax.servlet.ServletContext;

import org.dom4j.Document;

public class XaiSubmissionTabService extends XaiUploadUITabService
{
    public XaiSubmissionTabService(RequestContext requestContext,
        ServletContext servletContext)
    {
        super(requestContext, servletContext); 

    }    

    public String getTransformerFileName()
    {
        return "xaiSubmissionTab.xsl";
    }
  
    public static Document getResult(RequestContext requestContext,
        ServletContext servletContext, String theSchemaFileName, String theErrorText)
    {
      XaiSubmissionTabService newMe = new XaiSubmissionTabService(requestContext, servletContext);
      if (theErrorText != null)
        newMe.setErrorText(theErrorText);

      return newMe.privateGetResult(theSchemaFileName);
    }

}
