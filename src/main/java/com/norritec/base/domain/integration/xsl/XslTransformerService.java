package com.norritec.base.domain.integration.xsl;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.messaging.api.XSLTransformer;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.transform.TransformerException;

import org.dom4j.DocumentException;
import org.dom4j.Element;

/**
 * Service F1LXSLTP: transforms the XML text F1_IN_DATA with the stylesheet named F1_XSLT, as
 * XSLTransformerCache compiles it (a managed content, unless the feature configuration says file
 * system), each child element of F1_PARAMETERS giving the stylesheet parameter of its name its
 * text; the result is F1_OUT_DATA.
 */
public class XslTransformerService extends XslTransformerService_Gen {

  @Override
  protected void change(DataElement item) {
    Map<String, String> parameters = new LinkedHashMap<>();
    try {
      String parametersXml = item.get(STRUCTURE.F1_PARAMETERS);
      if (!StringUtilities.isBlankOrNull(parametersXml)) {
        for (Element each : Dom4JHelper.getElements(Dom4JHelper.parseText(parametersXml).getRootElement())) {
          parameters.put(each.getName(), each.getText());
        }
      }
      item.put(STRUCTURE.F1_OUT_DATA,
          XSLTransformer.transformMessage(item.get(STRUCTURE.F1_XSLT), item.get(STRUCTURE.F1_IN_DATA), parameters));
    } catch (TransformerException | DocumentException e) {
      throw LoggedException.wrap("Unable to transform with stylesheet " + item.get(STRUCTURE.F1_XSLT), e);
    }
    setOverrideResultForChange(item);
  }
}
