package com.norritec.base.api.changehandling;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.lookup.CharacteristicEntityLookup;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.characteristicType.CharacteristicEntity;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.support.changehandlers.AbstractValidationRule;
import com.norritec.base.support.changehandlers.ChangeEventHandler;
import com.norritec.base.support.changehandlers.CharacteristicValueInstance;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.base.support.changehandlers.characteristic.SimpleCharacteristicValueValidation;

import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;

/**
 * Restricts the values of a property: the value is valid only while a condition holds (or invalid
 * while it holds).
 *
 * @param <T> the entity the rule validates
 */
public class RestrictRule<T extends BusinessEntity> extends DeclarativeRule<T> {

  /**
   * True when a violation is a false condition, false when it is a true one.
   */
  private final boolean validWhenTrue;

  private RestrictRule(String ruleId, String description, Property property, Condition condition,
      boolean validWhenTrue, ServerMessageTemplate message) {
    super(ruleId, description, new Property[] { property }, condition, message);
    this.validWhenTrue = validWhenTrue;
  }

  /**
   * The value of the property is valid only while the condition holds.
   */
  public static <T extends BusinessEntity> RestrictRule<T> validWhenConditionTrue(String ruleId,
      String description, Property property, Condition condition, ServerMessageTemplate message) {
    return new RestrictRule<T>(ruleId, description, property, condition, true, message);
  }

  /**
   * The value of the property is valid only while the condition holds; a violation gives the
   * given message.
   */
  public static <T extends BusinessEntity> RestrictRule<T> validWhenConditionTrue(String ruleId,
      String description, Property property, Condition condition, ServerMessage message) {
    return validWhenConditionTrue(ruleId, description, property, condition, ServerMessageTemplate.of(message));
  }

  /**
   * The value of the property is invalid while the condition holds.
   */
  public static <T extends BusinessEntity> RestrictRule<T> invalidWhenConditionTrue(String ruleId,
      String description, Property property, Condition condition, ServerMessageTemplate message) {
    return new RestrictRule<T>(ruleId, description, property, condition, false, message);
  }

  /**
   * The value of the property, when there is one, must not be below zero.
   */
  public static <T extends BusinessEntity> RestrictRule<T> valueMustBeNonNegative(String ruleId,
      String description, Property property, ServerMessageTemplate message) {
    Condition nonNegative = PropertyConditions.isNull(property)
        .or(PropertyConditions.compares(property, BigInteger.ZERO, 1, true));
    return validWhenConditionTrue(ruleId, description, property, nonNegative, message);
  }

  /**
   * The value of the property must be one of the given values.
   */
  public static <T extends BusinessEntity> RestrictRule<T> validatedMustEqualValue(String ruleId,
      String description, Property property, Object[] values, ServerMessageTemplate message) {
    return validWhenConditionTrue(ruleId, description, property, PropertyConditions.isOneOf(property, values),
        message);
  }

  /**
   * The collection must not hold more than the given number of children.
   */
  public static <T extends BusinessEntity> RestrictRule<T> collectionSizeMustNotBeGreaterThan(String ruleId,
      String description, ChildCollectionProperty collection, int maximumSize, ServerMessageTemplate message) {
    return validWhenConditionTrue(ruleId, description, collection, collection.containsAtMost(maximumSize), message);
  }

  /**
   * The collection must hold at least the given number of children.
   */
  public static <T extends BusinessEntity> RestrictRule<T> collectionSizeMustNotBeLessThan(String ruleId,
      String description, ChildCollectionProperty collection, int minimumSize, ServerMessageTemplate message) {
    return validWhenConditionTrue(ruleId, description, collection, collection.containsAtLeast(minimumSize), message);
  }

  /**
   * No two children of the collection may hold the same value of the child property.
   */
  public static <T extends BusinessEntity> RestrictRule<T> collectionPropertyMustBeUnique(String ruleId,
      String description, ChildCollectionProperty collection, Property childProperty, ServerMessageTemplate message) {
    return validWhenConditionTrue(ruleId, description, collection, collection.childValuesAreUnique(childProperty),
        message);
  }

