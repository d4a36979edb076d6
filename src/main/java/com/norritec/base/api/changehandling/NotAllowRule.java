package com.norritec.base.api.changehandling;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.support.changehandlers.ChangeEventHandler;

/**
 * Forbids a property to hold a value while a condition holds.
 *
 * @param <T> the entity the rule validates
 */
public class NotAllowRule<T extends BusinessEntity> extends DeclarativeRule<T> {

  private NotAllowRule(String ruleId, String description, Property property, Condition condition,
      ServerMessageTemplate message) {
    super(ruleId, description, new Property[] { property }, condition, message);
  }

  /**
   * Forbids the property to hold a value while the condition holds.
   */
  public static <T extends BusinessEntity> NotAllowRule<T> ifConditionTrue(String ruleId, String description,
      Property property, Condition condition, ServerMessageTemplate message) {
    return new NotAllowRule<T>(ruleId, description, property, condition, message);
  }

  @Override
  protected ServerMessageTemplate getDefaultServerMessage() {
    return StandardMessages.fieldInvalid();
  }

  @Override
  protected void handleWhenConditionalsAreTrue(ChangeEventHandler<T> changeEventHandler) {
    requireNotPopulated(changeEventHandler, getMessage());
  }

  @Override
  protected void handleWhenConditionalsAreFalse(ChangeEventHandler<T> changeEventHandler) {
    // the property may hold a value while the condition does not hold
  }
}
