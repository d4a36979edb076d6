package com.norritec.base.support.scripting.plugin.helpers;

import com.norritec.base.support.scripting.plugin.signature.NodeMD;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads the values a plug-in script leaves in its parameter data area back into Java values, by
 * walking the nodes of the parameters schema: each node makes its value from its element(s) and
 * its children's values.
 */
public final class FromInstanceDocVisitor {

  private FromInstanceDocVisitor() {
  }

  /**
   * @return the value of the node held by the element (one of the node's elements; for a list, the
   *         list is read from all the elements of its name beside it)
   * @param existingValue the value passed in before, which may be updated in place; may be null
   */
  public static Object getValue(NodeMD node, Object existingValue, Element element) {
    Node parent = element.getParentNode();
    if (parent instanceof Element) {
      return node.fromInstanceDoc((Element) parent, existingValue);
    }
    // A detached element: read it from a copy placed under a holder of its own.
    Element holder = element.getOwnerDocument().createElement("holder");
    holder.appendChild(element.cloneNode(true));
    return node.fromInstanceDoc(holder, existingValue);
  }
}
