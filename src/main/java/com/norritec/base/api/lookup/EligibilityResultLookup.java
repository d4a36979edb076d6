/*
 * Declares a three-valued result lookup. Its shared Constants object holds one instance per
 * result, all null until initialize fetches them from LookupHelper by four-character code.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface EligibilityResultLookup extends Lookup {
  public static final Constants constants = new Constants();
  
  public boolean isIneligible();

  public boolean isError();

  public boolean isEligible();

  /**
   * One holder instance is created with the interface and shared by every user of it.
   */
  public static class Constants {
    public EligibilityResultLookup INELIGIBLE;

    public EligibilityResultLookup ERROR;

    public EligibilityResultLookup ELIGIBLE;


    public void initialize() {
      this.INELIGIBLE = LookupHelper.getLookupInstance(
          EligibilityResultLookup.class, "INEL");

      this.ERROR = LookupHelper.getLookupInstance(
          EligibilityResultLookup.class, "ERRR");

      this.ELIGIBLE = LookupHelper.getLookupInstance(
          EligibilityResultLookup.class, "ELIG");

    }
  }
}
