package com.norritec.base.web.portal;

import com.norritec.base.web.common.WebStringUtilities;
import com.norritec.shared.common.StringUtilities;

import java.util.Map;

import javax.xml.transform.Transformer;

import org.dom4j.Element;

/**
 * This is a special Portal Zone Handler that determines data contained in the 
 * zoneDetail XML by making calls to zones identified by a Zone Map. 
 *
 */
public class ZoneMapZoneHandler extends DynamicParameterZoneHandler {
  
  public static final String XML_PARM_NAME = "XML_PARM";
  private static final String GLOBAL_CONTEXT_NAME = "GLOBAL_CONTEXT";
  
  /**
   * When a parameter value is of the type XML_PARM<<parm name>>=
   * then add the parameter value to a special element in the document.
   * @see com.norritec.base.web.portal.DynamicParameterZoneHandler#handleParameter(com.norritec.base.web.portal.IUserZone, javax.xml.transform.Transformer, java.lang.String, java.lang.String)
   */
  protected void handleParameter(IUserZone zone, Transformer transformer, String name, String value) {
    super.handleParameter(zone,transformer,name,value);
    if (name.startsWith(XML_PARM_NAME)) {
      addParameterAsElement(XML_PARM_NAME, value);
    }
    else if (name.startsWith(GLOBAL_CONTEXT_NAME)) {
      addParameterAsElement(GLOBAL_CONTEXT_NAME, value);
    }
  }
  
  protected void addParameterAsElement(String tagName, String value) {
    Map<String, String> args = StringUtilities.extractZoneParameterAttributes(value);
    Element root = getSourceDocument().getRootElement();
    Element scriptParam = root.addElement(tagName);
    for (Map.Entry<String,String> each: args.entrySet()) {
      String parmValue = StringUtilities.stripQuotes(each.getValue().trim());
      scriptParam.addAttribute(WebStringUtilities.asJavaScriptLiteral(each.getKey()), 
          WebStringUtilities.asJavaScriptLiteral(parmValue));
    }
  }
}
