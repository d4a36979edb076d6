package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * GENERATED: DO NOT MODIFY.
 */
public class CountryFieldUsageLookup_Gen extends AbstractComponentLookup<CountryFieldUsageLookup> {

  /**
   * This method is for internal use only.
   */
  @Override
  public String fieldName() {
    // The name is 17 letters plus 13 blanks, 30 characters. Keep the padding.
    return "CNTRY_FLD_USG_FLG             ";
  }

  /**
   Checks whether this lookup is the 'Optional' lookup value.
   */
  public boolean isOptional() {
    // A null getLookup() throws NullPointerException instead of returning false.
    return getLookup().equals(CountryFieldUsageLookup.constants.OPTIONAL);
  }

  /**
   Checks whether this lookup is the 'Not Allowed' lookup value.
   */
  public boolean isNotAllowed() {
    return getLookup().equals(CountryFieldUsageLookup.constants.NOT_ALLOWED);
  }
}
