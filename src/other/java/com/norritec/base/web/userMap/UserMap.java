/*
 * A servlet that answers with a complete user map page. It builds the map HTML for the request,
 * wraps it in html and body tags, then fills placeholder values in the buffer before returning its
 * text.
 */
package com.norritec.base.web.userMap;

import com.norritec.base.api.service.IRequestContext;

import java.util.Map;

import javax.servlet.ServletContext;

@SuppressWarnings("serial")
public class UserMap extends AbstractUiMapServlet {

  
  @Override
  protected String getHtmlMapResult(Map<String, String> requestParameters,
      IRequestContext requestContext, ServletContext servletContext) {

    String htmlMap = UserMapHelper.createHtmlMap(requestParameters, requestContext, servletContext);
    StringBuffer tempBuffer = new StringBuffer(UserMapHTMLProcessor.addHtmlBodyTagsToHtmlFragment(htmlMap, requestContext));
    UserMapHTMLProcessor.replacePlaceHolderValues(tempBuffer);
    return tempBuffer.toString();

  }

}
