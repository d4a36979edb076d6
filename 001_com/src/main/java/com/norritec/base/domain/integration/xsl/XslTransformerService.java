package com.norritec.base.domain.integration.xsl;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.messaging.api.XSLTransformerCache;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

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
    StringWriter out = new StringWriter();
    try {
      Transformer transformer = XSLTransformerCache.getTransformer(item.get(STRUCTURE.F1_XSLT));
      String parameters = item.get(STRUCTURE.F1_PARAMETERS);
      if (!StringUtilities.isBlankOrNull(parameters)) {
        for (Element each : Dom4JHelper.getElements(Dom4JHelper.parseText(parameters).getRootElement())) {
          transformer.setParameter(each.getName(), each.getText());
        }
      }
      transformer.transform(new StreamSource(new StringReader(item.get(STRUCTURE.F1_IN_DATA))), new StreamResult(out));
    } catch (TransformerException | DocumentException e) {
      throw LoggedException.wrap("Unable to transform with stylesheet " + item.get(STRUCTURE.F1_XSLT), e);
    }
    item.put(STRUCTURE.F1_OUT_DATA, out.toString());
    setOverrideResultForChange(item);
  }
}
