package com.norritec.base.support.scripting.plugin.signature;

import com.norritec.base.support.schema.metadata.SchemaMDContainer;

import java.beans.Introspector;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * A property holding a Java list: a group whose one child is the list of its items, named after the
 * item class, such as parm/hard/batchParms/batchParm for a List&lt;BatchParm&gt;.
 */
public class SimpleListHolderMD extends SignatureGroupMD {

  public SimpleListHolderMD(SchemaMDContainer parent, String nodeName, Class<?> nodeClass, Class<?> contentClass) {
    super(parent, nodeClass, new ListHolderBinding(contentClass));
  }

  /**
   * @return the class of the list's items
   */
  public Class<?> getContentClass() {
    return getBinding().getBoundClass();
  }

  private static final class ListHolderBinding extends NodeValueBinding {

    private final String itemName;

    ListHolderBinding(Class<?> contentClass) {
      super(contentClass);
      itemName = Introspector.decapitalize(contentClass.getSimpleName());
    }

    @Override
    protected void createChildNodes(SchemaMDContainer container, Map<String, NodeMD> children) {
      NodeMD items = PropertyMDFactory.create(container, getBoundClass(), itemName, true);
      if (!(items instanceof SignatureListElementMD)) {
        // Some item types (schema instances, elements) have one node whatever their use.
        items = new SimpleListElementMD(container, getBoundClass(), itemName);
      }
      children.put(itemName, items);
    }

    @Override
    protected Map<String, Object> getChildValues(Object value) {
      return Collections.singletonMap(itemName, value);
    }

    /**
     * A list without items is an empty list.
     */
    @Override
    protected Object createValue(Map<String, Object> childValues, Object existingValue) {
      Object items = childValues.get(itemName);
      return items == null ? new ArrayList<Object>() : items;
    }
  }
}
