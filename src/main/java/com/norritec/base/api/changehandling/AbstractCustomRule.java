package com.norritec.base.api.changehandling;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.support.changehandlers.AbstractValidationRule;
import com.norritec.base.support.changehandlers.ChangeEventHandler;

/**
 * Base of rules whose checks are hand-written. Such a rule is applied both when a change is made
 * ({@link #applyRule}) and when the changes are saved ({@link #validateSave}).
 *
 * @param <T> the entity validated
 */
public abstract class AbstractCustomRule<T extends BusinessEntity> extends AbstractValidationRule<T> {

  protected AbstractCustomRule(String ruleId, String description) {
    super(ruleId, description);
  }

  /**
   * Applies the checks made when the changes are saved.
   */
  public abstract void validateSave(ChangeEventHandler<T> changeEventHandler);
}
