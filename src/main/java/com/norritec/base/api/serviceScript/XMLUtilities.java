/*
 * Compares two dom4j element trees depth first and gathers one path-tagged message per difference
 * into a list, which the public compare wraps in an XMLDifference. The private recursive compare
 * checks the qualified name, then the attributes, then either the leaf text or the child elements
 * paired by position.
 */
package com.norritec.base.api.serviceScript;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Attribute;
import org.dom4j.Element;

/**
 * Helps scripts with XML.
 */
public final class XMLUtilities {

  private XMLUtilities() {
  }

  /**
   * Compares two elements: their names, attributes, text and child elements (in order).
   *
   * @param ignoreWhitespace whether text differing only in leading and trailing blanks is the same
   * @return the differences found
   */
  public static XMLDifference compare(Element before, Element after, boolean ignoreWhitespace) {
    List<String> differences = new ArrayList<String>();
    // The root starts with an empty parent path, so its path is "/" plus its name, such as
    // "/root".
    compare(before, after, ignoreWhitespace, "", differences);
    return new XMLDifference(differences);
  }

  private static void compare(Element before, Element after, boolean ignoreWhitespace, String parentPath,
      List<String> differences) {
    // A null on one side means a child exists only in one list. If before has 2 children and after
    // has 3, the third pair is null and an element, reported as "/root/c: added".
    if (before == null || after == null) {
      if (before != after) {
        differences.add(parentPath + "/" + (before == null ? after.getName() : before.getName())
            + (before == null ? ": added" : ": removed"));
      }
      return;
    }
    String path = parentPath + "/" + before.getName();
    // A different qualified name ends this branch, so attributes and children beneath it are not
    // compared.
    if (!before.getQName().equals(after.getQName())) {
      differences.add(path + ": element is " + after.getQualifiedName());
      return;
    }
    // Attributes are compared as maps keyed by qualified name, so their order does not matter.
    Map<String, String> beforeAttributes = attributes(before);
    Map<String, String> afterAttributes = attributes(after);
    if (!beforeAttributes.equals(afterAttributes)) {
      differences.add(path + ": attributes " + beforeAttributes + " are " + afterAttributes);
    }
    List<Element> beforeChildren = before.elements();
    List<Element> afterChildren = after.elements();
    // Text is compared only when neither side has child elements. Text beside child elements is
    // not compared.
    if (beforeChildren.isEmpty() && afterChildren.isEmpty()) {
      String beforeText = ignoreWhitespace ? before.getTextTrim() : before.getText();
      String afterText = ignoreWhitespace ? after.getTextTrim() : after.getText();
      if (!beforeText.equals(afterText)) {
        differences.add(path + ": text '" + beforeText + "' is '" + afterText + "'");
      }
      return;
    }
    // Children are paired by index, so one element inserted near the front shifts every later pair
    // and reports each of them.
    int count = Math.max(beforeChildren.size(), afterChildren.size());
    for (int i = 0; i < count; i++) {
      compare(i < beforeChildren.size() ? beforeChildren.get(i) : null,
          i < afterChildren.size() ? afterChildren.get(i) : null, ignoreWhitespace, path, differences);
    }
  }

  private static Map<String, String> attributes(Element element) {
    Map<String, String> result = new HashMap<String, String>();
    for (Attribute each : element.attributes()) {
      result.put(each.getQualifiedName(), each.getValue());
    }
    return result;
  }
}
