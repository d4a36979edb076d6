/*
 * Its one check compares the inherited getLookup value with the CONTEXTUAL_INSIGHT constant, which
 * must be initialized first; the field name is space-padded.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class InsightSystemEventLookup_Gen
    extends AbstractComponentLookup<InsightSystemEventLookup> {

  public String fieldName() {
    return "INSIGHT_SEVT_FLG              ";
  }

  public boolean isContextualInsight() {
    return this.getLookup().equals(InsightSystemEventLookup.constants.CONTEXTUAL_INSIGHT);
  }

}
