package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * GENERATED: DO NOT MODIFY.
 */
public interface CountryFieldUsageLookup extends Lookup {
  /**
   * This class holds lookup value constants for the 'Country Field Usage Flag' lookup (CountryFieldUsageLookup).
   * Access this constants instance using the variable name 'constants'.
   */
  public static class Constants {
    /**
     The 'Optional' lookup value.
     */
    public CountryFieldUsageLookup OPTIONAL;
    /**
     The 'Not Allowed' lookup value.
     */
    public CountryFieldUsageLookup NOT_ALLOWED;

    /**
     * This method is for internal use only.
     */
    public void initialize() {
      // Codes are padded with blanks to four characters: "OPT" gets one blank and "NA" gets two.
      // The blanks are part of the code, so dropping them passes a different string to
      // getLookupInstance.
      OPTIONAL    = LookupHelper.getLookupInstance(CountryFieldUsageLookup.class, "OPT ");
      // Only two values are defined for this lookup, so exactly one of isOptional or isNotAllowed
      // can match a given initialized value.
      NOT_ALLOWED = LookupHelper.getLookupInstance(CountryFieldUsageLookup.class, "NA  ");
    }
  }

  /**
 * Lookup constants static instance. Provides access to lookup values for this lookup.
 */
  public static final Constants constants = new Constants();

  /**
   Checks whether or not this lookup is the 'Optional' lookup value.
   @return true if this lookup is the 'Optional' lookup value, false otherwise
   */
  public boolean isOptional();

  /**
   Checks whether or not this lookup is the 'Not Allowed' lookup value.
   @return true if this lookup is the 'Not Allowed' lookup value, false otherwise
   */
  public boolean isNotAllowed();
}
