package com.norritec.base.support.scripting.plugin.signature;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;

/**
 * The binding of a business component held by a spot property: its children are the component's
 * bean properties. A component read back is a new one from the session (for a component interface)
 * or the component passed in, with its setters called.
 */
public class BusinessComponentMD extends NodeValueBinding {

  public BusinessComponentMD(Class<?> componentClass) {
    super(componentClass);
  }

  public static NodeMD create(SchemaMDContainer parent, String nodeName, Class<?> nodeClass, boolean isListElement) {
    return createNode(parent, nodeClass, new BusinessComponentMD(nodeClass), isListElement);
  }

  @SuppressWarnings({ "unchecked", "rawtypes" })
  @Override
  protected Object newInstance() {
    if (getBoundClass().isInterface()) {
      return SessionHolder.getSession().getBusinessComponent((Class<? extends BusinessComponent>) (Class) getBoundClass());
    }
    return super.newInstance();
  }
}
