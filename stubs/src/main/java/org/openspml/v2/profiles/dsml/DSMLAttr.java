/*
 * Stand-in for the SPML v2 library's DSMLAttr (org.openspml.v2.profiles.dsml),
 * which no registry serves. Written from the project's callers.
 */
package org.openspml.v2.profiles.dsml;

import org.openspml.v2.msg.OpenContentElement;
import org.openspml.v2.util.Spml2Exception;
import org.openspml.v2.util.xml.XmlBuffer;
import org.openspml.v2.util.xml.XmlUtil;

/**
 * A named attribute with its values (DSML v2 {@code attr}), carried as open content of SPML data.
 */
public class DSMLAttr implements OpenContentElement {

  private final String name;
  private final DSMLValue[] values;

  /**
   * An attribute with a single value, which may be null.
   */
  public DSMLAttr(String name, String value) {
    this(name, new DSMLValue[] { new DSMLValue(value) });
  }

  public DSMLAttr(String name, DSMLValue[] values) {
    this.name = name;
    this.values = values == null ? new DSMLValue[0] : values;
  }

  public String getName() {
    return name;
  }

  public DSMLValue[] getValues() {
    return values;
  }

  public int numValues() {
    return values.length;
  }

  @Override
  public String toXML() throws Spml2Exception {
    return toXML(0);
  }

  @Override
  public String toXML(int indent) throws Spml2Exception {
    return write("attr", name, null, values, indent);
  }

  /**
   * Writes a DSML element with a name, an optional operation and its values; a null value is
   * written as an empty value element.
   */
  static String write(String element, String name, String operation, DSMLValue[] values, int indent) {
    XmlBuffer buffer = new XmlBuffer();
    buffer.setNamespace(XmlUtil.DSML_NS);
    buffer.setPrefix("dsml");
    buffer.setIndent(indent);
    buffer.addOpenStartTag(element);
    buffer.addAttribute("name", name);
    buffer.addAttribute("operation", operation);
    if (values.length == 0) {
      buffer.closeEmptyElement();
      return buffer.toString();
    }
    buffer.closeStartTag();
    buffer.incIndent();
    for (DSMLValue value : values) {
      buffer.addElement("value", value == null ? null : value.getValue());
    }
    buffer.decIndent();
    buffer.addEndTag(element);
    return buffer.toString();
  }
}
