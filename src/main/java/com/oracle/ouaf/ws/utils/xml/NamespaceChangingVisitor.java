package com.oracle.ouaf.ws.utils.xml;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Namespace;
import org.dom4j.QName;
import org.dom4j.VisitorSupport;

/**
 * Moves the elements and attributes of a dom4j document from one namespace to another, keeping
 * their local names. With an empty target namespace they end up in no namespace, without prefix.
 */
public class NamespaceChangingVisitor extends VisitorSupport {

  private final Namespace from;
  private final Namespace to;

  public NamespaceChangingVisitor(Namespace from, Namespace to) {
    this.from = from;
    this.to = to;
  }

  /**
   * Moves every element and attribute of the document in the old namespace to the new one.
   * 
   * @param document the document, changed in place
   * @param oldNamespaceUri the namespace to leave
   * @param newNamespaceUri the namespace to move to; "" for no namespace
   */
  public static void changeNamespace(Document document, String oldNamespaceUri, String newNamespaceUri) {
    document.accept(new NamespaceChangingVisitor(Namespace.get(oldNamespaceUri), Namespace.get(newNamespaceUri)));
  }

  @Override
  public void visit(Element element) {
    if (from.getURI().equals(element.getNamespaceURI())) {
      element.setQName(QName.get(element.getName(), to));
    }
    // dom4j attributes are read only: those in the old namespace are replaced
    if (!from.getURI().isEmpty()) {
      List<Attribute> attributes = new ArrayList<Attribute>(element.attributes());
      for (Attribute attribute : attributes) {
        if (from.getURI().equals(attribute.getNamespaceURI())) {
          element.remove(attribute);
          element.addAttribute(QName.get(attribute.getName(), to), attribute.getValue());
        }
      }
    }
    // declarations of the old namespace are no longer needed
    List<Namespace> declared = new ArrayList<Namespace>(element.declaredNamespaces());
    for (Namespace ns : declared) {
      if (from.getURI().equals(ns.getURI())) {
        element.remove(ns);
      }
    }
  }
}
