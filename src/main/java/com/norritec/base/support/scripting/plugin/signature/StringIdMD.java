package com.norritec.base.support.scripting.plugin.signature;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.schema.metadata.SchemaFieldStringMD;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;

/**
 * A property holding the character key of an entity, written as the key value; the node class
 * is the key's class, which has a constructor taking the value.
 */
public class StringIdMD extends SchemaFieldStringMD implements ScalarNodeMD {

  private final Class<?> nodeClass;

  public StringIdMD(SchemaMDContainer parent, String nodeName, Class<?> nodeClass) {
    setParent(parent);
    this.nodeClass = nodeClass;
  }

  @Override
  public Class<?> getNodeClass() {
    return nodeClass;
  }

  @Override
  public String toXMLString(Object value) {
    return ((StringId<?>) value).getTrimmedValue();
  }

  @Override
  public Object fromXMLString(String text) {
    return NodeValueBinding.construct(getNodeClass(), String.class, text);
  }
}
