/*
 * Builds the NodeMD metadata for one node of a plugin signature schema, either from a bean
 * property descriptor or from a class and name given directly. The private create method tries
 * cases in a fixed order: a BeanAdapter registered on the root PluginParmsSchemaMD, an override
 * NodeMD class registered there, exact class matches, then assignability checks, and it throws if
 * none fits. The two subclasses differ only in where List and Map element types come from:
 * accessor generic signatures or the stored node class. The static strictMode flag is shared by
 * every factory and decides whether a missing root throws or silently disables the adapter and
 * override lookups.
 */
package com.norritec.base.support.scripting.plugin.signature;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.algorithms.BeanAdapter;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.businessObject.DataAreaInstance;
import com.norritec.base.api.businessObject.SchemaInstance;
import com.norritec.base.api.businessObject.SchemaInstanceChanges;
import com.norritec.base.api.businessObject.UIMapSchemaInstance;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.DayInMonth;
import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.IntegerId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;
import com.norritec.base.support.scripting.plugin.helpers.PropertyDescriptor;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.dom4j.Element;

/**
 * Factory class used to create the NodeMD class for a given nodeClass.
 */
public abstract class PropertyMDFactory {

  /**
   * Used to log each failure reported through LoggedException in this class, including the static
   * helpers.
   */
  private static final Logger logger = LoggerFactory.getLogger(PropertyMDFactory.class);
  /**
   * Throw an exception if the parent of a node cannot be found.
   * When we're working with rarer cases, set strictMode to false.
   */
  private static boolean strictMode = true;
  
  /**
   * Starting point for the walk up to the PluginParmsSchemaMD root, and also passed unchanged as
   * the parent of every NodeMD built here.
   */
  private final SchemaMDContainer parent;
  /**
   * Raw Class whose identity drives all the dispatch in create; it is also the key for the adapter
   * and override maps.
   */
  private final Class nodeClass;
  private final String nodeName;
  
  /**
   * Only nodeClass is checked, because every dispatch step dereferences it; parent and nodeName
   * are stored as given.
   */
  private PropertyMDFactory(SchemaMDContainer parent, Class nodeClass, String nodeName) {
    if ( nodeClass == null) {
      throw LoggedException.raised(logger, "Node class cannot be null for node name " + nodeName);
    }
    this.parent = parent;
    this.nodeClass = nodeClass;
    this.nodeName = nodeName;
  }

  protected Class getNodeClass() {
    return nodeClass;
  }
  
  protected String getNodeName() {
    return nodeName;
  }
  
  protected SchemaMDContainer getParent() {
    return parent;
  }

  /**
   * Type and name come from the descriptor, and List or Map element types are later read from the
   * getter or setter generic signature.
   */
  public static NodeMD create(SchemaMDContainer parent, PropertyDescriptor propertyDescriptor, boolean isListElement) {
    PropertyMDFactory newMe = new PropertyDescriptorBasedFactory(parent, propertyDescriptor);
    return newMe.create(isListElement);
  } 
  
  /**
   * Used when the node's class and name are known directly rather than through a bean property.
   */
  public static NodeMD create(SchemaMDContainer parent, Class nodeClass, String nodeName, boolean isListElement) {
    PropertyMDFactory newMe = new SingleChildBasedFactory(parent, nodeClass, nodeName);
    return newMe.create(isListElement);
  } 
  
