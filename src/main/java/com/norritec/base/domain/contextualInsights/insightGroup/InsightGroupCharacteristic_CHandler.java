/*
 * Supplies the validation rules for insight group characteristic changes; it returns a new empty
 * array, so no rules apply.
 */
package com.norritec.base.domain.contextualInsights.insightGroup;

import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;

public class InsightGroupCharacteristic_CHandler extends AbstractChangeHandler {
  @Override
  public ValidationRule[] getValidationRules() {

    return new ValidationRule[0];
  }
}
