/*
 * Each check compares the inherited getLookup value with one InsightModeLookup constant, so both
 * need that holder initialized first; fieldName gives a space-padded name.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class InsightModeLookup_Gen extends AbstractComponentLookup<InsightModeLookup> {

  public String fieldName() {
    return "F1_INSIGHT_MODE_FLG           ";
  }

  public boolean isExecution() {
    return this.getLookup().equals(InsightModeLookup.constants.EXECUTION);
  }

  public boolean isPreview() {
    return this.getLookup().equals(InsightModeLookup.constants.PREVIEW);
  }

}
