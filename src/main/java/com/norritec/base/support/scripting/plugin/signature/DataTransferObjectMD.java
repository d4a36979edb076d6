package com.norritec.base.support.scripting.plugin.signature;

import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;
import com.norritec.base.support.scripting.plugin.helpers.PropertyDescriptor;

import java.util.Arrays;
import java.util.List;

/**
 * The binding of a data transfer object held by a spot property: its children are the bean
 * properties the transfer object class declares (those of the framework's base class, such as the
 * entity it was read from, are left out). A transfer object read back is a new one with its setters
 * called.
 */
public class DataTransferObjectMD extends NodeValueBinding {

  public DataTransferObjectMD(Class<?> dtoClass) {
    super(dtoClass);
  }

  public static NodeMD create(SchemaMDContainer parent, String nodeName, Class<?> nodeClass, boolean isListElement) {
    return createNode(parent, nodeClass, new DataTransferObjectMD(nodeClass), isListElement);
  }

  @Override
  protected List<PropertyDescriptor> findProperties() {
    if (AbstractDataTransferObject.class.isAssignableFrom(getBoundClass())) {
      return Arrays.asList(PropertyDescriptor.describe(getBoundClass(), AbstractDataTransferObject.class));
    }
    return super.findProperties();
  }
}
