package com.norritec.base.api.changehandling;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.support.changehandlers.ChangeEventHandler;

/**
 * Forbids a property to change once its entity exists.
 *
 * @param <T> the entity the rule validates
 */
public class ProtectRule<T extends BusinessEntity> extends DeclarativeRule<T> {

  public ProtectRule(String ruleId, String description, Property protectedProperty) {
    super(ruleId, description, new Property[] { protectedProperty }, PropertyConditions.wasChanged(protectedProperty),
        null);
  }

  /**
   * Only changes of an existing entity concern the rule.
   */
  @Override
  protected boolean shouldRuleFire(ChangeEventHandler<T> changeEventHandler) {
    return changeEventHandler.isBeingChanged();
  }

  @Override
  protected ServerMessageTemplate getDefaultServerMessage() {
    return StandardMessages.valueCannotBeChanged();
  }

  @Override
  protected void handleWhenConditionalsAreTrue(ChangeEventHandler<T> changeEventHandler) {
    reportViolation(changeEventHandler);
  }

  @Override
  protected void handleWhenConditionalsAreFalse(ChangeEventHandler<T> changeEventHandler) {
    // the value did not change
  }
}
