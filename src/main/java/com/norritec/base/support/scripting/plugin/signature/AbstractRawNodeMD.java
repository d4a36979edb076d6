package com.norritec.base.support.scripting.plugin.signature;

import com.norritec.base.support.schema.metadata.SchemaMDContainer;
import com.norritec.base.support.schema.metadata.SchemaRawMD;
import com.norritec.base.support.scripting.XMLUtils;

import org.w3c.dom.Element;

/**
 * A node whose value is XML, such as a schema instance: a raw node of the parameters schema, so
 * that scripts move freely inside its content. The value is written as the content of the node's
 * element.
 */
public abstract class AbstractRawNodeMD extends SchemaRawMD implements NodeMD {

  private final Class<?> nodeClass;

  protected AbstractRawNodeMD(SchemaMDContainer parent, Class<?> nodeClass) {
    setParent(parent);
    this.nodeClass = nodeClass;
  }

  @Override
  public Class<?> getNodeClass() {
    return nodeClass;
  }

  /**
   * Writes the (non-null) value as the content of the element.
   */
  protected abstract void writeContent(Object value, Element element);

  /**
   * @return the value held by the content of the element
   * @param existingValue the value passed in before, which may be updated in place; may be null
   */
  protected abstract Object readContent(Element element, Object existingValue);

  @Override
  public void toInstanceDoc(Object value, Element parentElement) {
    if (value == null) {
      return;
    }
    writeContent(value, XMLUtils.addElement(parentElement, getName()));
  }

  @Override
  public Object fromInstanceDoc(Element parentElement, Object existingValue) {
    Element element = XMLUtils.element(parentElement, getName());
    return element == null ? null : readContent(element, existingValue);
  }
}