  /**
   * No two children of the collection may hold the same value of the child property; a violation
   * gives the given message.
   */
  public static <T extends BusinessEntity> RestrictRule<T> collectionPropertyMustBeUnique(String ruleId,
      String description, ChildCollectionProperty collection, Property childProperty, ServerMessage message) {
    return collectionPropertyMustBeUnique(ruleId, description, collection, childProperty,
        ServerMessageTemplate.of(message));
  }

  /**
   * Validates the characteristic held by a characteristic entity (a child with a characteristic
   * type and a predefined, ad hoc or foreign key value): the type must be allowed for the given
   * characteristic entity, and the value must suit the type.
   */
  public static <T extends BusinessEntity> ValidationRule validateCharacteristicValue(PropertyHolder<T> holder,
      CharacteristicEntityLookup characteristicEntity) {
    return new CharacteristicValueRule<T>(holder, characteristicEntity);
  }

  @Override
  protected ServerMessageTemplate getDefaultServerMessage() {
    return StandardMessages.fieldInvalid();
  }

  @Override
  protected void handleWhenConditionalsAreTrue(ChangeEventHandler<T> changeEventHandler) {
    if (!validWhenTrue) {
      reportViolation(changeEventHandler);
    }
  }

  @Override
  protected void handleWhenConditionalsAreFalse(ChangeEventHandler<T> changeEventHandler) {
    if (validWhenTrue) {
      reportViolation(changeEventHandler);
    }
  }

  /**
   * The rule made by {@link RestrictRule#validateCharacteristicValue}.
   */
  private static final class CharacteristicValueRule<T extends BusinessEntity> extends AbstractValidationRule<T> {

    private final PropertyHolder<T> holder;

    private final CharacteristicEntityLookup characteristicEntity;

    CharacteristicValueRule(PropertyHolder<T> holder, CharacteristicEntityLookup characteristicEntity) {
      super(holder.getEntityName() + ": characteristic value",
          "The characteristic type must be valid for " + characteristicEntity
              + " and the characteristic value must suit the type");
      this.holder = holder;
      this.characteristicEntity = characteristicEntity;
    }

    @Override
    protected ServerMessageTemplate getDefaultServerMessage() {
      return StandardMessages.fieldInvalid();
    }

    @Override
    protected Property[] getValidatedProperties() {
      return CharacteristicValueInstance.getValidatedProperties(holder);
    }

    @Override
    protected void handleWhenConditionalsAreTrue(ChangeEventHandler<T> changeEventHandler) {
      CharacteristicValueInstance value =
          new CharacteristicValueInstance(holder, changeEventHandler.getChangedBusinessEntity());
      CharacteristicType type = value.getCharacteristicType();
      if (type == null) {
        return;
      }
      if (!isAllowed(type)) {
        Property typeProperty = value.getCharTypeProperty();
        addViolation(changeEventHandler,
            StandardMessages.characteristicTypeInvalidForEntity(value.getCharTypeProperty(), characteristicEntity),
            typeProperty);
        return;
      }
      SimpleCharacteristicValueValidation validation = new SimpleCharacteristicValueValidation(false, true);
      AbstractCustomValidation customValidation = validation;
      customValidation.setChangeEventHandler(changeEventHandler);
      validation.validateAddOrChange(value);
    }

    private boolean isAllowed(CharacteristicType type) {
      for (Object each : type.getEntities()) {
        if (characteristicEntity.equals(((CharacteristicEntity) each).fetchIdCharacteristicEntity())) {
          return true;
        }
      }
      return false;
    }

    @Override
    protected void handleWhenConditionalsAreFalse(ChangeEventHandler<T> changeEventHandler) {
      // the rule has no conditions
    }
  }
}
