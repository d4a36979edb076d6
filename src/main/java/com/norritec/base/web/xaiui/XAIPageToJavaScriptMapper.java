/*
 * Page-to-JavaScript mapper that appends XAI model data after a body field. It runs
 * XaiModelTransform on the target's XML_REQUEST value and prints the result. setContext must be
 * called first, as XAIPageChange and XAIPageRead do.
 */
package com.norritec.base.web.xaiui;

import com.norritec.base.support.service.metainfo.IBodyField;
import com.norritec.base.web.common.PageToJavaScriptMapper;
import com.norritec.base.web.common.WebStringUtilities;
import com.norritec.shared.common.StringUtilities;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

public class XAIPageToJavaScriptMapper extends PageToJavaScriptMapper {

  private HttpServletRequest _request;
  private ServletContext _servletContext;

  public void setContext(ServletContext servletContext, HttpServletRequest request) {
    _request = request;
    _servletContext = servletContext;

  }

  protected void printExtraBodyInfo(IBodyField field) {
    String xmlRequest = (String) getTarget().get("XML_REQUEST");

    // Run the model transform and print its result after a ", " separator;
    // the result is output only if non-empty

    XaiModelTransform modelTransformService = new XaiModelTransform(_servletContext);
    String transformed = null;
    // The separator is printed before the transform runs, so it precedes either the model text or
    // the error fields.
    print(", ");

    try {
      transformed = modelTransformService.getResult(xmlRequest, _request);
    } catch (Exception e) {
      // On failure this prints an error flag, the escaped message and an empty lists object;
      // transformed stays null, so nothing follows it.
      print("modelLoadError: true, errorMessage: '" + WebStringUtilities.asJavaScriptLiteral(e.toString())
          + "', lists: {}");
    }

    if (StringUtilities.notEmpty(transformed)) {
      print(transformed);
    }
  }

}
