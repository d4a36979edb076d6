package com.norritec.base.support.changehandlers;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.ConditionChangeDetail;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Reads the value of a property for a change: the new value from the changed entity, or the old
 * value from the DTO as it was before the change. A property of a holder reached through a
 * reference (for example {@code TableField.properties.lookOnParentField().id}) is read on the
 * referenced entity.
 * <p>
 * Values are read through the bean getter of the property name ({@code getX} or {@code isX}),
 * on the DTO of an entity for single values, and on the entity itself for child collections.
 *
 * @param <T> the type of the value read
 */
public class PropertyGetter<T> {

  private static final Logger logger = LoggerFactory.getLogger(PropertyGetter.class);

  /**
   * Getter methods found so far, by class and then by property name.
   */
  private static final Map<Class<?>, Map<String, Method>> GETTERS =
      new ConcurrentHashMap<Class<?>, Map<String, Method>>();

  /**
   * Stands in the getter cache for a class that has no getter of a given name.
   */
  private static final Method NO_GETTER;

  static {
    try {
      NO_GETTER = Object.class.getMethod("toString");
    } catch (NoSuchMethodException e) {
      throw new ExceptionInInitializerError(e);
    }
  }

  private final Property<T> property;

  private final boolean readsOldValue;

  private PropertyGetter(Property<T> property, boolean readsOldValue) {
    this.property = property;
    this.readsOldValue = readsOldValue;
  }

  /**
   * Creates a getter of the new value of the property.
   */
  public static <T> PropertyGetter<T> createGetter(Property<T> property) {
    return new PropertyGetter<T>(property, false);
  }

  /**
   * Creates a getter of the value the property had before the change.
   */
  public static <T> PropertyGetter<T> createOldValueGetter(Property<T> property) {
    return new PropertyGetter<T>(property, true);
  }

  /**
   * Creates getters of the new values of the given properties, in the same order.
   */
  public static PropertyGetter[] getNewValueGetters(Property[] properties) {
    PropertyGetter[] getters = new PropertyGetter[properties.length];
    for (int i = 0; i < properties.length; i++) {
      getters[i] = createGetter(properties[i]);
    }
    return getters;
  }

  public Property<T> getProperty() {
    return property;
  }

  public boolean readsOldValue() {
    return readsOldValue;
  }

  /**
   * Returns the value of the property for the given change, or null when the object holding it
   * does not exist (no DTO before an add, or an empty reference).
   */
  @SuppressWarnings("unchecked")
  public T invoke(ConditionChangeDetail detail) {
    Object source = readsOldValue ? getOldSource(detail) : getNewSource(detail);
    if (source == null) {
      return null;
    }
    return (T) readValue(source, property);
  }

  private Object getNewSource(ConditionChangeDetail detail) {
    Property referencing = getReferencingProperty(property);
    if (referencing == null) {
      return detail.getBusinessEntity();
    }
    return toEntity(createGetter(referencing).invoke(detail));
  }

  private Object getOldSource(ConditionChangeDetail detail) {
    Property referencing = getReferencingProperty(property);
    if (referencing == null) {
      return detail.getPrechangeDTO();
    }
    // The referenced entity has no state of its own from before the change, so its current DTO
    // stands for it, found through the reference as it was before the change.
    BusinessEntity referenced = toEntity(createOldValueGetter(referencing).invoke(detail));
    return referenced == null ? null : referenced.getDTO();
  }

  private static Property getReferencingProperty(Property property) {
    PropertyHolder holder = property.getPropertyHolder();
    return holder == null ? null : holder.getReferencingProperty();
  }

  private static BusinessEntity toEntity(Object reference) {
    if (reference instanceof BusinessEntity) {
      return (BusinessEntity) reference;
    }
    if (reference instanceof EntityId) {
      EntityId id = (EntityId) reference;
      return id.isNull() ? null : id.getEntity();
    }
    return null;
  }

