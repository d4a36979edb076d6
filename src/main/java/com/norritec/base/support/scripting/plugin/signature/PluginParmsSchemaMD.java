package com.norritec.base.support.scripting.plugin.signature;

import com.norritec.base.api.algorithms.AlgorithmComponent;
import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.api.algorithms.BeanAdapted;
import com.norritec.base.api.algorithms.BeanAdapter;
import com.norritec.base.api.algorithms.BeanMapping;
import com.norritec.base.domain.common.algorithm.AlgorithmVersion;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;
import com.norritec.base.support.schema.metadata.SchemaNodeMD;
import com.norritec.base.support.scripting.plugin.InvocationCallback;
import com.norritec.base.support.scripting.plugin.helpers.PropertyDescriptor;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.beans.Introspector;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.dom4j.Element;

/**
 * The schema of the parameter data area ("parm") of a script that implements a plug-in spot. Its
 * group "hard" holds the spot's properties (the values the spot passes in and reads back) and its
 * list "soft" the values of the algorithm's parameters, one "value" per row: a script reads
 * parm/hard/... and parm/soft[n]/value.
 * <p>
 * The schema is made from the spot interface. The classes the spot uses through a bean adapter are
 * listed by the spot's {@link BeanAdapted} annotation. The business object the parameters are for
 * (may be null) gives the business object instances and statuses that a script returns.
 */
public class PluginParmsSchemaMD extends SchemaMD {

  private static final Logger logger = LoggerFactory.getLogger(PluginParmsSchemaMD.class);

  public static final String HARD_GROUP_NAME = "hard";

  public static final String SOFT_LIST_NAME = "soft";

  public static final String SOFT_VALUE_NAME = "value";

  private final Class<? extends AlgorithmSpot> spotClass;

  private final BusinessObject_Id businessObjectId;

  private final Map<Class, Class<? extends BeanAdapter>> adapterClasses;

  private final Map<Class, Class<? extends NodeMD>> overrideNodeMDClasses = new HashMap<Class, Class<? extends NodeMD>>();

  private final SignatureGroupMD hardGroup;

  private final SignatureListElementMD softList;

  public PluginParmsSchemaMD(Class<? extends AlgorithmSpot> spotClass, BusinessObject_Id businessObjectId) {
    super(null);
    this.spotClass = spotClass;
    this.businessObjectId = businessObjectId;
    this.adapterClasses = findAdapterClasses(spotClass);
    hardGroup = new SignatureGroupMD(this, spotClass, new HardParameterBinding(spotClass));
    softList = new SignatureListElementMD(this, String.class, new SoftParameterBinding());
    Element root = Dom4JHelper.createElement("schema");
    root.addElement(HARD_GROUP_NAME);
    root.addElement(SOFT_LIST_NAME);
    initialize(root);
  }

  @Override
  protected SchemaNodeMD createChildNode(Element child) {
    if (HARD_GROUP_NAME.equals(child.getName())) {
      return hardGroup;
    }
    if (SOFT_LIST_NAME.equals(child.getName())) {
      return softList;
    }
    return super.createChildNode(child);
  }

  /**
   * The adapted classes named by the BeanAdapted annotations of the spot and its superinterfaces;
   * the nearest declaration wins.
   */
  private static Map<Class, Class<? extends BeanAdapter>> findAdapterClasses(Class<?> spot) {
    Map<Class, Class<? extends BeanAdapter>> result = new HashMap<Class, Class<? extends BeanAdapter>>();
    addAdapterClasses(spot, result);
    return Collections.unmodifiableMap(result);
  }

  private static void addAdapterClasses(Class<?> type, Map<Class, Class<? extends BeanAdapter>> result) {
    BeanAdapted annotation = type.getAnnotation(BeanAdapted.class);
    if (annotation != null) {
      for (BeanMapping each : annotation.value()) {
        if (!result.containsKey(each.adaptedClass())) {
          result.put(each.adaptedClass(), each.adapter());
        }
      }
    }
    for (Class<?> each : type.getInterfaces()) {
      addAdapterClasses(each, result);
    }
  }

  public Class<? extends AlgorithmSpot> getSpotClass() {
    return spotClass;
  }

  /**
   * @return the business object the parameters are for; null when there is none
   */
  public BusinessObject_Id getBusinessObjectId() {
    return businessObjectId;
  }

  /**
   * @return the bean adapter of each class the spot uses through one
   */
  public Map<Class, Class<? extends BeanAdapter>> getAdapterClasses() {
    return adapterClasses;
  }

  /**
   * @return the node classes that stand for the given value classes instead of the standard ones;
   *         each has a public constructor (SchemaMDContainer parent, String nodeName, Class
   *         nodeClass)
   */
  public Map<Class, Class<? extends NodeMD>> getOverrideNodeMDClasses() {
    return overrideNodeMDClasses;
  }

  public SignatureGroupMD getHardParameters() {
    return hardGroup;
  }

  public SignatureListElementMD getSoftParameters() {
    return softList;
  }

  /**
   * @return the parameters schema at the top of the node's tree
   */
  public static PluginParmsSchemaMD getRoot(NodeMD node) {
    SchemaMDContainer container = node.getParent();
    while (container != null && !(container instanceof PluginParmsSchemaMD)) {
      container = container.getParent();
    }
    if (container == null) {
      throw LoggedException.raised(logger, "Node " + node.getName() + " is not part of plug-in parameters");
    }
    return (PluginParmsSchemaMD) container;
  }