  /**
   * Order decides the result: a registered adapter or override beats every built-in mapping, so a
   * String node with an adapter for String yields BeanAdapterMD, not StringMD. Exact matches run
   * before assignability checks, so BusinessEntity itself gives GenericEntityMD while a subclass
   * reaches EntityMD, and EntityCompositeId itself gives EntityIdMD while a subclass reaches
   * EntityCompositeIdMD.
   */
  private NodeMD create(boolean isListElement) {
    // Adapter lookup uses the exact node class as key, so an adapter registered for a supertype is
    // not found for a subclass.
    Class<? extends BeanAdapter> beanAdapter = findBeanAdapter();
    if (beanAdapter != null) {
      return BeanAdapterMD.create(parent, nodeName, beanAdapter, isListElement);
    }

    Class<? extends NodeMD> overrideNodeMD = findOverrideNodeMD();
    if (overrideNodeMD != null) {
      return createDynamicNodeMD(overrideNodeMD);
    }
    
    NodeMD exactMD = tryToBuildExactNodeClassMD(isListElement);
    if (exactMD != null) {
      return exactMD;
    }
    
    // BusinessComponent 
    if (BusinessComponent.class.isAssignableFrom(nodeClass)) {
      // Tested before the BusinessEntity branch, so a class assignable to both takes this branch;
      // the isListElement flag is handed on rather than handled here.
      return BusinessComponentMD.create(parent, nodeName, nodeClass, isListElement);
    }

    // schemaInstance
    if (SchemaInstance.class.equals(nodeClass)) {
      // Simple value types become a SimpleListElementMD when they are list elements, instead of
      // their own MD.
      return isListElement ? wrapWithListElement() : new SchemaInstanceMD(parent, nodeName);
    }

    // Generic Entity
    if (BusinessEntity.class.isAssignableFrom(nodeClass)) {
      return EntityMD.create(parent, nodeName, nodeClass, isListElement);
    }

    // dataTransferObject
    if (DataTransferObject.class.isAssignableFrom(nodeClass)) {
      return DataTransferObjectMD.create(parent, nodeName, nodeClass, isListElement);
    }

    // lookup
    if (Lookup.class.isAssignableFrom(nodeClass)) {
      return isListElement ? wrapWithListElement() : new LookupMD(parent, nodeName, nodeClass);
    }

    // stringId
    if (StringId.class.isAssignableFrom(nodeClass)) {
      return isListElement ? wrapWithListElement() : new StringIdMD(parent, nodeName, nodeClass);
    }

    // IntegerId
    if (IntegerId.class.isAssignableFrom(nodeClass)) {
      return isListElement ? wrapWithListElement() : new IntegerIdMD(parent, nodeName, nodeClass);
    }

    // CompositeId
    if (EntityCompositeId.class.isAssignableFrom(nodeClass)) {
      return EntityCompositeIdMD.create(parent, nodeName, nodeClass, isListElement);
    }

    // javaList
    if (List.class.equals(nodeClass)) {
      // Only the List interface itself matches; a property declared as ArrayList falls through to
      // the final exception unless an adapter or override covers it.
      return isListElement ? wrapWithListElement() : createList();
    }

    // javaMap
    if (Map.class.equals(nodeClass)) {
      return isListElement ? wrapWithListElement() : createMap();
    }

    // businessObjectInstance
    if (BusinessObjectInstance.class.equals(nodeClass)) {
      // From here on the branches build their MD whether or not the node is a list element; the
      // flag is ignored.
      return new BusinessObjectInstanceMD(parent, nodeName);
    }

    // businessObject Instance Key
    if (BusinessObjectInstanceKey.class.equals(nodeClass)) {
      return new BusinessObjectInstanceKeyMD(parent, nodeName);
    }
    
    // dataAreaInstance
    if (DataAreaInstance.class.equals(nodeClass)) {
      return new DataAreaInstanceMD(parent, nodeName);
    }
    
    // uiMapSchemaInstance
    if (UIMapSchemaInstance.class.equals(nodeClass)) {
      return new UIMapSchemaInstanceMD(parent, nodeName);
    }
    
    // schemaInstanceChanges
    if (SchemaInstanceChanges.class.equals(nodeClass)) {
      return new SchemaInstanceChangesMD(parent, nodeName);
    }

    // status
    if (BusinessObjectStatusCode.class.equals(nodeClass)) {
      return new BusinessObjectStatusMD(parent, nodeName);
    }

    // schemaInstance
    if (SchemaInstance.class.equals(nodeClass)) {
      return new SchemaInstanceMD(parent, nodeName);
    }

    // Element
    if (Element.class.isAssignableFrom(nodeClass)) {
      return new SchemaRawInstanceMD(parent, nodeName);
    }

    // Reached when no branch matched; the message points at registering a BeanAdapter for the
    // type.
    throw LoggedException.raised(logger, "Unsupported property type for property (" + nodeName
        + ") on algorithm spot signature: " + nodeClass.getName() + "\n"
        + "A BeanAdapter class may be used to allow scripting of this plugin spot.");
  }
  
