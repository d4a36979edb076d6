/*
 * Stand-in for the SPML v2 library's Extensible (org.openspml.v2.msg.spml),
 * which no registry serves. Written from the project's callers.
 */
package org.openspml.v2.msg.spml;

import java.util.ArrayList;
import java.util.List;

import org.openspml.v2.msg.OpenContentElement;
import org.openspml.v2.util.Spml2Exception;
import org.openspml.v2.util.xml.XmlBuffer;

/**
 * An SPML element that may carry elements of other namespaces (open content), in the order they
 * were added.
 */
public class Extensible {

  private final List<OpenContentElement> openContent = new ArrayList<>();

  public OpenContentElement[] getOpenContentElements() {
    return openContent.toArray(new OpenContentElement[0]);
  }

  /**
   * @return the open content elements that are instances of the given type
   */
  public List<OpenContentElement> getOpenContentElements(Class<?> type) {
    List<OpenContentElement> found = new ArrayList<>();
    for (OpenContentElement element : openContent) {
      if (type.isInstance(element)) {
        found.add(element);
      }
    }
    return found;
  }

  public void addOpenContentElement(OpenContentElement element) {
    if (element != null) {
      openContent.add(element);
    }
  }

  /**
   * Writes the open content at the buffer's indent.
   */
  protected void writeOpenContent(XmlBuffer buffer) throws Spml2Exception {
    for (OpenContentElement element : openContent) {
      buffer.addContent(element.toXML(buffer.getIndent()));
    }
  }

  /**
   * Writes this element under the given name: its open content and nothing else.
   */
  void write(XmlBuffer buffer, String name) throws Spml2Exception {
    buffer.addStartTag(name);
    buffer.incIndent();
    writeOpenContent(buffer);
    buffer.decIndent();
    buffer.addEndTag(name);
  }
}
