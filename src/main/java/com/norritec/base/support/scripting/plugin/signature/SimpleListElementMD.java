package com.norritec.base.support.scripting.plugin.signature;

import com.norritec.base.support.schema.metadata.SchemaMDContainer;
import com.norritec.base.support.scripting.XMLUtils;

import org.w3c.dom.Element;

/**
 * A list of values of one class that is not itself a list item type, such as the strings of a
 * List&lt;String&gt;: a node made for the item class writes each item into one element of the
 * list's name (as its text for a scalar, as its content for XML, or as its children for a value
 * held by a group, such as an entity).
 */
public class SimpleListElementMD extends SignatureListElementMD {

  private final NodeMD itemNode;

  public SimpleListElementMD(SchemaMDContainer parent, Class<?> nodeClass, String nodeName) {
    this(parent, nodeClass, PropertyMDFactory.create(parent, nodeClass, nodeName, false));
  }

  private SimpleListElementMD(SchemaMDContainer parent, Class<?> nodeClass, NodeMD itemNode) {
    super(parent, nodeClass, itemNode instanceof SignatureGroupMD ? ((SignatureGroupMD) itemNode).getBinding() : null);
    this.itemNode = itemNode;
  }

  @Override
  protected void writeItem(Object item, Element element) {
    if (itemNode instanceof ScalarNodeMD) {
      XMLUtils.setText(element, ((ScalarNodeMD) itemNode).toXMLString(item));
    } else if (itemNode instanceof AbstractRawNodeMD) {
      ((AbstractRawNodeMD) itemNode).writeContent(item, element);
    } else {
      super.writeItem(item, element);
    }
  }

  @Override
  protected Object readItem(Element element) {
    if (itemNode instanceof ScalarNodeMD) {
      return ((ScalarNodeMD) itemNode).fromElementText(element);
    }
    if (itemNode instanceof AbstractRawNodeMD) {
      return ((AbstractRawNodeMD) itemNode).readContent(element, null);
    }
    return super.readItem(element);
  }
}
