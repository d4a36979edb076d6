package com.norritec.base.api.service;

import java.util.Iterator;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Writes a body or a list as XML: each attribute becomes a field element named by its name attribute
 * and holding its value as text (<code>&lt;field name="X"&gt;value&lt;/field&gt;</code>, the shape the
 * web tier reads back), and each list an element holding one listBody element per entry, with the
 * entry's action flag as an attribute.
 */
public final class DynamicAttributeObjectToXMLConverter {
  private DynamicAttributeObjectToXMLConverter() {
  }

  public static Document execute(PageBody body) {
    Document document = DocumentHelper.createDocument();
    addBody(document.addElement("pageBody"), body);
    return document;
  }

  public static Document execute(ItemList<ListBody> list) {
    Document document = DocumentHelper.createDocument();
    addList(document.addElement("list"), list);
    return document;
  }

  private static void addList(Element listElement, ItemList<? extends DynamicAttributeObject> list) {
    if (list.getName() != null) {
      listElement.addAttribute("name", list.getName());
    }
    ListHeader header = list.getHeader();
    if (header != null) {
      Element headerElement = listElement.addElement("listHeader");
      headerElement.addAttribute("moreRows", Boolean.toString(header.hasMoreRows()));
      addAttributes(headerElement, header.getAttributes());
    }
    for (DynamicAttributeObject each : list) {
      Element entry = listElement.addElement("listBody");
      if (each instanceof ListBody && ((ListBody) each).getActionFlag() != null) {
        entry.addAttribute("actionFlag", ((ListBody) each).getActionFlag());
      }
      if (each instanceof AbstractBody) {
        addBody(entry, (AbstractBody) each);
      } else {
        addAttributes(entry, each.getAttributes());
      }
    }
  }

  private static void addBody(Element element, AbstractBody body) {
    addAttributes(element, body.getAttributes());
    Iterator<String> names = body.listIterator();
    while (names.hasNext()) {
      String name = names.next();
      addList(element.addElement("list"), body.getList(name));
    }
  }

  private static void addAttributes(Element element, Map<String, Object> attributes) {
    for (Map.Entry<String, Object> each : attributes.entrySet()) {
      Element field = element.addElement("field").addAttribute("name", each.getKey());
      if (each.getValue() != null) {
        field.setText(each.getValue().toString());
      }
    }
  }
}
