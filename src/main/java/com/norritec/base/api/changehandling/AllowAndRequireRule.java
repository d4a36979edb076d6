package com.norritec.base.api.changehandling;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.support.changehandlers.ChangeEventHandler;

/**
 * Requires a property to hold a value while a condition holds, and forbids it to hold one
 * otherwise.
 *
 * @param <T> the entity the rule validates
 */
public class AllowAndRequireRule<T extends BusinessEntity> extends DeclarativeRule<T> {

  private AllowAndRequireRule(String ruleId, String description, Property property, Condition condition,
      ServerMessageTemplate message) {
    super(ruleId, description, new Property[] { property }, condition, message);
  }

  public static <T extends BusinessEntity> AllowAndRequireRule<T> ifConditionTrue(String ruleId,
      String description, Property property, Condition condition, ServerMessageTemplate message) {
    return new AllowAndRequireRule<T>(ruleId, description, property, condition, message);
  }

  /**
   * The property is required while the reference holds a value, and not allowed otherwise.
   */
  public static <T extends BusinessEntity> AllowAndRequireRule<T> ifReferenceSpecified(String ruleId,
      String description, Property property, Property referenceProperty, ServerMessageTemplate message) {
    return ifConditionTrue(ruleId, description, property, PropertyConditions.isNull(referenceProperty).not(),
        message);
  }

  /**
   * The property is required while the other property holds the given value, and not allowed
   * otherwise.
   */
  public static <T extends BusinessEntity> AllowAndRequireRule<T> ifReferenceEqualsValue(String ruleId,
      String description, Property property, Property referenceProperty, Object value,
      ServerMessageTemplate message) {
    return ifConditionTrue(ruleId, description, property, PropertyConditions.isEqualTo(referenceProperty, value),
        message);
  }

  /**
   * The property is required while the other property holds one of the given values, and not
   * allowed otherwise. An empty list of values restricts nothing: the property is then always
   * required.
   */
  public static <T extends BusinessEntity> AllowAndRequireRule<T> ifReferenceEqualsValue(String ruleId,
      String description, Property property, Property referenceProperty, Object[] values,
      ServerMessageTemplate message) {
    Condition condition = values.length == 0 ? null : PropertyConditions.isOneOf(referenceProperty, values);
    return ifConditionTrue(ruleId, description, property, condition, message);
  }

  @Override
  protected ServerMessageTemplate getDefaultServerMessage() {
    return StandardMessages.fieldMissing();
  }

  @Override
  protected void handleWhenConditionalsAreTrue(ChangeEventHandler<T> changeEventHandler) {
    requirePopulated(changeEventHandler, getMessage());
  }

  @Override
  protected void handleWhenConditionalsAreFalse(ChangeEventHandler<T> changeEventHandler) {
    requireNotPopulated(changeEventHandler, getMessage() != null ? getMessage() : StandardMessages.fieldInvalid());
  }
}
