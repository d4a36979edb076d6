/*
 * Stand-in for the SPML v2 library's XmlParser (org.openspml.v2.util.xml), which no registry
 * serves. Written from the project's callers: it parses XML text into a namespace-aware DOM.
 */
package org.openspml.v2.util.xml;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.openspml.v2.util.Spml2Exception;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Parses XML text. Document type declarations are refused, so no external entity is read.
 */
public final class XmlParser {

  private XmlParser() {
  }

  public static Document parse(String xml) throws Spml2Exception {
    if (xml == null) {
      throw new Spml2Exception("No XML to parse");
    }
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
      return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
    } catch (ParserConfigurationException | SAXException | IOException e) {
      throw new Spml2Exception("Unable to parse XML: " + e.getMessage(), e);
    }
  }
}
