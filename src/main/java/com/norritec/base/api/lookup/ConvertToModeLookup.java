package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * GENERATED: DO NOT MODIFY.
 */
public interface ConvertToModeLookup extends Lookup {
  /**
   * This class holds lookup value constants for the 'Convert To Mode Flag' lookup (ConvertToModeLookup).
   * Access this constants instance using the variable name 'constants'.
   */
  public static class Constants {
    /**
     The 'Convert To External' lookup value.
     */
    public ConvertToModeLookup CONVERT_TO_EXTERNAL;
    /**
     The 'Convert To Internal' lookup value.
     */
    public ConvertToModeLookup CONVERT_TO_INTERNAL;

    /**
     * This method is for internal use only.
     */
    public void initialize() {
      // Both codes are exactly four characters and differ only in their last two. The fields
      // remain null until initialize() is called, which this class never does itself.
      CONVERT_TO_EXTERNAL = LookupHelper.getLookupInstance(ConvertToModeLookup.class, "F1EX");
      // Each constant is requested with this interface's class, so it is typed to
      // ConvertToModeLookup.
      CONVERT_TO_INTERNAL = LookupHelper.getLookupInstance(ConvertToModeLookup.class, "F1IN");
    }
  }

  /**
 * Lookup constants static instance. Provides access to lookup values for this lookup.
 */
  public static final Constants constants = new Constants();

  /**
   Checks whether or not this lookup is the 'Convert To External' lookup value.
   @return true if this lookup is the 'Convert To External' lookup value, false otherwise
   */
  public boolean isConvertToExternal();

  /**
   Checks whether or not this lookup is the 'Convert To Internal' lookup value.
   @return true if this lookup is the 'Convert To Internal' lookup value, false otherwise
   */
  public boolean isConvertToInternal();
}
