package com.norritec.base.api.businessObject;

import com.norritec.base.support.schema.metadata.SchemaListMD;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.XPath;

/**
 * A list of a schema instance: the elements of the list's name under its parent node, in document
 * order. New elements go after the last one, or at the end of the parent when there is none.
 */
public class COTSInstanceList implements Iterable<COTSInstanceListNode>, Serializable {
  private final SchemaListMD listMD;
  private final COTSInstanceNode parent;
  private final List<COTSInstanceListNode> children = new ArrayList<>();

  public COTSInstanceList(List<Element> elements, SchemaListMD listMD, COTSInstanceNode parent) {
    this.listMD = listMD;
    this.parent = parent;
    for (Element each : elements) {
      children.add(new COTSInstanceListNode(listMD, each, this));
    }
  }

  public SchemaListMD getListMD() {
    return listMD;
  }

  public COTSInstanceNode getParent() {
    return parent;
  }

  public int getSize() {
    return children.size();
  }

  public int size() {
    return children.size();
  }

  public boolean isEmpty() {
    return children.isEmpty();
  }

  public COTSInstanceListNode get(int index) {
    return children.get(index);
  }

  /**
   * The first element of the list the predicate selects, or null. The predicate is written as in a
   * path, with or without its brackets: a number selects by position (from 1), anything else is an
   * XPath condition on the element, such as "[sequence=3]".
   */
  public COTSInstanceListNode getElementWhere(String predicate) {
    String condition = predicate.trim();
    if (condition.startsWith("[") && condition.endsWith("]")) {
      condition = condition.substring(1, condition.length() - 1).trim();
    }
    if (condition.matches("\\d+")) {
      int index = Integer.parseInt(condition) - 1;
      return (index >= 0 && index < children.size()) ? children.get(index) : null;
    }
    XPath xpath = DocumentHelper.createXPath("self::*[" + condition + "]");
    for (COTSInstanceListNode each : children) {
      if (xpath.selectSingleNode(each.getElement()) != null) {
        return each;
      }
    }
    return null;
  }

  /**
   * Iterates over a copy, so that elements may be removed while iterating.
   */
  @Override
  public Iterator<COTSInstanceListNode> iterator() {
    return new ArrayList<>(children).iterator();
  }

  /**
   * Adds a new empty element at the end of the list and returns it.
   */
  public COTSInstanceListNode newChild() {
    Element parentElement = parent.getElement();
    Element newElement = parentElement.addElement(listMD.getName());
    if (!children.isEmpty()) {
      // Move it from the end of the parent to just after the list's last element.
      List<Node> content = parentElement.content();
      content.remove(newElement);
      Element last = children.get(children.size() - 1).getElement();
      content.add(content.indexOf(last) + 1, newElement);
    }
    COTSInstanceListNode node = new COTSInstanceListNode(listMD, newElement, this);
    children.add(node);
    return node;
  }

  /**
   * Removes the element from the list and from the document.
   */
  public void removeChild(COTSInstanceListNode child) {
    if (children.remove(child)) {
      child.getElement().detach();
    }
  }
}
