/*
 * Writes a page-read response body through an XAIPageToJavaScriptMapper, so the output also
 * carries the XAI model transform result.
 */
package com.norritec.base.web.xaiui;

import com.norritec.base.api.service.IPageBody;
import com.norritec.base.web.dataservlet.PageRead;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class XAIPageRead extends PageRead {

  @Override
  protected void writePageBody(HttpServletRequest request, HttpServletResponse response, IPageBody item)
      throws IOException {

    XAIPageToJavaScriptMapper mapper = new XAIPageToJavaScriptMapper();
    // The mapper needs the servlet context and request before writing, because its extra body step
    // uses both.
    mapper.setContext(getServletContext(), request);

    super.writePageBody(request, response, item, mapper);

  }

}
