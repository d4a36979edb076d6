/*
 * Declares a lookup type with a single contextual-insight value, which initialize fetches from
 * LookupHelper into the shared holder; before that call CONTEXTUAL_INSIGHT is null.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * @see  InsightSystemEventLookup_Gen
 */
public interface InsightSystemEventLookup extends Lookup {

  public static final Constants constants = new Constants();

  boolean isContextualInsight();

  static class Constants {

    public InsightSystemEventLookup CONTEXTUAL_INSIGHT;

    public void initialize() {

      CONTEXTUAL_INSIGHT = LookupHelper.getLookupInstance(InsightSystemEventLookup.class, "F1IS");

    }

  }

}
