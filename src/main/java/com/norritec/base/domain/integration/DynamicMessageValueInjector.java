package com.norritec.base.domain.integration;

import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * A utility class for injecting/populating information into xml document via a map mechanism where the xpath to the element is
 * the key and the element/attribute value is the value of the map.
 *
 *
 */
public class DynamicMessageValueInjector {

  private final static Logger logger = LoggerFactory.getLogger(DynamicMessageValueInjector.class);

  /**
   * This method populates a {@link Document} with the key/value pairs of the passed in {@link Map}
   * <p>
   * if the Document already has a value in the node the value will be overwritten with the value from the {@link Map}
   *
   * @param message
   *          the message to populate
   * @param values
   *          {@link Map} of the attribute->value to populate the document with. Can also contain additional children elements
   *          like ../../xml/element[1]/child[@name="that"] = "some value"
   * @return String representation of payload (can be XML or string)
   */
  public static String injectValuesViaXpath(String message, Map<String, String> values) {
    Document doc;
    try {
      // Parse failures are logged and rethrown unchecked, so callers never handle
      // DocumentException.
      doc = Dom4JHelper.parseText(message);
    } catch (DocumentException e) {
      throw LoggedException.wrap(logger, "Unexpected DocumentException", e);
    }

    doc = injectValuesViaXpath(doc, values);
    // Only the root element is serialized, so the result carries no XML declaration.
    return doc.getRootElement().asXML();
  }

  /**
   * This method populates a {@link Document} with the key/value pairs of the passed in {@link Map}
   * <p>
   * if the Document already has a value in the node the value will be overwritten with the value from the {@link Map}
   *
   * @param doc
   *          the Document to populate
   * @param values
   *          {@link Map} of the attribute->value to populate the document with. Can also contain additional children elements
   *          like ../../xml/element[1]/child[@name="that"] = "some value"
   * @return the populated Document
   */
  public static Document injectValuesViaXpath(Document doc, Map<String, String> values) {
    // Entries are applied in the map's iteration order. When two xpaths reach the same node, the
    // later entry's value wins.
    for (Iterator<Map.Entry<String, String>> iter = values.entrySet().iterator(); iter.hasNext();) {
      Map.Entry<String, String> entry = iter.next();
      String xpath = entry.getKey();
      String value = entry.getValue();
      // parse the xpath to get the elements
      Node node = createHierarchy(doc, xpath);
      // A null node means a path component matched a non-element, which is already logged. That
      // entry is skipped and the rest are still applied.
      if (node != null) {
        // setText replaces any existing content of the node.
        node.setText(value);
      }

    }
    return doc;
  }


  /**
   * Create a hierarchy of elements based on the string passed in makes the root element of the string the root of the hierarchy
   *
   * @param doc
   *          The document that the hierarchy will be added to
   * @param xpath
   *          The xpath from which to build the document
   * @return The last element of the hierarchy, the attribute named by the last component, or null if another component of
   *         the xpath is not an element
   */
  private static Node createHierarchy(Document doc, String xpath) {
    Element element = doc.getRootElement();
    // "/root/a/b" splits into ["", "root", "a", "b"]. The leading empty entry and the root name
    // are stripped, so lookups start from the root element.
    List<String> elements = new ArrayList<String>(Arrays.asList(xpath.split("/")));
    // make sure that we are not starting with the root element of the xpath
    // if we are remove the element from the list
    if (elements.get(0).isEmpty()) {
      elements.remove(0);
    }
    // The root name is optional, so "root/a/b" and "a/b" resolve to the same node.
    if (elements.get(0).equals(element.getName())) {
      elements.remove(0);
    }
    for (int i = 0; i < elements.size(); i++) {
      String name = elements.get(i);

      // Each component is evaluated as an xpath relative to the current element. A component that
      // matches nothing is added as a new child (or attribute for "@name"), with any predicate stripped.
      Node next = element.selectSingleNode(name);
      if (next == null) {
        next = addChild(element, name);
      }
      // An attribute as the last component is returned. If any other component selects an
      // attribute or text node, the walk stops and null is returned.
      if ((next instanceof Element)) {
        element = (Element) next;


      } else if (next instanceof Attribute && i == elements.size() - 1) {
        return next;
      } else {
        logger.error("xpath expression " + xpath + " contains a component " + name + " that is not an element.");
        return null;
      }

    }
    // A path naming only the root returns the root element itself.
    return element;

  }

  /**
   * Adds the node described by one xpath component: an attribute for "@name", otherwise an element whose name is the
   * component without its predicate, carrying any attribute values given in that predicate.
   */
  private static Node addChild(Element element, String name) {
    if (name.startsWith("@")) {
      element.addAttribute(name.substring(1), "");
      return element.attribute(name.substring(1));
    }
    int bracket = name.indexOf('[');
    if (bracket < 0) {
      return element.addElement(name);
    }
    Element child = element.addElement(name.substring(0, bracket).trim());
    Matcher m = Pattern.compile("@([\\w.:-]+)\\s*=\\s*([\"'])(.*?)\\2").matcher(name.substring(bracket));
    while (m.find()) {
      child.addAttribute(m.group(1), m.group(3));
    }
    return child;
  }

}
