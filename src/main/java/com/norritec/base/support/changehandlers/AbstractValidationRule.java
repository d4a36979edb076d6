package com.norritec.base.support.changehandlers;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.ServerMessageTemplate;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.changehandling.WhenToFireRule;
import com.norritec.shared.common.ServerMessage;

/**
 * Base of all validation rules. Applying a rule to a change first asks whether the rule concerns
 * the change ({@link #shouldRuleFire}); if so, it evaluates the rule's conditions and hands on to
 * {@link #handleWhenConditionalsAreTrue} or {@link #handleWhenConditionalsAreFalse}.
 *
 * @param <T> the entity the rule validates
 */
public abstract class AbstractValidationRule<T extends BusinessEntity> implements ValidationRule {

  private final String ruleId;

  private final String description;

  private final WhenToFireRule whenToFire;

  /**
   * When set, violations are reported as warnings, which do not stop the change.
   */
  private boolean warningOnly;

  /**
   * Creates a rule applied eagerly, when the change is made.
   */
  protected AbstractValidationRule(String ruleId, String description) {
    this(ruleId, description, WhenToFireRule.EAGERLY);
  }

  protected AbstractValidationRule(String ruleId, String description, WhenToFireRule whenToFire) {
    this.ruleId = ruleId;
    this.description = description;
    this.whenToFire = whenToFire;
  }

  @Override
  public String getRuleId() {
    return ruleId;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public WhenToFireRule getWhenToFireRule() {
    return whenToFire;
  }

  /**
   * Makes the rule report its violations as warnings.
   */
  public void setWarningOnly() {
    this.warningOnly = true;
  }

  public boolean isWarningOnly() {
    return warningOnly;
  }

  /**
   * Returns the message given on a violation when the rule was given none, or null.
   */
  protected abstract ServerMessageTemplate getDefaultServerMessage();

  /**
   * Returns the properties the rule validates.
   */
  protected abstract Property[] getValidatedProperties();

  protected abstract void handleWhenConditionalsAreTrue(ChangeEventHandler<T> changeEventHandler);

  protected abstract void handleWhenConditionalsAreFalse(ChangeEventHandler<T> changeEventHandler);

  /**
   * Returns whether the rule concerns the change. By default a rule is applied to every add and to
   * every registered change (such as a change to a child list), to a change only when one of the
   * validated properties changed, and never to a delete.
   */
  protected boolean shouldRuleFire(ChangeEventHandler<T> changeEventHandler) {
    if (changeEventHandler.isBeingDeleted()) {
      return false;
    }
    if (changeEventHandler.isBeingChanged()) {
      return anyValidatedPropertyChanged(changeEventHandler.getChangeDetail());
    }
    return true;
  }

  /**
   * Returns whether the conditions of the rule hold for the change; a rule without conditions
   * always holds.
   */
  protected boolean areConditionalsTrue(ChangeEventHandler<T> changeEventHandler) {
    return true;
  }

  /**
   * Applies the rule to the change.
   */
  public void applyRule(ChangeEventHandler<T> changeEventHandler) {
    if (!shouldRuleFire(changeEventHandler)) {
      return;
    }
    if (areConditionalsTrue(changeEventHandler)) {
      handleWhenConditionalsAreTrue(changeEventHandler);
    } else {
      handleWhenConditionalsAreFalse(changeEventHandler);
    }
  }

  /**
   * True when the rule validates no particular property, when it validates a child collection
   * (whose changes are not kept in the DTO), or when the value of one of its validated properties
   * differs from the value before the change.
   */
  protected boolean anyValidatedPropertyChanged(ChangeDetailImpl<T> changeDetail) {
    Property[] properties = getValidatedProperties();
    if (properties == null || properties.length == 0 || changeDetail.getPrechangeDTO() == null) {
      return true;
    }
    for (int i = 0; i < properties.length; i++) {
      if (properties[i] == null) {
        continue;
      }
      if (properties[i] instanceof ChildCollectionProperty) {
        return true;
      }
      Object newValue = PropertyGetter.createGetter(properties[i]).invoke(changeDetail);
      Object oldValue = PropertyGetter.createOldValueGetter(properties[i]).invoke(changeDetail);
      if (newValue == null ? oldValue != null : !newValue.equals(oldValue)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Adds a validation error (or a warning, for a rule reporting warnings only) for the property,
   * built from the given message or, when that is null, from the rule's default message.
   */
  protected void addViolation(ChangeEventHandler<T> changeEventHandler, ServerMessageTemplate message,
      Property offendingProperty) {
    ServerMessageTemplate template = message != null ? message : getDefaultServerMessage();
    ServerMessage serverMessage = template.createMessage(changeEventHandler.getChangeDetail(), offendingProperty);
    if (warningOnly) {
      changeEventHandler.addValidationWarning(serverMessage, offendingProperty);
    } else {
      changeEventHandler.addValidationError(serverMessage, offendingProperty);
    }
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + " " + ruleId;
  }
}
