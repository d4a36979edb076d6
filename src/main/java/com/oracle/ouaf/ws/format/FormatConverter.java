/*
 * Static entry points for message formatting. getOptions picks the conversion settings from the
 * request or from a system property, and each convert method builds one manipulator for one
 * direction and passes the schema document to its traverseNodes. Other helpers reorder nodes, set
 * or strip namespaces, and apply XSL stylesheets by file name.
 */
package com.oracle.ouaf.ws.format;

import com.oracle.ouaf.formatconversions.ConverterMode;
import com.oracle.ouaf.ws.format.xsl.XSLUtil;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ApplicationProperties;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class FormatConverter
{
  private static final String NS_STRIPPER = "stripNamespaces.xsl";
  /**
   * Cached system compliance token, shared by all callers of getOptions.
   */
  private static String systemXsdCompliance = null;
  
  /**
   * The request root's dateTimeTagFormat attribute wins whenever it is present, even when empty:
   * "" parses to the plain defaults, which is strict mode, rather than to the system setting.
   * parse returns its receiver, so options is null only when the attribute is absent.
   */
  public static DateTimeFormatManipulator.Options getOptions(Document request)
    {
      Attr dateTimeFormat = request.getDocumentElement().getAttributeNode("dateTimeTagFormat");
      DateTimeFormatManipulator.Options options = null;
      if (dateTimeFormat != null) {
        options = new DateTimeFormatManipulator.Options().parse(dateTimeFormat.getTextContent());
      }
      if (options == null) {
        options = new DateTimeFormatManipulator.Options().parse(getSystemXsdCompliance());
      }
      return options;
    }

  
  /**
   * Reads the property while the cache is null. A null or blank value is replaced by "xsd:strict"
   * and cached, so later calls skip the property lookup.
   */
  private static String getSystemXsdCompliance()
    {
      if (systemXsdCompliance == null) {
        systemXsdCompliance = ApplicationProperties.getNullableProperty("ouaf.ws.systemXsdCompliance");
      }
      if (StringUtilities.isBlankOrNull(systemXsdCompliance)) {
        systemXsdCompliance = "xsd:strict";
      }    
      return systemXsdCompliance;
    }

  private FormatConverter()
  {
    // ensure that this can't be instantiated
  }
  
  public static void convertOuafStandardTimeToLocalTime(Document document, Document schema) throws Exception
  {
    OuafStandardToLocalManipulator s2l = 
      new OuafStandardToLocalManipulator(document, 
        ConverterMode.OUAF_STANDARD_TO_LOCAL);
    s2l.traverseNodes(schema);
  }
  
  public static void convertElementsFromInternalFormats(
    Document document, 
    Document schema,
    DateTimeFormatManipulator.Options compliance) throws Exception
  {
      InternalToExternalManipulator o2x = new InternalToExternalManipulator(document, compliance, 
        ConverterMode.OUAF_TO_XSD);
      o2x.traverseNodes(schema);
  }

  public static void convertElementsToInternalFormats(
    Document document, 
    Document schema,
    DateTimeFormatManipulator.Options compliance) throws Exception
  {
    // The ExternalToInternalManipulator constructor turns on xsi:nil stripping in the compliance
    // object passed here.
    ExternalToInternalManipulator x2o = new ExternalToInternalManipulator(document, compliance,
      ConverterMode.XSD_TO_OUAF);
    x2o.traverseNodes(schema);
  }

  
  public static void convertOuafLocalTimeToStandardTime(
    Document document, 
    Document schema) throws Exception
  {
    OuafLocalToStandardManipulator l2s = 
      new OuafLocalToStandardManipulator(document,
      ConverterMode.OUAF_LOCAL_TO_STANDARD);
    l2s.traverseNodes(schema);
  }

  public static void reorderNodes(Document document, Document schema) throws Exception
  {
     NodeOrderManipulator no = new NodeOrderManipulator(document);
     no.traverseNodes(schema);
  }
  
  public static void setNamespace(Document document, String originalNamespaceURI) throws Exception
  {
    new NamespacesManipulator(document).setNamespace(originalNamespaceURI);
  }
  
  public static Node removePrefixes(Document document) throws Exception {
    return XSLUtil.transformNode(NS_STRIPPER, document);
  }
  
  
  /**
   * Moves every element into no namespace under its local name, in document order; attributes,
   * including namespace declarations, are left as they are.
   */
  public static void removeNamespaces(Document document) throws Exception {
    NodeList list = document.getElementsByTagName("*");
    for (int i =0; i < list.getLength(); i++) {
      Element el = (Element) list.item(i);
      document.renameNode(el, "", el.getLocalName());    
    }
  }  
  
  public static Node applyXSL(String xslFileName, Node document) throws Exception {
    return XSLUtil.transformNode(xslFileName, document);
  }
}
