package com.norritec.base.support.schema;

import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.shared.common.Dom4JHelper;

import org.dom4j.Element;

/**
 * The element of a group, made in its parent's element only when a value is first added to it (or
 * the parent's element already holds one).
 */
public final class DelayedElementCreator implements ElementGetter {

  private final ElementGetter parent;

  private final SchemaGroupMD group;

  private Element element;

  public DelayedElementCreator(ElementGetter parent, SchemaGroupMD group) {
    this.parent = parent;
    this.group = group;
  }

  @Override
  public Element getElement() {
    if (element == null) {
      Element parentElement = parent.getElement();
      Element existing = Dom4JHelper.getSameNameSpacedElement(parentElement, group.getName());
      element = (existing != null) ? existing : parentElement.addElement(group.getName());
    }
    return element;
  }
}
