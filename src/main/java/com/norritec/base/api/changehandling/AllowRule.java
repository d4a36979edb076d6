package com.norritec.base.api.changehandling;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.support.changehandlers.ChangeEventHandler;

/**
 * Allows a property to hold a value only while a condition holds.
 *
 * @param <T> the entity the rule validates
 */
public class AllowRule<T extends BusinessEntity> extends DeclarativeRule<T> {

  private AllowRule(String ruleId, String description, Property property, Condition condition,
      ServerMessageTemplate message) {
    super(ruleId, description, new Property[] { property }, condition, message);
  }

  /**
   * Allows the property to hold a value only while the condition holds; it need not hold one.
   */
  public static <T extends BusinessEntity> AllowRule<T> ifConditionTrue(String ruleId, String description,
      Property property, Condition condition, ServerMessageTemplate message) {
    return new AllowRule<T>(ruleId, description, property, condition, message);
  }

  @Override
  protected ServerMessageTemplate getDefaultServerMessage() {
    return StandardMessages.fieldInvalid();
  }

  @Override
  protected void handleWhenConditionalsAreTrue(ChangeEventHandler<T> changeEventHandler) {
    // the property is allowed, not required
  }

  @Override
  protected void handleWhenConditionalsAreFalse(ChangeEventHandler<T> changeEventHandler) {
    requireNotPopulated(changeEventHandler, getMessage());
  }
}
