/*
 * Change handler for ColorOption that adds no validation; getValidationRules returns a new empty
 * array on every call.
 */
package com.norritec.base.domain.colorOption;

import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;

public class ColorOption_CHandler extends AbstractChangeHandler {

  @Override
  public ValidationRule[] getValidationRules() {
    return new ValidationRule[0];
  }

}
