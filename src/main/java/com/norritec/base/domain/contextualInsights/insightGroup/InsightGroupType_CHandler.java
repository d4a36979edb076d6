/*
 * Change handler for insight group types; it returns an empty array, so it declares no validation
 * rules.
 */
package com.norritec.base.domain.contextualInsights.insightGroup;

import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;

public class InsightGroupType_CHandler
  extends AbstractChangeHandler {
  public ValidationRule[] getValidationRules() {
    return new ValidationRule[] { };
  }
}
