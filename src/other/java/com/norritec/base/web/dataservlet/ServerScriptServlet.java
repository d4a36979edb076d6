package com.norritec.base.web.dataservlet;

import com.norritec.base.api.service.RequestContext;

import javax.servlet.http.HttpServletRequest;

/**
 * Class to support server scripts. The script name is passed in as a request parameter called
 * 'script'.
 */
@SuppressWarnings("deprecation")
public class ServerScriptServlet extends XMLBasedServlet {

  @Override
  protected String getResponseDocument(HttpServletRequest request, String requestDoc,
      RequestContext requestContext) {
    // Surrounding whitespace is dropped from the script name. Without a 'script' parameter this
    // throws, and writeReponseXML reports it through writeException.
    String script = request.getParameter("script").trim();

    return getServiceDispatcher().executeSS(script, requestDoc, requestContext, true);
  }
}
