package com.norritec.base.api.changehandling;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.support.changehandlers.AbstractValidationRule;
import com.norritec.base.support.changehandlers.ChangeEventHandler;
import com.norritec.base.support.changehandlers.PropertyGetter;

/**
 * Base of the declarative rules: a rule on some properties of an entity, subject to a condition,
 * reporting a given message when violated. A rule concerns every change to its properties or to
 * the properties its condition reads.
 *
 * @param <T> the entity the rule validates
 */
abstract class DeclarativeRule<T extends BusinessEntity> extends AbstractValidationRule<T> {

  private final Property[] checkedProperties;

  private final Condition condition;

  private final ServerMessageTemplate message;

  /**
   * @param checkedProperties the properties the rule checks; the first is the one reported
   * @param condition the condition of the rule, or null when the rule always applies
   * @param message the message on a violation, or null for the rule's default message
   */
  DeclarativeRule(String ruleId, String description, Property[] checkedProperties, Condition condition,
      ServerMessageTemplate message) {
    super(ruleId, description);
    this.checkedProperties = checkedProperties == null ? new Property[0] : checkedProperties.clone();
    this.condition = condition;
    this.message = message;
  }

  Property[] getCheckedProperties() {
    return checkedProperties.clone();
  }

  Condition getCondition() {
    return condition;
  }

  ServerMessageTemplate getMessage() {
    return message;
  }

  @Override
  protected Property[] getValidatedProperties() {
    return condition == null ? getCheckedProperties() : Condition.propertiesOf(checkedProperties, condition);
  }

  @Override
  protected boolean areConditionalsTrue(ChangeEventHandler<T> changeEventHandler) {
    return condition == null || condition.evaluate(changeEventHandler.getChangeDetail());
  }

  /**
   * True when the property holds a value after the change.
   */
  boolean isPopulated(Property property, ChangeEventHandler<T> changeEventHandler) {
    Object value = PropertyGetter.createGetter(property).invoke(changeEventHandler.getChangeDetail());
    return property.isPopulated(value);
  }

  /**
   * Reports every checked property that holds no value.
   */
  void requirePopulated(ChangeEventHandler<T> changeEventHandler, ServerMessageTemplate template) {
    for (Property each : checkedProperties) {
      if (!isPopulated(each, changeEventHandler)) {
        addViolation(changeEventHandler, template, each);
      }
    }
  }

  /**
   * Reports every checked property that holds a value.
   */
  void requireNotPopulated(ChangeEventHandler<T> changeEventHandler, ServerMessageTemplate template) {
    for (Property each : checkedProperties) {
      if (isPopulated(each, changeEventHandler)) {
        addViolation(changeEventHandler, template, each);
      }
    }
  }

  /**
   * Reports the first checked property (or none, for a rule without properties).
   */
  void reportViolation(ChangeEventHandler<T> changeEventHandler) {
    addViolation(changeEventHandler, message, checkedProperties.length == 0 ? null : checkedProperties[0]);
  }

  @Override
  public String toString() {
    return super.toString() + (condition == null ? "" : " when " + condition);
  }
}
