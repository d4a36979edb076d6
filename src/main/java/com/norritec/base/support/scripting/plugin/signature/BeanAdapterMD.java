package com.norritec.base.support.scripting.plugin.signature;

import com.norritec.base.api.algorithms.BeanAdapter;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;

import java.util.Map;

/**
 * The binding of a value that a spot exposes to scripts through a {@link BeanAdapter}: its
 * children are the adapter's bean properties. The value is handed to a new adapter to read them,
 * and a value read back is the adapter's value after its setters are called (the adapter is given
 * the value passed in first, when there is one).
 */
public class BeanAdapterMD extends NodeValueBinding {

  public BeanAdapterMD(Class<? extends BeanAdapter> adapterClass) {
    super(adapterClass);
  }

  /**
   * @param adapterClass the adapter of the node's value
   */
  public static NodeMD create(SchemaMDContainer parent, String nodeName, Class<? extends BeanAdapter> adapterClass,
      boolean isListElement) {
    return createNode(parent, adapterClass, new BeanAdapterMD(adapterClass), isListElement);
  }

  @SuppressWarnings("unchecked")
  @Override
  protected Map<String, Object> getChildValues(Object value) {
    BeanAdapter<Object> adapter = (BeanAdapter<Object>) newInstance();
    adapter.init(value);
    return super.getChildValues(adapter);
  }

  @SuppressWarnings("unchecked")
  @Override
  protected Object createValue(Map<String, Object> childValues, Object existingValue) {
    BeanAdapter<Object> adapter = (BeanAdapter<Object>) newInstance();
    if (existingValue != null) {
      adapter.init(existingValue);
    }
    super.createValue(childValues, adapter);
    return adapter.toAdapted();
  }
}