  /**
   * Create a new instance of the dynamic NodeMD class.  This must be a class that implements
   * the constructor (SchemaMDContainer parent, String nodeName, Class nodeClass).  Note that
   * nodeClass is the class of the node itself.
   */
  private NodeMD createDynamicNodeMD(Class<? extends NodeMD> overrideNodeMD) {
    // Any reflective failure, such as a missing three-argument public constructor, an abstract
    // class or an exception thrown inside the constructor, is wrapped into one logged exception.
    try {
      Constructor<? extends NodeMD> constructor = 
        overrideNodeMD.getConstructor(SchemaMDContainer.class, String.class, Class.class);
      return constructor.newInstance(parent, nodeName, nodeClass);
    } catch (Exception e) {
      throw LoggedException.wrap(logger, 
          "Error creating override NodeMD for nodeMD class '" + overrideNodeMD.getName() + "'", e);
    }
  }

  /**
   * The element type stored in the wrapper is the node class itself.
   */
  private NodeMD wrapWithListElement() {
    return new SimpleListElementMD(parent, nodeClass, nodeName);
  }
  
  /**
   * Return a MD class if the nodeClass is an exact match for certain types.
   */
  private NodeMD tryToBuildExactNodeClassMD(boolean isListElement) {
    // primitive String
    if (String.class.equals(nodeClass)) {
      // Only exact class equality counts in this method; subclasses are left to the assignability
      // checks in create.
      return isListElement ? wrapWithListElement() : new StringMD(parent, nodeName);
    }

    // primitive Entity ID
    if (EntityId.class.equals(nodeClass)
        || EntityCompositeId.class.equals(nodeClass)) {
      return isListElement ? wrapWithListElement() : new EntityIdMD(parent, nodeName, nodeClass);
    }

    // Generic Entity
    if (BusinessEntity.class.equals(nodeClass)) {
      return isListElement ? wrapWithListElement() : new GenericEntityMD(parent, nodeName);
    }

    // primitive long
    if (long.class.equals(nodeClass) || Long.class.equals(nodeClass)) {
      // Both the primitive and its wrapper map to the same MD here, as with int and Integer below.
      return isListElement ? wrapWithListElement() : new LongMD(parent, nodeName);
    }

    // primitive int
    if (int.class.equals(nodeClass) || Integer.class.equals(nodeClass)) {
      return isListElement ? wrapWithListElement() : new IntegerMD(parent, nodeName);
    }

    // primitive boolean
    if (boolean.class.equals(nodeClass)) {
      // Only the primitive boolean matches; the Boolean wrapper is not handled in this method.
      return isListElement ? wrapWithListElement() : new BooleanMD(parent, nodeName);
    }

    // BigInteger
    if (BigInteger.class.equals(nodeClass)) {
      return isListElement ? wrapWithListElement() : new BigIntegerMD(parent, nodeName);
    }

    // BigDecimal
    if (BigDecimal.class.equals(nodeClass)) {
      // This is the ICU BigDecimal imported above, so a java.math.BigDecimal property does not
      // match here.
      return isListElement ? wrapWithListElement() : new BigDecimalMD(parent, nodeName);
    }

    // money
    if (Money.class.equals(nodeClass)) {
      return isListElement ? wrapWithListElement() : new MoneyMD(parent, nodeName);
    }

    // boolean
    if (Bool.class.equals(nodeClass)) {
      return isListElement ? wrapWithListElement() : new BoolMD(parent, nodeName);
    }

    // date
    if (Date.class.equals(nodeClass)) {
      return isListElement ? wrapWithListElement() : new DateMD(parent, nodeName);
    }

    // dateTime
    if (DateTime.class.equals(nodeClass)) {
      return isListElement ? wrapWithListElement() : new DateTimeMD(parent, nodeName);
    }

    // time
    if (Time.class.equals(nodeClass)) {
      return isListElement ? wrapWithListElement() : new TimeMD(parent, nodeName);
    }

    // dayInMonth
    if (DayInMonth.class.equals(nodeClass)) {
      return isListElement ? wrapWithListElement() : new DayInMonthMD(parent, nodeName);
    }

    // timeInterval
    if (TimeInterval.class.equals(nodeClass)) {
      return isListElement ? wrapWithListElement() : new TimeIntervalMD(parent, nodeName);
    }
    // Null tells create to continue with the assignability checks.
    return null;
  }
  
