/*
 * Supplies the two processing-option checks by comparing getLookup() with
 * ProcessingOptionLookup.constants, and gives the padded flag column name.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ProcessingOptionLookup_Gen extends AbstractComponentLookup<ProcessingOptionLookup> {

  @Override
  public String fieldName() {
    return "F1_PROC_OPT_FLG               ";
  }

    public boolean isPostAggregation() {
        // Under the usual equals contract this is false while POST_AGGREGATION is unset.
        return getLookup().equals(ProcessingOptionLookup.constants.POST_AGGREGATION);
    }

    public boolean isPreAggregation() {
        return getLookup().equals(ProcessingOptionLookup.constants.PRE_AGGREGATION);
    }

}
