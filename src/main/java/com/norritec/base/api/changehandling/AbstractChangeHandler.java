package com.norritec.base.api.changehandling;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.GenericBusinessObject;
import com.norritec.base.common.ClassUtils;
import com.norritec.base.support.changehandlers.BytecodeValidator;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of change handlers. Every method does nothing, and an entity has no rules, until a subclass
 * overrides it.
 *
 * @param <T> the entity handled
 */
public abstract class AbstractChangeHandler<T extends BusinessEntity> extends GenericBusinessObject
    implements ChangeHandler<T> {

  private static final Logger logger = LoggerFactory.getLogger(AbstractChangeHandler.class);

  /**
   * The suffix of change handler class names after the name of their entity interface.
   */
  private static final String HANDLER_SUFFIX = "_CHandler";

  /**
   * Handler classes already verified, with the reason they are invalid, or "" when valid.
   */
  private static final Map<Class<?>, String> VERIFIED = new ConcurrentHashMap<Class<?>, String>();

  @Override
  public ValidationRule[] getValidationRules() {
    return new ValidationRule[0];
  }

  @Override
  public void prepareToAdd(DataTransferObject<T> newDTO) {
    // nothing to prepare by default
  }

  @Override
  public void prepareToChange(T unchangedEntity, DataTransferObject<T> newDTO) {
    // nothing to prepare by default
  }

  @Override
  public void handleAdd(T newBusinessEntity) {
    // nothing to cascade by default
  }

  @Override
  public void handleChange(T changedBusinessEntity, DataTransferObject<T> oldDTO) {
    // nothing to cascade by default
  }

  @Override
  public void handleAddOrChange(T businessEntity, DataTransferObject<T> oldDTO) {
    // nothing to cascade by default
  }

  @Override
  public void handleDelete(DataTransferObject<T> oldDTO) {
    // nothing to cascade by default
  }

  @Override
  public void handleRegisteredChange(T changedBusinessEntity, RegisteredChangeDetail changeDetail) {
    // nothing to cascade by default
  }

  /**
   * Verifies, once per handler class, that the handler does not call setDTO on an entity of the
   * kind it handles (which would start its own change handling again). Fails when it does.
   */
  public final void verifyValidChangeHandler() {
    Class<? extends AbstractChangeHandler> handlerClass = getClass();
    String reason = VERIFIED.get(handlerClass);
    if (reason == null) {
      reason = "";
      Class<? extends BusinessEntity> entityInterface = findEntityInterface(handlerClass);
      if (entityInterface != null) {
        BytecodeValidator validator = new BytecodeValidator(entityInterface, handlerClass);
        if (!validator.isValid()) {
          reason = validator.getInvalidReason();
        }
      }
      VERIFIED.put(handlerClass, reason);
    }
    if (reason.length() > 0) {
      throw LoggedException.raised(logger, reason);
    }
  }

  /**
   * Finds the entity interface of a handler: the type argument given to this class, or else the
   * interface named like the handler without its "_CHandler" suffix. Null when neither is found.
   */
  @SuppressWarnings("unchecked")
  static Class<? extends BusinessEntity> findEntityInterface(Class<?> handlerClass) {
    for (Class<?> each = handlerClass; each != null && each != AbstractChangeHandler.class; each = each.getSuperclass()) {
      Type superType = each.getGenericSuperclass();
      if (superType instanceof ParameterizedType
          && ((ParameterizedType) superType).getRawType() == AbstractChangeHandler.class) {
        Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
        if (argument instanceof Class && BusinessEntity.class.isAssignableFrom((Class<?>) argument)) {
          return (Class<? extends BusinessEntity>) argument;
        }
      }
    }
    String name = handlerClass.getName();
    if (!name.endsWith(HANDLER_SUFFIX)) {
      return null;
    }
    try {
      Class<?> candidate = ClassUtils.loadClass(name.substring(0, name.length() - HANDLER_SUFFIX.length()));
      return BusinessEntity.class.isAssignableFrom(candidate) ? (Class<? extends BusinessEntity>) candidate : null;
    } catch (ClassNotFoundException e) {
      return null;
    }
  }
}