  /**
   * Null either when no adapter is registered for this exact class or when lenient mode found no
   * root.
   */
  private Class<? extends BeanAdapter> findBeanAdapter() {
    PluginParmsSchemaMD signature = getRootPluginSchemaMD();
    if (signature == null) {
      return null;
    }
    
    return signature.getAdapterClasses().get(nodeClass);
  }

  /**
   * The parent itself may already be the root, in which case the loop body never runs. Both
   * lookups call this separately, so the chain is walked twice per create.
   */
  private PluginParmsSchemaMD getRootPluginSchemaMD() {
    SchemaMDContainer candidateTop = parent;
    while (!( candidateTop instanceof PluginParmsSchemaMD)) {
      candidateTop = candidateTop.getParent();
      if (candidateTop == null) {
        // Strict mode treats a node outside a PluginParmsSchemaMD tree as an error; lenient mode
        // returns null, which makes both lookups report nothing.
        if (strictMode) {
          throw LoggedException.raised(logger, "Cannot find parent of node.");
        } else {
          return null;
        }
      }
    }
    return (PluginParmsSchemaMD) candidateTop;
  }
  
  private Class<? extends NodeMD> findOverrideNodeMD() {
	// Same root walk as findBeanAdapter, and the map is likewise keyed by the exact node class.
	PluginParmsSchemaMD signature = getRootPluginSchemaMD();
	if (signature == null) {
	  return null;
	}
	return signature.getOverrideNodeMDClasses().get(nodeClass);
  }

  /**
   * Called only when the node class equals List or Map and the node is not itself a list element.
   */
  protected abstract NodeMD createList();
  protected abstract NodeMD createMap();
  
  /**
   * Obtain a list of classes corresponding to the parameterized types for the
   * given property descriptor.  Get/Set may have differing equivalent classes.
   * For an instance of Map<K,V>, a list of those two classes will be returned
   * in that order.  For List<E>, a list of one class will be returned.
   */
  static List<Class> getContentClass(PropertyDescriptor propertyDescriptor, int requiredTypes) {
    // A setter takes precedence over a getter; for setItems(List<String>) the result is
    // [String.class].
    Method writeMethod = propertyDescriptor.getWriteMethod();
    if (writeMethod != null) {
      Type[] setterParmTypes = writeMethod.getGenericParameterTypes();
      // The element type is read from the single setter parameter, so any other parameter count
      // cannot be interpreted.
      if (setterParmTypes.length != 1) {
        throw LoggedException.raised(logger, 
           "Expected only a single argument for a property setter (property " 
           + propertyDescriptor.getName() + ") but found " + setterParmTypes.length);
      }
      Type setterParmType = setterParmTypes[0];
      return getParameterizedTypes(propertyDescriptor.getName(), requiredTypes,
                 setterParmType);
    } 
    
    // Used only when there is no setter, taking the element types from the getter's generic return
    // type.
    Method readMethod = propertyDescriptor.getReadMethod();
    if (readMethod != null) {
      Class declaringClass = readMethod.getDeclaringClass();
      Type getterReturnType = readMethod.getGenericReturnType();
      if (getterReturnType == null ) {
        throw LoggedException.raised(logger, "Expected non-null return type for property " + propertyDescriptor.getName());
      }
      if (declaringClass == null) {
        throw LoggedException.raised(logger, "**** debugging code. take me out");
      }
      return getParameterizedTypes(propertyDescriptor.getName(), requiredTypes,
                getterReturnType);
    }
    
    // A property with neither accessor has no signature to read element types from.
    throw LoggedException.raised(logger, "No getter or setter exists for property "
                + propertyDescriptor.getName());
  }
  
