/*
 * Change handler for color option items that declares no validation rules, returning a new empty
 * array on each call.
 */
package com.norritec.base.domain.colorOption;

import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;

public class ColorOptionItem_CHandler
  extends AbstractChangeHandler {
 public ValidationRule[] getValidationRules() { return new ValidationRule[0]; }
}
