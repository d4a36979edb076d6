package com.norritec.base.support.scripting.plugin.signature;

import com.norritec.base.support.scripting.XMLUtils;

import org.w3c.dom.Element;

/**
 * A node whose value is written as the text of one element, such as a string, number, date or
 * lookup.
 */
public interface ScalarNodeMD extends NodeMD {

  /**
   * @return the text form of a (non-null) value
   */
  String toXMLString(Object value);

  /**
   * @return the value of the (trimmed, non-blank) text
   */
  Object fromXMLString(String text);

  @Override
  default void toInstanceDoc(Object value, Element parentElement) {
    if (value == null) {
      return;
    }
    Element element = XMLUtils.addElement(parentElement, getName());
    XMLUtils.setText(element, toXMLString(value));
  }

  @Override
  default Object fromInstanceDoc(Element parentElement, Object existingValue) {
    Element element = XMLUtils.element(parentElement, getName());
    return element == null ? null : fromElementText(element);
  }

  /**
   * @return the value of the element's text; null when it is blank
   */
  default Object fromElementText(Element element) {
    String text = XMLUtils.getText(element);
    if (text == null || text.trim().length() == 0) {
      return null;
    }
    return fromXMLString(text.trim());
  }
}
