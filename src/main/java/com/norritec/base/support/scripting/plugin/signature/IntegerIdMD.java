package com.norritec.base.support.scripting.plugin.signature;

import com.norritec.base.api.datatypes.IntegerId;
import com.norritec.base.support.schema.metadata.SchemaFieldNumberMD;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;

import java.math.BigInteger;

/**
 * A property holding the numeric key of an entity, written as the key value; the node class is
 * the key's class, which has a constructor taking the value.
 */
public class IntegerIdMD extends SchemaFieldNumberMD implements ScalarNodeMD {

  private final Class<?> nodeClass;

  public IntegerIdMD(SchemaMDContainer parent, String nodeName, Class<?> nodeClass) {
    setParent(parent);
    this.nodeClass = nodeClass;
  }

  @Override
  public Class<?> getNodeClass() {
    return nodeClass;
  }

  @Override
  public String toXMLString(Object value) {
    return ((IntegerId<?>) value).getIdValue().toString();
  }

  @Override
  public Object fromXMLString(String text) {
    return NodeValueBinding.construct(getNodeClass(), BigInteger.class, new BigInteger(text));
  }
}