  /**
   * @return an implementation of the spot that keeps the values set on it and, when invoked, hands
   *         them to the callback (which runs the script) and keeps the values it returns for the
   *         getters
   */
  public AlgorithmComponent createProxy(InvocationCallback invocationCallback) {
    Class<?>[] interfaces = AlgorithmComponent.class.isAssignableFrom(spotClass) ? new Class<?>[] { spotClass }
        : new Class<?>[] { spotClass, AlgorithmComponent.class };
    return (AlgorithmComponent) Proxy.newProxyInstance(spotClass.getClassLoader(), interfaces,
        new SpotInvocationHandler(invocationCallback));
  }

  @Override
  public String toString() {
    return "PluginParmsSchemaMD(" + spotClass.getName() + ", " + businessObjectId + ")";
  }

  /**
   * The spot's properties, with the use the spot makes of each (a getter and a setter may be
   * declared by different interfaces).
   */
  private static final class HardParameterBinding extends NodeValueBinding {

    private final Map<String, ParameterInOutUse> inOutUses = new LinkedHashMap<String, ParameterInOutUse>();

    HardParameterBinding(Class<?> spot) {
      super(spot);
      addInOutUses(spot);
    }

    private void addInOutUses(Class<?> type) {
      for (PropertyDescriptor each : PropertyDescriptor.describe(type, null)) {
        ParameterInOutUse use = ParameterInOutUse.forProperty(each);
        ParameterInOutUse known = inOutUses.get(each.getName());
        inOutUses.put(each.getName(), known == null ? use : known.combine(use));
      }
      for (Class<?> each : type.getInterfaces()) {
        addInOutUses(each);
      }
    }

    @Override
    protected ParameterInOutUse getInOutUse(String childName) {
      ParameterInOutUse use = inOutUses.get(childName);
      return use == null ? ParameterInOutUse.INPUT_OUTPUT : use;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Map<String, Object> getChildValues(Object value) {
      return (Map<String, Object>) value;
    }

    @Override
    protected Object createValue(Map<String, Object> childValues, Object existingValue) {
      return childValues;
    }
  }

  /**
   * A soft parameter: its raw value, as the "value" of its row.
   */
  private static final class SoftParameterBinding extends NodeValueBinding {

    SoftParameterBinding() {
      super(String.class);
    }

    @Override
    protected void createChildNodes(SchemaMDContainer container, Map<String, NodeMD> children) {
      children.put(SOFT_VALUE_NAME, new StringMD(container, SOFT_VALUE_NAME));
    }

    @Override
    protected Map<String, Object> getChildValues(Object value) {
      return Collections.singletonMap(SOFT_VALUE_NAME, value);
    }

    @Override
    protected Object createValue(Map<String, Object> childValues, Object existingValue) {
      return childValues.get(SOFT_VALUE_NAME);
    }
  }

  /**
   * The spot implementation made by createProxy. Setters keep their values by property name,
   * getters return the values kept (a primitive's default when there is none), and invoke runs the
   * callback with the values and keeps those it leaves.
   */
  private final class SpotInvocationHandler implements InvocationHandler {

    private final InvocationCallback callback;

    private Map<String, Object> propertyValues = new HashMap<String, Object>();

    private Algorithm_Id algorithmId;

    SpotInvocationHandler(InvocationCallback callback) {
      this.callback = callback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
      String name = method.getName();
      int argumentCount = args == null ? 0 : args.length;
      if (method.getDeclaringClass() == Object.class) {
        return invokeObjectMethod(proxy, name, args);
      }
      if ("invoke".equals(name) && argumentCount == 0) {
        Map<String, Object> values = new HashMap<String, Object>(propertyValues);
        callback.algorithmInvoked(values);
        propertyValues = values;
        return null;
      }
      if (method.getDeclaringClass() == AlgorithmComponent.class) {
        return invokeComponentMethod(name, args);
      }
      if (name.startsWith("set") && name.length() > 3 && argumentCount == 1) {
        propertyValues.put(Introspector.decapitalize(name.substring(3)), args[0]);
        return null;
      }
      if (argumentCount == 0 && name.startsWith("get") && name.length() > 3) {
        return getterResult(method, Introspector.decapitalize(name.substring(3)));
      }
      if (argumentCount == 0 && name.startsWith("is") && name.length() > 2) {
        return getterResult(method, Introspector.decapitalize(name.substring(2)));
      }
      throw LoggedException.raised(logger, "Method " + name + " of plug-in spot " + spotClass.getName()
          + " is not a property accessor and cannot be implemented by a script");
    }

    private Object getterResult(Method method, String propertyName) {
      Object value = propertyValues.get(propertyName);
      Class<?> returnType = method.getReturnType();
      if (value == null && returnType.isPrimitive()) {
        return Array.get(Array.newInstance(returnType, 1), 0);
      }
      return value;
    }

    private Object invokeComponentMethod(String name, Object[] args) {
      if ("setAlgorithmId".equals(name)) {
        algorithmId = (Algorithm_Id) args[0];
      } else if ("getAlgorithmId".equals(name)) {
        return algorithmId;
      } else if ("validateParametersFor".equals(name)) {
        // Reports the required parameters that have no value.
        AbstractAlgorithmComponent.getRawParametersForValidating((AlgorithmVersion) args[0], algorithmId);
      }
      // setParametersFrom: the soft parameter values were handed to the callback with the proxy.
      return null;
    }

    private Object invokeObjectMethod(Object proxy, String name, Object[] args) {
      if ("equals".equals(name)) {
        return Boolean.valueOf(proxy == args[0]);
      }
      if ("hashCode".equals(name)) {
        return Integer.valueOf(System.identityHashCode(proxy));
      }
      return "Plug-in script implementation of " + spotClass.getName();
    }
  }
}
