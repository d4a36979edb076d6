package com.norritec.base.domain.common.xml;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.shared.common.Dom4JHelper;

import org.dom4j.Document;
import org.dom4j.io.OutputFormat;

/**
 * Prints the document with a trimming pretty formatter, without the XML declaration.
 */
public class XMLToStringConverter_Impl extends GenericBusinessComponent implements
    XMLToStringConverter {

  public String convertXMLToString(Document inputXML) throws Exception {
    // Trimming pretty output re-indents the document. With the declaration suppressed, the text
    // starts at the first element.
    OutputFormat format = Dom4JHelper.createUnsafeTrimmingPrettyFormatter();
    format.setSuppressDeclaration(true);
    return Dom4JHelper.print(inputXML, format);
  }
}
