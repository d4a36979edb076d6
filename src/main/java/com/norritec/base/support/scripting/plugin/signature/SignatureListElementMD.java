package com.norritec.base.support.scripting.plugin.signature;

import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;
import com.norritec.base.support.schema.metadata.SchemaNodeMD;
import com.norritec.base.support.scripting.XMLUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * A list of a plug-in parameters schema: its value is a collection, and each item is written as one
 * element of the list's name whose children hold the parts of the item, as the list's
 * {@link NodeValueBinding} says (the soft parameters, or the items of a Java list of beans or
 * entities). The values read back form a list, in document order.
 * <p>
 * Like a {@link SignatureGroupMD}, the list takes in its child nodes when it is initialized from
 * its element of the schema.
 */
public class SignatureListElementMD extends SchemaListMD implements NodeMD {

  private final Class<?> nodeClass;

  private final NodeValueBinding binding;

  private final Map<String, NodeMD> childNodesByName = new LinkedHashMap<String, NodeMD>();

  public SignatureListElementMD(SchemaMDContainer parent, Class<?> nodeClass, NodeValueBinding binding) {
    setParent(parent);
    this.nodeClass = nodeClass;
    this.binding = binding;
  }

  @Override
  protected void initialize(org.dom4j.Element each) {
    if (binding != null) {
      binding.createChildNodes(this, childNodesByName);
    }
    for (String childName : childNodesByName.keySet()) {
      each.addElement(childName);
    }
    super.initialize(each);
  }

  @Override
  protected SchemaNodeMD createChildNode(org.dom4j.Element child) {
    NodeMD node = childNodesByName.get(child.getName());
    return node == null ? super.createChildNode(child) : (SchemaNodeMD) node;
  }

  /**
   * @return the class of the list's items
   */
  @Override
  public Class<?> getNodeClass() {
    return nodeClass;
  }

  /**
   * @return the child nodes of each item, in order
   */
  public List<NodeMD> getChildNodes() {
    return new ArrayList<NodeMD>(childNodesByName.values());
  }

  /**
   * Adds an element for each item of the collection (a single value is taken as a list of one).
   */
  @Override
  public void toInstanceDoc(Object value, Element parentElement) {
    if (value == null) {
      return;
    }
    Collection<?> items = value instanceof Collection ? (Collection<?>) value : Collections.singletonList(value);
    for (Object each : items) {
      Element element = XMLUtils.addElement(parentElement, getName());
      if (each != null) {
        writeItem(each, element);
      }
    }
  }

  /**
   * @return the items of the list's elements, in order; null when there are none
   */
  @Override
  public Object fromInstanceDoc(Element parentElement, Object existingValue) {
    List<Element> elements = XMLUtils.elements(parentElement, getName());
    if (elements.isEmpty()) {
      return null;
    }
    List<Object> result = new ArrayList<Object>();
    for (Element each : elements) {
      result.add(readItem(each));
    }
    return result;
  }

  protected void writeItem(Object item, Element element) {
    binding.writeChildren(childNodesByName.values(), item, element);
  }

  protected Object readItem(Element element) {
    return binding.readValue(childNodesByName.values(), element, null);
  }
}
