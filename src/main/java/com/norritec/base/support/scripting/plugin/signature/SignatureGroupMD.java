package com.norritec.base.support.scripting.plugin.signature;

import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;
import com.norritec.base.support.schema.metadata.SchemaNodeMD;
import com.norritec.base.support.scripting.XMLUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * A group of a plug-in parameters schema: one element whose children hold the parts of one value
 * (the spot's properties in the "hard" group, or the properties of a bean, the key of an entity,
 * and so on), as its {@link NodeValueBinding} says.
 * <p>
 * The child nodes are made when the group is initialized from its element of the schema: an
 * element is added for each, so that the schema's own parsing takes them in as the group's
 * children.
 */
public class SignatureGroupMD extends SchemaGroupMD implements NodeMD {

  private final Class<?> nodeClass;

  private final NodeValueBinding binding;

  private final Map<String, NodeMD> childNodesByName = new LinkedHashMap<String, NodeMD>();

  public SignatureGroupMD(SchemaMDContainer parent, Class<?> nodeClass, NodeValueBinding binding) {
    setParent(parent);
    this.nodeClass = nodeClass;
    this.binding = binding;
  }

  @Override
  protected void initialize(org.dom4j.Element each) {
    binding.createChildNodes(this, childNodesByName);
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

  @Override
  public Class<?> getNodeClass() {
    return nodeClass;
  }

  public NodeValueBinding getBinding() {
    return binding;
  }

  /**
   * @return the child nodes, in order
   */
  public List<NodeMD> getChildNodes() {
    return new ArrayList<NodeMD>(childNodesByName.values());
  }

  @Override
  public void toInstanceDoc(Object value, Element parentElement) {
    if (value == null) {
      return;
    }
    binding.writeChildren(childNodesByName.values(), value, XMLUtils.addElement(parentElement, getName()));
  }

  @Override
  public Object fromInstanceDoc(Element parentElement, Object existingValue) {
    Element element = XMLUtils.element(parentElement, getName());
    if (element == null) {
      return null;
    }
    return binding.readValue(childNodesByName.values(), element, existingValue);
  }
}
