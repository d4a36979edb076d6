/*
 * Declares a lookup type with four visual-structure values: badge, list, inline and card. A shared
 * holder, created when the interface loads, gets each value from LookupHelper during initialize,
 * and the checks in InsightVisualStructureLookup_Gen compare against these fields.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * @see  InsightVisualStructureLookup_Gen
 */
public interface InsightVisualStructureLookup extends Lookup {

  /**
   * Interface fields are implicitly static and final, so every caller shares this one holder,
   * though its fields can still be reassigned.
   */
  public static final Constants constants = new Constants();

  boolean isBadgeInsight();

  boolean isListInsight();

  boolean isInlineInsight();

  boolean isCardInsight();

  static class Constants {

    public InsightVisualStructureLookup BADGE_INSIGHT;

    public InsightVisualStructureLookup LIST_INSIGHT;

    public InsightVisualStructureLookup INLINE_INSIGHT;

    public InsightVisualStructureLookup CARD_INSIGHT;

    public void initialize() {

      BADGE_INSIGHT = LookupHelper.getLookupInstance(InsightVisualStructureLookup.class, "F1BD");
      LIST_INSIGHT = LookupHelper.getLookupInstance(InsightVisualStructureLookup.class, "F1LI");
      INLINE_INSIGHT = LookupHelper.getLookupInstance(InsightVisualStructureLookup.class, "F1II");
      CARD_INSIGHT = LookupHelper.getLookupInstance(InsightVisualStructureLookup.class, "F1CI");

    }

  }

}
