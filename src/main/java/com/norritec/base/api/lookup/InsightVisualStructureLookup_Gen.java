/*
 * Component lookup with four checks, each comparing the inherited getLookup value with one shared
 * InsightVisualStructureLookup constant; if initialize has not yet run, the constant compared
 * against is null. fieldName returns a space-padded name.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class InsightVisualStructureLookup_Gen
    extends AbstractComponentLookup<InsightVisualStructureLookup> {

  public String fieldName() {
    return "VISUAL_STRUCTURE_FLG          ";
  }

  public boolean isBadgeInsight() {
    return this.getLookup().equals(InsightVisualStructureLookup.constants.BADGE_INSIGHT);
  }

  public boolean isListInsight() {
    return this.getLookup().equals(InsightVisualStructureLookup.constants.LIST_INSIGHT);
  }

  public boolean isInlineInsight() {
    return this.getLookup().equals(InsightVisualStructureLookup.constants.INLINE_INSIGHT);
  }

  public boolean isCardInsight() {
    return this.getLookup().equals(InsightVisualStructureLookup.constants.CARD_INSIGHT);
  }

}
