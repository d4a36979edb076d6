/*
 * Runs a rule whose checks live in a separate validation class. Each call to
 * handleWhenConditionalsAreTrue or validateSave builds a fresh validation instance through
 * reflection, hands it the change event handler, and then calls the hooks that match the kind of
 * change. The validated properties are read once, from an instance built with a null handler, and
 * then cached. Deletes also make the rule fire, and the false-condition branch does nothing.
 */
package com.norritec.base.api.changehandling;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.support.changehandlers.ChangeEventHandler;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.reflect.Constructor;

/**
 * A rule whose checks are written in an {@link AbstractCustomValidation} class. Each application
 * of the rule works on a new instance of that class.
 *
 * @param <T> the entity validated
 */
public class CustomRule<T extends BusinessEntity> extends AbstractCustomRule<T> {

  private static final Logger logger = LoggerFactory.getLogger(CustomRule.class);

  private final Class<? extends AbstractCustomValidation> validationClass;

  /**
   * The properties the validation declares, read once from an instance.
   */
  private volatile Property[] validatedProperties;

  public CustomRule(String ruleId, String description, Class<? extends AbstractCustomValidation> validationClass) {
    super(ruleId, description);
    this.validationClass = validationClass;
  }

  public Class<? extends AbstractCustomValidation> getValidationClass() {
    return validationClass;
  }

  @SuppressWarnings("unchecked")
  private AbstractCustomValidation<T> newValidation(ChangeEventHandler<T> changeEventHandler) {
    AbstractCustomValidation<T> validation;
    try {
      // getDeclaredConstructor with setAccessible lets the validation class keep a non-public
      // no-argument constructor; a class without such a constructor fails here.
      Constructor<? extends AbstractCustomValidation> constructor = validationClass.getDeclaredConstructor();
      constructor.setAccessible(true);
      validation = constructor.newInstance();
    } catch (ReflectiveOperationException e) {
      // Any reflective failure is wrapped and logged with the class name and rule id, whether a
      // missing constructor, an abstract class or a constructor that throws.
      throw LoggedException.wrap(logger, "Cannot create the validation " + validationClass.getName()
          + " of rule " + getRuleId(), e);
    }
    // The handler is null when the instance is only needed for its declared properties.
    validation.setChangeEventHandler(changeEventHandler);
    return validation;
  }

  @Override
  protected Property[] getValidatedProperties() {
    // The volatile field is read once into a local. Two threads on the first call may each build
    // an instance; the later write replaces the earlier one.
    Property[] properties = validatedProperties;
    if (properties == null) {
      properties = newValidation(null).getValidatedProperties();
      // A null from the validation becomes an empty array, so the cache is filled and the
      // validation is not built again.
      properties = properties == null ? new Property[0] : properties;
      validatedProperties = properties;
    }
    return properties;
  }

  /**
   * Custom validations also check deletes.
   */
  @Override
  protected boolean shouldRuleFire(ChangeEventHandler<T> changeEventHandler) {
    // Deletes fire whatever the inherited check decides.
    return changeEventHandler.isBeingDeleted() || super.shouldRuleFire(changeEventHandler);
  }

  @Override
  protected ServerMessageTemplate getDefaultServerMessage() {
    return StandardMessages.fieldInvalid();
  }

  @SuppressWarnings("unchecked")
  @Override
  protected void handleWhenConditionalsAreTrue(ChangeEventHandler<T> changeEventHandler) {
    AbstractCustomValidation<T> validation = newValidation(changeEventHandler);
    // An add calls validateAdd and then validateAddOrChange with a null old DTO, while a change
    // passes the old DTO to both hooks. When no case matches, the instance is built but no hook
    // runs.
    if (changeEventHandler.isBeingAdded()) {
      T entity = changeEventHandler.getChangedBusinessEntity();
      validation.validateAdd(entity);
      validation.validateAddOrChange(entity, null);
    } else if (changeEventHandler.isBeingChanged()) {
      T entity = changeEventHandler.getChangedBusinessEntity();
      DataTransferObject<T> oldDTO = changeEventHandler.getOldDTO();
      validation.validateChangeOnly(entity, oldDTO);
      validation.validateAddOrChange(entity, oldDTO);
    } else if (changeEventHandler.isBeingDeleted()) {
      // A delete gets only the old DTO, not the entity.
      validation.validateDelete(changeEventHandler.getOldDTO());
    }
  }

  @Override
  protected void handleWhenConditionalsAreFalse(ChangeEventHandler<T> changeEventHandler) {
    // a custom rule has no conditions
  }

  @Override
  public void validateSave(ChangeEventHandler<T> changeEventHandler) {
    // This builds its own instance, so no state from handleWhenConditionalsAreTrue carries over.
    AbstractCustomValidation<T> validation = newValidation(changeEventHandler);
    validation.validateSave(changeEventHandler.getChangedBusinessEntity(), changeEventHandler.getChangeDetail());
  }

  @Override
  public String toString() {
    return super.toString() + " (" + validationClass.getName() + ")";
  }
}
