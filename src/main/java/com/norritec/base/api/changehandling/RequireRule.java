package com.norritec.base.api.changehandling;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.support.changehandlers.ChangeEventHandler;

/**
 * Requires properties to hold a value while a condition holds.
 *
 * @param <T> the entity the rule validates
 */
public class RequireRule<T extends BusinessEntity> extends DeclarativeRule<T> {

  /**
   * Requires every given property while the condition holds, reporting the default "field
   * missing" message.
   */
  public RequireRule(String ruleId, String description, Condition condition, Property... requiredProperties) {
    this(ruleId, description, condition, null, requiredProperties);
  }

  private RequireRule(String ruleId, String description, Condition condition, ServerMessageTemplate message,
      Property... requiredProperties) {
    super(ruleId, description, requiredProperties, condition, message);
  }

  /**
   * Requires the property while the condition holds.
   */
  public static <T extends BusinessEntity> RequireRule<T> ifConditionTrue(String ruleId, String description,
      Property requiredProperty, Condition condition, ServerMessageTemplate message) {
    return new RequireRule<T>(ruleId, description, condition, message, requiredProperty);
  }

  /**
   * Requires the property while the reference (or other property) holds a value.
   */
  public static <T extends BusinessEntity> RequireRule<T> ifReferenceSpecified(String ruleId, String description,
      Property requiredProperty, Property referenceProperty, ServerMessageTemplate message) {
    return ifConditionTrue(ruleId, description, requiredProperty, PropertyConditions.isNull(referenceProperty).not(),
        message);
  }

  /**
   * Requires the property while the reference (or other property) holds no value.
   */
  public static <T extends BusinessEntity> RequireRule<T> ifReferenceNotSpecified(String ruleId,
      String description, Property requiredProperty, Property referenceProperty, ServerMessageTemplate message) {
    return ifConditionTrue(ruleId, description, requiredProperty, PropertyConditions.isNull(referenceProperty),
        message);
  }

  /**
   * Requires the property while the other property holds the given value.
   */
  public static <T extends BusinessEntity> RequireRule<T> ifReferenceEqualsValue(String ruleId,
      String description, Property requiredProperty, Property referenceProperty, Object value,
      ServerMessageTemplate message) {
    return ifConditionTrue(ruleId, description, requiredProperty,
        PropertyConditions.isEqualTo(referenceProperty, value), message);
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
    // nothing is required while the condition does not hold
  }
}
