/*
 * Declares a lookup of three eligibility options and the shared holder for their instances.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface EligibilityOptionLookup extends Lookup {
  public static final Constants constants = new Constants();
  
  public boolean isApplyEligibilityCriteria();

  public boolean isNeverEligible();

  public boolean isAlwaysEligible();

  public static class Constants {
    public EligibilityOptionLookup APPLY_ELIGIBILITY_CRITERIA;

    public EligibilityOptionLookup NEVER_ELIGIBLE;

    public EligibilityOptionLookup ALWAYS_ELIGIBLE;


    /**
     * Must run before the predicates in the generated class are used, since each of them compares
     * against these fields. Each assignment fetches one instance by class and four-character code.
     */
    public void initialize() {
      this.APPLY_ELIGIBILITY_CRITERIA = LookupHelper.getLookupInstance(
          EligibilityOptionLookup.class, "SEEC");

      this.NEVER_ELIGIBLE = LookupHelper.getLookupInstance(
          EligibilityOptionLookup.class, "SENE");

      this.ALWAYS_ELIGIBLE = LookupHelper.getLookupInstance(
          EligibilityOptionLookup.class, "SEAE");

    }
  }
}
