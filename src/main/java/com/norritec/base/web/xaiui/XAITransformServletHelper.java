/*
 * Renders the HTML result for a navigation key through the inherited TransformServletHelper,
 * taking page metadata from DynamicXAINavMDHolder. The static outputHTMLResult builds a fresh
 * helper for each call, stores the error text on it and then runs privateOutputHTMLResult. The
 * getMetaDataHolder override passes that stored text on, so setErrorText has to run before output
 * starts.
 */
package com.norritec.base.web.xaiui;

import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.web.dynamicui.NavMetaDataHolder;
import com.norritec.base.web.dynamicui.TransformServletHelper;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class XAITransformServletHelper extends TransformServletHelper
{

  public XAITransformServletHelper(ServletContext servletContext)
  {
    super(servletContext);
  }

  public static void outputHTMLResult(ServletContext servletContext,
    HttpServletRequest request, HttpServletResponse response, String navigationKey, String language, String theErrorText) throws IOException
  {
    XAITransformServletHelper newMe = new XAITransformServletHelper(servletContext);
    newMe.setErrorText(theErrorText);
    newMe.privateOutputHTMLResult(request, response, navigationKey, language);
  }

  @Override
  protected NavMetaDataHolder getMetaDataHolder(HttpServletRequest request,
    ServletContext servletContext, IRequestContext aRequestContext,
    String navigationKey)
  {
    // The cast requires the caller's context to be a RequestContext; any other IRequestContext
    // implementation fails here with a ClassCastException.
    return DynamicXAINavMDHolder.forNavigationKey(request,
      servletContext, (RequestContext) aRequestContext, navigationKey, errorText);
  }
  
  void setErrorText(String theErrorText) 
  { 
    errorText = theErrorText; 
  }
  
  String getErrorText()
  {
    return errorText;
  }
  
  private String errorText;


}