  /**
   * Reads the property from an entity (through its DTO, except for child collections) or from a
   * DTO (through its entity for child collections).
   */
  static Object readValue(Object source, Property property) {
    String name = property.getPropertyName();
    boolean isCollection = property instanceof ChildCollectionProperty;
    if (source instanceof BusinessEntity) {
      BusinessEntity entity = (BusinessEntity) source;
      if (!isCollection) {
        DataTransferObject dto = entity.getDTO();
        Method getter = findGetter(dto.getClass(), name);
        if (getter != null) {
          return invokeGetter(getter, dto, name);
        }
        if (findGetter(entity.getClass(), name) == null) {
          return readKeyPart(dto, name);
        }
      }
      return invokeGetter(requireGetter(entity.getClass(), name), entity, name);
    }
    if (isCollection && source instanceof DataTransferObject) {
      BusinessEntity entity = ((DataTransferObject) source).getEntity();
      return entity == null ? null : invokeGetter(requireGetter(entity.getClass(), name), entity, name);
    }
    if (source instanceof DataTransferObject && findGetter(source.getClass(), name) == null) {
      return readKeyPart((DataTransferObject) source, name);
    }
    return invokeGetter(requireGetter(source.getClass(), name), source, name);
  }

  /**
   * A part of a composite key is read on the key (the DTO's id), e.g. {@code batchNumber} of a
   * batch run by {@code BatchRun_Id.getBatchNumber()}; null when there is no key yet.
   */
  private static Object readKeyPart(DataTransferObject dto, String name) {
    Object id = dto.getId();
    return id == null ? null : invokeGetter(requireGetter(id.getClass(), name), id, name);
  }

  private static Method requireGetter(Class<?> type, String name) {
    Method getter = findGetter(type, name);
    if (getter == null) {
      throw LoggedException.raised(logger, "No getter for property '" + name + "' on " + type.getName());
    }
    return getter;
  }

  /**
   * Finds the public no-argument getter {@code getName} or {@code isName}, or null.
   */
  static Method findGetter(Class<?> type, String name) {
    Map<String, Method> byName = GETTERS.get(type);
    if (byName == null) {
      byName = new ConcurrentHashMap<String, Method>();
      GETTERS.put(type, byName);
    }
    Method found = byName.get(name);
    if (found == null) {
      String capitalized = Character.toUpperCase(name.charAt(0)) + name.substring(1);
      found = lookUp(type, "get" + capitalized);
      if (found == null) {
        found = lookUp(type, "is" + capitalized);
      }
      if (found == null) {
        found = NO_GETTER;
      }
      byName.put(name, found);
    }
    return found == NO_GETTER ? null : found;
  }

  private static Method lookUp(Class<?> type, String methodName) {
    Method method;
    try {
      method = type.getMethod(methodName);
    } catch (NoSuchMethodException e) {
      return null;
    }
    if (method.getReturnType() == void.class) {
      return null;
    }
    try {
      // the public getter of a class that is not itself public
      method.setAccessible(true);
    } catch (RuntimeException e) {
      logger.debug("Getter " + methodName + " of " + type.getName() + " stays as it is: " + e);
    }
    return method;
  }

  private static Object invokeGetter(Method getter, Object target, String name) {
    try {
      return getter.invoke(target);
    } catch (IllegalAccessException e) {
      throw LoggedException.wrap(logger, "Cannot read property '" + name + "' of " + target.getClass().getName(), e);
    } catch (InvocationTargetException e) {
      Throwable cause = e.getCause();
      if (cause instanceof RuntimeException) {
        throw (RuntimeException) cause;
      }
      throw LoggedException.wrap(logger, "Error reading property '" + name + "' of " + target.getClass().getName(), cause);
    }
  }

  @Override
  public String toString() {
    return (readsOldValue ? "old " : "new ") + property.getPropertyName();
  }
}
