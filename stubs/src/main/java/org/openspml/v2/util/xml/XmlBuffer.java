/*
 * Stand-in for the SPML v2 library's XmlBuffer (org.openspml.v2.util.xml), which no registry
 * serves. Written from the project's callers: it builds indented XML text element by element.
 */
package org.openspml.v2.util.xml;

import java.net.URI;

/**
 * Writes XML text. The namespace, with the prefix if one is set, is declared on the first start
 * tag written; every tag then carries the prefix. The indent is a number of spaces, two per level.
 */
public class XmlBuffer {

  private static final int STEP = 2;

  private final StringBuilder buffer = new StringBuilder();
  private URI namespace;
  private String prefix;
  private int indent;
  private boolean namespaceDeclared;

  public void setNamespace(URI namespace) {
    this.namespace = namespace;
  }

  public void setNamespace(String namespace) {
    this.namespace = namespace == null ? null : URI.create(namespace);
  }

  public void setPrefix(String prefix) {
    this.prefix = prefix;
  }

  public void setIndent(int indent) {
    this.indent = indent;
  }

  public int getIndent() {
    return indent;
  }

  public void incIndent() {
    indent += STEP;
  }

  public void decIndent() {
    indent = Math.max(0, indent - STEP);
  }

  /**
   * Starts a tag and leaves it open for attributes.
   */
  public void addOpenStartTag(String name) {
    indent();
    buffer.append('<').append(qualify(name));
    if (!namespaceDeclared && namespace != null) {
      buffer.append(prefix == null ? " xmlns" : " xmlns:" + prefix);
      buffer.append("=\"").append(escape(namespace.toString())).append('"');
      namespaceDeclared = true;
    }
  }

  /**
   * Adds an attribute to the open start tag; a null value adds nothing.
   */
  public void addAttribute(String name, String value) {
    if (value != null) {
      buffer.append(' ').append(name).append("=\"").append(escape(value)).append('"');
    }
  }

  public void closeStartTag() {
    buffer.append(">\n");
  }

  public void closeEmptyElement() {
    buffer.append("/>\n");
  }

  public void addStartTag(String name) {
    addOpenStartTag(name);
    closeStartTag();
  }

  public void addEndTag(String name) {
    indent();
    buffer.append("</").append(qualify(name)).append(">\n");
  }

  /**
   * Adds an element holding only text; a null text gives an empty element.
   */
  public void addElement(String name, String text) {
    addOpenStartTag(name);
    if (text == null) {
      closeEmptyElement();
    } else {
      buffer.append('>').append(escape(text)).append("</").append(qualify(name)).append(">\n");
    }
  }

  /**
   * Adds XML text written elsewhere, such as an open content element, as it is.
   */
  public void addContent(String xml) {
    buffer.append(xml);
    if (xml.length() > 0 && xml.charAt(xml.length() - 1) != '\n') {
      buffer.append('\n');
    }
  }

  @Override
  public String toString() {
    return buffer.toString();
  }

  private String qualify(String name) {
    return prefix == null ? name : prefix + ':' + name;
  }

  private void indent() {
    for (int i = 0; i < indent; i++) {
      buffer.append(' ');
    }
  }

  public static String escape(String text) {
    StringBuilder sb = new StringBuilder(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      switch (c) {
        case '<':
          sb.append("&lt;");
          break;
        case '>':
          sb.append("&gt;");
          break;
        case '&':
          sb.append("&amp;");
          break;
        case '"':
          sb.append("&quot;");
          break;
        default:
          sb.append(c);
      }
    }
    return sb.toString();
  }
}