  /**
   * Given a generic type of a getter or setter, find the parameterized types
   * and return them in an ordered list.
   */
  private static List<Class> getParameterizedTypes(String propertyName, int requiredTypes,
         Type propertyType) {
    // Classes are returned in declaration order, so Map<String, Integer> yields [String.class,
    // Integer.class].
    List<Class> result = new ArrayList<Class>();
    // A raw List or Map carries no type arguments, so it is rejected here.
    if (!(propertyType instanceof ParameterizedType)) {
      throw LoggedException.raised(logger, 
        "Property must have generic type information for property " + propertyName);
    }
    ParameterizedType parameterizedType = (ParameterizedType) propertyType;
    
    Type[] actualArguments = parameterizedType.getActualTypeArguments();
    // Callers pass 1 for lists and 2 for maps; a mismatch means the declared type does not fit the
    // expected container.
    if (actualArguments.length != requiredTypes) {
      throw LoggedException.raised(logger, 
          "Improper number of generic types defined (" + actualArguments.length
          + ") expected: " + requiredTypes);
    }
    
    for (int i = 0; i < actualArguments.length; i++) {
      // Wildcards, type variables and nested generics are rejected, so List<List<String>> fails
      // because its argument is itself a ParameterizedType.
      if (!(actualArguments[i] instanceof Class)) {
        throw LoggedException.raised(logger, 
            "Generic type information must reference a Class Type.  Property: "
            + propertyName);
      }
      result.add((Class) actualArguments[i]);
    }
    return result;
  }
  
  /**
   * Factory for creating NodeMDs based on property descriptors.
   */
  private static class PropertyDescriptorBasedFactory extends PropertyMDFactory {

    private final PropertyDescriptor propertyDescriptor;
    
    public PropertyDescriptorBasedFactory(SchemaMDContainer parent, PropertyDescriptor propertyDescriptor) {
      // The descriptor's property type becomes nodeClass, so a descriptor without a type is
      // rejected by the base constructor.
      super(parent, propertyDescriptor.getPropertyType(), propertyDescriptor.getName());
      this.propertyDescriptor = propertyDescriptor;
    }
    
    @Override
    protected NodeMD createList() {
      // Exactly one type argument must be present, taken from the accessor chosen by
      // getContentClass.
      Class contentClass = getContentClass(propertyDescriptor, 1).get(0);
      return new SimpleListHolderMD(getParent(), getNodeName(), getNodeClass(), contentClass);
    }

    @Override
    protected NodeMD createMap() {
      // Key and value classes arrive in declaration order, key first.
      List<Class> containedTypes = PropertyMDFactory.getContentClass(propertyDescriptor, 2);
      Class keyClass = containedTypes.get(0);
      Class valueClass = containedTypes.get(1);
      return new SimpleMapMD(getParent(), getNodeName(), getNodeClass(), keyClass, valueClass);
    }
  }
  
  private static class SingleChildBasedFactory extends PropertyMDFactory {

    /**
     * Node class and name are passed in directly, with no accessor to inspect.
     */
    public SingleChildBasedFactory(SchemaMDContainer parent, Class nodeClass, String nodeName) {
      super(parent, nodeClass, nodeName);
    }

    @Override
    protected NodeMD createList() {
      // Applies the same one-argument rule as the descriptor path, but passes the stored node
      // class as the type to inspect instead of an accessor signature.
      Class contentClass = getParameterizedTypes(getNodeName(), 1, getNodeClass()).get(0);
      return new SimpleListHolderMD(getParent(), getNodeName(), getNodeClass(), contentClass);
    }

    @Override
    protected NodeMD createMap() {
      // Same two-argument rule, again reading the type from the stored node class.
      List<Class> parameterizedTypes = getParameterizedTypes(getNodeName(), 2, getNodeClass());
      Class keyClass = parameterizedTypes.get(0);
      Class valueClass = parameterizedTypes.get(1);
      return new SimpleMapMD(getParent(), getNodeName(), getNodeClass(), keyClass, valueClass);
    }
  }

  /**
   * The flag is static, so changing it affects every factory in the process, including those that
   * are mid-build in other threads; it is read on each root lookup.
   */
  public static void setStrictMode(boolean strictMode) {
    PropertyMDFactory.strictMode = strictMode;
  }
  
}
