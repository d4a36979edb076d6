package com.norritec.base.support.scripting.plugin.signature;

import com.norritec.base.support.schema.metadata.SchemaMDContainer;
import com.norritec.base.support.scripting.plugin.helpers.PropertyDescriptor;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * How a value held by a group (or by each row of a list) of a plug-in parameters schema maps to the
 * child nodes: which children there are, the child values of a value, and the value made of child
 * values.
 * <p>
 * By default the children are the bean properties of the bound class (its getters and setters, or
 * for an interface those of it and its superinterfaces): values are read with the getters and
 * written with the setters of a new instance (see {@link #newInstance}) or of the value passed in.
 */
public class NodeValueBinding {

  private static final Logger logger = LoggerFactory.getLogger(NodeValueBinding.class);

  private final Class<?> boundClass;

  private List<PropertyDescriptor> properties;

  public NodeValueBinding(Class<?> boundClass) {
    this.boundClass = boundClass;
  }

  public Class<?> getBoundClass() {
    return boundClass;
  }

  /**
   * Creates the child nodes, by name in order, for the given container.
   */
  protected void createChildNodes(SchemaMDContainer container, Map<String, NodeMD> children) {
    for (PropertyDescriptor each : getProperties()) {
      children.put(each.getName(), PropertyMDFactory.create(container, each, false));
    }
  }

  /**
   * @return the values of the children, by child name, for a (non-null) value
   */
  protected Map<String, Object> getChildValues(Object value) {
    Map<String, Object> result = new LinkedHashMap<String, Object>();
    for (PropertyDescriptor each : getProperties()) {
      if (each.getReadMethod() != null) {
        result.put(each.getName(), invoke(each.getReadMethod(), value));
      }
    }
    return result;
  }

  /**
   * @return the value made of the child values, by child name
   * @param existingValue the value passed in before, updated in place when not null
   */
  protected Object createValue(Map<String, Object> childValues, Object existingValue) {
    Object result = existingValue == null ? newInstance() : existingValue;
    for (PropertyDescriptor each : getProperties()) {
      Method setter = each.getWriteMethod();
      if (setter == null || !childValues.containsKey(each.getName())) {
        continue;
      }
      Object childValue = childValues.get(each.getName());
      if (childValue == null && setter.getParameterTypes()[0].isPrimitive()) {
        continue;
      }
      invoke(setter, result, childValue);
    }
    return result;
  }

  /**
   * Writes the children of a (non-null) value under the element of the value.
   */
  void writeChildren(Collection<NodeMD> childNodes, Object value, Element element) {
    Map<String, Object> childValues = getChildValues(value);
    for (NodeMD each : childNodes) {
      each.toInstanceDoc(childValues.get(each.getName()), element);
    }
  }

  /**
   * @return the value read from its element, made of the values of its children
   */
  Object readValue(Collection<NodeMD> childNodes, Element element, Object existingValue) {
    Map<String, Object> existingChildValues = existingValue == null ? null : getChildValues(existingValue);
    Map<String, Object> childValues = new LinkedHashMap<String, Object>();
    for (NodeMD each : childNodes) {
      Object existingChild = existingChildValues == null ? null : existingChildValues.get(each.getName());
      childValues.put(each.getName(), each.fromInstanceDoc(element, existingChild));
    }
    return createValue(childValues, existingValue);
  }

  /**
   * @return a new, empty instance of the bound class (by its public no-argument constructor)
   */
  protected Object newInstance() {
    try {
      return boundClass.getConstructor().newInstance();
    } catch (Exception e) {
      throw LoggedException.wrap(logger, "Cannot create an instance of " + boundClass.getName()
          + " for a value returned by a plug-in script", e);
    }
  }

  /**
   * @return how the spot uses the child; only the spot's own properties are passed one way
   */
  protected ParameterInOutUse getInOutUse(String childName) {
    return ParameterInOutUse.INPUT_OUTPUT;
  }

  protected final List<PropertyDescriptor> getProperties() {
    if (properties == null) {
      properties = findProperties();
    }
    return properties;
  }

  /**
   * @return the properties that are the children: the bean properties of the bound class
   */
  protected List<PropertyDescriptor> findProperties() {
    return beanProperties(boundClass);
  }

  /**
   * @return the node holding a value bound as the binding says: a group, or a list when the value
   *         is an item of a list
   */
  static NodeMD createNode(SchemaMDContainer parent, Class<?> nodeClass, NodeValueBinding binding,
      boolean isListElement) {
    if (isListElement) {
      return new SignatureListElementMD(parent, nodeClass, binding);
    }
    return new SignatureGroupMD(parent, nodeClass, binding);
  }

  /**
   * @return the bean properties of a class (its own and those of its superclasses) or of an
   *         interface (its own and those of its superinterfaces); the first declaration of a name
   *         wins
   */
  static List<PropertyDescriptor> beanProperties(Class<?> type) {
    Map<String, PropertyDescriptor> byName = new LinkedHashMap<String, PropertyDescriptor>();
    if (type.isInterface()) {
      addInterfaceProperties(type, byName);
    } else {
      for (PropertyDescriptor each : PropertyDescriptor.describe(type, Object.class)) {
        byName.put(each.getName(), each);
      }
    }
    return new ArrayList<PropertyDescriptor>(byName.values());
  }

  private static void addInterfaceProperties(Class<?> type, Map<String, PropertyDescriptor> byName) {
    for (PropertyDescriptor each : PropertyDescriptor.describe(type, null)) {
      if (!byName.containsKey(each.getName())) {
        byName.put(each.getName(), each);
      }
    }
    for (Class<?> each : type.getInterfaces()) {
      addInterfaceProperties(each, byName);
    }
  }

  /**
   * @return a new instance of the type made by its public constructor taking one argument
   */
  static Object construct(Class<?> type, Class<?> parameterType, Object argument) {
    try {
      return type.getConstructor(parameterType).newInstance(argument);
    } catch (InvocationTargetException e) {
      Throwable cause = e.getCause();
      if (cause instanceof RuntimeException) {
        throw (RuntimeException) cause;
      }
      throw LoggedException.wrap(logger, "Error creating " + type.getName() + " from " + argument, cause);
    } catch (Exception e) {
      throw LoggedException.wrap(logger, "Cannot create " + type.getName() + " from a " + parameterType.getName(), e);
    }
  }

  static Object invoke(Method method, Object target, Object... arguments) {
    try {
      return method.invoke(target, arguments);
    } catch (IllegalAccessException e) {
      throw LoggedException.wrap(logger, "Cannot call " + method + " for a plug-in script", e);
    } catch (InvocationTargetException e) {
      Throwable cause = e.getCause();
      if (cause instanceof RuntimeException) {
        throw (RuntimeException) cause;
      }
      throw LoggedException.wrap(logger, "Error calling " + method + " for a plug-in script", cause);
    }
  }
}
