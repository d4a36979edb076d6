package com.norritec.base.support.scripting.plugin.signature;

import com.norritec.base.support.schema.metadata.SchemaMDContainer;

import org.w3c.dom.Element;

/**
 * A node of the parameters schema of a plug-in spot implemented by a script: a spot property, a
 * property of a value held by one, or a soft parameter. Every node is also a node of the schema
 * (a field, group, list or raw node), so that scripts move into and out of it as into any data
 * area; besides, it knows the Java class of its value and how that value is written into and read
 * back from a script's parameter data area.
 */
public interface NodeMD {

  /**
   * @return the name of the node's element in the parameter data area
   */
  String getName();

  /**
   * @return the container the node belongs to
   */
  SchemaMDContainer getParent();

  /**
   * @return the class of the value the node holds
   */
  Class<?> getNodeClass();

  /**
   * Writes the element(s) of the value under the parent element; nothing is written for null.
   */
  void toInstanceDoc(Object value, Element parentElement);

  /**
   * Reads the value back from the node's element(s) under the parent element; null when there are
   * none.
   *
   * @param existingValue the value passed in before, when the value may be updated in place; may
   *          be null
   */
  Object fromInstanceDoc(Element parentElement, Object existingValue);

  /**
   * @return whether the spot passes the value in, reads it back, or both; nodes below the spot's
   *         own properties are both
   */
  default ParameterInOutUse getParameterInOutUse() {
    SchemaMDContainer parent = getParent();
    if (parent instanceof SignatureGroupMD) {
      return ((SignatureGroupMD) parent).getBinding().getInOutUse(getName());
    }
    return ParameterInOutUse.INPUT_OUTPUT;
  }
}
