package com.norritec.base.domain.integration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * This class parses a {@link Document} that contains dynamic configuration {@link String} parameters and returns a {@link Map} of
 * the key/value pairs.
 */
public class DynamicMessageParameterParser {

  /**
   * This method parses the {@link Document} for any dynamic configuration {@link String} parameters and returns a {@link Map}
   * of those parameters.
   *
   * @param doc
   *          A {@link Document} that contains the dynamicConfiguration element
   * @return Map of the dynamic configuration elements, where the key is the element name and the value is the element text
   */
  public static Map<String, String> parse(Document doc) {

    // The result is never null. It is empty when doc is null, has no root, or has no
    // dynamicConfiguration child.
    Map<String, String> dynamicParameters = new HashMap<String, String>();

    if (doc != null) {
      Element root = doc.getRootElement();
      Element dc = null;
      if (root != null) {
        dc = root.element("dynamicConfiguration");
      }

      if (dc != null) {
        // Only direct children of dynamicConfiguration are read. A repeated child name keeps the
        // value of its last occurrence, because put overwrites.
        for (Iterator<?> i = dc.elementIterator(); i.hasNext();) {
          Element element = (Element) i.next();
          dynamicParameters.put(element.getName(), getElementValue(element));
        }
      }
    }
    return dynamicParameters;
  }

  /**
   * This method parses the {@link Document} for a repeating list of dynamic configuration {@link String} parameters and returns
   * a {@link List} of element values. The algorithm assumes that the list contains simple <code>String</code> elements.
   *
   * @param doc
   *          A {@link Document} that contains the dynamicConfiguration element
   * @param listName
   *          The name of the repeating list contained in the dynamic configuration
   * @param elementName
   *          The name of the element within the list whose value will be returned
   * @return A {@link List} of string values, one for each of the list's elements
   */
  public static List<String> parseList(Document doc, String listName, String elementName) {

    // The result is empty, never null, when no dynamicConfiguration element is found.
    List<String> listElements = new ArrayList<String>();

    if (doc != null) {
      Element root = doc.getRootElement();
      Element dc = null;
      if (root != null) {
        dc = root.element("dynamicConfiguration");
      }

      if (dc != null) {
        for (Iterator<?> i = dc.elementIterator(); i.hasNext();) {
          Element listElement = (Element) i.next();
          // Entries are matched by exact name, and values are collected in document order, one per
          // matching entry that has a child named elementName.
          if (listElement.getName().equals(listName)) {
            // Only the first child named elementName in each entry is used.
            Element stringElement = listElement.element(elementName);
            if (stringElement != null) {
              listElements.add(getElementValue(stringElement));
            }
          }
        }
      }
    }
    return listElements;
  }

  /**
   * A convenience method to return the simple string value of a specified {@link Element}
   *
   * @param element
   *          The {@link Element} whose value will be returned
   * @return The concatenated text of the text children and the XML of the other non-attribute children
   */
  private static String getElementValue(Element element) {
    // An element with no children yields "".
    String value = "";
    for (Iterator<?> iter = element.nodeIterator(); iter.hasNext();) {
      Node child = (Node) iter.next();
      short nodeType = child.getNodeType();
      // Text nodes add their raw text and other children are serialized, so <a>Hi <b>x</b></a>
      // yields "Hi <b>x</b>". CDATA content comes back with its CDATA wrapper.
      if (nodeType == Node.TEXT_NODE) {
        value += child.getText();
      } else if (nodeType != Node.ATTRIBUTE_NODE) {
        value += child.asXML();
      }
    }
    return value;
  }
}
