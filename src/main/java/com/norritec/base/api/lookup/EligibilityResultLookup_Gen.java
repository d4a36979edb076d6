/*
 * Maps the held value to one of three result predicates by comparing it with the shared constants.
 * Those constants must be initialized first, or every comparison is made against null.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class EligibilityResultLookup_Gen extends
    AbstractComponentLookup<EligibilityResultLookup> {

  public String fieldName() {
    return "ELIG_RSLT_FLG                 ";
  }

  public boolean isIneligible() {
    return getLookup().equals(EligibilityResultLookup.constants.INELIGIBLE);
  }

  public boolean isError() {
    return getLookup().equals(EligibilityResultLookup.constants.ERROR);
  }

  public boolean isEligible() {
    return getLookup().equals(EligibilityResultLookup.constants.ELIGIBLE);
  }

}
