/*
 * Tests the held value against each of the three eligibility option constants and names the field
 * the value comes from.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class EligibilityOptionLookup_Gen extends
    AbstractComponentLookup<EligibilityOptionLookup> {

  public String fieldName() {
    // The trailing spaces are part of the returned string, so callers that compare names see them.
    return "SCR_ELIG_OPT_FLG              ";
  }

  public boolean isApplyEligibilityCriteria() {
    return getLookup().equals(EligibilityOptionLookup.constants.APPLY_ELIGIBILITY_CRITERIA);
  }

  public boolean isNeverEligible() {
    return getLookup().equals(EligibilityOptionLookup.constants.NEVER_ELIGIBLE);
  }

  public boolean isAlwaysEligible() {
    return getLookup().equals(EligibilityOptionLookup.constants.ALWAYS_ELIGIBLE);
  }

}
