/*
 * Stand-in for the SPML v2 library's XmlUtil (org.openspml.v2.util.xml), which no registry serves.
 * Written from the project's callers: DOM navigation and serialization, and the namespaces of the
 * SPML v2 core, the DSML v2 core and the SPML v2 DSML profile.
 */
package org.openspml.v2.util.xml;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.openspml.v2.util.Spml2Exception;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * DOM helpers.
 */
public final class XmlUtil {

  public static final String SPML_NS = "urn:oasis:names:tc:SPML:2:0";
  public static final String DSML_NS = "urn:oasis:names:tc:DSML:2:0:core";
  public static final String SPMLDSML_NS = "urn:oasis:names:tc:SPML:2:0:DSML";

  private XmlUtil() {
  }

  /**
   * @return the first element child of the node, or null when it has none (or the node is null)
   */
  public static Element getFirstChildElement(Node node) {
    if (node == null) {
      return null;
    }
    for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (child.getNodeType() == Node.ELEMENT_NODE) {
        return (Element) child;
      }
    }
    return null;
  }

  /**
   * @return the element children of the node, in document order
   */
  public static List<Element> getChildElements(Node node) {
    List<Element> children = new ArrayList<>();
    for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (child.getNodeType() == Node.ELEMENT_NODE) {
        children.add((Element) child);
      }
    }
    return children;
  }

  /**
   * @return the element children of the node with the given local name, in any namespace
   */
  public static List<Element> getChildElements(Node node, String localName) {
    List<Element> children = new ArrayList<>();
    for (Element child : getChildElements(node)) {
      if (localName.equals(localName(child))) {
        children.add(child);
      }
    }
    return children;
  }

  public static Element getChildElement(Node node, String localName) {
    List<Element> children = getChildElements(node, localName);
    return children.isEmpty() ? null : children.get(0);
  }

  public static String localName(Node node) {
    return node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
  }

  /**
   * @return the attribute's value, or null when the element does not have it
   */
  public static String getAttribute(Element element, String name) {
    return element.hasAttribute(name) ? element.getAttribute(name) : null;
  }

  /**
   * Writes the node, with the namespace declarations it needs, as XML text without an XML
   * declaration.
   */
  public static String serializeNode(Node node) throws Spml2Exception {
    if (node == null) {
      throw new Spml2Exception("No node to serialize");
    }
    try {
      Transformer transformer = TransformerFactory.newInstance().newTransformer();
      transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
      StringWriter writer = new StringWriter();
      transformer.transform(new DOMSource(node), new StreamResult(writer));
      return writer.toString();
    } catch (TransformerException e) {
      throw new Spml2Exception("Unable to serialize XML: " + e.getMessage(), e);
    }
  }
}
